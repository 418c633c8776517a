/*
 * A photo-frame editor screen. A gallery photo is decoded and can be run through an effect filter.
 * It is shown over one of sixteen selectable backgrounds, and sticker, cropped-photo and text
 * layers can be placed over it on a DraggableImageView. onCreate reads the display size and calls
 * initViews, which finds the views and ends in bindViews, where the save and text buttons get
 * their listeners. Screens launched from here report back through onActivityResult, keyed by
 * request code, and their results land in currentBitmap, originalBitmap or new layers. The field
 * mode decides whether showBitmap only previews an image or also stores and composites it, and a
 * save must set savedFile before shares or set do anything.
 */
package naveen.TouchMeLoveYou;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;
import helper.BrushHelper;
import naveen.TouchMeLoveYou.ColorPickerDialog.ColorPickedListener;
import layer.BitmapLayer;
import app.ads.StickerUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * The empty onClick means clicks are not routed through this interface. The public methods taking
 * a View act as the per-button handlers instead. ColorPickedListener lets a colour dialog report
 * back through onColorPicked.
 */
public class TBDGestureImageActivity extends BaseActivity implements View.OnClickListener,
		ColorPickedListener {
	/**
	 * Request codes used with startActivityForResult.
	 */
	protected static final int RESULT_LOAD_IMG = 1;
	/**
	 * Request code for CropActivity, started by both addphotos and moreme. The cropped image's
	 * path does not come back in the intent; onActivityResult reads it from the "Score"
	 * preferences.
	 */
	protected static final int RESULT_LOAD_CROP_IMG = 6;
	/**
	 * Set from the data of a gallery result and then read by loadImageFromUri, so it must be
	 * assigned before that method runs.
	 */
	public Uri imageUri;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	public DraggableImageView editImageView;
	public static String enteredText;
	/**
	 * Starts at 11, and edits and front set it back to 11, while back sets it to 0. With 11,
	 * showBitmap only puts the image on the gesture view; any other value also stores it in
	 * currentBitmap and builds the blurred composite.
	 */
	public int mode = 11;
	public ImageView imageView1, frame111View, frame444View, gestureView;

	public Button textButton;
	public LinearLayout text, set;
	public FrameLayout frame1, gestureFrame;
	public HorizontalScrollView scroll, horizontalScrollView, bgsScrollView, scrollstk;

	public BrushHelper imageHelper;
	/**
	 * Filled from the display metrics in onCreate. showBitmap scales the photo to these sizes only
	 * when both are above zero, and otherwise uses the bitmap as it is.
	 */
	public int screenWidth;
	public int screenHeight;
	public AdView adView;

	/**
	 * Alias of the activity, used as the Dialog context and inside listeners.
	 */
	public final TBDGestureImageActivity self = this;
	/**
	 * Null until the save button in bindViews has written a JPEG. shares and set both check it and
	 * stop with a toast while it is null.
	 */
	public File savedFile;
	public TextView textPreview;
	/**
	 * The bitmap the composite and backgrounds are drawn from. loadImageFromUri sets it, and
	 * showBitmap replaces it only when mode is not 11.
	 */
	public Bitmap currentBitmap;
	/**
	 * Set to the same object as currentBitmap when a photo loads. Nearly every filter in
	 * buttonClicked starts from it, so a second effect replaces the first one instead of stacking
	 * on it.
	 */
	public Bitmap originalBitmap = null;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 12 is launched by textButton in bindViews, and its result carries the chosen
		// text in the "hindi" extra. The branch reads getExtras() without a null check, so it
		// relies on the returned intent having extras.
		if (resultCode == RESULT_OK && requestCode == 12) {
			overlayText = data.getExtras().getString("hindi");
			// A full-screen, title-less dialog built on the activity. textPreview is kept as a
			// field, so onColorPicked can later restyle the same TextView.
			final Dialog textDialog = new Dialog(self, android.R.style.Theme_Light);

			textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			textDialog.setContentView(R.layout.drawtextcustom);

			textPreview = (TextView) textDialog.findViewById(R.id.textView1);
			textPreview.setText(overlayText);
			final EditText editText = (EditText) textDialog.findViewById(R.id.editText1);
			editText.setHint("Type text here...");
			// The edit box stays hidden: the text to show comes from the returned extra, not from
			// typing here.
			editText.setVisibility(View.INVISIBLE);
			Button b1 = (Button) textDialog.findViewById(R.id.button1);
			b1.setText("Set a Font Color");
			b1.setOnClickListener(new TBDColorPickerZeroListener(this));
			Button b2 = (Button) textDialog.findViewById(R.id.button2);
			b2.setText("Select Shadow Color");
			b2.setOnClickListener(new TBDColorPickerOneListener(this));
			ImageView ok = (ImageView) textDialog.findViewById(R.id.ok);
			ImageView cancel = (ImageView) textDialog.findViewById(R.id.cancel);

			// font samples, each one shown in its own typeface
			Typeface tf;
			// Each of the eighteen samples is drawn in its own asset typeface txtN.ttf, and each
			// has its own click listener. createFromAsset throws if an asset is missing, which
			// would stop the method before the dialog is shown.
			TextView txt1 = (TextView) textDialog.findViewById(R.id.txt1);
			tf = Typeface.createFromAsset(getAssets(), "txt1.ttf");
			txt1.setTypeface(tf);
			txt1.setOnClickListener(new TBDFont1ClickListener(this));
			TextView txt2 = (TextView) textDialog.findViewById(R.id.txt2);
			tf = Typeface.createFromAsset(getAssets(), "txt2.ttf");
			txt2.setTypeface(tf);
			txt2.setOnClickListener(new FontTxt2Listener(this));
			TextView txt3 = (TextView) textDialog.findViewById(R.id.txt3);
			tf = Typeface.createFromAsset(getAssets(), "txt3.ttf");
			txt3.setTypeface(tf);
			txt3.setOnClickListener(new AppFrbgFontClickListener3(this));
			TextView txt4 = (TextView) textDialog.findViewById(R.id.txt4);
			tf = Typeface.createFromAsset(getAssets(), "txt4.ttf");
			txt4.setTypeface(tf);
			txt4.setOnClickListener(new TbdFontClickListener(this));
			TextView txt5 = (TextView) textDialog.findViewById(R.id.txt5);
			tf = Typeface.createFromAsset(getAssets(), "txt5.ttf");
			txt5.setTypeface(tf);
			txt5.setOnClickListener(new FontTxt5Listener(this));
			TextView txt6 = (TextView) textDialog.findViewById(R.id.txt6);
			tf = Typeface.createFromAsset(getAssets(), "txt6.ttf");
			txt6.setTypeface(tf);
			txt6.setOnClickListener(new FontTxt6Listener(this));
			TextView txt7 = (TextView) textDialog.findViewById(R.id.txt7);
			tf = Typeface.createFromAsset(getAssets(), "txt7.ttf");
			txt7.setTypeface(tf);
			txt7.setOnClickListener(new AppFrbgFontTxt7Listener(this));
			TextView txt8 = (TextView) textDialog.findViewById(R.id.txt8);
			tf = Typeface.createFromAsset(getAssets(), "txt8.ttf");
			txt8.setTypeface(tf);
			txt8.setOnClickListener(new TbdFontTxt8Listener(this));
			TextView txt9 = (TextView) textDialog.findViewById(R.id.txt9);
			tf = Typeface.createFromAsset(getAssets(), "txt9.ttf");
			txt9.setTypeface(tf);
			txt9.setOnClickListener(new TbdFontTxt9Listener(this));
			TextView txt10 = (TextView) textDialog.findViewById(R.id.txt10);
			tf = Typeface.createFromAsset(getAssets(), "txt10.ttf");
			txt10.setTypeface(tf);
			txt10.setOnClickListener(new TbdFontTxt10Listener(this));
			TextView txt11 = (TextView) textDialog.findViewById(R.id.txt11);
			tf = Typeface.createFromAsset(getAssets(), "txt11.ttf");
			txt11.setTypeface(tf);
			txt11.setOnClickListener(new FontTxt11Listener(this));
			TextView txt12 = (TextView) textDialog.findViewById(R.id.txt12);
			tf = Typeface.createFromAsset(getAssets(), "txt12.ttf");
			txt12.setTypeface(tf);
			txt12.setOnClickListener(new FontTxt12Listener(this));
			TextView txt13 = (TextView) textDialog.findViewById(R.id.txt13);
			tf = Typeface.createFromAsset(getAssets(), "txt13.ttf");
			txt13.setTypeface(tf);
			txt13.setOnClickListener(new AppFrbgFont13Listener(this));
			TextView txt14 = (TextView) textDialog.findViewById(R.id.txt14);
			tf = Typeface.createFromAsset(getAssets(), "txt14.ttf");
			txt14.setTypeface(tf);
			txt14.setOnClickListener(new TbdGestureFont14Listener(this));
			TextView txt15 = (TextView) textDialog.findViewById(R.id.txt15);
			tf = Typeface.createFromAsset(getAssets(), "txt15.ttf");
			txt15.setTypeface(tf);
			txt15.setOnClickListener(new TbdGestureFont15Listener(this));
			TextView txt16 = (TextView) textDialog.findViewById(R.id.txt16);
			tf = Typeface.createFromAsset(getAssets(), "txt16.ttf");
			txt16.setTypeface(tf);
			txt16.setOnClickListener(new TbdGestureFont16Listener(this));
			TextView txt17 = (TextView) textDialog.findViewById(R.id.txt17);
			tf = Typeface.createFromAsset(getAssets(), "txt17.ttf");
			txt17.setTypeface(tf);
			txt17.setOnClickListener(new TbdGestureFont17Listener(this));
			TextView txt18 = (TextView) textDialog.findViewById(R.id.txt18);
			tf = Typeface.createFromAsset(getAssets(), "txt18.ttf");
			txt18.setTypeface(tf);
			txt18.setOnClickListener(new TbdGestureFont18Listener(this));

			ok.setOnClickListener(new SaveDrawingClickListener(this, editText, textDialog));
			cancel.setOnClickListener(new DialogDismissClickListener(textDialog));

			editText.addTextChangedListener(new TBDTextSyncWatcher(this, editText));
			// The dialog is shown only after every listener and typeface is attached.
			textDialog.show();

		}
		// Result of gallery(). The null check skips a result that came back without data.
		if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK && null != data) {
			imageUri = data.getData();

			// Decoding errors are swallowed here, but bindViews still runs and attaches the save
			// and text listeners again. setOnClickListener replaces the previous listener, so
			// repeated calls do not pile up handlers.
			try {
				loadImageFromUri();
			} catch (Exception e) {
			}
			bindViews();
		}
		// Handled the same way as RESULT_LOAD_IMG: the returned URI is stored, decoded and the
		// views are rebound.
		if (requestCode == 111 && resultCode == RESULT_OK) {
			imageUri = data.getData();

			try {
				loadImageFromUri();
			} catch (Exception e) {
			}
			bindViews();
		}
		// The cropped image path is read from the "Score" preferences, not from the intent.
		if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_CROP_IMG) {

			// If no path was stored, the default "3" has length 1, so the length > 3 test skips
			// the decode. Any stored file path longer than three characters passes.
			SharedPreferences resume = getSharedPreferences("Score", MODE_PRIVATE);
			String cpath = resume.getString("cpath", "3");

			if (cpath.length() > 3) {

				Bitmap cropbp = BitmapFactory.decodeFile(cpath);

				// Enables the editor and hides the text panel and the main scroll row. The cropped
				// image is then pushed as a new top layer, and invalidate asks for a redraw.
				editImageView.setEnabled(true);
				text.setVisibility(View.INVISIBLE);
				scroll.setVisibility(View.INVISIBLE);

				BitmapLayer cropLayer = new BitmapLayer(cropbp);
				editImageView.addLayer(cropLayer);
				editImageView.invalidate();
			}
		}
		if (resultCode == RESULT_OK && requestCode == 30) {

			// Turns the picked content URI into a file path by reading the MediaStore DATA column
			// from the first row of the query result.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Get the cursor
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// Move to first row
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

			String imgDecodableString = cursor.getString(columnIndex);

			cursor.close();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, with no alpha
			// channel.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			BitmapFactory.decodeFile(imgDecodableString, options);

			BitmapFactory.decodeFile(imgDecodableString, options);
		}
	}
	/**
	 * Maps the clicked view's id to one filter and hands the result to showBitmap. An id that is
	 * not listed returns without drawing anything. The "normals" choice reuses currentBitmap
	 * rather than originalBitmap.
	 */
	public void buttonClicked(View v)
    {
        //display a toast message for info
        Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();

        //effect filter reference variable
        EffectFilters filter=new EffectFilters();

        //bitmap produced by the selected effect
        Bitmap temp=null;

         // blurLevel is reset on every click, so only the blur button produces blurred output.
         // With 0, blurBitmap's loop starts at r = 0, fails r >= 1 at once, and returns an
         // unblurred copy.
         blurLevel=0;
        //each button effect is handled here
        if(v.getId()==R.id.effect_black)
            temp=filter.applyBlackFilter(originalBitmap);
        else if(v.getId()==R.id.blurs)
        {
             // The blur button redraws currentBitmap with radius 5. blurBitmap then runs passes at
             // r = 5, 2 and 1, since 5/2 = 2, 2/2 = 1, and 1/2 = 0 ends the loop.
             blurLevel=5;
            showBitmap(currentBitmap);
             blurLevel=5;
             return;
        }

        else if(v.getId()==R.id.normals)
            temp=currentBitmap;

        else if(v.getId()==R.id.effect_boost_1)
            temp=filter.boost(originalBitmap, 1, 40);

        else if(v.getId()==R.id.effect_boost_2)
            temp=filter.boost(originalBitmap, 2, 30);

        else if(v.getId()==R.id.effect_boost_3)
            temp=filter.boost(originalBitmap, 3, 67);

        else if(v.getId()==R.id.effect_brightness)
            temp=filter.adjustBrightness(originalBitmap);

        else if(v.getId()==R.id.effect_color_red)
            temp=filter.filterColor(originalBitmap, 255, 0, 0);

        else if(v.getId()==R.id.effect_color_green)
            temp=filter.filterColor(originalBitmap, 0, 255, 0);

        else if(v.getId()==R.id.effect_color_blue)
            temp=filter.filterColor(originalBitmap, 0, 0, 255);

        else if(v.getId()==R.id.effect_color_depth_64)
            temp=filter.decreaseColorDepth(originalBitmap, 64);

        else if(v.getId()==R.id.effect_color_depth_32)
            temp=filter.decreaseColorDepth(originalBitmap, 32);

        else if(v.getId()==R.id.effect_contrast)
            temp=filter.adjustContrast(originalBitmap);

        else if(v.getId()==R.id.effect_sheding_cyan)
        {
             // Concatenating Color.CYAN prints its signed int value, -16711681, not a colour name.
             showToast("Fa "+Color.CYAN);
            temp=filter.applyShading(originalBitmap, Color.CYAN);
        }

        else if(v.getId()==R.id.effect_sheding_yellow)
        {
             showToast("Fa "+Color.YELLOW);
            temp=filter.applyShading(originalBitmap, Color.YELLOW);
        }

        else if(v.getId()==R.id.effect_sheding_green)
        {
             showToast("Fa "+Color.MAGENTA);
            temp=filter.applyShading(originalBitmap, Color.MAGENTA);
        }
        else if(v.getId()==R.id.effect_emboss)
            temp=filter.emboss(originalBitmap);

        else if(v.getId()==R.id.effect_engrave)
            temp=filter.engrave(originalBitmap);

        else if(v.getId()==R.id.effect_flea)
            temp=filter.applyFlea(originalBitmap);

        else if(v.getId()==R.id.effect_gaussian_blue)
            temp=filter.applyGaussianBlur(originalBitmap);

        else if(v.getId()==R.id.effect_gamma)
            temp=filter.applyGamma(originalBitmap);

        else if(v.getId()==R.id.effect_grayscale)
            temp=filter.toGrayscale(originalBitmap);

        else if(v.getId()==R.id.effect_hue)
            temp=filter.rotateHue(originalBitmap);

        else if(v.getId()==R.id.effect_invert)
            temp=filter.invert(originalBitmap);

        else if(v.getId()==R.id.effect_mean_remove)
            temp=filter.removeMean(originalBitmap);

        else if(v.getId()==R.id.effect_reflaction)
            temp=filter.applyReflection(originalBitmap);

        else if(v.getId()==R.id.effect_round_corner)
            temp=filter.roundCorner(originalBitmap);

        else if(v.getId()==R.id.effect_saturation)
            temp=filter.applySaturation(originalBitmap);

        else if(v.getId()==R.id.effect_sepia)
            temp=filter.applyToning(originalBitmap,1.5, 0.6, 0.12);

        else if(v.getId()==R.id.effect_sepia_blue)
            temp=filter.applyToning(originalBitmap,1.20, 0.87,2.1);


        else if(v.getId()==R.id.effect_smooth)
            temp=filter.smooth(originalBitmap);

        else if(v.getId()==R.id.effect_tint)
            temp=filter.applyTint(originalBitmap);

        else if(v.getId()==R.id.effect_watermark)
            temp=filter.addWatermark(originalBitmap);


        else
            return;

        // In mode 11 this only previews the result, so a later background change, which redraws
        // currentBitmap, shows the unfiltered photo again.
        showBitmap(temp);
    }

	/**
	 * Uses the application context, so the toast does not depend on this activity's window.
	 */
	public final void showToast(String s) {
		Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onClick(View v) {
	}
	/**
	 * The blur radius that showBitmap passes to blurBitmap. Only buttonClicked writes it, and 0
	 * means no blur.
	 */
	public int blurLevel = 0;
	  // box blur: averages the eight neighbours at distance radio, halving radio each pass
	  public final Bitmap blurBitmap(Bitmap imagen, int radio )    
	{    
		  int w = imagen.getWidth();    
	    int h = imagen.getHeight();    

	    // One int per pixel. A 1080 x 1920 snapshot needs 2,073,600 ints, about 8.3 MB, on top of
	    // the bitmaps themselves.
	    int[] pix = new int[w * h];    
	    imagen.getPixels(pix, 0, w, 0, 0, w, h);    

	    for( int r = radio; r >= 1; r /= 2 )    
	    {    
	        // Starting at r and stopping at h - r (and w - r for columns) keeps every index like
	        // (i - r) * w + j - r inside the array.
	        for( int i = r; i < h - r; i++ )    
	        {    
	            for( int j = r; j < w - r; j++ )    
	            {    
	                int tl = pix[(i - r) * w + j - r];    
	                int tr = pix[(i - r) * w + j + r];    
	                int tc = pix[(i - r) * w + j];    
	                int bl = pix[(i + r) * w + j - r];    
	                int br = pix[(i + r) * w + j + r];    
	                int bc = pix[(i + r) * w + j];    
	                int cl = pix[i * w + j - r];    
	                int cr = pix[i * w + j + r];    
	  
	                // Each channel is summed on its own after masking, and the >> 3 divides by
	                // eight. The mask after the shift drops bits the division pushed into the
	                // channel below. Even the red sum, 8 x 0xFF0000 = 0x7F80000, fits in an int.
	                // For example, eight neighbours with blue 0x80 sum to 0x400, and 0x400 >> 3
	                // gives 0x80.
	                pix[(i * w) + j] =    
	                        0xFF000000 |    
	                    (((tl & 0xFF) + (tr & 0xFF) + (tc & 0xFF) + (bl & 0xFF) +    
	                                        (br & 0xFF) + (bc & 0xFF) + (cl & 0xFF) + (cr & 0xFF)) >> 3 & 0xFF) |    
	                    (((tl & 0xFF00) + (tr & 0xFF00) + (tc & 0xFF00) + (bl & 0xFF00) +    
	                                        (br & 0xFF00) + (bc & 0xFF00) + (cl & 0xFF00) + (cr & 0xFF00)) >> 3 & 0xFF00) |    
	                    (((tl & 0xFF0000) + (tr & 0xFF0000) + (tc & 0xFF0000) + (bl & 0xFF0000) +    
	                                        (br & 0xFF0000) + (bc & 0xFF0000) + (cl & 0xFF0000) + (cr & 0xFF0000)) >> 3 & 0xFF0000);    
	            }    
	        }    
	    }    

	    // Bitmap.createBitmap(w, h, config) returns a mutable bitmap, which setPixels requires.
	    imagen = Bitmap.createBitmap( w, h, imagen.getConfig() );    
	    imagen.setPixels(pix, 0, w, 0, 0, w, h);    

	    return imagen;    
	}  
	/**
	 * Puts the image on the gesture view and, outside mode 11, builds a composite. The photo is
	 * scaled into imageView444, blurred, and combined with imageView111's snapshot by
	 * BitmapKeyColorUtils, and the result goes to imageView333. An error in the first block is
	 * printed and ends the call; an error in the second leaves the old composite in place.
	 */
	public final void showBitmap(Bitmap bitmap) {
		try {
			
			set.setVisibility(View.VISIBLE);
			horizontalScrollView.setVisibility(View.INVISIBLE);
			bgsScrollView.setVisibility(View.INVISIBLE);
			
			gestureView = (ImageView) findViewById(R.id.iv_gesture);
			gestureView.setImageBitmap(bitmap);
			
			if (mode == 11) {
				gestureView = (ImageView) findViewById(R.id.iv_gesture);
				gestureView.setImageBitmap(bitmap);
				return;
			} else {
				// This is the only place showBitmap replaces currentBitmap, so previews shown in
				// mode 11 never become the stored image.
				currentBitmap = bitmap;
			}}
		catch(Exception e)
		{
			e.printStackTrace();
			return;
		}
			
			
			try {
			// Both helper views are made visible and given the trans480 background before their
			// drawing caches are captured. Both are hidden again once imageView333 has the result.
			frame111View.setVisibility(View.VISIBLE);
			imageView1.setBackgroundResource(R.drawable.trans480);
			frame111View.setBackgroundResource(R.drawable.trans480);
			
			frame444View =(ImageView) findViewById(R.id.imageView444);

			// The non-short-circuit & still needs both sizes above zero. If the metrics read
			// failed and left 0, the bitmap is used unscaled.
			if(screenWidth>0 & screenHeight>0)
			{
			// Scales to exactly the screen size without keeping the aspect ratio, so an 800 x 600
			// photo on a 1080 x 1920 screen is stretched. The true argument turns on bilinear
			// filtering.
			Bitmap final_bitmap=Bitmap.createScaledBitmap(currentBitmap, screenWidth, screenHeight, true);

			frame444View.setImageBitmap(final_bitmap);
			
			}
			else
			{
			   frame444View.setImageBitmap(currentBitmap);
			}

			frame444View.buildDrawingCache(true);
			frame444View.setDrawingCacheEnabled(true);
			frame111View.buildDrawingCache(true);
			frame111View.setDrawingCacheEnabled(true);
		
			// Only the photo snapshot is blurred, and the frame snapshot from imageView111 is
			// passed through as captured.
			Bitmap frame444ViewBitmap = blurBitmap(frame444View.getDrawingCache(true),blurLevel);
			Bitmap frame111ViewBitmap =frame111View.getDrawingCache(true);
			
			int width = frame111View.getWidth();
			int height = frame111View.getHeight();

			Bitmap retBitmap=BitmapKeyColorUtils.replaceColorWithTransparent(frame444ViewBitmap, frame111ViewBitmap); 

					frame111View.setDrawingCacheEnabled(false);

					frame111View.setVisibility(View.INVISIBLE);
					ImageView frame333View =(ImageView) findViewById(R.id.imageView333);

					frame333View.setImageBitmap(retBitmap);
					frame444View.setDrawingCacheEnabled(false);

					frame444View.setVisibility(View.INVISIBLE);
			   }
			   
			catch(Exception e)
			{
				
			}
	}
	/**
	 * Sets mode to 0, so later showBitmap calls store their bitmap and build the composite. It
	 * also brings back horizontalScrollView and the main scroll row.
	 */
	public void back(View v) {

		mode = 0;

		set.setVisibility(View.INVISIBLE);
		horizontalScrollView.setVisibility(View.VISIBLE);
		bgsScrollView.setVisibility(View.INVISIBLE);

		editImageView.setEnabled(false);

		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);

		scroll.setVisibility(View.VISIBLE);
	}
	/**
	 * Shares the last saved image. With no saved file it only asks for a save first.
	 */
	public void shares(View v) {
		// This local imageUri and the local originalBitmap below shadow the fields, so sharing
		// leaves the editor's state untouched.
		Uri imageUri = null;
		if(savedFile != null) {
			File fileSaved1 = new File(savedFile.getPath());
			File sharePath = StorageFolders.getCardsFolder(this);
			File newFile = new File(sharePath, "share.jpg");

			Bitmap originalBitmap = BitmapFactory.decodeFile(fileSaved1.getAbsolutePath());
			// Copy the saved image into a mutable bitmap
			Bitmap backgroundBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas = new Canvas(backgroundBitmap);
			// Filling with white and then drawing the decoded image on top gives white pixels
			// wherever the decoded image is transparent.
			canvas.drawColor(Color.WHITE); // Fill the background with white color

			canvas.drawBitmap(originalBitmap, 0, 0, null); // Draw the original image on the background bitmap
			// Inserts the flattened copy into the MediaStore as a new image, and the returned
			// string URI is what API 23 and later share.
			String path = MediaStore.Images.Media.insertImage(getContentResolver(), backgroundBitmap,
					"Image Description", null);

			imageUri = Uri.parse(path);
		} else {
			Toast.makeText(getApplicationContext(), "Save the picture first", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
		    Intent sendIntent = new Intent(Intent.ACTION_SEND);
		    sendIntent.setType("image/jpg");
		    sendIntent.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + getPackageName());
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Example Studio");
		    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello");

		    // From API 23 the MediaStore content URI is shared; below that, a file URI of
		    // savedFile itself is shared.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		        // If SDK version is 23 or higher, share the URI of the inserted image
		        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		    } else {
		        // If SDK version is lower than 23, share a file URI
		        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedFile));
		    }

		    Log.d("imageopen", "null");

		    // Wraps the send intent in a chooser. Any exception from building or starting it is
		    // ignored, so nothing is shown on failure.
		    startActivity(Intent.createChooser(sendIntent, "Send Email"));
		} catch (Exception e) {
		}
	}
	/**
	 * Each bgsN handler passes its own number to setBackgroundById, which maps 1 to 6 and 7 to 16
	 * onto two sets of drawables.
	 */
	public void bgs1(View v) {
		setBackgroundById(1);
	}

	public void bgs10(View v) {
		setBackgroundById(10);
	}

	public void bgs11(View v) {
		setBackgroundById(11);
	}

	public void bgs12(View v) {
		setBackgroundById(12);
	}

	public void bgs13(View v) {
		setBackgroundById(13);
	}

	public void bgs14(View v) {
		setBackgroundById(14);
	}

	public void bgs15(View v) {
		setBackgroundById(15);
	}

	public void bgs16(View v) {
		setBackgroundById(16);
	}

	public void bgs2(View v) {
		setBackgroundById(2);
	}

	public void bgs3(View v) {
		setBackgroundById(3);
	}

	public void bgs4(View v) {
		setBackgroundById(4);
	}

	public void bgs5(View v) {
		setBackgroundById(5);
	}

	public void bgs6(View v) {
		setBackgroundById(6);
	}

	public void bgs7(View v) {
		setBackgroundById(7);
	}

	public void bgs8(View v) {
		setBackgroundById(8);
	}

	public void bgs9(View v) {
		setBackgroundById(9);
	}

	/**
	 * Makes the same visibility changes as bgs: it shows the background strip and disables the
	 * editor.
	 */
	public void bday(View v) {
		set.setVisibility(View.INVISIBLE);
		horizontalScrollView.setVisibility(View.INVISIBLE);
		bgsScrollView.setVisibility(View.VISIBLE);

		editImageView.setEnabled(false);

		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);
		scroll.setVisibility(View.VISIBLE);
	}

	public void bgs(View v) {
		set.setVisibility(View.INVISIBLE);
		horizontalScrollView.setVisibility(View.INVISIBLE);
		bgsScrollView.setVisibility(View.VISIBLE);

		editImageView.setEnabled(false);

		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);
		scroll.setVisibility(View.VISIBLE);
	}

	/**
	 * Read by onColorPicked: 0 sends the picked colour to the text, and any other value sends it
	 * to the shadow.
	 */
	public int colorTarget = 0;

	@Override
	public final void onColorPicked(int color) {
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putInt("color", color).commit();
		if (colorTarget == 0) {
			textPreview.setTextColor(color);
		} else {
			// Sets a shadow with radius 1, offset one pixel right and one pixel down, in the
			// picked colour.
			textPreview.setShadowLayer(1, 1, 1, color);
		}}
	/**
	 * Resolves imageUri to a file path, decodes it at half size and shows it. An empty cursor or a
	 * missing DATA column makes getColumnIndexOrThrow or getString throw, which onActivityResult
	 * catches.
	 */
	public final void loadImageFromUri() {

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(imageUri, projection, null, null, null);
		int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		String picturePath = cursor.getString(column_index_data);

		BitmapFactory.Options m_original_imgOptions = new BitmapFactory.Options();
		// A bounds-only decode fills in the options' size fields without allocating pixels, and
		// the flag is reset before the real decode.
		m_original_imgOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picturePath, m_original_imgOptions);
		m_original_imgOptions.inJustDecodeBounds = false;


		m_original_imgOptions.inDither = false;
		// inSampleSize 2 halves each side. A 4000 x 3000 photo decodes to 2000 x 1500, which is
		// 12,000,000 bytes in ARGB_8888 instead of 48,000,000.
		m_original_imgOptions.inSampleSize = 2;
		m_original_imgOptions.inScaled = false;

		m_original_imgOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

		currentBitmap = BitmapFactory.decodeFile(picturePath,m_original_imgOptions);
		// Both fields point at the same bitmap, so filters and the stored image start from the
		// freshly decoded photo.
		originalBitmap =currentBitmap;
		gestureView = (ImageView) findViewById(R.id.iv_gesture);
		gestureView.setImageBitmap(currentBitmap);

		try {

			// In mode 11 this only shows the photo again; otherwise it also builds the blurred
			// composite.
			showBitmap(currentBitmap);
		} catch (Exception e) {
		}

	}

	/**
	 * Replaced with the app_name string resource in initViews.
	 */
	public String appName = "appshunt";

	/**
	 * The text returned by request 12 and shown in the dialog's preview.
	 */
	public String overlayText = "";

	/**
	 * Sets mode to 11, so later filter results are only previewed. It changes the same views in
	 * the same way as front.
	 */
	public void edits(View v) {

		mode = 11;
		set.setVisibility(View.INVISIBLE);
		horizontalScrollView.setVisibility(View.VISIBLE);
		bgsScrollView.setVisibility(View.INVISIBLE);

		editImageView.setEnabled(false);

		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);
		scroll.setVisibility(View.VISIBLE);

	}

	/**
	 * Removes the selected layer and redraws.
	 */
	public void delete(View v) {
		editImageView.removeActiveLayer();
		editImageView.invalidate();
	}

	/**
	 * Mirrors the active layer's bitmap left to right with a -1 x-scale, removes that layer and
	 * pushes a new BitmapLayer built from the mirror. Only the bitmap is passed on, and any
	 * exception is ignored.
	 */
	public void flip(View v) {
		try {
			Bitmap selected = editImageView.activeLayer.bitmap;
			Matrix flipMatrix = new Matrix();
			flipMatrix.preScale(-1.0f, 1.0f);
			Bitmap flipped = Bitmap.createBitmap(selected, 0, 0, selected.getWidth(), selected.getHeight(),
					flipMatrix, true);
			editImageView.removeActiveLayer();
			editImageView.invalidate();
			BitmapLayer layer5 = new BitmapLayer(flipped);
			editImageView.addLayer(layer5);
			editImageView.invalidate();
		} catch (Exception e) {
		}
	}

	/**
	 * Each stN and stckN handler hides the sticker row, builds a bitmap from its own drawable
	 * through StickerUtil, adds it as the top layer and redraws.
	 */
	public void st1(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p1);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st2(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p2);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st10(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p10);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st11(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p11);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st12(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p12);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st13(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p13);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();

	}

	public void st14(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p14);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st15(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p15);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st16(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p16);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st17(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p17);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st18(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p18);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st19(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p19);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st20(View v) {
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p20);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st21(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p21);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st22(View v) {
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p22);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st23(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p23);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st24(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p24);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st25(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p25);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st26(View v) {
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p26);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st27(View v) {
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p27);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st28(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p28);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st29(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p29);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	
	public void st3(View v) {
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p3);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st30(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p30);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st31(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p31);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st32(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p32);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st33(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p33);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st34(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p34);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st35(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p35);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st36(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p36);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st37(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p37);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st38(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p38);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st39(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p39);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	public void st4(View v) {
	
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p4);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	public void st40(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p40);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st41(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love1a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st42(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love2a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st43(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love3a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st44(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love4a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st45(View v) {
	}
	
	
	public void st46(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love6a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	
	
	public void st47(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love12a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st48(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love8a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st49(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love9a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
	public void st5(View v) {
	
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p5);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	
public void st50(View v) {
		
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.love20a);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	

	public void st6(View v) {
	
		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p6);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st7(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p7);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st8(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p8);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void st9(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.p9);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	/**
	 * The stckN handlers follow the same steps as the stN handlers, using the ck drawables.
	 */
	public void stck1(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.ck1);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	public void stck2(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.ck2);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	

	public void stck3(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.ck3);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}
	public void stck4(View v) {

		scrollstk.setVisibility(View.INVISIBLE);
		Bitmap ch2 = StickerUtil.createSticker(editImageView, true, this,
				R.drawable.ck4);
		BitmapLayer layer5 = new BitmapLayer(ch2);
		editImageView.addLayer(layer5);
		editImageView.invalidate();
	}

	
	/**
	 * Re-finds the frame views and wires two buttons. button1 saves a snapshot of frame1 as a JPEG
	 * and sets savedFile, and textButton opens the text screen. It runs once from initViews and
	 * again after each gallery result.
	 */
	public final void bindViews() {
		
		frame1=(FrameLayout) findViewById(R.id.iv_gesture1);
		frame111View =(ImageView) findViewById(R.id.imageView111);
		imageView1 =(ImageView) findViewById(R.id.imageView1);
		editImageView.setEnabled(false);

		Button b1 = (Button) findViewById(R.id.button1);
		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editImageView.setEnabled(false);

				text.setVisibility(View.VISIBLE);
				scrollstk.setVisibility(View.INVISIBLE);
				scroll.setVisibility(View.INVISIBLE);
				frame1=(FrameLayout) findViewById(R.id.iv_gesture1);

				imageView1 =(ImageView) findViewById(R.id.imageView1);
				// The snapshot is taken from frame1's drawing cache, so it holds whatever frame1
				// last drew: background, photo and layers.
				frame1.setDrawingCacheEnabled(true);
				Bitmap b = frame1.getDrawingCache();
				File file;
				try {
					Calendar calendar = Calendar.getInstance();
					// Adding the current time in milliseconds gives each save a new file name, so
					// earlier saves are not overwritten.
					String timeMillis = String.valueOf(calendar.getTimeInMillis());



					String savedNameJpg = getString(R.string.app_filename) + timeMillis + ".jpg";
					// Below Android 11 (API 30) the file goes to getCardMakerFolder; from API 30
					// on it goes to getCardsFolder for this context.
					if (Build.VERSION.SDK_INT <Build.VERSION_CODES.R  ) {
						File folder = StorageFolders.getCardMakerFolder();
						file = new File(folder, savedNameJpg);
					}else {
						File folder = StorageFolders.getCardsFolder(TBDGestureImageActivity.this);
						file = new File(folder, savedNameJpg);

					}
					FileOutputStream outStream;
					outStream = new FileOutputStream(file);
					// Writes JPEG at quality 100, and the stream is flushed and closed before
					// savedFile is assigned.
					b.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
					outStream.flush();
					outStream.close();
					// savedFile is assigned only once the write has finished, so it always names a
					// written file. shares and set read it later.
					savedFile = file;
					// Also registers a copy in the MediaStore under the file's name. A failure
					// here is caught after savedFile was already set.
					MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
							file.getName(), file.getName());

					Toast.makeText(getApplicationContext(), "File is Saved in  " +file , 1000).show();
					Log.d("post wall", b + "");
					frame1.setDrawingCacheEnabled(false);
				} catch (Exception e) {
					e.printStackTrace();

				}

			}
		});



		textButton.setOnClickListener(new View.OnClickListener() {



			@Override
			public void onClick(View v) {
				scrollstk.setVisibility(View.INVISIBLE);
				scroll.setVisibility(View.INVISIBLE);
				text.setVisibility(View.INVISIBLE);
				// The result of request 12 returns to onActivityResult, which builds the
				// text-styling dialog.
				Intent fb = new Intent(TBDGestureImageActivity.this, MainActivityT.class);
				startActivityForResult(fb, 12);

				self.getClass();
			}
		});
	}

	/**
	 * Opens the system picker on external images, and the result arrives as RESULT_LOAD_IMG. The
	 * visibility changes below apply at once, before anything is picked.
	 */
	public void gallery(View v) {
		  Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
	         startActivityForResult(intent, RESULT_LOAD_IMG);

		editImageView.setEnabled(false);

		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);
		scroll.setVisibility(View.VISIBLE);
		
	}
	/**
	 * Order matters. editImageView, textButton, text, scroll and scrollstk must be assigned
	 * before bindViews, which uses them directly or from its listeners.
	 */
	void initViews() {

		editImageView = (DraggableImageView) findViewById(R.id.edit_imageview);

		// The banner is created in code, added to rootViewGroup at full width, and starts loading
		// straight away.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdListenerAdapter());
		ViewGroup layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, layoutParams);
		adView.loadAd(new AdRequest.Builder().build());

		textButton=(Button) findViewById(R.id.facebook);
		new SparseArray<String>();

		appName = getString(R.string.app_name);
		Bitmap showThis;
		try {
			Resources res = getResources();
			// The transparent trans480 image becomes the editor's base. Decode or display errors
			// are logged or ignored without stopping setup.
			showThis = BitmapFactory.decodeResource(res, R.drawable.trans480);

			// display the transparent base image in the editor
			try {
				editImageView.setImageBitmap(showThis);
			} catch (Exception e) {
				Log.v("EditActivityHelper", "some error occur");
				e.printStackTrace();
			}
			Log.i("EditActivityHelper", "display ok");
		} catch (Exception e) {
		}
		scroll = (HorizontalScrollView) findViewById(R.id.scroll);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		bgsScrollView = (HorizontalScrollView) findViewById(R.id.bgsScrollView);

		set = (LinearLayout) findViewById(R.id.setsave);

		scrollstk = (HorizontalScrollView) findViewById(R.id.scrollstk);

		text = (LinearLayout) findViewById(R.id.lineartxt);
		// Initial panel state: the text panel is hidden and the sticker row is shown.
		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.VISIBLE);

		gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);

		gestureView = (ImageView) findViewById(R.id.iv_gesture);

		// The default background is bd4, the same one setBackgroundById(4) selects.
		gestureView.setBackgroundResource(R.drawable.bd4);

		// Called last because its listeners use textButton, text, scroll and scrollstk, which are
		// assigned above.
		bindViews();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.tbdactivity_gesture);
		// Installs an empty VM policy, which turns off VM checks such as the one for file URIs
		// exposed in intents.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

	
		// From API 23 it asks for storage write permission with code 112. onCreate does not wait
		// for the answer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] {

								android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
						112);
			}
		}

		// Display size is read before initViews and is later used by showBitmap for scaling.
		try {
			// Pixel sizes of the whole display, later used by showBitmap as the target size for
			// scaling.
			screenWidth = getResources().getDisplayMetrics().widthPixels;
			screenHeight = getResources().getDisplayMetrics().heightPixels;
		} catch (Exception e) {
		}
		imageHelper=new BrushHelper();
			initViews();




	}

	/**
	 * Shows the set panel, then picks the drawable for the number: 1 to 6 choose bd1 to bd6 and 7
	 * to 16 choose n7 to n16. Any other id keeps the current background. Afterwards currentBitmap
	 * is put back on the gesture view, replacing any preview shown only in mode 11.
	 */
	public final void setBackgroundById(int id) {
		set.setVisibility(View.VISIBLE);
		horizontalScrollView.setVisibility(View.INVISIBLE);
		bgsScrollView.setVisibility(View.INVISIBLE);
		try {
			if (id == 1) {
				gestureView.setBackgroundResource(R.drawable.bd1);
			} else if (id == 2) {
				gestureView.setBackgroundResource(R.drawable.bd2);
			} else if (id == 3) {
				gestureView.setBackgroundResource(R.drawable.bd3);
			} else if (id == 4) {
				gestureView.setBackgroundResource(R.drawable.bd4);
			} else if (id == 5) {
				gestureView.setBackgroundResource(R.drawable.bd5);
			} else if (id == 6) {
				gestureView.setBackgroundResource(R.drawable.bd6);
			} else if (id == 7) {
				gestureView.setBackgroundResource(R.drawable.n7);
			} else if (id == 8) {
				gestureView.setBackgroundResource(R.drawable.n8);
			} else if (id == 9) {
				gestureView.setBackgroundResource(R.drawable.n9);
			} else if (id == 10) {
				gestureView.setBackgroundResource(R.drawable.n10);
			} else if (id == 11) {
				gestureView.setBackgroundResource(R.drawable.n11);
			} else if (id == 12) {
				gestureView.setBackgroundResource(R.drawable.n12);
			} else if (id == 13) {
				gestureView.setBackgroundResource(R.drawable.n13);
			} else if (id == 14) {
				gestureView.setBackgroundResource(R.drawable.n14);
			} else if (id == 15) {
				gestureView.setBackgroundResource(R.drawable.n15);
			} else if (id == 16) {
				gestureView.setBackgroundResource(R.drawable.n16);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If setting the background throws, the method returns before the photo is restored.
			return;
		}
		try {
			gestureView = (ImageView) findViewById(R.id.iv_gesture);
			gestureView.setImageBitmap(currentBitmap);
		} catch (Exception e) {
		}
	}




	/**
	 * Sets mode to 11 and changes the same views as edits.
	 */
	public void front(View v) {

		mode = 11;
		set.setVisibility(View.INVISIBLE);
		horizontalScrollView.setVisibility(View.VISIBLE);
		bgsScrollView.setVisibility(View.INVISIBLE);
		
		editImageView.setEnabled(false);
	
		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);
		scroll.setVisibility(View.VISIBLE);
		
	}

	/**
	 * Shows the set panel and enables the editor so its layers can be edited.
	 */
	public void pip(View v) {
		set.setVisibility(View.VISIBLE);
		horizontalScrollView.setVisibility(View.INVISIBLE);
		bgsScrollView.setVisibility(View.INVISIBLE);

		editImageView.setEnabled(true);

		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);
		scroll.setVisibility(View.VISIBLE);
	}

	public void rate(View v) {

		editImageView.setEnabled(false);

		text.setVisibility(View.INVISIBLE);
		scrollstk.setVisibility(View.INVISIBLE);
		scroll.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts CropActivity, and the crop result is handled under RESULT_LOAD_CROP_IMG. moreme
	 * starts the same screen but disables the editor first.
	 */
	public void addphotos(View v) {
		editImageView.setEnabled(true);
		Intent myIntent = new Intent(TBDGestureImageActivity.this, CropActivity.class);
		startActivityForResult(myIntent, RESULT_LOAD_CROP_IMG);

	}public void setwall(View v) {
		
		editImageView.setEnabled(true);

		scrollstk.setVisibility(View.VISIBLE);
		text.setVisibility(View.INVISIBLE);

		scroll.setVisibility(View.INVISIBLE);

	}
	public void moreme(View v) {
		editImageView.setEnabled(false);
		Intent myIntent = new Intent(TBDGestureImageActivity.this, CropActivity.class);

		startActivityForResult(myIntent, RESULT_LOAD_CROP_IMG);
	}


	/**
	 * Tries the market: scheme first and falls back to the store's web page if starting that
	 * intent throws.
	 */
	public void cam(View v) {
		try {
			String uri = "market://details?id=" + getPackageName();
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.setData(Uri.parse(uri));
			startActivity(marketIntent);
		} catch (Exception anfe) {
			// fall back to the web listing of the store
			String uriBrowser = "https://play.google.com/store/apps/details?id=" + getPackageName();
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.setData(Uri.parse(uriBrowser));
			startActivity(marketIntent);
		}

	}

	/**
	 * Requires savedFile, so the image must have been saved first. Without it this only asks for a
	 * save, before any preference is written.
	 */
	public void set(View v) {
		// The visibility changes run before the savedFile check, so they apply even when the
		// method then stops with a toast.
		editImageView.setEnabled(true);


		scrollstk.setVisibility(View.INVISIBLE);
		text.setVisibility(View.VISIBLE);

		scroll.setVisibility(View.INVISIBLE);


		if (savedFile == null) {
			Toast.makeText(getApplicationContext(), "Save the picture first", Toast.LENGTH_SHORT).show();
			return;
		}
		// The same saved path is written under several keys, and "set_background" is written twice
		// with the same value. commit writes synchronously, so the values are stored before the
		// wallpaper screen opens.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		final SharedPreferences.Editor PE = prefs.edit();

		PE.putBoolean("is", false);
		PE.putString("set_background", "paths");
		PE.putString("ownkiss", savedFile.getAbsolutePath());
		PE.putString("pathsownkiss", savedFile.getAbsolutePath());
		PE.putString("paper_background", savedFile.getAbsolutePath());
		PE.putString("set_background", "paths");
		PE.putString("wallpaper_bg", savedFile.getAbsolutePath());
		PE.commit();

		Intent intent = new Intent();
		try {
			// Opens the system live-wallpaper change screen preselecting BubbleWallpaperService
			// from this package. Without that screen the live wallpaper chooser opens instead.
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(TBDGestureImageActivity.class.getPackage().getName(),
							BubbleWallpaperService.class.getCanonicalName()));
			// Request code 0 matches none of the branches in onActivityResult, so whatever this
			// screen returns is ignored.
			startActivityForResult(intent, 0);
		} catch (Exception e) {
			try {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent, 0);
			} catch (Exception e2) {
			}
		}
	}
}
