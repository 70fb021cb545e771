// Stand-in for the Facebook Audience Network SDK (not served here): every load fails; no ad content.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {}
    public boolean isAdLoaded() { return false; }
    public boolean isAdInvalidated() { return false; }
    public boolean show() { return false; }
    public void destroy() {}
    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }
    /**
     * Fails at once, inside this call, with code 1000, so isAdLoaded stays false and show never
     * displays anything.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        if (config.listener != null) config.listener.onError(this, new AdError(1000, "Network error (stand-in SDK)"));
    }
    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;
        InterstitialLoadAdConfig(InterstitialAdListener listener) { this.listener = listener; }
    }
    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) { this.listener = listener; return this; }
        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig(listener); }
    }
}
