// Stand-in for the Google Mobile Ads SDK (not served here): every load fails; no ad content.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
