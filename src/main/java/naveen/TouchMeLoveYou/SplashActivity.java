package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import app.ads.AdPreloader;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen that waits 4 seconds, then shows an interstitial if one has loaded, otherwise
 * opens the feature menu (MainActivityMoreMenu).
 */
public class SplashActivity extends Activity
{
  public int backPressCount = 0;
  public InterstitialAd interstitialAd = null;
  public int navigationState = 0;
  public Handler handler = new Handler();
  public Runnable openNext = null;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // FLAG_FULLSCREEN hides the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
    AdPreloader.load(this.interstitialAd);
    this.interstitialAd.setAdListener(new AdListenerAdapter()
    {
      // When an ad was shown, closing it is what continues to the feature menu.
      public void onAdClosed()
      {
        Intent intent = new Intent(SplashActivity.this, MainActivityMoreMenu.class);
        SplashActivity.this.startActivity(intent);
        SplashActivity.this.finish();
      }

      // Each failure sends a new request.
      public void onAdFailedToLoad(int errorCode)
      {
        AdPreloader.load(SplashActivity.this.interstitialAd);
      }

      public void onAdLoaded()
      {
        SplashActivity.this.interstitialAd.isLoaded();
      }
    });
    // A nonzero navigationState means the back key already opened the feature menu, so nothing is
    // shown or started again.
    this.handler.postDelayed(this.openNext = new Runnable()
    {
      public void run()
      {
        if (SplashActivity.this.interstitialAd.isLoaded())
        {
          if (SplashActivity.this.navigationState == 0)
            SplashActivity.this.interstitialAd.show();
        }
        else
        {
          Intent intent = new Intent(SplashActivity.this, MainActivityMoreMenu.class);
          if (SplashActivity.this.navigationState == 0)
            SplashActivity.this.startActivity(intent);
          SplashActivity.this.finish();
        }
      }
    }
    , 4000L);
  }

  /**
   * The second back press opens the feature menu (MainActivityMoreMenu) and sets navigationState so the timer does not open
   * it again.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      if (this.backPressCount == 1)
      {
        this.navigationState = 11;
        Intent intent = new Intent(this, MainActivityMoreMenu.class);
        startActivity(intent);
        finish();
        this.backPressCount = 0;
      }
      this.backPressCount += 1;
    }
    return false;
  }

  // The wait stops while the splash is away and starts again, whole, when it shows again (the
  // first resume restarts the one onCreate posted).
  public void onPause()
  {
    super.onPause();
    this.handler.removeCallbacks(this.openNext);
  }

  public void onResume()
  {
    super.onResume();
    this.handler.removeCallbacks(this.openNext);
    this.handler.postDelayed(this.openNext, 4000L);
  }
}
