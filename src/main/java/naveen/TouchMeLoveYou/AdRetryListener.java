/*
 * Reloads its AdView with a fresh default request each time a load fails, and ignores every other
 * ad event; the constructor binds one instance to one AdView.
 */
package naveen.TouchMeLoveYou;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/* Listener retries {@link AdView} loading. */

public final class AdRetryListener extends AdListener {

    private final AdView adView;

    public AdRetryListener(AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Each failure starts a new load at once, so this callback can run again and again while
        // loads keep failing.
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLeftApplication() {
    }

}
