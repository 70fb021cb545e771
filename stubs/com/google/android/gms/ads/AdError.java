// Stand-in for the Google Mobile Ads SDK (not served here): every load fails; no ad content.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    public AdError(int code, String message) { this.code = code; this.message = message; }
}
