/*
 * Lets the user colour a picture by tapping its regions. Each tap flood-fills the matching area of
 * the untouched picture and paints the result onto a working copy, as a flat colour or as a
 * gradient or pattern shader; the working copy is shown with pinch zoom and drag pan. onCreate
 * picks one of twelve bundled drawables from the "stateId" extra, or takes a file path from the
 * "state" extra, and wires the buttons. The first onWindowFocusChanged measures the dashboard and
 * starts LoadImageTask, which scales both bitmaps to that size and only then creates CanvasView;
 * on release CanvasView runs FloodFillThread over FloodFiller, which draws onto currentBitmap and
 * pushes a snapshot to undoBitmaps. The inner classes share the activity's fields, and saving
 * writes currentBitmap as a JPEG and opens GaleryListImageshow.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import colorpicker.ColorPickerCallback;
import colorpicker.ColorPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Random;

/**
 * The inner classes read and write this activity's fields directly, so originalBitmap and
 * currentBitmap must be decoded before LoadImageTask builds the CanvasView; its constructor copies
 * originalBitmap into the first undo entry.
 */
public class ClrngMain extends Activity {
    /**
     * Null until LoadImageTask.onPostExecute creates it and adds it to dashBoard.
     */
    public CanvasView canvasView;

    /**
     * The picture as loaded and scaled. The fill region and the seed colour are always read from
     * this bitmap, so a fill follows the picture's own outlines and not paint laid down by earlier
     * fills.
     */
    public Bitmap originalBitmap;
    /**
     * The painted working image: onDraw shows it, every fill draws onto it, undo and redo replace
     * it with copies of history entries, and both save paths compress it to JPEG.
     */
    public Bitmap currentBitmap;

    public String imagePath;

    public static final int MODE_NONE = 0;
    /**
     * Holds 1 while one finger is down, 2 while a second finger is down, and 0 when a release
     * should trigger a fill.
     */
    public int touchMode;

    /**
     * The pinch zoom factor. ZoomGestureListener keeps it between 1 and 5, and onDraw and
     * onTouchEvent both divide by it to move between screen and bitmap coordinates.
     */
    public float zoomScale = 1f;
    public ScaleGestureDetector scaleDetector;
    /**
     * Holds the zoom while FloodFillThread briefly resets zoomScale to 1 to take an unzoomed
     * snapshot.
     */
    public float savedZoomScale = 1f;
    public ShaderPreviewView shaderView;

    /**
     * The snapshot history. CanvasView.undoIndex counts the entries in effect, entry undoIndex - 1
     * is the state shown, and entries past the cursor are what the redo button can step back into.
     */
    public ArrayList<Bitmap> undoBitmaps = new ArrayList();
    public ArrayList<Bitmap> redoBitmaps = new ArrayList();
    public ArrayList<Paint> paintList = new ArrayList();

    public RelativeLayout dashBoard;

    /**
     * Base of the saved file name: "ga" plus the stateId extra, or the image path when the picture
     * came from a file. For example, stateId 4 saves as "ga4.jpg" in the cards folder.
     */
    public String fileNamePrefix = "";
    /**
     * Set to "yes" by LoadImageTask when the picture was decoded from imagePath. Both save paths
     * then write back to that same path instead of the cards folder.
     */
    public String imageFromPath = "";

    /**
     * When true, FloodFillThread also paints fillPaint's shader over the filled area, and its
     * constructor moves shaderCenterX/Y to the tapped point. Picking a plain colour clears it.
     */
    public Boolean shaderActive = false;


    /**
     * The shader paint shared by the fill overlay and the gradient preview circle. The CanvasView
     * constructor replaces it with a dithered Paint.
     */
    public Paint fillPaint = new Paint();
    public int startColor = Color.RED;
    public int endColor = Color.WHITE;

    public int colorTarget = 0; //0 = start , 1 = end

    /**
     * Centre of the random radial, sweep and radial gradients built in setShadeColor. It is moved
     * to the seed point of each fill while shaderActive is true.
     */
    public int shaderCenterX = 120;
    public int shaderCenterY = 180;

    /**
     * Ensures the dashboard is measured and LoadImageTask started only once, on the first focus
     * change.
     */
    public int initialized = 0;

    /**
     * 1 makes FloodFillThread rebuild the gradient through setShadeColor before each overlay, so
     * the gradient is centred on the tap; 0, set by setColor, keeps the current shader as it is.
     */
    public int shadeMode = 0;
    public int gradientType = 0; //1 = random radial, 2 = sweep, 3 = linear, 4 = radial

    /**
     * The dashboard size measured in onWindowFocusChanged. Both bitmaps are scaled to it, so at
     * zoom 1 one bitmap pixel maps to one view pixel.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Replaced by the dashboard size in onWindowFocusChanged. onDraw bounds the pan to
     * (zoomScale - 1) times these values.
     */
    public int panLimitX = 320;
    public int panLimitY = 530;


    /**
     * Confirmation shown on the back key. "Yes" saves currentBitmap exactly as the save button
     * does and opens the gallery screen, while "no" finishes the activity without saving.
     */
    public class SaveImageDialog extends Dialog implements android.view.View.OnClickListener {

        public Button yes, no;
        public EditText editText;

        public SaveImageDialog(Activity a) {
            super(a);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.gfprompt);

            yes = findViewById(R.id.btn_yes);
            no = findViewById(R.id.btn_no);
            editText = findViewById(R.id.edit);
            yes.setOnClickListener(this);
            no.setOnClickListener(this);
            ((TextView) this.findViewById(R.id.txt_dia)).setText("You want to Save ?");
            // The prompt layout's text field is hidden because this dialog asks no file name; the
            // name comes from imageFromPath and fileNamePrefix.
            editText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_yes:
                    // Hides the soft keyboard, if a focused view has it open, before leaving the
                    // screen.
                    View g = getCurrentFocus();
                    if (g != null) {
                        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(g.getWindowToken(), 0);
                    }
                    try {
                        Bitmap b = currentBitmap;

                        FileOutputStream out = null;
                        // The same folder as the save button, where the level grid looks.
                        File sampleDir = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                                ? StorageFolders.getCardMakerFolder() : StorageFolders.getCardsFolder(ClrngMain.this);

                        // With imageFromPath "yes" the source file itself is overwritten.
                        // Otherwise the file is fileNamePrefix + ".jpg" inside sampleDir.
                        String fname;
                        File file;
                        if (imageFromPath.equals("yes")) {
                            fname = imagePath;
                            file = new File(imagePath);
                        } else {
                            fname = fileNamePrefix + ".jpg";
                            file = new File(sampleDir, fname);
                        }
                        Log.d("image", "" + fname);
                        out = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG setting. Any alpha in currentBitmap is
                        // dropped by the JPEG format.
                        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        // A failed flush or close is only logged, and the media-store insert and
                        // the gallery screen still follow.
                        try {
                            out.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Registers the file with the media store under its file name, then opens
                        // it in GaleryListImageshow through the "patharr" extra.
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
                        Intent i = new Intent(ClrngMain.this, GaleryListImageshow.class);
                        i.putExtra("patharr", new String[]{"" + file.toString()});
                        startActivity(i);
                    } catch (final FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(ClrngMain.this, "The picture could not be saved", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The activity finishes once the picture is saved. Only FileNotFoundException
                    // is caught.
                    finish();
                    dismiss();
                    break;

                case R.id.btn_no:
                    finish();
                    dismiss();
                    break;

                default:
                    break;
            }

        }

    }

