/*
 * Home screen that sets up a banner and a preloaded interstitial ad, asks for storage permission,
 * and shows a one-item grid that opens the level picker. Its public methods taking a View have the
 * form used by layout onClick attributes. Most open store pages through market: URIs and fall back
 * to web URLs. The greetings handler and the interstitial listener share pendingAction. The
 * handler sets it before showing the ad, and onAdClosed acts on it, resets it and reloads the ad.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.AdPreloader;
import app.ads.LinkHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ClrngPipMainActivity1 extends Activity {
    public GridView gridView;
    public InterstitialAd interstitialAd = null;
    /**
     * Read in onAdClosed: 100 finishes this screen, 1 opens the greetings screen, and any other
     * value does nothing there.
     */
    public int pendingAction = 0;
    /**
     * Its length is 1, so the length > 3 checks in sms and old keep their default package names
     * unless this is set to something longer.
     */
    public String preferredPackage = "h";

    /**
     * Tries the store app's market: URI first. If no activity handles it, startActivity throws,
     * and the catch opens the web details page built by LinkHelper.
     */
    public final void openPlayStore(String packageName) {
        try {
            String url = "market://details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            String url = LinkHelper.buildUrl(
                    "https://play.google.com/store/apps/details?id=",
                    packageName);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * From Android 6 (M) on, storage needs a runtime grant. When requestStoragePermission returns
     * false, a toast explains the need and the user must tap again after granting. Older versions
     * grant it at install and launch directly.
     */
    public void creations(View view) {
        Intent localIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionHelper.requestStoragePermission(this)) {
                Toast.makeText(
                        getApplicationContext(),
                        "Read/Write images to Save in External Storage  permission for This App\n"
                                + getResources().getString(R.string.app_name)
                                + "",
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                localIntent = new Intent(getApplicationContext(),
                        FrLoadTree.class);
            }
        } else {
            localIntent = new Intent(getApplicationContext(), FrLoadTree.class);
        }
        startActivity(localIntent);
        overridePendingTransition(R.anim.bottom_in, R.anim.topout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clrngpipactivity_main1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks up front. The result is ignored here because creations checks again before
            // opening the gallery.
            PermissionHelper.requestStoragePermission(this);
        }

        try {
            getPackageName();
        } catch (Exception ignored) {}

        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdListener(new AdListenerAdapter());
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.rootViewGroup);
        parentLayout.addView(mAdView,
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener reloads after every close or failed load, so a later isLoaded() check can
        // find a fresh ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        AdPreloader.load(interstitialAd);
        interstitialAd.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdClosed() {
                if (pendingAction == 100) {
                    finish();
                }

                // Runs the navigation that greetings deferred until the ad was closed.
                if (pendingAction == 1) {
                    try {
                        startActivity(new Intent(getApplicationContext(),
                                ClrngHindiFrbgSimpleActivity.class));
                    } catch (Exception e) {}
                }

                // Resets to a value neither branch checks, so a later close with no new request
                // does nothing.
                pendingAction = 133;

                AdPreloader.load(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdPreloader.load(interstitialAd);
            }

            @Override
            public void onAdLoaded() {
            }
        });

        LinearLayout parentLayout1 = (LinearLayout) findViewById(R.id.rootViewGroup);
        // The grid has a single item built from the ga1 drawable.
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ga1);
        ArrayList<PageItem> categoryItems = new ArrayList<>();
        categoryItems.add(new PageItem(frameBitmap));

        gridView = (GridView) findViewById(R.id.grid);
        PageGridAdapter pageGridAdapter = new PageGridAdapter(this,
                categoryItems);
        gridView.setAdapter(pageGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only position 0 responds. It opens the level picker with "type" 1.
                if (position == 0) {
                    Intent intent = new Intent(ClrngPipMainActivity1.this,
                            ClrngBlrLoadIMain.class);
                    intent.putExtra("type", position + 1);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same market-then-web fallback as openPlayStore, but for this app's own package and without
     * LinkHelper.
     */
    public void rates(View view) {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("market://details?id=");
        localStringBuilder.append(getPackageName());
        String url = localStringBuilder.toString();
        try {
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(url));
            startActivity(localIntent);
        } catch (Exception e) {
            StringBuilder localStringBuilder2 = new StringBuilder();
            localStringBuilder2
                    .append("https://play.google.com/store/apps/details?id=");
            localStringBuilder2.append(getPackageName());
            url = localStringBuilder2.toString();
            Intent localIntent2 = new Intent(Intent.ACTION_VIEW);
            localIntent2.setData(Uri.parse(url));
            startActivity(localIntent2);
        }
    }

    public void sms(View view) {
        String packageName = "com.example.floating.message.sms";

        // Falls back to the default package unless preferredPackage is longer than three
        // characters.
        if (preferredPackage.length() > 3) {
            packageName = preferredPackage;
        }

        openPlayStore(packageName);
    }

    public void nave(View view) {
        String packageName = "com.example.islamic.darwazalockscreen";

        try {
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(localIntent);
        } catch (Exception e) {
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(localIntent);
        }
    }

    public void galery(View view) { }

    public void glow(View view) { }

    public void old(View view) {
        String packageName = "com.example.oldphone.dialer";
        if (preferredPackage.length() > 3)
            packageName = preferredPackage;

        openPlayStore(packageName);
    }

    public void world(View view) {
        // Unlike sms and old, preferredPackage never overrides this package.
        String packageName = "com.example.worldcup";

        openPlayStore(packageName);
    }

    public void greetings(View view) {
        // When an ad is ready, navigation waits until onAdClosed via pendingAction 1. Otherwise
        // the greetings screen opens at once, and any launch failure is swallowed.
        if (interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else {
            try {
                startActivity(new Intent(getApplicationContext(),
                        ClrngHindiFrbgSimpleActivity.class));
            } catch (Exception e) { }
        }
    }

    /**
     * Back finishes without the onBackPressed path. Returning false reports every key as
     * unhandled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();

        return false;
    }
}
