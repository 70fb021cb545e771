/*
 * Runs the home screen of a file-sharing app, with a five-page category pager, a tab strip and
 * three buttons that open the history, send and receive screens. onCreate requests permissions in
 * one step that depends on the API level. When that request returns, onRequestPermissionsResult
 * continues to the all-files-access screen. loadBanner tries banner networks in a fixed order, and
 * each failure callback starts the next one. The three buttons share the static main_Flag counter,
 * which decides whether a tap first runs a fullscreen ad chain through AdsLoadUtil before starting
 * the target activity.
 */
package com.welronia.senddataanywhere;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.welronia.senddataanywhere.Adapter.ViewPagerAdapter;
import com.welronia.senddataanywhere.Fragment.PhotosActivity;
import com.welronia.senddataanywhere.Utils.AdsLoadUtil;
import com.welronia.senddataanywhere.Utils.BaseActivity;
import com.welronia.senddataanywhere.Utils.HelperSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Implements the AppLovin banner listener so initAppLovinBanner can register the activity itself;
 * the matching callbacks are at the end of the class.
 */
public class MainActivity extends BaseActivity implements MaxAdViewAdListener {
    ViewPager viewpager;
    /**
     * Static, so the count survives recreation of the activity and is shared by the history,
     * sender and receiver buttons. A tap that finds it even tries the ad chain, and each tap that
     * gets past its checks adds one: from 0, the taps go ad, direct, ad, direct.
     */
    public  static  int main_Flag=0;
    /**
     * The three buttons compare SpalshScreen.main_FlagOnline, which the config sets, with "0". That
     * value makes every tap attempt a fullscreen ad.
     */
    public  static String main_FlagOnline="1";
    ViewPagerAdapter viewPagerAdapter;
    /**
     * The five category tabs follow the pager order photo 0, video 1, audio 2, apk 3, document 4;
     * the other three are the action buttons.
     */
    TextView photo, video, audio, document, apk, btnSender, btnReceiver;
    TextView history;
    /**
     * Initialized with the activity itself and passed as the Context to the permission checks.
     */
    Context context = this;
    HorizontalScrollView second;
    ImageView back,menu;
    RelativeLayout toopbar, bannerAdContainer;
    private FrameLayout adContainerView;
    AdView adView;
    /**
     * Wraps the fullscreen ad calls used by the three action buttons; onCreate creates it before
     * any click listener can run.
     */
    AdsLoadUtil adsLoadUtil;
    //fb banner
    private com.facebook.ads.AdView bannerAdView;
    //applovin
    private MaxAdView maxAdView;


    ImageView lang;

