// Stand-in for the Google Mobile Ads SDK (not served here): every load fails; no ad content.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private AdSize() {}
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