    /**
     * The back key only opens SaveImageDialog; leaving happens through its buttons.
     * super.onKeyDown is not called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SaveImageDialog cdd = new SaveImageDialog(ClrngMain.this);
            cdd.show();

        }

        return false;
    }


    /**
     * The zoomable drawing surface. It owns the brush whose colour fills use, the pan state kept
     * across gestures, and the undo cursor into the activity's undoBitmaps.
     */
    public final class CanvasView extends View {
        /**
         * Its colour is the flood-fill colour read on each release; onDraw also passes it as the
         * paint for drawing currentBitmap.
         */
        public Paint brush;

        /**
         * The last release point in bitmap coordinates, passed to FloodFillThread as the fill
         * seed.
         */
        public final Point seedPoint = new Point();

        /**
         * Number of undoBitmaps entries in effect. It is 1 after construction, when only the
         * original copy is held, and undo never steps below that.
         */
        public int undoIndex = 0;
        public int redoIndex = 0;

        /**
         * Finger position at ACTION_DOWN minus the committed anchor, so translate = finger -
         * origin gives anchor plus finger travel. For example, anchor -50 and a down at 200 give
         * an origin of 250, and moving to 180 yields translateX -70.
         */
        public float dragOriginX = 0;
        public float dragOriginY = 0;

        public float translateX = 0;
        public float translateY = 0;

        /**
         * Hold the pan while FloodFillThread takes its unzoomed snapshot.
         */
        public float savedTranslateX = 0;
        public float savedTranslateY = 0;

        /**
         * The pan offset committed at the last ACTION_POINTER_UP or ACTION_UP; each new drag
         * starts from it.
         */
        public float anchorX = 0;
        public float anchorY = 0;

        /**
         * Set by any ACTION_MOVE that leaves the down point and cleared on release. Together with
         * zoomScale it decides whether the release fills or only ends a pan.
         */
        public Boolean hasMoved = false;

        /**
         * Traces the touch points, with moveTo on down and lineTo on move; clears resets it.
         */
        public Path strokePath;

        public ProgressDialog progressDialog;
        /**
         * The canvas clip bounds captured in onDraw. onTouchEvent adds its left and top when
         * mapping touches to bitmap coordinates.
         */
        public Rect clipRect;


        /**
         * Stores a snapshot at the cursor. At the end of the list it appends; after an undo it
         * overwrites the slot at the cursor and removes every later entry, so stepping forward is
         * no longer possible. For example, size 4 and undoIndex 2 set entry 2, move the cursor to
         * 3 and remove entry 3, leaving size 3.
         */
        public void pushUndo(Bitmap bitmap) {

            if (this.undoIndex == undoBitmaps.size()) {
                undoBitmaps.add(bitmap);

                this.undoIndex++;
            } else {
                undoBitmaps.set(this.undoIndex, bitmap);
                int i = this.undoIndex + 1;
                this.undoIndex = i;
                int size = undoBitmaps.size();
                for (; i < size; i++) {
                    undoBitmaps.remove(this.undoIndex);
                }
            }
        }

        /**
         * The same cursor logic as pushUndo, applied to redoBitmaps and redoIndex.
         */
        public void pushRedo(Bitmap bitmap) {
            if (this.redoIndex == redoBitmaps.size()) {
                redoBitmaps.add(bitmap);

                this.redoIndex++;
            } else {
                redoBitmaps.set(this.redoIndex, bitmap);
                int i = this.redoIndex + 1;
                this.redoIndex = i;
                int size = redoBitmaps.size();
                for (; i < size; i++) {
                    redoBitmaps.remove(this.redoIndex);
                }
            }
        }

        /**
         * When more than one entry is in effect, steps the cursor back and loads a mutable copy of
         * the entry before it. For example, undoIndex 3 becomes 2 and entry 1 is shown; copying
         * keeps later fills from drawing into the stored history.
         */
        public boolean undo() {
            if (this.undoIndex > 1) {
                this.undoIndex--;

                currentBitmap = undoBitmaps.get(this.undoIndex - 1).copy(Bitmap.Config.ARGB_8888, true);
                invalidate();
                return true;
            }

            // At the base state, currentBitmap is instead rebuilt as a fresh ARGB_8888 copy of
            // originalBitmap, undoIndex is left unchanged and false is returned. An exception,
            // such as originalBitmap still being null, leaves currentBitmap as it was.
            Bitmap originalCopy = null;
            try {
                originalCopy = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas newCanvas = new Canvas(originalCopy);
                newCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, new Paint(Paint.ANTI_ALIAS_FLAG));
                currentBitmap = originalCopy;
            } catch (Exception e2) {

            }
            invalidate();
            return false;
        }

