/*
 * Turns the system's Wi-Fi P2P broadcasts into calls on a DirectActionListener, so the listener
 * learns about enablement, peer lists, connection changes and this device's details without
 * reading intents itself. The owner builds the receiver with a manager and channel it already
 * holds and registers it with the filter from getIntentFilter. The manager and channel serve only
 * to ask for peers and connection info, whose answers reach the listener later through callbacks.
 * Intents with a null action, or with an action outside the four handled cases, fall through
 * without effect.
 */
package com.welronia.senddataanywhere.BroadCastReciver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.welronia.senddataanywhere.Interface.DirectActionListener;

import java.util.ArrayList;

public class DirectBroadcastReceiver extends BroadcastReceiver {
    /**
     * Used only for requestPeers and requestConnectionInfo, each sent through mChannel.
     */
    private final WifiP2pManager mWifiP2pManager;
    private final WifiP2pManager.Channel mChannel;
    private final DirectActionListener mDirectActionListener;
    private static final String TAG = "DirectBroadcastReceiver";

    public DirectBroadcastReceiver(WifiP2pManager WifiP2pManager,
                                   WifiP2pManager.Channel channel, DirectActionListener directActionListener) {
        this.mWifiP2pManager = WifiP2pManager;
        this.mChannel = channel;
        this.mDirectActionListener = directActionListener;


    }

    /**
     * Holds exactly the four actions the switch in onReceive handles, so registering with this
     * filter keeps other broadcasts out.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);//p2p是否可用状态改变，判断设备是否支持wifi p2p
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);//可连接peer节点列表变化
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);//连接状态改变
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);//设备配置发生变化
        return filter;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION:
//              P2P：对等，点对点。以点对点技术的形式实现两台设备间WiFi的连接，不通过无线路由器。

                int p2pState = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -100);

                if (p2pState == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    // 开启
                    mDirectActionListener.wifiP2pEnabled(true);

                } else {
                    // 关闭
                    mDirectActionListener.wifiP2pEnabled(false);
                    // An empty list is pushed when P2P is off, so the listener can clear peers it
                    // showed before.
                    ArrayList<WifiP2pDevice> devices = new ArrayList<>();
                    mDirectActionListener.onPeersAvailable(devices);
                }
                break;
            case WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION:
                // 对等点列表发生改变
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                Log.e(TAG, "onReceive: please try Again");
                // The peer list arrives asynchronously after onReceive returns; the callback
                // passes the device collection on to the listener as it comes.
                mWifiP2pManager.requestPeers(mChannel, peers -> {


                  mDirectActionListener.onPeersAvailable(peers.getDeviceList());

                });
                intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, 10000);

                break;
            case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION:
                // 连接状态已经改变，设备连接或断开
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);

                if (networkInfo != null && networkInfo.isConnected()) {
                    // 当该设备连接时，请求连接信息
                    mWifiP2pManager.requestConnectionInfo(mChannel, new WifiP2pManager.ConnectionInfoListener() {
                        @Override
                        public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
                            mDirectActionListener.onConnectionInfoAvailable(wifiP2pInfo);
                        }
                    });
                    Log.e(TAG, "P2p device connected");
                } else {
                    // 当该设备中断时
                    mDirectActionListener.onDisconnection();
                    Log.e(TAG, "Disconnected from p2p device");
                }
                break;
            case WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION:
                // Respond to this device's wifi state changing
                WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                mDirectActionListener.onSelfDeviceAvailable(device);
                break;

        }
    }
}
