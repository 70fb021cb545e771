// Stand-in for the Facebook Audience Network SDK (not served here): every load fails; no ad content.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
