/*
 * Shows the app's start screen: a banner ad added to the root layout, a preloaded interstitial ad,
 * and buttons that open other screens or the system live wallpaper preview for
 * BubbleWallpaperService. Each View-taking handler starts one activity. setzip first writes a
 * fixed background choice into the "cube2settings" preferences, which MainActivityClkBg also
 * writes, and then opens the preview. Both the button wiring and the layout handlers lead to
 * setLiveWallpaper, which falls back to the wallpaper chooser when the preview cannot start.
 */
package naveen.loveclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import naveen.TouchMeLoveYou.MainActivityMoreMenu;
import naveen.TouchMeLoveYou.R;
import naveen.TouchMeLoveYou.AdListenerAdapter;
import naveen.ziperlock.ZpSelecttype;

public class ClockMainApp extends Activity {

    public Button btnGestureImageView;
    public Button btnImageMapGestureView;
    public Button MoreButton;

    public InterstitialAd interstitialAd = null;
    public AdView ad_banner;
    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clock_activity_main);
        // The banner is built in code and added as the last child of the root LinearLayout, so it
        // sits after every view the layout declares.
        ad_banner=new AdView(this);
        ad_banner.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        ad_banner.setAdSize(AdSize.BANNER);
        ad_banner.setAdListener(new AdListenerAdapter());
        LinearLayout ll_root = (LinearLayout)  findViewById(R.id.rootViewGroup);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_root.addView(ad_banner,  layoutParams);

        final AdRequest adRequest = new AdRequest.Builder().build();
        ad_banner.loadAd(adRequest);
        // This listener replaces the AdListenerAdapter set a few lines above, so only its
        // callbacks run for the banner.
        ad_banner.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                // Each failed load at once issues a new request, so the banner keeps asking until
                // one load succeeds.
                ad_banner.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public final void onAdLeftApplication() {
            }

            @Override
            public final void onAdLoaded() {
            }

            @Override
            public final void onAdOpened() {
            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // The interstitial starts loading in onCreate, and the closed listener below loads it
        // again so a fresh ad can be ready after each close.
        AdPreloader.load(interstitialAd);

        interstitialAd.setAdListener(new AdListenerAdapter(){
            @Override
            public final void onAdClosed() {
                AdPreloader.load(interstitialAd);
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public final void onAdLoaded() {
            }
        });

        btnGestureImageView = (Button) findViewById(R.id.btn_gestureimage);
        MoreButton = (Button) findViewById(R.id.more);
        // Any exception while reading these preferences is caught and ignored, so the button
        // wiring below still runs.
        try {
            SharedPreferences mPreferences = getSharedPreferences("cube2settings", MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPreferences.edit();
            String drawable = mPreferences.getString("set_backgroundzip", "on");
            final String lock = mPreferences.getString("Lock", "");
        } catch (Exception e) {
        }
        btnGestureImageView.setOnClickListener(new GestureClickListener());

        btnImageMapGestureView = (Button) findViewById(R.id.btn_imagemapgestureview);
        // The button held in MoreButton opens the live wallpaper preview rather than another
        // screen.
        MoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setLiveWallpaper();
            }
        });
        btnImageMapGestureView.setOnClickListener(new ImageMapClickListener());

    }
    /**
     * Opens the system preview for BubbleWallpaperService. The component's package comes from
     * MainActivityMoreMenu's Java package, so it must match the application id the service is
     * installed under. Without an activity for the action, the live wallpaper chooser opens
     * instead.
     */
    public final void setLiveWallpaper() {
        Intent intent = new Intent();
        try{
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            // The package part comes from MainActivityMoreMenu's class, not from this activity,
            // and the class part is BubbleWallpaperService's fully qualified name; together they
            // name the service to preview.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(MainActivityMoreMenu.class.getPackage().getName(),
                    BubbleWallpaperService.class.getCanonicalName()));
            startActivityForResult(intent, 0);
        }catch(Exception e){
            try{
                // The same Intent is reused with only its action changed, and a second failure is
                // swallowed, which leaves the user on this screen.
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivity(intent);
            }catch(Exception e2){
            }
        }
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly. super.onKeyDown is never called, and false is returned
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    /**
     * The single View parameter matches the signature Android requires for an android:onClick
     * handler declared in a layout; this one opens ZpSelecttype.
     */
    public void rate(View v) {

        Intent rateIntent = new Intent();
        rateIntent.setClass(ClockMainApp.this, ZpSelecttype.class);
        this.startActivity(rateIntent);
    }
    /**
     * Opens MainActivityCk, the grid of clock faces.
     */
    public void select (View v) {

        Intent sIntent = new Intent();
        sIntent.setClass(ClockMainApp.this, MainActivityCk.class);
        this.startActivity(sIntent);
    }
    public void setwall(View v) {
        setLiveWallpaper();
    }
    /**
     * Writes a fixed background choice, then opens the preview. "bg3" + 33 concatenates to
     * "bg333", the same string MainActivityClkBg builds for position 32, and set_position stores
     * that zero-based 32.
     */
    public void setzip(View v) {

        SharedPreferences mPreferences = getSharedPreferences("cube2settings", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPreferences.edit();
        mEditor.putString("set_background", "bg3"+ 33);
        mEditor.putInt("set_position", 32);
        // commit writes synchronously, so both values are stored before the wallpaper preview is
        // launched.
        mEditor.commit();
        setLiveWallpaper();
    }
    /**
     * Opens MainActivityClkBg, the grid of background images.
     */
    public void test(View v) {

        Intent sIntent = new Intent();
        sIntent.setClass(ClockMainApp.this, MainActivityClkBg.class);
        this.startActivity(sIntent);

    }

    }
