// Stand-in for the Facebook Audience Network SDK (not served here): every load fails; no ad content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {}
    public NativeAdLoadConfigBuilder buildLoadAdConfig() { return new NativeAdLoadConfigBuilder(); }
    /**
     * Fails inside this call with code 1000 instead of loading asynchronously.
     */
    public void loadAd(NativeLoadAdConfig config) {
        if (config.listener != null) config.listener.onError(this, new AdError(1000, "Network error (stand-in SDK)"));
    }
    public void unregisterView() {}
    /**
     * Every asset getter returns null or false, since no ad is ever loaded.
     */
    public String getAdvertiserName() { return null; }
    public String getAdBodyText() { return null; }
    public String getAdSocialContext() { return null; }
    public boolean hasCallToAction() { return false; }
    public String getAdCallToAction() { return null; }
    public String getSponsoredTranslation() { return null; }
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {}
    public static class NativeLoadAdConfig {
        final NativeAdListener listener;
        NativeLoadAdConfig(NativeAdListener listener) { this.listener = listener; }
    }
    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) { this.listener = listener; return this; }
        public NativeLoadAdConfig build() { return new NativeLoadAdConfig(listener); }
    }
}
