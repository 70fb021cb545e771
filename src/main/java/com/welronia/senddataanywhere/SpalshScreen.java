/*
 * Runs the launch screen: it shows an animated splash, loads ad unit ids, on/off flags and native
 * ad colours into public static fields, then opens MainActivityNew or Start. onCreate calls
 * getOnlineIds, which first fills the fields from the "bdcPref" cache. When a network is up, it
 * then replaces them from a '#'/'$' text config fetched with OkHttp and writes them back to that
 * cache. Failed, unsuccessful and successful fetches, and the offline case, each end in next(),
 * which may show a consent form before goToMain. goToMain either runs a countdown that waits for
 * an app-open ad or walks a chain of three fullscreen ad calls. In that chain each call falls
 * through to the next on failure, and the ad callbacks end in nextactivity, which starts the next
 * screen and finishes the splash.
 */
package com.welronia.senddataanywhere;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.welronia.senddataanywhere.Utils.AdsLoadUtil;
import com.welronia.senddataanywhere.Utils.BaseActivity;
import com.welronia.senddataanywhere.Utils.HelperSize;
import com.welronia.senddataanywhere.lang.MainActivityNew;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Besides the splash itself, the class owns the process-wide configuration: the public static
 * fields keep whatever getOnlineIds last assigned for as long as the process lives, even after
 * this activity has finished.
 */
public class SpalshScreen extends BaseActivity {


    /**
     * Countdown position in whole seconds, written by the timer's onTick and reset to 0 by
     * goToMain and onFinish; onTick compares it against the timer length before any branch may
     * act.
     */
    private long secondsRemaining;
    /**
     * Ad unit ids for each screen and ad source; "11" is the initializer and also the default
     * every cache read uses, so a field still holding "11" was neither cached nor fetched.
     */
    public static String fullscreen_Splash = "11";
    public static String appLovin_fullscreen_Splash = "11";
    public static String fullscreen_main_activity = "11";
    public static String fullscreen_start_back_activity = "11";
    public static String fullscreen_preload = "11";//PreloadFS

    public static String banner_receivedfile_activity = "11";
    public static String banner_listofdata_activity = "11";
    public static String banner_main_activity = "11";
    public static String banner_sendfile_activity = "11";

    public static String fb_banner_receivedfile_activity = "11";
    public static String fb_banner_listofdata_activity = "11";
    public static String fb_banner_main_activity = "11";
    public static String fb_banner_sendfile_activity = "11";

    public static String appLovin_banner_recivedfile_activity = "11";
    public static String appLovin_banner_listofdata_activity = "11";
    public static String appLovin_banner_main_activity = "11";
    public static String appLovin_banner_sendfile_activity = "11";
    public static String native_start_activity = "11";
    public static String native_exit_activity = "11";
    public static String native_information_activity = "11";
    public static String native_launguage_activity = "11";
    /**
     * Initialized to "0", but getOnlineIds replaces it at once with the cached value or "11", so
     * "0" is only seen before onCreate runs.
     */
    public static String ads_loading_flg = "0";
    /**
     * Initialized to "1", while the cache read in getOnlineIds defaults to "11", so a first run
     * without a fetched config leaves these at "11".
     */
    public static String main_FlagOnline = "1";
    public static String receivedfile_FlagOnline = "1";
    public static String start_FlagOnline = "1";
    public static String listofdata_FlagOnline = "1";
    public static String sendfile_FlagOnline = "1";
    /**
     * Colour strings in "#RRGGBB" form; the cache read supplies different defaults from these
     * initializers, and fetched values arrive without the '#' and have it added by the parser.
     */
    public static String native_bg_color = "#195042";//BgMainlayout
    public static String native_text_color = "#FFFFFF";//TextColor
    public static String native_button_color = "#57E89F";//BtnColor
    /**
     * appopenSplash decides the splash flow in goToMain: any value other than "11" (compared
     * ignoring case) runs the app-open countdown instead of the fullscreen chain.
     */
    public static String appopen = "11";
    public static String appopenSplash = "11";
    /**
     * Length of the app-open countdown in seconds; nothing in this class reads it from the cache
     * or the config, so createTimer gets 30, i.e. a 30000 ms timer.
     */
    public static long appopenSplashtime = 30;
    /**
     * Publisher id handed to the consent builder in initConsentSDK; it comes from the cache or the
     * fetched config, so next() must run after getOnlineIds has assigned it.
     */
    public static String pubid = "11";
    public static String fb_fullscreen_Splash = "11";
    public static String fb_fullscreen_main_activity = "11";
    public static String fb_fullscreen_start_activity = "11";
    public static String fb_native_start_activity = "11";
    public static String fb_native_exit_activity = "11";
    public static String fb_native_information_activity = "11";
    public static String fb_native_launguage_activity = "11";
    public static String fb_preload_fullscreen = "11";

