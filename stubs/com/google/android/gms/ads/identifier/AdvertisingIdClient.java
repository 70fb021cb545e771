// Stand-in for the Google Mobile Ads SDK (not served here): every load fails; no ad content.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("No advertising id available (stand-in SDK)");
    }
    public static final class Info {
        private final String id;
        private Info(String id) { this.id = id; }
        public String getId() { return id; }
    }
}
