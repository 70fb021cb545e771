// Stand-in for the AppLovin MAX SDK (not served here): every load fails; no ad content.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;
    public MaxError(int code, String message) { this.code = code; this.message = message; }
}
