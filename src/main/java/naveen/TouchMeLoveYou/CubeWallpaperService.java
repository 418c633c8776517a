package naveen.TouchMeLoveYou;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

import sprites.Bubble;

/**
 * Live wallpaper service. Each call to onCreateEngine builds a fresh KissEngine, and every engine
 * shares the screen size and bitmapIndex fields kept on this service.
 */
public final class CubeWallpaperService extends WallpaperService implements ShakeDetector.ShakeListener {

    /**
     * Read by drawOverlay only when the animation setting is "shake". Values 1 to 6 pick shape1 to
     * shape6; 0 and any other value draw defaultShape.
     */
    public int bitmapIndex = 0;

    public Random random = new Random();

    /**
     * Stay 0 until the first onSurfaceChanged. A background load started before then passes 0 to
     * createScaledBitmap, which throws on a zero width. The outer catch in loadBackground swallows
     * that, so the bitmaps stay unscaled until onSurfaceChanged starts another load.
     */
    public int screenWidth, screenHeight;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final Engine onCreateEngine() {
        return new KissEngine();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    /**
     * Carries no data. Only the number of entries in the lines array is used, as the loop count in
     * drawScene.
     */
    public static final class CubeLine {
    }



    /**
     * Plain holder used for both the model vertices and their projected screen positions.
     * Projected points always get z = 0.
     */
    public static final class CubePoint {
        public float x, y, z;
    }

    /**
     * One engine per wallpaper instance. It draws from handler callbacks, follows touch through a
     * GestureDetector, and rereads every setting whenever any preference changes.
     */
    public final class KissEngine extends Engine implements GestureDetector.OnGestureListener,
            SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * The paint used for drawing.
         */
        public final Paint paint;
        /**
         * The cube's vertices.
         */
        public CubePoint[] points;
        /**
         * Must keep the same length as points, because drawScene writes projectedPoints[i] for
         * every i in points. Both arrays are rebuilt together in onSharedPreferenceChanged.
         */
        public CubePoint[] projectedPoints;
        /**
         * The cube's connecting lines
         */
        public CubeLine[] lines;
        /**
         * Holds the launcher's xOffset, which the platform gives in the range 0..1. drawScene
         * turns it into 2 * (0.5 - rotation) radians, so 0 gives 1 rad, 0.5 gives 0 and 1 gives -1
         * rad.
         */
        public float rotation;



        public Bitmap heartBitmap;

        /**
         * Bound to the thread that constructs the engine. Every scheduled frame runs redraw on
         * that thread.
         */
        public final Handler handler = new Handler();
        public final Runnable frameRunnable;

        /**
         * Whether the wallpaper is visible and should animate.
         */
        public boolean visible;
        /**
         * elapsedRealtime is monotonic, so changing the wall clock does not make the X-axis spin
         * jump.
         */
        public long startTime;



        public float centerX;
        public float centerY;


        /**
         * Stays 0 until onSurfaceChanged sets it to 80. onDown hit-tests only this many leading
         * sprites, while drawOverlay moves only the first 50.
         */
        public int visibleCount;



        /**
         * -1 means no pointer. drawOverlay draws the cursor only when both values are above 0, so
         * a drag along the exact left or top edge shows no cursor.
         */
        public float pointerX = -1;
        public float pointerY = -1;



        public GestureDetector gestureDetector;

        /**
         * Position of the latest ACTION_DOWN. Every touched sprite scatters relative to this point
         * on each frame, even after later taps move it.
         */
        public float downX, downY;


        /**
         * All seven shapes are decoded at 1/8 size in the constructor and later stretched to the
         * full surface by the background task.
         */
        public Bitmap shape1;
        public Bitmap shape2;
        public Bitmap shape3;
        public Bitmap shape4;
        public Bitmap shape5;
        public Bitmap shape6;
        public Bitmap defaultShape;

        public Bitmap background;
        public Bitmap backgroundScaled;
        public Bitmap robotBitmap;

        public Bitmap cursorBitmap;

        public Bitmap partBitmaps[];
        public Bitmap cornerBitmaps[];
        public ParticleSystem.Particle particles[];
        public Bitmap[][] frameBitmaps;
        public Bitmap balloonBitmaps[];

        /**
         * Wrap rules: cycleA3 and cycleB3 run 0,1,2. cycle17 starts at 0 and then cycles 1..16,
         * cycle7 cycles 1..6, and cycle40 cycles 1..39. frameCount never wraps and is reset to 0
         * on surface and preference changes.
         */
        public int cycleA3 = 0, cycle17 = 0, cycle7 = 0, cycleB3 = 0, frameCount = 0, cycle40 = 0;
        /**
         * Wraps to 0 at 10000. Because 10000 is a multiple of 5, the wrap keeps the
         * every-fifth-call spawn cadence unbroken.
         */
        public int spawnCounter = 0;

        /**
         * Created anew on every onSurfaceChanged, which drops all earlier sprites. drawOverlay
         * grows it to at most 101 entries and never removes any.
         */
        public ArrayList<Bubble> sprites;
        public SharedPreferences settings;

        /**
         * Overwritten with the "set_background" value as soon as the constructor loads the
         * preferences. drawScene passes it to Color.parseColor, which accepts only #RRGGBB,
         * #AARRGGBB or a colour name. Any other value throws, is caught, and leaves the black
         * fill.
         */
        public String colorHex = "#FF0000";
        /**
         * Holds the "ownkiss" setting. "shake" draws the shape overlay, "bg31".."bg320" pick
         * built-in background sets, and any other value longer than 3 characters is decoded as an
         * image file path.
         */
        public String animation = "no";
        public String soundSetting = "kiss";
        /**
         * True exactly when the "falldown" setting equals "down". It is passed to each sprite's
         * fall step.
         */
        public boolean fallDown = true;
        public String fallsSetting = "enable";


        /**
         * Loads the bitmaps and starts listening for settings changes.
         */
        public KissEngine() {
            // Order matters here. Bitmaps are loaded first, then the frame runnable and paint are
            // created. Only then are preferences registered and loaded, because that step builds
            // points and lines, which drawScene iterates.
            super();

            // A throw on any decode below skips every later assignment in this block without
            // notice. The arrays then keep null entries from that point on.
            try {
                // Four rows of 8 frames drawn from the e1..e4 resources. Each decodeResource call
                // makes its own Bitmap, so a resource repeated within a row costs memory each
                // time.
                frameBitmaps = new Bitmap[4][8];

                frameBitmaps[0][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
                frameBitmaps[0][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[0][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

                frameBitmaps[0][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
                frameBitmaps[0][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[0][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

                frameBitmaps[0][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[0][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);

                frameBitmaps[1][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
                frameBitmaps[1][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[1][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

                frameBitmaps[1][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
                frameBitmaps[1][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[1][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);


                frameBitmaps[1][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[1][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);


                frameBitmaps[2][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);
                frameBitmaps[2][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
                frameBitmaps[2][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[2][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);


                frameBitmaps[2][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[2][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);


                frameBitmaps[2][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[2][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

                frameBitmaps[3][0] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
                frameBitmaps[3][1] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);
                frameBitmaps[3][2] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

                frameBitmaps[3][3] = BitmapFactory.decodeResource(getResources(), R.drawable.e4);
                frameBitmaps[3][4] = BitmapFactory.decodeResource(getResources(), R.drawable.e3);

                frameBitmaps[3][5] = BitmapFactory.decodeResource(getResources(), R.drawable.e2);


                frameBitmaps[3][6] = BitmapFactory.decodeResource(getResources(), R.drawable.e1);
                frameBitmaps[3][7] = BitmapFactory.decodeResource(getResources(), R.drawable.e4);

                partBitmaps = new Bitmap[4];

                for (int i = 0; i < partBitmaps.length; i++) {
                    partBitmaps[i] = loadBitmap("a" + (i + 1));
                }

                cornerBitmaps = new Bitmap[4];
                // The bound is partBitmaps.length. It fills cornerBitmaps exactly only while both
                // arrays have 4 entries.
                for (int i = 0; i < partBitmaps.length; i++) {
                    cornerBitmaps[i] = loadBitmap("c" + (i + 1));
                }

                particles = new ParticleSystem.Particle[20];
                for (int i = 0; i < particles.length; i++) {
                    particles[i] = new ParticleSystem.Particle();
                }
            } catch (Exception e) {
            }

            // This block sits outside any try. A missing balloon resource throws out of the
            // constructor. Slots 0 and 1 both hold ballon1, and slots 8 and 9 both hold ballon8.
            balloonBitmaps = new Bitmap[10];
            balloonBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon1);
            balloonBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon1);
            balloonBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon2);
            balloonBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon3);
            balloonBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon4);
            balloonBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon5);
            balloonBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon6);
            balloonBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon7);
            balloonBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon8);
            balloonBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.drawable.ballon8);

            cursorBitmap = null;

            try {
                robotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.android_robot_200);
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);

                backgroundScaled = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes every eighth pixel in each dimension, which is 1/64 of the pixels. For
                // example, a 1600x2400 source decodes to 200x300.
                options.inSampleSize = 8;
                // Also catches OutOfMemoryError, so a failed shape decode leaves the remaining
                // shapes null but still lets cursorBitmap load. The outer catch takes only
                // Exception, so an OutOfMemoryError from the robot or background decodes escapes
                // the constructor.
                try {
                    defaultShape = BitmapFactory.decodeResource(getResources(), R.drawable.n6, options);
                    shape1 = BitmapFactory.decodeResource(getResources(), R.drawable.n4, options);
                    shape2 = BitmapFactory.decodeResource(getResources(), R.drawable.n5, options);
                    shape3 = BitmapFactory.decodeResource(getResources(), R.drawable.n3, options);
                    shape4 = BitmapFactory.decodeResource(getResources(), R.drawable.n2, options);
                    shape5 = BitmapFactory.decodeResource(getResources(), R.drawable.n1, options);
                    shape6 = BitmapFactory.decodeResource(getResources(), R.drawable.n20, options);
                } catch (Exception | OutOfMemoryError ignored) {

                }

                cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t120);
                BitmapFactory.decodeResource(getResources(), R.drawable.loading);

                BitmapFactory.decodeResource(getResources(), R.drawable.n10, options);
            } catch (Exception ignored) {
            }

            this.frameRunnable = new Runnable() {
                @Override
                public final void run() {
                    // do the frame redraw
                    redraw();
                }
            };

            // create the style that will be used to draw cube
            this.paint = new Paint();
            // Opaque white. For drawBitmap only the paint's alpha and filtering matter, so every
            // bitmap drawn with it is fully opaque. The stroke settings apply only to line and
            // shape drawing.
            this.paint.setColor(Color.WHITE);
            this.paint.setAntiAlias(true);
            this.paint.setStrokeWidth(2);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.paint.setStyle(Paint.Style.STROKE);

            // remember the time to use for the animation
            this.startTime = SystemClock.elapsedRealtime();

            this.settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
            this.settings.registerOnSharedPreferenceChangeListener(this);
            // A null key loads every setting at startup. The listener ignores the key and always
            // rereads all values.
            onSharedPreferenceChanged(settings, null);



        }

        /**
         * getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
         * Resources.NotFoundException. The cast throws ClassCastException for any drawable that is
         * not a BitmapDrawable. The constructor's catch swallows both.
         */
        public final Bitmap loadBitmap(String name) {
            int id = getResources().getIdentifier(name, "drawable", getPackageName());
            Drawable image = getResources().getDrawable(id);
            return ((BitmapDrawable) image).getBitmap();
        }



        /**
         * Runs on every size change. The size must be stored first, because the robot scaling and
         * the background task started below read screenWidth and screenHeight.
         */
        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

            // store the center of the surface, so we can draw the cube in the
            // right place
            this.centerX = width / 2.0f;
            this.centerY = height / 2.0f;
            screenWidth = width;
            screenHeight = height;

            try {
                // width * 4 / 4 equals width, so the robot is stretched to fill the whole surface.
                robotBitmap = Bitmap.createScaledBitmap(robotBitmap, width * 4 / 4, height * 4 / 4, true);
            } catch (Exception ignored) {

            }

            try {
                // A new detector is built on every surface change, and the engine keeps no
                // reference to it.
                new ShakeDetector(CubeWallpaperService.this, CubeWallpaperService.this);
            } catch (Exception ignored) {
            }
            frameCount = 0;

            // execute() queues work on AsyncTask's default serial executor, so loads run one after
            // another and the most recently started one finishes last. It replaces fields the draw
            // loop reads by plain reference assignment, so a frame drawn meanwhile sees either the
            // old bitmap or the new one. doInBackground never reads the string argument.
            new KissEngine.BackgroundLoaderTask().execute(new String[]{" "});

            try {
                heartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f50);
                // The list must exist before the first redraw below, because drawOverlay adds to
                // it on every call.
                sprites = new ArrayList<>();
            } catch (Exception ignored) {
            }

            this.gestureDetector = new GestureDetector(this);
            this.visibleCount = 80;

            // draw a frame
            redraw();
        }

        public final void drawScene(Canvas canvas)
        {
            // move to the center of the surface
            canvas.save();
            canvas.translate(this.centerX, this.centerY);

            canvas.drawColor(Color.BLACK);

            // Used directly as radians for the X-axis spin, giving one full turn about every 6.28
            // s.
            final float seconds = (SystemClock.elapsedRealtime() - this.startTime) / 1000.0f;
            // Worked example: with rotation = 0.25 the Y-axis angle is 2 * 0.25 = 0.5 rad.
            final float rotation = 2 * (0.5f - this.rotation);

            // fill with the configured colour, once per cube line
            for (CubeLine cubeLine : lines) {
                try {
                    canvas.drawColor(Color.parseColor(colorHex));
                } catch (Exception ignored) {

                }
            }

            // project each point of the cube
            for (int i = 0, count = points.length; i < count; i++) {
                final CubePoint point = points[i];
                final float x = point.x;
                final float y = point.y;
                final float z = point.z;

                // rotate the point around the X axis
                final float rx1 = (float) (y * Math.cos(seconds) + z * Math.sin(seconds));
                // These two lines are a standard rotation of (y, z) by `seconds` radians. Swapping
                // the sine signs reverses the spin direction.
                final float rx2 = (float) (z * Math.cos(seconds) - y * Math.sin(seconds));

                // rotate the point around the Y axis
                final float rx3 = (float) (x * Math.cos(rotation) + rx2 * Math.sin(rotation));
                final float rx4 = (float) (rx2 * Math.cos(rotation) - x * Math.sin(rotation));
                final float ry2 = rx1;

                // perspective projection onto the screen plane
                final float factor = 4.0f - rx4 / 400.0f;
                // factor = 4 - z/400. At z = 0 points shrink to a quarter, at z = 400 to a third,
                // and at z = -400 to a fifth. factor reaches 0 at z = 1600, so rotated vertices
                // must stay well below that depth.
                this.projectedPoints[i].x = rx3 / factor;
                this.projectedPoints[i].y = ry2/factor;
                this.projectedPoints[i].z = 0.0f;

            }

            // cycle40 goes 38, 39, then back to 1, never 0 again after the first frame.
            cycle40++;
            if (cycle40 == 40)
                cycle40 = 1;
            cycleA3++;
            if (cycleA3 == 3)
                cycleA3 = 0;

            cycleB3++;
            if (cycleB3 == 3)
                cycleB3 = 0;

            cycle17++;
            if (cycle17 == 17)
                cycle17 = 1;
            frameCount++;


            cycle7++;
            if (cycle7 == 7)
                cycle7 = 1;
            canvas.restore();
        }


        /**
         * Centres the robot and background on the surface using the robot's half size. For
         * example, with a 1080x1920 surface and a robot stretched to match, stepW = 540 and stepH
         * = 960, so both are drawn at (0, 0).
         */
        public final void drawOverlay(Canvas canvas) {
            int stepH = robotBitmap.getHeight()/2;
            int stepW = robotBitmap.getWidth()/2;

            int middleW3 = screenWidth / 2;
            int middleH3 = screenHeight / 2;
            try {
                int width = robotBitmap.getWidth();
                int height = robotBitmap.getHeight();

                canvas.drawBitmap(robotBitmap, middleW3 - stepW, middleH3 - stepH, paint);

                // Uses the robot's offset, so the background lines up with the robot only when
                // both have the same size. After a background load, both are the surface size.
                canvas.drawBitmap(background, middleW3 - stepW, middleH3 - stepH, paint);

                try {
                    if (animation.equals("shake")) {
                        Bitmap bitmap;
                        switch (bitmapIndex) {
                            case 0:
                                bitmap = defaultShape;
                                break;
                            case 1:
                                bitmap = shape1;
                                break;
                            case 2:
                                bitmap = shape2;
                                break;
                            case 3:
                                bitmap = shape3;
                                break;
                            case 4:
                                bitmap = shape4;
                                break;
                            case 5:
                                bitmap = shape5;
                                break;
                            case 6:
                                bitmap = shape6;
                                break;
                            default:
                                bitmap = defaultShape;
                                break;
                        }

                        // The offsets come from the robot's size rather than the shape's. The
                        // shape is centred only while both are scaled to the surface.
                        canvas.drawBitmap(bitmap, (float) (middleW3) - width / 2, (float) (middleH3) - height / 2, paint);
                    }
                } catch (Exception ignored) {

                }
                // Adds one sprite every fifth call. The list reaches its cap of 101 after 505
                // calls.
                spawnCounter++;

                if (spawnCounter >= 10000) {
                    spawnCounter = 0;
                }
                if (spawnCounter % 5 == 0) {
                    // Add sprites:
                    if (sprites.size() < 101) {
                        Bubble bubbleSprite = new Bubble(heartBitmap, screenHeight, screenWidth);
                        sprites.add(bubbleSprite);
                    }
                }
                // Move and draw the sprites:
                for (int i = 0, len = Math.min(50, sprites.size()); i < len; ++i) {
                    // Only indices below 50 reach this point. Sprites 50 to 100 sit still and are
                    // never drawn.
                    Bubble sprite = sprites.get(i);
                    if(sprite.touched)
                        sprite.repel(downX, downY);
                    else
                        sprite.drift(!fallDown);
                    // With falls disabled, sprites still move and can still be touched. Only their
                    // drawing is skipped.
                    if (fallsSetting.equals("enable")) {
                        canvas.drawBitmap(sprite.bitmap, sprite.x, sprite.y, Bubble.paint);
                    }
                }
            } catch (Exception ignored) {
            }

            // The cursor is drawn outside the try above, so an exception while drawing it is not
            // caught here.
            if (this.pointerX > 0 && this.pointerY > 0) {
                canvas.drawBitmap(this.cursorBitmap, this.pointerX, this.pointerY, this.paint);
            }


        }

        /**
         * Draws a frame and, while visible, schedules the next one.
         */
        public final void redraw() {
            // draw the frame

            final SurfaceHolder holder = getSurfaceHolder();
            final Rect frame = holder.getSurfaceFrame();
            final int width = frame.width();
            final int height = frame.height();
            Canvas canvas = null;
            try {
                // lockCanvas returns null while the surface is not ready. Nothing is drawn then,
                // but the next frame is still scheduled below.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawScene(canvas);
                    drawOverlay(canvas);

                }
            } finally {
                // Unlocking in finally keeps the surface usable even if drawing throws. A surface
                // left locked could not be locked again.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (canvas != null) {
                canvas.getHeight();
                canvas.getWidth();
            }

            // Clearing first keeps at most one frame pending, even though redraw is also called
            // directly from offset, visibility and surface callbacks. 13 * 4 = 52 ms between
            // frames is about 19 frames per second.
            this.handler.removeCallbacks(this.frameRunnable);
            if (this.visible) {
                // notify when the next frame is ready
                this.handler.postDelayed(this.frameRunnable, 13 * 4);
            }
        }

        /**
         * Called when the desktop position changes - we should rotate the cube
         * around the Y (vertical) axis.
         */
        @Override
        public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // this is called by the desktop when the wallpaper is scrolled to
            // show a different "screen". We can map the current wallpaper offset
            // to cube angle
            this.rotation = xOffset;

            // draw the updated scene
            redraw();
        }

        @Override
        public final void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            // Without this call the engine receives no onTouchEvent calls, so taps and the cursor
            // would do nothing.
            super.onCreate(surfaceHolder);

            // we want to handle touch events:
            setTouchEventsEnabled(true);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            this.settings.unregisterOnSharedPreferenceChangeListener(this);
            // cancel any pending render requests
            this.handler.removeCallbacks(this.frameRunnable);
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            // store the visibility flag
            this.visible = visible;

            if (visible) {
                // If redraw throws before its postDelayed line, no further frame is scheduled
                // until something else calls redraw.
                try {
                    // the wallpaper is visible so we should start animating
                    redraw();
                } catch (Exception ignored) { }
            } else {
                // the wallpaper is no longer visible, so stop animating
                this.handler.removeCallbacks(this.frameRunnable);
            }
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);

