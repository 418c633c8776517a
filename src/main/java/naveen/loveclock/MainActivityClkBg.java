/*
 * Shows a grid of twelve background images, stores the tapped one as the wallpaper background,
 * then opens the live wallpaper preview for BubbleWallpaperService. A tap shows a short toast and
 * writes two values to the "cube2settings" preferences: "bg3" plus the one-based cell number under
 * set_background, and the zero-based position under set_position. It commits them before the
 * preview starts. A banner ad is appended to the root layout and an interstitial is preloaded.
 * Back shows that interstitial when it is loaded, and closing it finishes the activity. A
 * TextToSpeech engine is created in onCreate and shut down in onDestroy.
 */
package naveen.loveclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import naveen.TouchMeLoveYou.MainActivityMoreMenu;
import naveen.TouchMeLoveYou.R;
import naveen.TouchMeLoveYou.AdListenerAdapter;

public class MainActivityClkBg extends Activity {
    public AdView ad_banner;
    public TextToSpeech tts;
    /**
     * Twelve entries; the array index is the grid position and drives both stored preference
     * values.
     */
    public Integer[] imageIds={
            R.drawable.back4,R.drawable.back5,R.drawable.back6,R.drawable.back7
            ,R.drawable.back8,R.drawable.back9,R.drawable.bd3,R.drawable.n6
            ,R.drawable.n12,R.drawable.n7,R.drawable.n8,R.drawable.n13};
    public static final int selectedIndex = 0;
    public InterstitialAd interstitialAd = null;

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gridlayout);
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public final void onInit(int status) {
                        // The language is set only after a successful init.
                        if(status != TextToSpeech.ERROR){
                            // The callback runs asynchronously after tts is assigned, so the field
                            // is set when it is read here.
                            tts.setLanguage(Locale.ENGLISH);
                        }
                    }
                });

        ad_banner=new AdView(this);
        ad_banner.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        ad_banner.setAdSize(AdSize.BANNER);
        ad_banner.setAdListener(new AdListenerAdapter());
        // The banner goes in as the last child of the root LinearLayout.
        LinearLayout ll_root = (LinearLayout)  findViewById(R.id.rootViewGroup);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_root.addView(ad_banner,  layoutParams);

        final AdRequest adRequest = new AdRequest.Builder().build();
        ad_banner.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        AdPreloader.load(interstitialAd);

        interstitialAd.setAdListener(new AdListenerAdapter(){
            @Override
            public final void onAdClosed() {
                // Dismissing the interstitial ends this screen, completing the Back path started
                // in onKeyDown.
                finish();
                return;
            }

            @Override
            public final void onAdLoaded() {
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                // A failed load at once requests another through AdPreloader.
                AdPreloader.load(interstitialAd);
            }
        });

        GridView gridview = (GridView) findViewById(R.id.gridview);

        gridview.setAdapter(new ThemeAdapter(this));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public final void onItemClick(AdapterView<?> parent,
                                                                    View v, int position, long size) {

                                                // A toast failure is caught separately, so it cannot
                                                // stop the preference write below.
                                                try {
                                                    Toast.makeText((MainActivityClkBg.this),
                                                            ("SELECTED Theme " + "Applies" ),Toast.LENGTH_SHORT).show();

                                                } catch (Exception e) {

                                                }
                                                try {
                                                    SharedPreferences mPreferences = getSharedPreferences("cube2settings", MODE_PRIVATE);
                                                    SharedPreferences.Editor mEditor = mPreferences.edit();
                                                    // The string is one-based while set_position stays
                                                    // zero-based: position 0 stores "bg31" and 0, and
                                                    // position 11 stores "bg312" and 11.
                                                    mEditor.putString("set_background", "bg3"+ (position + 1));
                                                    mEditor.putInt("set_position", position);
                                                    // commit is synchronous, so both values are stored
                                                    // before the preview is launched.
                                                    mEditor.commit();
                                                    setLiveWallpaper();
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
        );
    }
    /**
     * Inner class reading the activity's imageIds. Every item is null with id 0, so selection
     * relies on position alone.
     */
    public final class ThemeAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public ThemeAdapter(Context context) {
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

            // Reuses the recycled cell when one is passed in and inflates flowergridview_item only
            // otherwise; this adapter sets only the image in each cell.
            if(convertView == null){
                view = inflater.inflate(R.layout.flowergridview_item, null);
            }else{
                view=convertView;
            }

            ImageView imagevieww = (ImageView)view.findViewById(R.id.image);
            imagevieww.setImageResource(imageIds[position]);
            return view;
        }
    }


    /**
     * Opens the system preview for BubbleWallpaperService, whose package comes from
     * MainActivityMoreMenu's Java package. Without an activity for it, the live wallpaper chooser
     * opens instead.
     */
    public final void setLiveWallpaper() {
        Intent intent = new Intent();
        try{
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(MainActivityMoreMenu.class.getPackage().getName(),
                    BubbleWallpaperService.class.getCanonicalName()));
            startActivityForResult(intent, 0);
        }catch(Exception e){
            try{
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                // The fallback chooser uses startActivity, so no result comes back for it.
                startActivity(intent);
            }catch(Exception e2){
            }
        }
    }
    @Override
    public final void onDestroy(){

        // Releases the speech engine created in onCreate before the activity is torn down.
        tts.shutdown();
        super.onDestroy();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a loaded interstitial, whose closed listener then finishes the activity, or
        // finishes directly when no ad is ready. false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                finish();
            }
        }
        return false;
    }


}
