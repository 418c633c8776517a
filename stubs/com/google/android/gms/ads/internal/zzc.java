// Stand-in for an internal type of the Google Mobile Ads SDK that app.ads.AdComponent names.
package com.google.android.gms.ads.internal;

public class zzc {
}
