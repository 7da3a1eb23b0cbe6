/*
 * Callback that receives the list of ScanResult entries from a Wi-Fi scan.
 */
package com.CS;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * WIFI扫描结果回调接口
 */
public interface OnWifiScanResultsListener {

    void onScanResults(List<ScanResult> scanResults);

}
