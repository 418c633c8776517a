/*
 * Shows a grid of ten clock-face images, each cell layered with a live ClockViewS, and lets the
 * user pick one for the live wallpaper. A tap speaks a confirmation through TextToSpeech, stores
 * "clock3" plus the one-based cell number under set_clock in the "cube2settings" preferences, and
 * opens the preview for BubbleWallpaperService. A banner ad is added to the root layout and an
 * interstitial is preloaded. Back shows that interstitial when it is loaded, and closing it
 * finishes the activity. The speech engine created in onCreate is shut down in onDestroy.
 */
package naveen.loveclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

import naveen.TouchMeLoveYou.MainActivityMoreMenu;
import naveen.TouchMeLoveYou.R;
import naveen.TouchMeLoveYou.AdListenerAdapter;

public class MainActivityCk extends Activity {
    public TextToSpeech tts;
    /**
     * Static, so the last tapped position is shared by every instance of this activity within the
     * process.
     */
    public static int selectedIndex;
    public AdView ad_banner;
    /**
     * Array order fixes both the grid order and the stored value: index i becomes "clock3" + (i +
     * 1).
     */
    public Integer[] imageIds={R.drawable.c1a,
            R.drawable.c2,R.drawable.c3,R.drawable.c4,
            R.drawable.c5,R.drawable.c6a,R.drawable.c7,
            R.drawable.c8,R.drawable.c9,R.drawable.c10};
    public InterstitialAd interstitialAd = null;

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gridlayout);
        // Initialisation completes asynchronously, after this constructor has returned and tts has
        // been assigned, so the field is already set when the callback reads it.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public final void onInit(int status) {
                        // The language is set only after a successful init.
                        if(status != TextToSpeech.ERROR){
                            tts.setLanguage(Locale.ENGLISH);
                        }
                    }
                });


        ad_banner=new AdView(this);
        ad_banner.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        ad_banner.setAdSize(AdSize.BANNER);
        ad_banner.setAdListener(new AdListenerAdapter());
        // The banner is appended as the last child of the root LinearLayout, after the views the
        // layout declares.
        LinearLayout ll_root = (LinearLayout)  findViewById(R.id.rootViewGroup);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_root.addView(ad_banner,  layoutParams);

        final AdRequest adRequest = new AdRequest.Builder().build();
        ad_banner.loadAd(adRequest);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        AdPreloader.load(interstitialAd);

        // Closing the interstitial ends this screen, so Back with a loaded ad shows the ad first
        // and exits when the ad is dismissed.
        interstitialAd.setAdListener(new AdListenerAdapter(){
            @Override
            public final void onAdClosed() {
                MainActivityCk.this.finish();
                return;
            }

            @Override
            public final void onAdLoaded() {
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                // A failed interstitial load at once starts another through AdPreloader.
                AdPreloader.load(interstitialAd);
            }
        });

        LinearLayout TITLE = (LinearLayout) findViewById(R.id.llTitle);
        TITLE.setBackgroundColor(Color.parseColor("#990f02"));

        GridView gridview = (GridView) findViewById(R.id.gridview);
        Drawable drawable = getResources().getDrawable(R.drawable.touch);
        gridview.setBackground(drawable);
        gridview.setAdapter(new ImageAdapter(this));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public final void onItemClick(AdapterView<?> parent,
                                                                    View v, int position, long size) {
                                                // QUEUE_FLUSH drops any speech still queued, so
                                                // rapid taps announce only the latest selection.
                                                tts.speak("Selected Fall Flower Style Applies", TextToSpeech.QUEUE_FLUSH, null);
                                                // Any exception in this block is swallowed, so the
                                                // preference write below still runs.
                                                try {
                                                    selectedIndex = position;
                                                    int res=selectedIndex;
                                                    Random generator = new Random();
                                                    Bitmap defaultbitmap = BitmapFactory.decodeResource(getResources(), imageIds[res]);
                                                    int index = generator.nextInt(9000);
                                                    Runtime.getRuntime().gc() ;

                                                } catch (Exception e) {

                                                }
                                                try {
                                                    SharedPreferences mSharedPreferences_WL = PreferenceManager.getDefaultSharedPreferences(MainActivityCk.this);
                                                    SharedPreferences mPreferences = MainActivityCk.this.getSharedPreferences("cube2settings", MODE_PRIVATE);
                                                    SharedPreferences.Editor mEditor = mPreferences.edit();
                                                    // Positions are zero-based, so the first cell stores
                                                    // "clock31" and the tenth stores "clock310".
                                                    mEditor.putString("set_clock", "clock3"+ (position + 1));
                                                    // commit writes synchronously, so the choice is
                                                    // stored before the wallpaper preview is launched.
                                                    mEditor.commit();
                                                    setLiveWallpaper();
                                                } catch (Exception e) {

                                                }

                                            }
                                        }
        );


    }
    /**
     * Inner class, so it reads the enclosing activity's imageIds and the count follows that array.
     * getItem returns null and getItemId returns 0 for every position, so the click handler works
     * from position alone.
     */
    public final class ImageAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public ImageAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public final int getCount() {
            return imageIds.length;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view = null;

            // Reuses a recycled cell when the GridView passes one in, and inflates a new item
            // layout only otherwise.
            if(convertView == null){
                view = inflater.inflate(R.layout.flowergridview_item_clock, null);
            }else{
                view=convertView;
            }

            ImageView imagevieww = (ImageView)view.findViewById(R.id.image);
            final ClockViewS clockViewS = (ClockViewS)view.findViewById(R.id.clkview);
            // Moves the clock view to the end of its parent's drawing order, so it draws over
            // earlier siblings, such as the face image when they share that parent.
            clockViewS.bringToFront();
            imagevieww.setImageResource(imageIds[position]);
            return view;
        }

    }
    /**
     * Opens the system preview for BubbleWallpaperService, whose package comes from
     * MainActivityMoreMenu's Java package. Without it the live wallpaper chooser opens.
     */
    public final void setLiveWallpaper() {
        Intent intent = new Intent();
        try{
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(MainActivityMoreMenu.class.getPackage().getName(),
                    BubbleWallpaperService.class.getCanonicalName()));
            startActivityForResult(intent, 0);
        }catch(Exception e){
            try {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                // Unlike ClockMainApp, the fallback chooser is also started with
                // startActivityForResult and request code 0.
                startActivityForResult(intent, 0);
            } catch (Exception e2) {
            }
        }
    }
    @Override
    public final void onDestroy(){

        // Releases the speech engine created in onCreate; without this, the engine connection
        // stays open after the activity is gone.
        tts.shutdown();
        super.onDestroy();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows the interstitial if it has loaded, and its closed listener then finishes
            // the activity; otherwise Back finishes at once. false is returned for every key.
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                finish();
            }
        }
        return false;
    }

}
