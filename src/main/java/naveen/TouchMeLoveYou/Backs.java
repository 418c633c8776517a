/*
 * Shows one of 33 built-in pictures, stepped through by right, and lets the user share it, open
 * the store page or pick it for a live wallpaper, with banner and interstitial ads around it. The
 * field wallpaperIndex is the shared state: right moves it from 0 to 32 and wraps, and top3, send
 * and setwall read it to pick the drawable the screen shows. top3 shares the picture by copying it
 * to a file on external storage, and send shares it by inserting it into the media store. adState
 * links onKeyDown to the interstitial listener set up in onCreate, so an ad that finishes loading
 * after back is pressed is not shown.
 */
package naveen.TouchMeLoveYou;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Backs extends Activity {

	/**
	 * 0 lets the interstitial show when it loads; onKeyDown sets 66 when back is pressed, and any
	 * value but 0 blocks the show.
	 */
	public int adState=0;
	/**
	 * Null until onCreate builds it and attaches the listener that shows it once loaded; top3 only
	 * requests a load.
	 */
	public InterstitialAd interstitialAd = null;
	public AdView bannerAd;
	/**
	 * Set in onCreate from the set_clock entry of cube2settings; the read default is also clock31,
	 * so a missing entry picks bg1.
	 */
	public String clockStyle="clock31";
	public ImageView previewImage;
	/**
	 * Shows the current picture; onCreate and right set its background.
	 */
	public LinearLayout yearBackground;
	/**
	 * Gets the drawable chosen by clockStyle, but onCreate makes it invisible at the end.
	 */
	public FrameLayout yearForeground;


	/**
	 * Opens this app's store page through a market URI; if no app handles that scheme,
	 * startActivity throws and the catch retries with the web address of the same page.
	 */
	public void left(View v){
		try {
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(uri);
			startActivity(intent);
		} catch (Exception e) {
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(uri);
			startActivity(intent);		}



	}

	/**
	 * Loads an interstitial, then shares the current picture as a PNG file. Indexes 0 to 19 map to
	 * n1 to n20; 20 to 32 to laterPictures.
	 */
	@SuppressLint("ResourceType")
	public void top3(View v){
		// When this load finishes, the listener from onCreate shows the ad unless adState has
		// changed; the share below runs without waiting for it.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		try {
			InputStream inputStream;
			// The chain picks the same drawable right shows for this index; for example index 21
			// reads laterPictures[1], which is bd4.
			if(wallpaperIndex == 0){
				inputStream = getResources().openRawResource(R.drawable.n1);
			}
			else if(wallpaperIndex == 1){
				inputStream = getResources().openRawResource(R.drawable.n2);
			}
			else if(wallpaperIndex == 2){
				inputStream = getResources().openRawResource(R.drawable.n3);
			}
			else if(wallpaperIndex == 3){
				inputStream = getResources().openRawResource(R.drawable.n4);
			}
			else if(wallpaperIndex == 4){
				inputStream = getResources().openRawResource(R.drawable.n5);
			}
			else if(wallpaperIndex == 5){
				inputStream = getResources().openRawResource(R.drawable.n6);
			}
			else if(wallpaperIndex == 6){
				inputStream = getResources().openRawResource(R.drawable.n7);
			}
			else if(wallpaperIndex == 7){
				inputStream = getResources().openRawResource(R.drawable.n8);
			}
			else if(wallpaperIndex == 8){
				inputStream = getResources().openRawResource(R.drawable.n9);
			}
			else if(wallpaperIndex == 9){
				inputStream = getResources().openRawResource(R.drawable.n10);
			}
			else if(wallpaperIndex == 10){
				inputStream = getResources().openRawResource(R.drawable.n11);
			}
			else if(wallpaperIndex == 11){
				inputStream = getResources().openRawResource(R.drawable.n12);
			}
			else if(wallpaperIndex == 12){
				inputStream = getResources().openRawResource(R.drawable.n13);
			}
			else if(wallpaperIndex == 13){
				inputStream = getResources().openRawResource(R.drawable.n14);
			}
			else if(wallpaperIndex == 14){
				inputStream = getResources().openRawResource(R.drawable.n15);
			}
			else if(wallpaperIndex == 15){
				inputStream = getResources().openRawResource(R.drawable.n16);
			}
			else if(wallpaperIndex == 16){
				inputStream = getResources().openRawResource(R.drawable.n17);
			}
			else if(wallpaperIndex == 17){
				inputStream = getResources().openRawResource(R.drawable.n18);
			}
			else if(wallpaperIndex == 18){
				inputStream = getResources().openRawResource(R.drawable.n19);
			}
			else if(wallpaperIndex == 19){
				inputStream = getResources().openRawResource(R.drawable.n20);
			}
			else{
				inputStream = getResources().openRawResource(laterPictures[wallpaperIndex - 20]);
			}
			// Copy the current picture to external storage so it can be shared as a file.
			OutputStream outputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "image.png"));
			// Copies in chunks of up to 1024 bytes; read returns the count it filled and -1 only
			// at the end of the stream, so the last partial chunk is written with its true length.
			byte[] buffer = new byte[1024];
			int read;
			while((read = inputStream.read(buffer)) != -1){
				outputStream.write(buffer, 0, read);
			}
			inputStream.close();
			outputStream.flush();
			outputStream.close();
		} catch (Exception e) {
			// Any failure here, such as a missing storage directory or an index above 32, returns
			// before the chooser opens.
			Log.e("tag", e.getMessage());
			e.printStackTrace();
			Toast.makeText(this, "Could not save the picture to share", Toast.LENGTH_SHORT).show();
			return;
		}
		// The share starts only when the copy above worked.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_SUBJECT, "Greetings From Sample Studio");
		// Points at the same fixed image.png written above, so each call overwrites the copy from
		// the previous share.
		share.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.png")));
		// createChooser makes the system list the share targets each time instead of going to a
		// default app.
		startActivity(Intent.createChooser(share, "Send mail..."));
	}


	/**
	 * Index of the picture on screen, 0 to 32; right changes it, and top3, send and setwall read
	 * it.
	 */
	public int wallpaperIndex = 0;

	/**
	 * The pictures right shows at indexes 20 to 32, for top3 and send.
	 */
	public final int[] laterPictures = { R.drawable.n21, R.drawable.bd4, R.drawable.back3, R.drawable.back4,
			R.drawable.back5, R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9,
			R.drawable.back10, R.drawable.back11, R.drawable.back12, R.drawable.back13 };

	/**
	 * Advances to the next picture and wraps: from 31 the index becomes 32 and shows back13, and
	 * on the next call 32 is not below 32, so it resets to 0 and shows n1. Because the increment
	 * comes first, the branch taken is for the new index, which is at least 1.
	 */
	public void right(View v){

		if(wallpaperIndex<32){
			wallpaperIndex++;
			if(wallpaperIndex == 0){
				yearBackground.setBackgroundResource(R.drawable.n1);
			}
			else if(wallpaperIndex == 1){
				yearBackground.setBackgroundResource(R.drawable.n2);
			}
			else if(wallpaperIndex == 2){
				yearBackground.setBackgroundResource(R.drawable.n3);
			}
			else if(wallpaperIndex == 3){
				yearBackground.setBackgroundResource(R.drawable.n4);
			}
			else if(wallpaperIndex == 4){
				yearBackground.setBackgroundResource(R.drawable.n5);
			}
			else if(wallpaperIndex == 5){
				yearBackground.setBackgroundResource(R.drawable.n6);
			}
			else if(wallpaperIndex == 6){
				yearBackground.setBackgroundResource(R.drawable.n7);
			}
			else if(wallpaperIndex == 7){
				yearBackground.setBackgroundResource(R.drawable.n8);
			}
			else if(wallpaperIndex == 8){
				yearBackground.setBackgroundResource(R.drawable.n9);
			}
			else if(wallpaperIndex == 9){
				yearBackground.setBackgroundResource(R.drawable.n10);
			}
			else if(wallpaperIndex == 10){
				yearBackground.setBackgroundResource(R.drawable.n11);
			}
			else if(wallpaperIndex == 11){
				yearBackground.setBackgroundResource(R.drawable.n12);
			}
			else if(wallpaperIndex == 12){
				yearBackground.setBackgroundResource(R.drawable.n13);
			}
			else if(wallpaperIndex == 13){
				yearBackground.setBackgroundResource(R.drawable.n14);
			}
			else if(wallpaperIndex == 14){
				yearBackground.setBackgroundResource(R.drawable.n15);
			}
			else if(wallpaperIndex == 15){
				yearBackground.setBackgroundResource(R.drawable.n16);
			}
			else if(wallpaperIndex == 16){
				yearBackground.setBackgroundResource(R.drawable.n17);
			}
			else if(wallpaperIndex == 17){
				yearBackground.setBackgroundResource(R.drawable.n18);
			}
			else if(wallpaperIndex == 18){
				yearBackground.setBackgroundResource(R.drawable.n19);
			}
			else if(wallpaperIndex == 19){
				yearBackground.setBackgroundResource(R.drawable.n20);
			}

			else if(wallpaperIndex == 20){
				yearBackground.setBackgroundResource(R.drawable.n21);
			}
			else if(wallpaperIndex == 21){
				yearBackground.setBackgroundResource(R.drawable.bd4);
			}

			else if(wallpaperIndex == 22){
				yearBackground.setBackgroundResource(R.drawable.back3);
			}
			else if(wallpaperIndex == 23){
				yearBackground.setBackgroundResource(R.drawable.back4);
			}
			else if(wallpaperIndex == 24){
				yearBackground.setBackgroundResource(R.drawable.back5);
			}
			else if(wallpaperIndex == 25){
				yearBackground.setBackgroundResource(R.drawable.back6);
			}
			else if(wallpaperIndex == 26){
				yearBackground.setBackgroundResource(R.drawable.back7);
			}
			else if(wallpaperIndex == 27){
				yearBackground.setBackgroundResource(R.drawable.back8);
			}
			else if(wallpaperIndex == 28){
				yearBackground.setBackgroundResource(R.drawable.back9);
			}
			else if(wallpaperIndex == 29){
				yearBackground.setBackgroundResource(R.drawable.back10);
			}
			else if(wallpaperIndex == 30){
				yearBackground.setBackgroundResource(R.drawable.back11);
			}
			else if(wallpaperIndex == 31){
				yearBackground.setBackgroundResource(R.drawable.back12);
			}
			else if(wallpaperIndex == 32){
				yearBackground.setBackgroundResource(R.drawable.back13);
			}
			else if(wallpaperIndex == 33){
				yearBackground.setBackgroundResource(R.drawable.back14);
			}
			// The loading image is only shown for the first pictures.
			if(wallpaperIndex <= 20){
				// After the increment this covers indexes 1 to 20 only; higher indexes leave
				// previewImage as it was.
				previewImage.setBackgroundResource(R.drawable.loading);
			}

		}
		else{
			// The reset sets the index and the background back to the first picture and leaves
			// previewImage unchanged.
			wallpaperIndex=0;
			yearBackground.setBackgroundResource(R.drawable.n1);
		}

	}

	/**
	 * Shares the current picture through the media store. Indexes 20 to 32 take laterPictures.
	 */
	public void send(View v){
		// Stays null unless a branch below succeeds; a caught failure returns before it is used.
		Uri bmpUri = null;

		try {
			// Each branch decodes the drawable for wallpaperIndex into a full bitmap and inserts
			// it as a new media store image; the returned URI string becomes the stream to share.
			if(wallpaperIndex == 0){
				// Each call adds a new image to the media store. A null result makes Uri.parse
				// throw, and the catch below says so and shares nothing.
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n1),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 1){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n2),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 2){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n3),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 3){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n4),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 4){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n5),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 5){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n6),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 6){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n7),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 7){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n8),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 8){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n9),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 9){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n10),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 10){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n11),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 10){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n11),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 11){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n12),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 12){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n13),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 13){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n14),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 14){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n15),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 15){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n16),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 16){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n17),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 17){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n18),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 18){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n19),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else if(wallpaperIndex == 19){
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						R.drawable.n20),null,null);
				bmpUri = Uri.parse(imageUri);
			}
			else{
				// Indexes 20 to 32 count from the start of laterPictures; for example index 25
				// gives laterPictures[5], which is back6.
				String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),BitmapFactory.decodeResource(getResources(),
						laterPictures[wallpaperIndex - 20]),null,null);
				bmpUri = Uri.parse(imageUri);
			}
		}catch(NullPointerException e){
			bmpUri=null;
			Toast.makeText(this, "Could not save the picture to share", Toast.LENGTH_SHORT).show();
			return;
		}


		getString(R.string.app_name);
		// If no app accepts ACTION_SEND, the ActivityNotFoundException is caught and the user sees
		// nothing.
		try{
			// Unlike top3, this goes straight to startActivity with the generic image type and no
			// chooser.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Test Subject");
			intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
			startActivity(intent);
		}catch(ActivityNotFoundException ex){

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if a feature is
		// requested after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);

		yearBackground = (LinearLayout)findViewById(R.id.yearbg);
		yearForeground = (FrameLayout)findViewById(R.id.yearfg);

		// The banner is built in code, appended to rootViewGroup, and loaded at once with a
		// default request.
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new AdListenerAdapter());

		LinearLayout rootViewGroup = (LinearLayout)findViewById(R.id.rootViewGroup);

		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		rootViewGroup.addView(bannerAd, bannerParams);
		AdRequest adRequest = new AdRequest.Builder().build();

		bannerAd.loadAd(adRequest);

		// Only configured here; top3 issues the loads.
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

		interstitialAd.setAdListener(new AdListenerAdapter() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdLoaded() {
				// Show the interstitial unless the user has already left with back.
				if (interstitialAd.isLoaded()) {
					if (adState == 0) {
						interstitialAd.show();
					}
				}
			}
		});



		// Reads display settings from the private cube2settings file; of the two entries read,
		// only set_clock affects this screen.
		SharedPreferences preferences = getSharedPreferences("cube2settings", MODE_PRIVATE);
		preferences.edit();

		preferences.getString("set_background", "bg31");
		clockStyle = preferences.getString("set_clock","clock31");

		// Matches wallpaperIndex 0, so the screen and the index agree before right is first
		// called.
		yearBackground.setBackgroundResource(R.drawable.n1);

		previewImage = (ImageView)findViewById(R.id.imageview1);

		// Only clock31 to clock35 set a drawable; any other stored value leaves the foreground as
		// the layout defines it.
		if(clockStyle.equals("clock31")){
			yearForeground.setBackgroundResource(R.drawable.bg1);
		}

		if(clockStyle.equals("clock32")){
			yearForeground.setBackgroundResource(R.drawable.bg2);
		}
		if(clockStyle.equals("clock33")){
			yearForeground.setBackgroundResource(R.drawable.bg3);
		}
		if(clockStyle.equals("clock34")){
			yearForeground.setBackgroundResource(R.drawable.bg4);
		}
		if(clockStyle.equals("clock35")){
			yearForeground.setBackgroundResource(R.drawable.bg5);
		}
		yearForeground.setVisibility(View.INVISIBLE);
	}


	/**
	 * Saves the current picture choice for the live wallpaper and opens the system picker for
	 * BubbleWallpaperService in this package. The default shared preferences get paper_background
	 * as the index in text and ownkiss as bg3 followed by index plus 1, so index 0 stores bg31 and
	 * index 12 stores bg313.
	 */
	public void setwall(View v){


		try {

			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editorpref=sp.edit();
			editorpref.putString("paper_background", wallpaperIndex + "");
			int pictureNumber = wallpaperIndex + 1;

			String name = "bg" + 3 + "" + pictureNumber;

			editorpref.putString("ownkiss", name);
			// commit writes synchronously, so the values are stored before the picker is launched;
			// an exception in this block is dropped and the picker still opens.
			editorpref.commit();

		}catch(Exception e){

		}
		Intent i = new Intent();
		try {
			// The first attempt names the service directly; if starting it throws, for example
			// when no activity handles the action, the fallback opens the general live wallpaper
			// list, and a failure there is ignored.
			i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			i.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",new ComponentName(Backs.class.getPackage().getName(), BubbleWallpaperService.class.getCanonicalName()));
			startActivityForResult(i, 0);
		}catch(Exception e){
			try {
				i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(i, 0);
			} catch (Exception e2) {
			}

		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// With 66 stored, the interstitial listener skips show() if a load finishes after back
			// was pressed.
			adState = 66;
		}
		// Returns false for every key, so none is reported as handled, and the super
		// implementation is never called.
		return false;
	}


}
