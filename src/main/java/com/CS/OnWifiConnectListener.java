/*
 * Callback for a Wi-Fi connection attempt: progress log text, then success or failure with the
 * SSID.
 */
package com.CS;

/**
 * WIFI连接回调接口
 */
public interface OnWifiConnectListener {
    void onWiFiConnectLog(String log);

    void onWiFiConnectSuccess(String wifiSSID);

    void onWiFiConnectFailure(String wifiSSID);
}
