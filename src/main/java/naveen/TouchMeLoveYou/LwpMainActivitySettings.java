/*
 * Main menu of a live wallpaper app: buttons open other screens, Play Store pages or the live
 * wallpaper preview, and two buttons flip stored string preferences ("flower" and
 * "leaf_moving_direction") while relabelling themselves. Most navigation handlers follow one
 * pattern: if the interstitial is loaded, they show it (unless adBlocked is nonzero) and store a
 * code in nextTarget, and onAdClosed later opens the matching activity and requests the next ad
 * through AdPreloader; otherwise the activity opens at once. onAdLoaded raises adPending, which
 * showPendingAd consumes by showing the ready ad or, when none is flagged, requesting one. Back
 * sets adBlocked and finishes.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LwpMainActivitySettings extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {

	public AdView adView;
	public InterstitialAd interstitialAd = null;
	 
	public Button shaButton;
	public Button gestureButton;
 

	public Button fallDirectionButton;
	public Button moreButton;

	public Button imageMapButton;


	public Button starsFallButton;
	/**
	 * Any nonzero value suppresses every interstitialAd.show() in this class; only the Back key
	 * sets it, to 11, and nothing resets it.
	 */
	public int adBlocked = 0;
	/**
	 * 1 after onAdLoaded reports a loaded ad, reset to 0 by showPendingAd; no other method reads
	 * it.
	 */
	public int adPending = 0;
	/**
	 * Destination opened when the interstitial closes: 1 Backs, 2 AppsGallerySocial, 3
	 * TBDGestureImageActivity, 4 SMSAndroidListViewActivity, 5 AppsGallerySocial2, 6
	 * GestureImageActivity, 7 FrLoadTree.
	 * Any other value opens nothing. The value is not reset after use.
	 */
	public int nextTarget = 0;
	/**
	 * Scratch value: each toggle click recomputes it from the stored preference before using it,
	 * so what it holds between clicks has no effect.
	 */
	public int toggleState = 1;


	/**
	 * Opens GaleryList right away, then lets showPendingAd either show a flagged interstitial on
	 * top or request a new one.
	 */
	public void galery(View view)
	{
		try {
			startActivity(new Intent().setClass(LwpMainActivitySettings.this, GaleryList.class));
			showPendingAd();
		}
		catch (ActivityNotFoundException e) {
		}

	}
	/**
	 * Tries the Play Store app through a market: URI first; if startActivity throws, for example
	 * because nothing handles market:, the same page opens as an https link.
	 */
	public void frames(View view)
	{

		try
		{
			Intent i=new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=appw.ramzan.ramadanphotoframes"));
			startActivity(i);
		}
		catch(Exception e)
		{
			Intent i=new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.
					parse("https://play.google.com/store/apps/details?id=appw.ramzan.ramadanphotoframes"));
			startActivity(i);
		}     

	}
	/**
	 * Code 7 makes onAdClosed open FrLoadTree; if no ad is loaded it opens directly.
	 */
	public void creation(View view)
	{
		try {
			if (interstitialAd.isLoaded()) {
				if (adBlocked == 0)
					interstitialAd.show();
				nextTarget = 7;

			} else {
				startActivity(new Intent().setClass(LwpMainActivitySettings.this, FrLoadTree.class));
			}
		}
		catch (ActivityNotFoundException e) {
		}

	}
	/**
	 * Code 5 defers AppsGallerySocial2 to onAdClosed; without a loaded ad it opens at once and
	 * showPendingAd runs afterwards.
	 */
	public void banner2(View view)
	{
		if (interstitialAd.isLoaded()) {
			if (adBlocked == 0)
				interstitialAd.show();
			nextTarget = 5;

		} else {
			startActivity(new Intent(this, AppsGallerySocial2.class));
			showPendingAd();
		}

	}
	/**
	 * Same flow as banner2, with code 2 and AppsGallerySocial.
	 */
	public void banner(View view)
	{
		if (interstitialAd.isLoaded()) {
			if (adBlocked == 0)
				interstitialAd.show();
			nextTarget = 2;

		} else {
			startActivity(new Intent(this, AppsGallerySocial.class));
			showPendingAd();
		}

	}
	/**
	 * Code 3; unlike banner and banner2, the direct path here does not call showPendingAd.
	 */
	public void setwalls(View view)
	{
		if (interstitialAd.isLoaded()) {
			if (adBlocked == 0)
				interstitialAd.show();
			nextTarget = 3;

		} else {
			startActivity(new Intent(this, TBDGestureImageActivity.class));
		}

	}
	/**
	 * Code 4 for SMSAndroidListViewActivity, with the same direct path as setwalls.
	 */
	public void sms2(View view)
	{
		if (interstitialAd.isLoaded()) {
			if (adBlocked == 0)
				interstitialAd.show();
			nextTarget = 4;
		} else {
			startActivity(new Intent(this, SMSAndroidListViewActivity.class));
		}

	}
	 /**
	  * ComponentName takes the app package, here taken from the Java package of Backs, so this
	  * relies on both names being equal. If the chooser fallback also throws, nothing happens.
	  */
	 public void applywall(View view)
	    {
		 Intent intent = new Intent();
	        // If no activity handles the live wallpaper preview, the live wallpaper chooser opens
	        // instead.
	        try
	        {
	            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Backs.class.getPackage().getName(),BubbleWallpaperService.class.getCanonicalName()));
	            startActivityForResult(intent, 0);
	        }
	        catch (Exception e)
	        {
	        	try {
	        		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	        		startActivityForResult(intent, 0);
	        	} catch (Exception e2) {
	        	}
	        }

	    }
	/**
	 * Opens this app's own store page; the id comes from getPackageName, so it follows the
	 * installed application id.
	 */
	public void world(View view)
	{
		String appName = this.getPackageName(); //use activity/context method here
		try {
			String link = "market://details?id=" + appName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			startActivity(i);
		} catch (Exception anfe) {

			String link = "https://play.google.com/store/apps/details?id=" + appName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			startActivity(i);
		}
	}
	/**
	 * Same behaviour as world.
	 */
	public void nave(View view)
	{
		String appName = this.getPackageName(); //use activity/context method here
		try {
			String link = "market://details?id=" + appName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			startActivity(i);
		} catch (Exception anfe) {

			String link = "https://play.google.com/store/apps/details?id=" + appName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			startActivity(i);
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which Android enforces by
		// throwing when the order is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.lwpactivity_main);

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


		// The first load is requested before the listener below is attached.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		AdPreloader.load(interstitialAd);
		interstitialAd.setAdListener(new AdListenerAdapter() {    	 

			// Dispatches on nextTarget using the codes documented on that field, then asks for the
			// next interstitial.
			@Override
			public void onAdClosed() {
				if (nextTarget == 1)
				{
					Intent intent = new Intent().setClass(LwpMainActivitySettings.this, Backs.class);
					startActivity(intent);   	                

				}
				if (nextTarget == 2)
				{
					Intent intent = new Intent().setClass(LwpMainActivitySettings.this, AppsGallerySocial.class);
					startActivity(intent);   	                

				}
				if (nextTarget == 3)
				{
					Intent intent = new Intent().setClass(LwpMainActivitySettings.this, TBDGestureImageActivity.class);
					startActivity(intent);   	                

				}
				if (nextTarget == 4)
				{
					Intent intent = new Intent().setClass(LwpMainActivitySettings.this, SMSAndroidListViewActivity.class);
					startActivity(intent);   	                

				}
				if (nextTarget == 5)
				{
					Intent intent = new Intent().setClass(LwpMainActivitySettings.this, AppsGallerySocial2.class);
					startActivity(intent);   	                

				}

				if (nextTarget == 6)
				{
					Intent intent = new Intent().setClass(LwpMainActivitySettings.this, GestureImageActivity.class);
					startActivity(intent);

				}
				if (nextTarget == 7)
				{
					Intent intent = new Intent().setClass(LwpMainActivitySettings.this, FrLoadTree.class);
					startActivity(intent);   	                

				}


				AdPreloader.load(interstitialAd);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Each failure triggers another request straight away; this listener keeps no
				// delay or retry count.
				AdPreloader.load(interstitialAd);
			}
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {

					// The ad is only flagged here, not shown; showPendingAd decides when to show
					// it.
					adPending = 1;

				}
			}
		});

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = prefs.edit();
		String kiss = prefs.getString("ownkiss", "shake");

		// Stored "0" means stars fall is on, so the button offers to disable it; any other value,
		// such as the "disable" written by the toggle, labels it Enable.
		String effect = prefs.getString("flower", "0");
		// "0" is labelled Bottom to Top; any other value, such as "down", is labelled Top to
		// Bottom.
		String fallDirection = prefs.getString("leaf_moving_direction", "0");
		shaButton = (Button)findViewById(R.id.moresha);
		fallDirectionButton = (Button)findViewById(R.id.fallupdoown);
		starsFallButton = (Button)findViewById(R.id.fallenabele);

		if(fallDirection.equals("0")) fallDirectionButton.setText("Fall Bottom to Top");
		else fallDirectionButton.setText("Fall Top to Bottom");
		if(effect.equals("0")) starsFallButton.setText("Disable Stars Fall");
		else starsFallButton.setText("Enable Stars Fall");

		gestureButton = (Button)findViewById(R.id.btn_gestureimage);
		moreButton = (Button)findViewById(R.id.more);
		gestureButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Code 6 defers GestureImageActivity to onAdClosed.
				if (interstitialAd.isLoaded()) {
					if (adBlocked == 0)
						interstitialAd.show();
					nextTarget = 6;

				} else {
					startActivity(new Intent(LwpMainActivitySettings .this,GestureImageActivity.class));    
				}
			}});

		imageMapButton = (Button)findViewById(R.id.btn_imagemapgestureview);
		shaButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				// Opens MainActivityHz directly, with no interstitial.
				startActivity(new Intent(LwpMainActivitySettings .this,MainActivityHz.class));

			}});

		// Flips "flower" between "0" and "disable": stored "0" writes "disable" and shows "Enable
		// Stars Fall"; any other value writes "0". commit writes synchronously, so the new value
		// is on disk before the click returns.
		starsFallButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        //  get preferences
	        SharedPreferences prefs =
	                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	        SharedPreferences.Editor editor = prefs.edit();
	        String value = prefs.getString("flower", "0");
	        
	        if(value.equals("0")) toggleState=0;
	        else toggleState=1;
	        
	        if(toggleState==0)
	        {
	            starsFallButton.setText("Enable Stars Fall");
	            toggleState = 1;
	            SharedPreferences prefs2 =
	                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	            SharedPreferences.Editor editor2 = prefs2.edit();
	            editor2.putString("flower", "disable");
	            editor2.commit();
	        } else {
	            starsFallButton.setText("Disable Stars Fall");
	            SharedPreferences prefs2 =
	                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	            SharedPreferences.Editor editor2 = prefs2.edit();
	            editor2.putString("flower", "0");
	            editor2.commit();
	            toggleState = 0;

	        }

	        }
	    });
		// Flips "leaf_moving_direction": stored "0" becomes "down" with the label "Falls Top to
		// Bottom", and any other value becomes "0" with the label "Falls Bottom to Top".
		fallDirectionButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        //  get preferences
	        SharedPreferences prefs =
	                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	        SharedPreferences.Editor editor = prefs.edit();
	        String value = prefs.getString("leaf_moving_direction", "0");
	        
	        if(value.equals("0")) toggleState=0;
	        else toggleState=1;
	        
	        if(toggleState==0)
	        {
	            fallDirectionButton.setText("Falls Top to Bottom");
	            toggleState = 1;
	            SharedPreferences prefs2 =
	                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	            SharedPreferences.Editor editor2 = prefs2.edit();
	            editor2.putString("leaf_moving_direction", "down");
	            editor2.commit();
	        } else {
	            fallDirectionButton.setText("Falls Bottom to Top");
	            SharedPreferences prefs2 =
	                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	            SharedPreferences.Editor editor2 = prefs2.edit();
	            editor2.putString("leaf_moving_direction", "0");
	            editor2.commit();
	            toggleState = 0;

	        }



	        }
	    });


		moreButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				if (interstitialAd.isLoaded()) {
					if (adBlocked == 0)
						interstitialAd.show();

					// Code 1 makes onAdClosed open Backs.
					nextTarget = 1;
				} else {
					startActivity(new Intent(LwpMainActivitySettings .this,Backs.class));        
				}


			}});


		imageMapButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				// Opens SelectPhoto directly, with no interstitial.
				startActivity(new Intent(LwpMainActivitySettings.this,SelectPhoto.class));   
			}});



	}

	/**
	 * The flag is cleared even when adBlocked suppresses the show. Without a flag it requests a
	 * load through loadAd rather than AdPreloader, and any exception from either path is
	 * swallowed.
	 */
	public final void showPendingAd()
	{
		try {


			if (adPending == 1) {
				if (adBlocked == 0)
					interstitialAd.show();
				adPending = 0;
			} else
				interstitialAd.loadAd(new AdRequest.Builder().build());
		}
		catch (Exception e) {
		}

	}



	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Set before finish so that any later showPendingAd or button handler on this instance
			// skips showing the interstitial.
			adBlocked = 11;
			finish();  
		}
		return false;  
	}




	@Override
	public final void onResume() {
		super.onResume();  

	}
	@Override
	public final void onPause() {
		super.onPause();  

	}
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		//  get preferences
		SharedPreferences prefss =
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editorr = prefss.edit();
		String kisss = prefss.getString("ownkiss", "shake");

		shaButton = (Button)findViewById(R.id.moresha);


	}  	

}
