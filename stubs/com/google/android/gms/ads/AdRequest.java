// Stand-in for the Google Mobile Ads SDK (not served here): every load fails; no ad content.
package com.google.android.gms.ads;

public class AdRequest {
    private final boolean nonPersonalizedAds;
    private AdRequest(boolean nonPersonalizedAds) { this.nonPersonalizedAds = nonPersonalizedAds; }
    public static class Builder {
        private boolean npa;
        public Builder setNonPersonalizedAds(boolean npa) { this.npa = npa; return this; }
        public AdRequest build() { return new AdRequest(npa); }
    }
}
