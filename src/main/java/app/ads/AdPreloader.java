/*
 * Starts loading an interstitial ad with a default, empty request.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdPreloader {
	public static void load(InterstitialAd ad) {
		ad.loadAd(new AdRequest.Builder().build());
	}
}
