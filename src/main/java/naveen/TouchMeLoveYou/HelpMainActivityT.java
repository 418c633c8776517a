/*
 * Shows a help screen whose layout is picked from the "paramName" extra, adds a banner ad to it,
 * and prepares an interstitial that starts loading only when Back is pressed. With extras present,
 * onCreate replaces the default help layout with one of eight language layouts, then attaches the
 * banner to the rootViewGroup view of that layout. The interstitial's listener shows the ad as
 * soon as it reports loaded, so pressing Back starts a load, finishes the activity, and leaves the
 * showing to that callback.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HelpMainActivityT extends Activity {
	public AdView adView;
	public InterstitialAd interstitialAd = null;
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Default layout, kept when there are no extras or when paramName matches none of the
		// eight names below.
		setContentView(R.layout.helps);
		Bundle extras = getIntent().getExtras();  
		if (extras != null) {
			String value = extras.getString("paramName");

			// String.equals is exact and case-sensitive, so "telugu" or "Telugu " keeps the helps
			// layout.
			if (value.equals("Telugu"))
			{
				setContentView(R.layout.telugu);	
			}	else if (value.equals("Bangla"))
			{
				setContentView(R.layout.bengali);	
			} 
			
			else if (value.equals("Gujarati"))
			{
				setContentView(R.layout.gujaranth);	
			} 
			else if (value.equals("Tamil"))
			{
				setContentView(R.layout.tamil);	
			} 
			else if (value.equals("Oriya"))
			{
				setContentView(R.layout.oriya);	
			} 
			else if (value.equals("Kannada"))
			{
				setContentView(R.layout.kanada);	
			} 
			else if (value.equals("Malayalam"))
			{
				setContentView(R.layout.malayalam);	
			} 
			else if (value.equals("Punjabi"))
			{
				setContentView(R.layout.punjab);	
			}
			
			// The banner goes into whichever layout was set last, so every layout reachable here
			// needs a LinearLayout with id rootViewGroup.
			adView = new AdView(this);
			adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
			adView.setAdSize(AdSize.BANNER);
			adView.setAdListener(new AdListenerAdapter());
			LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);	
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);	
			rootViewGroup.addView(adView, params);
			adView.loadAd(new AdRequest.Builder().build());
			
			
			// No load is requested here; onKeyDown starts it, and onAdLoaded then shows the ad.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
			interstitialAd.setAdListener(new AdListenerAdapter() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
				@Override
				public void onAdLoaded() {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}
			});
		}
	}	 
	
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
             	if (interstitialAd != null) // made only when the screen was opened with extras
             	interstitialAd.loadAd(new AdRequest.Builder().build());
    		    finish();  
    		   }
    		  // Returning false for every key, Back included, reports the event as not handled.
    		  return false;  
    		 }

}
