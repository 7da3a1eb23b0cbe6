/*
 * Lets the user switch Wi-Fi on and off, browse scanned networks and join one, all through a
 * WifiUtil built on the host activity. onCreate registers this activity as WifiUtil's scan and
 * connect listener and registers its receiver; onDestroy removes all three. Scan results fill the
 * adapter, which both the list and showConnection read. The list draws one row per network, and
 * showConnection takes the connected network's security text from it. Connect progress, success
 * and failure come back through the listener methods and rewrite the status text.
 */
package com.IxvoRa;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.OnWifiConnectListener;
import com.CS.OnWifiScanResultsListener;
import com.CS.WifiUtil;

import java.util.List;

/**
 * Wi-Fi page of the system settings: turns Wi-Fi on and off, lists the networks found
 * (wifi_item), connects to the one touched through WifiUtil (its password dialog) and shows the
 * current connection.
 */
public class frmWifiSet extends BaseAct implements OnWifiScanResultsListener, OnWifiConnectListener {
	/**
	 * These are the signal icons from weakest to strongest. Their count is the number of levels
	 * asked of calculateSignalLevel, so adding an icon adds a level.
	 */
	private static final int[] LEVELS = { R.drawable.wifi1, R.drawable.wifi2, R.drawable.wifi3, R.drawable.wifi4 };
	private WifiUtil wifiUtil;
	private TextView wifi, ssid, frequency, security, wifiIp;
	private View LinearLayoutWifi;
	private ArrayAdapter<ScanResult> adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_wifi_set);
		MyApplication.getInstance().addActivity(this);
		CSLanguage.init(this);
		// Hosted in frmSystemSet: the password dialog goes on the host's window.
		wifiUtil = new WifiUtil(getParent());
		wifiUtil.setOnWifiScanResultsListener(this);
		wifiUtil.setOnWifiConnectListener(this);
		wifiUtil.registerWifiReceiver();

		wifi = (TextView) findViewById(R.id.wifi);
		ssid = (TextView) findViewById(R.id.ssid);
		frequency = (TextView) findViewById(R.id.frequency);
		security = (TextView) findViewById(R.id.security);
		wifiIp = (TextView) findViewById(R.id.wifiIp);
		LinearLayoutWifi = findViewById(R.id.LinearLayoutWifi);

		// The item layout is passed to the superclass, but getView inflates and fills it itself,
		// so the superclass's single-text binding is never used.
		adapter = new ArrayAdapter<ScanResult>(this, R.layout.wifi_item) {
			@Override
			public View getView(int position, View view, ViewGroup parent) {
				// A recycled row is reused as is; only its icon and texts are overwritten.
				if (view == null) {
					view = getLayoutInflater().inflate(R.layout.wifi_item, parent, false);
				}
				// calculateSignalLevel maps the RSSI in result.level onto 0 to 3 for four icons,
				// so the strongest band shows wifi4 and the weakest wifi1.
				ScanResult result = getItem(position);
				((ImageView) view.findViewById(R.id.wifiImg))
						.setImageResource(LEVELS[WifiManager.calculateSignalLevel(result.level, LEVELS.length)]);
				((TextView) view.findViewById(R.id.wifiName)).setText(result.SSID);
				((TextView) view.findViewById(R.id.wifiType)).setText(WifiUtil.getSecuritys(result));
				return view;
			}
		};
		ListView wifiItem = (ListView) findViewById(R.id.wifiItem);
		wifiItem.setAdapter(adapter);
		wifiItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				ScanResult result = adapter.getItem(position);
				// The status shows the connecting text at once. Later progress, success or failure
				// text comes only from the listener methods below.
				wifi.setText(CSLanguage.connectionWifi);
				wifiUtil.connectWifi(WifiUtil.getSecuritys(result), result.SSID);
			}
		});

		Button open = (Button) findViewById(R.id.open);
		open.setText(CSLanguage.openWifi);
		open.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				// The list is filled from scanWiFi's return right after openWifi. Any later
				// results passed to onScanResults replace it again.
				wifiUtil.openWifi();
				onScanResults(wifiUtil.scanWiFi());
			}
		});
		findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				// After closing, the list is emptied here. showConnection then re-reads the state
				// and hides the details panel when getWifiState reports Wi-Fi off.
				wifiUtil.cloaseWifi();
				adapter.clear();
				showConnection();
			}
		});

		// A scan is asked for at start only when getWifiState reports Wi-Fi on; otherwise the list
		// starts empty.
		if (wifiUtil.getWifiState()) {
			onScanResults(wifiUtil.scanWiFi());
		}
		showConnection();
	}

	@Override
	protected void onDestroy() {
		// Unregistering the receiver and both listeners keeps WifiUtil from calling back into this
		// activity after it is destroyed.
		wifiUtil.unregisterWifiReceiver();
		wifiUtil.removeOnWifiScanResultsListener();
		wifiUtil.removeOnWifiConnectListener();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// These are the same swallowed keys as in frmSystemSet: returning true consumes them, and
		// other keys go to the base class.
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/** The current connection: its name, frequency, security (from the list) and address. */
	private void showConnection() {
		// getConnectionWifi is asked only while Wi-Fi is on. A null name, whether Wi-Fi is off or
		// just not connected, shows the not-connected text and hides the details panel.
		String name = wifiUtil.getWifiState() ? wifiUtil.getConnectionWifi() : null;
		if (name == null) {
			wifi.setText(CSLanguage.wifiNotConnected);
			LinearLayoutWifi.setVisibility(View.GONE);
			return;
		}
		WifiInfo info = wifiUtil.getConnectionInfo();
		wifi.setText(CSLanguage.connect);
		ssid.setText(name);
		// The frequency is shown in MHz as WifiInfo reports it; for example, 2437 gives "…: 2437
		// MHz".
		frequency.setText(getString(R.string.frequency) + ": " + info.getFrequency() + " MHz");
		security.setText(getString(R.string.security) + ": ");
		// The security text is taken from the scan list by SSID. When the connected network is not
		// in the list, the line ends after the colon; every matching entry appends its own text.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (name.equals(adapter.getItem(i).SSID)) {
				security.append(WifiUtil.getSecuritys(adapter.getItem(i)));
			}
		}
		// formatIpAddress turns the int address from WifiInfo into dotted text.
		wifiIp.setText(getString(R.string.localIp) + ": " + Formatter.formatIpAddress(info.getIpAddress()));
		LinearLayoutWifi.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScanResults(List<ScanResult> scanResults) {
		// Each scan replaces the whole list, and excludeRepetition is applied to the new results
		// before they are added.
		adapter.clear();
		adapter.addAll(WifiUtil.excludeRepetition(scanResults));
	}

	@Override
	public void onWiFiConnectLog(String log) {
		// Each progress message is appended to the connecting text, replacing the previous
		// message.
		wifi.setText(CSLanguage.connectionWifi + " " + log);
	}

	@Override
	public void onWiFiConnectSuccess(String wifiSSID) {
		// On success the panel is rebuilt from the current WifiInfo, not from wifiSSID.
		showConnection();
	}

	@Override
	public void onWiFiConnectFailure(String wifiSSID) {
		// On failure only the status text changes; the panel keeps whatever it showed before.
		wifi.setText(CSLanguage.wifiNotConnected);
	}
}
