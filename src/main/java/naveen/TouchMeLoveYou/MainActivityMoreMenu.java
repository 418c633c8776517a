/*
 * Shows a grid of 20 feature tiles under a banner ad and sends each tap to a feature screen.
 * onCreate sets up a text-to-speech engine, adds a banner ad to the root layout, creates an
 * interstitial with a listener, and binds GridAdapter to the grid. The adapter and the click
 * listener both work by index into the shared titles and thumbnails arrays. Positions 0-18 start
 * activities and position 19 opens a share chooser. The back key finishes the screen, and
 * onDestroy shuts the speech engine down, so it relies on onCreate having created it.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

import naveen.calendars.CldrMainActivityLock;
import naveen.loveclock.ClockMainApp;
import naveen.ziperlock.CurlActivity;
import naveen.ziperlock.ZpAppzip;

public  class MainActivityMoreMenu extends Activity {

	/**
	 * Created in onCreate and released in onDestroy. Its language is set to English only when
	 * initialization doesn't report ERROR.
	 */
	public TextToSpeech				tts;
	public AdView			bannerAd;
	/**
	 * Parallel to titles: entry n is the icon for title n and for the branch position == n in
	 * onItemClick. Both hold 20 entries, and getCount reads this array's length, so titles must
	 * never be shorter.
	 */
	public Integer[]			thumbnails					= {
			R.drawable.lovecallendar2,
			R.drawable.loveclock,
			R.drawable.lovefloating,
			R.drawable.loveframes,
			R.drawable.loveletters,R.drawable.lovemycreaion,R.drawable.loveyouwallpaper
			,R.drawable.lovezip,R.drawable.mehandi,R.drawable.pipgallery,R.drawable.p7,
			R.drawable.glowpaint,
			R.drawable.p14,
			R.drawable.socialnetwork,
			R.drawable.tips,
			R.drawable.ga1,R.drawable.p17,R.drawable.p18,R.drawable.p35,R.drawable.ashare
	};
	public String[]			titles						= {
			"Calendar Lockscreen",
			"Clock LWP",
			"Floating",
			"Photo Frames",
			"Love Letters",
			"My Creations","Live Wallpaper",
			"Zip Lockscreen" ,"Nail Art Mehandi","Photo in Photo", "Guitar", 
			"Glow Paint", "Love Paint" ,
			"Whatsapp Stickers", "Beauty Tips", "Coloring Pages",
			"DP Maker" ,"Greeting Maker" ,"Love Messages","Share App"};
	
	/**
	 * Not read by any code shown here.
	 */
	public static final int defaultIndex = 0;
	
	
	public InterstitialAd interstitialAd= null;
	
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Request for Window Feature
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Set the Layout File
		setContentView(R.layout.gridlayout);

		// The listener gets only a status code, so it reaches the engine through the field, which
		// the assignment on this line fills.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

			@Override
			public void onInit(final int status) {
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.ENGLISH);
				}
			}
		});
		
		// define bannerAd
		bannerAd = new AdView(this);
		// assign banner ad unit id
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		// define its size
		bannerAd.setAdSize(AdSize.BANNER);

		// set the ad listener
		bannerAd.setAdListener(new AdListenerAdapter());
		// get the root view group
		final LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
		// define height and width for the layout params
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// add ad unit
		rootViewGroup.addView(bannerAd, layoutParams);
		// add the request
		bannerAd.loadAd(new AdRequest.Builder().build());
		
		// This interstitial reaches the grid only through its listener. A closed ad finishes this
		// screen, and a failed load hands the ad back to AdPreloader.load.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_unit_id));
		// its is used for setting listener to the interstitialAds...
		interstitialAd.setAdListener(new AdListenerAdapter() {
			
			@Override
			public void onAdLoaded() {
				
			}

			@Override
			public void onAdFailedToLoad(int arg0) {
				// Each failed load goes back to the preloader, so failures repeat for as long as
				// loads keep failing.
				AdPreloader.load(interstitialAd);

			}

			@Override
			public void onAdClosed() {
				// Closing the ad ends this activity, the same outcome as pressing back.
				finish();
			}

		});

		
		final GridView grid = (GridView) findViewById(R.id.gridview);
		// The adapter reads titles and thumbnails by position, and the click listener branches on
		// that same position, so reordering one array means reordering the other and the branches.
		grid.setAdapter(new GridAdapter(this));
		// The grid position runs 0 to 19. No branch matches any other value, so nothing happens.
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> adapterView, final View view, final int position,
					final long id) {
				try {
					Random rt = new Random();
					
				} catch (Exception e) {
				}

				// Any exception while starting an activity is swallowed, and the grid stays on
				// screen. Positions 0-15 and 16-19 sit in separate try blocks, but only one branch
				// ever matches a given position.
				try {
							if (position == 0) {
								//  cldr alarm lock
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										CldrMainActivityLock.class));
							}
							if (position == 1) {
								//  clock
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										ClockMainApp.class));
							}
							if (position == 2) {
								//  flotting
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										FlotMainActivity1.class));
							}
							if (position == 3) {
								//  Photoframe 
								startActivity(new Intent(
										MainActivityMoreMenu.this,PFMainActivity.class));
							}
							if (position == 4) {
								//   loveletter
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										TBDGestureImageActivity.class));
							}
							
							if (position == 5) {
								//Loadtree
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										FrLoadTree.class));
							}
							if (position == 6) {
								//lwp
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										LwpMainActivitySettings.class));
							}
							if (position == 7) {
								//zip
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										ZpAppzip.class));
							}
							// This is the tile titled "Nail Art Mehandi", although the class
							// started here is CurlActivity.
							if (position == 8) {
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										CurlActivity.class));
							}
							// Only this branch adds an extra to its intent, passing "paramName"
							// with the value "gallery".
							if (position == 9) {
								//  photoinphoto.
								Intent intent = new Intent(
										MainActivityMoreMenu.this,
										PipCopyOfCropActivity.class);
								intent.putExtra("paramName", "gallery");
								startActivity(intent);
								
							}
							if (position == 10) {
								//  Guitar
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										Guitar.class));
							}
							
							if (position == 11) {
								//  glow
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										GlowActivity.class));
							}
							
							if (position == 12) {
								//  draw
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										DrawonPathMainActivity.class));
							}
							
							
							if (position == 13) {
								//  whatsap
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										EntryActivity.class));
							}
							
							if (position == 14) {
								//  beauty tips.
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										BeautyActivity.class));
							}
							if (position == 15) {
								//  book
								startActivity(new Intent(
										MainActivityMoreMenu.this,
										ClrngPipMainActivity1.class));
							}
					} catch (Exception e) {
					}

							// A failure in this block can't undo a start made in the block above,
							// but no position reaches both blocks.
							try {
								if (position == 16) 
								{

									startActivity(new Intent(
											MainActivityMoreMenu.this,
											SimpleActivity.class));
								}
								if (position == 17) 
								{

									startActivity(new Intent(
											MainActivityMoreMenu.this,
											RecycleMain.class));
								}
								if (position == 18) 
								{

									startActivity(new Intent(
											MainActivityMoreMenu.this,
											SMSAndroidListViewActivity.class));
								}
								if (position == 19) 
								{

									// Builds a generic send intent rather than naming a target, so
									// the chooser lists every app that accepts the given MIME
									// type.
									Intent sendIntent = new Intent(Intent.ACTION_SEND);
									sendIntent.setType("text/html");
									sendIntent.putExtra(Intent.EXTRA_SUBJECT,
											"ForU Alex");
									// The body is a store link ending in getPackageName(), so it
									// always points at whichever package this build runs as.
									sendIntent
											.putExtra(
													Intent.EXTRA_TEXT,
													"https://play.google.com/store/apps/details?id="
															+ getPackageName());
									// The chooser always appears, even when only one app could
									// take the intent; "Send Email" is its title.
									startActivity(Intent.createChooser(
											sendIntent, "Send Email"));
								}
							} catch (Exception e) {
							}

			}

		});

	}

	/**
	 * Fills the grid cells. The count comes from thumbnails, so 20 cells are shown. getItem
	 * returns null and getItemId returns 0 because the click listener uses only the position.
	 */
	public final class GridAdapter extends BaseAdapter {
		public LayoutInflater	inflater	= null;

		public GridAdapter(final Context context) {
			inflater = (LayoutInflater) context
					.getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return thumbnails.length;
		}

		@Override
		public Object getItem(final int position) {
			return null;
		}

		@Override
		public long getItemId(final int position) {
			return 0;
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {
			// Reuses a recycled cell when the grid offers one and inflates a new one otherwise.
			View vi = convertView;
			if (vi == null) {
				vi = inflater.inflate(R.layout.flowergridview_item, null);
			}
			final TextView text = (TextView) vi.findViewById(R.id.text);
			final ImageView image = (ImageView) vi.findViewById(R.id.image);
						
			final ImageView image2 = (ImageView) vi.findViewById(R.id.image2);
			// Every bound property is set on every call, so a recycled cell never keeps a previous
			// tile's text, icon or overlay state.
			image2.setVisibility(GridView.INVISIBLE);
			text.setVisibility(TextView.VISIBLE);
			text.setText(titles[position]);
			image.setImageResource(thumbnails[position]); 			
			return vi;
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back finishes the activity directly. false is returned for every key, so no key is
		// reported as consumed and super.onKeyDown is never called.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		// Releases the speech engine before the activity is torn down.
		tts.shutdown();
		super.onDestroy();
	}

}
