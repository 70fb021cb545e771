/*
 * Callbacks for Wi-Fi Direct state, peers, connection info, disconnection and this device, which
 * both the send and receive screens implement.
 */
package com.welronia.senddataanywhere.Interface;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;

import java.util.Collection;

/**
 * Receives the Wi-Fi Direct events that DirectBroadcastReceiver passes on.
 */
public interface DirectActionListener {
    void wifiP2pEnabled(boolean enabled);

    void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList);

    void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo);

    void onDisconnection();

    void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice);
}
