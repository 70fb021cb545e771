/*
 * Shows one full-screen interstitial from Google AdMob, Facebook Audience Network or AppLovin MAX,
 * then hands control back through the FullscreenAds callback: nextActivity after an ad is
 * dismissed (or on some skip paths), loadToFail when no ad can be shown. Each public method first
 * checks connectivity through isNetworkAvailable and treats an adUnit equal to "11", ignoring
 * case, as a special case. AdMob calls prefer the ad cached in HelperSize.interstitialAd, Facebook
 * calls reuse interstitialAdFb when it holds a loaded ad, and otherwise an ad is loaded on demand,
 * gated by SpalshScreen.ads_loading_flg being "1" for AdMob and Facebook but not for MAX. The
 * methods set the static MyApplication.needToShow to true while an ad is loading or on screen and
 * to false on dismissal and failure paths, and they all share the progressDialog field. Each
 * Splash method repeats the branches of its counterpart.
 */
package com.welronia.senddataanywhere.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.welronia.senddataanywhere.MyApplication;
import com.welronia.senddataanywhere.SpalshScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsLoadUtil {
    /**
     * Continuation supplied by the caller; results usually arrive later from an SDK listener
     * rather than during the call, so the caller must not assume either method has run when a
     * call* method returns.
     */
    public interface FullscreenAds {
        /**
         * Called after an ad is dismissed, and also without any ad when MAX gets "11" or Facebook
         * loading is switched off by SpalshScreen.ads_loading_flg.
         */
        void nextActivity();

        /**
         * Called when there is no network, when loading or showing fails, when an exception is
         * caught, and on AdMob and Facebook for an adUnit of "11".
         */
        void loadToFail();
    }

    /**
     * Replaced by a fresh MaxInterstitialAd on each MAX call; the listener's onAdLoaded shows the
     * ad through this field rather than a local, so it refers to the instance created by the
     * latest call.
     */
    MaxInterstitialAd interstitialAdMax;
    /**
     * Checked before any Facebook load: a loaded, valid ad here is shown, an invalidated one
     * fails. Ads loaded by the Facebook methods are kept in a local variable, not in this field.
     */
    private com.facebook.ads.InterstitialAd interstitialAdFb;
    /**
     * Used only by isNetworkAvailable to reach the connectivity service; the SDK calls use the
     * activity passed to each method instead.
     */
    Context context;

    public AdsLoadUtil(Context context) {
        this.context = context;
    }

    /**
     * Decision order: network, then the "11" test, then the cached HelperSize.interstitialAd, then
     * an on-demand load when SpalshScreen.ads_loading_flg is "1", else failure. Example: online,
     * adUnit not "11", cache null and the flag "0" reaches the last else, which shows the dialog
     * and calls loadToFail at once.
     */
    public void callAdMobAds(String adUnit, Activity activity, FullscreenAds fullscreenAds) {
        // Offline returns straight to loadToFail without touching the dialog or needToShow.
        if (isNetworkAvailable()) {
            Log.e("TAG", "callAdMobAds: "+adUnit );
            if (!adUnit.equalsIgnoreCase("11")) {
                try {
                    // The repeated "11" test always holds here because the enclosing if already
                    // excluded it; the branch is really chosen by whether a cached ad exists.
                    if (HelperSize.interstitialAd != null && !adUnit.equalsIgnoreCase("11")) {
                        // Set before show so it is true while the cached ad is on screen; both
                        // dismissal and show failure below set it back to false.
                        MyApplication.needToShow = true;
                        // The callback has to be attached before show so that dismissal and show
                        // failure reach fullscreenAds.
                        HelperSize.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // Dismissal ends the flow: flag lowered, HelperSize.loadInterstitial
                            // called with the same activity, then the caller continues.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.needToShow = false;
                                HelperSize.loadInterstitial(activity);
                                fullscreenAds.nextActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MyApplication.needToShow = false;

                                // On show failure the dialog is shown, not dismissed, before
                                // loadToFail; every AdMob failure path in this method follows the
                                // same pattern, and exceptions from the dialog are swallowed so
                                // loadToFail is still reached.
                                try {
                                    if (progressDialog != null && !progressDialog.isShowing())
                                        progressDialog.show();
                                } catch (Exception e) {
                                }
                                fullscreenAds.loadToFail();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the shared cache as soon as the ad appears means a
                                // later call will not pick up this same ad object again and will
                                // take the load branch unless HelperSize.interstitialAd has been
                                // refilled.
                                HelperSize.interstitialAd=null;
                            }
                        });
                        // show returns immediately; the outcome comes back only through the
                        // callback set above.
                        HelperSize.interstitialAd.show(activity);

                    } else if (!adUnit.equalsIgnoreCase("11")&&SpalshScreen.ads_loading_flg.equalsIgnoreCase("1")) {
                        // On-demand path: the dialog is shown while the request runs and dismissed
                        // in onAdLoaded right after show is requested.
                        try {
                            if (progressDialog != null && !progressDialog.isShowing())
                                progressDialog.show();
                        } catch (Exception e) {
                        }

                        // The load is asynchronous, so callAdMobAds returns before onAdLoaded or
                        // onAdFailedToLoad runs; the request comes from ConsentSDK.getAdRequest
                        // for this activity.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnit, ConsentSDK.getAdRequest(activity),
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                        // The freshly loaded ad stays local and is not written to
                                        // HelperSize.interstitialAd, so no later call can reuse
                                        // it.
                                        interstitialAd.setFullScreenContentCallback(
                                                new FullScreenContentCallback() {
                                                    // Same dismissal sequence as the cached path, plus
                                                    // closing the dialog that was opened for the load.
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        MyApplication.needToShow=false;
                                                        HelperSize.loadInterstitial(activity);
                                                        try {
                                                            if (progressDialog != null && progressDialog.isShowing())
                                                                progressDialog.dismiss();
                                                        } catch (Exception e) {
                                                        }

                                                        fullscreenAds.nextActivity();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        MyApplication.needToShow=false;
                                                        try {
                                                            if (progressDialog != null && !progressDialog.isShowing())
                                                                progressDialog.show();
                                                        } catch (Exception e) {
                                                        }
                                                        fullscreenAds.loadToFail();

                                                    }

                                                    // Nothing to clear here because this ad never went
                                                    // into the shared cache.
                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                    }
                                                });
                                        // needToShow is raised only once an ad actually exists;
                                        // the dialog is dismissed after show is requested, not
                                        // after the ad appears.
                                        MyApplication.needToShow=true;
                                        interstitialAd.show(activity);
                                        try {
                                            if (progressDialog != null && progressDialog.isShowing())
                                                progressDialog.dismiss();
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Load failure mirrors show failure: dialog shown, flag
                                        // lowered, loadToFail.
                                        try {
                                            if (progressDialog != null && !progressDialog.isShowing())
                                                progressDialog.show();
                                        } catch (Exception e) {
                                        }
                                        MyApplication.needToShow=false;
                                        fullscreenAds.loadToFail();
                                    }
                                });
                    } else {
                        // Reached when nothing is cached and SpalshScreen.ads_loading_flg is not
                        // "1".
                        try {
                            if (progressDialog != null && !progressDialog.isShowing())
                                progressDialog.show();
                        } catch (Exception e) {
                        }
                        fullscreenAds.loadToFail();
                    }
                } catch (Exception e) {
                    // Catches only exceptions thrown synchronously, such as from setting the
                    // callback, calling show or starting the load; exceptions inside later SDK
                    // callbacks are not caught here.
                    try {
                        if (progressDialog != null && !progressDialog.isShowing())
                            progressDialog.show();
                    } catch (Exception e2) {
                        Log.e("TAG", "callAdMobAds: "+e2 );
                    }
                    Log.e("TAG", "callAdMobAds: "+e );
                    fullscreenAds.loadToFail();
                }
            } else {
                // An adUnit of "11" counts as a failure for AdMob, whereas the MAX methods treat
                // it as a skip to nextActivity.
                try {
                    if (progressDialog != null && !progressDialog.isShowing())
                        progressDialog.show();
                } catch (Exception e) {

                    Log.e("TAG", "callAdMobAds:1 "+e );
                }
                Log.e("TAG", "callAdMobAds: else   " );
                fullscreenAds.loadToFail();
            }
        } else {
            fullscreenAds.loadToFail();
        }
    }

    /**
     * If interstitialAdFb holds a loaded ad it is shown when valid or failed when invalidated;
     * otherwise a new ad is loaded only when SpalshScreen.ads_loading_flg is "1", and any other
     * flag value sends control straight to nextActivity with no ad.
     */
    public void callFbInterstitial(String adUnit, Activity activity, FullscreenAds fullscreenAds) {
        if (isNetworkAvailable()) {
            if (!adUnit.equalsIgnoreCase("11")) {
                try {

                    // A null field and a field whose ad has not finished loading both lead to a
                    // fresh load.
                    if (interstitialAdFb == null || !interstitialAdFb.isAdLoaded()) {
                        MyApplication.needToShow=true;
                        if (SpalshScreen.ads_loading_flg.equalsIgnoreCase("1")) {
                            // Held in a final local so the listener can show and destroy it; it is
                            // never assigned to interstitialAdFb.
                            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, adUnit);
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                    // Any load or show error ends the flow: the caller is told
                                    // first, then the flag is lowered and the ad destroyed.
                                    fullscreenAds.loadToFail();
                                    MyApplication.needToShow=false;
                                    interstitialAd.destroy();
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // The ad is shown as soon as it loads; the result then arrives
                                    // through onInterstitialDismissed or onError.
                                    try {
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                    interstitialAd.show();
                                }

                                // Click, impression and display events are ignored; only onError
                                // and onInterstitialDismissed end the flow.
                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                // Dismissal: flag lowered, dialog closed,
                                // HelperSize.loadInterstitial called, caller continued, and only
                                // then the local ad destroyed.
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    MyApplication.needToShow=false;
                                    try {
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                    HelperSize.loadInterstitial(activity);
                                    fullscreenAds.nextActivity();
                                    interstitialAd.destroy();
                                }
                            };
                            // Already true from the branch above; setting it again just before
                            // loadAd keeps it true for the whole load.
                            MyApplication.needToShow=true;
                            interstitialAd.loadAd(
                                    interstitialAd.buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());
                        } else {
                            // Loading switched off by the flag: no ad is attempted and the caller
                            // continues as if an ad had been dismissed.
                            try {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                            MyApplication.needToShow=false;
                            fullscreenAds.nextActivity();
                        }
                    } else if (interstitialAdFb.isAdInvalidated()) {
                        // A loaded but invalidated ad is not shown; needToShow keeps whatever
                        // value it had on this path.
                        fullscreenAds.loadToFail();
                    } else {
                        // No listener is attached on this path, so this method itself calls
                        // neither nextActivity nor loadToFail after showing interstitialAdFb.
                        MyApplication.needToShow=true;
                        interstitialAdFb.show();
                    }

                } catch (Exception e) {
                    // Synchronous exceptions from creating, loading or showing the ad end in
                    // loadToFail with the flag lowered.
                    MyApplication.needToShow=false;
                    fullscreenAds.loadToFail();
                }
            } else {
                MyApplication.needToShow=false;
                fullscreenAds.loadToFail();
            }
        } else {
            MyApplication.needToShow=false;
            fullscreenAds.loadToFail();
        }
    }

    /**
     * Shared by every method and by callbacks that fire later; each use checks for null and wraps
     * show and dismiss in try/catch, so a dialog exception never interrupts the ad flow.
     */
    ProgressDialog progressDialog;

    /**
     * Creates a MaxInterstitialAd, attaches a listener and loads; the listener shows the ad as
     * soon as it loads. There is no cached-ad branch and no SpalshScreen.ads_loading_flg check.
     * Example: a load error goes to onAdLoadFailed, which closes the dialog, lowers the flag and
     * calls loadToFail.
     */
    public void callMaxFullscreen(String adUnit, Activity activity, FullscreenAds fullscreenAds) {
        if (isNetworkAvailable()) {
            if (!adUnit.equalsIgnoreCase("11")) {
                MyApplication.needToShow=true;
                // The previous instance in interstitialAdMax is replaced by this one on each call.
                interstitialAdMax = new MaxInterstitialAd(adUnit, activity);
                interstitialAdMax.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdLoaded : ");
                            try {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        // Re-raised because the ad is about to go on screen; showAd acts on
                        // whatever instance the field holds at this moment.
                        MyApplication.needToShow=true;
                        interstitialAdMax.showAd();

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdDisplayed : ");
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdHidden : ");
                        // The dialog is closed and HelperSize.loadInterstitial is called with the
                        // activity before the flag drops and control returns.
                        try {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                            HelperSize.loadInterstitial(activity);
                        MyApplication.needToShow=false;
                        // Only onAdHidden, onAdLoadFailed and onAdDisplayFailed hand control back
                        // to the caller. The other listener methods only log.
                        fullscreenAds.nextActivity();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdClicked : ");
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        Log.d("TagFullscreen", "onAdLoadFailed : ");
                        // Unlike AdMob failures, MAX failures close the dialog rather than showing
                        // it.
                        try {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        MyApplication.needToShow=false;
                        fullscreenAds.loadToFail();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        // Display failure skips the dialog handling that onAdLoadFailed does and
                        // goes straight to loadToFail.
                        Log.d("TagFullscreen", "onAdDisplayFailed : ");
                        MyApplication.needToShow=false;
                        fullscreenAds.loadToFail();
                    }
                });
                // loadAd is asynchronous; the method returns before any listener method runs.
                MyApplication.needToShow=true;
                interstitialAdMax.loadAd();
            } else {
                    // An adUnit of "11" closes the dialog and continues exactly as though an ad
                    // had been shown and dismissed.
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                MyApplication.needToShow=false;
                fullscreenAds.nextActivity();
            }
        } else {
            // Offline MAX calls fail without creating an ad instance.
            MyApplication.needToShow=false;
            fullscreenAds.loadToFail();
        }
    }




    /**
     * Follows callAdMobAds branch for branch, with the same cache, flag, dialog and failure
     * handling; the only difference is that it writes no log lines.
     */
    public void callAdMobAdsSplash(String adUnit, Activity activity, FullscreenAds fullscreenAds) {
        if (isNetworkAvailable()) {
            if (!adUnit.equalsIgnoreCase("11")) {
                try {
                    if (HelperSize.interstitialAd != null && !adUnit.equalsIgnoreCase("11")) {
                        MyApplication.needToShow=true;
                        // Cached path: needToShow stays true until dismissal or show failure, and
                        // the cache is cleared once the ad appears.
                        HelperSize.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.needToShow=false;
                                HelperSize.loadInterstitial(activity);
                                fullscreenAds.nextActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MyApplication.needToShow=false;
                                try {
                                    if (progressDialog != null && !progressDialog.isShowing())
                                        progressDialog.show();
                                } catch (Exception e) {
                                }
                                fullscreenAds.loadToFail();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                HelperSize.interstitialAd=null;
                            }
                        });
                        HelperSize.interstitialAd.show(activity);

                    } else if (!adUnit.equalsIgnoreCase("11")&&SpalshScreen.ads_loading_flg.equalsIgnoreCase("1")) {
                        try {
                            if (progressDialog != null && !progressDialog.isShowing())
                                progressDialog.show();
                        } catch (Exception e) {
                        }

                        // On-demand path guarded by SpalshScreen.ads_loading_flg being "1"; the
                        // loaded ad stays local and the dialog is closed after show is requested.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnit, ConsentSDK.getAdRequest(activity),
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                        interstitialAd.setFullScreenContentCallback(
                                                new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        MyApplication.needToShow=false;
                                                        HelperSize.loadInterstitial(activity);
                                                        try {
                                                            if (progressDialog != null && progressDialog.isShowing())
                                                                progressDialog.dismiss();
                                                        } catch (Exception e) {
                                                        }

                                                        fullscreenAds.nextActivity();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        MyApplication.needToShow=false;
                                                        try {
                                                            if (progressDialog != null && !progressDialog.isShowing())
                                                                progressDialog.show();
                                                        } catch (Exception e) {
                                                        }
                                                        fullscreenAds.loadToFail();

                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                    }
                                                });
                                        MyApplication.needToShow=true;
                                        interstitialAd.show(activity);

                                        try {
                                            if (progressDialog != null && progressDialog.isShowing())
                                                progressDialog.dismiss();
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        try {
                                            if (progressDialog != null && !progressDialog.isShowing())
                                                progressDialog.show();
                                        } catch (Exception e) {
                                        }
                                        MyApplication.needToShow=false;
                                        fullscreenAds.loadToFail();
                                    }
                                });
                    } else {
                        // No cached ad and loading switched off: the dialog is shown and the
                        // caller is sent to loadToFail.
                        try {
                            if (progressDialog != null && !progressDialog.isShowing())
                                progressDialog.show();
                        } catch (Exception e) {
                        }
                        fullscreenAds.loadToFail();
                    }
                } catch (Exception e) {
                    // Synchronous exceptions end in loadToFail, as in callAdMobAds, but without
                    // logging.
                    try {
                        if (progressDialog != null && !progressDialog.isShowing())
                            progressDialog.show();
                    } catch (Exception e2) {
                    }
                    fullscreenAds.loadToFail();
                }
            } else {
                try {
                    if (progressDialog != null && !progressDialog.isShowing())
                        progressDialog.show();
                } catch (Exception e) {
                }
                fullscreenAds.loadToFail();
            }
        } else {
            fullscreenAds.loadToFail();
        }
    }

    /**
     * Same branches and listener as callFbInterstitial, including reuse of interstitialAdFb and
     * the direct nextActivity when SpalshScreen.ads_loading_flg is not "1".
     */
    public void callFbInterstitialSplash(String adUnit, Activity activity, FullscreenAds fullscreenAds) {
        if (isNetworkAvailable()) {
            if (!adUnit.equalsIgnoreCase("11")) {
                try {

                    if (interstitialAdFb == null || !interstitialAdFb.isAdLoaded()) {
                        MyApplication.needToShow=true;
                        if (SpalshScreen.ads_loading_flg.equalsIgnoreCase("1")) {
                            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, adUnit);
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                    fullscreenAds.loadToFail();
                                    MyApplication.needToShow=false;
                                    interstitialAd.destroy();
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    try {
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                    interstitialAd.show();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                // As in callFbInterstitial, the local ad is destroyed only after
                                // nextActivity has run.
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    MyApplication.needToShow=false;
                                    try {
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                    HelperSize.loadInterstitial(activity);
                                    fullscreenAds.nextActivity();
                                    interstitialAd.destroy();
                                }
                            };
                            MyApplication.needToShow=true;
                            interstitialAd.loadAd(
                                    interstitialAd.buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());
                        } else {
                            try {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            } catch (Exception e) {
                            }

                            MyApplication.needToShow=false;
                            fullscreenAds.nextActivity();
                        }
                    } else if (interstitialAdFb.isAdInvalidated()) {
                        fullscreenAds.loadToFail();
                    } else {
                        // A ready ad in interstitialAdFb is shown without a listener, so no
                        // continuation is called from this method.
                        MyApplication.needToShow=true;
                        interstitialAdFb.show();
                    }

                } catch (Exception e) {
                    MyApplication.needToShow=false;
                    fullscreenAds.loadToFail();
                }
            } else {
                MyApplication.needToShow=false;
                fullscreenAds.loadToFail();
            }
        } else {
            MyApplication.needToShow=false;
            fullscreenAds.loadToFail();
        }
    }

    /**
     * Same flow as callMaxFullscreen and shares the interstitialAdMax field, so a call to either
     * method replaces the instance that the other's pending listener will show.
     */
    public void callMaxFullscreenSplash(String adUnit, Activity activity, FullscreenAds fullscreenAds) {
        if (isNetworkAvailable()) {
            if (!adUnit.equalsIgnoreCase("11")) {
                MyApplication.needToShow=true;
                interstitialAdMax = new MaxInterstitialAd(adUnit, activity);
                interstitialAdMax.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdLoaded : ");
                        try {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        MyApplication.needToShow=true;
                        // Shows through the shared field as soon as the load completes.
                        interstitialAdMax.showAd();
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdDisplayed : ");
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdHidden : ");
                        try {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        HelperSize.loadInterstitial(activity);
                        MyApplication.needToShow=false;
                        fullscreenAds.nextActivity();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        Log.d("TagFullscreen", "onAdClicked : ");
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        Log.d("TagFullscreen", "onAdLoadFailed : ");
                        try {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        MyApplication.needToShow=false;
                        fullscreenAds.loadToFail();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        Log.d("TagFullscreen", "onAdDisplayFailed : ");
                        MyApplication.needToShow=false;
                        fullscreenAds.loadToFail();
                    }
                });
                MyApplication.needToShow=true;
                interstitialAdMax.loadAd();
            } else {
                // An adUnit of "11" skips the ad and continues with nextActivity, matching
                // callMaxFullscreen.
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                }
                MyApplication.needToShow=false;
                fullscreenAds.nextActivity();
            }
        } else {
            MyApplication.needToShow=false;
            fullscreenAds.loadToFail();
        }
    }


    /**
     * Counts the device as online only when an active network exists and reports itself connected;
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline.
     * It relies on the context given to the constructor and does not check that the network
     * actually reaches the internet.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
