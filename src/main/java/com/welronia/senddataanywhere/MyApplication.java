/*
 * Makes one AppOpenAdManager per process in onCreate. loadAd fetches the ad in the background with
 * the unit id from SpalshScreen.appopen and records success or failure in flags. showAdIfAvailable
 * shows the loaded ad once and then drops it, so a later loadAd can fetch another.
 */
package com.welronia.senddataanywhere;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app-open ad that SpalshScreen waits for.
 */
public class MyApplication extends Application {
    /**
     * True while an interstitial is pending or on screen; AdsLoadUtil sets it.
     */
    public static boolean needToShow = false;
    /**
     * This is null until onCreate runs.
     */
    public AppOpenAdManager appOpenAdManager;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public class AppOpenAdManager {
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        public boolean isFaildLoadingAd = false;

        /**
         * Loads the ad for SpalshScreen.appopen; "11" means no ad, recorded as a failed load.
         */
        public void loadAd(Context context) {
            // Returning while a load is running or an ad is held keeps repeated calls from
            // starting parallel loads.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            // The comparison ignores case, and no request is made in this case.
            if (SpalshScreen.appopen.equalsIgnoreCase("11")) {
                isFaildLoadingAd = true;
                return;
            }
            // The flag is set before the asynchronous load starts, and both callbacks clear it.
            isLoadingAd = true;
            AppOpenAd.load(context, SpalshScreen.appopen, ConsentSDK.getAdRequest(context),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // A successful load also clears any failure left by an earlier
                            // attempt.
                            appOpenAd = ad;
                            isLoadingAd = false;
                            isFaildLoadingAd = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                            isFaildLoadingAd = true;
                        }
                    });
        }

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        /**
         * Calls back when the shown ad closes or fails, or at once when none is loaded.
         */
        void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            if (!isAdAvailable()) {
                // With no ad, the listener runs at once, in the caller's call.
                onShowAdCompleteListener.onShowAdComplete();
                return;
            }
            // The callback is attached before show, so both dismissal and a show failure are
            // reported.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad makes isAdAvailable false, so each ad is shown at most once
                    // and loadAd may load again.
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                }
            });
            appOpenAd.show(activity);
        }
    }
}