            // always stop animating when the surface is destroyed
            this.visible = false;
            // Clearing visible also stops redraws triggered later by offset changes from
            // scheduling new frames.
            this.handler.removeCallbacks(this.frameRunnable);
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Records the tap position first, because touched sprites scatter from downX and
            // downY.
            downX = e.getX();
            downY = e.getY();
            for (int i = 0, len2 = Math.min(this.visibleCount, sprites.size()); i < len2; ++i)
            {
                Bubble bubble = sprites.get(i);
                float bubbleX = bubble.x + bubble.bitmap.getWidth() / 2f;
                float bubbleY = bubble.y + bubble.bitmap.getHeight() / 2f;
                // A sprite is hit when its centre lies within 80 px of the tap on both axes, a
                // 161x161 px square. touched is set only here and never cleared, so a hit sprite
                // scatters on every later frame.
                if (!bubble.touched && Math.abs(bubbleX - downX) <= 80 && Math.abs(bubbleY - downY) <= 80 && bubbleX != downX) {
                    bubble.touched = true;
                }
            }
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            return false;
        }


        @Override
        public final void onLongPress(MotionEvent e) {
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public final void onShowPress(MotionEvent e) {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return false;
        }


        @Override
        public final void onTouchEvent(MotionEvent event) {
            // Only ACTION_MOVE shows the cursor. Any other action, including ACTION_DOWN, hides
            // it, so the cursor appears only during a drag.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                this.pointerX = event.getX();
                this.pointerY = event.getY();

            } else {

                this.pointerX = -1;
                this.pointerY = -1;
            }
            this.gestureDetector.onTouchEvent(event);

            // handle other gestures not supported by GestureDetector:
            super.onTouchEvent(event);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            String shakeSetting = prefs.getString("cube2_shape", "lipsch1");

            String backgroundSetting = prefs.getString("set_background", "back31");
            String sound = prefs.getString("set_sound", "Mute");
            String ownKiss = prefs.getString("ownkiss", "cube");
            String nameSetting = prefs.getString("name", "Darling");
            String fall = prefs.getString("falldown", "down");
            // Any "falldown" value other than "down" sets fallDown to false.
            if (fall.equals("down")) {
                fallDown = true;
            } else fallDown = false;
            fallsSetting = prefs.getString("falls", "enable");

            // an empty current value is never replaced
            if (this.colorHex.length() > 0) this.colorHex = backgroundSetting;
            if (this.soundSetting.length() > 0) this.soundSetting = sound;
            // An empty "ownkiss" value keeps the previous animation.
            if (ownKiss.length() > 0) this.animation = ownKiss;


            frameCount = 0;


            // Every preference change queues another full background load. With the serial
            // executor the last queued load wins.
            new KissEngine.BackgroundLoaderTask().execute(new String[]{" "});
            try {
                if (colorHex.length() > 0) {
                    // Only "back31" acts here: it reloads the robot and stretches it to the
                    // surface. Before the first surface change the size is 0, the scale throws,
                    // and the catch keeps the unscaled decode.
                    switch (colorHex) {
                        case "back31":
                            robotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.android_robot_200);
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, screenWidth * 4 / 4, screenHeight * 4 / 4, true);
                            break;
                        case "random":
                            break;
                    }
                }

            } catch (Exception e) {
            }

            Resources res = getResources();

            // getIdentifier returns 0 when the array is missing, and getStringArray(0) then
            // throws. Nothing here catches that, so the constructor would fail.
            int cubePointsId = res.getIdentifier("cubepoints",
                    "array", getPackageName());
            int cubeLinesId = res.getIdentifier("cubelines",
                    "array", getPackageName());
            String[] cubePoints = getResources().getStringArray(cubePointsId);

            this.points = new CubePoint[cubePoints.length];
            this.projectedPoints = new CubePoint[cubePoints.length];
            for (int i = 0, count = points.length; i < count; i++) {
                this.points[i] = new CubePoint();
                this.projectedPoints[i] = new CubePoint();
                // Each entry must be "x y z" separated by single spaces. For example, "100 -100
                // 100" gives (100, -100, 100). A doubled space yields an empty token, and
                // Float.valueOf then throws NumberFormatException.
                final String[] point = cubePoints[i].split(" ");
                this.points[i].x = Float.valueOf(point[0]);
                this.points[i].y = Float.valueOf(point[1]);
                this.points[i].z = Float.valueOf(point[2]);
            }

            String[] cubeLines = getResources().getStringArray(cubeLinesId);
            // Only the entry count is kept. Each entry must still hold two integers separated by a
            // single space, or the parse throws.
            this.lines = new CubeLine[cubeLines.length];
            for (int i = 0, count = this.lines.length; i < count; i++) {
                this.lines[i] = new CubeLine();
                final String[] line = cubeLines[i].split(" ");
                // the line's point indices are parsed but not kept
                Integer.valueOf(line[0]);
                Integer.valueOf(line[1]);
            }
        }



        /**
         * Runs loadBackground on a worker thread. Every branch stretches the robot to the surface,
         * sets background from one nN image, picks heartBitmap, and rebuilds backgroundScaled from
         * bg1 or bg2.
         */
        public final class BackgroundLoaderTask extends AsyncTask {


            public final void loadBackground() {
                try {
                    // The first step, and the one that throws while the size is still 0. It then
                    // skips everything up to the final assignment below.
                    backgroundScaled = Bitmap.createScaledBitmap(backgroundScaled, getService().screenWidth, getService().screenHeight, true);



                    try {
                        // The inner catch takes only OutOfMemoryError. Any Exception in a branch
                        // jumps to the outer catch and also skips the shape scaling.
                        if (animation.equals("bg31")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);

                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n1);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);

                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.gs100);


                            int size = screenWidth;

                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);

                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);



                        } else if (animation.equals("bg32")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n2);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);


                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);



                        } else if (animation.equals("bg33")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n3);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);

                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.ts100);
                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg34")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);

                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n4);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto1 = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto1, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg35")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n5);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.f50);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg36")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n6);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.f50);
                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg37")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n7);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.ts100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg37")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n7);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);
                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg38")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n8);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.ts100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg39")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n9);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg310")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n10);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.f50);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg311")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n11);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg312")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n12);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.ts100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg313")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n13);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);

                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg314")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n14);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.f50);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg315")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n15);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg316")) {

                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n16);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.ts100);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);



                        } else if (animation.equals("bg317")) {


                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n17);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.f50);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg318")) {


                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n18);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.fg100);
                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);

                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg319")) {


                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n19);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);
                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.ts100);
                            int size = screenWidth;

                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg1);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else if (animation.equals("bg320")) {


                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                            Bitmap photo = BitmapFactory.decodeResource(getService().getResources(), R.drawable.n20);
                            background = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, true);

                            heartBitmap = BitmapFactory.decodeResource(getService().getResources(), R.drawable.f50);

                            int size = screenWidth;
                            Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
                            b3 = Bitmap.createScaledBitmap(b3, size / 2, size / 2, true);
                            Bitmap backgroundPhoto = BitmapFactory.decodeResource(getService().getResources(), R.drawable.bg2);
                            backgroundScaled = Bitmap.createScaledBitmap(backgroundPhoto, screenWidth, screenHeight, true);


                        } else {
                            // any other value is treated as an image file path
                            try {
                                // Values of 3 characters or fewer, such as the default "no", keep
                                // the current background and only rescale it. decodeFile returns
                                // null for a file it cannot decode, so the scale below throws and
                                // the catch falls back to the robot.
                                if (animation.length() > 3) {
                                    background = BitmapFactory.decodeFile(animation);
                                }
                                background = Bitmap.createScaledBitmap(background, getService().screenWidth, getService().screenHeight, true);

                            } catch (Exception e) {
                                robotBitmap = Bitmap.createScaledBitmap(robotBitmap, getService().screenWidth, getService().screenHeight, true);
                                background = robotBitmap;
                            }


                        }


                    } catch (OutOfMemoryError ignored) {
                    }


                    try {

                        // Each run rescales the previous run's output to the surface. The 1/8-size
                        // decodes end up stretched about 8 times.
                        defaultShape = Bitmap.createScaledBitmap(defaultShape, getService().screenWidth, getService().screenHeight, true);
                        shape1 = Bitmap.createScaledBitmap(shape1, getService().screenWidth, getService().screenHeight, true);
                        shape2 = Bitmap.createScaledBitmap(shape2, getService().screenWidth, getService().screenHeight, true);
                        shape3 = Bitmap.createScaledBitmap(shape3, getService().screenWidth, getService().screenHeight, true);
                        shape4 = Bitmap.createScaledBitmap(shape4, getService().screenWidth, getService().screenHeight, true);
                        shape5 = Bitmap.createScaledBitmap(shape5, getService().screenWidth, getService().screenHeight, true);
                        shape6 = Bitmap.createScaledBitmap(shape6, getService().screenWidth, getService().screenHeight, true);
                    } catch (Exception | OutOfMemoryError ignored) {

                    }


                } catch (Exception | OutOfMemoryError ignored) {
                }
                // Runs even when every step above failed. Afterwards robotBitmap and background
                // reference the same bitmap, so drawOverlay draws it twice at the same spot.
                robotBitmap = background;


            }

            @Override
            public final void onPreExecute() {
                super.onPreExecute();
            }


            @Override
            public final Object doInBackground(Object[] params) {
                loadBackground();
                return null;
            }


            @Override
            public final void onProgressUpdate(Object[] values) {

                String tt = ((String[]) values)[0];
                Log.d("ANDRO_ASYNC", tt);
            }

            @Override
            public final void onPostExecute(Object result) {
            }

        }

        /**
         * Returns the outer service. Its screenWidth and screenHeight are the same fields read
         * elsewhere without qualification.
         */
        final CubeWallpaperService getService() {
            return CubeWallpaperService.this;
        }


    }

}
