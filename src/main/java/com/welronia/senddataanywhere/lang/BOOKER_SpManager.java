/*
 * Static helpers read and write the picked language in the private "language" preferences file;
 * initializingSharedPreference must run before any other call.
 */
package com.welronia.senddataanywhere.lang;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen language in SharedPreferences: its name, its code and whether one was chosen.
 */
public class BOOKER_SpManager {
    /**
     * This is null until initializingSharedPreference runs, so calling a getter or setter first
     * throws NullPointerException.
     */
    static SharedPreferences sharedPreferences;

    public static void initializingSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static void setLanguageCode(String languageName) {
        sharedPreferences.edit().putString("language_code", languageName).apply();
    }

    /**
     * Returns "en" when no code has been saved yet.
     */
    public static String getLanguageCodeSnip() {
        return sharedPreferences.getString("language_code_snip", "en");
    }

    public static void setLanguageCodeSnip(String languageCode) {
        sharedPreferences.edit().putString("language_code_snip", languageCode).apply();
    }

    public static void setLanguageSelected(boolean selected) {
        sharedPreferences.edit().putBoolean("language_selected", selected).apply();
    }
}