    public static String appLovin_native_start_activity = "11";
    public static String appLovin_native_exit_activity = "11";
    public static String appLovin_native_information_activity = "11";
    public static String appLovin_native_launguage_activity = "11";
    public static String appLovin_preload_fullscreen = "11";
    public static String appLovin_fullscreen_main_back_activity = "11";
    public static String appLovin_fullscreen_start_back_activity = "11";
    public static String appOpenMax = "11";
    public static String appOpenType = "max";
    public static String qureka_link = "https://201.go.qureka.com";

    /**
     * These flags, like countryList, iscountryListRevers and qureka_link, are set only by the
     * config parser and are not written to the cache, so after a start without a successful fetch
     * they hold their initializers.
     */
    public static String I_flg = "0";
    public static String I_flg_inside = "0";
    public static String iscountryListRevers = "0";
    public static String countryList = "";
    public static int checkback = 0;

    /**
     * Set in onCreate before getOnlineIds, which needs it to build the config URL from the package
     * name.
     */
    Context context;

    /**
     * Rebuilt on each call to next() so it picks up the pubid that getOnlineIds loaded.
     */
    private ConsentSDK consentSDK;
    /**
     * Editor on "bdcPref", created by getOnlineIds and committed from the OkHttp response callback
     * after parsing.
     */
    SharedPreferences.Editor myEdit;

    TextView tittle;

    ImageView spalsh_gif;
    public static boolean hasMatch;
    Handler handler ;
    AdsLoadUtil adsLoadUtil;

