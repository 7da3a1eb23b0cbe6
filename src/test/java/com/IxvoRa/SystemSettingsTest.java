/*
 * Opens frmSystemSet the way the main menu's tile does and goes through its tabs. It covers
 * language, storage, date and factory reset on the system page, LIS parameters with the second
 * serial port, test settings, the password page, Wi-Fi, and the menu button, and it also sends the
 * settings through a write-and-read round trip with CS.Getxml. RealTabHost's shadows let the tabs
 * start their screens inside the host, and tab() finds them in the host's LocalActivityManager by
 * simple class name. The static helpers act on a screen or on the latest dialog and run the main
 * looper after each click, so the work a click posts has run before the next assert. The helpers
 * are package-visible, so other tests can use them as well.
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;

import DateBase.LiteDatabase;
import android_serialport_api.InitSerialPort;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;

/** The system settings host, opened as the main menu's tile opens it, and its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.Child.class })
public class SystemSettingsTest {
	private MeasuringUnit unit;
	private SharedPreferences prefs;
	private Application app;
	// This is replaced when a test reopens the host from the intent its restart started.
	private frmSystemSet host;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		prefs = StartExample.configure(unit.appPath);
		app = RuntimeEnvironment.getApplication();
		// The key beeps of every click go to the unit, so the port must be open before the host is
		// built.
		CommActivity.initPort();	// as the start screen does: the key beeps go to the unit
		RealTabHost.allowChildActivities();
		host = open(new Intent(app, frmSystemSet.class));
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	private static frmSystemSet open(Intent intent) {
		return Robolectric.buildActivity(frmSystemSet.class, intent).setup().get();
	}

	/** Presses the host's button and returns the tab's screen. */
	private <T extends Activity> T tab(int button, Class<T> screen) {
		click(host, button);
		// Tabs are registered under their screen's simple class name. cast throws if a different
		// screen sits under that tag.
		return screen.cast(host.getLocalActivityManager().getActivity(screen.getSimpleName()));
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Running the main looper after the click lets handlers and dialogs posted by the click
		// appear before the caller looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		// This is the latest dialog even when it has already been dismissed, so tests check
		// isShowing where that matters.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void press(int id) {
		dialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void check(Activity screen, int id, boolean on) {
		((CompoundButton) screen.findViewById(id)).setChecked(on);
	}

	@Test
	public void aLanguageChosenIsSavedUnderItsKeyAndTheHostComesBackInIt() {
		assertEquals("系统设置", text(host, R.id.btnSYTSet));
		frmSystemSetting page = (frmSystemSetting) host.getLocalActivityManager().getCurrentActivity();
		click(page, R.id.btnlanguage);
		// Chinese is the default, so Radio1 starts out checked.
		assertTrue(((CompoundButton) dialog().findViewById(R.id.Radio1)).isChecked());
		((CompoundButton) dialog().findViewById(R.id.Radio2)).setChecked(true);
		press(R.id.btn_save_pop);
		// Until the choice is saved, the button shows it in the current language.
		assertEquals("英文", text(page, R.id.btnlanguage));

		// Saving stores both the name and the radio's index: Radio2 gives index 1.
		click(page, R.id.queren);
		assertEquals("English", prefs.getString("language", null));
		assertEquals(1, prefs.getInt("SpSample_language", 0));
		// The page restarts the host and finishes itself, so the new language only shows in a host
		// built from that intent.
		Intent restart = shadowOf(page).getNextStartedActivity();
		assertEquals(frmSystemSet.class.getName(), restart.getComponent().getClassName());
		assertTrue(page.isFinishing());

		host = open(restart);
		assertEquals("System settings", text(host, R.id.btnSYTSet));
		assertEquals("Wi-Fi settings", text(host, R.id.wifiSettings));
		page = (frmSystemSetting) host.getLocalActivityManager().getCurrentActivity();
		assertEquals("Factory reset", text(page, R.id.cleandates));
		assertEquals("English", text(page, R.id.btnlanguage));
		click(page, R.id.btnlanguage);
		assertTrue(((CompoundButton) dialog().findViewById(R.id.Radio2)).isChecked());

		((CompoundButton) dialog().findViewById(R.id.Radio1)).setChecked(true);	// and back to 简体中文
		press(R.id.btn_save_pop);
		click(page, R.id.queren);
		host = open(shadowOf(page).getNextStartedActivity());
		page = (frmSystemSetting) host.getLocalActivityManager().getCurrentActivity();
		assertEquals("系统设置", text(host, R.id.btnSYTSet));
		assertEquals("恢复出厂设置", text(page, R.id.cleandates));
	}

	@Test
	public void theSystemPageShowsFreeStorageOpensDateSettingsAndRestoresTheFactoryState() {
		frmSystemSetting page = (frmSystemSetting) host.getLocalActivityManager().getCurrentActivity();
		// The free storage is shown as a whole percentage of one to three digits.
		assertTrue(text(page, R.id.neicun).matches("\\d{1,3}%"));

		click(page, R.id.save2);
		// save2 first asks for confirmation, and only confirming opens the system's date settings.
		assertEquals(CSLanguage.UpdateSD, ((TextView) dialog().findViewById(R.id.content)).getText().toString());
		press(R.id.btn_save_pop);
		assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

		LiteDatabase lite = new LiteDatabase(app);
		SQLiteDatabase db = lite.OpenDB();
		// Each table gets a row and several settings are moved off their defaults, so the factory
		// reset has something to undo.
		db.execSQL("insert into Result(Swatch, mName) values('1', 'CRP')");
		db.execSQL("insert into report(Swatch) values('1')");
		db.execSQL("insert into TempData(Swatch) values('1')");
		db.execSQL("insert into mRange(mProName, mMin, mMax) values('CRP', '0', '10')");
		db.execSQL("insert into ID_Record(tb_ResultName1, tb_ResultName2) values('CRP', 'SAA')");
		lite.CloseDB(db);
		CS.Port = "7000";
		CS.gi_PrintStyle = 0;
		CS.gi_ExampleSelect = 4;
		CS.gi_SendTCP = 1;

		click(page, R.id.cleandates);
		assertEquals(CSLanguage.ifChuchang, ((TextView) dialog().findViewById(R.id.content)).getText().toString());
		press(R.id.btn_save_pop);
		assertFalse(dialog().isShowing());
		// The defaults are restored in memory and in the preferences alike; gi_PrintStyle is
		// stored as the text "1".
		assertEquals("6601", CS.Port);
		assertEquals(1, CS.gi_PrintStyle);
		assertEquals(1, CS.gi_ExampleSelect);
		assertEquals(0, CS.gi_SendTCP);
		assertTrue(CS.gb_SytemInitTest);
		assertEquals("6601", prefs.getString("gs_Port", null));
		assertEquals("1", prefs.getString("gi_PrintStyle", null));

		db = lite.OpenDB();
		// Results, reports and temporary data are emptied.
		assertEquals("0 0 0", value("select (select count(*) from Result) || ' ' || (select count(*) from report) || ' ' || (select count(*) from TempData)"));
		Cursor ranges = db.rawQuery("select mProName, mMin from mRange order by mProName", null);
		// Two rows remain although only CRP was inserted: the SAA row matches the second result
		// name in ID_Record.
		assertEquals(2, ranges.getCount());
		ranges.moveToFirst();
		assertEquals("CRP", ranges.getString(0));
		assertNull(ranges.getString(1));	// the ranges are set again from the cards
		ranges.moveToNext();
		assertEquals("SAA", ranges.getString(0));
		ranges.close();
		lite.CloseDB(db);
	}

	@Test
	public void theLisParametersAreSavedAndTheSecondPortReopens() {
		frmParameter2 page = tab(R.id.btnParaSet, frmParameter2.class);
		type(page, R.id.edyuaniP, "127.0.0.1");
		type(page, R.id.edtPort, "6602");
		click(page, R.id.btnSelectway);
		((CompoundButton) dialog().findViewById(R.id.Radio3)).setChecked(true);
		press(R.id.btn_save_pop);
		assertEquals("HL7", text(page, R.id.btnSelectway));
		click(page, R.id.btnSelect);
		((CompoundButton) dialog().findViewById(R.id.Radio5)).setChecked(true);
		press(R.id.btn_save_pop);
		assertEquals("9600", text(page, R.id.btnSelect));
		// Turning switch1 off is saved as automaticallyUpload false.
		check(page, R.id.switch1, false);
		// The current port object is kept so the test can see that saving replaces it.
		InitSerialPort before = CommActivity.TwoCodeComm;

		click(page, R.id.save);
		assertEquals(CSLanguage.Areys, ((TextView) dialog().findViewById(R.id.content)).getText().toString());
		press(R.id.btn_save_pop);
		// Saving takes two dialogs: the Areys question, then the Saves message once it is
		// confirmed.
		assertEquals(CSLanguage.Saves, ((TextView) dialog().findViewById(R.id.tishi)).getText().toString());
		assertEquals("6602", prefs.getString("gs_Port", null));
		assertEquals("127.0.0.1", prefs.getString("gs_yuanIp", null));
		assertEquals("HL7", prefs.getString("selectway", null));
		assertEquals(2, prefs.getInt("select_way", 0));
		assertEquals("9600", prefs.getString("botel", null));
		assertFalse(prefs.getBoolean("automaticallyUpload", true));
		assertEquals("6602", CS.Port);
		// A new object is opened on the configured second port at the baud just chosen.
		assertNotSame(before, CommActivity.TwoCodeComm);
		assertEquals(9600, CommActivity.TwoCodeComm.li_Buad);
		assertEquals(CS.gs_TwoCodePort, CommActivity.TwoCodeComm.ls_Port);

		// An empty port is refused with Parameternull, and CS.Port keeps 6602, so nothing is
		// assigned before the check.
		type(page, R.id.edtPort, "");
		click(page, R.id.save);
		press(R.id.btn_save_pop);
		assertEquals(CSLanguage.Parameternull, ((TextView) dialog().findViewById(R.id.tishi)).getText().toString());
		assertEquals("6602", CS.Port);
	}

	@Test
	public void theTestSettingsAreSavedAndReadBackAtTheNextStart() {
		frmTestSet page = tab(R.id.btnQuality, frmTestSet.class);
		check(page, R.id.switch3, true);
		check(page, R.id.switch4, true);
		check(page, R.id.printDevicesSerialNumber, false);
		type(page, R.id.edday, "30");
		// 6 is refused and, below, 0 as well, while 3 is accepted; each refusal leaves CS.houzui
		// at its earlier 2.
		type(page, R.id.edhouz, "6");
		click(page, R.id.save1);
		press(R.id.btn_save_pop);
		assertEquals(CSLanguage.houzuichangdu, ((TextView) dialog().findViewById(R.id.tishi)).getText().toString());
		assertEquals(2, CS.houzui);
		type(page, R.id.edhouz, "0");	// no serial suffix could be formatted with it
		click(page, R.id.save1);
		press(R.id.btn_save_pop);
		assertEquals(CSLanguage.houzuichangdu, ((TextView) dialog().findViewById(R.id.tishi)).getText().toString());
		assertEquals(2, CS.houzui);

		type(page, R.id.edhouz, "3");
		click(page, R.id.save1);
		press(R.id.btn_save_pop);
		assertEquals(CSLanguage.Saves, ((TextView) dialog().findViewById(R.id.tishi)).getText().toString());
		// switch7 is stored as uDisk2 when refresh is pressed. By then, save1 has stored the
		// serial-number printing switch as off.
		check(page, R.id.switch7, true);
		click(page, R.id.refresh);
		assertFalse(prefs.getBoolean("isPrintDevicesSerialNumber", true));
		assertTrue(prefs.getBoolean("uDisk2", false));

		// The fields are changed first so that only the stored settings can bring them back.
		CS.houzui = 2;
		CS.days = 365;
		CS.isSwitch4Check = false;
		CS.filepath1 = "";
		app.onCreate();	// the next start reads the settings back
		assertEquals(3, CS.houzui);
		assertEquals(30, CS.days);
		assertTrue(CS.isSwitch3Check);
		assertTrue(CS.isSwitch4Check);
		// filepath1 was cleared above, so this USB path must come from the stored settings.
		assertEquals("/mnt/usb_storage/USB_DISK1/udisk0", CS.filepath1);
		// With houzui 3 the format is %03d, so 7 becomes 007.
		assertEquals("007", String.format("%0" + CS.houzui + "d", 7));	// the test screen's serial suffix
	}

	@Test
	public void theCodesPasswordsShowTheExitButtonAndTheSwitchesAndAWrongOneIsRefused() {
		frmPassWord page = tab(R.id.btnOtherSet, frmPassWord.class);
		// An empty password shows all three controls.
		type(page, R.id.edtPassword, "");
		click(page, R.id.btnOK);
		assertEquals(View.VISIBLE, page.findViewById(R.id.btnEixt).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.cKModeTest).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.cKShowBatchID).getVisibility());

		// Password "1" shows the exit button but not the mode switch.
		type(page, R.id.edtPassword, "1");
		click(page, R.id.btnOK);
		assertEquals(View.VISIBLE, page.findViewById(R.id.btnEixt).getVisibility());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.cKModeTest).getVisibility());

		// A wrong password hides the exit button again and shows the error.
		type(page, R.id.edtPassword, "2");
		click(page, R.id.btnOK);
		assertEquals(View.INVISIBLE, page.findViewById(R.id.btnEixt).getVisibility());
		assertEquals("密码输入错误，请重新输入!", ((TextView) dialog().findViewById(R.id.tishi)).getText().toString());
		assertTrue(dialog().isShowing());	// the message stays until its button is pressed
		press(R.id.btn_save_pop);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void theWifiPageListsTheNetworksAndConnectsThroughThePasswordDialog() throws Exception {
		WifiManager wifi = (WifiManager) host.getSystemService(Context.WIFI_SERVICE);	// the one WifiUtil uses
		shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);	// as the manifest asks: the configured networks are seen
		frmWifiSet page = tab(R.id.wifiSettings, frmWifiSet.class);
		assertEquals(CSLanguage.wifiNotConnected, text(page, R.id.wifi));
		assertEquals(View.GONE, page.findViewById(R.id.LinearLayoutWifi).getVisibility());
		// Three scan results, two named lab with different strengths and one without a name, end
		// up as one row in the list.
		shadowOf(wifi).setScanResults(Arrays.asList(
				ShadowScanResult.newInstance("lab", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -80, 2412),
				ShadowScanResult.newInstance("lab", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -40, 2437),
				ShadowScanResult.newInstance("", "00:00:00:00:00:03", "[ESS]", -40, 2462)));
		click(page, R.id.open);
		assertTrue(wifi.isWifiEnabled());
		ListView list = page.findViewById(R.id.wifiItem);
		assertEquals(1, list.getAdapter().getCount());
		View item = list.getAdapter().getView(0, null, list);
		assertEquals("lab", ((TextView) item.findViewById(R.id.wifiName)).getText().toString());
		// The WPA2-PSK capability is shown as WPA/WPA2 PSK.
		assertEquals("WPA/WPA2 PSK", ((TextView) item.findViewById(R.id.wifiType)).getText().toString());

		// Clicking a network opens the password dialog for that network.
		list.performItemClick(item, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("lab", ((TextView) dialog().findViewById(R.id.popupWifiName)).getText().toString());
		((EditText) dialog().findViewById(R.id.wifiPassword)).setText("secret");
		press(R.id.connection);
		int id = shadowOf(wifi).getLastEnabledNetwork().first;
		WifiConfiguration config = shadowOf(wifi).getWifiConfiguration(id);
		// Both the name and the key are stored in double quotes, the form WifiConfiguration
		// expects for text values.
		assertEquals("\"lab\"", config.SSID);
		assertEquals("\"secret\"", config.preSharedKey);
		assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));	// not the open network's NONE

		// The connection is made up here: the connection info is set, and then the supplicant's
		// COMPLETED state is broadcast, so the page's receiver shows the connected network.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("lab");
		// 2437 is the frequency of the stronger lab result in the scan list.
		shadowOf(info).setFrequency(2437);
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf(wifi).setConnectionInfo(info);
		app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
				.putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(CSLanguage.connect, text(page, R.id.wifi));
		assertEquals("lab", text(page, R.id.ssid));
		assertTrue(text(page, R.id.wifiIp).endsWith("127.0.0.1"));
		assertTrue(text(page, R.id.security).endsWith("WPA/WPA2 PSK"));
		assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutWifi).getVisibility());
	}

	/** Their jobs are ServicePagesTest's; here they come up in the host (frmzhuce not: it starts a UDP server). */
	@Test
	public void theRegistrationAndAgeingTabsComeUp() {
		for (Class<? extends Activity> screen : Arrays.asList(frmRegister.class, frmLaohuaTest.class)) {
			// The tags are the screens' simple names, the same ones tab() looks up.
			frmSystemSet.mTabHost.setCurrentTabByTag(screen.getSimpleName());
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(screen, host.getLocalActivityManager().getCurrentActivity().getClass());
		}
	}

	@Test
	public void theMenuReturnsToTheMainMenu() {
		// menu1 finishes the host and returns to frmlog.
		click(host, R.id.menu1);
		assertTrue(host.isFinishing());
		assertEquals(frmlog.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}

	/** The settings pass through CS.Getxml and CSXmlClass unchanged, the switches included. */
	@Test
	public void theSettingsMakeTheRoundTripThroughGetxml() {
		CS.language = "English";
		CS.Port = "6602";
		CS.gs_yuanIp = "127.0.0.1";
		CS.selectway = "UART";
		CS.select_way = 1;
		CS.botel = "9600";
		CS.SpSample_language = 1;
		CS.days = 7;
		CS.houzui = 4;
		CS.gi_ShowBatchID = 1;
		CS.li_cKModeTest = 1;
		CS.isSwitch2LisCheck = true;
		CS.isSwitch4Check = true;
		// Writing with true stores the values set above. Getxml returns 2 both when writing and
		// when reading.
		assertEquals(2, CS.Getxml(app, new CSXmlClass(app, "config"), CS.gs_PathName, true));
		// Every value is cleared, so the read below can only bring back what was written.
		CS.language = CS.Port = CS.gs_yuanIp = CS.selectway = CS.botel = "";
		CS.select_way = CS.SpSample_language = CS.days = CS.houzui = CS.gi_ShowBatchID = CS.li_cKModeTest = 0;
		CS.isSwitch2LisCheck = CS.isSwitch4Check = false;
		// The switches are cleared in CSXmlClass too, so their values cannot come back from that
		// class's own fields.
		CSXmlClass.isSwitch2LisCheck = CSXmlClass.isSwitch4Check = false;

		assertEquals(2, CS.Getxml(app, new CSXmlClass(app, "config"), CS.gs_PathName, false));
		assertEquals("English UART 9600 6602 127.0.0.1",
				CS.language + " " + CS.selectway + " " + CS.botel + " " + CS.Port + " " + CS.gs_yuanIp);
		assertEquals("1 1 7 4 1 1", CS.select_way + " " + CS.SpSample_language + " " + CS.days + " " + CS.houzui
				+ " " + CS.gi_ShowBatchID + " " + CS.li_cKModeTest);
		assertTrue(CS.isSwitch2LisCheck);
		assertTrue(CS.isSwitch4Check);
		// The language also reaches the config preferences that the app reads at start.
		assertEquals("English", prefs.getString("language", null));
	}
}
