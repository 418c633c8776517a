/*
 * Runs an animated live wallpaper: each engine loads a background image and bubble images chosen
 * by shared preferences, then a Handler message loop calls drawFrame, which may add a bubble,
 * moves the bubbles and draws them over the background and a cursor image at the touch point.
 * Touches update touchX and touchY and mark nearby bubbles as touched, so those repel from the
 * touch point instead of drifting. Preference changes and surface changes reload the bubble
 * images, empty the bubble list, replace frameHandler and restart the loop with a fresh message.
 * onCreate must run before the surface callbacks, because it creates the list, the paint and the
 * preference-derived fields they read.
 */
package naveen.TouchMeLoveYou;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import sprites.Bubble;

/**
 * Each call to onCreateEngine returns a new BubbleEngine, so every engine instance has its own
 * fields, bitmaps and frame handler.
 */
public class BubbleWallpaperService extends WallpaperService {
	
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final Engine onCreateEngine() {
        System.out.println("Service: onCreateEngine");
        return new BubbleEngine();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gets gesture callbacks through the GestureDetector built in onCreate, and preference
     * callbacks once it registers itself with the default SharedPreferences.
     */
    public final class BubbleEngine extends Engine
        implements GestureDetector.OnGestureListener, SharedPreferences.OnSharedPreferenceChangeListener {
        
        /**
         * Canvas size read once in onSurfaceCreated. New bubbles get these values as their bounds,
         * and loadBackground scales the background to screenHeight.
         */
        public int screenWidth, screenHeight;
        
        /**
         * Milliseconds between frames, parsed from leaf_falling_speed with a default of 20. A
         * non-numeric value makes Integer.parseInt throw.
         */
        public int frameDelay;
        
        /**
         * Gains at most one bubble every five frames and stops growing at 101 entries; only the
         * first bubbleCount entries are moved, drawn and hit-tested.
         */
        public ArrayList<Bubble> bubbles;
        /**
         * Starts at -1, so the first drawFrame makes it 0, a multiple of 5, and a bubble is added
         * at once. It wraps back to 0 on reaching 10000.
         */
        public int frameCount;
        
        /**
         * drawFrame hands the three images to new bubbles in rotation. loadBubbleImages replaces
         * bubbleBitmap1 and bubbleBitmap2, while bubbleBitmap3 is set only in onCreate.
         */
        public Bitmap bubbleBitmap1;
        public Bitmap bubbleBitmap2;
        public Bitmap bubbleBitmap3;
        
        
        /**
         * Drawn centred on the touch point while touchX and touchY are both non-negative.
         */
        public Bitmap cursorBitmap;
        
        /**
         * Limit on how many bubbles take part, from leaf_number with a default of 50. Values above
         * 101 change nothing more, because the list stops growing at that size.
         */
        public int bubbleCount;
        /**
         * True when leaf_moving_direction is "0". It is passed to Bubble.drift for every bubble
         * that is not touched.
         */
        public boolean drift;
        public Paint paint;
        public GestureDetector gestureDetector;
        /**
         * -1 on both means there is no active touch. They are set by ACTION_MOVE events and by
         * onDown.
         */
        public float touchX, touchY;
        public Bitmap backgroundBitmap;
        /**
         * Key for loadBackground: "0" to "33" pick a bundled drawable, and a string longer than
         * eight characters is read as a file path.
         */
        public String paperBackground="9";
        /**
         * Set by onSurfaceChanged. While either is still zero, loadBackground skips its second
         * scaling step.
         */
        public int surfaceWidth,surfaceHeight;
        /**
         * Bubbles are moved every frame but drawn only while this is true, which is when the
         * flower preference is "0".
         */
        public boolean showFlowers;
        /**
         * Key passed to loadBubbleImages, read from flowerbg with a default of "3".
         */
        public String flowerBackground;
        /**
         * Image file path used for bubbleBitmap1 when it is longer than two characters. The
         * defaults "3" and "0" are too short, so they select the bundled image.
         */
        public String customPath;
        
        /**
         * Paints the whole background at the origin, which covers the previous frame, then the
         * cursor with its centre on the touch point. Example: a 64 by 64 cursor at touch (300,
         * 500) gets its top-left corner at (268, 468).
         */
        public final void drawScene(Canvas c) {
        	
            c.drawBitmap(backgroundBitmap, 0, 0, paint);
            if (touchX >= 0 && touchY >= 0) {
            	c.drawBitmap(cursorBitmap, touchX - cursorBitmap.getWidth()/2,touchY - cursorBitmap.getHeight()/2, paint);
            }
            
        }
        
        /**
         * Message 0 draws one frame, and drawFrame posts the next 0 message after frameDelay. The
         * loop therefore runs until pending 0 messages are removed. Case 0 falls through to
         * default, which only breaks.
         */
        public Handler frameHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                case 0:
                    drawFrame();
                default:
                    break;
                }
            }
        };

        /**
         * Advances the frame counter, may add a bubble, redraws the background, cursor and bubbles
         * on a locked canvas, and then schedules its own next call.
         */
        public final void drawFrame() {
            frameCount++;
            if ( frameCount >= 10000 ) {
                frameCount = 0;
            }
            
            // The image for a new bubble follows the current list size: multiples of 3 take
            // bubbleBitmap1, other even sizes take bubbleBitmap3, and the rest take bubbleBitmap2.
            // Example: sizes 0 to 6 give images 1, 2, 3, 1, 3, 2, 1.
            if ( frameCount % 5 == 0 && bubbles.size() < 101 ) {
            	if(bubbles.size() % 3 == 0){
            	Bubble b = new Bubble(bubbleBitmap1, screenHeight, screenWidth);
            	bubbles.add(b);
            	}
            	else if(bubbles.size() % 2 == 0){
                	Bubble b = new Bubble(bubbleBitmap3, screenHeight, screenWidth);
                	bubbles.add(b);
                	}
            	
            	else{
                  	Bubble b = new Bubble(bubbleBitmap2, screenHeight, screenWidth);
                	bubbles.add(b);
                	}
            }

            // If lockCanvas yields null, drawScene throws, the empty catch drops this frame and
            // the finally block posts nothing.
            SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;
            try {
                c = holder.lockCanvas();

                drawScene(c);

                // Only the first bubbleCount bubbles are updated. With bubbleCount 50 and 80
                // bubbles in the list, the last 30 are neither moved nor drawn.
                int len = Math.min(bubbleCount, bubbles.size());
                for (int i = 0; i < len; i++) {
                    Bubble b = bubbles.get(i);
                    // A touched bubble is pushed away from the current touch point, and every
                    // other bubble drifts according to the drift flag.
                    if ( b.touched ) {
                        b.repel(touchX, touchY);
                    } else {
                        b.drift(drift);
                    }
                    if(this.showFlowers)
                    c.drawBitmap(b.bitmap, b.x, b.y, Bubble.paint);
                }
            } catch (Exception ex) {
            } finally {
                // A canvas locked here is posted even when drawing throws, so the surface can be
                // locked again.
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
            // The next frame is scheduled even after a failed one, so the loop keeps running.
            frameHandler.sendEmptyMessageDelayed(0, frameDelay);
            
        }

        /**
         * Only logs the pixel offsets. drawScene always draws the background at the origin, so
         * offset changes do not move it.
         */
        @Override
        public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            System.out.println("xPixelOffset: "+xPixelOffset+", yPixelOffset: "+yPixelOffset);
        }

        /**
         * Updates the field tied to the changed key. Then, whatever the key, it rereads flowerbg
         * and cpath, reloads the bubble images, empties the list and restarts the frame loop on a
         * new Handler.
         */
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        	
            if ( key.equals("leaf_falling_speed")) {
                // parseInt runs outside the try below, so a non-numeric value throws out of this
                // method before the images are reloaded.
                frameDelay = Integer.parseInt(sharedPreferences.getString(key, "20"));
            } else if ( key.equals("leaf_number")) {
                bubbleCount = Integer.parseInt(sharedPreferences.getString(key, "50"));
            } else if ( key.equals("leaf_moving_direction")) {
                String direction = sharedPreferences.getString(key, "0");
                if ( direction.equals("0") ) {
                    drift = true;
                } else {
                    drift = false;
                }
            } else if ( key.equals("sound")) {
                String sound = sharedPreferences.getString(key, "0");
                if ( sound.equals("0") ) {
                }
            } else if ( key.equals("flower")) {
                String flower = sharedPreferences.getString(key, "0");
                if ( flower.equals("0") ) {
                	this.showFlowers = true;
                }else{
                	this.showFlowers = false; 	
                }
            }else if(key.equals("paper_background")) {
                this.paperBackground = sharedPreferences.getString(key, "0");
                this.loadBackground(this.paperBackground);
                
            }
            else if (key.equals("cpath")) {
                // This value is replaced a few lines below, when cpath is read again with a
                // default of "0".
                this.customPath = sharedPreferences.getString(key, "3");
            }
            else if (key.equals("new")) {
                sharedPreferences.getInt(key, 0);
            }
            try
            {
                // Both values are read again whatever key changed, so a change to any preference
                // rebuilds the bubble images from their stored values.
                this.flowerBackground = sharedPreferences.getString("flowerbg", "3");
                this.customPath = sharedPreferences.getString("cpath", "0");
                
            	this.loadBubbleImages(this.flowerBackground);
                // Pending frame messages are removed from the old Handler before it is replaced,
                // so the old loop ends and the new Handler starts one loop with an immediate
                // message.
                frameHandler.removeMessages(0);
                // Emptying the list makes bubbles build up again from zero, so new ones are
                // created with the freshly loaded images.
                bubbles.clear();
                frameHandler = new Handler() {
            			
                    @Override
                    public void handleMessage(android.os.Message msg) {
                    	
                        super.handleMessage(msg);
                        switch (msg.what) {
                    	
                        case 0:
                           drawFrame();
                        default:
                            break;
                        }
                    }
                };
                frameHandler.sendEmptyMessage(0);
            } 
            catch (Exception ex){}
        }

        /**
         * Records the press position and marks each of the first bubbleCount bubbles whose centre
         * is within 80 pixels on both axes. Example: a 40-pixel-wide bubble at x 100 has its
         * centre at 120, so a press at x 190 is in range and one at x 201 is not.
         */
        @Override
        public final boolean onDown(MotionEvent e) {
            touchX = e.getX();
            touchY = e.getY();

            int len = Math.min(bubbleCount, bubbles.size());
            for (int i = 0; i < len; i++) {
                Bubble b = bubbles.get(i);
                float bubbleX = b.x + b.bitmap.getWidth() / 2.0f;
                float bubbleY = b.y + b.bitmap.getHeight() / 2.0f;
                
                // A bubble whose centre x equals the press x exactly is not marked. Nothing in
                // this method clears touched.
                if (!b.touched && Math.abs(bubbleX - touchX) <= 80
                    && Math.abs(bubbleY - touchY) <= 80 && bubbleX != touchX) {
                    b.touched = true;
                }
  
            }
            // Returns true to report the down event as handled to the GestureDetector.
            return true;
        }

        /**
         * Fling, long press, scroll, show-press and tap-up are ignored. Among the gesture
         * callbacks, only onDown affects bubbles.
         */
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

        /**
         * Frees the old background, decodes the image for key i, then scales it twice: first to
         * its own width and screenHeight, then, once onSurfaceChanged has supplied a size, to
         * exactly the surface size.
         */
        public final void loadBackground(String i) {
        	 if ( backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
        		 System.out.println("Bitmap will be recycled!");
        		 backgroundBitmap.recycle();
        		 backgroundBitmap = null;
        		 }
        	Bitmap temp = null;
        	// Keys "0" to "20" map to the n-series drawables and "21" to "33" to bd4 and the back
        	// series, each key to one resource.
        	if(i.equals("0"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n1);
        	}
        	else if(i.equals("1"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n2);
        	}
        	else if(i.equals("2"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n3);
        	}
        	else if(i.equals("3"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n4);
        	}
        	
        	else if(i.equals("4"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n5);
        	}
        	else if(i.equals("5"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n6);
        	}
        	else if(i.equals("6"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n7);
        	}
        	else if(i.equals("7"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n8);
        	}
        	else if(i.equals("8"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n9);
        	}
        	else if(i.equals("9"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n10);
        	}
        	else if(i.equals("10"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n11);
        	}
        	else if(i.equals("11"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n12);
        	}
        	else if(i.equals("12"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n13);
        	}
        	else if(i.equals("13"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n14);
        	}
        	else if(i.equals("14"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n15);
        	}
        	else if(i.equals("15"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n16);
        	}
        	else if(i.equals("16"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n17);
        	}
        	else if(i.equals("17"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n18);
        	}
        	else if(i.equals("18"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n19);
        	}
        	else if(i.equals("19"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n20);
        	}
        	else if(i.equals("20"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n21);
        	}
        	
        	else if(i.equals("21"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.bd4);
        	}
        	else if(i.equals("22"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back3);
        	}
        	else if(i.equals("23"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back4);
        	}
        	else if(i.equals("24"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back5);
        	}
        	else if(i.equals("25"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back6);
        	}
        	
        	else if(i.equals("26"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back7);
        	}
        	else if(i.equals("27"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back8);
        	}
        	else if(i.equals("28"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back9);
        	}
        	else if(i.equals("29"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back10);
        	}
        	else if(i.equals("30"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back11);
        	}
        	else if(i.equals("31"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back12);
        	}
        	else if(i.equals("32"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back13);
        	}
        	else if(i.equals("33"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.back14);
        	}
        	// longer values are treated as a path to a custom image file
        	else if(i.length()>8)
            {
            		temp= BitmapFactory.decodeFile(i);
            }
        	// A key that matches nothing or a file that does not decode falls back to key "0".
        	if(temp==null)
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.n1);
        	}
        	 
            // The width is kept and only the height is stretched. Example: with screenHeight 1920,
            // a 1080 by 1600 image becomes 1080 by 1920.
            backgroundBitmap=Bitmap.createScaledBitmap(temp, temp.getWidth(),screenHeight, true);
            try
            {
            
            // The non-short-circuit & still evaluates both comparisons, and both sizes must be
            // positive. Multiplying by 4 and dividing by 4 leaves each size unchanged.
            if(surfaceWidth>0 & surfaceHeight>0)
            {
            	backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, surfaceWidth*4/4, surfaceHeight*4/4,true);
            }
            }
            catch(Exception ex)
            {
            	
            }
            
        }
        
        /**
         * Decodes the drawable for key i ("0" to "39") into temp, sets bubbleBitmap1 from
         * customPath or a fixed drawable, and then copies temp into bubbleBitmap2. An unmatched
         * key leaves temp null, so that copy throws, the throw is swallowed and bubbleBitmap2
         * keeps its previous image.
         */
        public final void loadBubbleImages(String i) {
        	
        	// The old bubbleBitmap1 is recycled first, because every branch below assigns a new
        	// one.
        	if ( bubbleBitmap1 != null && !bubbleBitmap1.isRecycled()) {
       		 System.out.println("Bitmap will be recycled!");
       		 bubbleBitmap1.recycle();
       		bubbleBitmap1 = null;
       		 }
        	Bitmap temp=null;
        	Bitmap temp2=null;
        	if(i.equals("0"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p1);
        	}
        	else if(i.equals("1"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p2);
        	}
        	else if(i.equals("2"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p3);
        	}
        	else if(i.equals("3"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p4);
        	}
        	
        	else if(i.equals("4"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p5);
        	}
        	else if(i.equals("5"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p6);
        	}
        	else if(i.equals("6"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p7);
        	}
        	else if(i.equals("7"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p8);
        	}
        	else if(i.equals("8"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p9);
        	}
        	else if(i.equals("9"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p10);
        	}
        	else if(i.equals("10"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p11);
        	}
        	else if(i.equals("11"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p12);
        	}
        	else if(i.equals("12"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p13);
        	}
        	else if(i.equals("13"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p14);
        	}
        	else if(i.equals("14"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p15);
        	}
        	else if(i.equals("15"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p16);
        	}
        	else if(i.equals("16"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p17);
        	}
        	else if(i.equals("17"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p18);
        	}
        	else if(i.equals("18"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p19);
        	}
        	else if(i.equals("19"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p20);
        	}
        	else if(i.equals("20"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p21);
        	}
        	else if(i.equals("21"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p22);
        	}
        	
        	else if(i.equals("22"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p23);
        	}
        	else if(i.equals("23"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p24);
        	}
        	else if(i.equals("24"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p25);
        	}
        	else if(i.equals("25"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p26);
        	}
        	else if(i.equals("26"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p27);
        	}
        	else if(i.equals("27"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p28);
        	}
        	else if(i.equals("28"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p29);
        	}
        	else if(i.equals("29"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p30);
        	}
        	
        	
        	else if(i.equals("30"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p31);
        	}
        	else if(i.equals("31"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p32);
        	}
        	else if(i.equals("32"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p33);
        	}
        	else if(i.equals("33"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p34);
        	}
        	else if(i.equals("34"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p35);
        	}
        	else if(i.equals("35"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p36);
        	}
        	else if(i.equals("36"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p37);
        	}
        	else if(i.equals("37"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p38);
        	}
        	else if(i.equals("38"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p39);
        	}
        	else if(i.equals("39"))
        	{
        		 temp=BitmapFactory.decodeResource(getResources(), R.drawable.p40);
        	}
        	try
        	{
        		// a custom image path replaces the first bubble image at half size
        		if(customPath.length()>2)
        		{
        			temp2 = BitmapFactory.decodeFile(customPath);
        			// Halves each side: a 200 by 300 file becomes 100 by 150. If the file does not
        			// decode, temp2 is null, getWidth throws and the catch below takes over.
        			temp2=Bitmap.createScaledBitmap(temp2,temp2.getWidth()/2, temp2.getHeight()/2, true);
        			this.bubbleBitmap1=temp2;
        			
        		}
        		else{
        			// With no custom path, the first bubble image is always the f4 drawable,
        			// whatever key i is.
        			temp2 = BitmapFactory.decodeResource(getResources(), R.drawable.f4);
        			this.bubbleBitmap1=temp2;
        		}
        		}
        		catch(Exception e)
        	    {
        			// Reached when the custom file cannot be used or decoding throws. The image
        			// picked by key i then serves as bubbleBitmap1 as well.
        			this.bubbleBitmap1=Bitmap.createScaledBitmap(temp, temp.getWidth(),temp.getHeight(), true);
        	    }
        		try{
    			this.bubbleBitmap2=Bitmap.createScaledBitmap(temp, temp.getWidth(),temp.getHeight(), true);
    			
        		}
        		catch(Exception ex)
        	    {
        			
        	    }
        }
        
        /**
         * Builds the state every other callback reads: the empty bubble list, the starting bubble
         * and cursor images, the paint, the gesture detector, the no-touch markers and the
         * preference values. It also registers for preference changes. It does not start the frame
         * loop; that begins in the surface callbacks.
         */
        @Override
        public final void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            System.out.println("Engine: onCreate");
            bubbles = new ArrayList<Bubble>();
            // These images let drawFrame run before loadBubbleImages first runs. bubbleBitmap3 and
            // cursorBitmap are assigned only here.
            bubbleBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.p4);
            this.bubbleBitmap3=BitmapFactory.decodeResource(getResources(), R.drawable.f50);
            this.cursorBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.p25);
            
            try{
            this.bubbleBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.p12);
            }
            catch(Exception ex)
            {
            }
            paint = new Paint();
            paint.setAntiAlias(true);
            frameCount = -1;
            // The engine itself is the listener, so presses passed on from onTouchEvent reach
            // onDown.
            gestureDetector = new GestureDetector(this);
            touchX = -1;
            touchY = -1;
            
            SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(BubbleWallpaperService.this);
            // Registered here and unregistered in onDestroy, so preference changes reach
            // onSharedPreferenceChanged only while the engine lives.
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);

            String strFallingSpeed = sharedPreferences.getString("leaf_falling_speed", "20");
            String strLeafNumber = sharedPreferences.getString("leaf_number", "50");
            // Either parse throws on a non-numeric stored value, which ends onCreate early.
            this.frameDelay = Integer.parseInt(strFallingSpeed);
            this.bubbleCount = Integer.parseInt(strLeafNumber);
            this.paperBackground = sharedPreferences.getString("paper_background","0");
            this.flowerBackground = sharedPreferences.getString("flowerbg","3");
			String direction = sharedPreferences.getString("leaf_moving_direction", "0");
            // cpath defaults to "3" here but to "0" in the reload paths. Both are short enough to
            // select the bundled bubble image.
            this.customPath=sharedPreferences.getString("cpath","3");
            sharedPreferences.getInt("new", 0);

            if ( direction.equals("0") ) {
                drift = true;
            } else {
                drift = false;
            } 
            String sound=sharedPreferences.getString("sound","1");
            if (sound.equals("0") ) {
            }
			String flower = sharedPreferences.getString("flower", "0");
            if ( flower.equals("0") ) {
            	this.showFlowers = true;
            }else{
            	this.showFlowers = false; 	
            }
            // Without this call the engine receives no onTouchEvent calls, and so no presses or
            // moves.
            this.setTouchEventsEnabled(true);
        }
        
        /**
         * Reads the canvas size into screenWidth and screenHeight before anything else loads,
         * because loadBackground and new bubbles use them. It then loads the background and bubble
         * images and starts the frame loop.
         */
        @Override
        public final void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            System.out.println("Engine: onSurfaceCreate");
            
            Canvas c = null;
            try {
                // The canvas is locked here only to learn the screen size, and it is posted back
                // unchanged, also when loading throws.
                c = holder.lockCanvas();
                // These sizes are set only here. onSurfaceChanged later updates surfaceWidth and
                // surfaceHeight instead.
                screenHeight = c.getHeight();
                screenWidth = c.getWidth();
                System.out.println("Width = " + screenWidth + ", Height = " + screenHeight);
                
                loadBackground(this.paperBackground);
                try
                {
                this.loadBubbleImages(this.flowerBackground);
                frameHandler.removeMessages(0);
                bubbles.clear();
                frameHandler = new Handler() {
            			
                    @Override
                    public void handleMessage(android.os.Message msg) {
                    	
                        super.handleMessage(msg);
                        switch (msg.what) {
                    	
                        case 0:
                           drawFrame();
                        default:
                            break;
                        }
                    }
                };
                frameHandler.sendEmptyMessage(0);}
                catch(Exception e){}
                
                // This send runs even when the inner block threw, so a loop is started whether or
                // not the bubble images loaded.
                frameHandler.sendEmptyMessage(0);
            } catch (Exception ex) {
            } finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
            
        }

        /**
         * Stores the new size, rescales the current background to exactly width by height, then
         * reloads the bubble images and restarts the loop as onSharedPreferenceChanged does. The
         * new Handler here also catches any exception thrown out of drawFrame.
         */
        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            try
            {
            // If no background is loaded yet, this call throws and the catch leaves
            // backgroundBitmap unset until loadBackground runs.
            backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, width*4/4, height*4/4,true);
            }
            catch(Exception ex){}
            try
            {
             SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BubbleWallpaperService.this);
            this.flowerBackground = sharedPreferences.getString("flowerbg", "3");
            this.customPath = sharedPreferences.getString("cpath", "0");
            
            this.loadBubbleImages(this.flowerBackground);
            frameHandler.removeMessages(0);
            bubbles.clear();
            frameHandler = new Handler() {
        			
                @Override
                public void handleMessage(android.os.Message msg) {
                	
                    super.handleMessage(msg);
                    switch (msg.what) {
                	
                    case 0:
                      try
                      {
                           drawFrame();
                      }
                      catch(Exception ex)
                      {}
                        
                    default:
                        break;
                    }
                }
            };
            frameHandler.sendEmptyMessage(0);}
            catch(Exception e){}
        }

        /**
         * Passes every event to the gesture detector first, so onDown can record the press and
         * mark bubbles. After that, only ACTION_MOVE keeps the point; any other action, including
         * the down itself, resets it to -1 and hides the cursor.
         */
        @Override
        public final void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                touchX = event.getX();
                touchY = event.getY();
            } else {
                touchX = -1;
                touchY = -1;
            }
        }
        
        /**
         * Removes pending frame messages from the current Handler and unregisters the preference
         * listener, so no queued frame runs afterwards and preference changes stop reaching this
         * engine.
         */
        @Override
        public final void onDestroy() {
            System.out.println("Engine: onDestroy");
            frameHandler.removeMessages(0);
            PreferenceManager.getDefaultSharedPreferences(BubbleWallpaperService.this)
                .unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        /**
         * Stops the loop before the surface goes, because drawFrame locks the surface's canvas. It
         * also frees the background and the first bubble image, which onSurfaceCreated loads again
         * for a new surface. bubbleBitmap2, bubbleBitmap3 and the cursor image are kept.
         */
        @Override
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            System.out.println("Engine: onSurfaceDestroyed");
            
            frameHandler.removeMessages(0);

            if (  backgroundBitmap != null ) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            
            if ( bubbleBitmap1 != null ) {
                bubbleBitmap1.recycle();
                bubbleBitmap1 = null;
            }

            
            super.onSurfaceDestroyed(holder);
        }
    }
}
