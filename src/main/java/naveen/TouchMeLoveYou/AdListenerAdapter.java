/*
 * Gives AdListener empty callbacks, so a subclass overrides only the events it needs; onAdOpened
 * and onAdLeftApplication are final and stay no-ops.
 */
package naveen.TouchMeLoveYou;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener {
    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public final void onAdOpened() {
    }
}
