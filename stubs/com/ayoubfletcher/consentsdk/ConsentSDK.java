// Small working replacement for the ConsentSDK consent library (own code, written from its callers):
// asks whether to allow personalised ads, remembers the answer and builds AdRequests from it.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ConsentSDK {
    private static final String PREFS = "consent_sdk", KEY_PERSONALIZED = "personalized";
    private static final Set<String> EEA = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

    private final Context context;
    private final String logTag, privacyPolicyUrl, publisherId;

    private ConsentSDK(Builder b) {
        context = b.context;
        logTag = b.logTag;
        privacyPolicyUrl = b.privacyPolicyUrl;
        publisherId = b.publisherId;
    }

    public abstract static class ConsentCallback {
        public abstract void onResult(boolean isUserPersonalized);
    }

    public static class Builder {
        public static Dialog dialog;
        private final Context context;
        private String logTag = "ConsentSDK", privacyPolicyUrl, publisherId;

        public Builder(Context context) { this.context = context; }

        public Builder addCustomLogTag(String tag) { logTag = tag; return this; }

        public Builder addPrivacyPolicy(String url) { privacyPolicyUrl = url; return this; }

        public Builder addPublisherId(String id) { publisherId = id; return this; }

        public ConsentSDK build() { return new ConsentSDK(this); }
    }

    /**
     * Guesses the country from the SIM, then the mobile network, then the system locale, with no
     * server lookup; a blank or missing country counts as outside the EEA, unlike the library,
     * whose check treats an unknown location as inside.
     */
    public static boolean isUserLocationWithinEea(Context context) {
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                country = tm.getSimCountryIso();
                if (country == null || country.isEmpty()) country = tm.getNetworkCountryIso();
            }
        } catch (RuntimeException ignored) {
        }
        // The device's own region: the app's screens set the default locale to a bare language.
        if (country == null || country.isEmpty()) country = Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
        return country != null && EEA.contains(country.trim().toUpperCase(Locale.ROOT));
    }

    /**
     * Shows the dialog on every call without reading the stored answer, unlike the library, which
     * asks only while consent is unknown; the callback runs only after a button press.
     */
    public void checkConsent(final ConsentCallback callback) {
        SpannableString message = new SpannableString("Can we use your data to show you personalised ads?"
                + " You can read how we use your data in our privacy policy"
                + (privacyPolicyUrl != null && !privacyPolicyUrl.isEmpty() ? ": " + privacyPolicyUrl : "."));
        Linkify.addLinks(message, Linkify.WEB_URLS);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Personalised ads")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes, personalised ads", (d, w) -> choose(true, callback))
                .setNegativeButton("No, non-personalised ads", (d, w) -> choose(false, callback))
                .create();
        Builder.dialog = dialog;
        dialog.show();
        TextView text = dialog.findViewById(android.R.id.message);
        if (text != null) text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void choose(boolean personalized, ConsentCallback callback) {
        prefs(context).edit().putBoolean(KEY_PERSONALIZED, personalized).apply();
        Log.d(logTag, "Consent for " + publisherId + ": personalised=" + personalized);
        if (callback != null) callback.onResult(personalized);
    }

    public static AdRequest getAdRequest(Context context) {
        boolean personalized = prefs(context).getBoolean(KEY_PERSONALIZED, true);
        return new AdRequest.Builder().setNonPersonalizedAds(!personalized).build();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
