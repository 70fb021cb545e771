/*
 * Lets the user pick the app language from a fixed list of ten entries while a native ad loads.
 * onCreate reads the isMain extra, wires the back and done buttons, starts ad loading only when a
 * network is connected, then fills the list and attaches the adapter. A row tap stores that model
 * in globalLanguage through onClickItem; the done button persists it through BOOKER_SpManager,
 * applies the locale and opens Start or InfoActivity by SpalshScreen.checkback. Ads are tried
 * AdMob, then Facebook, then AppLovin, skipping any network whose id from SpalshScreen equals
 * "11".
 */
package com.welronia.senddataanywhere.lang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welronia.senddataanywhere.InfoActivity;
import com.welronia.senddataanywhere.R;
import com.welronia.senddataanywhere.SpalshScreen;
import com.welronia.senddataanywhere.Start;
import com.welronia.senddataanywhere.Utils.AdsLoadUtil;
import com.welronia.senddataanywhere.Utils.BaseActivity;
import com.welronia.senddataanywhere.Utils.HelperSize;
import com.welronia.senddataanywhere.databinding.ActivityMainNewBinding;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivityNew extends BaseActivity implements LanguageAdapter_new.OnClickItemListener {

    LanguageAdapter_new adapter;
    List<LanguageModel_new> languageList = new ArrayList<>();
    Context context = this;
    ActivityMainNewBinding binding;
    /**
     * Set from the launching intent; true shows the back button and makes back return to Start and
     * finish.
     */
    boolean isMain = false;
    SharedPreferences sharedPreferences;

    AdsLoadUtil adsLoadUtil;

    /**
     * Last AppLovin ad kept, destroyed through nativeAdLoader when a newer one loads.
     */
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Placeholder animation during ad loading; several branches below stop it and set it GONE.
     */
    ShimmerFrameLayout shimmerEffect;

    private static final String TAG = "abc";

    /**
     * Current Facebook ad; onAdLoaded ignores callbacks from any other instance.
     */
    private NativeAd fbNativeAd;
    /**
     * Holds the Facebook layout; initAppLovinNative uses a local view of the same name for a
     * different container.
     */
    NativeAdLayout nativeAdContainer;

    // code for advance AdMob native add
    public NativeAdView nativeAdView;
    private LinearLayout adView;
    private AdLoader adLoader;
    private NativeAdLayout nativeAdLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A missing extra reads as false, which keeps the back button hidden.
        isMain = getIntent().getBooleanExtra("isMain", false);

        if (isMain) {
            binding.back.setVisibility(View.VISIBLE);
        }

        // init registers the done listener before sharedPreferences is assigned below; the
        // listener reads that field only when tapped, by which time it is set.
        init();

        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });

        adsLoadUtil = new AdsLoadUtil(MainActivityNew.this);

        // Must be found before initNativeAdvanceAds, which starts the shimmer, and before the
        // offline branch stops it.
        shimmerEffect = findViewById(R.id.shimmerEffect);

        // With no connected network no ad request is made and the placeholder is removed at once.
        if (isNetworkAvailable()) {
            initNativeAdvanceAds();
        } else {
            shimmerEffect.stopShimmer();
            shimmerEffect.setVisibility(View.GONE);
        }


        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list is filled before setAdapter so the adapter's first getItemCount sees all ten
        // entries.
        addList();
        sharedPreferences = this.getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
        setAdapter(); // recyclerView

        HelperSize.getheightandwidth(this);
        HelperSize.setSize(binding.actionBarSelectLanguage, 1080, 168,true);
        HelperSize.setSize(binding.back, 59, 48,true);
        HelperSize.setSize(binding.done, 76, 76,true);
    }


    /**
     * Both branches of the done listener mark the language as selected and finish after opening
     * the next screen; they differ only in whether a tapped language is saved and applied.
     */
    public void init() {

        binding.done.setOnClickListener(v -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Written on every done tap, whether or not a language was tapped.
            editor.putBoolean("isFirstTime", false);
            editor.apply();

            // globalLanguage stays null until a row is tapped in this activity, so this branch
            // runs only after a tap.
            if (globalLanguage != null) {
                BOOKER_SpManager.initializingSharedPreference(this);
                setLocale(MainActivityNew.this, globalLanguage.lan_code);
                // The display name is stored through setLanguageCode and the code through
                // setLanguageCodeSnip; the adapter compares rows against the latter.
                BOOKER_SpManager.setLanguageCode(globalLanguage.lan_name);
                BOOKER_SpManager.setLanguageCodeSnip(globalLanguage.lan_code);
                BOOKER_SpManager.setLanguageSelected(true);
                // checkback equal to 1 opens Start; any other value opens InfoActivity.
                if (SpalshScreen.checkback == 1) {
                    startActivity(new Intent(this, Start.class));
                } else {
                    startActivity(new Intent(this, InfoActivity.class));
                }
                finish();
            } else {
                BOOKER_SpManager.initializingSharedPreference(this);
                BOOKER_SpManager.setLanguageSelected(true);
                // With no tap, the stored code is read and written back unchanged, so the previous
                // choice stays in effect.
                BOOKER_SpManager.setLanguageCodeSnip(BOOKER_SpManager.getLanguageCodeSnip());

                if (SpalshScreen.checkback == 1) {
                    startActivity(new Intent(this, Start.class));
                } else {
                    startActivity(new Intent(this, InfoActivity.class));
                }
                finish();
            }
        });
    }

    private void addList() {
        // Order here is the row order. Each code goes to setLocale on done and is compared with
        // the stored code during binding, so a stored code matching none of these leaves every row
        // unselected until a tap.
        languageList.add(new LanguageModel_new("en", "English(Default)", false, R.drawable.english));
        languageList.add(new LanguageModel_new("hi", "Hindi(हिंदी)", false, R.drawable.hindi));
        languageList.add(new LanguageModel_new("es", "Spanish(Española)", false, R.drawable.flag_4));
        languageList.add(new LanguageModel_new("pt", "Portuguese(Português)", false, R.drawable.flag_9));
        languageList.add(new LanguageModel_new("fr", "French(Français)", false, R.drawable.flag_10));
        languageList.add(new LanguageModel_new("de", "German(Deutsch)", false, R.drawable.flag_12));
        languageList.add(new LanguageModel_new("pa", "Punjabi(ਪੰਜਾਬੀ)", false, R.drawable.punjabi));
        languageList.add(new LanguageModel_new("ru", "Russian(Русский)", false, R.drawable.flag_11));
        languageList.add(new LanguageModel_new("in", "Indonesia(Indonesia)", false, R.drawable.flag_13));
        languageList.add(new LanguageModel_new("ja", "Japanese(日本語)", false, R.drawable.japanese));
    }


    private void setAdapter() {
        adapter = new LanguageAdapter_new(languageList, context, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The model tapped last; it is the same object held in languageList, so its select flag is
     * already true when stored.
     */
    private LanguageModel_new globalLanguage = null;

    @Override
    public void onClickItem(LanguageModel_new globalLanguage) {
        this.globalLanguage = globalLanguage;
        // The adapter changed only model flags, so all rows are rebound to move the selected image
        // to the new row.
        adapter.notifyDataSetChanged();
    }


    /*AdMob native ad */
    private void initNativeAdvanceAds() {
        // Binds the AdMob asset views to nativeAdView before the request, so populateNativeAdView
        // can fill them through the view's getters, then starts the cascade.
        shimmerEffect.startShimmer();

        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        nativeAdContainer = findViewById(R.id.native_ad_container);

        loadNativeAds();
    }


    /*AdMob native ad and its listener, falling back to Facebook and then AppLovin*/
    private void loadNativeAds() {
        // An id equal to "11", in any case, skips that network: AdMob first, else Facebook, else
        // AppLovin. The Facebook and AppLovin paths are also reached from the failure callbacks
        // below.
        if (!SpalshScreen.native_launguage_activity.equalsIgnoreCase("11")) {
            // Video starts with sound since setStartMuted is false.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            adLoader = new AdLoader.Builder(this, SpalshScreen.native_launguage_activity)

                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Fallback work is posted to the UI thread because it touches views.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "run: admob failed");
                                    // The AdMob frame inside nativeView1 is hidden before the
                                    // Facebook attempt takes over.
                                    findViewById(R.id.nativeView1).findViewById(R.id.flNativeAds).setVisibility(View.GONE);

                                    initFbNative();
                                }
                            });
                        }
                    })
                    .withNativeAdOptions(adOptions)
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            Log.d(TAG, "run: admob load");
                            // The ad is rendered only when the loader reports no load in progress;
                            // otherwise the shimmer keeps running.
                            if (!adLoader.isLoading()) {
                                findViewById(R.id.nativeView1).findViewById(R.id.flNativeAds).setVisibility(View.VISIBLE);
                                populateNativeAdView(nativeAd, nativeAdView);
                                shimmerEffect.stopShimmer();
                                shimmerEffect.setVisibility(View.GONE);
                            }
                        }
                    })
                    .build();
            adLoader.loadAd(ConsentSDK.getAdRequest(this));
        } else if (!SpalshScreen.fb_native_launguage_activity.equalsIgnoreCase("11")) {
            initFbNative();
        } else
            initAppLovinNative();
    }

    private void initFbNative() {
        findViewById(R.id.nativeView1).findViewById(R.id.flNativeAds).setVisibility(View.GONE);
        // Repeats the "11" check because the AdMob failure path calls this without testing the
        // Facebook id; a skip passes straight to AppLovin.
        if (!SpalshScreen.fb_native_launguage_activity.equalsIgnoreCase("11")) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            fbNativeAd = new NativeAd(this, SpalshScreen.fb_native_launguage_activity);

            com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(TAG, "run: fb failed");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error of any kind moves on to AppLovin; no retry is made.
                            Log.d("TAGFbNative", "onError : " + adError.getErrorCode());
                            initAppLovinNative();
                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "fb load : ");
                    if (fbNativeAd == null || fbNativeAd != ad) {
                        // Race condition, load() called again before last ad was displayed
                        return;
                    }
                    // Inflate Native Ad into Container
                    inflateAd(fbNativeAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            // The placeholder is removed as soon as the request is sent, before the Facebook
            // result is known.
            shimmerEffect.stopShimmer();
            shimmerEffect.setVisibility(View.GONE);
            // Request an ad
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } else
            initAppLovinNative();

    }

    /**
     * Inflates the Facebook layout into the container, places the AdChoices view, copies the text
     * assets and registers the layout with its media and icon views, limiting clicks to the title
     * and call to action.
     */
    private void inflateAd(NativeAd nativeAd01) {
        nativeAdContainer.setVisibility(View.VISIBLE);
        // Drops any earlier view registration before the new layout is registered below.
        nativeAd01.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivityNew.this);

        // Inflated with attachToRoot false and added explicitly, so the fb_native layout becomes a
        // child of the container.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd01, nativeAdLayout);
        // The AdChoices container is cleared first so only one options view is shown, at position
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd01.getAdvertiserName());
        nativeAdBody.setText(nativeAd01.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd01.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd01.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd01.getAdCallToAction());
        sponsoredLabel.setText(nativeAd01.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd01.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    private void initAppLovinNative() {
        // native_ad_layout, a different container from the Facebook one held in the field of the
        // same name.
        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_layout);
        if (!SpalshScreen.appLovin_native_launguage_activity.equalsIgnoreCase("11")) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAdLoader = new MaxNativeAdLoader(SpalshScreen.appLovin_native_launguage_activity, this);

            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    Log.d(TAG, "run: Applovin load");
                    // Destroying the previous ad first means the activity holds only one MaxAd.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }
                    nativeAd = ad;

                    shimmerEffect.stopShimmer();
                    shimmerEffect.setVisibility(View.GONE);

                    // Old views are removed so the container shows only the newest ad view.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(nativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(String s, MaxError maxError) {
                    Log.d(TAG, "run: Appvolin failed");
                    // AppLovin is the last network, so its failure hides the placeholder and the
                    // container and ends the cascade.
                    shimmerEffect.stopShimmer();
                    shimmerEffect.setVisibility(View.GONE);
                    nativeAdContainer.setVisibility(View.GONE);
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {

                }

            });
            nativeAdLoader.loadAd();
        } else {
            // With the AppLovin id also "11", no ad is requested and both placeholder and
            // container are hidden.
            shimmerEffect.stopShimmer();
            shimmerEffect.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
        }
    }


    private void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        // The video lifecycle callback only calls the superclass on end, so it adds no behaviour.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();
        // Optional assets (icon, star rating, advertiser) are made INVISIBLE when missing, keeping
        // their space, and VISIBLE when present.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        shimmerEffect.stopShimmer();
        shimmerEffect.setVisibility(View.GONE);

        // setNativeAd is called after the text and image assets are filled, registering the view
        // with the ad.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // With isMain true, Start opens and this activity finishes; otherwise InfoActivity opens
        // and this activity stays in the back stack.
        if (isMain) {
            startActivity(new Intent(context, Start.class));
            finish();
        } else {
            startActivity(new Intent(context, InfoActivity.class));
        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no default network, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
