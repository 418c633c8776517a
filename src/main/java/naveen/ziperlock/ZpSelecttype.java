/*
 * Theme picker screen. It shows a banner ad, steps through a fixed list of background images with
 * right(), and with setwall() stores the chosen index under "set_zip" in "cube2settings" before
 * opening ZpStartActivity. Each right() press decodes the next image, combines it with two overlay
 * images through SingleTouchEventView.combine, and sets the result as the background of
 * backgroundLayout. wallpaperindex and stepped are the state that right() and setwall() share.
 * Only setwall() requests the interstitial, and its listener shows the ad as soon as it loads
 * unless Back has set flag to 100.
 */
package naveen.ziperlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import widget.SingleTouchEventView;

import naveen.TouchMeLoveYou.AdListenerAdapter;
import naveen.TouchMeLoveYou.R;

public class ZpSelecttype extends Activity {
	
	/**
	 * Holds every preview: y5 at start, the combined bitmap after each advancing right() press,
	 * and plain y4 after a wrap.
	 */
	public LinearLayout backgroundLayout;
    public FrameLayout foregroundLayout;
	public InterstitialAd interAd=null;
    public AdView adView;	
	/**
	 * 0 until Back sets it to 100; the interstitial listener shows an ad only while it is 0.
	 */
	public int flag;
    /**
     * The last decoded theme image; it starts as n20 and is replaced by right() before each
     * combine.
     */
    public Bitmap currentbit;
		@Override
		public final void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);		
	        setContentView(R.layout.zpselect);	
	        backgroundLayout = (LinearLayout) findViewById(R.id.yearbg);
            foregroundLayout = (FrameLayout) findViewById(R.id.yearfg);
            currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n20);
	        adView = new AdView(this);
	        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	        adView.setAdSize(AdSize.BANNER);
	        adView.setAdListener(new AdListenerAdapter());

			LinearLayout ll = (LinearLayout) this.findViewById(R.id.rootViewGroup);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT); 
			ll.addView(adView, lp);					          
	        adView.loadAd(new AdRequest.Builder().build());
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
	        // No load is requested here. Each setwall() requests one, and onAdLoaded shows it as
	        // soon as that request completes.
	        interAd.setAdListener(new AdListenerAdapter() {
	            @Override
	            public void onAdLoaded() {
	                if (interAd.isLoaded()) {
	                  if(flag == 0)
	                  {
	                      interAd.show();
	                  }       
	                }
	            }
	            @Override
	  		    public void onAdFailedToLoad(int errorCode) {

	  		    }	            
	        }); 
	        SharedPreferences settings = this.getSharedPreferences("cube2settings",0);
	        SharedPreferences.Editor editor = settings.edit();
	        // The first preview is the plain y5 drawable, not a combined image, until right() is
	        // pressed.
	        backgroundLayout.setBackgroundResource(R.drawable.y5);
      }
	
	/**
	 * Opens this app's own store listing, trying the market scheme first and falling back to the
	 * web address when no app can handle it.
	 */
	public void left(View v)
	{
        try
        {
        String url = "market://details?id=" +getPackageName();
        Intent marketIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse(url));
        startActivity(marketIntent);
    	} 
 		catch (Exception e) {
		 		String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
		 		Intent browseIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse(url));
		 		startActivity(browseIntent);
		 	}

	}
    
	/**
	 * wallpaperindex counts right() presses. stepped is 0 before the first press and after a wrap,
	 * and 23 otherwise.
	 */
	public int wallpaperindex = 0;
	public int stepped = 0;
	public void setwall(View v)
	{		
		// Every press starts a new interstitial request; the listener set in onCreate shows it
		// once loaded.
		interAd.loadAd(new AdRequest.Builder().build());
		int index = 0;
        SharedPreferences settings =this.getSharedPreferences("cube2settings",0);
        SharedPreferences.Editor editor = settings.edit();
        // Example: after three right() presses, wallpaperindex is 3 and stepped is 23, so "4" is
        // stored. Before any press, or just after a wrap, stepped is 0 and the index itself, 0, is
        // stored.
        if(stepped == 0)
        {
        	index = wallpaperindex;
        }
        else
        {
        	index = wallpaperindex+1;
        }
        // The index is stored as a decimal string, and commit() writes it synchronously before the
        // next screen opens.
        editor.putString("set_zip",String.valueOf(index));
        editor.commit();
		startActivity(new Intent().setClass( this, ZpStartActivity.class ) );  
		Toast.makeText(getApplicationContext(), "Drag Zip top to bottom to unlock screen", Toast.LENGTH_SHORT).show();  																				
    }
	 
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back finishes the screen and sets flag to 100, so an interstitial that finishes loading
	// afterwards is not shown. False is returned for every key.
	if ( keyCode == KeyEvent.KEYCODE_BACK )
	{
		finish();		
		flag = 100;		
	}  
	return false;  
}
	/**
	 * Each press advances wallpaperindex by one and redraws the preview. From 0, successive
	 * presses show indices 1 through 29; a press at 29 does not advance but wraps to 0 and shows
	 * plain y4.
	 */
	public void right(View v)
	{
		// Set before the bounds check, so after any advancing press setwall() stores
		// wallpaperindex plus one.
		stepped = 23;
		// At 29 the next press wraps instead of advancing, so wallpaperindex stays within 0 to 29.
		if(wallpaperindex < 29)
		{
			wallpaperindex++; 
			 // Picks the theme image for the new index; currentbit keeps it until the next press.
			 switch(wallpaperindex) 
		        {
		            case 0:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n1);
		                break;
		            case 1:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n4);
		                break;
		            case 2:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back3);
		                break;
		            case 3:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back4);
		                break;	         
		            case 4:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back5);
		                break;           
		            case 5:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back6);
		                break;
		            case 6:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back7);
		                break;    
		            case 7:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back8);
		                break;
		            case 8:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back9);
		                break;
		            case 9:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back10);
		                break;           
		            case 10:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back11);
		                break;
		            case 11:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back12);
		                break;	
		            case 12:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back13);
		                break;	
		            case 13:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.back14);
		                break;
		            case 14:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n7);
		                break;
		            case 15:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n15);
		                break;	 
		            case 16:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n17);
		                break;	 
		            case 17:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n18);
		                break;	 
		            case 18:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n19);
		                break;	 
		            case 19:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n20);
		                break;	 
		            case 20:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n14);
		                break;	 
		            case 21:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
		                break;	 
		            case 22:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n3);
		                break;
		            case 23:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n4);
		            break;
		            case 24:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
		                break;	 
		            case 25:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n14);
		                break;
		            case 26:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n7);
		                break;	
		            case 27:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
		                break;	 
		            case 28:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n9);
		                break;
		            case 29:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n10);
		            break;	
		            case 30:
		            	currentbit = BitmapFactory.decodeResource(getResources(), R.drawable.n11);
			                break;		            		          
		        }	
			    // The two overlay images are decoded again on every press. combine receives the
			    // theme image first, then y4, then z4.
			    Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.z4);
			    Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.y4);				
			    Bitmap bmOverlay = SingleTouchEventView.combine(currentbit, bitmap1, bitmap2);		
			    // BitmapDrawable built with the activity's resources takes its density from them,
			    // so the preview scales for this screen.
			    BitmapDrawable drawable = new BitmapDrawable(getResources(), bmOverlay);
				backgroundLayout.setBackground(drawable);
		}
		else
		{
			// Wrap-around: stepped goes back to 0 so setwall() stores the plain index 0.
			wallpaperindex = 0;
			stepped = 0;
		      // After a wrap the background shows y4 alone, with no theme image or z4 overlay.
		      backgroundLayout.setBackgroundResource(R.drawable.y4);
		}
	}
}
