/*
 * Starts frmMainActivity through Robolectric against a MeasuringUnit whose replies identifying()
 * and each test queue. It checks the screen started next, the preferences and CS fields filled,
 * and the order of the requests the unit saw. Portal tests run a VendorPortal on a temporary
 * folder and read what it kept with received, which ServicePagesTest also uses. nextScreen and
 * await idle the main looper between 20 ms sleeps so the start's posted work runs. nextScreen also
 * stops when a dialog appears, which is how the fault and update dialogs are caught.
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.count;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import DateBase.LiteDatabase;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.VendorPortal;

/** The start-up self-check and identification, through the launcher as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartUpSelfCheckTest {
	private MeasuringUnit unit;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		// configure takes the unit's appPath and returns the preferences the start writes into.
		prefs = StartExample.configure(unit.appPath);
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	/**
	 * Replies for the five identification requests. The version characters '1' '2' '3' '4' are
	 * stored as 1.2.3.4. Area 0A is stored as the text "0A" and as CS.AreaCode "10". State 00
	 * leaves whetherNotRegister false.
	 */
	private void identifying() {
		unit.reply("12/03", 0x03, 0x04, 0xB2, 0xE2, 0xCA, 0xD4)	// organisation name, GB2312
				.reply("12/05", 0x05, 0x03, 'U', '-', '1')			// address; 'U' is 0x55, sent escaped
				.reply("03", 0x04, '1', '2', '3', '4')				// version
				.reply("12/00", 0x00, 0x20, 0x24, 0x11, 0x58)		// machine serial number
				.reply("12/06", 0x06, 0x0A, 0x00);					// area code, registration state
	}

	/**
	 * Returns the next started intent. It returns null as soon as any dialog has been shown, and
	 * also when the seconds run out. Callers tell these cases apart through the latest dialog.
	 */
	private Intent nextScreen(frmMainActivity activity, long seconds) throws InterruptedException {
		for (long end = System.nanoTime() + seconds * 1_000_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null || ShadowDialog.getLatestDialog() != null) {
				return next;
			}
		}
		return null;
	}

	/**
	 * Unlike the settings tests' await, this one stops silently on timeout. Each caller asserts
	 * the outcome itself afterwards.
	 */
	private static void await(BooleanSupplier done, long seconds) throws InterruptedException {
		for (long end = System.nanoTime() + seconds * 1_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The messages the portal kept from one endpoint, oldest first. */
	static List<String> received(File portal, String name) throws Exception {
		// An endpoint's file holds one JSON message per line. A missing file means the endpoint
		// was never called and gives an empty list.
		File file = new File(portal, "messages/" + name + ".json");
		return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : List.of();
	}

	@Test
	public void theBootReportsTheDeviceItsFaultsAndRemovedHistoryToThePortal() throws Exception {
		identifying();
		// 04 answered with 00 and 0C answered with 03 02 01 make the self-check pass. The fault
		// test changes only the first 0C byte.
		unit.reply("04", 0x00).reply("0C", 0x03, 0x02, 0x01);
		// Rows are put into the app's database before the start, so the boot has a fault to report
		// and history to delete.
		LiteDatabase db = new LiteDatabase(RuntimeEnvironment.getApplication());
		SQLiteDatabase sql = db.OpenDB();
		sql.execSQL("insert into fault_information(fault_data) values ('motor stalled')");
		sql.execSQL("insert into historical_record(serial_number) values ('20250101001'), ('20250101002')");
		db.CloseDB(sql);
		File folder = Files.createTempDirectory("portal").toFile();
		try (VendorPortal portal = new VendorPortal(folder)) {
			frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();
			assertNotNull(nextScreen(activity, 30));
			await(() -> count("select count(*) from historical_record") == 0, 10);
		}

		JSONObject device = JSON.parseObject(received(folder, "DeviceDetails").get(0));
		assertEquals("DeviceDetails", device.getString("cmd"));
		JSONObject data = device.getJSONObject("data");
		// MachineCode and DeviceSerialNumber come from the 12/00 reply, AreaCode from 12/06 in
		// decimal, and name and address from 12/03 and 12/05.
		assertEquals("20241158|10|测试|U-1|HV-FIA 66P0020241158|1.0", String.join("|", data.getString("MachineCode"), data.getString("AreaCode"),
				data.getString("OrganizationName"), data.getString("OrganizationAddress"), data.getString("DeviceSerialNumber"),
				data.getString("SoftwareVersion")));
		assertEquals("[\"motor stalled\"]", JSON.parseObject(received(folder, "FaultInformation").get(0)).getJSONObject("data").getString("FaultMsg"));
		JSONObject removed = JSON.parseObject(received(folder, "DeleteHistory").get(0));
		assertEquals("[\"20250101001\",\"20250101002\"]", removed.getJSONObject("data").getString("SerialNumber"));
		assertEquals(0, count("select count(*) from historical_record"));	// the portal answered 200
	}

	/** An APK of this package with another version name, as the package manager reads it. */
	private static File updateApk(File dir, String versionName) throws Exception {
		// aapt packs only a manifest with the given versionName, against the framework resources
		// at that path. A non-zero exit fails the test.
		File manifest = new File(dir, "AndroidManifest.xml");
		Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.IxvoRa\" android:versionName=\""
				+ versionName + "\"/>").getBytes(StandardCharsets.UTF_8));
		File apk = new File(dir, "IxvoRaHV.apk");
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
				"/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start().waitFor());
		return apk;
	}

	@Test
	public void aNewerVersionOnThePortalIsDownloadedAndOfferedToThePackageInstallerAtTheNextStart() throws Exception {
		identifying();
		unit.reply("04", 0x00).reply("0C", 0x03, 0x02, 0x01);
		File folder = Files.createTempDirectory("portal").toFile();
		File update = new File(folder, "update");
		update.mkdirs();
		// The APK's own version name and the .version file both say 9.1.
		File apk = updateApk(update, "9.1");
		Files.write(new File(update, "IxvoRaHV.apk.version").toPath(), "9.1".getBytes(StandardCharsets.UTF_8));
		try (VendorPortal portal = new VendorPortal(folder)) {
			frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();
			assertNotNull(nextScreen(activity, 30));
			// upgradePath is set once the download finishes, which may be after the test screen
			// has opened.
			await(() -> prefs.getString("upgradePath", null) != null, 10);
		}
		File downloaded = new File(prefs.getString("upgradePath", null));
		assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IxvoRaHV.apk"), downloaded);
		assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(downloaded.toPath()));

		// A second start finds the downloaded file and offers it in a dialog.
		frmMainActivity next = Robolectric.buildActivity(frmMainActivity.class).setup().get();
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(next.getString(R.string.testVersion),	// in the screen's language
				((TextView) offer.findViewById(R.id.content)).getText().toString());
		offer.findViewById(R.id.btn_save_pop).performClick();
		Intent install = shadowOf(next).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content://com.IxvoRa.provider/files/IxvoRaHV.apk", install.getData().toString());
		// Confirming the offer starts the installer with the provider URI and kills the process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void selfCheckPassedStoresTheIdentityAndOpensTheTestScreen() throws Exception {
		identifying();
		unit.reply("04", 0x00).reply("0C", 0x03, 0x02, 0x01);
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();

		Intent next = nextScreen(activity, 30);
		assertNotNull(next);
		assertEquals(frmTest.class.getName(), next.getComponent().getClassName());
		assertEquals("测试", prefs.getString("jigouname", null));
		assertEquals("U-1", prefs.getString("jigouadress", null));
		assertEquals("1.2.3.4", prefs.getString("banben", null));
		assertEquals("20241158", prefs.getString("jiqixuliehao", null));
		assertEquals("0A", prefs.getString("quyuma", null));
		assertFalse(prefs.getBoolean("whetherNotRegister", true));
		assertEquals("HV-FIA 66P0020241158", CS.deviceSerialNumber);
		assertEquals("20241158", CS.MachineCode);
		assertEquals("10", CS.AreaCode);
		assertEquals("100%", ((TextView) activity.findViewById(R.id.baifen)).getText().toString());
		// With the 04 reply 00, the start sends no 02/00 or 02/01.
		assertEquals("[12/03, 12/05, 03, 12/00, 12/06, 04/00, 0C/00]", unit.requests.toString());
	}

	@Test
	public void theCompanysLogoIsShownInItsSize() throws Exception {
		CS.company = "Healkon";
		// CS.company is set before the screen is built, so the start picks that company's logo.
		ActivityController<frmMainActivity> start = Robolectric.buildActivity(frmMainActivity.class);
		synchronized (start.get().getAssets()) {	// the start's thread reads its strings once the screen shows
			start.setup();
		}
		frmMainActivity activity = start.get();
		ImageView logo = activity.findViewById(R.id.img);

		await(() -> logo.getBackground() != null, 10);
		assertNotNull(logo.getBackground());
		// 157 is the width the logo is given for this company.
		assertEquals(157, logo.getLayoutParams().width);
	}

	@Test
	public void aSerialNumberInTheInMachineRangeIsAskedForItsInformationFirst() throws Exception {
		identifying();
		// Index 0 stays 0, and the twenty characters of the serial fill indexes 1..20 of the 04
		// reply.
		int[] info = new int[21];
		String serial = "HV-FIA 66P2024115900";	// its digits 10..15 are the registration month
		for (int i = 0; i < serial.length(); i++) {
			info[i + 1] = serial.charAt(i);
		}
		unit.reply("04", info).reply("0C", 0x03, 0x02, 0x01)
				.reply("02/00", 0x00, 0x01, 0x07, 0x00, 0x00, 0x01)	// information set: cleared (02/01) before the self-check
				.reply("02/01", 0x01, 0x01, 0x07, 0x00, 0x00, 0x00);
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();

		Intent next = nextScreen(activity, 30);
		assertEquals(frmTest.class.getName(), next.getComponent().getClassName());
		assertEquals(serial, CS.deviceSerialNumber);
		assertEquals("2024-11", CS.RegistrationTime);
		// Waits up to a second for a tenth request. There must be none, so exactly nine are
		// checked.
		await(() -> unit.requests.size() > 9, 1);
		assertEquals("[12/03, 12/05, 03, 12/00, 12/06, 04/00, 02/00, 02/01, 0C/00]", unit.requests.toString());
	}

	@Test
	public void aFrameWithABadChecksumIsDroppedAndTheNextOneIsRead() throws Exception {
		identifying();
		byte[] bad = MeasuringUnit.frame(0x12, new byte[] { 0x03, 0x04, (byte) 0xB2, (byte) 0xE2, (byte) 0xCA, (byte) 0xD5 });
		// The second-last byte is the checksum, so incrementing it makes the frame fail its check.
		bad[bad.length - 2]++;	// the checksum no longer fits the name
		unit.reply("12/03", bad).reply("04", 0x00).reply("0C", 0x03, 0x02, 0x01);
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();
		// While the bad frame is dropped, only 12/03 is sent and nothing is stored.
		await(() -> unit.requests.size() > 1, 3);
		assertEquals("[12/03]", unit.requests.toString());
		assertNull(prefs.getString("jigouname", null));

		// A good frame sent later is read, and the start goes on as usual.
		unit.send(0x12, new byte[] { 0x03, 0x04, (byte) 0xB2, (byte) 0xE2, (byte) 0xCA, (byte) 0xD4 });
		assertNotNull(nextScreen(activity, 30));
		assertEquals("测试", prefs.getString("jigouname", null));
	}

	@Test
	public void faultInTheSelfCheckShowsTheFaultDialog() throws Exception {
		identifying();
		unit.reply("04", 0x00).reply("0C", 0x00, 0x02, 0x01);	// printer failed
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();

		// Null here means a dialog stopped the wait before any screen was started.
		assertNull(nextScreen(activity, 30));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView text = dialog.findViewById(R.id.tishi);
		assertEquals(CSLanguage.printFail, text.getText().toString());
		// Confirming the fault dialog still opens the test screen.
		dialog.findViewById(R.id.btn_save_pop).performClick();
		assertEquals(frmTest.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withNoAnswerTheWatchdogOpensTheTestScreen() throws Exception {
		// No replies are queued, so only the watchdog moves the start on, after at least 24
		// seconds.
		long start = System.nanoTime();
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();

		Intent next = nextScreen(activity, 35);
		assertNotNull(next);
		assertTrue(System.nanoTime() - start >= 24_000_000_000L);
		assertEquals(frmTest.class.getName(), next.getComponent().getClassName());
		// The start never got past its first request.
		assertEquals("[12/03]", unit.requests.toString());
	}
}
