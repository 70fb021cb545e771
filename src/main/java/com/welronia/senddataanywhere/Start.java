/*
 * Wires the three buttons of the sample layout. The start button runs a fullscreen-ad fallback
 * chain through AdsLoadUtil on every other tap, counted by the static start_Flag, and each
 * callback in that chain ends in openMain. Share and privacy hand off to other apps through
 * implicit intents.
 */
package com.welronia.senddataanywhere;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welronia.senddataanywhere.Utils.AdsLoadUtil;
import com.welronia.senddataanywhere.Utils.BaseActivity;
import com.welronia.senddataanywhere.databinding.SampleBinding;

/**
 * Start screen: start opens the home screen, share offers the store link, privacy opens the policy.
 */
public class Start extends BaseActivity {
    /**
     * Static counter for the every-other-tap ad rhythm; SpalshScreen and MainActivity set it.
     */
    public static int start_Flag = 0;
    SampleBinding binding;
    AdsLoadUtil adsLoadUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SampleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adsLoadUtil = new AdsLoadUtil(this);

        binding.start.setOnClickListener(v -> {
            // When SpalshScreen.start_FlagOnline is "0" the counter is reset on each tap, so the
            // even branch, and with it the ad chain, runs on every tap; otherwise taps alternate,
            // e.g. start_Flag 0 shows an ad, 1 skips it, 2 shows one.
            if (SpalshScreen.start_FlagOnline.equalsIgnoreCase("0")) {
                start_Flag = 0;
            }
            // Same AdMob, Facebook, AppLovin chain as MainActivity's buttons; every branch opens
            // MainActivity.
            if (start_Flag % 2 == 0) {
                adsLoadUtil.callAdMobAds(SpalshScreen.fullscreen_start_back_activity, this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        openMain();
                    }

                    @Override
                    public void loadToFail() {
                        // Reached only when the AdMob attempt reports failure; Facebook is tried
                        // next, then AppLovin, and the last loadToFail opens MainActivity with no
                        // ad.
                        adsLoadUtil.callFbInterstitial(SpalshScreen.fb_fullscreen_start_activity, Start.this, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                openMain();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callMaxFullscreen(SpalshScreen.appLovin_fullscreen_start_back_activity, Start.this, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        openMain();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        openMain();
                                    }
                                });
                            }
                        });
                    }
                });
            } else {
                openMain();
            }
            // The counter advances once per tap on both branches, so its parity alone picks the
            // next tap's branch.
            start_Flag++;
        });

        binding.share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share via"));
        });

        binding.privacy.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link)))));
    }

    /**
     * Starts MainActivity without finishing this screen, so back from there returns here.
     */
    void openMain() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
