/*
 * Main screen of the zip lock. It shows a banner ad and an interstitial, shows and toggles the
 * lock state kept in the "cube2settings" preferences, and starts ZpMyService, whose receiver reads
 * the same keys. onCreate sets the lock button's text from "Lock" and "set_backgroundzip". Each
 * tap flips set_backgroundzip between "on" and "off", writing "Lock" as "zip" when turning on,
 * then starts the service again. On Android O and above the toggle and the service start wait for
 * the overlay permission: requestOverlayPermission opens the settings screen, and onActivityResult
 * reopens it while the permission is still missing.
 */
package naveen.ziperlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import naveen.TouchMeLoveYou.AdListenerAdapter;
import naveen.TouchMeLoveYou.BubbleWallpaperService;
import naveen.TouchMeLoveYou.R;

public class ZpAppzip extends Activity {
	public static final int DEFAULT_FLAG = 0;
	public Button btnGesture,btnImageMap;
	/**
	 * Created in onCreate; select() and test() call it without a null check, so they rely on
	 * onCreate having run.
	 */
	public InterstitialAd interAd=null;
    public AdView adView;	
    /**
     * Written and read only inside the lock button handler: it is recomputed from preferences on
     * each tap (0 when the lock is currently on) and then set to the opposite value.
     */
    public int flag_on_off = 1;
	