    /**
     * Request code for the all-files-access settings screen opened by askAllFilesAccess.
     */
    public static final int STORAGE_PERMISSION = 100;
    /**
     * Permission sets for checkSelfPermission and requestPermissions; onCreate and
     * onRequestPermissionsResult pick one by API level.
     */
    String[] nearPer = {Manifest.permission.NEARBY_WIFI_DEVICES};
    String[] storagePer = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] nearbyAndLocationPermissions = {Manifest.permission.NEARBY_WIFI_DEVICES, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    String[] storageAndLocationPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    /**
     * The check used on API 30 to 33.
     */
    String[] locationPer = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    /**
     * Used only for the request made above API 33, and the only request code whose results produce
     * toasts in onRequestPermissionsResult.
     */
    private static final int CODE_REQ_PERMISSIONS = 665;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Created before the listeners below, which call it on every qualifying tap.
        adsLoadUtil = new AdsLoadUtil(this);

        // loadBanner looks up its own container views, so it doesn't depend on the findViewById
        // calls that follow.
        loadBanner();

        viewpager = findViewById(R.id.viewpager);
        photo = findViewById(R.id.photo);
        second = findViewById(R.id.second);
        back = findViewById(R.id.back);
        toopbar = findViewById(R.id.toopbar);
        btnSender = findViewById(R.id.btnSender);
        btnReceiver = findViewById(R.id.btnReceiver);
        history = findViewById(R.id.history);
        video = findViewById(R.id.video);
        audio = findViewById(R.id.audio);
        apk = findViewById(R.id.apk);
        document = findViewById(R.id.document);
        menu = findViewById(R.id.menu);



        // One request at a time: Android answers a request made while another is showing with
        // empty results. Above API 33 the nearby Wi-Fi permission is asked for with location; on
        // API 33 alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && !hasPermissions(context, nearbyAndLocationPermissions)) {
            // The answer arrives in onRequestPermissionsResult with CODE_REQ_PERMISSIONS; if every
            // permission is granted, that method goes on to askAllFilesAccess.
            ActivityCompat.requestPermissions(MainActivity.this, nearbyAndLocationPermissions, CODE_REQ_PERMISSIONS);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.NEARBY_WIFI_DEVICES)
                != PackageManager.PERMISSION_GRANTED) {

            // Request code 101 skips the toast block in onRequestPermissionsResult but still
            // reaches its version checks, where API 33 asks for all-files access only if both
            // location permissions are already held.
            ActivityCompat.requestPermissions(MainActivity.this, nearPer, 101);

        }
        // From API 30, storage access is all-files access through
        // Environment.isExternalStorageManager. Up to API 29 the legacy read and write permissions
        // are requested instead.
        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Reached on API 30 to 32, and also on API 33 and above once the nearby permission
            // (plus location above 33) is held, so a later launch goes straight to the all-files
            // check.
            askAllFilesAccess();
        }
        else {
            // Only the write permission is checked, but the request asks for read and write
            // together.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(MainActivity.this, storagePer, 101);

            }
        }

        // Settings opens directly, with no ad step and no counter change.
        menu.setOnClickListener(view -> {
            startActivity(new Intent(this, SettingActivity.class));
        });


        // Empties the static list in PhotosActivity before the pager's fragments are created, so
        // entries from an earlier instance of this screen don't carry over.
        PhotosActivity.listofimg.clear();
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(viewPagerAdapter);

        // Tab highlighting follows the pager through this listener as well as through the tab
        // clicks, so a swipe and a tap end with the same tab pressed.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page on screen, so while dragging from page 1 toward
                // page 2 it stays 1 and the highlight moves only when page 2 becomes leftmost.
                // This runs on every scroll frame and resets all five backgrounds each time.
                if (position == 0) {
                    photo.setBackground(getResources().getDrawable(R.drawable.photo_press));
                    video.setBackground(getResources().getDrawable(R.drawable.video_unpress));
                    audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                    document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                    apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));
                } else if (position == 1) {
                    photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                    video.setBackground(getResources().getDrawable(R.drawable.video_press));
                    audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                    document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                    apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));
                } else if (position == 2) {
                    photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                    video.setBackground(getResources().getDrawable(R.drawable.video_unpress));

                    audio.setBackground(getResources().getDrawable(R.drawable.audio_press));
                    document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                    apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));
                } else if (position == 3) {
                    photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                    video.setBackground(getResources().getDrawable(R.drawable.video_unpress));
                    audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                    document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                    apk.setBackground(getResources().getDrawable(R.drawable.apk_press));

                } else {
                    photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                    video.setBackground(getResources().getDrawable(R.drawable.video_unpress));
                    audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                    document.setBackground(getResources().getDrawable(R.drawable.doc_press));
                    apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));
                }
            }

            // Left empty because onPageScrolled already sets the highlight.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen the same way the system back key does.
                onBackPressed();


            }
        });


        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager listener sets the same backgrounds while it scrolls; setting them here
                // as well changes the highlight on the tap itself.
                viewpager.setCurrentItem(0);
                photo.setBackground(getResources().getDrawable(R.drawable.photo_press));
                video.setBackground(getResources().getDrawable(R.drawable.video_unpress));
                audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));

            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewpager.setCurrentItem(1);
                photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                video.setBackground(getResources().getDrawable(R.drawable.video_press));
                audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));

            }
        });

        audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewpager.setCurrentItem(2);
                photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                video.setBackground(getResources().getDrawable(R.drawable.video_unpress));
                audio.setBackground(getResources().getDrawable(R.drawable.audio_press));
                document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));

            }
        });
        apk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewpager.setCurrentItem(3);
                photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                video.setBackground(getResources().getDrawable(R.drawable.video_unpress));
                audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                document.setBackground(getResources().getDrawable(R.drawable.doc_unpress));
                apk.setBackground(getResources().getDrawable(R.drawable.apk_press));

            }
        });
        document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Index 4 is the page highlighted by the else branch of onPageScrolled.
                viewpager.setCurrentItem(4);
                photo.setBackground(getResources().getDrawable(R.drawable.photo_unpress));
                video.setBackground(getResources().getDrawable(R.drawable.video_unpress));
                audio.setBackground(getResources().getDrawable(R.drawable.audio_unpress));
                document.setBackground(getResources().getDrawable(R.drawable.doc_press));
                apk.setBackground(getResources().getDrawable(R.drawable.apk_unpress));

            }
        });
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on every tap, before any ad decision.
                Start.start_Flag = 0;
                // When the config value is "0", the counter restarts at 0 on each tap, so the even
                // test below always passes.
                if (SpalshScreen.main_FlagOnline.equalsIgnoreCase("0"))
                {
                    main_Flag = 0;
                }

                // show a fullscreen ad on every other tap
                if (main_Flag % 2 == 0) {
                    // The fallback order is AdMob interstitial, then Facebook, then AppLovin.
                    // Every success and failure callback starts Listofdata, so the list opens
                    // whether or not an ad is shown.
                    adsLoadUtil.callAdMobAds(SpalshScreen.fullscreen_main_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(MainActivity.this, Listofdata.class);
                            startActivity(intent);
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callFbInterstitial(SpalshScreen.fb_fullscreen_main_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    Intent intent = new Intent(MainActivity.this, Listofdata.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void loadToFail() {
                                    // The AppLovin unit comes from the field named for the back
                                    // action, the same field the sender and receiver chains use.
                                    adsLoadUtil.callMaxFullscreen(SpalshScreen.appLovin_fullscreen_main_back_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            Intent intent = new Intent(MainActivity.this, Listofdata.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void loadToFail() {
                                            Intent intent = new Intent(MainActivity.this, Listofdata.class);
                                            startActivity(intent);
                                        }
                                    });

                                }
                            });


                        }
                    });
                } else {
                    Intent intent = new Intent(MainActivity.this, Listofdata.class);
                    startActivity(intent);
                }
                // Incremented as soon as the chain starts, not when the ad finishes, so the parity
                // for the next tap doesn't depend on the ad's outcome.
                main_Flag++;
            }
        });


        btnSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the checks below, so it is reset even when the tap only shows a
                // toast.
                Start.start_Flag = 0;
                // Sending needs the Wi-Fi adapter on and location services enabled. If either is
                // off, the tap shows a toast and leaves main_Flag unchanged, so the next
                // successful tap gets the same ad decision.
                if (checkWifiOnAndConnected())
                {
                    if (isLocationEnabled())
                    {
                        if (SpalshScreen.main_FlagOnline.equalsIgnoreCase("0"))
                        {
                            main_Flag = 0;
                        }

            // Same three-network chain as the history button, with SendFileActivity as the target
            // on every path.
            if (main_Flag % 2 == 0) {
                adsLoadUtil.callAdMobAds(SpalshScreen.fullscreen_main_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        startActivity(new Intent(MainActivity.this, SendFileActivity.class));

                    }

                    @Override
                    public void loadToFail() {
                        adsLoadUtil.callFbInterstitial(SpalshScreen.fb_fullscreen_main_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                startActivity(new Intent(MainActivity.this, SendFileActivity.class));

                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callMaxFullscreen(SpalshScreen.appLovin_fullscreen_main_back_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        startActivity(new Intent(MainActivity.this, SendFileActivity.class));

                                    }

                                    @Override
                                    public void loadToFail() {
                                        startActivity(new Intent(MainActivity.this, SendFileActivity.class));

                                    }
                                });
                            }
                        });

                    }
                });
            } else {
                startActivity(new Intent(MainActivity.this, SendFileActivity.class));
            }
            main_Flag++;

            }
            else
            {
                Toast.makeText(MainActivity.this, "Turn on your location", Toast.LENGTH_SHORT).show();
    }
}
                else
                    {
                        Toast.makeText(MainActivity.this, "Please turn on wifi", Toast.LENGTH_SHORT).show();
        }

    }
}
);
        // Mirrors the sender button with ReceiveFileActivity as the target. Because the three
        // buttons share main_Flag, a send tap followed by a receive tap alternates between ad and
        // no ad across them.
        btnReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Start.start_Flag = 0;
                if (checkWifiOnAndConnected())

                {
                    if (isLocationEnabled())
                    {
                        if (SpalshScreen.main_FlagOnline.equalsIgnoreCase("0"))
                        {
                            main_Flag = 0;
                        }

                        // Same parity test as the other buttons, on the shared counter.
                        if (main_Flag % 2 == 0)
                        {
                            adsLoadUtil.callAdMobAds(SpalshScreen.fullscreen_main_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    startActivity(new Intent(MainActivity.this, ReceiveFileActivity.class));
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callFbInterstitial(SpalshScreen.fb_fullscreen_main_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            startActivity(new Intent(MainActivity.this, ReceiveFileActivity.class));

                                        }

                                        @Override
                                        public void loadToFail() {
                                            adsLoadUtil.callMaxFullscreen(SpalshScreen.appLovin_fullscreen_main_back_activity, MainActivity.this, new AdsLoadUtil.FullscreenAds() {
                                                @Override
                                                public void nextActivity() {
                                                    startActivity(new Intent(MainActivity.this, ReceiveFileActivity.class));
                                                }

                                                @Override
                                                public void loadToFail() {
                                                    startActivity(new Intent(MainActivity.this, ReceiveFileActivity.class));
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            startActivity(new Intent(MainActivity.this, ReceiveFileActivity.class));
                        }
                        main_Flag++;
                    }
                    else{
                        Toast.makeText(MainActivity.this, "Turn on your location", Toast.LENGTH_SHORT).show();
            }
  }
                else
                    {
                        Toast.makeText(MainActivity.this, "Please turn on wifi", Toast.LENGTH_SHORT).show();
        }
    }

}

        );

        // getheightandwidth runs before the setSize calls and FS after them; the calls stay in
        // that order.
        HelperSize.getheightandwidth(this);
        HelperSize.setSize(photo, 180, 160, true);
        HelperSize.setSize(video, 180, 160, true);
        HelperSize.setSize(audio, 180, 160, true);
        HelperSize.setSize(document, 180, 160, true);
        HelperSize.setSize(apk, 180, 160, true);
        HelperSize.setSize(history, 310, 120, true);
        HelperSize.setSize(btnSender, 310, 120, true);
        HelperSize.setSize(btnReceiver, 310, 120, true);

        HelperSize.setSize(toopbar, 1080, 150, true);
        HelperSize.setSize(back, 59, 48, true);
        HelperSize.setSize(menu, 120, 120, true);
        HelperSize.setSize(second, 1080, 200, true);

        HelperSize.FS(this);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int locationPermissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Responses with request code 101 skip this block and go straight to the version checks
        // below.
        if (requestCode == CODE_REQ_PERMISSIONS) {
            // Any single denial shows the toast and returns before the version checks. An empty
            // result array, as after a cancelled dialog, shows no toast.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Please Grant Permission First", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (grantResults.length > 0) {
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
            }
        }

        // After any permission response the flow moves to the all-files step. Above API 33 it
        // needs the nearby permission and both location permissions; on API 30 to 33 it needs only
        // the two location ones. For example, on API 34 with all three granted, askAllFilesAccess
        // opens the settings screen if access is still missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                if (hasPermissions(context, nearbyAndLocationPermissions)) {
                    askAllFilesAccess();
                }
            } else {
                if (hasPermissions(context, locationPer)) {
                    askAllFilesAccess();
                }
            }
        } else {
            hasPermissions(context, storageAndLocationPermissions);
        }

    }

    @Override
    protected void onDestroy() {
        // The banners that loadBanner made are released with the screen that holds them.
        if (adView != null) adView.destroy();
        if (bannerAdView != null) bannerAdView.destroy();
        if (maxAdView != null) maxAdView.destroy();
        super.onDestroy();
    }


    public void loadBanner() {

        // A network is skipped when its unit id in SpalshScreen equals "11". AdMob comes first; if
        // its id is "11", Facebook is tried, and if that one is "11" too, AppLovin is loaded
        // directly.
        if (!SpalshScreen.banner_main_activity.equalsIgnoreCase("11"))
        {
            // Each network gets its own container view: ad_view_container here, bannerAdContainer
            // for Facebook and containerAppLovinBanner for AppLovin.
            adContainerView = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(SpalshScreen.banner_main_activity);
            adContainerView.addView(adView);

            // The size must be set on the AdView before loadAd is called below.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    // A failed AdMob load hands over to the Facebook banner. The new view is
                    // created and attached on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            initFbBanner();

                        }
                    });
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            // The request is built by ConsentSDK for this activity.
            adView.loadAd(ConsentSDK.getAdRequest(this));

        } else {
            if (!SpalshScreen.fb_banner_main_activity.equalsIgnoreCase("11"))
            {
                initFbBanner();
            } else {
                initAppLovinBanner();
            }
        }

    }

    private void initAppLovinBanner() {
        // There is no "11" check here, so AppLovin is always tried when the chain reaches it.
        maxAdView = new MaxAdView(SpalshScreen.appLovin_banner_main_activity, MainActivity.this);

        maxAdView.setListener(this);


        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Full width, with the height taken from the _50sdp dimension.
        int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);

        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        ViewGroup containerAppLovinBanner = findViewById(R.id.containerAppLovinBanner);

        containerAppLovinBanner.addView(maxAdView);

        maxAdView.loadAd();
    }

    private void initFbBanner() {
        // The id is checked again because the AdMob failure path calls this method without the
        // check in loadBanner; an id of "11" falls through to AppLovin.
        if (!SpalshScreen.fb_banner_main_activity.equalsIgnoreCase("11")) {
            // Built on the application context with the fixed 50-high banner size.
            bannerAdView = new com.facebook.ads.AdView(getApplicationContext(), SpalshScreen.fb_banner_main_activity, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            bannerAdContainer = findViewById(R.id.bannerAdContainer);
            bannerAdContainer.addView(bannerAdView);

            com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The AppLovin fallback creates and attaches its view on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initAppLovinBanner();
                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            // Request an ad
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(listener).build());
        } else {
            // Facebook is disabled, so the chain goes on to AppLovin.
            initAppLovinBanner();

        }
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The width is converted to dp for the adaptive size. For example, 1080 px at density 2.75
        // gives 392.7, which truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // The anchored adaptive height is chosen for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network at all, or when one exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Stops at the first permission not granted. It returns true for a null context, a null array
     * or an empty array, since nothing is checked in those cases.
     */
    private boolean hasPermissions(Context context, String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Opens the system's all-files-access screen for this app when that access is missing. The
     * user's return comes to onActivityResult with STORAGE_PERMISSION.
     */
    private void askAllFilesAccess() {
        // Environment.isExternalStorageManager exists only from API 30, and every caller reaches
        // here under SDK above Q. If access is already held, nothing happens.
        if (!Environment.isExternalStorageManager()) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName())), STORAGE_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs for any request code, including STORAGE_PERMISSION from askAllFilesAccess. Neither
        // resultCode nor data is read; the current state is queried again instead.
        super.onActivityResult(requestCode, resultCode, data);



        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (hasPermissions(context, locationPer)) {
                boolean ext = Environment.isExternalStorageManager();
            }
        } else {
            hasPermissions(context, storageAndLocationPermissions);
        }

    }

    public Boolean isLocationEnabled(){

        // From API 28 the LocationManager answers directly. Older versions read LOCATION_MODE, and
        // treat a missing setting as off through the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // The boxed Boolean is unboxed by the callers' if statements.
            return locationManager.isLocationEnabled();
        }
        else {
            int mode = Settings.Secure.getInt(MainActivity.this.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    // Only requires the Wi-Fi adapter to be on; a connection to an access point is not checked
    private boolean checkWifiOnAndConnected() {
        // The WifiManager is taken from the application context.
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON

            wifiMgr.getConnectionInfo().getNetworkId();

            return true;
        }
        else {
            return false; // Wi-Fi adapter is OFF
        }
    }

    /**
     * The AppLovin callbacks are empty, so a failed AppLovin load ends the banner chain with no
     * banner shown.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }


}