        /**
         * Takes a palette tag. A tag starting with "#" is parsed as a colour and becomes the plain
         * brush colour with shaderActive off. Any other tag is looked up as a drawable name and
         * tiled, mirrored, into fillPaint as a pattern with shaderActive on, and the brush then
         * keeps the random hue set just above as the base fill colour.
         */
        public void setColor(String hexColor) {

            ClrngMain.this.shadeMode = 0;

            this.brush.setColor(randomColor());
            this.brush.setShader(null);

            if (hexColor.startsWith("#")) {
                selectedColor = Color.parseColor(hexColor);
                brush.setColor(selectedColor);
                brush.setShader(null);
                shaderActive = false;
            } else {

                int id = getResources().getIdentifier(hexColor, "drawable", getPackageName());

                Bitmap b = BitmapFactory.decodeResource(getResources(), id);
                Shader shader = new BitmapShader(b, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

                fillPaint.setColor(Color.WHITE);

                fillPaint.setShader(shader);
                shaderActive = true;
            }

        }

        /**
         * Turns on gradient mode: the brush gets a random hue for the base fill, and fillPaint's
         * shader is rebuilt for the current gradientType around shaderCenterX/Y. A gradientType
         * outside 1 to 4 leaves fillPaint and shaderActive unchanged. FloodFillThread calls this
         * before each overlay while shadeMode is 1.
         */
        public void setShadeColor(String c) {

            ClrngMain.this.shadeMode = 1;

            try {
                this.brush.setColor(randomColor());
                this.brush.setShader(null);
            } catch (Exception e) {

            }

            // Type 1 spreads five fresh random hues over radius 150 and mirrors beyond it, so
            // every fill in this mode gets new colours.
            if (gradientType == 1) {

                fillPaint.setShader(null);

                Shader shader = new RadialGradient(shaderCenterX, shaderCenterY, 150,
                        new int[]{randomColor(), randomColor(), randomColor(), randomColor(), randomColor()},
                        null, Shader.TileMode.MIRROR);

                fillPaint.setColor(Color.WHITE);
                fillPaint.setShader(shader);
                shaderActive = true;
            } else if (gradientType == 2) {

                shaderActive = true;
                fillPaint.setShader(null);
                fillPaint.setAntiAlias(true);

                fillPaint.setShader(new SweepGradient(shaderCenterX, shaderCenterY, startColor, endColor));
            } else if (gradientType == 3) {

                shaderActive = true;
                fillPaint.setShader(null);
                fillPaint.setAntiAlias(true);

                // For example, a 720 by 1080 view gives a centre of (360, 540) and an offset of
                // 720 / 4 = 180, so the gradient runs from (360, 540) to (540, 720) and mirrors
                // beyond that.
                float cx1 = this.getWidth();
                float cy1 = this.getHeight();
                float cx2 = cx1 / 2;
                float cy2 = cy1 / 2;

                // gradient runs from the centre over a quarter of the shorter side
                float offset;
                if ((cx1 > cy1)) {
                    offset = cy1 / 4;
                } else {
                    offset = cx1 / 4;
                }

                fillPaint.setShader(new LinearGradient(cx2, cy2, cx2 + offset, cy2 + offset, startColor, endColor, Shader.TileMode.MIRROR));

            } else if (gradientType == 4) {

                shaderActive = true;
                fillPaint.setShader(null);
                fillPaint.setAntiAlias(true);

                fillPaint.setShader(new RadialGradient(shaderCenterX, shaderCenterY, 150, startColor, endColor, Shader.TileMode.MIRROR));
            }
        }

        public void setPaintColor(int color) {
            this.brush.setColor(color);
        }

        public int getCurrentPaintColor() {
            return this.brush.getColor();
        }

        /**
         * Renders the view through its drawing cache and copies the result, so the cache can be
         * switched off again. The copy reflects the current zoom and pan, which is why
         * FloodFillThread resets both before calling this.
         */
        public Bitmap getBitmap() {
                this.setDrawingCacheEnabled(true);

                this.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(this.getDrawingCache());
                this.setDrawingCacheEnabled(false);
                return bitmap;
        }

        /**
         * Must run after both bitmaps are scaled, since it snapshots originalBitmap. The brush
         * starts as a red, 5-pixel round stroke, and the scale detector is stored in the
         * activity's scaleDetector field.
         */
        public CanvasView(Context context) {
            super(context);
            fillPaint = new Paint(Paint.DITHER_FLAG);

            this.brush = new Paint();
            this.brush.setAntiAlias(true);

            progressDialog = new ProgressDialog(context);
            this.brush.setStyle(Paint.Style.STROKE);
            this.brush.setStrokeJoin(Paint.Join.ROUND);
            this.brush.setStrokeWidth(5f);
            this.brush.setColor(Color.RED);

            this.strokePath = new Path();

            this.clipRect = new Rect();

            scaleDetector = new ScaleGestureDetector(getContext(), new ZoomGestureListener());

                // Pushes an anti-aliased copy of originalBitmap as undo entry 0. This makes
                // undoIndex 1, the base state that undo falls back from.
                try {

                    Bitmap originalCopy = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas newCanvas = new Canvas(originalCopy);

                    Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    newCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, newPaint);
                    pushUndo(originalCopy);

                } catch (Exception e) {
                }

                // Pushes a new, blank bitmap of the original's size onto redoBitmaps.
                try {

                    Bitmap originalCopy = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas newCanvas = new Canvas(originalCopy);

                    Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    pushRedo(originalCopy);

                } catch (Exception e) {
                }
        }

        public class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                // Multiplies in the pinch factor and clamps it. For example, zoom 4.5 times factor
                // 1.2 gives 5.4, which is clamped to 5; a pinch-in below 1 is clamped back to 1.
                zoomScale *= detector.getScaleFactor();
                zoomScale = Math.max(1.0f, Math.min(zoomScale, 5.0f));
                return true;
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Records the clip bounds for onTouchEvent's coordinate mapping.
            canvas.getClipBounds(this.clipRect);

            // After scaling, translateX and translateY are clamped to the range (1 - zoom) *
            // panLimit up to 0. For example, zoom 2 with panLimitX 720 allows -720 to 0; at zoom 1
            // the range is just 0, so no pan is possible.
            canvas.scale(zoomScale, zoomScale);

            // keep the pan offset within the zoomed image
            if (translateX * -1 < 0) {
                translateX = 0;
            } else if (translateX * -1 > (zoomScale - 1) * panLimitX) {

                translateX = (1 - zoomScale) * panLimitX;

            }

            if (translateY * -1 < 0) {
                translateY = 0;
            } else if (translateY * -1 > (zoomScale - 1) * panLimitY) {
                translateY = (1 - zoomScale) * panLimitY;
            }
            // The canvas is already scaled, so dividing by zoom makes the on-screen shift exactly
            // translateX and translateY pixels.
            canvas.translate(translateX / zoomScale, translateY / zoomScale);

            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeWidth(5f);
            p.setColor(Color.BLACK);


            // currentBitmap is drawn at the origin; scale and translate place it. There is no null
            // check, so the view is created only after the bitmaps exist.
            canvas.drawBitmap(currentBitmap, 0.0f, 0.0f, this.brush);

            canvas.save();
            canvas.restore();
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Inverts onDraw's transform: screen = zoom * bitmap + translate, so bitmap = (screen
            // - translate) / zoom. For example, zoom 2, translateX -200 and a touch at x 300 map
            // to bitmap x 250; the clip offset is added as well.
            float eventX = ((event.getX() / zoomScale) + (clipRect.left * zoomScale)) - (this.translateX / zoomScale);
            float eventY = ((event.getY() / zoomScale) + (clipRect.top * zoomScale)) - (this.translateY / zoomScale);
            int action = event.getAction() & MotionEvent.ACTION_MASK;


