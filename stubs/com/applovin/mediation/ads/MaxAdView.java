// Stand-in for the AppLovin MAX SDK (not served here): every load fails; no ad content.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    public MaxAdView(String adUnitId, Context context) { super(context); this.adUnitId = adUnitId; }
    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }
    public void destroy() {}
    public void loadAd() {
        if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network (stand-in SDK)"));
    }
}
