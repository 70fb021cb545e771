// Stand-in for the Google Mobile Ads SDK (not served here): every load fails; no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;
    private AdLoader(AdListener listener) { this.listener = listener; }
    public boolean isLoading() { return false; }
    /**
     * Always fails at once with code 2, and the listener given to forNativeAd is dropped.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError(2, "Ad network not reachable (stand-in SDK)"));
    }
    public static class Builder {
        private AdListener listener;
        public Builder(Context context, String adUnitId) {}
        public Builder withAdListener(AdListener listener) { this.listener = listener; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }
        public AdLoader build() { return new AdLoader(listener); }
    }
}
