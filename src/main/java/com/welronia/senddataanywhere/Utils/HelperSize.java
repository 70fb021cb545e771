/*
 * Keeps process-wide screen sizes and an interstitial in static fields. getheightandwidth must run
 * first, because setSize scales design pixels from a 1080 by 1920 layout against the stored width
 * and height; loadInterstitial fills interstitialAd asynchronously.
 */
package com.welronia.senddataanywhere.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welronia.senddataanywhere.SpalshScreen;

/**
 * Sizes views from a 1080 x 1920 design to the screen, and keeps the preloaded AdMob interstitial.
 */
public class HelperSize {
    /**
     * Both stay 0 until getheightandwidth runs, and setSize would then give every view zero size.
     */
    public static int width, height;
    public static InterstitialAd interstitialAd;

    public static void getheightandwidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    /**
     * With sameRatio both sides scale by the width's ratio, so the shape is kept.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps integer precision; on a 720 by 1600 screen, w 540
        // becomes 540*720/1080 = 360, and h 300 becomes 300*1600/1920 = 250, or 300*720/1080 = 200
        // with sameRatio.
        params.width = w * width / 1080;
        params.height = sameRatio ? h * width / 1080 : h * height / 1920;
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int w, int h) {
        setSize(view, w, h, false);
    }

    public static void FS(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void FS2(Activity activity) {
        // Unlike FS, this also hides the navigation bar, and the sticky immersive flag lets bars
        // that were swiped in hide again by themselves.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Preloads the interstitial that AdsLoadUtil shows first; "11" means none.
     */
    public static void loadInterstitial(Context context) {
        if (SpalshScreen.fullscreen_preload.equalsIgnoreCase("11")) {
            return;
        }
        // The load returns at once; interstitialAd keeps its old value until a callback runs, and
        // a failed load clears any earlier ad.
        InterstitialAd.load(context, SpalshScreen.fullscreen_preload, ConsentSDK.getAdRequest(context),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
}
