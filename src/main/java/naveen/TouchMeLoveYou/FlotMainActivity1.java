/*
 * Hosts the main screen of a touch-animation app: it shows a banner and an interstitial ad, and
 * starts or restarts FloatValentineLiveScreenService. Three seek bars save overlay settings into
 * the "cube2settings" preferences and then restart the service. Touching the screen plays a
 * one-shot frame animation, with a sound chosen from the same preferences. The buttons that open
 * the pattern screen or the live wallpaper picker go through the interstitial first when one is
 * loaded. The fields pendingAction and adState carry that choice from the click handler to the
 * ad's close callback. ServiceFlags.liveScreenEnabled is the shared on/off flag for the service,
 * and the toggle, the seek bars and onCreate all read or write it.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class FlotMainActivity1 extends Activity {

	/**
	 * Starting progress for each seek bar listener. It is stored if the user releases a bar before
	 * any progress change has been reported.
	 */
	public static final int DEFAULT_VALUE=0;
	/**
	 * Reused across touches. A new player is created only when none exists or the current one has
	 * stopped playing.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Replaced on every ACTION_DOWN. AnimationStarter reads this field, so it must be assigned
	 * before that runnable is posted.
	 */
	public AnimationDrawable animation;
	public AdView bannerAd;
	public InterstitialAd interstitialAd = null;
	/**
	 * When 0, the click handlers may show the interstitial. The back key sets it to 11, which
	 * stops any further ad display.
	 */
	public int adState = 0;
	/**
	 * Which navigation onAdClosed performs. The initial 0 matches neither action constant, so a
	 * close with nothing queued starts nothing.
	 */
	public int pendingAction = 0;
	private static final int PENDING_ACTION_NONE = 233;
	private static final int PENDING_ACTION_RUN_PATTERN_BUBBLE = 1;
	private static final int PENDING_ACTION_OPEN_LIVE_WALLPAPER = 2;
	@Override
	public final void onCreate(Bundle saveInstanceState) {
		// The title feature must be requested before setContentView, or the window rejects it.
		super.onCreate(saveInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.float_main2);
		// The banner is built in code and appended to rootViewGroup instead of being declared in
		// the layout.
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new AdListenerAdapter());
		LinearLayout root = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		root.addView(bannerAd, layoutParams);
		bannerAd.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		// The interstitial is preloaded at creation, so the first button press can already find it
		// loaded.
		AdPreloader.load(interstitialAd);
		interstitialAd.setAdListener(new AdListenerAdapter() {
			@Override
			public void onAdClosed() {
				// Runs the navigation that was deferred when the ad was shown. It then resets the
				// action and preloads the next ad, so the following press can show one again.
				if (pendingAction == PENDING_ACTION_RUN_PATTERN_BUBBLE) {
					Intent intent = new Intent().setClass(FlotMainActivity1.this,
							FloatPaPatternActivity2.class);
					startActivity(intent);
				}
				if (pendingAction == PENDING_ACTION_OPEN_LIVE_WALLPAPER) {
					openLiveWallpaperPicker();
				}
				pendingAction = PENDING_ACTION_NONE;
				AdPreloader.load(interstitialAd);
			}

			@Override
			public void onAdLoaded() {
				interstitialAd.isLoaded();
			}

			// If loading fails, isLoaded stays false, and the buttons go straight to their
			// targets.
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		try {
			// The flag is set before the permission check, so it reads true even when the service
			// is not started yet because overlay permission is missing.
			ServiceFlags.liveScreenEnabled = true;
			Intent intent = new Intent();
			intent.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

				// On Android O and later, without overlay permission, the system settings screen
				// opens instead. onActivityResult starts the service once the user returns with
				// the permission granted.
				if (!Settings.canDrawOverlays(this)) {
					requestOverlayPermission();
				} else {

					// ContextCompat uses startForegroundService on API 26 and later, which the O
					// branch needs for a background-safe start.
					ContextCompat.startForegroundService(FlotMainActivity1.this, intent);

				}
			} else {
				startService(intent);
			}
		} catch (Exception e) {
		}

		SeekBar seekBar = (SeekBar) this.findViewById(R.id.volume_bar);


		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Each listener keeps its own last value, updated on every change, so
			// onStopTrackingTouch stores where the thumb was released. For example, dragging to 40
			// and releasing writes count=40.
			int progress = DEFAULT_VALUE;
			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {

				progress = progressValue;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				try{
					SharedPreferences dSettings = getSharedPreferences("cube2settings", MODE_PRIVATE);
					SharedPreferences.Editor editor = dSettings.edit();  
					// "is" is cleared on every save, together with the numeric setting.
					editor.putBoolean("is", false);
					editor.putInt("count", progress);
					// commit writes synchronously, so the new value is stored before the service
					// is restarted below.
					editor.commit();

					boolean currentLiveScreenServiceState = ServiceFlags.liveScreenEnabled;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						if (!Settings.canDrawOverlays(FlotMainActivity1.this)) {
							requestOverlayPermission();
							Toast.makeText(getApplicationContext(), "Enable Screen Overalay Permisson", Toast.LENGTH_LONG).show();
						} else {
							// The restart runs only when the flag says the service is meant to be
							// on. On the pre-O branch the restart runs regardless of the flag.
							if (currentLiveScreenServiceState) {
								// Restart the service so it picks up the new setting
								Intent i = new Intent();
								i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
								i.putExtra("request_stop", true);
								// The intent first carries request_stop=true and is delivered,
								// then the service is stopped, then the same intent with
								// request_stop=false starts it again.
								ContextCompat.startForegroundService(FlotMainActivity1.this, i);
								stopService(i);
								i.putExtra("request_stop",false);
								ContextCompat.startForegroundService(FlotMainActivity1.this, i);
							}
						}
					} else {
						Intent i = new Intent();
						i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
						i.putExtra("request_stop", true);
						startService(i);
						stopService(i);
						i.putExtra("request_stop",false);	
						startService(i);
					}





				}catch(Exception e){}


				// Runs even when the block above threw, because that exception is swallowed.
				Button floatingon = (Button)findViewById(R.id.floating);
				floatingon.setBackgroundResource(R.drawable.set3);
			}

		});


		////transaparent//
		SeekBar seek1 = (SeekBar) this.findViewById(R.id.seek1);


		seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progress = DEFAULT_VALUE;
			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {

				progress = progressValue;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				try{
					SharedPreferences dSettings = getSharedPreferences("cube2settings", MODE_PRIVATE);
					SharedPreferences.Editor editor = dSettings.edit();  
					editor.putBoolean("is", false);
					// Same save-and-restart sequence as the volume bar, but it writes the
					// "transparent" key.
					editor.putInt("transparent", progress);
					editor.commit();

					boolean currentLiveScreenServiceState = ServiceFlags.liveScreenEnabled;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						if (!Settings.canDrawOverlays(FlotMainActivity1.this)) {
							requestOverlayPermission();
							Toast.makeText(getApplicationContext(), "Enable Screen Overalay Permisson", Toast.LENGTH_LONG).show();
						} else {
							if (currentLiveScreenServiceState) {
								Intent i = new Intent();
								i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
								i.putExtra("request_stop", true);
								ContextCompat.startForegroundService(FlotMainActivity1.this, i);
								stopService(i);
								i.putExtra("request_stop",false);
								ContextCompat.startForegroundService(FlotMainActivity1.this, i);
							}
						}
					} else {
						Intent i = new Intent();
						i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
						i.putExtra("request_stop", true);
						startService(i);
						stopService(i);
						i.putExtra("request_stop",false);
						startService(i);
					}




				}catch(Exception e){}

				Button floatingon = (Button)findViewById(R.id.floating);
				floatingon.setBackgroundResource(R.drawable.set3);
			}

		});
		SeekBar seeksize = (SeekBar) this.findViewById(R.id.seeksize);


		seeksize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progress = DEFAULT_VALUE;
			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {

				progress = progressValue;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				try{
					SharedPreferences dSettings = getSharedPreferences("cube2settings", MODE_PRIVATE);
					SharedPreferences.Editor editor = dSettings.edit();  
					editor.putBoolean("is", false);
					// Same sequence again, writing the "size" key. This branch also shows a toast
					// before the restart.
					editor.putInt("size", progress);
					editor.commit();

					boolean currentLiveScreenServiceState = ServiceFlags.liveScreenEnabled;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						if (!Settings.canDrawOverlays(FlotMainActivity1.this)) {
							requestOverlayPermission();
							Toast.makeText(getApplicationContext(), "Enable Screen Overalay Permisson", Toast.LENGTH_LONG).show();
						} else {
							if (currentLiveScreenServiceState) {
								Toast.makeText(getApplicationContext(), "Enable "
										, Toast.LENGTH_LONG).show();
								Intent i = new Intent();
								i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
								i.putExtra("request_stop", true);
								ContextCompat.startForegroundService(FlotMainActivity1.this, i);
								stopService(i);
								i.putExtra("request_stop",false);
								ContextCompat.startForegroundService(FlotMainActivity1.this, i);
							}
						}
					} else {
						Intent i = new Intent();
						i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
						i.putExtra("request_stop", true);
						startService(i);
						stopService(i);
						i.putExtra("request_stop",false);
						startService(i);
					}


				}catch(Exception e){}

				Button floatingon = (Button)findViewById(R.id.floating);
				floatingon.setBackgroundResource(R.drawable.set3);
			}

		});
		Button play_pause1 = (Button) findViewById(R.id.play_pause);    
		play_pause1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				// With an ad loaded, the pattern screen opens only from onAdClosed. Without one,
				// it opens at once.
				if (interstitialAd.isLoaded()) {
					// After the back key sets adState to 11, the ad is not shown, yet the pending
					// action is still recorded.
					if (adState == 0) {
						interstitialAd.show();
					}
					pendingAction = PENDING_ACTION_RUN_PATTERN_BUBBLE;
				} else {
					startActivity(new Intent(FlotMainActivity1.this,
							FloatPaPatternActivity2.class));
				}

			}
		});
		Button sms = (Button) findViewById(R.id.sms);
		sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String yeno = "https://play.google.com/store/apps/details?id=Example.SMS";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(yeno));
				startActivity(intent);
			}
		});
		Button nar = (Button) findViewById(R.id.nar);
		// The button stays wired but is hidden, so users cannot tap it.
		nar.setVisibility(View.INVISIBLE);
		nar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String yeno = "https://play.google.com/store/apps/details?id=Example.Narakasur";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(yeno));
				startActivity(intent);
			}
		});
	}





	/**
	 * Tries the store app's market scheme first. If starting that intent throws, for example
	 * because nothing handles the scheme, it opens the web store page for the same package
	 * instead.
	 */
	public void ratings(View v) {

		String s = "market://details?id=" + getPackageName();
		try {
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(s));
			startActivity(i1);
		} catch (Exception e) {
			String s1 = "https://play.google.com/store/apps/details?id=" + getPackageName();
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(s1));
			startActivity(i1);
		}
	}
	/**
	 * Asks the system to preview BubbleWallpaperService directly. The component package is taken
	 * from this class's Java package, so the two must match the app's package for the preview to
	 * resolve.
	 */
	public final void openLiveWallpaperPicker() {
		Intent intent = new Intent();
		try {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(FlotMainActivity1.class.getPackage().getName(),
							BubbleWallpaperService.class.getCanonicalName()));
			// Request code 0 is not handled in onActivityResult, so the picker's result is
			// ignored.
			startActivityForResult(intent, 0);
		} catch(Exception ex) {      
			// Without the preview, the live wallpaper chooser is opened instead.
			try {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);
			} catch(Exception e) {
			}
		}
	}


	/**
	 * Opens the overlay-permission settings for this package. The request code 5469 is the one
	 * onActivityResult checks.
	 */
	public final void requestOverlayPermission() {

		Intent intent2 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
				Uri.parse("package:" + getPackageName()));
		startActivityForResult(intent2, 5469);
	}
	public void background(View v){
	}

	/**
	 * Posted to the ImageView so that start runs on a later message-loop pass, after the drawable
	 * has been attached.
	 */
	public final class AnimationStarter implements Runnable {
		@Override
		public final void run() {
			animation.start();
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 5469:
			// On M and later, a declined permission reopens the settings screen, which repeats
			// until the permission is granted. Once granted, the service is started. On API 23–25,
			// ContextCompat falls back to a plain startService.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(this)) {
					// You don't have permission
					requestOverlayPermission();
				} else {
					Intent i = new Intent();
					i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
					ContextCompat.startForegroundService(FlotMainActivity1.this, i);
				}
			}

			break;
		}
	}



	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		return true;

	}
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Handles item ids 1–5 and 7. Every other id is passed to the superclass. Ids 2–5 and 7
		// open store pages, while id 1 only prints.
		switch (item.getItemId()) {
		case 2: 
			System.out.println("..............................");
			String yeno = "https://play.google.com/store/search?q=Example+Example";
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(yeno));
			startActivity(intent);
			return true;
		case 5:
			System.out.println("..............................");
			String yeno1 = "https://play.google.com/store/apps/details?id=Sample.Narakasur";
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			intent1.setData(Uri.parse(yeno1));
			startActivity(intent1);
			return true;

		case 3:
			System.out.println("..............................");
			String yeno2 = "https://play.google.com/store/apps/details?id=Example.SMS";
			Intent intent4= new Intent(Intent.ACTION_VIEW);
			intent4.setData(Uri.parse(yeno2));
			startActivity(intent4);
			return true;

		case 7:
			System.out.println("..............................");
			String yeno4 = "https://play.google.com/store/apps/details?id=Sample.Transparent";
			Intent intent6= new Intent(Intent.ACTION_VIEW);
			intent6.setData(Uri.parse(yeno4));
			startActivity(intent6);
			return true;


		case 4: 
			System.out.println("..............................");
			String yeno3 = "https://play.google.com/store/apps/details?id=Sample.Diwali";
			Intent intent5= new Intent(Intent.ACTION_VIEW);
			intent5.setData(Uri.parse(yeno3));
			startActivity(intent5);

			return true;
		case 1: 
			System.out.println("..............................");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Blocks interstitial display before finishing, so a late click handler cannot show an
			// ad on a closing activity.
			adState = 11;
			finish();
		}
		// Returns false for every key, including back, so the event is reported as unhandled.
		return false;
	}


	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent paramMotionEvent) {
		// Each press builds a fresh one-shot animation and may play a sound.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			// A fresh drawable is built for each press, because a finished one-shot animation
			// would otherwise stay on its last frame.
			animation = new AnimationDrawable();
			SharedPreferences pSettings=getSharedPreferences("cube2settings",MODE_PRIVATE);
			String ownpp = pSettings.getString("ownkiss", "");
			String nname = pSettings.getString("name", "");
			String shape = pSettings.getString("cube2_shape", "lipsch2");
			String soud = pSettings.getString("set_sound", "Mute");


			// The five sound values map to two clips: "kiss1", "kiss3" and "Mute" use R.raw.one,
			// while "kiss2" and "kiss4" use R.raw.two. If the current player is still playing,
			// this press starts no new sound. Any other stored value plays nothing.
			if(soud.equals("kiss1") ){
				if(mediaPlayer != null)
				{if(!mediaPlayer.isPlaying()){
					try{
						mediaPlayer.stop();
						mediaPlayer.release();
					}catch(Exception e){}
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.one);
					mediaPlayer.start();



				}
				}else{
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.one);
					mediaPlayer.start();


				}}

			if(soud.equals("kiss2") ){
				if(mediaPlayer != null)
				{if(!mediaPlayer.isPlaying()){
					try{
						mediaPlayer.stop();
						mediaPlayer.release();
					}catch(Exception e){}
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.two);
					mediaPlayer.start();



				}
				}else{
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.two);
					mediaPlayer.start();


				}}

			if(soud.equals("kiss3") ){
				if(mediaPlayer != null)
				{if(!mediaPlayer.isPlaying()){
					try{
						mediaPlayer.stop();
						mediaPlayer.release();
					}catch(Exception e){}
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.one);
					mediaPlayer.start();



				}
				}else{
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.one);
					mediaPlayer.start();


				}}

			if(soud.equals("kiss4") ){
				if(mediaPlayer != null)
				{if(!mediaPlayer.isPlaying()){
					try{
						mediaPlayer.stop();
						mediaPlayer.release();
					}catch(Exception e){}
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.two);
					mediaPlayer.start();



				}
				}else{
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.two);
					mediaPlayer.start();


				}}

			if(soud.equals("Mute") ){
				if(mediaPlayer != null)
				{if(!mediaPlayer.isPlaying()){
					try{
						mediaPlayer.stop();
						mediaPlayer.release();
					}catch(Exception e){}
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.one);
					mediaPlayer.start();



				}
				}else{
					mediaPlayer = MediaPlayer.create(FlotMainActivity1.this, R.raw.one);
					mediaPlayer.start();


				}}

			// Only looks up the view when a stored name longer than one character exists. The view
			// itself is not changed.
			if(nname.length()>1){
				try{
					TextView nn = (TextView) findViewById(R.id.txt1);
				}catch(Exception e){}}

			// A stored image path becomes the first 400 ms frame, but only if the file exists.
			// Decode errors are swallowed, and the frame is then skipped.
			if(ownpp.length()>1)
			{
				try{
					File imgFile = new  File(ownpp);
					if(imgFile.exists())
					{  
						Bitmap originalBitmap = BitmapFactory.decodeFile(ownpp);

						BitmapDrawable drawable  = new BitmapDrawable(originalBitmap);

						animation.addFrame(drawable, 400);

					}
				} catch (Exception e) {
				} }       




			// The default "lipsch2" passes this length check, so with default settings the
			// animation has two a480 frames: 700 ms plus 400 ms, or 1100 ms in total. With a
			// custom image it runs 1500 ms.
			if(shape.length()>1)
			{try{
				animation.addFrame(getResources().getDrawable(R.drawable.a480), 700);
			}catch(Exception e){}

			}   
			animation.addFrame(getResources().getDrawable(R.drawable.a480), 400);
			// One-shot playback stops on the last frame instead of looping.
			animation.setOneShot(true);

			ImageView imageView = (ImageView)findViewById(R.id.img1);

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			imageView.setImageDrawable(animation);

			imageView.post(new AnimationStarter());
		}
		// Every motion event is reported as consumed, not only ACTION_DOWN.
		return true;
	}


	/**
	 * Same ad-then-navigate pattern as the play button, but the deferred action opens the live
	 * wallpaper picker.
	 */
	public void setlivewall(View v){

		if (interstitialAd.isLoaded()) {
			if (adState == 0) {
				interstitialAd.show();
			}
			// Set action.
			pendingAction = PENDING_ACTION_OPEN_LIVE_WALLPAPER;
		} else {
			openLiveWallpaperPicker();
		}
	}

	/**
	 * Toggles the service based on ServiceFlags.liveScreenEnabled. The button's background is
	 * changed before the permission check, so it changes even when overlay permission is missing.
	 */
	public void setwall(View v){

		Boolean currentLiveScreenServiceState = ServiceFlags.liveScreenEnabled;
		// In the "on" branch: on O and later, with permission, an intent carrying
		// request_stop=true is delivered. Before O, the service is stopped outright. Either way,
		// the flag ends up false.
		if (currentLiveScreenServiceState == Boolean.TRUE) {
			Button floatingon = (Button)findViewById(R.id.floating);
			floatingon.setBackgroundResource(R.drawable.set3on);
		    
			ServiceFlags.liveScreenEnabled = true;


			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (!Settings.canDrawOverlays(FlotMainActivity1.this)) {
					requestOverlayPermission();
					Toast.makeText(getApplicationContext(), "Enable Screen Overalay Permisson", Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent();
					i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
					i.putExtra("request_stop", true);
					ContextCompat.startForegroundService(FlotMainActivity1.this, i);
				}
			}
			else {
				Intent i = new Intent();
				i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
				i.putExtra("request_stop", true);
				stopService(i);  }
			ServiceFlags.liveScreenEnabled = false;

		} else {
			// In the "off" branch, the flag is set to true and the service is started, or the
			// permission screen opens on O and later when overlay permission is missing.
			Button floatingon = (Button)findViewById(R.id.floating);
			floatingon.setBackgroundResource(R.drawable.set3);
			ServiceFlags.liveScreenEnabled = true;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

				if (!Settings.canDrawOverlays(FlotMainActivity1.this)) {
					requestOverlayPermission();
					Toast.makeText(getApplicationContext(), "Enable Screen Overalay Permisson", Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent();
					i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);	
					ContextCompat.startForegroundService(FlotMainActivity1.this, i);

				}
			} else {
				Intent i = new Intent();
				i.setClass(FlotMainActivity1.this, FloatValentineLiveScreenService.class);
				startService(i);
			}
		}
	}

	/**
	 * Opens a fixed web link with ACTION_VIEW. There is no catch here, so an exception from
	 * startActivity propagates to the caller.
	 */
	public void uc(View v){

		String uc = "http://down3.ucweb.com/ucbrowser/en/v2/platform/android.php?bid=354&pub=PUBLISHER_ID&title=&link=&url=&subpub=&PHPSESSID=SESSION_ID";
		Intent intent2 = new Intent(Intent.ACTION_VIEW);
		intent2.setData(Uri.parse(uc));
		startActivity(intent2);

	}
}
