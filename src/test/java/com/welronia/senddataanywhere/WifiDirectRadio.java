/*
 * Shadows WifiP2pManager for Robolectric tests. Discovery always reports success, requestPeers
 * returns whatever devices the test put in the static peers list, and connect records its config
 * before handing over to ShadowWifiP2pManager. The statics outlive each test, so the tests clear
 * them in setUp.
 */
package com.welronia.senddataanywhere;

import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's Wi-Fi Direct radio for tests: peer discovery reports the peers a test gives, and a
 * connect request is remembered.
 */
@Implements(WifiP2pManager.class)
public class WifiDirectRadio extends ShadowWifiP2pManager {
    /**
     * Static because Robolectric creates the shadow instance itself, so tests reach the data
     * through the class.
     */
    static List<WifiP2pDevice> peers = new ArrayList<>();
    static WifiP2pConfig lastConnect;

    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        listener.onSuccess();
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        WifiP2pDeviceList list = new WifiP2pDeviceList();
        for (WifiP2pDevice device : peers) {
            // update keys devices by address, so two entries with the same address end up as one.
            list.update(device);
        }
        listener.onPeersAvailable(list);
    }

    @Override
    @Implementation
    protected void connect(WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        lastConnect = config;
        // Handing over to the superclass keeps the base shadow's handling of the listener.
        super.connect(channel, config, listener);
    }
}
