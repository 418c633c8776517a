/*
 * Front screen of the photo-frame feature. onCreate asks for storage permission on API 23 and
 * later, adds a banner ad, preloads an interstitial, and sets the heading from the "paramName"
 * extra. The gallery button opens SimpleActivity with a "gallery" extra. The camera button opens
 * FrLoadTree, checking permission again first on newer systems. onActivityResult copies content
 * returned for request code 1 into tempFile, which the end of onCreate sets.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PFMainActivity extends Activity {

	
	/**
	 * Keeps its default when the intent has no extras. Otherwise it takes the "paramName" value.
	 */
	public String 	mode = "Photoframe";
	
	
	public InterstitialAd interstitialAd = null;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pfmain);

		// The result of this early request isn't used here. The camera button asks again and acts
		// on the answer.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			PermissionHelper.requestStoragePermission(PFMainActivity.this);
		}
		
		final AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.BANNER);
		


		// set the listener for the ads. It informs when the ads starts
		// loading, when it is failed to load and etc
		mAdView.setAdListener(new AdListenerAdapter());
		final LinearLayout root = (LinearLayout) findViewById(R.id.rootViewGroup);
		final RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		root.addView(mAdView, layoutParams1);

		// make a request for the ads
		mAdView.loadAd(new AdRequest.Builder().build());

		// Defining our interestitial ads
		interstitialAd = new InterstitialAd(this);
		// assign id
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_unit_id));

		// call the method of AdClass to load the Ads in Cache
		AdPreloader.load(interstitialAd);

		// its is used for setting listener to the interstitialAds...
		interstitialAd.setAdListener(new AdListenerAdapter() {
			
			@Override
			public void onAdLoaded() {
				
			}

			@Override
			public void onAdFailedToLoad(int arg0) {
				// A failed load goes straight back to the preloader, so failures repeat for as
				// long as loads keep failing.
				AdPreloader.load(interstitialAd);

			}

			// Closing the ad leaves this screen open.
			@Override
			public void onAdClosed() {
			}

		});
		 
		 
		final TextView Title  = (TextView) findViewById(R.id.textView);
		
		final Bundle b = getIntent().getExtras();
		// With no extras or no "paramName", mode stays "Photoframe". Any value without a branch
		// keeps the title from the layout.
		if (b != null){
	           		// Bundle.getString with a default returns mode when the key is missing or maps
	           		// to null, so mode is never null and the equals calls below can't throw.
	           		mode = b.getString("paramName", mode);
	           		
	           		// Matches exact strings only. For example, "Photocollege" sets the heading to
	           		// "Photo College".
	           		if(mode.equals("Photoframe")) {
	           			// the layout's title is kept
	           		}
	           		else if(mode.equals("Photocollege"))
	           			Title.setText("Photo College");
	           		else if(mode.equals("Photoscrop"))
	           			Title.setText("Crop Photo");
	           		else if(mode.equals("Photoinphoto"))
	           			Title.setText("Photo in  Photo");
	           		else if(mode.equals("Photoscrop"))
	           			Title.setText("Crop Photo");
	           		else if(mode.equals("Photoeditor"))
	           			Title.setText("Photo Editor");
	           		
	           		}
		
		
		
		
		
		findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// start and intent from gallery to pick a photo
				final Intent intent = new Intent(PFMainActivity.this,
						SimpleActivity.class);
				// Tells SimpleActivity through "paramName" that it was opened from the gallery
				// button.
				intent.putExtra("paramName","gallery");
				startActivity(intent);
			
			}
		});
		
		findViewById(R.id.take_picture).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				
				
				// On API 23 and later, FrLoadTree opens only when requestStoragePermission returns true.
				// Otherwise a toast is shown. Older versions open it directly.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
		    		if(!PermissionHelper.requestStoragePermission(PFMainActivity.this)){
		    			Toast.makeText(PFMainActivity.this.getApplicationContext(), 	
		    					"Read/Write images to Save in External Storage  permission for This App\n"
		    					+ PFMainActivity.this.getResources().getString(R.string.app_name) +""
		    					
		    					
		    					, Toast.LENGTH_LONG).show();
		    			
		    			
		    		}
		    		else {
		    		
		    			// The pending transition is set right after startActivity so the slide
		    			// animation applies to this launch.
		    			final Intent intent = new Intent(PFMainActivity.this.getApplicationContext(), FrLoadTree.class);
		    		
		    			startActivity(intent);
		    			overridePendingTransition(R.anim.bottom_in, R.anim.topout);
		    		
		    		
		    		}
		    		
		    	}else {
		    	
		    		final Intent intent = new Intent(PFMainActivity.this.getApplicationContext(), FrLoadTree.class);
	    		
	    			startActivity(intent);
	    			overridePendingTransition(R.anim.bottom_in, R.anim.topout);
		    	       
		    	}
			}
		});
	

		// Uses the external storage root when its state is "mounted" and the app's internal files
		// directory otherwise. The name is the same in both cases. onCreate sets it before any
		// result can arrive.
		tempFile = "mounted".equals(Environment.getExternalStorageState()) ?
                new File(Environment.getExternalStorageDirectory(), "docscan_crop.jpg") :
                new File(getFilesDir(), "docscan_crop.jpg");

	}
	
	
	 public File tempFile;
	 

	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Any result other than RESULT_OK returns before super.onActivityResult is called.
	        if (resultCode != RESULT_OK) {
	            return;
	        }
	        if (requestCode == 1) {
	            // Try-with-resources closes both streams, even on failure. The copy runs in
	            // 1024-byte chunks, so a 2500-byte image is written as 1024, 1024 and 452 bytes
	            // before read returns -1.
	            try (InputStream is = getContentResolver().openInputStream(data.getData());
	                    FileOutputStream fos = new FileOutputStream(tempFile)) {
	                byte[] buffer = new byte[1024];
	                int len;
	                while ((len = is.read(buffer)) != -1) {
	                    fos.write(buffer, 0, len);
	                }
	            } catch (Exception e) {
	                // A failed copy is only logged; nothing is shown to the user.
	                Log.e("MainActivity", "Error while creating temp file", e);
	            }
	        }
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	 

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back finishes this screen. false is still returned for every key, and super.onKeyDown is
        // never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
        	finish();
          
            
        }
        return false;

    }
	
	
	

}
