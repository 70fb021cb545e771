// Stand-in for the AppLovin MAX SDK (not served here): every load fails; no ad content.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    public MaxInterstitialAd(String adUnitId, Context context) { this.adUnitId = adUnitId; }
    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void loadAd() {
        if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network (stand-in SDK)"));
    }
    public void showAd() {}
}