    /**
     * Points at "MyAppPreferences" while isFirstTime is read, then getOnlineIds reassigns it to
     * "bdcPref".
     */
    SharedPreferences sharedPreferences;
    /**
     * Chooses the next screen in nextactivity: true opens MainActivityNew, false opens Start. Only
     * a stored "isFirstTime" of false makes it false, and nothing in this class writes that key.
     */
    boolean isFirstTime=true;
    /**
     * Sets up the splash view and helpers, reads the first-run flag, then starts the config load
     * that leads to the next screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh_screen);

        // Keeps the display awake during the splash, which can last up to the full app-open
        // countdown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tittle = findViewById(R.id.tittle);
        spalsh_gif = findViewById(R.id.spalsh_gif);
        // Glide plays the splash animation from a drawable resource into the image view.
        Glide.with(this).load(R.drawable.splash_gif).into(spalsh_gif);
        // Must precede getOnlineIds, which reads context.getPackageName() when building the
        // request.
        context = this;
        // Created before getOnlineIds because the offline path calls next() synchronously, and
        // goToMain can use adsLoadUtil straight away.
        adsLoadUtil = new AdsLoadUtil(this);


        sharedPreferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
        // Read before getOnlineIds reassigns sharedPreferences to the "bdcPref" file; moving this
        // line below that call would read the key from the wrong file.
        isFirstTime = sharedPreferences.getBoolean("isFirstTime", true);
        // With a network the fetch is asynchronous, so the sizing calls below run before the
        // response. Offline, next() and goToMain run inside this call, ahead of those sizing
        // calls.
        getOnlineIds();
        HelperSize.getheightandwidth(this);
        HelperSize.setSize(spalsh_gif, 700, 700, true);
        HelperSize.FS(this);
        HelperSize.FS2(this);

    }

    /**
     * Loads the cached configuration into the static fields, then, if online, fetches the remote
     * config, overwrites the fields, writes them back to "bdcPref" and calls next() on the main
     * thread. All outcomes shown funnel into next().
     */
    private void getOnlineIds() {

        // Assigns both the local and the sharedPreferences field, so after this line the field
        // refers to "bdcPref" rather than "MyAppPreferences".
        SharedPreferences sp = sharedPreferences = getSharedPreferences("bdcPref", MODE_PRIVATE);
        myEdit = sp.edit();
        // Each cached read falls back to "11" for a key never stored, e.g. on the first launch, so
        // an unconfigured value reads the same whether it was fetched or not.
        ads_loading_flg = sp.getString("ads_loading_flg", "11");

        banner_receivedfile_activity = sp.getString("banner_receivedfile_activity", "11");
        banner_listofdata_activity = sp.getString("banner_listofdata_activity", "11");
        banner_main_activity = sp.getString("banner_main_activity", "11");
        banner_sendfile_activity = sp.getString("banner_sendfile_activity", "11");

        native_start_activity = sp.getString("native_start_activity", "11");
        native_exit_activity = sp.getString("native_exit_activity", "11");
        native_information_activity = sp.getString("native_information_activity", "11");
        native_launguage_activity = sp.getString("native_launguage_activity", "11");


        fullscreen_preload = sp.getString("fullscreen_preload", "11");//PreloadFS
        fullscreen_Splash = sp.getString("fullscreen_Splash", "11");
        fullscreen_main_activity = sp.getString("fullscreen_main_activity", "11");
        fullscreen_start_back_activity = sp.getString("fullscreen_start_back_activity", "11");


        main_FlagOnline = sp.getString("main_FlagOnline", "11");
        receivedfile_FlagOnline = sp.getString("receivedfile_FlagOnline", "11");
        start_FlagOnline = sp.getString("start_FlagOnline", "11");
        sendfile_FlagOnline = sp.getString("sendfile_FlagOnline", "11");
        listofdata_FlagOnline = sp.getString("listofdata_FlagOnline", "11");

        // Colour defaults here differ from the field initializers; these are the values a first
        // launch without a fetch uses.
        native_text_color = sp.getString("native_text_color", "#ffffff");
        native_button_color = sp.getString("native_button_color", "#ff3940");
        native_bg_color = sp.getString("native_bg_color", "#34304C");
        appopen = sp.getString("appopen", "11");
        appopenSplash = sp.getString("appopenSplash", "11");
        pubid = sp.getString("pubid", "11");

        fb_banner_listofdata_activity = sp.getString("fb_banner_listofdata_activity", "11");
        fb_banner_main_activity = sp.getString("fb_banner_main_activity", "11");
        fb_banner_receivedfile_activity = sp.getString("fb_banner_receivedfile_activity", "11");
        fb_banner_sendfile_activity = sp.getString("fb_banner_sendfile_activity", "11");
        fb_native_start_activity = sp.getString("fb_native_start_activity", "11");
        fb_native_exit_activity = sp.getString("fb_native_exit_activity", "11");
        fb_native_information_activity = sp.getString("fb_native_information_activity", "11");
        fb_native_launguage_activity = sp.getString("fb_native_launguage_activity", "11");
        fb_preload_fullscreen = sp.getString("fb_preload_fullscreen", "11");
        fb_fullscreen_Splash = sp.getString("fb_fullscreen_Splash", "11");
        fb_fullscreen_main_activity = sp.getString("fb_fullscreen_main_activity", "11");
        fb_fullscreen_start_activity = sp.getString("fb_fullscreen_start_activity", "11");

        appLovin_banner_sendfile_activity = sp.getString("appLovin_banner_sendfile_activity", "11");
        appLovin_banner_main_activity = sp.getString("appLovin_banner_main_activity", "11");
        appLovin_banner_recivedfile_activity = sp.getString("appLovin_banner_recivedfile_activity", "11");
        appLovin_banner_listofdata_activity = sp.getString("appLovin_banner_listofdata_activity", "11");
        appLovin_native_start_activity = sp.getString("appLovin_native_start_activity", "11");

        appLovin_preload_fullscreen = sp.getString("appLovin_preload_fullscreen", "11");//PreloadFS
        appLovin_native_exit_activity = sp.getString("appLovin_native_exit_activity", "11");
        appLovin_native_information_activity = sp.getString("appLovin_native_information_activity", "11");
        appLovin_native_launguage_activity = sp.getString("appLovin_native_launguage_activity", "11");
        appLovin_fullscreen_Splash = sp.getString("appLovin_fullscreen_Splash", "11");
        appLovin_fullscreen_main_back_activity = sp.getString("appLovin_fullscreen_main_back_activity", "11");
        appLovin_fullscreen_start_back_activity = sp.getString("appLovin_fullscreen_start_back_activity", "11");

        // Offline, the cached or default values from above stay in place and the flow continues at
        // once through the else branch.
        if (isNetworkAvailable()) {

            try {
                // A fresh client per call; the request is sent once, with no retry, and any
                // failure moves on with the cached values.
                OkHttpClient client = new OkHttpClient();
                // The package name is joined straight to "v10.txt" with no separator. This package
                // gives ".../com.welronia.senddataanywherev10.txt".
                String url = "https://config-server.example/" + context.getPackageName() + "v10.txt";

                // Logs the full config URL under tag "TAG".
                Log.d("TAG", "getOnlineIds: " + url);
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                // enqueue returns immediately and OkHttp calls onFailure or onResponse later on
                // its own worker thread, not the main thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        // Hops to the main thread because next() builds the consent form and may
                        // start ads and activities.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAGSplash", ": " + e.getMessage());

                                next();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status such as 404 or 500 closes the response without reading
                        // it and proceeds on the cached values already in the fields.
                        if (!response.isSuccessful()) {
                            response.close();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    next();
                                }
                            });
                            return;
                        }

