/*
 * Runs a photo-frame editor screen. A photo from the gallery or camera sits in a gesture-driven
 * ImageView, a frame background is chosen from fifteen buttons, and sticker and text layers sit on
 * top; the result can be saved, shared or handed to a live wallpaper. onCreate lays out the views
 * and at once asks the gallery for a photo, and each onActivityResult loads the returned image and
 * binds the frame, save and text buttons again. Touches feed three detectors whose listeners
 * accumulate scale, rotation and translation in fields, and onTouch rebuilds imageMatrix from them
 * on every event. The save handler stores its JPEG in savedFile, which setlock, shares and set
 * later read.
 */
package naveen.TouchMeLoveYou;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.StickerUtil;

import gesture.MoveDetector;
import gesture.RotateDetector;

import com.ktmt.vlcamera.custom.DraggableImageView;

import helper.BrushHelper;
import base.BaseActivity;
import layer.BitmapLayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class SimpleActivity extends BaseActivity implements  View.OnTouchListener ,View.OnClickListener,ColorPickerDialog.ColorPickedListener
{
	public static String lastText;
	Matrix current = new Matrix();
	Matrix saved = new Matrix();
	PointF start = new PointF();
	PointF middle = new PointF();
	/**
	 * Gives the anonymous listeners a reference to this activity, since a bare this inside them
	 * means the listener; the text dialog is built on it.
	 */
	public final SimpleActivity activity = this;
 
	/**
	 * The photo view that takes pinch, twist and drag gestures. Each image-load path looks up
	 * iv_gesture again and assigns the same view to it.
	 */
	public ImageView previewView;    

	/**
	 * Applied to previewView. onTouch clears it and rebuilds it from scale, rotation and the two
	 * translations, while onCreate and the image-load paths only post a further scale onto
	 * whatever it already holds.
	 */
	public Matrix imageMatrix = new Matrix();
	public ScaleGestureDetector scaleDetector;
	public RotateDetector rotateDetector;
	public MoveDetector moveDetector;

	/**
	 * Gesture state: ScaleGestureListener multiplies scale and keeps it within 0.1 to 10,
	 * RotateGestureListener subtracts from rotation, and MoveGestureListener adds to both
	 * translations. onTouch reads all four, passing rotation to postRotate, which takes degrees.
	 * No image load resets them, so a new photo keeps the previous pan, zoom and turn once it is
	 * touched.
	 */
	public float scale = 0.8f;
	public float rotation = 0.0f;
	public float translateX = 0.0f;
	public float translateY = 0.0f;

	/**
	 * Set by loadPickedImage and by the request-13 result. The camera path and the request-0 path
	 * show their pictures through a local bitmap and photoBitmap instead.
	 */
	public Bitmap previewBitmap = null;    

	/**
	 * Holds the sticker layers. setwall, setlock and set enable it, while each image load, rate
	 * and the save button disable it.
	 */
	public DraggableImageView editView;

	public BrushHelper frameHelper;
	/**
	 * Replaced in onCreate by the app_name string resource.
	 */
	public String appFolderName="appztrends";
	 public FrameLayout frameLayout;
	public ImageView backgroundView;
	public HorizontalScrollView mainScroll,stickerScroll;
	public Button facebookButton;
	public LinearLayout textLayout;
	public FrameLayout frameContainer;
	public TextView overlayText;
	/**
	 * Null until the save button has written a JPEG; setlock, shares and set all read it
	 * afterwards.
	 */
	public File savedFile;

	/**
	 * Hides the sticker bar, has StickerUtil build a bitmap from drawable p1 for editView, wraps
	 * it in a new BitmapLayer and redraws. st2 to st40 differ only in the drawable, p2 to p40.
	 */
	public void st1(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p1);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st2(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p2);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st3(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p3);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st4(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p4);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st5(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p5);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st6(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p6);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st7(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p7);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st8(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p8);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st9(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p9);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st10(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p10);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st11(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p11);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st12(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p12);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st13(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p13);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st14(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p14);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st15(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p15);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st16(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p16);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st17(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p17);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st18(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p18);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st19(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p19);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st20(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p20);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st21(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p21);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st22(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p22);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st23(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p23);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st24(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p24);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st25(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p25);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st26(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p26);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st27(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p27);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st28(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p28);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st29(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p29);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st30(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p30);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st31(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p31);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st32(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p32);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st33(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p33);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st34(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p34);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st35(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p35);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st36(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p36);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st37(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p37);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st38(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p38);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st39(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p39);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	public void st40(View view) {
		stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap bitmap = StickerUtil.createSticker(editView, true,
				SimpleActivity.this, R.drawable.p40);
		BitmapLayer bl = new BitmapLayer(bitmap);
		editView.addLayer(bl);
		editView.invalidate();
	}

	/**
	 * Drops whichever layer editView currently treats as active, then redraws so it disappears at
	 * once.
	 */
	public void delete(View view) {
		editView.removeActiveLayer();
		editView.invalidate();
	}



	/**
	 * Mirrors the active layer top to bottom by swapping it for a new layer built from flipped
	 * pixels. If there is no active layer, the null bitmap access throws before removal and the
	 * catch leaves the layers as they were.
	 */
	public void flipv(View view) {
		try {
			editView.selectActiveLayer();
			editView.invalidate();
			// The flipped copy must be made before removeActiveLayer, while activeLayer still
			// points at the chosen layer. The replacement is a fresh BitmapLayer built only from
			// the mirrored pixels.
			Bitmap mBit = flipBitmap(editView.activeLayer.bitmap, 1);
			editView.removeActiveLayer();
			editView.invalidate();
			BitmapLayer bl = new BitmapLayer(mBit);
			editView.addLayer(bl);
			editView.invalidate();

		} catch (Exception e) {

		}
	}

	/**
	 * Same as flipv but mirrors left to right, through flip type 2.
	 */
	public void flip(View view) {
		try {
			editView.selectActiveLayer();
			editView.invalidate();
			Bitmap mBit = flipBitmap(editView.activeLayer.bitmap, 2);
			editView.removeActiveLayer();
			editView.invalidate();
			BitmapLayer bl = new BitmapLayer(mBit);
			editView.addLayer(bl);
			editView.invalidate();

		} catch (Exception e) {

		}
	}
	/**
	 * Type 1 negates y, flipping top to bottom, and type 2 negates x, flipping left to right; any
	 * other type returns null. For example, with type 1 on a 100-pixel-high bitmap, the top row
	 * ends up as the bottom row.
	 */
	public static Bitmap flipBitmap(Bitmap source, int flipType) {
		Matrix matrix = new Matrix();
		if(flipType==1)
			matrix.preScale(1.0f, -1.0f);
		else if(flipType==2)
			 matrix.preScale(-1.0f, 1.0f);  
		else
			return null;
		// createBitmap applies the matrix to the whole source and shifts the result back to the
		// origin, so the copy has the source's width and height. true turns on filtering.
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
	/**
	 * Builds the editor and, as its last step, opens the gallery, so the first photo arrives
	 * through onActivityResult with request 13.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, which would otherwise throw,
		// so these two calls keep this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);    
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	              WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		setContentView(R.layout.activity_gesture);     
		// Installs a VM policy that detects nothing, so the file: URI that shares attaches below
		// Android M does not raise a FileUriExposedException.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());     

		frameHelper = new BrushHelper();
		editView = (DraggableImageView) findViewById(R.id.edit_imageview);
		
		facebookButton=(Button) findViewById(R.id.facebook);
		  
		    appFolderName=  this.getString(R.string.app_name);
		     
		    
		    // Gives the layer view a blank placeholder image before any sticker is added. A
		    // failure is only logged.
		    Bitmap mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.trans480);
			try
			{
				editView.setImageBitmap(mBitmap);
			}
			catch (Exception e)
			{
				Log.v("EditActivityHelper", "some error occur");
				e.printStackTrace();
			}
		
			Log.i("EditActivityHelper", "display ok");
			
			mainScroll=(HorizontalScrollView) findViewById(R.id.scroll);
			stickerScroll=(HorizontalScrollView) findViewById(R.id.scrollstk);
			textLayout=(LinearLayout) findViewById(R.id.lineartxt);
			// The text and sticker bars start hidden, leaving mainScroll as the visible panel.
			textLayout.setVisibility(View.INVISIBLE);
			stickerScroll.setVisibility(View.INVISIBLE);
			frameContainer=(FrameLayout) findViewById(R.id.iv_gesture1);
		previewView = (ImageView) findViewById(R.id.iv_gesture);     
		previewView.setOnTouchListener(this);    



		// Starts the preview at 0.8 scale. Because postScale multiplies, a later load's postScale
		// makes it 0.8 × 0.8 = 0.64 until the first touch rebuilds the matrix from the fields.
		imageMatrix.postScale(scale, scale);    
		// Display the image    

		previewView.setImageMatrix(imageMatrix);    

		// The detectors must exist before the first touch, because onTouch calls all three
		// unconditionally.
		scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureListener());    
		rotateDetector = new RotateDetector(getApplicationContext(), new RotateGestureListener());    
		moveDetector = new MoveDetector(getApplicationContext(), new MoveGestureListener());    

		
		previewView.setBackgroundResource(R.drawable.android_robot_2002);
		
		Toast.makeText(this,"Select Photo from Gallery to set Photo Frame" ,Toast.LENGTH_SHORT).show();
		// Request 13 is the branch in onActivityResult that decodes the picked file at full size.
		startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 13);
		
	}
	
	/**
	 * File path that the request-13 branch reads from the picked image's DATA column.
	 */
	public String selectedPath;
    
	/**
	 * Takes a photo through startCamera. From Android M, camera permission is requested first if
	 * missing, and onRequestPermissionsResult continues; below M it is granted at install, and the
	 * camera starts directly.
	 */
	public void cam(View v)
	{
	    

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){

                // Request code 11 is the only one onRequestPermissionsResult handles.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        11);
            }
            else
			{
				try {
					startCamera();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

	    } else {

			try {
				startCamera();
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	    


	    
	 }

	/**
	 * Request 1 comes back to onActivityResult, which stores the URI and calls loadPickedImage.
	 */
	public void gall(View view) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	/**
	 * Starts the camera only when the first result for request 11 is a grant. A denial or an empty
	 * result array does nothing.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	    switch (requestCode) {
	        case 11:
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					try {
						startCamera();
					} catch (IOException e) {
						e.printStackTrace();
					}
	            }
	            break;

	    }
	}
	 /**
	  * Set by startCamera to the file the camera app writes into, and read by reloadCapturedImage
	  * after request 123 returns.
	  */
	 public String tempImagePath;

	/**
	 * Asks a camera app to write a photo into a fixed file under external storage and return with
	 * request 123. If no app can handle the capture intent, nothing happens.
	 */
	public final void startCamera() throws IOException {     
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent   
		if (intent.resolveActivity(getPackageManager()) != null) {         
			// Create the File where the photo should go       

		

        String filename = getString(R.string.temp);

        // mkdirs creates any missing parent folders and simply returns false when they already
        // exist.
        File path = new File(Environment.getExternalStorageDirectory(), "Android/data/sampledev.TouchMeLoveYou/CamPic/");
        path.mkdirs();
        File imageFile=null;

			try     
			{         
				imageFile = new File(path, filename);        
				    // The old capture is deleted and an empty file created, so the file read after
				    // request 123 holds only the new photo.
				    if(imageFile.exists()) imageFile.delete();
				imageFile.createNewFile();
				tempImagePath = imageFile.getAbsolutePath();     
			}     
			catch( IOException e )     
			{         
				e.printStackTrace();     
			}            

			// Wraps the file in a content URI for the camera app. The authority string must match
			// a FileProvider declared in the manifest, or the call throws.
			final Uri captureUri = FileProvider.getUriForFile(getApplicationContext(), "sampledev.TouchMeLoveYou.provider", imageFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);         
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Request 123 leads to reloadCapturedImage, with loadPickedImage as the fallback if
			// that throws.
			startActivityForResult(intent, 123);     
		}
	}

	/**
	 * Gallery URI stored by requests 1 and 111 and read by loadPickedImage.
	 */
	public Uri imageUri;
	/**
	 * Load the user selected image.
	 */
	public final void loadPickedImage()
	{
		String path = null;
		// Resolves the URI to a file path through its DATA column. managedQuery leaves closing the
		// cursor to the activity.
		Cursor cursor = managedQuery(imageUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		int pathColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		path = cursor.getString(pathColumnIndex);
		BitmapFactory.Options opts = new BitmapFactory.Options(); 
		opts.inJustDecodeBounds = true; 
		// With inJustDecodeBounds set, this pass only fills opts with the image size and returns
		// no pixels.
		BitmapFactory.decodeFile(path, opts);

		// Load a half-size bitmap without dithering or density scaling, in ARGB_8888.
		opts.inJustDecodeBounds = false; 
		opts.inDither = false; 
		// Sample size 2 halves each side, so a 4000 × 3000 photo decodes to 2000 × 1500, a quarter
		// of the memory. ARGB_8888 still costs 4 bytes per pixel.
		opts.inSampleSize = 2; 
		opts.inScaled = false; 
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888; 
		previewBitmap = BitmapFactory.decodeFile(path, opts);    

		// Display the bitmap    
		previewView = (ImageView) findViewById(R.id.iv_gesture);

		previewView.setImageBitmap(previewBitmap);    

		previewView.setOnTouchListener(this);    


		// Compounds onto imageMatrix, as in onCreate; the first touch rebuilds it from the fields.
		imageMatrix.postScale(scale, scale);    
		// Display the image    
		previewView.setImageMatrix(imageMatrix);    


		// New detectors drop any half-finished gesture state but keep the shared scale, rotation
		// and translation fields.
		scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureListener());    
		rotateDetector = new RotateDetector(getApplicationContext(), new RotateGestureListener());    
		moveDetector = new MoveDetector(getApplicationContext(), new MoveGestureListener());   

		editView.setEnabled(false);
	
	}

	/**
	 * Decodes the camera photo at tempImagePath, scaled down to about the preview's size, and
	 * shows it. If the preview has not been laid out, the screen size is used instead.
	 */
	public final void reloadCapturedImage()
	{
		this.previewView = (ImageView) this.findViewById(R.id.iv_gesture);
		int targetW; 
		int	targetH;
		int scaleFactor;
		// Get the dimensions of the View
		targetW = previewView.getWidth();
		targetH = previewView.getHeight();
		// Before its first layout the view has no size; the screen's size stands in for it
		if (targetW == 0 || targetH == 0) {
			targetW = getResources().getDisplayMetrics().widthPixels;
			targetH = getResources().getDisplayMetrics().heightPixels;
		}

		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(this.tempImagePath, bmOptions);
		int photoW = bmOptions.outWidth;
		int photoH = bmOptions.outHeight;

		// Determine how much to scale down the image
		scaleFactor = Math.max(1, Math.min(photoW / targetW, photoH / targetH));

		// Decode the image file into a Bitmap sized to fill the view
		bmOptions.inJustDecodeBounds = false;
		// The factor is the smaller whole ratio, but at least 1. For a 4000 × 3000 photo and a
		// 1000 × 700 view, 4000/1000 = 4 and 3000/700 = 4, so the factor is 4 and the result is
		// 1000 × 750. In a larger view, such as 1080 × 1920, the ratios are 3 and 1, giving 1,
		// which is full size.
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;
		Bitmap newPicture = BitmapFactory.decodeFile(tempImagePath, bmOptions);
		previewView.setImageBitmap(newPicture);
	}

	/**
	 * Each request code picks its own load path: 13 is the first pick from onCreate, 1 is gall,
	 * 123 is the camera, 111 is another gallery pick, and 0 comes back from the wallpaper screen
	 * opened by set. After any result, whatever the code or outcome, the frame, save and text
	 * buttons are looked up and their listeners set again.
	 */
	@Override     
	public final void onActivityResult(int requestCodes, int resultCode, Intent data) {         
		 super.onActivityResult(requestCodes, resultCode, data);
		 // A cancelled pick or missing data skips the load but still reaches the button setup
		 // below.
		 if ((requestCodes == 13) && (resultCode == RESULT_OK) && (data != null)) {
			    String[] filePathColumn = { MediaStore.Images.Media.DATA};
			    boolean pathFound = true;
			    try
			    {
			      Uri pickedUri = data.getData();
			      Cursor cursor = getContentResolver().query(pickedUri, filePathColumn, null, null, null);
			      cursor.moveToFirst();
			      int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			      this.selectedPath = cursor.getString(columnIndex);
			      cursor.close();
			    }
			    catch (Exception e)
			    {
			      Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
			      pathFound = false;
			    }
			    

			   
			    // pathFound is false when the cursor lookup threw, so no decode is tried on a
			    // missing path.
			    if (pathFound)
			    {
			    try
			    {
			    	// The decode is full size with no sampling. It returns null for an unreadable
			    	// file, which leaves the preview empty; a photo too large for memory is dropped.
			    	previewBitmap = BitmapFactory.decodeFile(this.selectedPath);
					    
					    // Display the bitmap    
					    previewView = (ImageView) this.findViewById(R.id.iv_gesture);

					    previewView.setImageBitmap(previewBitmap);    

					    previewView.setOnTouchListener(this);    


					    // Another compounding postScale, the same as in onCreate and
					    // loadPickedImage.
					    imageMatrix.postScale(scale, scale);    
					    // Display the image    
					    previewView.setImageMatrix(imageMatrix);    


					    scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureListener());    
					    rotateDetector = new RotateDetector(getApplicationContext(), new RotateGestureListener());    
					    moveDetector = new MoveDetector(getApplicationContext(), new MoveGestureListener());   

					    editView.setEnabled(false);
					
			    }
			    catch (Exception | OutOfMemoryError e) {
				} 
			    }
			   
			   
			  }
		
		// A gallery pick from gall. loadPickedImage does the decode at half size.
		if (requestCodes == 1) {         
			if (resultCode == RESULT_OK && null != data) {         
				// Received a picture from the gallery     
				imageUri = data.getData();             
				loadPickedImage();
			}         


		}         
		// A failure in the sized decode, such as an unreadable temp file, falls back to
		// loadPickedImage on the last gallery URI.
		if (requestCodes == 123) {             
			if (resultCode == RESULT_OK) {             
				previewView = (ImageView) findViewById(R.id.iv_gesture);	
				try
				{this.reloadCapturedImage();}
				catch(Exception e)
				{
					loadPickedImage();
				}
			}     
		}     
		// Unlike request 1, this branch does not check data for null before reading its URI.
		if (requestCodes == 111) {         
			if (resultCode == RESULT_OK  ) {         
				// Received a picture from the gallery     
				imageUri = data.getData();             
				loadPickedImage();
				previewView = (ImageView) this.findViewById(R.id.iv_gesture);
				editView.setEnabled(false);
			}    
			

		}   
		// Request 0 with data goes through a path lookup and decode that also turn the picture
		// upright from its EXIF orientation.
		if (resultCode == RESULT_OK && requestCodes == 0 && data != null) {
			// Get the Image from data

			Uri imageUri = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Get the cursor
			Cursor cursor = getContentResolver().query(imageUri,
					filePathColumn, null, null, null);
			// Move to first row
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String imgDecodableString = cursor.getString(columnIndex);
			cursor.close();

			// Here some additional code for image rotation
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses 2 bytes per pixel instead of 4, halving memory, and has no alpha.
			options.inPreferredConfig = Bitmap.Config.RGB_565;

			photoBitmap = BitmapFactory.decodeFile(imgDecodableString,
					options);
			try {
						ExifInterface exif = new ExifInterface(
								imgDecodableString);
						int orientation = exif.getAttributeInt(
								ExifInterface.TAG_ORIENTATION, 1);
						Log.d("EXIF", "Exif: " + orientation);
						Matrix matrix = new Matrix();
						// These are the EXIF orientation codes for a photo turned 90, 180 and 270
						// degrees. Code 1 and any unlisted value leave the matrix as identity, so
						// the copy below keeps the bitmap as it is.
						if (orientation == 6) {
							matrix.postRotate(90);
						} else if (orientation == 3) {
							matrix.postRotate(180);
						} else if (orientation == 8) {
							matrix.postRotate(270);
						}
						// Rotating by 90 or 270 swaps the output's sides, so a 3000 × 4000 bitmap
						// comes out 4000 × 3000. An exception here keeps the unrotated bitmap.
						photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0,
								photoBitmap.getWidth(),
								photoBitmap.getHeight(), matrix, true);
			} catch (Exception e) {
			}
			

			previewView = (ImageView) findViewById(R.id.iv_gesture);

			previewView.setImageBitmap(this.photoBitmap);
			try {
				previewView.setOnTouchListener(this);


				imageMatrix.postScale(scale, scale);    
				// Display the image     

				previewView.setImageMatrix(imageMatrix);    


				scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureListener());    
				rotateDetector = new RotateDetector(getApplicationContext(), new RotateGestureListener());    
				moveDetector = new MoveDetector(getApplicationContext(), new MoveGestureListener());   

			} catch (Exception e) {
			}
		}

		
		// Because this setup is reached only from onActivityResult, the frame, save and text
		// buttons have no listeners until the first result arrives, such as the request-13 pick
		// that onCreate starts.
		frameLayout=(FrameLayout) findViewById(R.id.iv_gesture1);
		backgroundView=(ImageView) findViewById(R.id.imageView1);
		editView.setEnabled(false);
		  // The button-to-background mapping is not one to one: fm1 to fm7 set bg2 to bg8, fm8
		  // sets bg1, and fm9 to fm15 set bg9 to bg15.
		  ImageButton  m1=(ImageButton) findViewById(R.id.fm1);
		  ImageButton  m2=(ImageButton) findViewById(R.id.fm2);
		  ImageButton  m3=(ImageButton) findViewById(R.id.fm3);
		  ImageButton  m4=(ImageButton) findViewById(R.id.fm4);
		 ImageButton  m5=(ImageButton) findViewById(R.id.fm5);
		 ImageButton  m6=(ImageButton) findViewById(R.id.fm6);
		 ImageButton  m7=(ImageButton) findViewById(R.id.fm7);
		 ImageButton  m8=(ImageButton) findViewById(R.id.fm8);
		 ImageButton  m9=(ImageButton) findViewById(R.id.fm9);
		 ImageButton  m10=(ImageButton) findViewById(R.id.fm10);
		 ImageButton  m11=(ImageButton) findViewById(R.id.fm11);
		 ImageButton  m12=(ImageButton) findViewById(R.id.fm12);
		 ImageButton  m13=(ImageButton) findViewById(R.id.fm13);
		 ImageButton  m14=(ImageButton) findViewById(R.id.fm14);
		 ImageButton  m15=(ImageButton) findViewById(R.id.fm15);
		 m15.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg15);
				
			}
		});
		 m14.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					backgroundView.setBackgroundResource(R.drawable.bg14);
					
				}
			});
		 m13.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					backgroundView.setBackgroundResource(R.drawable.bg13);
					
				}
			});
		 m1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg2);
				
			}
		});
		 m2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg3);
				
			}
		});
		 m3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					backgroundView.setBackgroundResource(R.drawable.bg4);
					
				}
			});
		 m4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					backgroundView.setBackgroundResource(R.drawable.bg5);
					
				}
			});
		 m5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg6);
				
			}
		});
		 m6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg7);
				
			}
		});
		 m7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg8);
				
			}
		});
		 m8.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg1);
				
			}
		});
		 m9.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.bg9);
				
			}
		});
		 m10.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						backgroundView.setBackgroundResource(R.drawable.bg10);
						
					}
				});
		 m11.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					backgroundView.setBackgroundResource(R.drawable.bg11);
					
				}
			});
		 m12.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					backgroundView.setBackgroundResource(R.drawable.bg12);
					
				}
			});
		 
		// Save button: renders the frame container to a bitmap, writes it as a JPEG, records it in
		// savedFile, adds it to the media store and opens the viewer on it.
		final Button  b1=(Button) findViewById(R.id.button1);
		
		
        
		 b1.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v)

	            {     
	 			   editView.setEnabled(false);
	               stickerScroll.setVisibility(View.INVISIBLE);
	               mainScroll.setVisibility(View.INVISIBLE);
	             frameLayout=(FrameLayout) findViewById(R.id.iv_gesture1);
	            	backgroundView=(ImageView) findViewById(R.id.imageView1);
						// The drawing cache gives a bitmap of frameLayout as it is drawn now. The
						// layer view is disabled and the sticker and main bars are hidden first.
						frameLayout.setDrawingCacheEnabled(true);
						Bitmap bm =frameLayout.getDrawingCache();
                         
			
						try {
							Calendar now = Calendar.getInstance();
							String timeStampString = String.valueOf(now.getTimeInMillis());

							// The name is app_filename followed by the current time in
							// milliseconds, so two saves in different milliseconds never overwrite
							// each other.
							String filename=SimpleActivity.this.getString(R.string.app_filename)+timeStampString+".jpg";
							File sd;
							File file;
							// Below Android R the JPEG goes into StorageFolders' card-maker
							// folder; from R on it goes into the cards folder resolved for this
							// activity.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
								sd = StorageFolders.getCardMakerFolder();
								file = new File(sd, filename);
							}
							else {
								sd = StorageFolders.getCardsFolder(SimpleActivity.this);
								file = new File(sd, filename);
							}

							FileOutputStream fOut = new FileOutputStream(file);
				
				// Quality 100 is the least compression JPEG allows, so any transparent areas of
				// the cache are stored without alpha.
				bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				
				fOut.flush();
				fOut.close();
				// shares reads savedFile later. It is set only once the write has succeeded.
				savedFile = file;
				
				// Adds a second copy of the file to the system media store under the file's name,
				// so gallery apps list it.
				android.provider.MediaStore.Images.Media.insertImage(SimpleActivity.this.getContentResolver(),file.getAbsolutePath(),file.getName() , file.getName());
				
				Toast.makeText(getApplicationContext(), "File is Saved in  " + file, Toast.LENGTH_SHORT).show();
				
				Log.d("post wall", "" + bm);

				frameLayout.setDrawingCacheEnabled(false);
				
				// The viewer gets the path both as "state" and as a one-element "patharr" array,
				// the same extras that setlock sends.
				Intent intent = new Intent(SimpleActivity.this,GaleryListImageshow.class);
				intent.putExtra("state", file.getAbsolutePath());
				intent.putExtra("patharr", new String[] { file.getAbsolutePath() });
				startActivity(intent);
				  }
	            catch (Exception e) {
	                e.printStackTrace();
	                Toast.makeText(getApplicationContext(), "The picture could not be saved", Toast.LENGTH_SHORT).show();
	            }	   
				
	           
	            }
	        });
		 // Text button: hides all three bars and opens a full-screen dialog for typing text and
		 // choosing its colour and font. The OK listener takes the edit field and the dialog.
		 facebookButton.setOnClickListener(new OnClickListener() {
			  
			  @Override
				public void onClick(View v)
				{
				   
				  stickerScroll.setVisibility(View.INVISIBLE);
		              mainScroll.setVisibility(View.INVISIBLE);
		              textLayout.setVisibility(View.INVISIBLE);
					final Dialog dialog = new Dialog(activity,
							android.R.style.Theme_Light);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.drawtextcustom);
					

					// Stored in a field because onColorPicked colours this view. A colour can only
					// be applied after the dialog has been opened at least once.
					overlayText= (TextView) dialog.findViewById(R.id.textView1);
					final EditText et = (EditText) dialog.findViewById(R.id.editText1);
					et.setHint("Type text here...");
					
					final Button   colorButton = (Button) dialog.findViewById(R.id.button1);
					colorButton.setText("Select a Font Color");
					colorButton.setOnClickListener(new ColorPickerClickListener(SimpleActivity.this));
					ImageView  okImage = (ImageView) dialog.findViewById(R.id.ok);
					ImageView  mCancel = (ImageView) dialog.findViewById(R.id.cancel);
					TextView txt1=(TextView) dialog.findViewById(R.id.txt1);
					
					   // Each sample entry is drawn in the font it applies, loaded from an asset
					   // file; a missing asset makes createFromAsset throw.
					   Typeface mTypeface = Typeface.createFromAsset(getAssets(), "txt1.ttf");
	                    txt1.setTypeface(mTypeface);             
	                    txt1.setOnClickListener(new SimpleFont1Listener(SimpleActivity.this));
                        TextView txt2=(TextView) dialog.findViewById(R.id.txt2);
					
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt2.ttf");
	                    txt2.setTypeface(mTypeface);                   
	                    txt2.setOnClickListener(new SimpleFont2Listener(SimpleActivity.this));
	                    TextView txt3=(TextView) dialog.findViewById(R.id.txt3);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt3.ttf");
	                    txt3.setTypeface(mTypeface);              
	                   txt3.setOnClickListener(new SimpleFontClickListener3(SimpleActivity.this));
	                   TextView txt4=(TextView) dialog.findViewById(R.id.txt4);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt4.ttf");
	                    txt4.setTypeface(mTypeface);                     
	                    txt4.setOnClickListener(new SimpleFont4ClickListener(SimpleActivity.this));
	                    TextView txt5=(TextView) dialog.findViewById(R.id.txt5);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt5.ttf");
	                    txt5.setTypeface(mTypeface);                     
	                    txt5.setOnClickListener(new SimpleFont5ClickListener(SimpleActivity.this));
	                    TextView txt6=(TextView) dialog.findViewById(R.id.txt6);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt6.ttf");
	                    txt6.setTypeface(mTypeface);                    
	                    txt6.setOnClickListener(new SimpleFont6ClickListener(SimpleActivity.this));
	                    TextView txt7=(TextView) dialog.findViewById(R.id.txt7);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt7.ttf");
	                    txt7.setTypeface(mTypeface);                  
	                    txt7.setOnClickListener(new SimpleFont7ClickListener(SimpleActivity.this));
	                    TextView txt8=(TextView) dialog.findViewById(R.id.txt8);
						
					    // Entries txt8 to txt18 go through the same seven font files again,
					    // txt1.ttf to txt7.ttf, each with its own listener instance.
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt1.ttf");
	                    txt8.setTypeface(mTypeface);                   
	                    txt8.setOnClickListener(new SimpleFont1Listener(SimpleActivity.this));
	                    TextView txt9=(TextView) dialog.findViewById(R.id.txt9);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt2.ttf");
	                    txt9.setTypeface(mTypeface);                   
	                    txt9.setOnClickListener(new SimpleFont2Listener(SimpleActivity.this));
	                    TextView txt10=(TextView) dialog.findViewById(R.id.txt10);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt3.ttf");
	                    txt10.setTypeface(mTypeface);              
	                   txt10.setOnClickListener(new SimpleFontClickListener3(SimpleActivity.this));
	                   TextView txt11=(TextView) dialog.findViewById(R.id.txt11);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt4.ttf");
	                    txt11.setTypeface(mTypeface);                     
	                    txt11.setOnClickListener(new SimpleFontClickListener4(SimpleActivity.this));
	                    TextView txt12=(TextView) dialog.findViewById(R.id.txt12);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt5.ttf");
	                    txt12.setTypeface(mTypeface);                     
	                    txt12.setOnClickListener(new Txt5FontClickListener(SimpleActivity.this));
	                    TextView txt13=(TextView) dialog.findViewById(R.id.txt13);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt6.ttf");
	                    txt13.setTypeface(mTypeface);                    
	                    txt13.setOnClickListener(new Txt6FontClickListener(SimpleActivity.this));
	                    TextView txt14=(TextView) dialog.findViewById(R.id.txt14);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt7.ttf");
	                    txt14.setTypeface(mTypeface);                  
	                    txt14.setOnClickListener(new SimpleFont7ClickListener(SimpleActivity.this));
	                    TextView txt15=(TextView) dialog.findViewById(R.id.txt15);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt1.ttf");
	                    txt15.setTypeface(mTypeface);                   
	                    txt15.setOnClickListener(new SimpleFont1Listener(SimpleActivity.this));
	                    TextView txt16=(TextView) dialog.findViewById(R.id.txt16);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt2.ttf");
	                    txt16.setTypeface(mTypeface);                   
	                    txt16.setOnClickListener(new SimpleFont2Listener(SimpleActivity.this));
	                    TextView txt17=(TextView) dialog.findViewById(R.id.txt17);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt3.ttf");
	                    txt17.setTypeface(mTypeface);              
	                   txt17.setOnClickListener(new SimpleFontTxt3Listener(SimpleActivity.this));
	                   TextView txt18=(TextView) dialog.findViewById(R.id.txt18);
						
					    mTypeface = Typeface.createFromAsset(getAssets(), "txt4.ttf");
	                    txt18.setTypeface(mTypeface);                     
	                    txt18.setOnClickListener(new SimpleFontTxt4Listener(SimpleActivity.this));
					
					
					okImage.setOnClickListener(new DrawingSnapshotListener(SimpleActivity.this,et,dialog));

					mCancel.setOnClickListener(new DialogDismissClickListener(dialog));

					// The watcher gets the edit field and is notified on every change to the typed
					// text.
					et.addTextChangedListener(new TextWatcherListener(SimpleActivity.this,et));
					dialog.show();
				
				}
			});	
	}
	/**
	 * Opens the sticker bar and enables the layer view so stickers can be added, hiding the other
	 * two bars.
	 */
	public void setwall(View view) {
		editView.setEnabled(true);
		stickerScroll.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
	}

	/**
	 * Opens the viewer on the saved picture, or asks for a save when there is none. It then
	 * enables the layer view and shows the text bar.
	 */
	public void setlock(View view) {
		if (savedFile == null) {
			Toast.makeText(this, "Save the picture first", Toast.LENGTH_SHORT).show();
			return;
		}
		 Intent intent = new Intent(this,GaleryListImageshow.class);
			intent.putExtra("state", savedFile.getAbsolutePath());
			intent.putExtra("patharr", new String[] { savedFile.getAbsolutePath() });
			startActivity(intent);
		// startActivity only queues the viewer, so these panel changes still run and are in place
		// when the user comes back.
		editView.setEnabled(true);
		stickerScroll.setVisibility(View.INVISIBLE);
		textLayout.setVisibility(View.VISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
	}
	/**
	 * Shares the saved picture by email or any other ACTION_SEND app. From Android M on, it
	 * attaches a content URI for a white-backed copy added to the media store; below M, it
	 * attaches a file: URI for the saved JPEG. If nothing has been saved yet, the stream extra is
	 * null.
	 */
	public void shares(View v)
	{   
		    Uri uri = null;
			if (savedFile != null) {
				File filetShare=new File(savedFile.getPath());
                File sd = StorageFolders.getCardsFolder(this);
			    File ff=new File(sd, "share.jpg");
			    
			    Bitmap icon=BitmapFactory.decodeFile(filetShare.getAbsolutePath());
			    // The copy is made mutable because a Canvas can draw only into a mutable bitmap.
			    Bitmap mutableBitmap = icon.copy(Bitmap.Config.ARGB_8888, true);
			    Canvas canvas = new Canvas(mutableBitmap);

			    // Filling with white before drawing the original over it turns any transparent
			    // pixels white in the shared image.
			    canvas.drawColor(Color.WHITE);
			    canvas.drawBitmap(icon, 0, 0, null);
			    // insertImage returns the new entry's content URI as a string, which is parsed
			    // into the Uri attached below.
			    uri = Uri.parse(android.provider.MediaStore.Images.Media
						.insertImage(getContentResolver(), mutableBitmap,
								"Image Description", null));
			}


				try{
		  Intent sendIntent = new Intent(Intent.ACTION_SEND);

			     sendIntent.setType("image/jpg");
			     sendIntent.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q="+getPackageName());
			     sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by SampleDev");
			     sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello");
			     // Below Android M, a file: URI can go in the intent directly; the StrictMode
			     // policy set in onCreate keeps it from throwing.
			     if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M)
			  	    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
			  	   else
			  		   sendIntent.putExtra(Intent.EXTRA_STREAM, savedFile == null ? null : Uri.fromFile(savedFile));
			     startActivity(Intent.createChooser(sendIntent, "Send Email"));
			     
				}
				catch (Exception e){}
				
			
	}

	/**
	 * Shows the text bar, records the saved picture in preferences for the bubble wallpaper, and
	 * opens the system's live-wallpaper preview for BubbleWallpaperService. If that screen cannot
	 * start, it opens the general live-wallpaper chooser instead.
	 */
	public void set(View view) {
		editView.setEnabled(true);
		stickerScroll.setVisibility(View.INVISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
		
		
       
        
		// The bubble wallpaper reads its picture from the default preferences' "paper_background".
		// commit writes synchronously, before the live wallpaper screen starts.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("is", false);
		editor.putString("set_background", "paths");
		// String.valueOf gives the absolute or relative path the File was made with, or the text
		// "null" when nothing has been saved.
		editor.putString("paper_background", String.valueOf(savedFile));
		editor.commit();
		
		
		Intent intent1 = new Intent();
	      
        
        try {
			intent1.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The component is built from this activity's Java package and the service's canonical
            // class name, so both classes must share the package declared for the app.
            intent1.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(SimpleActivity.class.getPackage().getName(), BubbleWallpaperService.class.getCanonicalName()));
            startActivityForResult(intent1, 0);
   
			
		} catch (Exception e) {		
			// The chooser reuses the same intent, and its extras, under a different action; any
			// second failure is ignored.
			try {
				intent1.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent1, 0);
			} catch (Exception e2) {
			}
		}
		
	 
	}

	/**
	 * Shows the main bar, hides the sticker and text bars, and disables the layer view.
	 */
	public void rate(View v) {
		editView.setEnabled(false);
		 textLayout.setVisibility(View.INVISIBLE);
              stickerScroll.setVisibility(View.INVISIBLE);
              mainScroll.setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing here; the buttons use their own listeners or named handler methods.
	 */
	@Override  
	public void onClick(View v) {     

	}


	/**
	 * Adds each move step's focus shift to the translation fields. onTouch then applies the new
	 * totals as the image's offset.
	 */
	public final class MoveGestureListener extends MoveDetector.SimpleOnMoveGestureListener {    
		@Override
		public final void onMove(MoveDetector detector) {             
			PointF d = detector.focusDelta;                 
			translateX += d.x;            
			translateY += d.y;        
		}       
	}      

	public Bitmap photoBitmap;    

	/**
	 * Multiplies scale by each step's factor, then clamps it. For example, 8 × 1.5 = 12 becomes
	 * 10, and 0.12 × 0.5 = 0.06 becomes 0.1. Returning true tells the detector the step was used,
	 * so its next factor is measured from this span.
	 */
	public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {        
		@Override        
		public final boolean onScale(ScaleGestureDetector detector) {             
			scale *= detector.getScaleFactor();            
			// Don't let the object get too small or too large.            
			scale = Math.max(0.1f, Math.min(scale, 10.0f));      
			
			return true;        
		}    
	} 
	

	/**
	 * Subtracts each reported angle from rotation, so the image turns opposite to the detector's
	 * sign convention.
	 */
	public final class RotateGestureListener extends RotateDetector.SimpleOnRotateGestureListener {        
		@Override        
		public final void onRotate(RotateDetector detector) {             
			rotation -= detector.getAngle();        
		}   
	}

	/**
	 * Passes every event to all three detectors, whose listeners update the fields, then builds
	 * the matrix again from those totals, so the view always reflects the whole gesture history
	 * and not just this event.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		rotateDetector.onTouchEvent(event);
		moveDetector.onTouchEvent(event);
		// The pivot offset is always zero, so rotation happens around the origin
		float dx = (0 * scale) / 2.0f;
		// The order is scale, then rotate about the origin, then translate. For example, at scale
		// 0.8, rotation −30 and translation (100, 50), the image point (10, 0) becomes (8, 0),
		// then (6.93, −4), then (106.93, 46).
		imageMatrix.reset();
		imageMatrix.postScale(scale, scale);
		imageMatrix.postRotate(rotation, dx, dx);
		imageMatrix.postTranslate(translateX - dx, translateY - dx);
		((ImageView) v).setImageMatrix(imageMatrix);
		// false reports the event as unconsumed by this listener, so the view's own touch handling
		// also runs.
		return false;
	}

	/**
	 * Saves the picked colour under "color" in the default preferences, synchronously through
	 * commit, then applies it to the dialog's text view.
	 */
	@Override
	public final void onColorPicked(int color) {
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("color", color).commit();
		overlayText.setTextColor(color);
	}

}
