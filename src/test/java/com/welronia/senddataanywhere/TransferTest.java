/*
 * Runs the sender and receiver screens against each other in one process, with WifiDirectRadio
 * shadowing the Wi-Fi Direct manager. Tests drive the radio by setting connection info on the
 * shadow and broadcasting the platform's P2P intents. They then run the main looper until both
 * status texts report completion. Files are chosen by adding their paths to the static list in
 * PhotosActivity, and setUp clears that list, the radio's peers and its last connect request.
 */
package com.welronia.senddataanywhere;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.welronia.senddataanywhere.Fragment.PhotosActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiDirectRadio.class)
public class TransferTest {
    /**
     * TemporaryFolder gives each test fresh source files and deletes them afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PhotosActivity.listofimg.clear();
        WifiDirectRadio.peers.clear();
        WifiDirectRadio.lastConnect = null;
        // The grant is made on the application, so every activity built in the test sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        // Receivers run on the main looper, so idling it after the send makes their effects
        // visible before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void connection(WifiP2pManager.Channel channel, boolean owner) throws Exception {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = owner;
        info.groupOwnerAddress = InetAddress.getByName("127.0.0.1");
        shadowOf(context.getSystemService(WifiP2pManager.class)).setConnectionInfo(channel, info);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI_P2P, 0, true, NetworkInfo.State.CONNECTED);
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, network));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static void waitFor(TextView... views) throws InterruptedException {
        // Polls up to 300 times at 50 ms, about 15 seconds, until every view's text starts with
        // "All"; on timeout it returns quietly and the assertions that follow fail.
        for (int i = 0; i < 300 && !Arrays.stream(views).allMatch(v -> text(v).startsWith("All")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    File select(String name, byte[] content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content);
        PhotosActivity.listofimg.add(file.getAbsolutePath());
        return file;
    }

    @Test
    public void selectedFilesArriveByteForByteOnceAndTheReceiverTakesTheNextBatch() throws Exception {
        // One 300000-byte file and one 17-byte file, filled from seeds 1 and 2 so every run sends
        // the same bytes.
        byte[][] contents = {new byte[300000], new byte[17]};
        new Random(1).nextBytes(contents[0]);
        new Random(2).nextBytes(contents[1]);
        String[] names = {"movie.mp4", "note.txt"};
        for (int i = 0; i < 2; i++) {
            select(names[i], contents[i]);
        }
        ActivityController<ReceiveFileActivity> receiving = Robolectric.buildActivity(ReceiveFileActivity.class).setup();
        ReceiveFileActivity receiver = receiving.get();
        SendFileActivity sender = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        connection(receiver.channel, true);
        connection(sender.channel, false);

        waitFor(sender.status, receiver.status);
        assertEquals("All 2 files sent", text(sender.status));
        assertEquals("All 2 files received", text(receiver.status));
        // totalprogress shows files received over files expected, here "2 / 2".
        assertEquals("2 / 2", text(receiver.progressBinding.totalprogress));
        // Received files are expected in the public Downloads directory under their original
        // names.
        File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(contents[i], Files.readAllBytes(new File(download, names[i]).toPath()));
        }

        // The group's state changes and the broadcast repeats: the finished sender sends nothing more.
        connection(sender.channel, false);
        assertEquals("All 2 files sent", text(sender.status));

        PhotosActivity.listofimg.clear();
        select("second batch.txt", new byte[]{7});
        // Clearing the receiver's status lets waitFor tell the second batch's "All" apart from the
        // first batch's.
        receiver.status.setText("");
        SendFileActivity second = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        connection(second.channel, false);
        waitFor(second.status, receiver.status);
        assertEquals("All 1 files sent", text(second.status));
        assertEquals("All 1 files received", text(receiver.status));
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(new File(download, "second batch.txt").toPath()));
        // The finished first sender still shows its own count, so the second batch did not reach
        // it.
        assertEquals("All 2 files sent", text(sender.status));
        receiving.destroy();
        // Destroying the receiving activity is expected to close its server socket.
        assertTrue(receiver.serverSocket.isClosed());
    }

    @Test
    public void nothingSelectedSendsNothing() throws Exception {
        SendFileActivity sender = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        assertEquals("No file selected", text(sender.status));
        connection(sender.channel, false);
        assertEquals("No file selected", text(sender.status));
        // With an empty list, even a formed connection leaves sending false and the status
        // unchanged.
        assertFalse(sender.sending);
    }

    @Test
    public void radioStateAndPeersAreShownAndATapConnects() {
        // One selected path makes the sender show that it is searching for phones instead of
        // reporting that no file is selected.
        PhotosActivity.listofimg.add("/sdcard/a.jpg");
        WifiP2pDevice phone = new WifiP2pDevice();
        phone.deviceName = "Phone B";
        phone.deviceAddress = "02:00:00:00:00:02";
        WifiDirectRadio.peers.add(phone);
        SendFileActivity sender = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        ReceiveFileActivity receiver = Robolectric.buildActivity(ReceiveFileActivity.class).setup().get();
        assertEquals("Searching for phones", text(sender.status));

        // The peers broadcast makes the sender request peers, which WifiDirectRadio answers from
        // its static list.
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        ListView peers = sender.findViewById(R.id.peerList);
        assertEquals(List.of(phone), sender.peers);
        assertEquals("Phone B", peers.getAdapter().getItem(0));
        // Tapping row 0 connects to that device with group owner intent 0, the lowest value, so
        // the tapping phone prefers to join as a client.
        peers.performItemClick(null, 0, 0);
        assertEquals("02:00:00:00:00:02", WifiDirectRadio.lastConnect.deviceAddress);
        assertEquals(0, WifiDirectRadio.lastConnect.groupOwnerIntent);

        WifiP2pDevice self = new WifiP2pDevice();
        self.deviceName = "Phone A";
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, self));
        assertEquals("Phone A", text(receiver.deviceName));

        broadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED));
        assertEquals("Wi-Fi Direct is off", text(sender.status));
        assertEquals("Wi-Fi Direct is off", text(receiver.status));
        assertEquals(0, peers.getAdapter().getCount());

        // A connection broadcast without network info counts as a disconnect, after which the
        // receiver has no server socket.
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION));
        assertEquals("Disconnected", text(sender.status));
        assertEquals("Disconnected", text(receiver.status));
        assertNull(receiver.serverSocket);
    }
}
