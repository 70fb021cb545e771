/*
 * Registers the Wi-Fi Direct receiver and asks to create a group, so this phone becomes owner.
 * When connection info reports a formed group owned here, it opens PORT once and starts a thread
 * that accepts senders one after another. A transfer is an int count, then for each file a
 * modified-UTF name, a long length and that many bytes, read with DataInputStream to match the
 * sender's DataOutputStream. copy is shared with SendFileActivity and posts progress to the UI
 * thread.
 */
package com.welronia.senddataanywhere;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.welronia.senddataanywhere.BroadCastReciver.DirectBroadcastReceiver;
import com.welronia.senddataanywhere.Interface.DirectActionListener;
import com.welronia.senddataanywhere.Utils.BaseActivity;
import com.welronia.senddataanywhere.databinding.ProgressBinding;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collection;

/**
 * Makes this phone the Wi-Fi Direct group owner and saves the files a sender sends into Download.
 * A transfer is the file count, then each file's name, length and bytes.
 */
public class ReceiveFileActivity extends BaseActivity implements DirectActionListener {
    /**
     * SendFileActivity connects to this same port.
     */
    public static final int PORT = 8988;

    WifiP2pManager wifiP2pManager;
    WifiP2pManager.Channel channel;
    DirectBroadcastReceiver directBroadcastReceiver;
    TextView deviceName, status;
    ProgressBinding progressBinding;
    ServerSocket serverSocket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_file);
        deviceName = findViewById(R.id.deviceName);
        status = findViewById(R.id.status);
        progressBinding = ProgressBinding.bind(findViewById(R.id.progressView));
        progressBinding.receveing.setText("Receiving");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        wifiP2pManager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
        // Channel callbacks are delivered on the main looper.
        channel = wifiP2pManager.initialize(this, getMainLooper(), null);
        directBroadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, this);
        // The receiver is registered before createGroup, so the group's broadcasts reach this
        // listener.
        registerReceiver(directBroadcastReceiver, DirectBroadcastReceiver.getIntentFilter());
        wifiP2pManager.createGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                status.setText("Waiting for the sender");
            }

            @Override
            public void onFailure(int reason) {
                status.setText("Could not create a group (" + reason + ")");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(directBroadcastReceiver);
        // The group is removed with no listener, so its result is not checked.
        wifiP2pManager.removeGroup(channel, null);
        try {
            if (serverSocket != null) {
                // Closing the socket makes a blocked accept throw. receiveOne reports that, and
                // receive stops because the socket is now closed.
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void wifiP2pEnabled(boolean enabled) {
        status.setText(enabled ? "Wi-Fi Direct is on" : "Wi-Fi Direct is off");
    }

    @Override
    public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        // The null check means a repeated connection broadcast opens the port only once. On the
        // client side this does nothing.
        if (wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner && serverSocket == null) {
            try {
                serverSocket = new ServerSocket(PORT);
            } catch (IOException e) {
                status.setText("Receive failed: " + e.getMessage());
                return;
            }
            status.setText("Connected, receiving");
            // accept and the file writes run off the main thread.
            new Thread(this::receive).start();
        }
    }

    @Override
    public void onDisconnection() {
        status.setText("Disconnected");
    }

    @Override
    public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
        if (wifiP2pDevice != null) {
            deviceName.setText(wifiP2pDevice.deviceName);
        }
    }

    /**
     * Takes one transfer after another until onDestroy closes the port.
     */
    void receive() {
        // Each pass handles one connection. receiveOne catches its IOException, so one failed
        // transfer does not end the loop.
        while (!serverSocket.isClosed()) {
            receiveOne();
        }
    }

    void receiveOne() {
        try (Socket socket = serverSocket.accept();
             DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
            File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The result of mkdirs is not checked. It only makes sure Download exists.
            download.mkdirs();
            int count = in.readInt();
            String[] paths = new String[count];
            for (int i = 0; i < count; i++) {
                // Only the name is kept, so a sender cannot write outside Download.
                File file = new File(download, new File(in.readUTF()).getName());
                // The length tells copy exactly where this file ends and the next header begins.
                // FileOutputStream truncates an existing file of the same name.
                long length = in.readLong();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(this, progressBinding, in, out, length, file.getName(), i, count);
                }
                paths[i] = file.getAbsolutePath();
            }
            // The scan runs only after every file is complete. An IOException partway through
            // skips it for the whole transfer.
            MediaScannerConnection.scanFile(this, paths, null, null);
            runOnUiThread(() -> status.setText("All " + count + " files received"));
        } catch (IOException e) {
            runOnUiThread(() -> status.setText("Receive failed: " + e.getMessage()));
        }
    }

    /**
     * Copies length bytes and shows the file's name, its percent and the files done of total.
     */
    static void copy(Activity activity, ProgressBinding progress, InputStream in, OutputStream out,
                     long length, String name, int index, int total) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int shown = -1;
        while (done < length) {
            // Reading at most the remaining bytes keeps the next file's header in the stream. A
            // 20000-byte file takes reads of 8192, 8192 and 3616.
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, length - done));
            if (read == -1) {
                // If the stream ends before length bytes arrive, the transfer fails with this
                // message.
                throw new EOFException(name + " ended early");
            }
            out.write(buffer, 0, read);
            done += read;
            // The product is a long, so large files do not overflow. With length 0 the loop never
            // runs and nothing divides by zero. For example, 8192 of 20000 gives 40.
            int percent = (int) (100 * done / length);
            // A UI update is posted only when the whole percent changes, so at most 101 per file.
            if (percent != shown) {
                shown = percent;
                activity.runOnUiThread(() -> {
                    progress.progress.setText(name);
                    progress.seekbar.setProgress(percent);
                    progress.progress2.setText(percent + "%");
                });
            }
        }
        // The count is shown after each file completes, so index 0 of 3 shows "1 / 3".
        activity.runOnUiThread(() -> progress.totalprogress.setText((index + 1) + " / " + total));
    }
}
