/*
 * Drives the service pages of the system settings host through Robolectric against a MeasuringUnit
 * that answers each request with the replies a test queues, a temporary folder set as the first
 * USB disk path, and a VendorPortal backed by a temporary folder. Tests open a page with tab or
 * take the host's current child, queue replies, click controls and then poll with await or settle.
 * Both of these idle the main looper between short sleeps, so work posted from background threads
 * runs. The frames the unit received are looked up by request with frames and unpacked with
 * payload. The expected bytes are built with bytes, so the assertions compare the exact data sent.
 * The preferences and the unit must be in place before setUp builds the host.
 */
package com.IxvoRa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.IxvoRa.SystemSettingsTest.click;
import static com.IxvoRa.SystemSettingsTest.dialog;
import static com.IxvoRa.SystemSettingsTest.press;
import static com.IxvoRa.SystemSettingsTest.text;
import static com.IxvoRa.SystemSettingsTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.EncryptionUtil;
import com.CS.ReadWriteTXT;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import portal.VendorPortal;

/**
 * The service pages of the system settings host: registration (About), area registration, the ageing
 * test behind the engineering password, the firmware upgrade, the log export and upload and the online
 * update; the unit on a pseudo-terminal, a USB disk that is a folder of the test's own, the vendor portal's
 * stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.Child.class })
public class ServicePagesTest {
	// Replies are queued per "cmd/sub" key with reply or replies. frames() pairs unit.requests
	// with unit.frames by index, so the two lists must stay the same length and order.
	private MeasuringUnit unit;
	private SharedPreferences prefs;
	private Application app;
	// A temporary folder whose path is stored as the first USB disk. Renaming it away is how the
	// export test takes the disk out.
	private File usb;
	// Built in setUp. The area test builds it again, so that it reads the area back as a new start
	// would.
	private frmSystemSet host;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		usb = Files.createTempDirectory("usb").toFile();
		// The other three disk paths point at a sibling folder that is never created, so the
		// temporary folder is the only disk present.
		String none = new File(usb.getParentFile(), usb.getName() + "-none").getPath();
		// configure takes the unit's appPath and returns the preferences the app reads. The edits
		// below must follow it and must come before the host is built.
		prefs = StartExample.configure(unit.appPath);
		prefs.edit().putString("filepath", usb.getPath()).putString("filepath1", none).putString("filepath2", none)
				.putString("filepath3", none)
				// what the start keeps from the unit's answers
				.putString("jiqixuliehao", "A1B2C3D4").putString("banben", "V2.1").commit();
		app = RuntimeEnvironment.getApplication();
		app.onCreate();
		CommActivity.initPort();	// as the start screen does
		RealTabHost.allowChildActivities();
		// setup() takes the host through create, start and resume. The log tests cast its current
		// child to frmSystemSetting without clicking a tab.
		host = Robolectric.buildActivity(frmSystemSet.class, new Intent(app, frmSystemSet.class)).setup().get();
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	// Clicks the host's button, then fetches the child the LocalActivityManager keeps under the
	// screen's simple class name. cast returns null if no child has that id and throws
	// ClassCastException if the child is another type.
	private <T extends Activity> T tab(int button, Class<T> screen) {
		click(host, button);
		return screen.cast(host.getLocalActivityManager().getActivity(screen.getSimpleName()));
	}

	/** The message of the dialog shown last. */
	private static String message() {
		AlertDialog dialog = dialog();
		// Null when no dialog was shown, when the last one is no longer showing, or when it has no
		// tishi view. Callers therefore compare with equals on the constant side.
		TextView tishi = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tishi);
		return tishi == null ? null : tishi.getText().toString();
	}

	// Polls done every 20 ms, idling the main looper first so replies posted from the unit's
	// thread get handled. Once the seconds pass it fails, naming the unit's requests and the
	// dialog text. The condition is checked before the clock, so one already true returns at once.
	// The long literal widens seconds, so the product cannot overflow an int.
	private void await(BooleanSupplier done, int seconds) throws InterruptedException {
		for (long end = System.nanoTime() + seconds * 1_000_000_000L; !done.getAsBoolean(); Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("timed out; the unit had " + unit.requests + ", the dialog says " + message(),
					System.nanoTime() < end);
		}
	}

	// Ten seconds covers replies that come straight back. The ageing test passes 15 to cover its
	// interval.
	private void await(BooleanSupplier done) throws InterruptedException {
		await(done, 10);
	}

	/**
	 * Waits until the page's requests are answered: handling the replies sends the unit nothing more in 300 ms
	 * (a request sent while the looper runs reaches the unit a moment later, so the count is taken after the wait).
	 */
	private void settle() throws InterruptedException {
		// Starting at -1 forces at least one pass, so even with no traffic the looper is idled
		// once and 300 ms go by. Example: 4 requests are seen, then idle and sleep; 5 are now
		// counted, so another pass runs; 5 again, so it returns.
		int seen = -1;
		while (seen != unit.requests.size()) {
			seen = unit.requests.size();
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(300);
		}
	}

	/** The frames the unit received for the request "cmd/sub". */
	private List<byte[]> frames(String request) {
		// Keeps sending order, so get(0) is the first frame sent for that request and get(1) the
		// second.
		List<byte[]> found = new ArrayList<>();
		for (int i = 0; i < unit.requests.size(); i++) {
			if (unit.requests.get(i).equals(request)) {
				found.add(unit.frames.get(i));
			}
		}
		return found;
	}

	/** A frame's bytes from the byte after 01 01 to the checksum, the escapes undone. */
	private static byte[] payload(byte[] frame) {
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// A 1B byte is an escape: the next byte E7 stands for 55, E8 for AA, and any other code is
		// read as 1B itself. For example, 1B E7 41 becomes 55 41.
		for (int i = 0; i < frame.length; i++) {
			int b = frame[i] & 0xFF;
			if (b == 0x1B) {
				int code = frame[++i] & 0xFF;
				b = code == 0xE7 ? 0x55 : code == 0xE8 ? 0xAA : 0x1B;
			}
			plain.write(b);
		}
		byte[] f = plain.toByteArray();
		// After unescaping, the first six bytes and the last three are cut. A 12/01 frame's
		// payload therefore starts with its 01 sub byte.
		return Arrays.copyOfRange(f, 6, f.length - 3);
	}

	/** Ints and byte arrays, one after the other, as bytes. */
	private static byte[] bytes(Object... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object part : parts) {
			if (part instanceof byte[]) {
				out.write((byte[]) part, 0, ((byte[]) part).length);
			} else {
				// An Integer is written as its low eight bits, so 0xFF and -1 give the same byte.
				// Text must be passed already encoded as a byte array.
				out.write((Integer) part);
			}
		}
		return out.toByteArray();
	}

	// The same concatenation as bytes, but each byte is widened to 0..255, the form unit.reply
	// takes. GBK bytes above 0x7F therefore do not turn negative.
	private static int[] ints(Object... parts) {
		byte[] b = bytes(parts);
		int[] p = new int[b.length];
		for (int i = 0; i < b.length; i++) {
			p[i] = b[i] & 0xFF;
		}
		return p;
	}

	@Test
	public void theUnitAcceptsOrRefusesTheRegistrationAndTakesTheNameAndAddressEdits() throws Exception {
		// In the replies, name and address each follow their sub byte and a length byte, e.g. 03,
		// length, name.
		byte[] name = "检验科".getBytes("GBK");
		byte[] address = "No. 8 Road".getBytes("GBK");
		// 12/01 has two replies queued in order. The first registration try gets 01 01 and is
		// refused; the second gets 01 00 21 00 and is accepted. 12/06 gives area 0x21, which the
		// page stores as the text "21".
		unit.reply("12/03", ints(0x03, name.length, name)).reply("12/05", ints(0x05, address.length, address))
				.reply("12/06", 0x06, 0x21).replies("12/01", new int[] { 0x01, 0x01 }, new int[] { 0x01, 0x00, 0x21, 0x00 })
				.reply("12/02", 0x02, 0x00).reply("12/04", 0x04, 0x00);
		frmzhuce page = tab(R.id.btn_Zhuce, frmzhuce.class);
		// Waiting for quyuma means the 12/06 reply has been handled. Name and address are checked
		// only after that.
		await(() -> "21".equals(prefs.getString("quyuma", null)));
		assertEquals("检验科", text(page, R.id.edname));
		assertEquals("No. 8 Road", text(page, R.id.edAdress));
		assertTrue(text(page, R.id.banben).endsWith("-1.0-V2.1)"));
		// A fixed prefix followed by the serial A1B2C3D4 that setUp stored.
		assertEquals(CSLanguage.machineSerialNumber + " HV-FIA 66P00A1B2C3D4", text(page, R.id.deviceNumber));
		assertEquals(CSLanguage.notRegistered, text(page, R.id.status));

		click(page, R.id.zhuc);
		String code = ((TextView) dialog().findViewById(R.id.text_zhucem)).getText().toString();
		// The dialog shows the code computed from serial, name and area, here A1B2C3D4, 检验科 and
		// 0x21.
		assertEquals(EncryptionUtil.registrationCodeEncryption("A1B2C3D4", "检验科", 0x21), code);
		press(R.id.btn_save_pop);
		await(() -> CSLanguage.zhuceFa.equals(message()));
		// The frame carries sub 01, the name's length and name, the address's length and address,
		// then the code's hex text turned into bytes. Both tries must send exactly this.
		byte[] sent = bytes(0x01, name.length, name, address.length, address, CommActivity.HexString2Bytes(code));
		assertArrayEquals(sent, payload(frames("12/01").get(0)));
		// A refused registration leaves the flag false and the state empty.
		assertFalse(prefs.getBoolean("whetherNotRegister", false));
		assertEquals("", prefs.getString("zhucezhuantai", null));
		press(R.id.btn_save_pop);

		settle();	// the page reads name, address and area again after each frame it sends
		click(page, R.id.zhuc);
		press(R.id.btn_save_pop);
		await(() -> CSLanguage.zhuceSu.equals(message()));
		assertArrayEquals(sent, payload(frames("12/01").get(1)));
		// Only the accepted reply sets the flag and stores the code, the state 01 and a time whose
		// first ten characters are today's date.
		assertTrue(prefs.getBoolean("whetherNotRegister", false));
		assertEquals(code, prefs.getString("RegistrationCode", null));
		assertEquals("01", prefs.getString("zhucezhuantai", null));
		assertEquals(CS.GetDateTime(0), prefs.getString("RegistrationTime", "").substring(0, 10));
		// A fresh portal folder, so DeviceDetails.json holds only this upload. The portal runs
		// only until that file appears.
		File portalFolder = Files.createTempDirectory("portal").toFile();
		try (VendorPortal portal = new VendorPortal(portalFolder)) {
			press(R.id.btn_save_pop);	// hands the device information to the portal
			settle();
			await(() -> new File(portalFolder, "messages/DeviceDetails.json").exists());
		}
		// The upload carries the serial, the name, the area as text and the code that was
		// accepted.
		JSONObject device = JSON.parseObject(StartUpSelfCheckTest.received(portalFolder, "DeviceDetails").get(0)).getJSONObject("data");
		assertEquals("A1B2C3D4|检验科|21|" + code, String.join("|", device.getString("MachineCode"), device.getString("OrganizationName"),
				device.getString("AreaCode"), device.getString("RegistrationCode")));
		assertEquals(CSLanguage.Registered, text(page, R.id.status));

		// Pressing Done on an edit field sends 12/02 for the name and 12/04 for the address. Each
		// edit waits for its own message, and the dialog is dismissed and the traffic settled
		// before the next one.
		type(page, R.id.edname, "化验室");
		((EditText) page.findViewById(R.id.edname)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		await(() -> CSLanguage.jigounameWS.equals(message()));
		byte[] newName = "化验室".getBytes("GBK");
		assertArrayEquals(bytes(0x02, newName.length, newName), payload(frames("12/02").get(0)));
		press(R.id.btn_save_pop);
		settle();
		type(page, R.id.edAdress, "No. 9 Road");
		((EditText) page.findViewById(R.id.edAdress)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		await(() -> CSLanguage.jigouadreWS.equals(message()));
		// 10 is the length of "No. 9 Road", which is one byte per character in GBK.
		assertArrayEquals(bytes(0x04, 10, "No. 9 Road".getBytes("GBK")), payload(frames("12/04").get(0)));
	}

	@Test
	@Config(qualifiers = "zh-rCN")	// the reagent cards' area check runs with the Chinese system language
	public void theAreaRegisteredIsKeptOverANewStartAndTheCardsAreaIsCheckedAgainstIt() throws Exception {
		// The area starts empty. The button's intent is built by hand into frmRegisterShow,
		// because Robolectric only records started activities.
		frmRegister page = tab(R.id.btnRegister, frmRegister.class);
		assertEquals("", text(page, R.id.textName));
		click(page, R.id.btnRegister);
		Intent show = shadowOf(app).getNextStartedActivity();
		assertEquals(frmRegisterShow.class.getName(), show.getComponent().getClassName());
		frmRegisterShow screen = Robolectric.buildActivity(frmRegisterShow.class, show).setup().get();
		type(screen, R.id.id_province, "浙江省");
		type(screen, R.id.id_city, "杭州市");
		type(screen, R.id.id_district, "西湖区");
		click(screen, R.id.btn_confirm);
		// Confirm finishes the screen, and the page shows the three parts joined behind its label.
		assertTrue(screen.isFinishing());
		assertEquals("注册区域：浙江省杭州市西湖区", text(page, R.id.textName));
		click(page, R.id.btnRegister);
		screen = Robolectric.buildActivity(frmRegisterShow.class, shadowOf(app).getNextStartedActivity()).setup().get();
		click(screen, R.id.btn_confirm);	// nothing typed: the registered area stays
		assertEquals("注册区域：浙江省杭州市西湖区", text(page, R.id.textName));

		frmTest test = FrmTestScreenTest.start(unit);	// a new start
		FrmTestScreenTest.cardInserted(unit);	// a card that uses areas
		FrmTestScreenTest.readCard(test);
		unit.reply("09", 0x01);	// the chip card taken out: the test uses the stored card of the barcode
		CS.ExcelSQL(app, "update ID_Record set tb_Area='浙江省杭州市西湖区'");	// the card's area
		test.findViewById(R.id.btnTest).performClick();
		// The matching area lets the test run, and it stores one Result row.
		FrmTestScreenTest.waitFor(() -> FrmTestScreenTest.count("select count(*) from Result") == 1);
		CS.ExcelSQL(app, "update ID_Record set tb_Area='四川省成都市'");
		test.findViewById(R.id.btnTest).performClick();
		// With a different card area the test is refused with this message and no row is added.
		assertEquals("系统与试剂使用区域不匹配!", FrmTestScreenTest.message());
		assertEquals(1, FrmTestScreenTest.count("select count(*) from Result"));
		// A new host stands for a new start, so the area must come back from storage rather than
		// from the old page.
		host = Robolectric.buildActivity(frmSystemSet.class, new Intent(app, frmSystemSet.class)).setup().get();
		assertEquals("浙江省杭州市西湖区", text(tab(R.id.btnRegister, frmRegister.class), R.id.textName));
	}

	@Test
	public void theAgeingTestSendsItsCyclesAtItsIntervalCountsTheRepliesAndWritesTheDeviceNumber() throws Exception {
		// The ageing button sits behind the password page. "1" leaves it hidden; the empty
		// password is entered before the tab is opened.
		frmPassWord password = tab(R.id.btnOtherSet, frmPassWord.class);
		type(password, R.id.edtPassword, "1");
		click(password, R.id.btnOK);
		assertEquals(View.GONE, host.findViewById(R.id.btn_laohua).getVisibility());
		type(password, R.id.edtPassword, "");
		click(password, R.id.btnOK);
		frmLaohuaTest page = tab(R.id.btn_laohua, frmLaohuaTest.class);
		byte[] number = "FIA-0042".getBytes(StandardCharsets.US_ASCII);
		// 06 answers the cycle request and 0A/01 the print. 04/01 reads back the device number as
		// 01 followed by ASCII text.
		unit.reply("06", 0x01).reply("0A/01", 0x00).reply("04/01", ints(0x01, number));
		// saoma, print and cishu are counters the page shows. The waits below tie saoma to the 06
		// replies and print to the 0A/01 reply.
		type(page, R.id.eduserNo, "2");
		type(page, R.id.printNumber, "1");
		click(page, R.id.btn_laohua);
		await(() -> "1".equals(text(page, R.id.saoma)));
		long first = System.nanoTime();
		click(page, R.id.btn_print);
		await(() -> "1".equals(text(page, R.id.print)));
		// The single print frame is 1087 raw bytes, escapes included.
		assertEquals(1087, frames("0A/01").get(0).length);
		// The second 06 frame only comes after the interval, more than nine seconds after the
		// first cycle was counted, so the wait is widened to 15 s.
		await(() -> frames("06").size() == 2, 15);
		assertTrue(System.nanoTime() - first > 9_000_000_000L);
		await(() -> "2".equals(text(page, R.id.saoma)) && "2".equals(text(page, R.id.cishu)));

		// Saving sends 04/01 with sub 01, the length and the ASCII number. The page then shows the
		// number it read back and keeps the count at 2.
		type(page, R.id.deviceNumber, "FIA-0042");
		click(page, R.id.save);
		await(() -> frames("04/01").size() == 1);
		assertArrayEquals(bytes(0x01, number.length, number), payload(frames("04/01").get(0)));
		await(() -> "FIA-0042".equals(text(page, R.id.deviceNumber)) && "2".equals(text(page, R.id.saoma)));
	}

	@Test
	public void theOnlineUpdateComparesTheVersionsAndHandsANewerOneToThePackageInstaller() throws Exception {
		// The portal serves update/IxvoRaHV.apk and reports the version written in the .version
		// file beside it.
		File portalFolder = Files.createTempDirectory("portal").toFile();
		File update = new File(portalFolder, "update");
		update.mkdirs();
		byte[] apk = new byte[5000];
		new Random(3).nextBytes(apk);
		Files.write(new File(update, "IxvoRaHV.apk").toPath(), apk);
		File version = new File(update, "IxvoRaHV.apk.version");
		Files.write(version.toPath(), "1.0".getBytes(StandardCharsets.UTF_8));	// the version installed
		frmzhuce page = tab(R.id.btn_Zhuce, frmzhuce.class);
		try (VendorPortal portal = new VendorPortal(portalFolder)) {
			click(page, R.id.onlineUpdate);
			// An equal version makes the page show its latest-version message.
			await(() -> CSLanguage.zuixinbanben.equals(message()));
			press(R.id.btn_save_pop);
			// A higher version brings the offer dialog. Confirming it downloads the APK, starts
			// the installer and kills the process, which await watches for.
			Files.write(version.toPath(), "9.1".getBytes(StandardCharsets.UTF_8));
			click(page, R.id.onlineUpdate);
			await(() -> dialog().isShowing() && dialog().findViewById(R.id.content) != null);
			assertEquals(CSLanguage.testVersion, ((TextView) dialog().findViewById(R.id.content)).getText().toString());
			press(R.id.btn_save_pop);
			await(() -> ShadowProcess.wasKilled(Process.myPid()));
		}
		// The APK lands in the external files folder byte for byte. It is handed over as a content
		// URI of the app's provider, with the package-archive type.
		assertArrayEquals(apk, Files.readAllBytes(new File(app.getExternalFilesDir(null), "IxvoRaHV.apk").toPath()));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content://com.IxvoRa.provider/files/IxvoRaHV.apk", install.getData().toString());
	}

	// MD5 of the whole file, the digest that ends the final firmware frame.
	private static byte[] md5(byte[] data) throws Exception {
		return MessageDigest.getInstance("MD5").digest(data);
	}

	@Test
	public void theFirmwareGoesToTheUnitInBlocksWithItsMd5AndTheUnitsRepliesDriveTheSteps() throws Exception {
		// Boot is exactly two 1024-byte blocks. The program, 1500 bytes, ends in a short block of
		// 476.
		byte[] boot = new byte[2048];
		byte[] arm = new byte[1500];
		new Random(1).nextBytes(boot);
		new Random(2).nextBytes(arm);
		// The page reads the files from FIA_update on the first USB disk path.
		File dir = new File(usb, "FIA_update");
		dir.mkdirs();
		Files.write(new File(dir, "LPC1756_BOOT.bin").toPath(), boot);
		Files.write(new File(dir, "LPC1756.bin").toPath(), arm);
		// 00 start, 01 next block, 02 the last block again, 06 written; boot file first, then the program,
		// whose final block is asked for again
		unit.replies("0B/01", new int[] { 0x00 }, new int[] { 0x02 }, new int[] { 0x01 }, new int[] { 0x01 },
				new int[] { 0x06 });
		// Program replies: 00 start, 01 next, 02 resend, 01 next, 06 written.
		unit.replies("0B/00", new int[] { 0x00 }, new int[] { 0x01 }, new int[] { 0x02 }, new int[] { 0x01 },
				new int[] { 0x06 });
		click(host, R.id.btn_Zhuce);	// another page takes the unit's replies while it is shown
		frmSystemSetting page = tab(R.id.btnSYTSet, frmSystemSetting.class);
		// One click runs both uploads, boot file first. The final message joins the page title
		// with the completion text.
		click(page, R.id.jianceup);
		await(() -> (CSLanguage.systemSettings + CSLanguage.upgradeIsComplete).equals(message()));

		List<byte[]> bootFrames = frames("0B/01");
		// Five frames each: the start frame, two blocks, one repeat and the final frame.
		assertEquals(5, bootFrames.size());
		// The start frame holds the sub byte, then block number 00 00 and no data.
		assertArrayEquals(bytes(0x01, 0x00, 0x00), payload(bootFrames.get(0)));
		assertArrayEquals(bytes(0x01, 0x00, 0x01, Arrays.copyOfRange(boot, 0, 1024)), payload(bootFrames.get(1)));
		// The 02 reply after block 1 makes the page send that block again unchanged.
		assertArrayEquals(payload(bootFrames.get(1)), payload(bootFrames.get(2)));
		assertArrayEquals(bytes(0x01, 0x00, 0x02, Arrays.copyOfRange(boot, 1024, 2048)), payload(bootFrames.get(3)));
		// The final frame uses block number FF FF, then the file length in four big-endian bytes
		// (2048 is 00 00 08 00), then the MD5.
		assertArrayEquals(bytes(0x01, 0xFF, 0xFF, 0, 0, 0x08, 0x00, md5(boot)), payload(bootFrames.get(4)));
		List<byte[]> armFrames = frames("0B/00");
		assertEquals(5, armFrames.size());
		assertArrayEquals(bytes(0x00, 0x00, 0x00), payload(armFrames.get(0)));
		assertArrayEquals(bytes(0x00, 0x00, 0x01, Arrays.copyOfRange(arm, 0, 1024)), payload(armFrames.get(1)));
		assertArrayEquals(bytes(0x00, 0x00, 0x02, Arrays.copyOfRange(arm, 1024, 1500)), payload(armFrames.get(2)));
		assertArrayEquals(payload(armFrames.get(2)), payload(armFrames.get(3)));
		// 1500 is 00 00 05 DC. Here the repeat is of block 2, because the 02 reply came after it.
		assertArrayEquals(bytes(0x00, 0xFF, 0xFF, 0, 0, 0x05, 0xDC, md5(arm)), payload(armFrames.get(4)));
	}

	/** The device keeps its logs in /mnt/internal_sd/Logs/DAY/, a path the code names: made here and removed after. */
	@Test
	public void aLogFolderChosenIsUploadedToThePortalFileByFile() throws Exception {
		// had records whether the folder existed before, so the cleanup removes only what the test
		// made.
		File sd = new File("/mnt/internal_sd");
		boolean had = sd.exists();
		File day = new File(sd, "Logs/24-12-14");
		day.mkdirs();
		Files.write(new File(day, "android").toPath(), "boot ok".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(day, "kernel").toPath(), "kernel ok".getBytes(StandardCharsets.UTF_8));
		File portalFolder = Files.createTempDirectory("portal").toFile();
		try (VendorPortal portal = new VendorPortal(portalFolder)) {
			// The host's current child is the settings page, so no tab needs to be clicked.
			frmSystemSetting page = (frmSystemSetting) host.getLocalActivityManager().getCurrentActivity();
			click(page, R.id.uploadLog);
			// The dialog lists day folders as radio buttons. Only the one named after the folder
			// made here is checked.
			RadioGroup days = dialog().findViewById(R.id.radioGroupId);
			for (int i = 0; i < days.getChildCount(); i++) {
				RadioButton choice = (RadioButton) days.getChildAt(i);
				choice.setChecked(choice.getText().toString().equals(day.getName()));
			}
			press(R.id.btn_save_pop);
			await(() -> CSLanguage.Shangchuan.equals(ShadowToast.getTextOfLatestToast()));	// its text when all went up
			// TempLogs must exist and be empty after the upload. list() returns null for a missing
			// folder, which would throw here.
			assertEquals(0, new File(sd, "TempLogs").list().length);
		} finally {
			// Reverse order deletes files before their folders. Without an earlier folder the
			// whole /mnt/internal_sd tree made here goes; otherwise only the day folder is
			// removed.
			try (java.util.stream.Stream<java.nio.file.Path> made = Files.walk((had ? day : sd).toPath())) {
				made.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// The portal files uploads under logs, then the serial stored in setUp, then the day name.
		File stored = new File(portalFolder, "logs/A1B2C3D4/" + day.getName());
		assertEquals("boot ok", new String(Files.readAllBytes(new File(stored, "android").toPath()), StandardCharsets.UTF_8));
		assertEquals("kernel ok", new String(Files.readAllBytes(new File(stored, "kernel").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void theLogsGoToTheUsbDiskAndWithoutOneItsMessageShowsOnce() throws Exception {
		File portalFolder = Files.createTempDirectory("portal").toFile();
		try (VendorPortal portal = new VendorPortal(portalFolder)) {
			ReadWriteTXT.WriteTXT(app, "export me");	// the program's own log, reported to the portal as a fault
			// The portal must be running while the log is written, so the test leaves only after
			// the fault report arrives.
			await(() -> new File(portalFolder, "messages/FaultInformation.json").exists());
		}
		assertTrue(StartUpSelfCheckTest.received(portalFolder, "FaultInformation").get(0).contains("export me"));
		frmSystemSetting page = (frmSystemSetting) host.getLocalActivityManager().getCurrentActivity();
		// Export copies the logs to Log/<day>/Log.txt on the first disk. Exactly one day folder is
		// expected.
		click(page, R.id.exportLog);
		await(() -> CSLanguage.ExportCompleted.equals(message()));
		File[] days = new File(usb, "Log").listFiles();
		assertEquals(1, days.length);
		assertTrue(new String(Files.readAllBytes(new File(days[0], "Log.txt").toPath()), StandardCharsets.UTF_8)
				.contains("export me"));
		press(R.id.btn_save_pop);

		assertTrue(usb.renameTo(new File(usb.getPath() + "-out")));	// the disk is taken out
		// Dialogs are counted before the click. The 300 ms wait and the extra idle give a late
		// second message time to show, and only the progress and one message may be added.
		int shown = ShadowDialog.getShownDialogs().size();
		click(page, R.id.exportLog);
		await(() -> CSLanguage.Inputu.equals(message()));
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());	// the progress and the message
	}
}