            if (action == MotionEvent.ACTION_DOWN) {
                // MODE_NONE is always 0, so this sets 1. The ternaries below likewise set 2 when
                // a second finger goes down, 1 when it lifts, and 0 on release.
                touchMode = MODE_NONE == 0 ? 1 : 0;
                // The origin is stored relative to the anchor so that a drag resumes from the pan
                // the last gesture left.
                this.dragOriginX = event.getX() - this.anchorX;
                this.dragOriginY = event.getY() - this.anchorY;

                this.strokePath.moveTo(eventX, eventY);
            } else if (action == MotionEvent.ACTION_MOVE) {
                this.strokePath.lineTo(eventX, eventY);

                double moveDist = 0;

                // Panning follows every move, even at zoom 1, where onDraw clamps it back to 0.
                this.translateX = event.getX() - this.dragOriginX;
                this.translateY = event.getY() - this.dragOriginY;

                // moveDist is 0, so any movement at all away from the down point counts as moved.
                if (Math.sqrt(Math.pow(event.getX() - (this.dragOriginX + this.anchorX), 2.0d) + Math.pow(event.getY() - (this.dragOriginY + this.anchorY), 2.0d)) > moveDist) {
                    this.hasMoved = true;
                }

            } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                touchMode = MODE_NONE == 0 ? 2 : 0;
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                touchMode = MODE_NONE == 0 ? 1 : 0;
                // Commits the pan when the second finger lifts, so the remaining finger continues
                // from it.
                this.anchorX = this.translateX;
                this.anchorY = this.translateY;
            } else if (action == MotionEvent.ACTION_UP) {

                // A release fills when nothing moved or the zoom is 1; a drag at zoom 1 still
                // fills where it ends. A pan while zoomed keeps touchMode non-zero, so that
                // release only commits the pan.
                if (!this.hasMoved || zoomScale == 1) {
                    touchMode = MODE_NONE == 0 ? 0 : 1;
                }

                this.hasMoved = false;


                if (touchMode == MODE_NONE) {
                    // Recomputed because translateX and translateY may have changed during the
                    // drag.
                    eventX = ((event.getX() / zoomScale) + (clipRect.left * zoomScale)) - (this.translateX / zoomScale);
                    eventY = ((event.getY() / zoomScale) + (clipRect.top * zoomScale)) - (this.translateY / zoomScale);

                    this.seedPoint.x = (int) eventX;
                    this.seedPoint.y = (int) eventY;

                    try {
                        // The seed colour comes from originalBitmap. A release outside the bitmap
                        // makes getPixel throw, and the catch below turns it into no fill.
                        int seedColour = originalBitmap.getPixel(seedPoint.x, seedPoint.y);

                        final int paintColor = this.brush.getColor();

                        // run() is called directly, so the fill and the snapshot complete on this
                        // touch-handling thread before onTouchEvent returns. The empty Thread only
                        // serves as the Runnable run when the fill is done.
                        new FloodFillThread(this.progressDialog, new Thread(), ClrngMain.this.originalBitmap, this.seedPoint, seedColour, paintColor).run();
                    } catch (Exception e) {

                    }


                }

                this.anchorX = this.translateX;
                this.anchorY = this.translateY;
            }

            // Every event also goes to the scale detector, whose listener updates zoomScale during
            // pinches.
            scaleDetector.onTouchEvent(event);

            if (touchMode == 1 && zoomScale != 1 && this.hasMoved || touchMode == 2) {
                invalidate();
            }

            invalidate(); // always invalidate here

