/*
 * Copies the paths in PhotosActivity.listofimg, shows them with finalallfile, and starts peer
 * discovery when any are selected. Discovered peers fill a list, and a tap connects to that phone
 * with groupOwnerIntent 0. When connection info shows a formed group owned by the other phone, a
 * thread sends the files to its owner address in the format ReceiveFileActivity reads. The sending
 * flag lets only one transfer start, and a success leaves it set.
 */
package com.welronia.senddataanywhere;

import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Adapter.finalallfile;
import com.welronia.senddataanywhere.BroadCastReciver.DirectBroadcastReceiver;
import com.welronia.senddataanywhere.Fragment.PhotosActivity;
import com.welronia.senddataanywhere.Interface.DirectActionListener;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.Utils.BaseActivity;
import com.welronia.senddataanywhere.databinding.ProgressBinding;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Lists the files selected on the home screen and the nearby phones; a tap on a phone connects to
 * it as a client, and the files go to the group owner once the group is formed.
 */
public class SendFileActivity extends BaseActivity implements DirectActionListener {
    WifiP2pManager wifiP2pManager;
    WifiP2pManager.Channel channel;
    DirectBroadcastReceiver directBroadcastReceiver;
    TextView status;
    ProgressBinding progressBinding;
    ArrayList<String> files;
    /**
     * peers and peerNames are refilled together in the same order, so a clicked list position
     * picks the matching device.
     */
    ArrayList<WifiP2pDevice> peers = new ArrayList<>();
    ArrayAdapter<String> peerNames;
    /**
     * The flag is set on the main thread before the send thread starts.
     */
    boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        status = findViewById(R.id.status);
        progressBinding = ProgressBinding.bind(findViewById(R.id.progressView));
        progressBinding.receveing.setText("Sending");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        // Working on a copy keeps later changes to the shared list from altering a transfer in
        // progress.
        files = new ArrayList<>(PhotosActivity.listofimg);
        ArrayList<GalleryModel> models = new ArrayList<>();
        for (String path : files) {
            GalleryModel model = new GalleryModel();
            model.setPath(path);
            models.add(model);
        }
        RecyclerView fileList = findViewById(R.id.fileList);
        fileList.setLayoutManager(new LinearLayoutManager(this));
        fileList.setAdapter(new finalallfile(this, models));

        peerNames = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView peerList = findViewById(R.id.peerList);
        peerList.setAdapter(peerNames);
        peerList.setOnItemClickListener((parent, view, position, id) -> connect(peers.get(position)));

        wifiP2pManager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
        channel = wifiP2pManager.initialize(this, getMainLooper(), null);
        directBroadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, this);
        registerReceiver(directBroadcastReceiver, DirectBroadcastReceiver.getIntentFilter());
        if (files.isEmpty()) {
            status.setText("No file selected");
        } else {
            // The status reflects only whether the discovery request was accepted, not whether any
            // phone was found.
            wifiP2pManager.discoverPeers(channel, new StatusListener("Searching for phones"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(directBroadcastReceiver);
    }

    void connect(WifiP2pDevice device) {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = device.deviceAddress;
        // PBC asks for push-button setup rather than a PIN.
        config.wps.setup = WpsInfo.PBC;
        // The receiving phone creates the group, so this one asks to be a client.
        config.groupOwnerIntent = 0;
        wifiP2pManager.connect(channel, config, new StatusListener("Connecting to " + device.deviceName));
    }

    @Override
    public void wifiP2pEnabled(boolean enabled) {
        status.setText(enabled ? "Wi-Fi Direct is on" : "Wi-Fi Direct is off");
    }

    @Override
    public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
        // The lists are rebuilt on each update, so a vanished phone is no longer shown.
        peers.clear();
        peers.addAll(wifiP2pDeviceList);
        peerNames.clear();
        for (WifiP2pDevice device : peers) {
            peerNames.add(device.deviceName);
        }
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        // Nothing is sent until a group is formed. Nothing is sent if this phone ended up as
        // owner, since the receiver listens only as owner, or while a send has already started.
        if (!wifiP2pInfo.groupFormed || wifiP2pInfo.isGroupOwner || sending) {
            return;
        }
        if (files.isEmpty()) {
            status.setText("No file selected");
            return;
        }
        sending = true;
        status.setText("Connected, sending");
        // The owner address is read here and passed to the thread.
        InetAddress host = wifiP2pInfo.groupOwnerAddress;
        new Thread(() -> send(host)).start();
    }

    @Override
    public void onDisconnection() {
        status.setText("Disconnected");
    }

    @Override
    public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
    }

    /**
     * Writes the count, then for each file its bare name, its length and its bytes through the
     * shared copy. A failure at any point closes the socket and resets the flag.
     */
    void send(InetAddress host) {
        try (Socket socket = open(host);
             DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()))) {
            out.writeInt(files.size());
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                out.writeUTF(file.getName());
                out.writeLong(file.length());
                try (InputStream in = new FileInputStream(file)) {
                    ReceiveFileActivity.copy(this, progressBinding, in, out, file.length(), file.getName(), i, files.size());
                }
            }
            // Flushing pushes the buffered tail to the receiver before success is reported.
            out.flush();
            runOnUiThread(() -> status.setText("All " + files.size() + " files sent"));
        } catch (IOException | InterruptedException e) {
            // Only a failed send lets the next connection try again.
            sending = false;
            runOnUiThread(() -> status.setText("Send failed: " + e.getMessage()));
        }
    }

    /**
     * The group owner may open its port a moment after this phone learns of the group.
     */
    Socket open(InetAddress host) throws IOException, InterruptedException {
        // Up to 10 attempts are made, 500 ms apart, each with a 5-second connect timeout. Only a
        // ConnectException is retried, while other IOExceptions, such as a timeout, propagate at
        // once. The tenth failure is rethrown.
        for (int attempt = 1; ; attempt++) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(host, ReceiveFileActivity.PORT), 5000);
                return socket;
            } catch (ConnectException e) {
                // A socket cannot be reused after a failed connect, so each attempt closes its own
                // and makes a new one.
                socket.close();
                if (attempt == 10) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /**
     * Shows its message when a Wi-Fi Direct request is accepted, or the framework's reason code
     * when it is refused. It runs on the main looper that the channel was initialized with.
     */
    class StatusListener implements WifiP2pManager.ActionListener {
        final String message;

        StatusListener(String message) {
            this.message = message;
        }

        @Override
        public void onSuccess() {
            status.setText(message);
        }

        @Override
        public void onFailure(int reason) {
            status.setText("Failed (" + reason + ")");
        }
    }
}
