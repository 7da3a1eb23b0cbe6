/*
 * Wraps the platform WifiManager to read and toggle the radio, list nearby networks, and join
 * open, WEP or PSK networks, asking for a password in a dialog when one is needed. Connecting
 * builds or updates a saved WifiConfiguration, saves it, and then enables it while dropping the
 * current network. A registered broadcast receiver turns scan and supplicant events into Messages
 * on a shared static handler. That handler passes them on to whichever static listeners are set,
 * so every instance shares one set of listeners. registerWifiReceiver must run before any scan or
 * connection events can reach the listeners.
 */
package com.CS;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.IxvoRa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WifiUtil {
    private static final String TAG = "WifiUtil";
    private WifiManager wifiManager;
    private Context context;
    /**
     * Deduplicated snapshot from the last scanWiFi call; the same list object is cleared and
     * refilled each time, so callers holding it see later refreshes.
     */
    private List<ScanResult> scanResults = new ArrayList<>();
    /**
     * Created lazily by registerWifiReceiver and cleared by unregisterWifiReceiver, so a null
     * value means nothing is registered.
     */
    private WifiStateBroadcastReceive receive;
    /**
     * Message codes that the receiver posts and CallBackHandler switches on, each pairing with one
     * listener callback.
     */
    private final static int SCAN_RESULTS_UPDATED = 3;
    private final static int WIFI_CONNECT_LOG = 4;
    private final static int WIFI_CONNECT_SUCCESS = 5;
    private final static int WIFI_CONNECT_FAILURE = 6;
    /**
     * Created when the class is initialized, so its no-argument Handler constructor binds it to
     * that thread's looper, and listener callbacks run on that thread.
     */
    private static WifiUtil.CallBackHandler callBackHandler = new WifiUtil.CallBackHandler();
    /**
     * Static even though the setters write through this, so the last listener set by any instance
     * receives events from every instance's receiver.
     */
    private static OnWifiConnectListener onWifiConnectListener;
    private static OnWifiScanResultsListener onWifiScanResultsListener;
    /**
     * Dismissed on success, on failure and on an invalid network id whenever it is non-null.
     */
    private AlertDialog loadDialog;

    /**
     * The manager comes from the given context, and that same context later inflates the password
     * dialog and registers the receiver, so it must be able to show dialogs.
     */
    public WifiUtil(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Strips the surrounding quotes the platform puts on a readable SSID, so "\"Home\"" becomes
     * "Home". Any SSID without both quotes, or a null one, yields null.
     */
    public String getConnectionWifi() {
        String wifiId = this.wifiManager.getConnectionInfo().getSSID();
        if (wifiId != null && wifiId.startsWith("\"") && wifiId.endsWith("\"")) {
            wifiId = wifiId.substring(1, wifiId.length() - 1);
        } else {
            wifiId = null;
        }
        return wifiId;
    }

    /**
     * 获得当前wifi设备状态
     */
    public boolean getWifiState() {
        return this.wifiManager.isWifiEnabled();
    }

    /**
     * 打开wifi设备
     */
    public boolean openWifi() {
        // Asks the platform only when the radio is off and reports true at once if it is already
        // on; the result says whether the request was accepted, not that the radio is on yet.
        if (!this.getWifiState()) {
            return this.wifiManager.setWifiEnabled(true);
        } else {
            return true;
        }
    }

    /**
     * The mirror of openWifi: an already disabled radio returns true without a call.
     */
    public boolean cloaseWifi() {
        if (!this.getWifiState()) {
            return true;
        } else {
            return this.wifiManager.setWifiEnabled(false);
        }
    }

    /**
     * Starts no new scan; it reads whatever results the manager last cached and filters them
     * through refreshData, so a null result list leaves the previous snapshot in place.
     */
    public List<ScanResult> scanWiFi() {
        this.refreshData(this.wifiManager.getScanResults());
        return this.scanResults;
    }


    /**
     * security is expected to be one of getSecuritys' strings. "NONE" connects at once, "WEP"
     * takes the WEP path, and any other value, "EAP" included, is treated as a pre-shared key
     * network once the dialog is confirmed.
     */
    public void connectWifi(final String security, final String ssid) {
        // An unsecured network connects without a password.
        if ("NONE".equals(security)) {
            // A -1 id from setOpenNetwork is still passed on to enableNetwork here; only the
            // password branch checks it.
            int networkId = this.setOpenNetwork(ssid);
            this.saveConfiguration();
            this.enableNetwork(networkId);
        } else {
            final View loginView = LayoutInflater.from(this.context).inflate(R.layout.connect_wifi, null);
            final TextView popupWifiName = (TextView) loginView.findViewById(R.id.popupWifiName);
            final EditText password = (EditText) loginView.findViewById(R.id.wifiPassword);
            final CheckBox showPassword = (CheckBox) loginView.findViewById(R.id.showPassword);
            Button cancel = (Button) loginView.findViewById(R.id.cancel);
            Button connection = (Button) loginView.findViewById(R.id.connection);
            popupWifiName.setText(ssid);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setView(loginView);
            // The dialog cannot be dismissed by back or outside taps, so only the cancel and
            // connection buttons close it.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // Setting the view again with zero spacing removes the default padding the builder
            // view would get.
            dialog.setView(loginView, 0, 0, 0, 0);
            dialog.show();
            // Switches the field between showing plain text and masking characters while keeping
            // what has been typed.
            showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog closes before the network is configured, so a failure is reported only
            // through the listener and a toast, not by reopening the dialog.
            connection.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // The network id is computed here from the entered password.
                    int networkId = 0;
                    if ("WEP".equals(security)) {
                        networkId = WifiUtil.this.setWEPNetwork(ssid, password.getText().toString());
                    } else {
                        networkId = WifiUtil.this.setWPA2Network(ssid, password.getText().toString());
                    }

                    // -1 covers an empty password, a rejected add or update, and a failed save.
                    // For example, confirming with an empty field makes setWPA2Network return -1,
                    // so the listener's failure callback gets the unquoted ssid.
                    if (-1 != networkId) {
                        WifiUtil.this.saveConfiguration();
                        WifiUtil.this.enableNetwork(networkId);
                    } else {
                        Message wifiConnectFailureMessage = Message.obtain();
                        wifiConnectFailureMessage.what = WIFI_CONNECT_FAILURE;
                        wifiConnectFailureMessage.obj = ssid;
                        WifiUtil.callBackHandler.sendMessage(wifiConnectFailureMessage);
                        Toast.makeText(WifiUtil.this.context, "密码错误: " + ssid, Toast.LENGTH_SHORT).show();
                        if (WifiUtil.this.loadDialog != null) {
                            WifiUtil.this.loadDialog.dismiss();
                        }
                    }

                }
            });
        }

    }

    /**
     * Checks capability substrings in a fixed order, so the first match wins. "[WEP]" gives "WEP",
     * "[WPA2-PSK-CCMP][ESS]" gives "WPA/WPA2 PSK", "[WPA2-EAP-CCMP]" gives "EAP", and "[ESS]"
     * alone gives "NONE".
     */
    public static String getSecuritys(ScanResult result) {
        return result.capabilities.contains("WEP") ? "WEP" : (result.capabilities.contains("PSK") ? "WPA/WPA2 PSK" : (result.capabilities.contains("EAP") ? "EAP" : "NONE"));
    }

    /**
     * Returns the id of an existing saved config with the same SSID unchanged, adds a new
     * passwordless config otherwise, and returns -1 for an empty ssid.
     */
    private int setOpenNetwork(String ssid) {
        int status;
        if (TextUtils.isEmpty(ssid)) {
            status = -1;
        } else {
            WifiConfiguration tempConfig = this.getConfigFromConfiguredNetworksBySsid(ssid);
            if (tempConfig == null) {
                WifiConfiguration config = new WifiConfiguration();
                config.SSID = this.addDoubleQuotation(ssid);
                // These are bit indexes into the platform's key-management, protocol and cipher
                // bitsets; the auth algorithm set is cleared rather than given bits.
                config.allowedKeyManagement.set(0);
                config.allowedProtocols.set(1);
                config.allowedProtocols.set(0);
                config.allowedAuthAlgorithms.clear();
                config.allowedPairwiseCiphers.set(2);
                config.allowedPairwiseCiphers.set(1);
                config.allowedGroupCiphers.set(0);
                config.allowedGroupCiphers.set(1);
                config.allowedGroupCiphers.set(3);
                config.allowedGroupCiphers.set(2);
                // addNetwork saves straight away, and connectWifi saves again before enabling.
                status = this.addNetwork(config);
            } else {
                status = tempConfig.networkId;
            }
        }

        return status;
    }

    /**
     * Returns the first saved configuration whose quoted SSID matches, or null when none matches
     * or when getConfiguredNetworks gives null for lack of the location permission. In that case
     * each set*Network call adds a new config instead of updating one.
     */
    public WifiConfiguration getConfigFromConfiguredNetworksBySsid(String ssid) {
        // Saved configurations store SSIDs in quotes, so "Home" is compared as "\"Home\"". An
        // empty ssid becomes "" and could only match a config whose SSID is empty.
        String correctSsid = this.addDoubleQuotation(ssid);
        List<WifiConfiguration> localWifiConfigurations = this.getConfiguredNetworks();
        if (localWifiConfigurations != null) {
            Iterator<WifiConfiguration> iterator = localWifiConfigurations.iterator();

            while (iterator.hasNext()) {
                WifiConfiguration configuration = iterator.next();
                if (configuration.SSID.equals(correctSsid)) {
                    return configuration;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the snapshot only when the platform returned a list, and keeps the old contents on
     * null.
     */
    private void refreshData(List<ScanResult> scanList) {
        if (scanList != null) {
            ArrayList<ScanResult> scanData = excludeRepetition(scanList);
            this.scanResults.clear();
            this.scanResults.addAll(scanData);
        }

    }

    /**
     * Keeps one result per non-empty SSID, dropping hidden networks with an empty name. The
     * returned order follows HashMap iteration, not signal strength or scan order.
     */
    public static ArrayList<ScanResult> excludeRepetition(List<ScanResult> scanResults) {
        HashMap<String, ScanResult> scanResultHashMap = new HashMap<>();

        String ssid;
        ScanResult tempResult;
        for (final ScanResult result : scanResults) {
            ssid = result.SSID;
            if (!TextUtils.isEmpty(ssid)) {
                tempResult = scanResultHashMap.get(ssid);
                if (tempResult == null) {
                    scanResultHashMap.put(ssid, result);
                } else {
                    // Compares 0–99 buckets from calculateSignalLevel rather than raw dBm. For
                    // example, -50 and -80 dBm for the same SSID keep the -50 entry, while two
                    // readings that fall in the same bucket keep the one seen first, because only
                    // a strictly higher bucket replaces it.
                    int tempResultLevel = WifiManager.calculateSignalLevel(tempResult.level, 100);
                    int itemLevel = WifiManager.calculateSignalLevel(result.level, 100);
                    if (tempResultLevel < itemLevel) {
                        scanResultHashMap.put(ssid, result);
                    }
                }
            }
        }

        ArrayList<ScanResult> resultArrayList = new ArrayList<>();
        Set<Map.Entry<String, ScanResult>> entries = scanResultHashMap.entrySet();
        for (Map.Entry<String, ScanResult> entry : entries) {
            resultArrayList.add(entry.getValue());
        }

        return resultArrayList;
    }


    /**
     * Reuses one receiver instance; the filter covers network state, radio state, scan results and
     * both supplicant events that onReceive switches on.
     */
    public void registerWifiReceiver() {
        if (this.receive == null) {
            this.receive = new WifiStateBroadcastReceive();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.SCAN_RESULTS");
        filter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
        filter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        this.context.registerReceiver(this.receive, filter);
    }

    /**
     * Clearing the field after unregistering makes a second call a no-op, and lets
     * registerWifiReceiver create a fresh receiver.
     */
    public void unregisterWifiReceiver() {
        if (this.receive != null) {
            this.context.unregisterReceiver(this.receive);
            this.receive = null;
        }

    }

    /**
     * Returns -1 if ssid or password is empty. A matching saved config only gets its key replaced
     * and updated; otherwise a new PSK config is added. The key is wrapped in quotes, as the
     * platform expects for an ASCII passphrase.
     */
    int setWPA2Network(String ssid, String password) {
        int status = -1;
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password)) {
            WifiConfiguration tempConfig = this.getConfigFromConfiguredNetworksBySsid(ssid);
            if (tempConfig == null) {
                WifiConfiguration config = new WifiConfiguration();
                config.SSID = this.addDoubleQuotation(ssid);
                config.preSharedKey = "\"" + password + "\"";
                config.allowedProtocols.set(1);
                config.allowedKeyManagement.set(1);
                // The numeric status and the bitset indexes below are platform constants set
                // directly by value; some bits are set twice, which leaves the bitsets unchanged.
                config.status = 2;
                config.allowedGroupCiphers.set(2);
                config.allowedGroupCiphers.set(3);
                config.allowedPairwiseCiphers.set(1);
                config.allowedPairwiseCiphers.set(2);
                config.allowedProtocols.set(1);
                config.allowedProtocols.set(0);
                config.allowedGroupCiphers.set(3);
                config.allowedPairwiseCiphers.set(2);
                status = this.addNetwork(config);
            } else {
                // Only the key changes on an existing config; its other settings are kept.
                tempConfig.preSharedKey = "\"" + password + "\"";
                status = this.updateNetwork(tempConfig);
            }
        }

        return status;
    }

    /**
     * Same structure as setWPA2Network, but the quoted password goes into the first WEP key slot
     * and both auth algorithm bits are set.
     */
    int setWEPNetwork(String ssid, String password) {
        int status;
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password)) {
            WifiConfiguration tempConfig = this.getConfigFromConfiguredNetworksBySsid(ssid);
            if (tempConfig == null) {
                WifiConfiguration config = new WifiConfiguration();
                config.SSID = this.addDoubleQuotation(ssid);
                config.wepKeys[0] = "\"" + password + "\"";
                config.allowedKeyManagement.set(0);
                config.allowedProtocols.set(1);
                config.allowedProtocols.set(0);
                config.allowedAuthAlgorithms.set(0);
                config.allowedAuthAlgorithms.set(1);
                config.allowedPairwiseCiphers.set(2);
                config.allowedPairwiseCiphers.set(1);
                config.allowedGroupCiphers.set(0);
                config.allowedGroupCiphers.set(1);
                status = this.addNetwork(config);
            } else {
                tempConfig.wepKeys[0] = "\"" + password + "\"";
                status = this.updateNetwork(tempConfig);
            }
        } else {
            status = -1;
        }

        return status;
    }

    /**
     * Returns the new id only if the platform accepted the config and then either saving succeeded
     * or, because || short-circuits, the reconnect attempted after a failed save succeeded.
     * Anything else gives -1.
     */
    private int addNetwork(WifiConfiguration config) {
        if (this.wifiManager != null) {
            int netWorkId = this.wifiManager.addNetwork(config);
            if (-1 != netWorkId) {
                boolean addNetwork = this.wifiManager.saveConfiguration() || this.wifiManager.reconnect();
                if (addNetwork) {
                    return netWorkId;
                }
            }
        }

        return -1;
    }

    /**
     * Unlike addNetwork, a failed save fails the whole update, with no reconnect fallback.
     */
    private int updateNetwork(WifiConfiguration config) {
        if (this.wifiManager != null) {
            int netWorkId = this.wifiManager.updateNetwork(config);
            if (-1 != netWorkId) {
                boolean updateNetwork = this.wifiManager.saveConfiguration();
                if (updateNetwork) {
                    return netWorkId;
                }
            }
        }

        return -1;
    }

    /**
     * Gives null both when there is no manager and when ACCESS_FINE_LOCATION is not granted, so
     * callers cannot tell the two cases apart.
     */
    private List<WifiConfiguration> getConfiguredNetworks() {
        return this.wifiManager != null && ActivityCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? this.wifiManager.getConfiguredNetworks() : null;
    }

    /**
     * Returns false without a manager instead of throwing.
     */
    boolean saveConfiguration() {
        return this.wifiManager != null && this.wifiManager.saveConfiguration();
    }

    /**
     * All four steps always run in order (drop current, enable netId while disabling the others,
     * save, reconnect), because each result is stored before they are combined. The method returns
     * true only if every step reported success.
     */
    boolean enableNetwork(int netId) {
        boolean state = false;
        if (this.wifiManager != null) {
            // Disabling the current network first keeps the supplicant from going straight back to
            // it.
            boolean disconnect = this.disconnectCurrentWifi();
            boolean enableNetwork = this.wifiManager.enableNetwork(netId, true);
            boolean saveConfiguration = this.wifiManager.saveConfiguration();
            boolean reconnect = this.wifiManager.reconnect();
            if (disconnect && enableNetwork && saveConfiguration && reconnect) {
                state = true;
            }
        }

        return state;
    }

    /**
     * With no connection info it reports success, since there is nothing to drop; otherwise it
     * disables and disconnects the current network id.
     */
    public boolean disconnectCurrentWifi() {
        boolean state;
        WifiInfo wifiInfo = this.getConnectionInfo();
        if (wifiInfo != null) {
            int currentNetworkId = wifiInfo.getNetworkId();
            state = this.disconnectWifi(currentNetworkId);
        } else {
            state = true;
        }

        return state;
    }

    /**
     * Returns null instead of throwing when the manager is missing.
     */
    public WifiInfo getConnectionInfo() {
        return this.wifiManager != null ? this.wifiManager.getConnectionInfo() : null;
    }


    /**
     * Both calls always run, because each result is stored before they are combined; true needs
     * both to succeed, and a missing manager gives false.
     */
    public boolean disconnectWifi(int netId) {
        boolean state = false;
        if (this.wifiManager != null) {
            boolean disableNetwork = this.wifiManager.disableNetwork(netId);
            boolean disconnect = this.wifiManager.disconnect();
            if (disableNetwork && disconnect) {
                state = true;
            }
        }

        return state;
    }

    /**
     * Null or empty input gives "" rather than a pair of quotes, so an empty SSID never becomes
     * "\"\"".
     */
    public String addDoubleQuotation(String key) {
        return TextUtils.isEmpty(key) ? "" : "\"" + key + "\"";
    }

    /**
     * Writes the shared static field, replacing any listener set through another instance.
     */
    public void setOnWifiConnectListener(OnWifiConnectListener onWifiConnectListener) {
        this.onWifiConnectListener = onWifiConnectListener;
    }

    public void removeOnWifiConnectListener() {
        this.onWifiConnectListener = null;
    }

    public void setOnWifiScanResultsListener(OnWifiScanResultsListener onWifiScanResultsListener) {
        this.onWifiScanResultsListener = onWifiScanResultsListener;
    }

    public void removeOnWifiScanResultsListener() {
        this.onWifiScanResultsListener = null;
    }


    /**
     * Runs on the thread the context delivers broadcasts to, and turns events into Messages so
     * that listeners are called only from CallBackHandler.
     */
    class WifiStateBroadcastReceive extends BroadcastReceiver {

        WifiStateBroadcastReceive() {
        }

        public void onReceive(Context context, Intent intent) {
            // 4 is the default when the extra is missing, and it falls through to the
            // unknown-state log below.
            int wifiState = intent.getIntExtra("wifi_state", 4);
            String action = intent.getAction();
            System.out.println(action + "----------->" + wifiState);

            Message logMessage;
            // Only the scan-results and supplicant-state actions post to the handler; the other
            // actions just log.
            switch (action) {
                case "android.net.wifi.STATE_CHANGE":
                    NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
                    if (networkInfo != null) {
                        NetworkInfo.State state = networkInfo.getState();
                        System.out.println("WiFi当前状态========================>" + state);
                    }
                    break;
                case "android.net.wifi.WIFI_STATE_CHANGED":
                    // The log texts give the meaning of states 0 through 3.
                    switch (wifiState) {
                        case 0:
                            Log.i(WifiUtil.TAG, "onReceive: Wifi正在关闭...");
                            break;
                        case 1:
                            Log.i(WifiUtil.TAG, "onReceive: WIFI 已关闭");
                            break;
                        case 2:
                            Log.i(WifiUtil.TAG, "onReceive: Wifi正在打开...");
                            break;
                        case 3:
                            Log.i(WifiUtil.TAG, "onReceive: Wifi已打开");
                            break;
                        default:
                            Log.i(WifiUtil.TAG, "onReceive: WIFI 状态未知!");
                    }
                    break;
                case "android.net.wifi.SCAN_RESULTS":
                    // The resultsUpdated extra is read only from API 23 on; earlier versions
                    // always log completion.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean resultsUpdated = intent.getBooleanExtra("resultsUpdated", false);
                        Log.i(WifiUtil.TAG, "onReceive: WIFI扫描  " + (resultsUpdated ? "完成" : "未完成"));
                    } else {
                        Log.i(WifiUtil.TAG, "onReceive: WIFI扫描完成");
                    }

                    // Sends the platform's raw scan list, not the deduplicated one, and this
                    // happens even when resultsUpdated is false.
                    Message message = Message.obtain();
                    message.what = SCAN_RESULTS_UPDATED;
                    message.obj = WifiUtil.this.wifiManager.getScanResults();
                    WifiUtil.callBackHandler.sendMessage(message);
                    break;
                case "android.net.wifi.supplicant.CONNECTION_CHANGE":
                    boolean isConnected = intent.getBooleanExtra("connected", false);
                    Log.i(WifiUtil.TAG, "onReceive: SUPPLICANT_CONNECTION_CHANGE_ACTION  isConnected = " + isConnected);
                    break;
                case "android.net.wifi.supplicant.STATE_CHANGE":
                    WifiInfo connectFailureInfo;
                    // Every supplicant state change is first forwarded as a log message with the
                    // state's name before being classified.
                    SupplicantState supplicantState = intent.getParcelableExtra("newState");

                    logMessage = Message.obtain();
                    logMessage.what = WIFI_CONNECT_LOG;
                    logMessage.obj = supplicantState.toString();
                    logMessage.obj = supplicantState.toString();
                    WifiUtil.callBackHandler.sendMessage(logMessage);

                    switch (supplicantState) {
                        case ASSOCIATED:
                            Log.i(WifiUtil.TAG, "onReceive: ASSOCIATED: // 已经关联");
                            break;
                        case ASSOCIATING:
                            Log.i(WifiUtil.TAG, "onReceive: ASSOCIATING: // 正在关联");
                            break;
                        case AUTHENTICATING:
                            Log.i(WifiUtil.TAG, "onReceive: AUTHENTICATING: // 正在验证");
                            break;
                        // Success is reported with WifiInfo's SSID, which may still carry its
                        // surrounding quotes, unlike the unquoted ssid sent on a password failure.
                        case COMPLETED:
                            Log.i(WifiUtil.TAG, "onReceive: WIFI_CONNECT_SUCCESS: // 完成");
                            WifiInfo connectionInfo = WifiUtil.this.wifiManager.getConnectionInfo();
                            if (connectionInfo != null) {
                                Message wifiConnectSuccessMessage1 = Message.obtain();
                                wifiConnectSuccessMessage1.what = WIFI_CONNECT_SUCCESS;
                                wifiConnectSuccessMessage1.obj = connectionInfo.getSSID();
                                WifiUtil.callBackHandler.sendMessage(wifiConnectSuccessMessage1);
                                if (WifiUtil.this.loadDialog != null) {
                                    WifiUtil.this.loadDialog.dismiss();
                                }
                            }
                            break;
                        case DISCONNECTED:
                            // The supplicant passes through this state during ordinary connects.
                            Log.i(WifiUtil.TAG, "onReceive: DISCONNECTED:");
                            break;
                        case DORMANT:
                            Log.i(WifiUtil.TAG, "onReceive: DORMANT:");
                            break;
                        case FOUR_WAY_HANDSHAKE:
                            Log.i(WifiUtil.TAG, "onReceive: FOUR_WAY_HANDSHAKE: // 正在进行四路握手");
                            break;
                        case GROUP_HANDSHAKE:
                            Log.i(WifiUtil.TAG, "onReceive: GROUP_HANDSHAKE: // 正在进行组播握手");
                            break;
                        case INACTIVE:
                            // INACTIVE is treated as a failed attempt: the current network is
                            // reported to the failure callback, then disabled and disconnected so
                            // the supplicant stops retrying it.
                            connectFailureInfo = WifiUtil.this.wifiManager.getConnectionInfo();
                            Log.i(WifiUtil.TAG, "onReceive: INACTIVE 不活跃的  connectFailureInfo = " + connectFailureInfo);
                            if (connectFailureInfo != null) {
                                Message wifiConnectFailureMessage = Message.obtain();
                                wifiConnectFailureMessage.what = WIFI_CONNECT_FAILURE;
                                wifiConnectFailureMessage.obj = connectFailureInfo.getSSID();
                                WifiUtil.callBackHandler.sendMessage(wifiConnectFailureMessage);
                                int connectionCurrentNetworkId = connectFailureInfo.getNetworkId();
                                boolean disable = WifiUtil.this.wifiManager.disableNetwork(connectionCurrentNetworkId);
                                boolean disconnect = WifiUtil.this.wifiManager.disconnect();
                                Log.i(WifiUtil.TAG, "onReceive: 断开连接  =  " + (disable && disconnect));
                                if (WifiUtil.this.loadDialog != null) {
                                    WifiUtil.this.loadDialog.dismiss();
                                }
                            }
                            break;
                        case INTERFACE_DISABLED:
                            Log.i(WifiUtil.TAG, "onReceive: INTERFACE_DISABLED 接口禁用");
                            break;
                        case INVALID:
                            Log.i(WifiUtil.TAG, "onReceive: INVALID: // 无效的");
                            break;
                        case SCANNING:
                            Log.i(WifiUtil.TAG, "onReceive: SCANNING 正在扫描");
                            break;
                        case UNINITIALIZED:
                            Log.i(WifiUtil.TAG, "onReceive: UNINITIALIZED: // 未初始化");
                    }
                    break;
                default:
                    break;
            }

        }
    }

    // Forwards scan and connection events to the registered static listeners.
    private static class CallBackHandler extends Handler {
        private CallBackHandler() {
        }

        /**
         * Each code maps to exactly one callback. Messages are dropped silently when the matching
         * listener is null, so events that arrive before a listener is set are lost.
         */
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List data;
            switch (msg.what) {
                // obj holds the List from getScanResults, cast here without a type argument.
                case SCAN_RESULTS_UPDATED:
                    if (WifiUtil.onWifiScanResultsListener != null) {
                        data = (List) msg.obj;
                        WifiUtil.onWifiScanResultsListener.onScanResults(data);
                    }
                    break;
                case WIFI_CONNECT_LOG:
                    if (WifiUtil.onWifiConnectListener != null) {
                        String data1 = (String) msg.obj;
                        WifiUtil.onWifiConnectListener.onWiFiConnectLog(data1);
                    }
                    break;
                case WIFI_CONNECT_SUCCESS:
                    if (WifiUtil.onWifiConnectListener != null) {
                        String data1 = (String) msg.obj;
                        WifiUtil.onWifiConnectListener.onWiFiConnectSuccess(data1);
                    }
                    break;
                case WIFI_CONNECT_FAILURE:
                    if (WifiUtil.onWifiConnectListener != null) {
                        String data1 = (String) msg.obj;
                        WifiUtil.onWifiConnectListener.onWiFiConnectFailure(data1);
                    }
            }

        }
    }
}