	/**
	 * Sends the user to the system screen that grants this package permission to draw over other
	 * apps. The request code 5469 is the value onActivityResult matches to check the permission
	 * again.
	 */
	public final void requestOverlayPermission() {
		Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
				Uri.parse("package:" + getPackageName()));
		startActivityForResult(intent, 5469);
	}
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
        setContentView(R.layout.zpactivity_main);		    		
        // The banner is built in code rather than in the layout and is added to the rootViewGroup
        // LinearLayout below.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListenerAdapter());

		LinearLayout ll = (LinearLayout) this.findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT); 
		ll.addView(adView, lp);					          
        adView.loadAd(new AdRequest.Builder().build());
		// This replaces the adapter set above. Any load failure immediately requests a new banner,
		// so loading repeats for as long as failures continue.
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {                                  
			}
			public void onAdFailedToLoad(int errorCode) {  
            adView.loadAd(new AdRequest.Builder().build());
			}
			public void onAdOpened() {                      
			}
			public void onAdLeftApplication() {                 
			}
			public void onAdClosed() {          
			}
		});		
		interAd = new InterstitialAd(this);
		interAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // The interstitial is handed to AdPreloader here and again in onAdClosed after each
        // display, so a later select() or test() can find one already loaded.
        AdPreloader.load(interAd);	        		
        interAd.setAdListener(new AdListenerAdapter(){
            @Override
            public void onAdClosed() {
                AdPreloader.load(interAd);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdLoaded() {
            }
        });
        btnGesture = (Button)findViewById(R.id.btn_gestureimage);
        // lockButton is the view with id "more"; the field is declared further down the class.
        lockButton = (Button)findViewById(R.id.more);
        // Initial text: with "Lock" equal to "zip" and set_backgroundzip "on" or missing, the
        // button offers "Lock Screen Off". With "Lock" equal to "zip" but set_backgroundzip "off",
        // the layout's own text stays. Any other "Lock" value gives "Lock Screen On".
        try{
        SharedPreferences settings1 = getSharedPreferences("cube2settings",0);
		SharedPreferences.Editor editor1 = settings1.edit();
		String set_background1 = settings1.getString("set_backgroundzip", "on");
		String lock = settings1.getString("Lock", "");
			if(lock.equals("zip"))
			{
				if(set_background1.equals("on"))
				{
					lockButton.setText("Lock Screen Off");
					SharedPreferences settings =getSharedPreferences("cube2settings",0);
					SharedPreferences.Editor editor = settings.edit();
					// A missing key was read as the default "on"; writing it back stores that
					// value explicitly.
					editor.putString("set_backgroundzip", "on");
					editor.commit();
				}
			}
			else
			{
				lockButton.setText("Lock Screen On");
			}
		}
		catch(Exception e)
		{
					
		}        
        btnGesture.setOnClickListener(new GestureClickListener());
        btnImageMap = (Button) findViewById(R.id.btn_imagemapgestureview);
        lockButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        // From O onward, a tap without the overlay permission only opens the permission
		        // screen and changes no preference.
		        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
		        	if(!Settings.canDrawOverlays(ZpAppzip.this)){
		        		requestOverlayPermission();
		        	}else{ 
		        		SharedPreferences settings1 = getSharedPreferences("cube2settings",0);
		        		SharedPreferences.Editor editor1 = settings1.edit();
		        		String set_background = settings1.getString("set_backgroundzip", "on");
		        		// The lock is on only when "Lock" is "zip" and "set_backgroundzip" is "on"
		        		// (or missing): that flips to "off". Anything else flips to "on" and also
		        		// sets "Lock" to "zip".
		        		if(set_background.equals("on") && settings1.getString("Lock", "").equals("zip")){
		        			flag_on_off = 0;
		        		}else{
		        			flag_on_off = 1;
		        		}

		        		// Example: with "Lock" equal to "zip" and set_backgroundzip "on", the
		        		// check gives 0 and this branch stores "off". The next tap reads "off",
		        		// takes the else branch and stores "on" again.
		        		if(flag_on_off == 0){
		        			lockButton.setText("Lock Screen ON");
		        			flag_on_off = 1 ;
		        			Toast.makeText(getApplicationContext(), "Lock Screen Stops", Toast.LENGTH_SHORT).show();
		        			SharedPreferences settings =getSharedPreferences("cube2settings",0);
		        			SharedPreferences.Editor editor = settings.edit();
		        			editor.putString("set_backgroundzip", "off");
		        			editor.commit();
		        		}
		        		else{
		        			lockButton.setText("Lock Screen Off");
		        			SharedPreferences settings =getSharedPreferences("cube2settings",0);
		        			SharedPreferences.Editor editor = settings.edit();
		        			editor.putString("set_backgroundzip", "on");
		        			editor.putString("Lock", "zip");
		        			editor.commit();
		        			flag_on_off = 0 ;
		        			Toast.makeText(getApplicationContext(), "Lock Screen Activate", Toast.LENGTH_SHORT).show();        
		        			Toast.makeText(getApplicationContext(), "Drag Zip top to bottom to unlock screen", Toast.LENGTH_SHORT).show();  														
		        		}
		        		// The service is started after every tap in either direction. Its receiver
		        		// reads the preferences again on each screen event, so the new value
		        		// applies without restarting the service.
		        		Intent in = new Intent(ZpAppzip.this,ZpMyService.class);
		        		startService(in);							
		        	}
		    	}
		    	else{
			    	// The same toggle, run without the permission check, which the code applies
			    	// only from O onward.
			    	SharedPreferences settings1 = getSharedPreferences("cube2settings",0);
			    	SharedPreferences.Editor editor1 = settings1.edit();
			    	String set_background = settings1.getString("set_backgroundzip", "on");
			    	if(set_background.equals("on") && settings1.getString("Lock", "").equals("zip")){
						flag_on_off = 0;
					}else{
						flag_on_off = 1;
					}
					if(flag_on_off == 0){
						lockButton.setText("Lock Screen ON");
						flag_on_off = 1 ;
						Toast.makeText(getApplicationContext(), "Lock Screen Stops", Toast.LENGTH_SHORT).show();
						SharedPreferences settings =getSharedPreferences("cube2settings",0);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("set_backgroundzip", "off");
						editor.commit();
					}
					else{
							lockButton.setText("Lock Screen Off");
							SharedPreferences settings =getSharedPreferences("cube2settings",0);
							SharedPreferences.Editor editor = settings.edit();
							editor.putString("set_backgroundzip", "on");
							editor.putString("Lock", "zip");
							editor.commit();
							flag_on_off = 0 ;
							Toast.makeText(getApplicationContext(), "Lock Screen Activate", Toast.LENGTH_SHORT).show();        
							Toast.makeText(getApplicationContext(), "Drag Zip top to bottom to unlock screen", Toast.LENGTH_SHORT).show();  														
						}
						Intent in = new Intent(ZpAppzip.this,ZpMyService.class);
						startService(in);
						}
					}
			});
        btnImageMap.setOnClickListener(new ImageMapClickListener());
		try{
				
            // The service is started each time the screen is created when that is allowed. On O
            // and above without the permission, the settings screen opens and a long toast
            // explains why.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                if(!Settings.canDrawOverlays(ZpAppzip.this)){        		  
		    	   requestOverlayPermission();                       
                   try {
                       Toast.makeText(this, "Do you want Set Zip Theme as Lock Screen  Need to Enable Screen Overlay Permission require", Toast.LENGTH_LONG).show();                         
                   } catch ( Exception e1 ) {
                       e1.printStackTrace();
                   }                     	               	   
                }else{
                	Intent in = new Intent(ZpAppzip.this,ZpMyService.class);
                	startService(in);
                }
            }else{
           	 Intent in = new Intent(ZpAppzip.this,ZpMyService.class);
           	 startService(in);
           }   
        	
       }catch(Exception e){
       	
       }
    }
    
    public Button lockButton;

      /**
       * Opens the ZpSelecttype picker, as select() does, but without the interstitial or the
       * toast.
       */
      public void rate(View v)
	{
		 Intent me = new Intent();
		 me.setClass(this, ZpSelecttype.class);
		 startActivity(me);  
	}
      /**
       * Opens a store listing for another package. It tries the market scheme first; when no app
       * handles it, startActivity throws, and the catch opens the same listing as a web address.
       */
      public void setzip(View v)
      {
    		 try {
                 Uri marketUri = Uri.parse("market://details?id=com.example.lockapp");
                 Intent marketIntent = new Intent("android.intent.action.VIEW").setData(marketUri);
                 startActivity(marketIntent);
             	} 
      		catch (Exception e) {
             		Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.lockapp");
             		Intent marketIntent = new Intent("android.intent.action.VIEW").setData(marketUri);
             		startActivity(marketIntent);
             	}
     
    	 
      }
      
      
      
      /**
       * Starts the picker first, then shows the interstitial only if one is loaded and flag is
       * still 0. If none is loaded it hands the ad to AdPreloader again, so a later call may find
       * one ready.
       */
      public void select(View v)
      {
	       startActivity(new Intent().setClass( this, ZpSelecttype.class ) );  
			if(interAd.isLoaded())
			{
              if(flag == 0)
              {
                  interAd.show();
              }       
			}
			else
			{
                  AdPreloader.load(interAd);
			}			  
       Toast.makeText(getApplicationContext(), "Drag Zip top to bottom to unlock screen", Toast.LENGTH_SHORT).show();  											
      }
      /**
       * 0 until Back sets it to 11; select() and test() show the interstitial only while it is 0.
       */
      public int flag;
      /**
       * After the user confirms, opens the system live-wallpaper preview for
       * BubbleWallpaperService. If that launch throws, it falls back to the general live-wallpaper
       * chooser, and a failure there is ignored.
       */
      public void setwall(View v)
      {
         AlertDialog.Builder alert = new AlertDialog.Builder(this);
       alert.setTitle("Do you want set "+getString(R.string.app_name)+" as live wallpaper");
        
       alert.setPositiveButton("Yes",new DialogInterface.OnClickListener()
         {
           public void onClick(DialogInterface dialog,int whichButton)
           {
            	 Intent intent = new Intent();
             try{
            	           
                //activity for result
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    // The component is built from this package's name and the service's canonical
                    // class name, which points the preview at that wallpaper.
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), BubbleWallpaperService.class.getCanonicalName()));
                    startActivityForResult(intent, 0);
                               
             }catch(Exception e){
                 try {
                     // The same Intent object is reused with only its action changed.
                     intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                     startActivityForResult(intent, 0);
                 } catch (Exception e2) {
                 }
            	 
             }
          }
         });
        // The listener adds nothing; AlertDialog dismisses itself when either button is pressed.
        alert.setNegativeButton("No", new NegativeDialogListener());
        alert.show();	 
      }
      
      /**
       * Starts ZpStartActivity and the service, then handles the interstitial the same way
       * select() does. On O and above all of this waits for the overlay permission; without it,
       * only the settings screen opens.
       */
      public void test(View v) {
    	  
    	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			    if (!Settings.canDrawOverlays(ZpAppzip.this)) {
			        requestOverlayPermission();
			    }else{
			    	
			        startActivity(new Intent().setClass( this, ZpStartActivity.class ) );  
			        Intent in = new Intent(ZpAppzip.this,ZpMyService.class);
			        startService(in);						
					if(interAd.isLoaded())
					{
	                    if(flag == 0)
	                    {
	                        interAd.show();
	                    }       
					}
					else
					{
	                    AdPreloader.load(interAd);
					}			              		        
			    }

			} else { 
				startActivity(new Intent().setClass( this, ZpStartActivity.class ) );  
				Intent in = new Intent(ZpAppzip.this,ZpMyService.class);
				startService(in);
		        
		        if(interAd.isLoaded())
		        {
		            if(flag == 0)
		            {
		                interAd.show();
		            }       
		        }
		        else
		        {
		            AdPreloader.load(interAd);
		        }			              		        
			}

        }
      
      
      @Override
  	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
  		super.onActivityResult(requestCode, resultCode, data);
  		//Check if the permission is granted or not.
  		if (requestCode == 5469) 
  		{
  			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
  	            {
  	                if (!Settings.canDrawOverlays(ZpAppzip.this)) {
  	                    //Permission is not available, ask again
  	                    requestOverlayPermission();
  	                }
  	            }
  		}
  	}
      @Override
      public final boolean onKeyDown(int keyCode, KeyEvent event) {
      	// Back records 11 in flag and finishes. No other key is acted on, and false is returned
      	// for every key.
      	if ( keyCode == KeyEvent.KEYCODE_BACK )
      	{
      		flag = 11;      		
             finish();  
      	}  
      	return false;  
      }
      
      
    
}
