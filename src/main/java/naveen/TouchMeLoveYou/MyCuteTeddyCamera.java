/*
 * Runs a full-screen, landscape camera preview, with an optional picture overlay chosen by a saved
 * preference. onCreate reads the "cam" string from the "cam" preferences. Values "1" to "12"
 * decode the matching bg drawable, rotate it 270 degrees and show it in imageview2, then fall
 * through to the camera start at the end. Any other non-empty value starts the camera and returns
 * early, and an empty or missing value skips the overlay. startCamera puts a new CameraSurface
 * into the cam1 frame and registers this activity as its CameraCallback. Touches request autofocus
 * and can restart the camera, based on the two counters below.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

public class MyCuteTeddyCamera extends Activity implements CameraCallback {

	/**
	 * Compared with 4 in onTouchEvent. Below 4, a touch may request autofocus. At exactly 4, it is
	 * reset to 0 and the camera is started again.
	 */
	public int						tapCount		= 0;
	/**
	 * 0 until an autofocus request returns without throwing, then 1, so later touches below the
	 * tap limit don't ask again. If autoFocus throws, it stays 0 and the next touch retries.
	 */
	public int						focusRequested	= 0;

	/**
	 * Must be looked up before every startCamera call, because startCamera adds its surface to
	 * this frame.
	 */
	public FrameLayout				cameraContainer	= null;
	/**
	 * Replaced by a new surface each time the constructor in startCamera succeeds. Stays null if
	 * the first start fails at construction.
	 */
	public CameraSurface			cameraSurface	= null;

	public boolean					previewEnabled	= true;
	public int						saveDelay		= 1000;

	@Override
	public boolean onTouchEvent(MotionEvent event){
		
		//just for auto focus at the time making the pic
		if (tapCount < 4) {
			try {
				if (focusRequested == 0) {
					// The surrounding catch swallows any failure here, such as a null surface
					// after a failed start, and leaves focusRequested at 0.
					cameraSurface.camera.autoFocus(new CameraFocusCallback(cameraSurface));
					focusRequested = 1;
				}
			} catch (Exception e) {
			}
		}
		
		// One toast a touch, on its first event.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			Toast.makeText(this, "Saveing & Loading Image", Toast.LENGTH_SHORT).show();
		
				
		// A fresh lookup and start here adds a new surface to the frame, then asks that surface to
		// autofocus.
		if (tapCount == 4) {
			tapCount = 0;
 
			cameraContainer = (FrameLayout) findViewById(R.id.cam1);
			startCamera();
			cameraSurface.camera.autoFocus(new CameraFocusCallback(cameraSurface));
		}
		// Returns the base result, so this method never reports the touch as consumed.
		return super.onTouchEvent(event);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//this is used for getting full screen 
		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The screen is forced to landscape, and each overlay bitmap is rotated 270 degrees before
		// being shown over the preview.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		//get camera xml
		setContentView(R.layout.cam);
		
		// Restore preferences 
		SharedPreferences settings = getSharedPreferences(
				"cam", MODE_PRIVATE);

		// A missing key yields "", whose length of 0 skips the whole overlay chain.
		String overlayChoice = settings.getString("cam", "");
		
		
		
	//	If key.cam =1 then bg1, if =2 bg2.. and so on, shown rotated above the camera
		if (overlayChoice.length() > 0) {
			
			  // The comparison is an exact string match. "7" picks bg7, but "07" or " 7" matches
			  // nothing and lands in the final else.
			  if (overlayChoice.equals("1")) { 
			  
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  Matrix matrix = new Matrix();
					matrix.postRotate(270);
				
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg1);
					
				// With a 270-degree matrix, width and height swap. An 800x480 source yields a
				// 480x800 bitmap, and the true flag smooths the pixels.
				Bitmap alteredBitmap =
						Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
				
				
				imageview2.setImageBitmap(alteredBitmap);
				
			  
			  
			  } else if (overlayChoice.equals("2")) { 
				  
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE);
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg2);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  } else if (overlayChoice.equals("3")) { 
				  
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE);
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg3);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  } else if (overlayChoice.equals("4")) { 
				  
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg4);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  } else if (overlayChoice.equals("5")) { 
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg5);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  } else if (overlayChoice.equals("6")) { 
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg6);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  } else if (overlayChoice.equals("7")) { 
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg7);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  
			  } else if (overlayChoice.equals("8")) { 
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE);
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg8);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  } else if (overlayChoice.equals("9")) { 
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE);
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg9);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  
			  } else if (overlayChoice.equals("10")) { 
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg10);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
						
			  
			  } else if (overlayChoice.equals("11")) { 
				  
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg11);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  } else if (overlayChoice.equals("12")) { 
				  
				  ImageView imageview2=(ImageView)findViewById(R.id.imageview2); 
			  imageview2.setVisibility(View.VISIBLE); 
			  
			  Matrix matrix = new Matrix();
				matrix.postRotate(270);
			
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bg12);
				
			Bitmap alteredBitmap =
					Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			
			
			imageview2.setImageBitmap(alteredBitmap);
			  
			  }
			  else{
				  //open cam load
					
				  cameraContainer = (FrameLayout) findViewById(R.id.cam1);
					// The return keeps this path from reaching the second startCamera below.
					// Branches "1" to "12" fall through to that call instead.
					startCamera();
					return;
				  
			  }

		}

		//open cam load
		cameraContainer = (FrameLayout) findViewById(R.id.cam1);
		// Reached with no stored value or after any of the twelve overlay branches, so the camera
		// is started exactly once in onCreate.
		startCamera();

	}
	
	
	/**
	 * Requires cameraContainer to be set. If construction, adding or registering the callback
	 * throws, the user gets a "busy" toast and no exception escapes.
	 */
	public void startCamera() {
	
		try {

			/* Initializing camera */

			cameraSurface = new CameraSurface(this);
			ViewGroup.LayoutParams prms = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			cameraContainer.addView(cameraSurface, prms);
			// The callback is registered after the surface is in the frame, so a failure in
			// addView skips registration.
			cameraSurface.setCallback(this);
			

		} catch (final Exception e) {
			Toast.makeText(this, "Camaera busy plesae try after some time",
					Toast.LENGTH_SHORT).show();

		}
		
		
		
	}

}