                        Headers responseHeaders = response.headers();
                        // Dumps each response header name and value to standard output; it has no
                        // effect on parsing.
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }

                        // The config body is a list of "key$value" entries separated by '#'
                        String responseBody;
                        try {
                            // string() reads the whole body into memory and closes the response;
                            // trim strips surrounding whitespace, such as a trailing newline after
                            // the last entry.
                            responseBody = response.body().string().trim();
                        } catch (IOException e) {
                            // A body that cannot be read ends the same way as a failed request.
                            onFailure(call, e);
                            return;
                        }
                        // An empty body gives one empty entry, which the length check below skips,
                        // leaving every field at its cached value.
                        String data[] = responseBody.split("#");

                        for (int i = 0; i < data.length; i++) {
                            // Only the text between the first and second '$' is used as the value.
                            // "a$b$c" yields key "a" and value "b". "key$" has no index 1 after
                            // split, so such an entry is skipped and keeps the previous value.
                            if (data[i].split("\\$").length < 2) continue;
                            // Keys are trimmed, so "  pubid $ x" matches "pubid"; matching is
                            // otherwise exact and case-sensitive.
                            String key = data[i].split("\\$")[0].trim();
                            // Unknown keys fall through without effect. A key that appears twice
                            // is applied in order, so "pubid$a#pubid$b" leaves pubid as "b".
                            switch (key) {
                                case "ads_loading_flg":
                                    ads_loading_flg = data[i].split("\\$")[1].trim();
                                    break;
                                case "banner_receivedfile_activity":
                                    banner_receivedfile_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "banner_listofdata_activity":
                                    banner_listofdata_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "banner_main_activity":
                                    banner_main_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "banner_sendfile_activity":
                                    banner_sendfile_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "native_start_activity":
                                    native_start_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "native_exit_activity":
                                    native_exit_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "native_information_activity":
                                    native_information_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "native_launguage_activity":
                                    native_launguage_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload":
                                    fullscreen_preload = data[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_Splash":
                                    fullscreen_Splash = data[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_main_activity":
                                    fullscreen_main_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_start_back_activity":
                                    fullscreen_start_back_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "main_FlagOnline":
                                    main_FlagOnline = data[i].split("\\$")[1].trim();
                                    break;
                                case "receivedfile_FlagOnline":
                                    receivedfile_FlagOnline = data[i].split("\\$")[1].trim();
                                    break;
                                case "start_FlagOnline":
                                    start_FlagOnline = data[i].split("\\$")[1].trim();
                                    break;
                                case "listofdata_FlagOnline":
                                    listofdata_FlagOnline = data[i].split("\\$")[1].trim();
                                    break;
                                case "sendfile_FlagOnline":
                                    sendfile_FlagOnline = data[i].split("\\$")[1].trim();
                                    break;
                                case "native_bg_color":
                                    // The config sends colours without '#', so "195042" becomes
                                    // "#195042"; the stored value then includes the '#'.
                                    native_bg_color = "#" + data[i].split("\\$")[1].trim();
                                    break;
                                case "native_text_color":
                                    native_text_color = "#" + data[i].split("\\$")[1].trim();
                                    break;
                                case "native_button_color":
                                    native_button_color = "#" + data[i].split("\\$")[1].trim();
                                    break;
                                // iscountryListRevers and countryList are assigned only here and
                                // are not part of the cache write below.
                                case "iscountryListRevers":
                                    try {
                                        iscountryListRevers = data[i].split("\\$")[1].trim();
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                case "countryList":
                                    try {
                                        countryList = data[i].split("\\$")[1].trim();
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                case "appopen":
                                    appopen = data[i].split("\\$")[1].trim();
                                    break;
                                case "appopenSplash":
                                    appopenSplash = data[i].split("\\$")[1].trim();
                                    break;
                                // qureka_link is also left out of the cache write, so it reverts
                                // to its initializer on a start that does not fetch.
                                case "qureka_link":
                                    qureka_link = data[i].split("\\$")[1].trim();
                                    break;
                                case "pubid":
                                    pubid = data[i].split("\\$")[1].trim();
                                    break;

                                case "fb_banner_listofdata_activity":
                                    fb_banner_listofdata_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_banner_main_activity":
                                    fb_banner_main_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_banner_receivedfile_activity":
                                    fb_banner_receivedfile_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_banner_sendfile_activity":
                                    fb_banner_sendfile_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_native_start_activity":
                                    fb_native_start_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_native_exit_activity":
                                    fb_native_exit_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_native_information_activity":
                                    fb_native_information_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_native_launguage_activity":
                                    fb_native_launguage_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_preload_fullscreen":
                                    fb_preload_fullscreen = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_fullscreen_Splash":
                                    fb_fullscreen_Splash = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_fullscreen_main_activity":
                                    fb_fullscreen_main_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "fb_fullscreen_start_activity":
                                    fb_fullscreen_start_activity = data[i].split("\\$")[1].trim();
                                    break;

                                case "appLovin_banner_sendfile_activity":
                                    appLovin_banner_sendfile_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_banner_main_activity":
                                    appLovin_banner_main_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_banner_recivedfile_activity":
                                    appLovin_banner_recivedfile_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_banner_listofdata_activity":
                                    appLovin_banner_listofdata_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_native_start_activity":
                                    appLovin_native_start_activity = data[i].split("\\$")[1].trim();
                                    break;

                                case "appLovin_native_exit_activity":
                                    appLovin_native_exit_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_native_information_activity":
                                    appLovin_native_information_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_native_launguage_activity":
                                    appLovin_native_launguage_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_fullscreen_Splash":
                                    appLovin_fullscreen_Splash = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_fullscreen_main_back_activity":
                                    appLovin_fullscreen_main_back_activity = data[i].split("\\$")[1].trim();
                                    break;
                                case "appLovin_fullscreen_start_back_activity":
                                    appLovin_fullscreen_start_back_activity = data[i].split("\\$")[1].trim();
                                    break;


                                // I_flg_inside and I_flg are assigned here only and are not
                                // cached.
                                case "I_flg_inside":
                                    I_flg_inside = data[i].split("\\$")[1].trim();
                                    break;
                                case "I_flg":
                                    I_flg = data[i].split("\\$")[1].trim();
                                    break;

                            }
                        }

                        // Writes back each cached key from the current field values, whether or
                        // not the config listed it, so keys missing from the response keep their
                        // previous cached values.
                        myEdit.putString("ads_loading_flg", ads_loading_flg);

                        myEdit.putString("main_FlagOnline", main_FlagOnline);
                        myEdit.putString("receivedfile_FlagOnline", receivedfile_FlagOnline);
                        myEdit.putString("start_FlagOnline", start_FlagOnline);
                        myEdit.putString("sendfile_FlagOnline", sendfile_FlagOnline);
                        myEdit.putString("listofdata_FlagOnline", listofdata_FlagOnline);

                        myEdit.putString("banner_receivedfile_activity", banner_receivedfile_activity);
                        myEdit.putString("banner_listofdata_activity", banner_listofdata_activity);
                        myEdit.putString("banner_main_activity", banner_main_activity);
                        myEdit.putString("banner_sendfile_activity", banner_sendfile_activity);

                        myEdit.putString("native_information_activity", native_information_activity);
                        myEdit.putString("native_start_activity", native_start_activity);
                        myEdit.putString("native_launguage_activity", native_launguage_activity);
                        myEdit.putString("native_exit_activity", native_exit_activity);

                        myEdit.putString("fullscreen_main_activity", fullscreen_main_activity);
                        myEdit.putString("fullscreen_start_back_activity", fullscreen_start_back_activity);
                        myEdit.putString("fullscreen_preload", fullscreen_preload);
                        myEdit.putString("fullscreen_Splash", fullscreen_Splash);

                        myEdit.putString("native_bg_color", native_bg_color);
                        myEdit.putString("native_text_color", native_text_color);
                        myEdit.putString("native_button_color", native_button_color);

                        myEdit.putString("appopen", appopen);
                        myEdit.putString("appopenSplash", appopenSplash);
                        myEdit.putString("pubid", pubid);
                        myEdit.putString("fb_banner_listofdata_activity", fb_banner_listofdata_activity);
                        myEdit.putString("fb_banner_main_activity", fb_banner_main_activity);
                        myEdit.putString("fb_banner_receivedfile_activity", fb_banner_receivedfile_activity);
                        myEdit.putString("fb_banner_sendfile_activity", fb_banner_sendfile_activity);
                        myEdit.putString("fb_native_start_activity", fb_native_start_activity);
                        myEdit.putString("fb_native_exit_activity", fb_native_exit_activity);
                        myEdit.putString("fb_native_information_activity", fb_native_information_activity);
                        myEdit.putString("fb_native_launguage_activity", fb_native_launguage_activity);
                        myEdit.putString("fb_preload_fullscreen", fb_preload_fullscreen);
                        myEdit.putString("fb_fullscreen_Splash", fb_fullscreen_Splash);
                        myEdit.putString("fb_fullscreen_main_activity", fb_fullscreen_main_activity);
                        myEdit.putString("fb_fullscreen_start_activity", fb_fullscreen_start_activity);

                        myEdit.putString("appLovin_banner_sendfile_activity", appLovin_banner_sendfile_activity);
                        myEdit.putString("appLovin_banner_main_activity", appLovin_banner_main_activity);
                        myEdit.putString("appLovin_banner_recivedfile_activity", appLovin_banner_recivedfile_activity);
                        myEdit.putString("appLovin_banner_listofdata_activity", appLovin_banner_listofdata_activity);
                        myEdit.putString("appLovin_native_start_activity", appLovin_native_start_activity);

                        // No parser case sets appLovin_preload_fullscreen, so the value written
                        // here is the one read from the cache in the same call.
                        myEdit.putString("appLovin_preload_fullscreen", appLovin_preload_fullscreen);
                        myEdit.putString("appLovin_native_exit_activity", appLovin_native_exit_activity);
                        myEdit.putString("appLovin_native_information_activity", appLovin_native_information_activity);
                        myEdit.putString("appLovin_native_launguage_activity", appLovin_native_launguage_activity);
                        myEdit.putString("appLovin_fullscreen_Splash", appLovin_fullscreen_Splash);
                        myEdit.putString("appLovin_fullscreen_main_back_activity", appLovin_fullscreen_main_back_activity);
                        myEdit.putString("appLovin_fullscreen_start_back_activity", appLovin_fullscreen_start_back_activity);

                        // commit writes synchronously on the OkHttp worker thread, so the cache is
                        // on disk before next() is posted to the main thread.
                        myEdit.commit();

                        // Posted only after all fields are assigned and committed, so next() and
                        // the ad calls it leads to see the fetched ids.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                next();

                            }
                        });
                    }
                });

            } catch (Exception e) {
                // Covers exceptions thrown while building or enqueuing the request, for example an
                // unparsable URL, by carrying on with cached values.
                next();
            }
        } else {
            // Offline path: runs next() synchronously on the main thread from within onCreate.
            next();
        }
    }


    /**
     * Returns the lower-case two-letter country code from the SIM, or else from the mobile
     * network, or null. For example, a SIM reporting "IN" gives "in".
     */
    public String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();

            // Only a code of exactly two characters is accepted; an empty string, as with no SIM,
            // falls through to the network check.
            if (simCountry != null && simCountry.length() == 2) {
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) {
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception ignored) {
        }
        // Also reached when any call above throws, such as a missing telephony service, since the
        // exception is swallowed.
        return null;
    }


    /**
     * Empty override: Back does nothing while the splash is showing, so the flow can only end
     * through nextactivity.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Decides whether consent must be asked before leaving the splash, then continues to goToMain.
     */
    void next() {
        Log.d("TAG", "next: ");


        // Needs pubid already loaded, which holds because every call to next() comes after
        // getOnlineIds has read the cache.
        initConsentSDK(getApplicationContext());

        // Conditions are checked left to right: once consent is recorded, the network and EEA
        // checks are skipped and the flow goes straight to goToMain.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(getApplicationContext())) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isUserPersonalized) {

                    // The flag is saved whatever the user chose, so the consent form is not shown
                    // again on later launches.
                    setPref();
                    // Dismisses the dialog through the static field on ConsentSDK.Builder before
                    // moving on.
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });

        } else {
            goToMain();
        }

    }

    /**
     * Looks up the advertising id on a background executor and only logs it; nothing is stored or
     * returned.
     */
    void getUIDs() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getAdvertisingIdInfo blocks on Play services, hence the AsyncTask executor
                    // instead of the main thread; any failure only logs its message.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SpalshScreen.this);
                    String uid = adInfo != null ? adInfo.getId() : null;
                    Log.d("TAGUiDmy", "UIDMY : " + uid);
                } catch (Exception e) {
                    Log.d("TAGUiDmy", "UIDMY: Catch " + e.getMessage());
                }
            }
        });

    }

    /**
     * Starts loading an app-open ad if none is ready, then either waits for it with a countdown or
     * runs the fullscreen ad chain; both end in nextactivity.
     */
    public void goToMain() {

        // Resets the countdown position before any timer starts.
        secondsRemaining = 0;

        // Only starts a load if no ad is held, so an ad loaded earlier in the process is reused by
        // the countdown.
        if (!((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
            ((MyApplication) getApplication()).appOpenAdManager.loadAd(this);
        }
        // Example: with appopenSplash "1" the 30 s countdown runs; with "11" or "11" in other
        // letter case the fullscreen chain below runs immediately.
        if (!appopenSplash.equalsIgnoreCase("11")) {
            createTimer(appopenSplashtime);
        } else {
            // runOnUiThread runs the block at once on the main thread and posts it otherwise, so
            // the ad calls start on the main thread whichever thread reached goToMain.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Tries the start-screen ids in order: callAdMobAds, then callFbInterstitial,
                    // then callMaxFullscreen, each tried only from the previous one's loadToFail.
                    adsLoadUtil.callAdMobAds(fullscreen_start_back_activity, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();

                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callFbInterstitial(fb_fullscreen_start_activity, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callMaxFullscreen(appLovin_fullscreen_start_back_activity, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            // When all three ad sources fail the user still
                                            // reaches the next screen.
                                            nextactivity();
                                        }
                                    });
                                }
                            });

                        }
                    });

                }
            });
        }

    }

    /**
     * Common exit from the splash for every ad outcome.
     */
    private void nextactivity() {
        Log.d("TAG", "nextactivity: ");
        // Passes the application context, not this activity, since the activity finishes right
        // after.
        HelperSize.loadInterstitial(getApplicationContext());
        // isFirstTime was read in onCreate; on a later launch with the stored flag false, the
        // Start screen opens instead.
        if (isFirstTime) {
            startActivity(new Intent(getApplicationContext(), MainActivityNew.class));
        } else {
            // The static flag is set before startActivity so it is in place when Start is created.
            Start.start_Flag = 1;
            startActivity(new Intent(getApplicationContext(), Start.class));
        }
        // The splash has handed over, so Back from the next screen leaves the app.
        finish();
    }


    /**
     * Runs the same three-step fallback as goToMain but with the splash ids fullscreen_Splash,
     * fb_fullscreen_Splash and appLovin_fullscreen_Splash, ending in nextactivity on success or
     * total failure.
     */
    private void loadpsplshInterestial() {
        adsLoadUtil.callAdMobAds(fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                nextactivity();
            }

            @Override
            public void loadToFail() {
                adsLoadUtil.callFbInterstitial(fb_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        nextactivity();
                    }

                    @Override
                    public void loadToFail() {
                        adsLoadUtil.callMaxFullscreen(appLovin_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                nextactivity();
                            }
                        });
                    }
                }
                );
            }
        });

    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * getActiveNetworkInfo returns null and this gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a fresh consent helper with the privacy policy string resource and the current pubid;
     * the helper is held in consentSDK for next().
     */
    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(pubid)
                .build();
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so
     * isConsentDone sees true immediately.
     */
    void setPref() {
        SharedPreferences pref = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("isDone", true);
        edit.apply();
    }

    /**
     * Missing key means consent has not been handled, so a first launch returns false.
     */
    boolean isConsentDone() {
        SharedPreferences pref = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        return pref.getBoolean("isDone", false);
    }


    /**
     * Waits up to the given number of seconds for an app-open ad, checking once per second whether
     * to show it, fall back to fullscreen ads or keep waiting; onFinish decides if the time runs
     * out.
     */
    private void createTimer(long seconds) {

        // Total length in milliseconds with a 1000 ms tick, e.g. 30 seconds gives 30000 ms and
        // about 30 ticks.
        CountDownTimer counterTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick arrives at about 30000 ms left: 29999 / 1000 + 1 = 30, not below
                // 30, so no branch fires. At 28999 ms, 28 + 1 = 29, so the checks apply from the
                // second tick on.
                secondsRemaining = ((millisUntilFinished / 1000)) + 1;
                // Losing the network during the wait abandons the app-open ad and tries the splash
                // fullscreen chain instead.
                if (secondsRemaining < seconds && !isNetworkAvailable()) {

                    // needToShow is cleared on each path that leaves the wait, here and in the
                    // completion listeners below.
                    MyApplication.needToShow = false;
                    adsLoadUtil.callAdMobAdsSplash(fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callFbInterstitialSplash(fb_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callMaxFullscreenSplash(appLovin_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            nextactivity();
                                        }
                                    });
                                }
                            });
                        }
                    });


                    // Cancelling stops further ticks and onFinish, so no second ad flow can start
                    // once one is under way.
                    this.cancel();

                } else if (secondsRemaining < seconds && ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    // A reported app-open load failure is consumed by resetting isFaildLoadingAd,
                    // then the splash fullscreen chain runs as a fallback.
                    MyApplication.needToShow = false;
                    ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                    adsLoadUtil.callAdMobAdsSplash(fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callFbInterstitialSplash(fb_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callMaxFullscreenSplash(appLovin_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            nextactivity();
                                        }
                                    });
                                }
                            });
                        }
                    });
                    // Same reason as in the first branch: without the cancel, the next tick or
                    // onFinish could start another ad flow.
                    this.cancel();

                } else if (secondsRemaining < seconds && ((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {

                    Application application = getApplication();

                    if (!(application instanceof MyApplication)) {
                        MyApplication.needToShow = false;
                        if (((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                            adsLoadUtil.callAdMobAdsSplash(fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callFbInterstitialSplash(fb_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            adsLoadUtil.callMaxFullscreenSplash(appLovin_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                                @Override
                                                public void nextActivity() {
                                                    nextactivity();
                                                }

                                                @Override
                                                public void loadToFail() {
                                                    nextactivity();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            nextactivity();
                        }

                        this.cancel();

                        return;
                    }
                    // With an ad reported available, a recorded load failure still routes to the
                    // splash fullscreen chain; otherwise the app-open ad is shown and nextactivity
                    // runs from the completion listener.
                    if (((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                        adsLoadUtil.callAdMobAdsSplash(fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callFbInterstitialSplash(fb_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        adsLoadUtil.callMaxFullscreenSplash(appLovin_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                nextactivity();
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    } else {
                        ((MyApplication) application).showAdIfAvailable(
                                SpalshScreen.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    // Runs when the app-open ad flow completes, clearing
                                    // needToShow before leaving the splash.
                                    @Override
                                    public void onShowAdComplete() {
                                        MyApplication.needToShow = false;
                                        nextactivity();
                                    }
                                });
                        // Stops the countdown so that onFinish does not also try to show an ad
                        // while this one is on screen.
                        this.cancel();
                    }
                }
            }

            // Reached only if no tick cancelled the timer, i.e. the full wait passed without a
            // decision; this is the last chance to show an ad.
            @Override
            public void onFinish() {
                // Marks the countdown as finished.
                secondsRemaining = 0;

                Application application = getApplication();

                // Without a MyApplication there is no app-open manager to ask, so the end of the
                // wait goes straight to the next screen.
                if (!(application instanceof MyApplication)) {
                    MyApplication.needToShow = false;
                    nextactivity();
                    return;
                }
                // If the app-open load failed, the splash fullscreen chain runs; otherwise
                // showAdIfAvailable is given the final say and its listener moves on.
                if (((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    adsLoadUtil.callAdMobAdsSplash(fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callFbInterstitialSplash(fb_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callMaxFullscreenSplash(appLovin_fullscreen_Splash, SpalshScreen.this, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            nextactivity();
                                        }
                                    });
                                }
                            });
                        }
                    });

                } else {
                    ((MyApplication) application).showAdIfAvailable(
                            SpalshScreen.this,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    // Same exit as the tick path: clear needToShow, then open the
                                    // next screen.
                                    MyApplication.needToShow = false;
                                    nextactivity();
                                }
                            });
                }
            }
        };
        // Ticks run on the main thread's looper, so the ad calls above start from the main thread.
        counterTimer.start();
    }
}
