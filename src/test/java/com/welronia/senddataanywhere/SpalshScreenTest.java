/*
 * Robolectric tests launch SpalshScreen and poll until it either starts another screen or shows
 * the consent dialog. They then check first-run routing, how stored and fetched remote config fill
 * SpalshScreen's static fields, and when consent is asked. Because the dialog is held in a static
 * field, it is cleared before each test.
 */
package com.welronia.senddataanywhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.welronia.senddataanywhere.lang.MainActivityNew;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.security.KeyStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

@RunWith(RobolectricTestRunner.class)
public class SpalshScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();
    SpalshScreen splash;

    @Before
    public void reset() {
        // A dialog left from an earlier test would make launch return at once.
        ConsentSDK.Builder.dialog = null;
    }

    /** Launches the splash as the manifest does and waits until it starts the next screen. */
    Intent launch() throws InterruptedException {
        splash = Robolectric.buildActivity(SpalshScreen.class).setup().get();
        // Up to 100 rounds of 100 ms, about ten seconds, give the splash time to move on; null
        // means the dialog came up or nothing started in time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null || ConsentSDK.Builder.dialog != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void firstRunOpensLanguagePickerAndLaterRunsOpenStart() throws Exception {
        assertEquals(MainActivityNew.class.getName(), launch().getComponent().getClassName());
        // The splash finishes itself once it hands off.
        assertTrue(splash.isFinishing());

        // commit writes at once, so the next launch sees the flag; with it false, the splash opens
        // Start and leaves start_Flag at 1.
        context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
        assertEquals(Start.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, Start.start_Flag);
    }

    @Test
    public void storedConfigIsUsedWhenTheRequestFails() throws Exception {
        // With nothing serving the config request, the splash loads these saved values into its
        // static fields, and native_bg_color keeps its '#'.
        context.getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit()
                .putString("main_FlagOnline", "0")
                .putString("ads_loading_flg", "1")
                .putString("fullscreen_start_back_activity", "ca-app-pub-1")
                .putString("native_bg_color", "#123456")
                .commit();

        assertEquals(MainActivityNew.class.getName(), launch().getComponent().getClassName());
        assertEquals("0", SpalshScreen.main_FlagOnline);
        assertEquals("ca-app-pub-1", SpalshScreen.fullscreen_start_back_activity);
        assertEquals("#123456", SpalshScreen.native_bg_color);
    }

    @Test
    public void aFetchedEntryWithoutAValueKeepsTheStoredOneAndTheSplashGoesOn() throws Exception {
        context.getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit().putString("main_FlagOnline", "0").commit();
        // The host's network: the config server's name is answered by a local server through a proxy.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("config-server.example").build();
        // The certificate goes into a PKCS12 trust store named through the javax.net.ssl
        // properties, so the TLS client accepts the local server as the config host.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("config", certificate.certificate());
        File store = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(store)) {
            trusted.store(out, "test".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "test");
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        // The first response answers the proxy CONNECT and switches the connection to TLS; the
        // second is the config body.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders());
        // Entries are split by '#' and key from value by '$': main_FlagOnline arrives with an
        // empty value, and native_bg_color arrives without its '#'.
        server.enqueue(new MockResponse().setBody("ads_loading_flg$1#main_FlagOnline$#native_bg_color$195042"));
        ProxySelector host = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("localhost", server.getPort())));
        try {
            assertEquals(MainActivityNew.class.getName(), launch().getComponent().getClassName());
        } finally {
            ProxySelector.setDefault(host);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            server.shutdown();
        }
        assertEquals("1", SpalshScreen.ads_loading_flg);
        // The empty fetched value left the stored "0" in place, while the color was saved with a
        // '#' prefix added.
        assertEquals("0", SpalshScreen.main_FlagOnline);
        assertEquals("#195042", context.getSharedPreferences("bdcPref", Context.MODE_PRIVATE).getString("native_bg_color", null));
    }

    @Test
    public void consentIsAskedOnceInTheEea() throws Exception {
        // A German SIM country puts the device in the EEA, so launch stops at the consent dialog
        // and returns null.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");

        assertNull(launch());
        AlertDialog dialog = (AlertDialog) ConsentSDK.Builder.dialog;
        assertTrue(dialog.isShowing());
        // Declining still counts as answered: isDone is saved, and the next screen's start is
        // recorded on the application rather than on the splash.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(context.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
        assertEquals(MainActivityNew.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ConsentSDK.Builder.dialog = null;
        // With isDone saved, a second launch goes straight on and no dialog is created.
        assertEquals(MainActivityNew.class.getName(), launch().getComponent().getClassName());
        assertNull(ConsentSDK.Builder.dialog);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentIsAskedWhereTheDeviceRegionIsInTheEeaWithoutASim() throws Exception {
        // Without a SIM country, the de-rDE locale qualifier alone is enough to show the dialog.
        assertNull(launch());
        assertTrue(ConsentSDK.Builder.dialog.isShowing());
    }
}
