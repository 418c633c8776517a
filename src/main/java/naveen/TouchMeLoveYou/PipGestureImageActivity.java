/*
 * Runs an image-editing screen that loads a base picture from a stored path, the gallery or the
 * camera, then filters it, blurs it, frames it and lets stickers be layered on top. sourceBitmap
 * keeps the unfiltered base. buttonClicked and loadBackground produce a new picture, and
 * showEffectResult scales it to the screen, blurs it by blurRadius, combines it with the overlay
 * frame picked by shapeIndex and shows the outcome in resultImage. With layerMode 11, results go
 * to the gesture view instead. Every handler uses the view fields looked up in onCreate, so
 * onCreate must have run before any of them.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GestureImageView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.StickerUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;

import helper.BrushHelper;
import base.BaseActivity;
import layer.BitmapLayer;

import java.io.File;

/**
 * Many fields are public, and the listener objects built in onCreate receive this activity, so
 * that code can read and change the same state as the handler methods below. Colours picked in the
 * colour dialog come back through onColorPicked.
 */
public class PipGestureImageActivity extends BaseActivity implements View.OnClickListener,
        ColorPickerDialog.ColorPickedListener {

    /**
     * Request code for the picker started by gallery; onActivityResult matches it to load the
     * chosen image. The camera uses 111 and the wallpaper screens use 0, which matches none of the
     * result branches.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    Matrix savedMatrix = new Matrix();
    Matrix matrix = new Matrix();
    PointF mid = new PointF();
    PointF start = new PointF();

    public BrushHelper editHelper;
    /**
     * The sticker canvas: st1 to st32 add layers to it and delete removes the active one. Its
     * enabled flag is turned on only by setwall, set and set1, and turned off by onCreate and by
     * every other panel handler.
     */
    public DraggableImageView dragImageView;
    /**
     * saveLayout, filterScroll and backgroundScroll work as one panel group. back, front, bgs,
     * pip, showEffectResult and loadBackground each leave exactly one of the three visible.
     */
    public LinearLayout saveLayout;
    /**
     * mainScroll, stickerScroll and textLayout form a second group. setwall shows the sticker
     * strip, set and set1 show textLayout, and the other panel handlers show mainScroll.
     */
    public HorizontalScrollView mainScroll, stickerScroll;
    public LinearLayout textLayout;
    public Button facebookButton;

    /**
     * The backdrop behind the frame; showEffectResult and loadBackground set its background
     * drawable from shapeIndex.
     */
    public ImageView backgroundImage;
    /**
     * The frame mask whose drawing cache is combined with the blurred picture. It is made visible
     * only around that capture and hidden again afterwards.
     */
    public ImageView overlayImage;
    /**
     * Shows the composed picture after each run of showEffectResult or loadBackground.
     */
    public ImageView resultImage;
    /**
     * Holds the screen-sized picture whose drawing cache is blurred, and is hidden once
     * composition ends. Request code 10 also puts its decoded image here directly.
     */
    public ImageView colorImage;
    /**
     * Only 0 and 11 are used, set by back and front. At 11, showEffectResult only replaces the
     * gesture view's image and leaves currentBitmap and the frame composition as they were.
     */
    public int layerMode = 0;
    /**
     * Chooses the backdrop and overlay drawable pair. showEffectResult knows 1 to 12 plus 33, the
     * starting value, which gives bg33 with pp3. loadBackground knows only 1 to 12, so there 33
     * falls back to bgg4 with pp4.
     */
    public int shapeIndex = 33;
    /**
     * Starting distance for the passes of blurBitmap. The value 5 gives passes at 5, 2 and 1
     * pixels, and 0 gives none. buttonClicked resets it to 0 for every button except blurs.
     */
    public int blurRadius = 5;
    /**
     * The unfiltered base image. The filters in buttonClicked read from it, so a new effect
     * replaces the previous one instead of stacking on it. It changes only when onCreate or
     * loadSelectedImage loads a new picture, never in loadBackground.
     */
    public Bitmap sourceBitmap = null;

    public HorizontalScrollView filterScroll, backgroundScroll;


    public FrameLayout gestureFrame;
    public FrameLayout pipFrame;

    /**
     * Content URI from the latest gallery or camera result; loadSelectedImage resolves it to a
     * file path.
     */
    public Uri imageUri;

    /**
     * Banner created in code rather than in the layout, and added to the root view group in
     * onCreate.
     */
    public AdView adView;

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pip_activity_gesture);

        try {
            // The screen size in pixels is the target of every later createScaledBitmap. If
            // reading it fails, both values stay 0, and the composition in showEffectResult and
            // loadBackground then uses the unscaled picture.
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
        }

        editHelper = new BrushHelper();

        dragImageView = (DraggableImageView) findViewById(R.id.edit_imageview);

        // The ad view gets its unit id from string resources and a listener object, is appended to
        // rootViewGroup, and only then starts loading.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdListener(new AdListenerAdapter());
        LinearLayout rootView = (LinearLayout) findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootView.addView(adView, params);

        // Start loading the ad.

        adView.loadAd(new AdRequest.Builder().build());

        facebookButton = (Button) findViewById(R.id.facebook);

        // Replaces the field's default folder name with the app_name string before any handler can
        // read it.
        appFolder = getString(R.string.app_name);

        // Gives the sticker canvas the trans480 drawable as its starting image before any layer is
        // added; a failure is only logged.
        Bitmap sampleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.trans480);

        try {
            dragImageView.setImageBitmap(sampleBitmap);
        } catch (Exception e) {
            Log.v("EditActivityHelper", "some error occur");
            e.printStackTrace();
        }
        Log.i("EditActivityHelper", "display ok");

        mainScroll = (HorizontalScrollView) findViewById(R.id.scroll);
        filterScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        backgroundScroll = (HorizontalScrollView) findViewById(R.id.bgsScrollView);
        saveLayout = (LinearLayout) findViewById(R.id.setsave);
        stickerScroll = (HorizontalScrollView) findViewById(R.id.scrollstk);
        textLayout = (LinearLayout) findViewById(R.id.lineartxt);
        textLayout.setVisibility(View.INVISIBLE);

        stickerScroll.setVisibility(View.INVISIBLE);

        gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);

        // The launching intent decides how the screen starts. paramName "camera" opens the camera;
        // any other paramName reuses the stored picture or sends the user to the crop screen. With
        // no extras at all, only the stored picture is tried.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String value = extras.getString("paramName");


            if (value.equals("camera")) {

                // Until the camera answers, the gesture view and both bitmaps hold a placeholder
                // drawable and the backdrop shows bg33. The photo itself arrives in
                // onActivityResult under request code 111.
                GestureImageView gesture = (GestureImageView) findViewById(R.id.iv_gesture);
                gesture.setBackgroundResource(R.drawable.android_robot_2002);
                backgroundImage = (ImageView) findViewById(R.id.imageView1);
                backgroundImage.setBackgroundResource(R.drawable.bg33);

                sourceBitmap = currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.android_robot_2002);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 111);

            } else {
                // The stored path is kept in the private "Score" preferences under the key "path".
                SharedPreferences settings = getSharedPreferences("Score", Context.MODE_PRIVATE);


                String paths = settings.getString("path", "3");
                Bitmap saved = paths.length() <= 3 ? null : BitmapFactory.decodeFile(paths);


                // The default "3" and other values of up to 3 characters count as "no saved
                // image", as does a file that no longer decodes. The user is sent to the crop
                // screen, and this activity closes.
                if (saved == null) {

                    Intent i = new Intent(this, PipCopyOfCropActivity.class);
                    i.putExtra("paramName", "gallery");
                    startActivity(i);
                    finish();

                } else {

                    // The stored picture is stretched to exactly the screen size, whatever its
                    // aspect ratio; for example, a 1000x1000 image on a 1080x1920 screen becomes
                    // 1080x1920.
                    sourceBitmap = currentBitmap = Bitmap.createScaledBitmap(saved,
                            screenWidth, screenHeight, true);
                    GestureImageView gesture = (GestureImageView) findViewById(R.id.iv_gesture);
                    gesture.setImageBitmap(currentBitmap);

                    // Exceptions from the first composition are swallowed, so onCreate still goes
                    // on to wire up the buttons.
                    try {
                        showEffectResult(currentBitmap);
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // The same stored-path lookup as above, but a missing picture does not redirect to the
            // crop screen.
            SharedPreferences settings = getSharedPreferences("Score", Context.MODE_PRIVATE);


            String paths = settings.getString("path", "3");
            Bitmap saved = paths.length() > 3 ? BitmapFactory.decodeFile(paths) : null;


            // Without extras and without a saved path that decodes, nothing is loaded, and
            // sourceBitmap and currentBitmap stay null.
            if (saved != null) {


                sourceBitmap = currentBitmap = Bitmap.createScaledBitmap(saved,
                        screenWidth, screenHeight, true);
                GestureImageView gesture = (GestureImageView) findViewById(R.id.iv_gesture);
                gesture.setImageBitmap(currentBitmap);

                try {
                    showEffectResult(currentBitmap);
                } catch (Exception e) {
                }
            }
        }

        // pipFrame and gestureFrame are both looked up from iv_gesture1, so they refer to the same
        // view. overlayImage and backgroundImage are needed by every later call to
        // showEffectResult and loadBackground.
        pipFrame = (FrameLayout) findViewById(R.id.iv_gesture1);
        overlayImage = (ImageView) findViewById(R.id.imageView111);
        backgroundImage = (ImageView) findViewById(R.id.imageView1);

        // Stickers stay disabled until setwall, set or set1 enables the canvas.
        dragImageView.setEnabled(false);

        ImageButton fm1 = (ImageButton) findViewById(R.id.fm1);
        ImageButton fm2 = (ImageButton) findViewById(R.id.fm2);
        ImageButton fm3 = (ImageButton) findViewById(R.id.fm3);
        ImageButton fm4 = (ImageButton) findViewById(R.id.fm4);
        ImageButton fm5 = (ImageButton) findViewById(R.id.fm5);
        ImageButton fm6 = (ImageButton) findViewById(R.id.fm6);
        ImageButton fm7 = (ImageButton) findViewById(R.id.fm7);
        ImageButton fm8 = (ImageButton) findViewById(R.id.fm8);
        ImageButton fm9 = (ImageButton) findViewById(R.id.fm9);
        ImageButton fm10 = (ImageButton) findViewById(R.id.fm10);
        ImageButton fm11 = (ImageButton) findViewById(R.id.fm11);
        ImageButton fm12 = (ImageButton) findViewById(R.id.fm12);

        // Each of the twelve buttons gets its own listener object constructed with this activity.
        fm1.setOnClickListener(new FmButtonListener1(this));
        fm2.setOnClickListener(new PipStage2ClickListener(this));
        fm3.setOnClickListener(new PipStage3ClickListener(this));
        fm4.setOnClickListener(new PipStage4ClickListener(this));
        fm5.setOnClickListener(new FmButtonListener5(this));
        fm6.setOnClickListener(new FmButtonListener6(this));
        fm7.setOnClickListener(new FmButtonListener7(this));
        fm8.setOnClickListener(new Shape8ClickListener(this));
        fm9.setOnClickListener(new PipMerge9ClickListener(this));
        fm10.setOnClickListener(new PipMerge10ClickListener(this));
        fm11.setOnClickListener(new Background11ClickListener(this));
        fm12.setOnClickListener(new Background12ClickListener(this));

        Button button1 = (Button) findViewById(R.id.button1);

        // button1 and the share button also get listener objects that hold this activity.
        button1.setOnClickListener(new SaveButtonListener(this));

        facebookButton.setOnClickListener(new FacebookButtonListener(this));
    }

    public Bitmap pickedBitmap;

    /**
     * Hides the sticker strip, builds a sticker from drawable p1 through StickerUtil.createSticker
     * using dragImageView and this activity, wraps it in a BitmapLayer added to the canvas, and
     * invalidates the canvas so the new layer is drawn. st2 to st32 repeat these steps with
     * drawables p2 to p32.
     */
    public void st1(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p1);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }

    public void st2(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p2);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st3(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p3);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st4(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p4);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st5(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p5);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st6(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p6);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st7(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p7);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st8(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p8);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st9(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p9);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st10(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p10);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st11(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p11);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st12(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p12);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }

    public void st13(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p13);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st14(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p14);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st15(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p15);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st16(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p16);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st17(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p17);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st18(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p18);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st19(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p19);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st20(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p20);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st21(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p21);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st22(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p22);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st23(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p23);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st24(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p24);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st25(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p25);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st26(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p26);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st27(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p27);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st28(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p28);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st29(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p29);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st30(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p30);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st31(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p31);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }


    public void st32(View v) {
        stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap sticker1 = StickerUtil.createSticker(dragImageView, true, this, R.drawable.p32);
        BitmapLayer layer = new BitmapLayer(sticker1);
        dragImageView.addLayer(layer);
        dragImageView.invalidate();
    }

    /**
     * Removes the layer DraggableImageView currently treats as active, then invalidates the canvas
     * so the removal shows at once.
     */
    public void delete(View v) {
        dragImageView.removeActiveLayer();
        dragImageView.invalidate();
    }

    /**
     * Switches to sticker mode: enables the canvas, shows the sticker strip, and hides textLayout
     * and the main strip.
     */
    public void setwall(View v) {
        dragImageView.setEnabled(true);
        stickerScroll.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
    }

    /**
     * Re-encodes the saved picture through MediaStore and offers it to a share chooser. From API
     * 23 the MediaStore URI is attached; older versions attach the saved file's URI.
     */
    public void shares(View v) {
        // f is a new File on the same path, so every share decodes the saved picture from storage
        // again.
        File save = savedFile;
        Uri uri = null;
        if (savedFile != null) {
            File f = new File(save.getPath());
            final File cachePath = new File(StorageFolders.getCardsFolder(this), "share.jpg");

            Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());

            // The copy must be mutable ARGB_8888 because a Canvas can only draw into a mutable
            // bitmap.
            Bitmap b = bm.copy(Bitmap.Config.ARGB_8888, true);


            Canvas c = new Canvas(b);
            // Filling with white and then drawing the original on top turns transparent pixels
            // white before the image goes to MediaStore.
            c.drawColor(Color.WHITE);
            c.drawBitmap(bm, 0, 0, null);

            // insertImage stores the bitmap as a new gallery image and returns its content URI as
            // a string; the title is a fixed text.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Image Description", null);
            uri = Uri.parse(path);


        }
        // Any failure while building or starting the chooser is swallowed, so the tap then has no
        // visible effect.
        try {
            Intent intentemail = new Intent(Intent.ACTION_SEND);
             /* Fill it with Data */
            intentemail.setType("image/jpg");
            intentemail.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + getPackageName());
            intentemail.putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Sample Studio");
            intentemail.putExtra(Intent.EXTRA_TEXT, "Hello");

            // When savedFile is null, both branches attach a null stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intentemail.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                intentemail.putExtra(Intent.EXTRA_STREAM, savedFile == null ? null : Uri.fromFile(savedFile));
            }

             /* Send it off to the Activity-Chooser */
            startActivity(Intent.createChooser(intentemail, "Send Email"));
        } catch (Exception e) {
        }

    }


    public void shares1(View v) {
    }


    /**
     * Stores the saved picture's path under several preference keys and opens the live wallpaper
     * preview for BubbleWallpaperService. Without a saved picture it only asks for a save.
     */
    public void set(View v) {

        // The panels switch before the savedFile check, so even a refused tap leaves textLayout
        // showing.
        dragImageView.setEnabled(true);
        stickerScroll.setVisibility(View.INVISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
        if (savedFile == null) {
            Toast.makeText(getApplicationContext(), "Save the picture first", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(getApplicationContext(), "Set Live Wallpaper2 ", Toast.LENGTH_SHORT).show();
        // The same path is written under wallpaper_bg and pathsownkiss in appzsettings and under
        // paper_background in the default preferences. set_background holds the literal string
        // "paths", not the path itself.
        SharedPreferences.Editor editor = getSharedPreferences(
                "appzsettings", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("set_background", "paths");

        editor.putString("wallpaper_bg", savedFile.toString());

        editor.putString("pathsownkiss", savedFile.toString());
        // commit writes synchronously, so the values are stored before the wallpaper screen
        // starts.
        editor.commit();

        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        SharedPreferences.Editor defaultEditor = defaultPrefs.edit();

        defaultEditor.putString("paper_background", savedFile.toString());
        defaultEditor.commit();

        Intent intent = new Intent();

        try {
            // The first attempt asks for the preview of this one service. If no activity handles
            // it, startActivityForResult throws and the general live wallpaper chooser is tried,
            // with the component extra still attached.
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            ComponentName comp = new ComponentName(PipGestureImageActivity.class.getPackage()
                    .getName(), BubbleWallpaperService.class.getCanonicalName());

            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, comp);

            // Request code 0 matches no branch in onActivityResult, so coming back only shows the
            // loading toast.
            startActivityForResult(intent, 0);


        } catch (Exception e) {
            try {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivityForResult(intent, 0);
            } catch (Exception e2) {
            }
        }

    }


    /**
     * Overwritten with the app_name string in onCreate.
     */
    public String appFolder = "samplefolder";

    /**
     * The same flow as set, but it writes only the ownkiss key, into cube2settings, and previews
     * CubeWallpaperService.
     */
    public void set1(View v) {

        dragImageView.setEnabled(true);
        stickerScroll.setVisibility(View.INVISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
        if (savedFile == null) {
            Toast.makeText(getApplicationContext(), "Save the picture first", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(
                "cube2settings", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("ownkiss", savedFile.toString());
        editor.commit();
        Intent intent = new Intent();

        try {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The package is taken from Backs, so CubeWallpaperService has to live in that
            // package.
            ComponentName comp = new ComponentName(Backs.class.getPackage()
                    .getName(), CubeWallpaperService.class.getCanonicalName());
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    comp);
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            try {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivityForResult(intent, 0);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Opens the system picker over external images; the choice comes back in onActivityResult
     * under PICK_IMAGE_REQUEST. The panel reset below runs at once, not after the result.
     */
    public void gallery(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE_REQUEST);

        dragImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    /**
     * With layerMode 0, later filter results are composed into the frame; also brings back the
     * filter strip.
     */
    public void back(View v) {

        layerMode = 0;
        saveLayout.setVisibility(View.INVISIBLE);
        filterScroll.setVisibility(View.VISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);

        dragImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    /**
     * With layerMode 11, later filter results replace only the gesture view's image, while the
     * frame composition and currentBitmap keep their earlier state.
     */
    public void front(View v) {

        layerMode = 11;
        saveLayout.setVisibility(View.INVISIBLE);
        filterScroll.setVisibility(View.VISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);

        dragImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    /**
     * loadBackground has no case for 16, so this composes the unchanged currentBitmap into the
     * frame again, with blur 0.
     */
    public void bgs16(View v) {

        loadBackground(16);


    }

    /**
     * bgs1 to bgs15 each pass their own number to loadBackground, which decodes the bgs drawable
     * of that number.
     */
    public void bgs15(View v) {


        loadBackground(15);

    }

    public void bgs14(View v) {


        loadBackground(14);

    }

    public void bgs13(View v) {


        loadBackground(13);

    }

    public void bgs12(View v) {


        loadBackground(12);

    }

    public void bgs11(View v) {


        loadBackground(11);

    }

    public void bgs10(View v) {


        loadBackground(10);

    }

    public void bgs9(View v) {


        loadBackground(9);

    }

    public void bgs8(View v) {


        loadBackground(8);

    }

    public void bgs7(View v) {


        loadBackground(7);

    }

    public void bgs6(View v) {


        loadBackground(6);

    }

    public void bgs5(View v) {


        loadBackground(5);

    }

    public void bgs4(View v) {


        loadBackground(4);

    }

    public void bgs3(View v) {


        loadBackground(3);

    }

    public void bgs2(View v) {


        loadBackground(2);

    }

    public void bgs1(View v) {


        loadBackground(1);

    }

    /**
     * Shows backgroundScroll in place of the other two panels of its group, returns to the main
     * strip and disables stickers.
     */
    public void bgs(View v) {

        saveLayout.setVisibility(View.INVISIBLE);
        filterScroll.setVisibility(View.INVISIBLE);
        backgroundScroll.setVisibility(View.VISIBLE);

        dragImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Shows saveLayout in place of the filter and backdrop strips.
     */
    public void pip(View v) {

        backgroundScroll.setVisibility(View.INVISIBLE);
        saveLayout.setVisibility(View.VISIBLE);
        filterScroll.setVisibility(View.INVISIBLE);


        dragImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Only resets the panels to the main strip and disables the sticker canvas.
     */
    public void rate(View v) {
        dragImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the camera under request code 111; onActivityResult loads the photo only if the
     * result carries a content URI.
     */
    public void cam(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 111);

        dragImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Toast.makeText(this, "  Loading......", Toast.LENGTH_SHORT).show();
        // An OK result with no data intent is skipped without a message.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                imageUri = data.getData();

                loadSelectedImage();

            }
        }
        if (111 == requestCode && resultCode == RESULT_OK) {
            Toast.makeText(this, "CAMERA Loading......", Toast.LENGTH_SHORT).show();
            // When the camera result carries no data URI, only a toast is shown and the current
            // picture stays.
            if (data != null && data.getData() != null) {
                imageUri = data.getData();
                loadSelectedImage();
            } else {
                Toast.makeText(this, "The photo could not be loaded", Toast.LENGTH_SHORT).show();
            }
        }

        // Request 10 is handled apart from the others. The path from the DATA column is decoded
        // and shown in the gesture view and colorImage, but sourceBitmap and currentBitmap keep
        // their old values, so filters still work on the earlier base.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            Uri selectedImageUri = data.getData();
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            String imagePath = cursor.getString(columnIndex);
            cursor.close();
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of the decoded
            // picture.
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            pickedBitmap = BitmapFactory.decodeFile(imagePath, bitmapOptions);


            GestureImageView gesture = (GestureImageView) findViewById(
                    R.id.iv_gesture);
            gesture.setImageBitmap(pickedBitmap);

            overlayImage = (ImageView) findViewById(R.id.imageView111);
            resultImage = (ImageView) findViewById(R.id.imageView333);
            backgroundImage = (ImageView) findViewById(R.id.imageView1);
            colorImage = (ImageView) findViewById(R.id.imageView444);

            colorImage.setImageBitmap(pickedBitmap);
        }

    }
    /**
     * Maps the tapped view id to one EffectFilters call on sourceBitmap and shows the output
     * through showEffectResult. blurRadius is set to 0 first, so only the blurs button composes
     * with blur.
     */
    public void buttonClicked(View v){


        Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();

        EffectFilters tasks = new EffectFilters();

        blurRadius = 0;
        Bitmap bitmap;


        if(v.getId()==R.id.effect_black){

            bitmap = tasks.applyBlackFilter(sourceBitmap);

        }
        else if(v.getId()==R.id.blurs){

            // Keeps the current picture and runs the composition again with radius 5, which means
            // passes at 5, 2 and 1 pixels.
            blurRadius = 5;
            showEffectResult(currentBitmap);
            return;
        }
        else if(v.getId()==R.id.normals){

            // Uses currentBitmap, the last picture composed into the frame, not sourceBitmap.
            // After a filter it therefore shows that filtered picture again, without blur.
            bitmap = currentBitmap;

        }
        else if(v.getId()==R.id.effect_boost_1){

            // The three boost buttons make the same call with different argument pairs: 1 and 40,
            // 2 and 30, 3 and 67.
            bitmap = tasks.boost(sourceBitmap,1,40);

        }
        else if(v.getId()==R.id.effect_boost_2){

            bitmap = tasks.boost(sourceBitmap,2,30);

        }
        else if(v.getId()==R.id.effect_boost_3){

            bitmap = tasks.boost(sourceBitmap,3,67);

        }
        else if(v.getId()==R.id.effect_brightness){

            bitmap = tasks.adjustBrightness(sourceBitmap);
        }
        else if(v.getId()==R.id.effect_color_red){

            // The red, green and blue buttons differ only in which of the three channel arguments
            // is 255.
            bitmap = tasks.filterColor(sourceBitmap,255,0,0);
        }
        else if(v.getId()==R.id.effect_color_green){

            bitmap = tasks.filterColor(sourceBitmap,0,255,0);
        }
        else if(v.getId()==R.id.effect_color_blue){

            bitmap = tasks.filterColor(sourceBitmap,0,0,255);
        }
        else if(v.getId()==R.id.effect_color_depth_64){

            // The two colour-depth buttons pass 64 and 32 to the same call.
            bitmap = tasks.decreaseColorDepth(sourceBitmap,64);
        }
        else if(v.getId()==R.id.effect_color_depth_32){

            bitmap = tasks.decreaseColorDepth(sourceBitmap,32);

        }

        else if(v.getId()==R.id.effect_contrast){

            bitmap = tasks.adjustContrast(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_emboss){

            bitmap = tasks.emboss(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_engrave){

            bitmap = tasks.engrave(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_flea){

            bitmap = tasks.applyFlea(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_gaussian_blue){

            bitmap = tasks.applyGaussianBlur(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_gamma){

            bitmap = tasks.applyGamma(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_grayscale){

            bitmap = tasks.toGrayscale(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_hue){

            bitmap = tasks.rotateHue(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_invert){

            bitmap = tasks.invert(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_mean_remove){

            bitmap = tasks.removeMean(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_reflaction){

            bitmap = tasks.applyReflection(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_round_corner){

            bitmap = tasks.roundCorner(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_saturation){

            bitmap = tasks.applySaturation(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_sepia){

            // Both sepia buttons use applyToning with different triples of double arguments.
            bitmap = tasks.applyToning(sourceBitmap,1.5,0.6,0.12);

        }
        else if(v.getId()==R.id.effect_sepia_blue){

            bitmap = tasks.applyToning(sourceBitmap,1.2,0.87,2.1);

        }
        else if(v.getId()==R.id.effect_sheding_cyan){

            // The three shading buttons differ only in the Color constant passed.
            bitmap = tasks.applyShading(sourceBitmap,Color.CYAN);

        }
        else if(v.getId()==R.id.effect_sheding_yellow){

            bitmap = tasks.applyShading(sourceBitmap,Color.YELLOW);

        }
        else if(v.getId()==R.id.effect_sheding_green){

            bitmap = tasks.applyShading(sourceBitmap,Color.GREEN);

        }
        else if(v.getId()==R.id.effect_smooth){

            bitmap = tasks.smooth(sourceBitmap);
        }
        else if(v.getId()==R.id.effect_tint){

            bitmap = tasks.applyTint(sourceBitmap);

        }
        else if(v.getId()==R.id.effect_watermark){

            bitmap = tasks.addWatermark(sourceBitmap);
        }
        else{

            // Any other view id leaves the screen unchanged, but blurRadius has already been reset
            // to 0 for later compositions.
            return;
        }
        showEffectResult(bitmap);
    }	public Bitmap currentBitmap;
    /**
     * Composes the given picture into the current frame. The parameter hides the currentBitmap
     * field, which is overwritten only when layerMode is not 11. The steps are: pick the backdrop
     * and overlay drawables from shapeIndex, put the screen-sized picture into colorImage, blur
     * colorImage's drawing cache by blurRadius, combine it with overlayImage's drawing cache
     * through BitmapKeyColorUtils, and show the outcome in resultImage. Failures are swallowed.
     */
    public final void showEffectResult(Bitmap currentBitmap) {
        try{


            saveLayout.setVisibility(View.VISIBLE);
            filterScroll.setVisibility(View.INVISIBLE);
            backgroundScroll.setVisibility(View.INVISIBLE);
            // In mode 11 the picture goes straight to the gesture view, and all the frame steps
            // below are skipped.
            if(layerMode==11)
            {
                GestureImageView gesture = (GestureImageView) findViewById(
                        R.id.iv_gesture);
                gesture.setImageBitmap(currentBitmap);
                return;
            }

            // From here on, currentBitmap is the picture that normals and the blurs button show
            // again.
            this.currentBitmap = currentBitmap;
        }
        catch(Exception e){

            e.printStackTrace();
            return;
        }

        try{

            // The overlay is shown only for the capture below and hidden again once framedBitmap
            // exists.
            overlayImage.setVisibility(View.VISIBLE);

            // Shape indexes 1 to 12 pair the bgg and pp drawables of the same number. 33 pairs
            // bg33 with pp3, and every other value falls back to bgg4 with pp4.
            if(shapeIndex == 1){

                backgroundImage.setBackgroundResource(R.drawable.bgg1);
                overlayImage.setBackgroundResource(R.drawable.pp1);
            }
            else if(shapeIndex == 2){
                backgroundImage.setBackgroundResource(R.drawable.bgg2);
                overlayImage.setBackgroundResource(R.drawable.pp2);
            }else if(shapeIndex == 3){
                backgroundImage.setBackgroundResource(R.drawable.bgg3);
                overlayImage.setBackgroundResource(R.drawable.pp3);
            }else if(shapeIndex == 4){
                backgroundImage.setBackgroundResource(R.drawable.bgg4);
                overlayImage.setBackgroundResource(R.drawable.pp4);
            }else if(shapeIndex == 5){
                backgroundImage.setBackgroundResource(R.drawable.bgg5);
                overlayImage.setBackgroundResource(R.drawable.pp5);
            }else if(shapeIndex == 6){
                backgroundImage.setBackgroundResource(R.drawable.bgg6);
                overlayImage.setBackgroundResource(R.drawable.pp6);
            }else if(shapeIndex == 7){
                backgroundImage.setBackgroundResource(R.drawable.bgg7);
                overlayImage.setBackgroundResource(R.drawable.pp7);
            }else if(shapeIndex == 8){
                backgroundImage.setBackgroundResource(R.drawable.bgg8);
                overlayImage.setBackgroundResource(R.drawable.pp8);
            }
            else if(shapeIndex == 9){
                backgroundImage.setBackgroundResource(R.drawable.bgg9);
                overlayImage.setBackgroundResource(R.drawable.pp9);
            }
            else if(shapeIndex == 10){
                backgroundImage.setBackgroundResource(R.drawable.bgg10);
                overlayImage.setBackgroundResource(R.drawable.pp10);
            }
            else if(shapeIndex == 11){
                backgroundImage.setBackgroundResource(R.drawable.bgg11);
                overlayImage.setBackgroundResource(R.drawable.pp11);
            }
            else if(shapeIndex == 12){
                backgroundImage.setBackgroundResource(R.drawable.bgg12);
                overlayImage.setBackgroundResource(R.drawable.pp12);
            }
            else if(shapeIndex == 33){
                backgroundImage.setBackgroundResource(R.drawable.bg33);
                overlayImage.setBackgroundResource(R.drawable.pp3);
            }
            else{
                backgroundImage.setBackgroundResource(R.drawable.bgg4);
                overlayImage.setBackgroundResource(R.drawable.pp4);
            }

            colorImage = (ImageView) findViewById(R.id.imageView444);


            // While the screen size is unknown (0), the picture is shown at its own size and not
            // stretched.
            if(screenWidth>0 & screenHeight>0)
            {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(currentBitmap,
                        (screenWidth),
                        (screenHeight),
                        true);


                colorImage.setImageBitmap(scaledBitmap);
            }
            else
            {
                colorImage.setImageBitmap(currentBitmap);
            }

            // Both views' drawing caches are turned on so getDrawingCache returns what they
            // currently display. They are turned off again after the result is built.
            colorImage.buildDrawingCache(true);
            colorImage.setDrawingCacheEnabled(true);

            overlayImage.buildDrawingCache(true);
            overlayImage.setDrawingCacheEnabled(true);

            Bitmap backBitmap =  colorImage.getDrawingCache(true);


            // blurBitmap works on a copy of the pixels, so the cached capture itself stays
            // unchanged.
            Bitmap blurredBitmap = blurBitmap(backBitmap, blurRadius);

            Bitmap frontBitmap = overlayImage.getDrawingCache(true);



            // The blurred picture and the overlay capture go into
            // BitmapKeyColorUtils.replaceColorWithTransparent; its return value is what
            // resultImage shows.
            Bitmap framedBitmap = BitmapKeyColorUtils.replaceColorWithTransparent(blurredBitmap, frontBitmap);


            // Turning the cache off after use discards it, so the next call captures the new
            // drawables instead of the old ones.
            overlayImage.setDrawingCacheEnabled(false);
            overlayImage.setVisibility(View.INVISIBLE);

            resultImage = (ImageView)findViewById(R.id.imageView333);
            resultImage.setImageBitmap(framedBitmap);


            colorImage.setDrawingCacheEnabled(false);
            // colorImage is hidden here, so the framed picture in resultImage takes its place on
            // screen.
            colorImage.setVisibility(View.INVISIBLE);

        }

        catch(Exception e){
        }

    }
    /**
     * Resolves imageUri to a file path through the DATA column and decodes the file at half size.
     * The result becomes both the new source and the current picture, and is then composed into
     * the frame. The query must return at least one row for moveToFirst to give a path.
     */
    public final void loadSelectedImage() {
        Cursor cursor = managedQuery(imageUri, new String[]{
                MediaStore.Images.Media.DATA}, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);

        BitmapFactory.Options option = new BitmapFactory.Options();

        // The bounds-only decode fills option's size fields without allocating pixels. The second
        // decode reuses the same option with that flag cleared.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);
        option.inJustDecodeBounds = false;
        option.inDither = false;
        // inSampleSize 2 halves each side, so a 4000x3000 photo decodes as 2000x1500 ARGB_8888,
        // about 12 MB instead of 48 MB.
        option.inSampleSize = 2;
        option.inScaled = false;

        option.inPreferredConfig = Bitmap.Config.ARGB_8888;


        // Setting both fields resets filters to this picture, and normals and blurs now work on it
        // too.
        sourceBitmap = currentBitmap = BitmapFactory.decodeFile(path, option);


        GestureImageView gesture = (GestureImageView) findViewById(
                R.id.iv_gesture);
        gesture.setImageBitmap(currentBitmap);
        // If composition throws past its own handlers, the backdrop falls back to bg33.
        try {
            showEffectResult(currentBitmap);
        } catch (Exception e) {
            backgroundImage.setBackgroundResource(R.drawable.bg33);
        }

    }

    /**
     * Returns a new bitmap of the same size and config, in which interior pixels are replaced by
     * the mean of their eight neighbours at distance j. The passes use j = intensity, intensity/2
     * and so on down to 1; for 5 that is 5, 2, 1, and for 0 no pass runs, so the result is a plain
     * copy. Updates happen in place, so later pixels in a pass already see blurred neighbours, and
     * each pass leaves a border j pixels wide untouched.
     */
    public final Bitmap blurBitmap(Bitmap source, int intensity)
    {

        int width = source.getWidth();
        int height = source.getHeight();

        // One int per pixel; a 1080x1920 capture needs about 2 million entries, roughly 8 MB.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass averages the 8 neighbours at distance j; j halves every pass
        for (int j = intensity; j >= 1; j = (j / 2))
            for (int i = j; i < height - j; i++)
                for (int k = j; k < width - j; k++) {
                    // above and below index the rows j pixels up and down in the same column;
                    // subtracting or adding j reaches the diagonal corners.
                    int above = (i - j) * width + k;
                    int topLeft = pixels[above - j];
                    int topRight = pixels[above + j];
                    int top = pixels[above];
                    int below = (i + j) * width + k;
                    int bottomLeft = pixels[below - j];
                    int bottomRight = pixels[below + j];
                    int bottom = pixels[below];
                    int index = i * width + k;
                    int left = pixels[index - j];
                    int right = pixels[index + j];
                    // Each channel is summed where it lies in the int. Eight red values masked
                    // with 0xFF0000 add up to at most 0x7F80000, which fits in an int, and >> 3
                    // divides by 8. For example, eight greens of 0x40 sum to 0x20000, which
                    // becomes 0x4000, that is green 0x40. Alpha is forced to 0xFF for every pixel
                    // a pass rewrites.
                    int newValue = (((topLeft & 0xFF0000) + (topRight & 0xFF0000)
                            + (top & 0xFF0000) + (bottomLeft & 0xFF0000)
                            + (bottomRight & 0xFF0000) + (bottom & 0xFF0000)
                            + (left & 0xFF0000) + (right & 0xFF0000)) >> 3 & 0xFF0000)
                            | (((topLeft & 0xFF) + (topRight & 0xFF)
                            + (top & 0xFF) + (bottomLeft & 0xFF)
                            + (bottomRight & 0xFF) + (bottom & 0xFF)
                            + (left & 0xFF) + (right & 0xFF)) >> 3 & 0xFF)
                            | 0xFF000000
                            | (((topLeft & 0xFF00) + (topRight & 0xFF00)
                            + (top & 0xFF00) + (bottomLeft & 0xFF00)
                            + (bottomRight & 0xFF00) + (bottom & 0xFF00)
                            + (left & 0xFF00) + (right & 0xFF00)) >> 3 & 0xFF00);

                    pixels[index] = newValue;
                }

        // Passing source.getConfig() keeps the input's pixel format in the result.
        Bitmap filteredBitmap = Bitmap.createBitmap(width, height, source.getConfig());
        filteredBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return filteredBitmap;


    }



    /**
     * screenHeight and screenWidth come from the display metrics in onCreate; 0 means unknown and
     * turns off scaling in the composition.
     */
    public int screenHeight;

    public int screenWidth;
    /**
     * Read by shares, set and set1. set and set1 stop with a toast while it is null.
     */
    public File savedFile;

    @Override
    public void onClick(View v) {
    }


    /**
     * For s from 1 to 15, replaces currentBitmap with the drawable bgs of that number and composes
     * it into the frame the way showEffectResult does. It always uses blur 0, has no layerMode 11
     * shortcut and never touches sourceBitmap. Any other s keeps currentBitmap as it is.
     */
    public final void loadBackground(int s) {

        saveLayout.setVisibility(View.VISIBLE);
        filterScroll.setVisibility(View.INVISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);
        try {
            if (s == 1)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs1);
            else if (s == 2)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs2);
            else if (s == 3)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs3);
            else if (s == 4)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs4);
            else if (s == 5)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs5);
            else if (s == 6)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs6);
            else if (s == 7)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs7);
            else if (s == 8)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs8);
            else if (s == 9)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs9);
            else if (s == 10)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs10);
            else if (s == 11)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs11);
            else if (s == 12)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs12);
            else if (s == 13)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs13);
            else if (s == 14)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs14);
            else if (s == 15)
                currentBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgs15);


            try {
                overlayImage.setVisibility(View.VISIBLE);

                // Unlike showEffectResult there is no case for 33, so the starting shapeIndex
                // gives bgg4 with pp4 here.
                if (shapeIndex == 1) {

                    backgroundImage.setBackgroundResource(R.drawable.bgg1);
                    overlayImage.setBackgroundResource(R.drawable.pp1);
                } else if (shapeIndex == 2) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg2);
                    overlayImage.setBackgroundResource(R.drawable.pp2);
                } else if (shapeIndex == 3) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg3);
                    overlayImage.setBackgroundResource(R.drawable.pp3);
                } else if (shapeIndex == 4) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg4);
                    overlayImage.setBackgroundResource(R.drawable.pp4);
                } else if (shapeIndex == 5) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg5);
                    overlayImage.setBackgroundResource(R.drawable.pp5);
                } else if (shapeIndex == 6) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg6);
                    overlayImage.setBackgroundResource(R.drawable.pp6);
                } else if (shapeIndex == 7) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg7);
                    overlayImage.setBackgroundResource(R.drawable.pp7);
                } else if (shapeIndex == 8) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg8);
                    overlayImage.setBackgroundResource(R.drawable.pp8);
                } else if (shapeIndex == 9) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg9);
                    overlayImage.setBackgroundResource(R.drawable.pp9);
                } else if (shapeIndex == 10) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg10);
                    overlayImage.setBackgroundResource(R.drawable.pp10);
                } else if (shapeIndex == 11) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg11);
                    overlayImage.setBackgroundResource(R.drawable.pp11);
                } else if (shapeIndex == 12) {
                    backgroundImage.setBackgroundResource(R.drawable.bgg12);
                    overlayImage.setBackgroundResource(R.drawable.pp12);
                } else {
                    backgroundImage.setBackgroundResource(R.drawable.bgg4);
                    overlayImage.setBackgroundResource(R.drawable.pp4);
                }

                colorImage = (ImageView) findViewById(R.id.imageView444);


                // A backdrop drawable is stretched to the full screen size just like a photo,
                // whatever its own size.
                if (screenWidth > 0 & screenHeight > 0) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(currentBitmap,
                            (screenWidth),
                            (screenHeight),
                            true);


                    colorImage.setImageBitmap(scaledBitmap);
                } else {
                    colorImage.setImageBitmap(currentBitmap);
                }

                colorImage.buildDrawingCache(true);
                colorImage.setDrawingCacheEnabled(true);

                overlayImage.buildDrawingCache(true);
                overlayImage.setDrawingCacheEnabled(true);

                Bitmap backBitmap = colorImage.getDrawingCache(true);


                // A radius of 0 runs no pass, so this only copies the capture's pixels unchanged.
                Bitmap blurredBitmap = blurBitmap(backBitmap, 0);

                Bitmap frontBitmap = overlayImage.getDrawingCache(true);



                Bitmap framedBitmap = BitmapKeyColorUtils.replaceColorWithTransparent(blurredBitmap, frontBitmap);


                overlayImage.setDrawingCacheEnabled(false);
                overlayImage.setVisibility(View.INVISIBLE);

                resultImage = (ImageView) findViewById(R.id.imageView333);
                resultImage.setImageBitmap(framedBitmap);


                colorImage.setDrawingCacheEnabled(false);
                colorImage.setVisibility(View.INVISIBLE);

            } catch (Exception e) {
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onColorPicked(int color) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("color", color);
        editor.commit();
    }
}
