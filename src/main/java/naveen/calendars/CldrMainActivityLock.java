/*
 * Builds the calendar lock home screen, showing a banner ad, preloading an interstitial and wiring
 * three buttons. The theme button shows the interstitial when one is loaded and waits until the ad
 * closes to open CldrSelectbgtype, using pendingAction to remember what to run; with no ad loaded
 * it opens the picker at once. The lock toggle stores "on" or "off" under "set_back" in the
 * "cube2settings" preferences and starts or stops CldrMyService to match. On Android O and later,
 * overlay permission is requested first, and onActivityResult keeps asking again while it is still
 * denied.
 */
package naveen.calendars;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import naveen.TouchMeLoveYou.AdListenerAdapter;
import naveen.TouchMeLoveYou.BubbleWallpaperService;
import naveen.TouchMeLoveYou.MainActivityMoreMenu;
import naveen.TouchMeLoveYou.R;

public class CldrMainActivityLock extends Activity {
	
	public Button calendarButton;
	public Button lockButton;
	public Button shareButton;
	public InterstitialAd interstitialAd = null;
	/**
	 * The theme button shows the interstitial only while this is 0; pressing Back sets it to 11
	 * before finishing.
	 */
	public int state = 0;
	/**
	 * 1 means open the theme picker once the ad closes, and 2 means open the live wallpaper
	 * preview; onAdClosed resets it to 123, which matches neither, so a later close runs nothing
	 * extra.
	 */
	public int pendingAction = 0;
	/**
	 * Tags the overlay settings request so onActivityResult reacts only to that screen's result.
	 */
	private static final int REQUEST_CODE = 5469;
	public AdView bannerAd;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cldrmainactivity_main);
		
	    // The banner is built in code and appended to rootViewGroup with full width, then loaded
	    // with a default request.
	    bannerAd = new AdView(this);
	    bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	    bannerAd.setAdSize(AdSize.BANNER);
	    bannerAd.setAdListener(new AdListenerAdapter());
	    
	    LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
       RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
       		RelativeLayout.LayoutParams.WRAP_CONTENT);
       rootViewGroup.addView(bannerAd, layoutParams);
       
       AdRequest adRequest = new AdRequest.Builder().build();
       bannerAd.loadAd(adRequest);

		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		AdPreloader.load(this.interstitialAd);

		this.interstitialAd.setAdListener(new AdListenerAdapter()
		{
			public void onAdFailedToLoad(int errorCode) {
			}

			public void onAdLoaded() {
				if (CldrMainActivityLock.this.interstitialAd.isLoaded()) {
					CldrMainActivityLock.this.adLoaded();
				}
			}

			// Runs the action the click deferred only after the ad is dismissed, then loads a
			// fresh interstitial so the next click can show one.
			public void onAdClosed() {
				if (CldrMainActivityLock.this.pendingAction == 1) {
					Intent myoption = new Intent(CldrMainActivityLock.this, CldrSelectbgtype.class);
					CldrMainActivityLock.this.startActivity(myoption);
				}
				if (CldrMainActivityLock.this.pendingAction == 2) {
					CldrMainActivityLock.this.setLiveWallpaper();
				}
				CldrMainActivityLock.this.pendingAction = 123;

				AdPreloader.load(CldrMainActivityLock.this.interstitialAd);
			}
		});
		// At startup on O and later, a missing overlay permission sends the user to the settings
		// screen, with a toast saying why the lock screen needs it.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
			if(!Settings.canDrawOverlays(this)){
				requestOverlayPermission();
				Toast toast;
				try {
					toast = Toast.makeText(this, "Do you want Set Photo Calendar Theme as Lock Screen  Need to Enable Screen Overlay Permission require", Toast.LENGTH_LONG);
					toast.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}

		
		
		calendarButton = (Button) findViewById(R.id.btn_gestureimage);
		shareButton = (Button) findViewById(R.id.more);
		calendarButton.setText("Select Calendar Themes");
		calendarButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// With a loaded ad, the picker is not opened here; pendingAction 1 makes
					// onAdClosed open it once the ad is dismissed.
					if (CldrMainActivityLock.this.interstitialAd.isLoaded()) {
						if (CldrMainActivityLock.this.state == 0) {
							CldrMainActivityLock.this.interstitialAd.show();
						}
						CldrMainActivityLock.this.pendingAction = 1;
						
					} else {
						// With no loaded ad, the picker opens immediately.
						Intent myoption = new Intent(CldrMainActivityLock.this, CldrSelectbgtype.class);
						CldrMainActivityLock.this.startActivity(myoption);
					}		
					
				} catch (Exception e) {

				}

			}
		});
		lockButton = (Button) findViewById(R.id.btn_imagemapgestureview);
		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		           // Opens a share chooser whose body is the store page URL built from this app's
		           // package name.
		           Intent i = new Intent(android.content.Intent.ACTION_SEND); 
		            i.setType("text/html"); 
		            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "ForU Alex"); 
		            String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();      
		            i.putExtra(Intent.EXTRA_TEXT, shareBody);
		            CldrMainActivityLock.this.startActivity(Intent.createChooser(i, "Send Email")); 				
			}
		});
		
		SharedPreferences settings = CldrMainActivityLock.this.getSharedPreferences("cube2settings", 0);
		settings.edit();
		// The default "on" means a fresh install counts as enabled and starts CldrMyService at
		// launch; the button label names what the next tap will do.
		String back_val = settings.getString("set_back", "on");
		
		if(back_val.equals("on")){
			lockButton.setText("Lock Screen Off");
			startService(new Intent(this, CldrMyService.class));
		}else{
			lockButton.setText("Lock Screen On");
		}
    
	lockButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			
			// Re-reads the stored value on each tap, so the label and the service follow the
			// preference rather than any field.
			SharedPreferences settings = CldrMainActivityLock.this.getSharedPreferences("cube2settings", 0);
			SharedPreferences.Editor preferences = settings.edit();
			String back_val = settings.getString("set_back", "on");
		
			
			// Turning off saves "off" first, then stops the service, whose onDestroy re-enables
			// the keyguard.
			if(back_val.equals("on")){
				lockButton.setText("Lock Screen On");
				preferences = settings.edit();
				preferences.putString("set_back", "off");
				preferences.commit();
				stopService(new Intent(CldrMainActivityLock.this, CldrMyService.class));
				

			}else{
				
				// Turning on saves "on" before the permission check. If overlay permission is
				// missing, the early return leaves the preference on without starting the shutter
				// or the service; the next onCreate starts the service because the value reads
				// "on".
				preferences = settings.edit();
				preferences.putString("set_back", "on");
				preferences.commit();
				lockButton.setText("Lock Screen Off");


				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
					if(!Settings.canDrawOverlays(CldrMainActivityLock.this)){
						requestOverlayPermission();
						return;
					}
				}


				// With permission granted, the shutter lock screen is shown at once and the
				// service starts alongside it.
				Intent intent = new Intent(CldrMainActivityLock.this, CldrShutterActivity.class);
				startActivity(intent);
				startService(new Intent(CldrMainActivityLock.this, CldrMyService.class));

			}
				
		
		}
	});
	}
    
    public void language(View view) {
		Intent myoption = new Intent(CldrMainActivityLock.this, CldrListViewExampleActivity.class);
		CldrMainActivityLock.this.startActivity(myoption);
	}



	
	@Override
	public final boolean onKeyDown(int keyCode,KeyEvent event){
	        // Back sets state to 11 and finishes; returning false leaves the key event unconsumed.
	        if(keyCode==KeyEvent.KEYCODE_BACK){
	                
	                state=11;
	                finish();
	        }
	        return false;
	    }

            
            
            /**
             * Called from the interstitial's onAdLoaded once isLoaded is true; it does no work.
             */
            public void adLoaded() {
            	
            }
            
            /**
             * Opens the system live wallpaper preview for BubbleWallpaperService. Without it the
             * live wallpaper chooser opens.
             */
            public void setLiveWallpaper() {
        		Intent intent = new Intent();
        		try {
        			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        			ComponentName comp;
        			// The component pairs the package of MainActivityMoreMenu with the canonical
        			// class name of BubbleWallpaperService.
        			comp = new ComponentName(MainActivityMoreMenu.class.getPackage().getName(),BubbleWallpaperService.class.getCanonicalName());
        			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, comp);
        			startActivityForResult(intent,0);
        		} catch (Exception e) {
        			try {
        				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        				startActivityForResult(intent,0);
        			} catch (Exception e2) {
        			}

        		}	
        	}
     // Asks the user to allow drawing over other apps
    public final void requestOverlayPermission() {
        // The "package:" URI opens the overlay setting for this app directly; the outcome arrives
        // in onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent,REQUEST_CODE);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user comes back without granting, the settings screen is requested again,
        // repeating until permission is given; the check is gated on M because canDrawOverlays
        // exists from that level.
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    requestOverlayPermission();
                }
            }
        }
    }


}
