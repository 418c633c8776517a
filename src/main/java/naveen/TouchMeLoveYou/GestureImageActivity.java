/*
 * Lets the user pick a gallery photo, show it in a gesture view over a selectable frame
 * background, save the composed picture as a JPEG, share it, or set it as a live wallpaper.
 * onCreate starts the image picker. onActivityResult loads the picked image and only then attaches
 * the frame, save and share listeners, so those buttons do nothing until a result has come back.
 * The save button and setwall both capture the iv_gesture1 frame into appFolder on external
 * storage and record the file name in fileName. The share button and setwall's stored preference
 * both read that shared field, so they refer to the most recent save.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GestureImageView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class GestureImageActivity extends Activity{
	/**
	 * onActivityResult compares against this code to tell the picker's result apart from the
	 * wallpaper request, which uses 0.
	 */
	private static final int IMAGE_PICK_CODE = 1;
	public ImageView imageView;
	public Button shareButton;

	public FrameLayout gestureFrame;
	/**
	 * Both defaults are replaced in onCreate, by the app_name string and the real package name,
	 * before any save or rating reads them.
	 */
	public String appFolder = "examplestudio";
	public String packageName = "examplestudio";
	/**
	 * Name of the last JPEG written by a save. The share button and setwall build the file path
	 * from it, and it is null until the first save.
	 */
	public String fileName;
	/**
	 * Both URIs use packageName, which onCreate sets to this app's package, so the store page
	 * opened is this app's own listing.
	 */
	public void rate(View view)
	{
		/* Get Application Package Name */
		String packageName = this.packageName;
		
		/* Specify market URI */
		String uriMarket = "market://details?id=" + packageName;
		/* Specify Play Store URI */
		String uriPlay = "https://play.google.com/store/apps/details?id=" + packageName;
		
		/* Try to open Market Application */
		try
		{
			/* Create new Intent to open Market */
			Intent intentMarket = new Intent(Intent.ACTION_VIEW);
			
			/* Use Market URI */
			intentMarket.setData(Uri.parse(uriMarket));
			
			/* Start Activity i.e. Market Application */
			startActivity(intentMarket);
		}
		catch(Exception playEx)
		{		
			/* We reach here if Market Application is not available on the device */
			
			/* Open Application's Google Play Store URI in default WebBrowser */
			
			/* Create new Intent for viewing URI */
			Intent intentPlay = new Intent(Intent.ACTION_VIEW);
			
			/* Use Play URI */
			intentPlay.setData(Uri.parse(uriPlay));
			
			/* Start Activity i.e. WebBrowser */
			startActivity(intentPlay);
		}
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// This runs for every returned result, including the wallpaper preview that setwall starts
		// with code 0. Only IMAGE_PICK_CODE with RESULT_OK and non-null data loads a picture, but
		// the listener wiring further down runs in every case.
		if(requestCode == IMAGE_PICK_CODE) {
			if(resultCode == RESULT_OK) {
				if(data != null) {
					// Load the picked gallery image into the gesture view
					Uri contentUri = data.getData();
					String[] projection = { MediaStore.Images.Media.DATA };
					// A picker without a MediaStore row or DATA column (a cloud photo app) gives no
					// path, and nothing is loaded.
					Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);
					String selectedImagePath = null;
					if (cursor != null) {
						// getColumnIndex returns -1 when the column is absent, and the check below
						// treats that the same as an empty cursor.
						int columnIndex = cursor.getColumnIndex(projection[0]);
						if (cursor.moveToFirst() && columnIndex >= 0)
							selectedImagePath = cursor.getString(columnIndex);
						// The cursor is closed as soon as the single path has been read, and
						// before decoding starts.
						cursor.close();
					}
					Bitmap selectedBitmap = BitmapFactory.decodeFile(selectedImagePath);
					// The picked picture goes into the gesture view, while the frame buttons set
					// backgrounds on imageView1. The save step captures whatever iv_gesture1
					// draws.
					GestureImageView imageView = (GestureImageView) findViewById(R.id.iv_gesture);
					imageView.setImageBitmap(selectedBitmap);
				}
			} 
		}
		// Because the listeners are set here and not in onCreate, each later result replaces them
		// with identical ones.
		gestureFrame = (FrameLayout)findViewById(R.id.iv_gesture1 );
			imageView = (ImageView)findViewById(R.id.imageView1 );
			ImageButton fm1 = (ImageButton)findViewById(R.id.fm1 );
			ImageButton fm2 = (ImageButton)findViewById(R.id.fm2 );
			ImageButton fm3 = (ImageButton)findViewById(R.id.fm3 );
			ImageButton fm4 = (ImageButton)findViewById(R.id.fm4 );
			ImageButton fm5 = (ImageButton)findViewById(R.id.fm5 );
			ImageButton fm6 = (ImageButton)findViewById(R.id.fm6 );
			ImageButton fm7 = (ImageButton)findViewById(R.id.fm7);
			ImageButton fm8 = (ImageButton)findViewById(R.id.fm8 );
			ImageButton fm9 = (ImageButton)findViewById(R.id.fm9 );
			ImageButton fm10 = (ImageButton)findViewById(R.id.fm10 );
			ImageButton fm11 = (ImageButton)findViewById(R.id.fm11 );
			ImageButton fm12 = (ImageButton)findViewById(R.id.fm12 );
			// Each frame button sets a different frame background
			fm1.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					// Mapping of buttons to drawables: fm1 to fm7 select bg2 to bg8, fm8 selects
					// bg1, and fm9 to fm12 select bg9 to bg12.
					imageView.setBackgroundResource(R.drawable.bg2);
	                }     
				});  
			fm2.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg3);
	                }     
				});  
			fm3.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg4);
	                }     
				});  
			fm4.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg5);
	                }     
				});  
			fm5.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg6);
	                }     
				});  
			fm6.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg7);
	                }     
				});  
			fm7.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg8);
	                }     
				});  
			fm8.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg1);
	                }     
				});  
			fm9.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg9);
	                }     
				});  
			fm10.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg10);
	                }     
				});  
			fm11.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg11);
	                }     
				});  
			fm12.setOnClickListener(new View.OnClickListener(){ 
				@Override 
	            public void onClick(View v) {     
					imageView.setBackgroundResource(R.drawable.bg12);
	                }     
				});  
			Button set = (Button)findViewById(R.id.button1 );
			set.setOnClickListener(new View.OnClickListener(){
		       
		         @Override
				public void onClick(View v) {
		        	 // The views are looked up again on each click. The ids match the lookups
		        	 // above, so these are the same view objects.
		        	 gestureFrame = (FrameLayout)findViewById(R.id.iv_gesture1 );
		        	   imageView = (ImageView)findViewById(R.id.imageView1 );
		              
		               // The drawing cache must be enabled before getDrawingCache returns a bitmap
		               // of the frame's current contents.
		               gestureFrame.setDrawingCacheEnabled(true);
		             
		               Bitmap background = gestureFrame.getDrawingCache();
		              
		               new BitmapDrawable(background);
		               
		               try {
		                  
		                	// The target folder is appFolder under external storage. mkdirs
		                	// creates it when missing and has no effect when it already exists.
		                	File pictureFile = new File(Environment.getExternalStorageDirectory() + "/" + appFolder + "/");
		                            pictureFile.mkdirs();
		                       
		                        fileName = "no";
		                        // The name is the current millisecond count, so a clock reading of
		                        // 1234567890123 gives "1234567890123.jpg". This value replaces the
		                        // "no" placeholder set on the line above.
		                        fileName = Long.toString(System.currentTimeMillis())+".jpg";
		                        Log.d("image",""+fileName ) ;
		                          pictureFile = new File(pictureFile,fileName);
		                 
		                    FileOutputStream fOut = new FileOutputStream(pictureFile);
		                      // 100 is the highest JPEG quality setting, so the saved file keeps
		                      // as much detail as the format allows.
		                      background.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		                      fOut.flush();
		                      fOut.close();
		                      // insertImage adds a MediaStore gallery entry for the written file,
		                      // using the file name as both title and description.
		                      MediaStore.Images.Media.insertImage(getContentResolver(), pictureFile.getAbsolutePath(), pictureFile.getName(), pictureFile.getName());
		                       Toast.makeText(getApplicationContext(),"File is Saved in  " + pictureFile, 1000).show();
		                      Log.d("post wall", ""+background) ;

		                      // The cache is turned off again only on this success path.
		                      gestureFrame.setDrawingCacheEnabled(false);
		          }    


		          catch (Exception e) {
		                  e.printStackTrace();
		                  // A failure while creating the folder, writing the file or adding the
		                  // gallery entry ends up here and only shows a toast.
		                  Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
		              }

		          }
		                     

		    });   
			shareButton.setOnClickListener(new View.OnClickListener(){     
			    @Override
		        public void onClick(View v) {
			    	try{
					 Intent sharePhotoIntent = new Intent(android.content.Intent.ACTION_SEND);
					 sharePhotoIntent.setType("image/jpg");
					 sharePhotoIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q="+getPackageName() );
					  sharePhotoIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"Greetings Photo Frames camera & More apps by Example Studio");
					  sharePhotoIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello");
					 // The attachment path is rebuilt from appFolder and fileName, so it points at
					 // the picture from the most recent save, whether that came from the save
					 // button or from setwall.
					 File  op = new File(Environment.getExternalStorageDirectory() + "/" + appFolder + "/",fileName);
							  sharePhotoIntent.putExtra(android.content.Intent.EXTRA_STREAM,Uri.fromFile(op));
					    	  Log.d("imageopen", ""+fileName);
					         startActivity(Intent.createChooser(sharePhotoIntent, "Send Email")); 
						}
									
					catch(Exception e)
					                 {
					                     Toast.makeText(getApplicationContext(), "Could not share the picture", Toast.LENGTH_SHORT).show();
					                     }
						
					      }  
					 });

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The share button is looked up here because the listener code in onActivityResult calls
		// shareButton.setOnClickListener and needs it non-null.
		setContentView(R.layout.gesture_activity_gesture);
		shareButton = (Button)findViewById(R.id.facebook );
		// Saved files go into a folder named after the app_name string.
		appFolder = this.getString(R.string.app_name);
		packageName = this.getPackageName();
		// Let the user pick an image from the gallery first
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picker's result returns through onActivityResult carrying IMAGE_PICK_CODE.
		startActivityForResult(intent, IMAGE_PICK_CODE);

	}
	/**
	 * Captures and saves the composition with the same steps as the save button. It then stores
	 * the file path in the "cube2settings" preferences and opens the live wallpaper preview.
	 */
	public void setwall(View view)
	{
		 gestureFrame = (FrameLayout)findViewById(R.id.iv_gesture1 );
  	    imageView = (ImageView)findViewById(R.id.imageView1 );
      gestureFrame.setDrawingCacheEnabled(true);
    
      Bitmap background = gestureFrame.getDrawingCache();
    
      new BitmapDrawable(background);
     
      try {
         
       	File pictureFile = new File(Environment.getExternalStorageDirectory() + "/" + appFolder + "/");
                   pictureFile.mkdirs();
              
               fileName = "no";
               fileName = Long.toString(System.currentTimeMillis())+".jpg";
               Log.d("image",""+fileName ) ;
                 pictureFile = new File(pictureFile,fileName);
        
           FileOutputStream fOut = new FileOutputStream(pictureFile);
             background.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
             fOut.flush();
             fOut.close();
             MediaStore.Images.Media.insertImage(getContentResolver(), pictureFile.getAbsolutePath(), pictureFile.getName(), pictureFile.getName());
              Toast.makeText(getApplicationContext(),"File is Saved in  " + pictureFile, 1000).show();
             Log.d("post wall", ""+background) ;

             gestureFrame.setDrawingCacheEnabled(false);
         }    


          catch (Exception e) {
                  e.printStackTrace();
                  Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
                  return;
              }
             
             // These preferences are written only after the save above has succeeded.
             SharedPreferences recent = getSharedPreferences("cube2settings", MODE_PRIVATE);
             SharedPreferences.Editor recentEditor = recent.edit();
             recentEditor.putBoolean("is", false);
             // the live wallpaper reads the saved picture from this path
             recentEditor.putString("ownkiss", Environment.getExternalStorageDirectory() + "/" + appFolder + "/"+fileName);
             // commit writes synchronously, so both values are stored before the wallpaper
             // activity below starts.
             recentEditor.commit();

                  Intent intent = new Intent();
    			  try {

    				  	// This action with the component extra opens the system preview of
    				  	// CubeWallpaperService directly. If no activity handles it, the live
    				  	// wallpaper chooser is opened instead.
    				  	intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
    				  	intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
    				  			new ComponentName(Backs.class.getPackage().getName(), CubeWallpaperService.class.getCanonicalName()));

    					// Request code 0 is not IMAGE_PICK_CODE, so when this activity returns,
    					// onActivityResult loads no image but attaches the listeners again.
    					startActivityForResult(intent,0);

    				} catch (Exception e3) {
    					try {
    						intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
    						// The same intent is reused with only the action changed, so the
    						// component extra stays attached. If this launch also fails, the
    						// exception is dropped and the user stays on this screen.
    						startActivityForResult(intent,0);
    					} catch (Exception e4) {
    					}
    				}

    			}
	
}
