// Stand-in for the Google Mobile Ads SDK (not served here): every load fails; no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    public AdView(Context context) { super(context); }
    public void destroy() {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdSize(AdSize adSize) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError(2, "Ad network not reachable (stand-in SDK)"));
    }
}