            return true;

        }
    }

    /**
     * Carries one fill's inputs: the bitmap to scan, the seed point, the seed colour and the fill
     * colour. Its constructor moves the gradient centre to the seed when a shader is active.
     */
    public class FloodFillThread extends Thread {
        public Bitmap bitmap;
        public Point point;
        public int fillColourCompare;
        public int fillColour;
        public ProgressDialog progressDialog;
        public Runnable onFinished;

        public FloodFillThread(ProgressDialog progressDialog, Runnable onFinished, Bitmap bitmap, Point point, int fillColourCompare, int fillColour) {
            this.bitmap = bitmap;
            this.point = point;
            this.fillColourCompare = fillColourCompare;
            this.fillColour = fillColour;
            this.progressDialog = progressDialog;
            this.onFinished = onFinished;

            if (shaderActive) {
                shaderCenterX = point.x;
                shaderCenterY = point.y;
            }

        }

        /**
         * Scans the region, paints it onto currentBitmap, optionally adds the shader overlay,
         * records an undo snapshot, and signals doneHandler.
         */
        public void run() {

            FloodFiller ff = new FloodFiller(this.bitmap, this.fillColourCompare, this.fillColour);
            // A pixel joins the region when each of its R, G, B and A values lies within 100 of
            // the seed's. For example, a seed red of 200 accepts red from 100 to 255.
            ff.tolerance = new int[]{100, 100, 100, 100};

            // scanline flood fill starting at the touched point
            int x = point.x;
            int y = point.y;
            // The visited flags and span queue are fresh for every fill, so nothing carries over
            // between taps.
            ff.visited = new boolean[ff.pixels.length];
            ff.queue = new LinkedList<FloodFiller.FillSpan>();
            // A new FloodFiller starts with seedColor[0] at 0, so the seed's RGB is read here from
            // the pixel copy. The alpha was set in the constructor from the colour read off
            // originalBitmap.
            if (ff.seedColor[0] == 0) {
                int p = ff.pixels[(ff.width * y) + x];
                ff.seedColor[0] = (p >> 16) & 0xFF;
                ff.seedColor[1] = (p >> 8) & 0xFF;
                ff.seedColor[2] = p & 0xFF;
            }
            // The seed pixel is painted without a match test, so each fill changes at least the
            // tapped pixel.
            ff.fillSpan(x, y);

            // Breadth-first over row spans: for each column of a dequeued span, an unvisited
            // matching pixel in row - 1 or row + 1 starts a new span. fillSpan marks what it
            // paints as visited, so the rest of that run is skipped. Row bounds keep the scan
            // inside the bitmap.
            while (ff.queue.size() > 0) {

                FloodFiller.FillSpan s = ff.queue.remove();
                int offsetTop = (ff.width * (s.row + 1)) + s.left;
                int offsetBottom = (ff.width * (s.row - 1)) + s.left;
                for (int i = s.left; i <= s.right; i++) {
                    if (s.row > 0 && !ff.visited[offsetBottom] && ff.matchesSeed(offsetBottom)) {
                        ff.fillSpan(i, s.row - 1);
                    }
                    if (s.row < ff.height - 1 && !ff.visited[offsetTop] && ff.matchesSeed(offsetTop)) {
                        ff.fillSpan(i, s.row + 1);
                    }
                    offsetBottom++;
                    offsetTop++;
                }
            }

            try {


                // filledPixels is zero except in the region, so b is transparent elsewhere and
                // drawing it paints only the filled area over currentBitmap.
                Bitmap b = Bitmap.createBitmap(ff.bitmap.getWidth(), ff.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                b.setPixels(ff.filledPixels, 0, ff.width, 1, 1, ff.width - 1, ff.height - 1);
                Canvas newCanvas = new Canvas(currentBitmap);
                Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                newCanvas.drawBitmap(currentBitmap, 0.0f, 0.0f, newPaint);

                newCanvas.drawBitmap(b, 0, 0, newPaint);

            } catch (Exception e) {

            }

            // The shader overlay: rebuild the gradient around the new centre when in gradient
            // mode, fill a full-size bitmap with fillPaint, then keep it only where the fill mask
            // is opaque.
            try {
                if (shaderActive) {
                    try {
                        if (shadeMode == 1) {
                            canvasView.setShadeColor("sf");
                        }
                    } catch (Exception e) {

                    }
                    // A second region mask, used below as the DST_IN source.
                    Bitmap b = Bitmap.createBitmap(ff.bitmap.getWidth(), ff.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    b.setPixels(ff.filledPixels, 0, ff.width, 1, 1, ff.width - 1, ff.height - 1);

                    Bitmap bColor = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
                    Bitmap bColorS = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas cColor = new Canvas(bColor);

                    Path path = new Path();
                    path.moveTo(ff.width * 0.27f, 0);
                    path.lineTo(ff.width * 0.73f, 0);
                    path.lineTo(ff.width * 0.92f, ff.height);
                    path.lineTo(ff.width * 0.08f, ff.height);
                    path.lineTo(ff.width * 0.27f, 0);
                    // With a shader set, the shader supplies the colours; this colour's 255 alpha
                    // keeps the overlay opaque.
                    fillPaint.setColor(Color.rgb(128, 0, 0));

                    cColor.drawPath(path, fillPaint);
                    cColor.drawCircle(200, 200, 200, fillPaint);

                    // The rectangle covers the whole bitmap, so bColor ends up as the shader over
                    // the full area, and the path and circle above are drawn over.
                    cColor.drawRect(0, 0, ff.width, ff.height, fillPaint);

                    Canvas cColorS = new Canvas(bColor);
                    Paint pColorS = new Paint(Paint.ANTI_ALIAS_FLAG);

                    // DST_IN keeps the destination only where the source is opaque, so drawing b
                    // with this paint trims bColor down to the filled region.
                    pColorS.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    cColorS.drawBitmap(bColorS, 0f, 0f, null); //shaded
                    cColorS.drawBitmap(b, 0f, 0f, pColorS); //fill

                    pColorS.setXfermode(null);

                    // Both branches draw bColor over currentBitmap; maskBitmap is only set on the
                    // first overlay.
                    if (maskBitmap != null) {

                        Canvas newCanvas = new Canvas(currentBitmap);
                        Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                        newCanvas.drawBitmap(currentBitmap, 0.0f, 0.0f, newPaint);
                        newCanvas.drawBitmap(bColor, 0, 0, newPaint);
                    } else {
                        maskBitmap = bColor;

                        Canvas newCanvas = new Canvas(currentBitmap);
                        Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                        newCanvas.drawBitmap(currentBitmap, 0.0f, 0.0f, newPaint);
                        newCanvas.drawBitmap(bColor, 0, 0, newPaint);
                    }


                    // b and bColorS are released at once. bColor is kept because maskBitmap may
                    // refer to it.
                    b.recycle();

                    bColorS.recycle();

                }
            } catch (Exception e) {

            }

            // buildDrawingCache draws the view synchronously with the current fields, so zoom is
            // set to 1 and pan to 0 just for the snapshot. This makes the undo entry the whole
            // image at bitmap scale; the view state is restored afterwards.
            try {

                canvasView.invalidate();

                savedZoomScale = zoomScale;
                canvasView.savedTranslateX = canvasView.translateX;
                canvasView.savedTranslateY = canvasView.translateY;

                ClrngMain.this.zoomScale = 1;
                canvasView.translateX = 0f;
                canvasView.translateY = 0f;

                canvasView.pushUndo(canvasView.getBitmap());

                ClrngMain.this.zoomScale = savedZoomScale;
                canvasView.translateX = canvasView.savedTranslateX;
                canvasView.translateY = canvasView.savedTranslateY;
                canvasView.invalidate();

            } catch (Exception e) {

            }
            // The handler dismisses the progress dialog and runs onFinished on the thread whose
            // looper it was built with.
            this.doneHandler.sendEmptyMessage(0);

        }


        /**
         * Built with the no-argument Handler constructor, which binds to the looper of the
         * constructing thread, here the one running onTouchEvent.
         */
        public FillDoneHandler doneHandler = new FillDoneHandler();

        public class FillDoneHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                progressDialog.dismiss();

                onFinished.run();
            }
        }
    }

    /**
     * Working state for one fill: a row-major copy of the pixels, the output array that stays zero
     * outside the region, visited flags, a queue of spans, and the per-channel seed colour and
     * tolerance in R, G, B, A order.
     */
    public class FloodFiller {
        public Bitmap bitmap = null;
        public int width = 0;
        public int height = 0;
        public int[] pixels = null;
        public int[] filledPixels = null;
        public int fillColor = 0;
        public int[] tolerance = new int[]{0, 0, 0, 0};
        public int[] seedColor = new int[]{0, 0, 0, 0};
        public boolean[] visited;
        public LinkedList<FillSpan> queue;

        public FloodFiller(Bitmap image, int seedColour, int colorToFill) {
            this.width = image.getWidth();
            this.height = image.getHeight();
            this.bitmap = image;
            this.pixels = new int[(this.width * this.height)];
            // Pixel (x, y) lives at index y * width + x in both pixel arrays.
            this.bitmap.getPixels(this.pixels, 0, this.width, 1, 1, this.width - 1, this.height - 1);
            // Starts all zero, that is fully transparent; fillSpan writes fillColor into each
            // painted index.
            this.filledPixels = new int[(this.width * this.height)];
            this.fillColor = colorToFill;
            // Only the alpha is set here; run fills in the RGB from the pixel at the seed.
            this.seedColor[3] = Color.alpha(seedColour);
        }

        /**
         * An inclusive range test on all four channels. For example, with seed (200, 50, 50, 255)
         * and tolerance 100, the pixel (255, 120, 0, 255) matches, while a red of 90 fails.
         */
        public boolean matchesSeed(int offset) {
            int r = (this.pixels[offset] >>> 16) & 0xFF;
            int g = (this.pixels[offset] >>> 8) & 0xFF;
            int b = this.pixels[offset] & 0xFF;
            int a = Color.alpha(this.pixels[offset]);

            return r >= this.seedColor[0] - this.tolerance[0] && r <= this.seedColor[0] + this.tolerance[0] && g >= this.seedColor[1] - this.tolerance[1] && g <= this.seedColor[1] + this.tolerance[1] && b >= this.seedColor[2] - this.tolerance[2] && b <= this.seedColor[2] + this.tolerance[2] && a >= this.seedColor[3] - this.tolerance[3] && a <= this.seedColor[3] + this.tolerance[3];
        }

        // fills the matching run of row y through x and queues it
        public void fillSpan(int x, int y) {
            // Walks left painting from x, undoes the overshoot with left++, then walks right from
            // x again, painting x twice. For example, if columns 3 to 7 match and x is 5, the span
            // queued is 3 to 7. The bound tests run first, so no index outside the row is read.
            int offset = (this.width * y) + x;
            int left = x;
            do {
                this.pixels[offset] = this.fillColor;
                this.filledPixels[offset] = this.fillColor;
                this.visited[offset] = true;
                left--;
                offset--;
            } while (left >= 0 && !this.visited[offset] && matchesSeed(offset));
            left++;
            offset = (this.width * y) + x;
            do {
                this.pixels[offset] = this.fillColor;
                this.filledPixels[offset] = this.fillColor;
                this.visited[offset] = true;
                x++;
                offset++;
            } while (x < this.width && !this.visited[offset] && matchesSeed(offset));
            x--;
            FillSpan f = new FillSpan(left, x, y);
            this.queue.offer(f);
        }

        /**
         * One painted run: columns left through right, inclusive, in one row, queued so its
         * neighbouring rows get scanned.
         */
        public class FillSpan {
            public int left;
            public int right;
            public int row;

            public FillSpan(int left, int right, int row) {
                this.left = left;
                this.right = right;
                this.row = row;
            }
        }
    }

    public void setlock(View v) {
    }

    /**
     * Loads the picture from imagePath when one was passed, and then builds the CanvasView on the
     * UI thread.
     */
    public class LoadImageTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... params) {

            try {

                // Decoded twice so that painting currentBitmap never touches originalBitmap. A
                // null imagePath throws, which is caught, and the bundled bitmaps from onCreate
                // stay.
                if (imagePath.length() > 3) {
                    currentBitmap = BitmapFactory.decodeFile(imagePath);
                    originalBitmap = BitmapFactory.decodeFile(imagePath);
                    imageFromPath = "yes";
                    fileNamePrefix = imagePath;
                }

            } catch (Exception e) {
            }

            return null;
        }

        @Override
        public void onPostExecute(String unused) {
            try {

                // Scaling to the dashboard comes before new CanvasView, because the constructor
                // snapshots originalBitmap. A null bitmap or a zero size throws, and the catch
                // shows the toast and finishes.
                currentBitmap = Bitmap.createScaledBitmap(currentBitmap, viewWidth, viewHeight, true);
                originalBitmap = Bitmap.createScaledBitmap(originalBitmap, viewWidth, viewHeight, true);

                canvasView = new CanvasView(ClrngMain.this);
                dashBoard.addView(canvasView);

                canvasView.invalidate();

                canvasView.setPaintColor(Color.RED);

                shaderActive = false;

                // A new CanvasView holds only the original (undoIndex 1), so this sets
                // currentBitmap to a fresh copy of originalBitmap.
                canvasView.undo();

            } catch (Exception e) {
                // Any failure while scaling or creating the view closes the screen with a message.
                Toast.makeText(ClrngMain.this, "The picture could not be opened", Toast.LENGTH_SHORT).show();
                finish();
            }

        }

        @Override
        public void onProgressUpdate(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
        }

    }

    public Button saveButton;
    public Button redoButton;
    public Button undoButton;
    public Button colorsButton;

    /**
     * Replaced by the colour parsed in setColor from "#" tags.
     */
    public int selectedColor = -10092544;

    public Button startColorButton;
    public Button endColorButton;

    /**
     * Goes full-screen, adds a banner ad, and hooks the six palette images to pixelPickListener
     * and the four buttons to save, redo, undo and the colour picker. It then decodes the picture
     * chosen by the extras; LoadImageTask finishes the setup later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.clrngactivity_main);

        findViewById(R.id.dashBoard);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListenerAdapter());

        LinearLayout ll = findViewById(R.id.rootViewGroup);
        ll.addView(adView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));


        adView.loadAd(new AdRequest.Builder().build());


        ImageView imv = findViewById(R.id.myImage);
        ImageView attachedImageView1 = findViewById(R.id.imageView);
        attachedImageView1.setOnTouchListener(this.pixelPickListener);
        attachedImageView1 = findViewById(R.id.imageView2);
        attachedImageView1.setOnTouchListener(this.pixelPickListener);
        attachedImageView1 = findViewById(R.id.imageView3);
        attachedImageView1.setOnTouchListener(this.pixelPickListener);

        attachedImageView1 = findViewById(R.id.imageView13);
        attachedImageView1.setOnTouchListener(this.pixelPickListener);
        attachedImageView1 = findViewById(R.id.imageView14);
        attachedImageView1.setOnTouchListener(this.pixelPickListener);
        attachedImageView1 = findViewById(R.id.imageView15);
        attachedImageView1.setOnTouchListener(this.pixelPickListener);

        // The preset swatches handed to ColorPickerDialog.
        colorPalette.add(Color.BLUE);
        colorPalette.add(Color.CYAN);
        colorPalette.add(Color.argb(255, 222, 100, 18));
        colorPalette.add(Color.argb(128, 222, 100, 18));
        colorPalette.add(Color.argb(10, 128, 128, 128));


        saveButton = this.findViewById(R.id.b_red);
        redoButton = this.findViewById(R.id.b_blue);
        undoButton = this.findViewById(R.id.b_green);
        colorsButton = this.findViewById(R.id.b_orange);

        // Saves currentBitmap exactly as SaveImageDialog's "yes" does and then finishes. If the
        // file cannot be opened, it shows a toast and stays on the screen.
        saveButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                View g = getCurrentFocus();
                if (g != null) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(g.getWindowToken(), 0);
                }
                try {
                    Bitmap b = currentBitmap;

                    String name = String.valueOf(Calendar.getInstance().getTimeInMillis());
                    String appname = getString(R.string.app_filename);

                    FileOutputStream out = null;
                    File sampleDir;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        sampleDir = StorageFolders.getCardMakerFolder();
                    } else {
                        sampleDir = StorageFolders.getCardsFolder(ClrngMain.this);
                    }

                    String fname;
                    File file;
                    if (imageFromPath.equals("yes")) {
                        fname = imagePath;
                        file = new File(imagePath);

                    } else {
                        fname = fileNamePrefix + ".jpg";
                        file = new File(sampleDir, fname);
                    }
                    Log.d("image", "" + fname);
                    out = new FileOutputStream(file);
                    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
                    Intent i = new Intent(ClrngMain.this, GaleryListImageshow.class);
                    i.putExtra("patharr", new String[]{"" + file.toString()});
                    startActivity(i);
                } catch (final FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(ClrngMain.this, "The picture could not be saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                finish();

            }
        });

        // Steps forward only into entries that a later pushUndo has not yet dropped. For example,
        // size 4 and undoIndex 2 become 3 and show a copy of entry 2.
        redoButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if (canvasView.undoIndex < undoBitmaps.size()) {
                    canvasView.undoIndex++;
                    currentBitmap = undoBitmaps.get(canvasView.undoIndex - 1).copy(Bitmap.Config.ARGB_8888, true);
                    canvasView.invalidate();
                }
            }
        });

        undoButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                canvasView.undo();
            }
        });

        // A picked colour becomes the plain brush colour, and shaderActive goes off so the next
        // fill has no overlay.
        final ColorPickerDialog dialog = new ColorPickerDialog(this, this.accentColor, new ColorPickerCallback() {
            public void onColorPicked(int color) {
                canvasView.setPaintColor(color);
                shaderActive = false;
            }
        }, colorPalette);

        colorsButton.setOnClickListener(new DialogShowListener(dialog.pickerDialog));

        dashBoard = findViewById(R.id.dashBoard);

        imv = findViewById(R.id.myImage);

        // "stateId" selects the bundled picture and names the saved file. A "state" path longer
        // than three characters sets pcode 1222, so no drawable is decoded here and LoadImageTask
        // reads the file. With no extras, both lookups throw and pcode stays 1.
        Bundle extras = getIntent().getExtras();

        int pcode = 1;

        try {
            pcode = extras.getInt("stateId");

            fileNamePrefix = "ga" + pcode;
        } catch (Exception e) {
        }

        try {
            imagePath = extras.getString("state");
            if (imagePath.length() > 3) {
                pcode = 1222;
            }
        } catch (Exception e) {
        }

        // Each pcode from 1 to 12 decodes its drawable twice and takes mutable ARGB_8888 copies,
        // since fills draw on currentBitmap through a Canvas. Any other value leaves both bitmaps
        // unset.
        if (pcode == 1) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga1);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga1);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (pcode == 2) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga2);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga2);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }


        if (pcode == 3) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga3);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga3);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (pcode == 4) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga4);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga4);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (pcode == 5) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga5);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga5);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }


        if (pcode == 6) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga6);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga6);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (pcode == 7) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga7);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga7);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }


        if (pcode == 8) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga8);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga8);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (pcode == 9) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga9);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga9);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (pcode == 10) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga10);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga10);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }


        if (pcode == 11) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga11);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga11);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }


        if (pcode == 12) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga12);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga12);
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }


    }

    /**
     * Sizes are only known after layout, so the first focus change, whether gained or lost,
     * measures the dashboard, sets the pan limits and starts loading.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (initialized == 0) {
            RelativeLayout dashBoard = findViewById(R.id.dashBoard);

            viewWidth = dashBoard.getWidth();
            viewHeight = dashBoard.getHeight();

            panLimitX = viewWidth;
            panLimitY = viewHeight;

            new LoadImageTask().execute(" ");

            initialized = 1;
        }

    }

    /**
     * Opens this app's page through the market scheme; if that fails, it opens the same page over
     * https.
     */
    public void ratep(View v) {

        final String appPackageName = this.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            this.startActivity(intent);
        } catch (Exception anfe) {
            Intent intentn = new Intent(Intent.ACTION_VIEW);
            intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            this.startActivity(intentn);
        }
    }

    /**
     * Resets the painting: the current image is stored at the cursor, then the history is rebuilt
     * around a single copy of the original.
     */
    public void clears(View v) {

        Path clearPath = new Path();
        clearPath.moveTo(0.0f, 0.0f);
        clearPath.addRect(0.0f, 0.0f, 1000.0f, 1000.0f, Path.Direction.CCW);
        clearPath.close();
        Paint clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setStyle(Paint.Style.FILL);

        if (canvasView.undoIndex == undoBitmaps.size()) {
            undoBitmaps.add(currentBitmap);
            canvasView.undoIndex++;
        } else {
            undoBitmaps.set(canvasView.undoIndex, currentBitmap);
            int i = canvasView.undoIndex + 1;
            canvasView.undoIndex = i;
            int size = paintList.size();
            for (; i < size; i++) {
                undoBitmaps.remove(canvasView.undoIndex);
            }
        }
        canvasView.invalidate();

        // restart the undo history from the original image
        canvasView.undoIndex = 0;
        Bitmap originalCopy = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(originalCopy);
        Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        newCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, newPaint);
        // Traced: with undoIndex 0, the first push overwrites entry 0 and removes all later
        // entries, leaving size 1 and cursor 1; the second push appends, giving cursor 2; undo
        // then steps back to 1 and loads a fresh copy of entry 0.
        canvasView.pushUndo(originalCopy);
        canvasView.pushUndo(originalCopy);
        canvasView.undo();

        canvasView.strokePath.reset();
        canvasView.invalidate();
    }

    /**
     * Opens the gradient dialog: the brush gets a random hue, and the palette image sets the start
     * or end colour. The sweep, linear and radial buttons switch to gradient mode and type, and
     * ShaderPreviewView shows fillPaint on a circle.
     */
    public void shader(View v) {

        try {
            this.canvasView.brush.setColor(this.randomColor());
            this.canvasView.brush.setShader(null);

        } catch (Exception e) {

        }

        this.fillPaint.setShader(null);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View yourCustomView = inflater.inflate(R.layout.clrngshadoemboseactivity, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialog);
        builder.setView(yourCustomView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        LinearLayout mainAdjustLayout = yourCustomView.findViewById(R.id.ImageView01);
        ImageView imageViewS = yourCustomView.findViewById(R.id.imageViews);

        Button circle = yourCustomView.findViewById(R.id.circle);
        Button antialias = yourCustomView.findViewById(R.id.antialias);
        Button shadow = yourCustomView.findViewById(R.id.shadow);
        Button blur1 = yourCustomView.findViewById(R.id.blur1);
        Button blur2 = yourCustomView.findViewById(R.id.blur2);
        Button blur3 = yourCustomView.findViewById(R.id.blur3);
        // Ids are used as they stand: blur4 is the start-colour button and emboss the end-colour
        // button.
        startColorButton = yourCustomView.findViewById(R.id.blur4);
        endColorButton = yourCustomView.findViewById(R.id.emboss);
        Button sweep = yourCustomView.findViewById(R.id.sweep);
        Button linear = yourCustomView.findViewById(R.id.linear);
        Button radial = yourCustomView.findViewById(R.id.radial);

        imageViewS.setOnTouchListener(this.gradientPickListener);

        endColorButton.setBackgroundColor(endColor);
        startColorButton.setBackgroundColor(startColor);

        // Its constructor resets fillPaint to a sweep gradient and gradientType to 2, so each time
        // the dialog opens it starts on sweep.
        shaderView = new ShaderPreviewView(this);


        mainAdjustLayout.addView(shaderView);


        // These six buttons only close the dialog.
        circle.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        antialias.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        shadow.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        blur1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        blur2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        blur3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // colorTarget decides which colour the next touch on the palette image replaces.
        startColorButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                colorTarget = 0;
                endColorButton.setBackgroundColor(endColor);
                startColorButton.setBackgroundColor(startColor);
            }
        });

        endColorButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                colorTarget = 1;
                endColorButton.setBackgroundColor(endColor);
                startColorButton.setBackgroundColor(startColor);
            }
        });

        sweep.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                shadeMode = 1;
                gradientType = 2;

                endColorButton.setBackgroundColor(endColor);
                startColorButton.setBackgroundColor(startColor);

                shaderActive = true;
                fillPaint.setShader(null);
                fillPaint.setAntiAlias(true);

                // The preview coordinates fit the 120/90 preview circle; at fill time
                // setShadeColor rebuilds the gradient around the tap point.
                fillPaint.setShader(new SweepGradient(120, 90, startColor, endColor));
                shaderView.invalidate();
            }
        });

        linear.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                shadeMode = 1;
                gradientType = 3;

                endColorButton.setBackgroundColor(endColor);
                startColorButton.setBackgroundColor(startColor);

                shaderActive = true;
                fillPaint.setShader(null);
                fillPaint.setAntiAlias(true);

                fillPaint.setShader(new LinearGradient(8, 100, 30, 70, startColor, endColor, Shader.TileMode.MIRROR));
                shaderView.invalidate();
            }
        });

        radial.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                shadeMode = 1;
                gradientType = 4;

                endColorButton.setBackgroundColor(endColor);
                startColorButton.setBackgroundColor(startColor);

                shaderActive = true;
                fillPaint.setShader(null);
                fillPaint.setAntiAlias(true);
                fillPaint.setShader(new RadialGradient(40, 30, 90, startColor, endColor, Shader.TileMode.MIRROR));
                shaderView.invalidate();
            }
        });

        // Turns off dimming behind the dialog and centres it.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.gravity = Gravity.CENTER;

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Looks up the platform's title divider by name; it is made transparent when
                // present.
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = dialog.findViewById(dividerId);
                if (divider != null) {
                    divider.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

    }


    public void paintClicked(View view) {
        //Use the tag property to 'name' the current color value we are putting in the paint button
        String color = view.getTag().toString();
        // A tag starting with "#" is used as a colour; any other tag is used as a drawable name
        // for a pattern fill.
        canvasView.setColor(color);
    }

    /**
     * Selects the random multi-hue radial mode, which setShadeColor builds now and FloodFillThread
     * rebuilds on every fill.
     */
    public void paintGradient(View view) {
        gradientType = 1;
        String color = view.getTag().toString();
        canvasView.setShadeColor(color);
    }


    /**
     * Shows the shared fillPaint on a radius-60 circle at (120, 90), so whatever shader the dialog
     * buttons set is previewed at once.
     */
    public class ShaderPreviewView extends View {

        public ShaderPreviewView(Context context) {
            super(context);
            Paint p1 = new Paint();
            p1.setColor(Color.WHITE);

            fillPaint.setColor(Color.WHITE);
            fillPaint.setShader(null);
            fillPaint.setAntiAlias(true);

            // A sweep centred on the circle's own centre, running from startColor to endColor.
            fillPaint.setShader(new SweepGradient(120, 90, startColor, endColor));
            gradientType = 2;

            invalidate();
        }

        @Override
        public void onDraw(Canvas c) {
            c.drawCircle(120, 90, 60, fillPaint);

        }
    }


    public Random random = new Random();

    public int accentColor = Color.rgb(55, 128, 128);
    public ArrayList<Integer> colorPalette = new ArrayList<>();

    /**
     * Hue from 0 to 360 inclusive at full saturation and value, fully opaque. For example, hue 120
     * gives pure green, and 0 and 360 both give red.
     */
    public int randomColor() {
        float[] hsv = new float[3];
        hsv[0] = (float) (this.random.nextInt(361));
        hsv[1] = 1.0f;
        hsv[2] = 1.0f;
        return Color.HSVToColor(255, hsv);
    }

    /**
     * Copies the touched palette image and makes the pixel under the finger the brush colour,
     * which also turns the shader overlay off. It consumes every event, so a drag keeps
     * re-picking; a touch outside the image throws and leaves the colour unchanged.
     */
    public View.OnTouchListener pixelPickListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            try {
                shaderActive = false;

                v.setDrawingCacheEnabled(true);
                v.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);

                int x = (int) event.getX();
                int y = (int) event.getY();

                int pixel = bitmap.getPixel(x, y);

                canvasView.setPaintColor(bitmap.getPixel(x, y));

                bitmap.recycle();

            } catch (Exception e) {

            }

            return true;
        }
    };


    /**
     * Set by the first shader overlay in FloodFillThread; whether it is null only chooses between
     * two branches that draw the same thing.
     */
    public Bitmap maskBitmap;


    /**
     * Picks startColor or endColor from the gradient palette image, according to colorTarget, and
     * rebuilds the preview shader for the current gradientType. Type 1 or 0 leaves fillPaint's
     * shader as it is.
     */
    public View.OnTouchListener gradientPickListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            v.setDrawingCacheEnabled(true);

            v.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());

            v.setDrawingCacheEnabled(false);

            // A finger past the palette's edge takes the colour at that edge.
            int x = Math.max(0, Math.min((int) event.getX(), bitmap.getWidth() - 1));
            // For example, on a 300-pixel-wide palette a touch at x 320 reads column 299, and one
            // at -5 reads column 0.
            int y = Math.max(0, Math.min((int) event.getY(), bitmap.getHeight() - 1));

            int pixel = bitmap.getPixel(x, y);

            if (colorTarget == 0) {
                startColor = pixel;
            } else {
                endColor = pixel;
            }

            endColorButton.setBackgroundColor(endColor);
            startColorButton.setBackgroundColor(startColor);

            try {
                if (gradientType == 2) {

                    shaderActive = true;
                    fillPaint.setShader(null);
                    fillPaint.setAntiAlias(true);

                    fillPaint.setShader(new SweepGradient(120, 90, startColor, endColor));
                } else if (gradientType == 3) {

                    shaderActive = true;
                    fillPaint.setShader(null);
                    fillPaint.setAntiAlias(true);

                    fillPaint.setShader(new LinearGradient(8, 100, 30, 70, startColor, endColor, Shader.TileMode.MIRROR));
                } else if (gradientType == 4) {

                    shaderActive = true;
                    fillPaint.setShader(null);
                    fillPaint.setAntiAlias(true);

                    fillPaint.setShader(new RadialGradient(40, 30, 90, startColor, endColor, Shader.TileMode.MIRROR));
                }
            } catch (Exception e) {

            }
            // Redraws the preview circle with the updated shader.
            shaderView.invalidate();

            bitmap.recycle();

            return true;
        }
    };

}
