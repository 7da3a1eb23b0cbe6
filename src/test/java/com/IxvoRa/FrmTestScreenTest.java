/*
 * Drives the single-channel test screen from the program's start under Robolectric, with a
 * MeasuringUnit answering the app's serial frames on a pseudo-terminal. Each test clicks buttons
 * and keys, then checks three things: the dialogs that come up, the rows written to the SQLite
 * tables, and the request keys the unit logged. The static helpers build a chip-card memory image
 * and scan replies in the unit's byte layout. They also poll a condition while idling the main
 * looper, and read rows back through LiteDatabase. RemoteControlTest reuses value and waitFor. The
 * unit's replies must be set before the code that sends the matching requests runs, which is why
 * start() stores them before building the main activity.
 */
package com.IxvoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntUnaryOperator;

import DateBase.LiteDatabase;
import portal.VendorPortal;

/** The single-channel test screen frmTest, opened as the start opens it, with the unit on a pseudo-terminal. */
@RunWith(RobolectricTestRunner.class)
public class FrmTestScreenTest {
	/**
	 * A fresh unit per test, so its request log, received frames and stored replies never carry
	 * over from another test.
	 */
	private MeasuringUnit unit;
	private frmTest screen;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		screen = start(unit);
	}

	/** The program's start with the unit answering its self-check: the test screen it opens. */
	static frmTest start(MeasuringUnit unit) throws Exception {
		// Committed synchronously, so the setting is in place before the main activity is built
		// below.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putBoolean("automaticallyUpload", false).commit();	// no LIS upload after a test
		StartExample.configure(unit.appPath);
		// Replies for the start's self-check, keyed "cmd" or "cmd/sub" in hex. They are stored
		// before the activity exists because the start sends these requests as soon as it opens
		// the port.
		unit.reply("12/03", 0x03, 0x04, 0xB2, 0xE2, 0xCA, 0xD4).reply("12/05", 0x05, 0x01, 'A')
				.reply("03", 0x04, '1', '2', '3', '4').reply("12/00", 0x00, 0x20, 0x24, 0x11, 0x58)
				.reply("12/06", 0x06, 0x0A, 0x00).reply("04", 0x00).reply("0C", 0x03, 0x02, 0x01);
		frmMainActivity start = Robolectric.buildActivity(frmMainActivity.class).setup().get();
		// A one-element array because the lambda cannot assign a local variable. The poll keeps
		// idling the looper until the start has launched its next activity.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
		// Built from the start's own intent, so whatever it put in the intent reaches frmTest as
		// it would on the device.
		return Robolectric.buildActivity(frmTest.class, next[0]).setup().get();
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		// Closing the unit ends the pseudo-terminal, which ends its serving thread through the
		// read error.
		unit.close();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		waitFor(done, 20);
	}

	static void waitFor(BooleanSupplier done, long seconds) throws InterruptedException {
		// The condition is checked before anything is idled, so a condition already true returns
		// at once. Otherwise the loop sleeps 20 ms a round and fails with "timed out" once the
		// deadline passes.
		for (long end = System.nanoTime() + seconds * 1_000_000_000L; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.nanoTime() < end);
			// Runs what the app's background threads posted to the main thread, such as dialogs
			// and screen updates after a reply; without it no condition that depends on the UI
			// could turn true.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static Dialog shown() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Gives null for a dismissed dialog, so waits never mistake the dialog just closed for the
		// next one.
		return d != null && d.isShowing() ? d : null;
	}

	/** Waits for the message dialog (alert_tishi) and gives its text. */
	static String message() throws InterruptedException {
		// Both views are required: other dialogs, such as the patient dialog, also have
		// btn_save_pop but no tishi view.
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_save_pop) != null && shown().findViewById(R.id.tishi) != null);
		return text(shown(), R.id.tishi);
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** ReadDouble's 8 bytes: seven decimal digits of the mantissa d.dddddd, then sign and power of ten. */
	static void number(byte[] m, int at, double v) {
		// Scales v down to one leading digit and counts the divisions. For example, 16 becomes 1.6
		// with pow 1, giving digits 1,6,0,0,0,0,0 and a last byte of 1; 100 gives 1,0,0,0,0,0,0
		// and 2.
		int pow = 0;
		while (v >= 10) {
			v /= 10;
			pow++;
		}
		// Values below 1 keep pow 0 and a leading zero digit: 0.5 becomes "0500000".
		String digits = String.format("%07d", Math.round(v * 1_000_000));
		for (int i = 0; i < 7; i++) {
			m[at + i] = (byte) (digits.charAt(i) - '0');
		}
		m[at + 7] = (byte) pow;
	}

	static void text(byte[] m, int at, String s) {
		byte[] b = s.getBytes(Charset.forName("GBK"));
		// No terminator is written; the text ends where the zeroed image has a zero byte next.
		System.arraycopy(b, 0, m, at, b.length);
	}

	/**
	 * An ID chip card as frmTest's reading chain (modes 8, 37, 20, 41, 42, 43, 444, 18, 49, 470, 482)
	 * takes it apart: card 12345, one item "CRP" in mg/L, with the C line averaged over points 10..50 and
	 * the T line over 60..100, result T/C read off the curve (concentration 10, 20, 30 at T/C 1, 2, 4)
	 * by cubic spline; made in the given year, for the given area.
	 */
	static byte[] card(int area, int madeIn) {
		// 4096 zeroed bytes, so every field not set below reads as zero; the unit serves reads
		// from this image at the address each request asks for.
		byte[] m = new byte[0x1000];
		m[0] = 0x05;							// length of the ID number
		text(m, 1, "12345");					// ID number
		text(m, 6, "B24010101");				// batch
		// The C region 10..50 and the T region 60..100 match the plateaus scan() puts in the
		// series.
		byte[] regions = {2, 0, 10, 50, 5, 1, 60, 100, 5};	// count; line (0 C, 1 T1), begin, end, points
		System.arraycopy(regions, 0, m, 0x10, regions.length);
		// Area 0x0A is accepted by the screen as set up here; the refusal test uses 0x0B.
		m[0x29] = (byte) area;
		m[0x2B] = 0x07;							// peak averaging mode 7
		// All dilution factors are 1, so the curve's concentration is stored unscaled.
		for (int i = 0; i < 5; i++) {
			number(m, 0x2C + 8 * i, 1);			// dilution of serum, QC, urine, whole blood, faeces
		}
		number(m, 0x54, 1);						// other
		number(m, 0x5C, 1);						// secretion
		text(m, 0x74, "CRP");					// title
		m[0x74 + 16] = 0;						// incubation (minutes)
		m[0x74 + 17] = 1;						// test time (minutes)
		m[0x74 + 29] = 48;						// months valid
		// Years are stored as offsets from 1970 in one byte, then month and day; the next three
		// bytes hold the same date four years later. readingAnIdCardStoresItsCalibration expects
		// this first date as qishiTime, year-01-01.
		m[0x74 + 30] = (byte) (madeIn - 1970);
		m[0x74 + 31] = 1;
		m[0x74 + 32] = 1;
		m[0x74 + 33] = (byte) (madeIn + 4 - 1970);
		m[0x74 + 34] = 1;
		m[0x74 + 35] = 1;
		for (int i = 0; i < 10; i++) {
			m[0x98 + i] = (byte) 0xFF;			// no species per item
		}
		m[0x100] = 1;							// curve 0: one segment
		m[0x101] = 1;
		m[0x102] = 1;
		m[0x110] = 3;							// three points
		// Concentrations go at 0x111 and T/C values at 0x191, 0x80 apart, which leaves room for
		// sixteen 8-byte numbers in each list.
		double[] x = {10, 20, 30}, y = {1, 2, 4};
		for (int i = 0; i < 3; i++) {
			number(m, 0x111 + 8 * i, x[i]);
			number(m, 0x191 + 8 * i, y[i]);
		}
		// The item table: name, curve range, result range, unit and decimals at fixed offsets from
		// 0x989.
		m[0x988] = 1;							// one item
		text(m, 0x989, "CRP");
		number(m, 0x989 + 24, 100);				// curve range 0..100
		number(m, 0x989 + 40, 100);				// result range 0..100
		text(m, 0x989 + 48, "mg/L");
		m[0x989 + 64] = 2;						// decimals
		m[0x989 + 65] = 0;						// T line 1
		m[0x989 + 66] = 0;						// curve 0
		m[0x989 + 67] = 0;						// T/C
		return m;
	}

	static int thisYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	static int count(String sql) {
		// Integer.parseInt throws NumberFormatException when the query gives no row, because
		// value() then returns null.
		return Integer.parseInt(value(sql));
	}

	/** The unit's fluorescence scan: 177 points, the C line at 1000 over 10..50, the T line at t over 60..100. */
	static int[] scan(int t) {
		// For t = 1504, T/C over the two plateaus is 1504 / 1000 = 1.504. 0x55AA = 21930 and
		// 0x1B1B = 6939, so every baseline point contains bytes the unit must escape.
		return series(0x01, 177, i -> i >= 10 && i < 50 ? 1000 : i >= 60 && i < 100 ? t : i < 10 ? 0x55AA : 0x1B1B);	// the baseline goes escaped
	}

	/** A reply with a fluorescence series: the status byte, then each point's value in 4 bytes, high byte first. */
	static int[] series(int status, int points, IntUnaryOperator value) {
		// One status byte plus four bytes per point. For 177 points that is 709 ints; 1504 = 0x5E0
		// is sent as 00 00 05 E0.
		int[] p = new int[1 + 4 * points];
		p[0] = status;
		for (int i = 0; i < points; i++) {
			int v = value.applyAsInt(i);
			for (int k = 0; k < 4; k++) {
				p[1 + 4 * i + k] = v >> (24 - 8 * k) & 0xFF;
			}
		}
		return p;
	}

	/** The rows the query gives, each with its columns joined by '|'. */
	static List<String> rows(String sql, String... args) {
		LiteDatabase db = new LiteDatabase(RuntimeEnvironment.getApplication());
		SQLiteDatabase mDb = db.OpenDB();
		List<String> rows = new ArrayList<>();
		// A fresh database handle per call, closed in finally even when the query throws. A NULL
		// column is read as a null string, which StringBuilder appends as "null".
		try (Cursor c = mDb.rawQuery(sql, args)) {
			while (c.moveToNext()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < c.getColumnCount(); i++) {
					row.append(i == 0 ? "" : "|").append(c.getString(i));
				}
				rows.add(row.toString());
			}
		} finally {
			db.CloseDB(mDb);
		}
		return rows;
	}

	static String value(String sql, String... args) {
		List<String> rows = rows(sql, args);
		// Null when the query matches no row; callers compare that against an expected string.
		return rows.isEmpty() ? null : rows.get(0);
	}

	static void range(String item, String min, String max) {
		LiteDatabase db = new LiteDatabase(RuntimeEnvironment.getApplication());
		SQLiteDatabase mDb = db.OpenDB();
		// Only updates a row that exists: the CRP row is made by reading the card, so this must
		// follow readCard.
		mDb.execSQL("update mRange set mMin=?, mMax=? where mProName=?", new Object[] { min, max, item });
		db.CloseDB(mDb);
	}

	private String screenText(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Reads the card in the reader with the read-ID button and confirms it as the current item. */
	static void readCard(Activity screen) throws Exception {
		screen.findViewById(R.id.btnReadId).performClick();
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_que) != null);
		// Confirming the read dialog is what makes the card's item the current one for later
		// tests.
		shown().findViewById(R.id.btn_que).performClick();
	}

	/** The unit with a valid card inserted: chip card present (09 → 0), barcode 12345, a scan with T/C 1.504. */
	static void cardInserted(MeasuringUnit unit) {
		// Chip present (09 answered 0), the card memory for area 0x0A made this year, barcode
		// 12345, and a scan with T 1504 over C 1000.
		unit.reply("09", 0x00).card(card(0x0A, thisYear())).reply("06", 0x01, '1', '2', '3', '4', '5').reply("01", scan(1504));
	}

	@Test
	public void aSampleTestStoresShowsAndChartsTheResult() throws Exception {
		cardInserted(unit);
		readCard(screen);
		// The range 0..10 makes the result 16.00 fall above it, hence the ↑ mark stored with it.
		range("CRP", "0", "10");
		((TextView) screen.findViewById(R.id.edtSwatch)).setText("S001");
		screen.findViewById(R.id.btnIn).performClick();
		// btnIn opens the patient dialog; its fields are filled in before saving.
		Dialog patient = shown();
		((TextView) patient.findViewById(R.id.text_name)).setText("Bello");
		((TextView) patient.findViewById(R.id.text_zhurname)).setText("Anna");
		((TextView) patient.findViewById(R.id.text_age)).setText("3");
		((Spinner) patient.findViewById(R.id.SpSample_sex)).setSelection(2);
		((Spinner) patient.findViewById(R.id.SpSample_kinds)).setSelection(2);
		patient.findViewById(R.id.btn_save_pop).performClick();
		screen.findViewById(R.id.btnSelect).performClick();
		Dialog type = shown();
		((RadioButton) type.findViewById(R.id.Radio2)).setChecked(true);
		type.findViewById(R.id.btn_save_pop).performClick();
		assertEquals(CSLanguage.WholeBlood, screenText(R.id.btnSelect));

		screen.findViewById(R.id.btnTest).performClick();
		// The result is written from the unit's reply on another thread, so the test polls the
		// table.
		waitFor(() -> count("select count(*) from Result") == 1);
		String serial = value("select liushui from Result");
		// The serial is today's date followed by the day's running count, 1 for the first result.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "1", serial);
		assertEquals("16.00↑", value("select mResult from Result"));	// the curve read at T/C 1.504, above the range 0..10
		assertEquals("S001|CRP|mg/L|Bello|Anna|3 " + CSLanguage.year + "|雄|犬|" + CSLanguage.WholeBlood,
				value("select Swatch||'|'||mName||'|'||Unit||'|'||name||'|'||zhurname||'|'||age||'|'||sex||'|'||kinds||'|'||txtType from Result"));
		// D1 is point 0 (0x55AA = 21930) and D101 is point 100 (0x1B1B = 6939), both escaped on
		// the line, so the stored curve proves unescaping. D11 and D61 are the C and T plateaus.
		assertEquals("21930|1000|1504|6939", value("select D1||'|'||D11||'|'||D61||'|'||D101 from Quxianshuju where liushui=?", serial));
		assertEquals(serial, screenText(R.id.TVliu1));
		assertEquals("S001", screenText(R.id.TVLotCard1));
		TableLayout table = screen.findViewById(R.id.TableLayout1);
		assertEquals("CRP 16.00↑ mg/L", rowText((TableRow) table.getChildAt(0)));

		screen.findViewById(R.id.btnTest).performClick();	// again, now without a sample number
		waitFor(() -> count("select count(*) from Result") == 2);
		// The second test of the day takes the next serial, one above the first.
		assertEquals(String.valueOf(Long.parseLong(serial) + 1), value("select liushui from Result order by id desc"));
		assertEquals("", value("select Swatch from Result order by id desc"));
		// From the request just before the last chip check to the end: the chip reads at each
		// address card() fills, then the barcode (06), then the scan (01/01).
		assertEquals("[07/00, 09, 08/0000, 08/00FE, 08/0100, 08/002C, 08/0054, 08/0029, 08/0074, 08/0098, 08/0010, 08/0988, 08/0FD6, 06, 01/01]",
				unit.requests.subList(unit.requests.lastIndexOf("09") - 1, unit.requests.size()).toString());
	}

	static String rowText(TableRow row) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			b.append(i > 0 ? " " : "").append(((TextView) row.getChildAt(i)).getText());
		}
		return b.toString();
	}

	@Test
	public void aStandardTestCountsTheIncubationDownFirst() throws Exception {
		cardInserted(unit);
		readCard(screen);
		((RadioButton) screen.findViewById(R.id.biaozhunButtonId)).setChecked(true);
		screen.findViewById(R.id.btnTest).performClick();
		// The countdown starts once the barcode has been asked for and the cancel button shows.
		waitFor(() -> unit.requests.contains("06") && screen.findViewById(R.id.quxiao).getVisibility() == View.VISIBLE);
		// Advances the looper's clock by 30 s; with the card's one-minute test time no result may
		// exist yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(0, count("select count(*) from Result"));	// the card's test time is one minute
		// A further 31 s passes the minute, so the scan and the stored result follow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		waitFor(() -> count("select count(*) from Result") == 1);
		assertEquals("16.00", value("select mResult from Result"));
		assertEquals("|1|1", value("select Swatch||'|'||li_Swatch||'|'||GetSwatchMode from Result"));	// no sample number: the code numbers it
	}

	@Test
	public void aCardWithNoCalibrationAsksForTheItem() throws Exception {
		// With no chip card, the barcode alone gives no calibration, so the item dialog must come
		// up.
		unit.reply("09", 0x01).reply("06", 0x01, '5', '4', '3', '2', '1');	// no chip card, barcode 54321
		screen.findViewById(R.id.btnTest).performClick();
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_download_hex) != null);
		assertEquals("54321", text(shown(), R.id.edtiaoma));
		assertEquals(0, count("select count(*) from Result"));
	}

	/** Asks the vendor portal for an ID card number's calibration through the item dialog's download button. */
	private void download(String idCard) throws InterruptedException {
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_download_hex) != null);
		shown().findViewById(R.id.btn_download_hex).performClick();
		Dialog input = shown();
		((TextView) input.findViewById(R.id.edtInputId)).setText(idCard);
		input.findViewById(R.id.btn_save_download).performClick();
		// Waits until a dialog other than the input dialog is the latest, whichever one the answer
		// brings.
		waitFor(() -> ShadowDialog.getLatestDialog() != input);	// the answer: an error, or the item dialog again
	}

	@Test
	public void aCalibrationIsDownloadedFromThePortalByItsIdCardNumber() throws Exception {
		File folder = Files.createTempDirectory("portal").toFile();
		// Only 80123 has a hex file in the portal folder, so asking for 80999 fails with
		// downloadError.
		ProjectSettingsTest.writeHexFile(new File(folder, "hex/80123.hex"));
		unit.reply("09", 0x01).reply("06", 0x01, '5', '4', '3', '2', '1');	// no chip card: the item dialog comes up
		screen.findViewById(R.id.btnTest).performClick();
		try (VendorPortal portal = new VendorPortal(folder)) {
			download("80999");
			assertEquals(CSLanguage.downloadError, message());
			// The error message is dismissed before the second download, which brings the item
			// dialog back.
			shown().findViewById(R.id.btn_save_pop).performClick();
			download("80123");
		}
		TableRow row = (TableRow) ((TableLayout) shown().findViewById(R.id.TableLayout)).getChildAt(0);
		assertEquals("(80123)FIA-2", rowText(row));
		assertEquals("FIA-2|B2024|2", value("select tb_TitleName||'|'||BatchID||'|'||ResultCount from ID_Record where cm_ProduceID='80123'"));
		assertEquals(2, count("select count(*) from mx where cm_ProduceID='80123'"));
	}

	/** Reading a card posts the item's details, a test its results with the LIS upload (to 127.0.0.1). */
	@Test
	public void aCardReadAndATestAreReportedToThePortal() throws Exception {
		File folder = Files.createTempDirectory("portal").toFile();
		File details = new File(folder, "messages/ProjectDetails.json"), results = new File(folder, "messages/TestInformation.json");
		// Turns the after-test upload back on; start() had written automaticallyUpload=false.
		com.CS.CS.isSwitch1LisCheck = true;	// the upload after a test, which start() turned off
		try (VendorPortal portal = new VendorPortal(folder)) {
			cardInserted(unit);
			readCard(screen);
			// Each posting appears as a file in the portal folder, so the file's existence marks
			// its arrival.
			waitFor(details::exists);
			screen.findViewById(R.id.btnTest).performClick();
			waitFor(results::exists);
		}
		JSONObject item = JSON.parseObject(StartUpSelfCheckTest.received(folder, "ProjectDetails").get(0)).getJSONObject("data");
		assertEquals("12345|CRP|[\"CRP\"]|[\"mg/L\"]|20241158", String.join("|", item.getString("BarcodeValue"), item.getString("ProjectName"),
				item.getString("subProjectName"), item.getString("Unit"), item.getString("MachineCode")));
		JSONObject test = JSON.parseObject(StartUpSelfCheckTest.received(folder, "TestInformation").get(0)).getJSONObject("data");
		assertEquals("20241158", test.getString("MachineCode"));
		JSONObject result = test.getJSONArray("ResultMsg").getJSONObject(0);
		assertEquals(value("select liushui from Result") + "|CRP|16.00|mg/L", String.join("|", result.getString("SerialNumber"),
				result.getString("SubProjectName"), result.getString("Result"), result.getString("Unit")));
		// Curve point 11 lies in the C plateau (points 10..49), so it is 1000.
		assertEquals(1000, result.getJSONArray("CurveData").getIntValue(11));
	}

	@Test
	public void readingAnIdCardStoresItsCalibration() throws Exception {
		unit.reply("09", 0x00).card(card(0x0A, thisYear()));
		screen.findViewById(R.id.btnReadId).performClick();
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_que) != null);
		Dialog read = shown();
		assertEquals(CSLanguage.tiaoxma + ":12345", text(read, R.id.tiaoma));
		assertEquals(CSLanguage.proname + ":CRP", text(read, R.id.proName));
		// tb_Qufen 7 is the peak averaging mode written at 0x2B of the card memory.
		assertEquals("CRP|B24010101|7|" + (thisYear()) + "-01-01", value("select tb_TitleName||'|'||BatchID||'|'||tb_Qufen||'|'||qishiTime from ID_Record where cm_ProduceID='12345'"));
		// mx holds the concentrations 10, 20, 30 and my holds the T/C values 1, 2, 4 from curve 0.
		assertEquals("10.0|20.0|30.0", value("select D1||'|'||D2||'|'||D3 from mx where cm_ProduceID='12345'"));
		assertEquals("1.0|2.0|4.0", value("select D1||'|'||D2||'|'||D3 from my where cm_ProduceID='12345'"));
		assertEquals(1, count("select count(*) from EquationCoefficient where cm_ProduceID='12345'"));
		assertEquals(1, count("select count(*) from mRange where mProName='CRP'"));
		read.findViewById(R.id.btn_que).performClick();
		// Confirming makes the card's item the current one, shown with its card number in
		// brackets.
		assertEquals("(12345)CRP" + CSLanguage.dangq, com.CS.CS.shedanq);
	}

	@Test
	public void cardsOfAnotherRegionOrOlderThanFourYearsAreRefused() throws Exception {
		unit.reply("09", 0x00).card(card(0x0B, thisYear()));
		screen.findViewById(R.id.btnReadId).performClick();
		assertEquals(CSLanguage.regionMismatch, message());
		shown().findViewById(R.id.btn_save_pop).performClick();

		// The 09 reply still says a chip is present. Made five years ago with four years of
		// validity, the card is expired.
		unit.card(card(0x0A, thisYear() - 5));
		screen.findViewById(R.id.btnReadId).performClick();
		assertEquals(CSLanguage.chipCardExpir, message());
		// Neither refused card left a calibration record behind.
		assertEquals(0, count("select count(*) from ID_Record"));
	}

	@Test
	public void printingSendsTheReportToThePrinterAndShowsItsState() throws Exception {
		cardInserted(unit);
		readCard(screen);
		screen.findViewById(R.id.btnTest).performClick();
		waitFor(() -> count("select count(*) from Result") == 1);
		unit.reply("0A/00", 0x03);		// printing
		// Clearing the log lets the next assertion see exactly the requests that printing sends.
		unit.requests.clear();
		screen.findViewById(R.id.btnPrint1).performClick();
		waitFor(() -> unit.requests.contains("0A/01"));	// the report, built by Print_2
		assertEquals("[07/00, 0A/00, 0A/01]", unit.requests.toString());
		// The report is the last frame the unit received, kept as sent on the line.
		String report = new String(unit.frames.get(unit.frames.size() - 1), Charset.forName("GBK"));
		assertTrue(report, report.contains("CRP") && report.contains("16.00") && report.contains("mg/L"));
		// With the French language the report is decoded with the cp1252 code page instead of GBK.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("language", "Français").commit();
		unit.requests.clear();
		screen.findViewById(R.id.btnPrint1).performClick();
		waitFor(() -> unit.requests.contains("0A/01"));
		report = new String(unit.frames.get(unit.frames.size() - 1), Charset.forName("cp1252"));
		assertTrue(report, report.contains("CRP"));	// the item's name in the French code page

		// The status request now answers 0x01, so printing stops with the no-paper message.
		unit.reply("0A/00", 0x01);		// out of paper
		screen.findViewById(R.id.btnPrint1).performClick();
		assertEquals(CSLanguage.printwuzhi, message());
	}

	@Test
	public void theTestSettingsPrintEachResultOnItsOwn() throws Exception {
		com.CS.CS.isSwitch4Check = true;	// automatic print, as frmTestSet sets it
		cardInserted(unit);
		unit.reply("0A/00", 0x03);
		readCard(screen);
		screen.findViewById(R.id.btnTest).performClick();
		waitFor(() -> unit.requests.contains("0A/01"));
		assertEquals(1, count("select count(*) from Result"));
		// The automatic print asks for the printer's status only after the scan request.
		assertTrue(unit.requests.indexOf("0A/00") > unit.requests.indexOf("01/01"));
	}

	@Test
	public void theEngineeringSwitchRepeatsTheTestEveryTenSeconds() throws Exception {
		com.CS.CS.li_cKModeTest = 1;	// the hidden check box of frmPassWord
		cardInserted(unit);
		readCard(screen);
		((RadioButton) screen.findViewById(R.id.biaozhunButtonId)).setChecked(true);
		screen.findViewById(R.id.btnTest).performClick();
		waitFor(() -> unit.requests.contains("06"));
		// Past the card's one-minute test time, the switch starts another test, so a second result
		// appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		waitFor(() -> count("select count(*) from Result") == 2);
		assertTrue(com.CS.CS.gb_AutoTest);
	}

	@Test
	public void theClockKeysAndMenuButton() throws Exception {
		String clock = screenText(R.id.textDateTime);
		// The clock text changes on its own within the wait, which proves it is refreshed.
		waitFor(() -> !screenText(R.id.textDateTime).equals(clock));
		assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()), screenText(R.id.textDateTime).substring(0, 16));

		unit.requests.clear();
		unit.reply("09", 0x02);		// the ID read fails
		// Key codes 224, 223 and 225 are the unit's test, print and card-in keys, sent straight to
		// onKeyDown.
		screen.onKeyDown(224, new KeyEvent(KeyEvent.ACTION_DOWN, 224));	// test key
		assertEquals(CSLanguage.IDfail, message());
		shown().findViewById(R.id.btn_save_pop).performClick();
		unit.reply("0A/00", 0x02);		// printer busy
		screen.onKeyDown(223, new KeyEvent(KeyEvent.ACTION_DOWN, 223));	// print key
		assertEquals(CSLanguage.printFanm, message());
		shown().findViewById(R.id.btn_save_pop).performClick();
		screen.onKeyDown(225, new KeyEvent(KeyEvent.ACTION_DOWN, 225));	// card-in key: patient data
		assertNotNull(shown().findViewById(R.id.text_name));

		screen.findViewById(R.id.menu).performClick();
		// The menu button closes the test screen and starts frmlog.
		assertTrue(screen.isFinishing());
		assertEquals(frmlog.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFrameWithAWrongChecksumIsRefused() throws Exception {
		byte[] f = MeasuringUnit.frame(0x09, new byte[] { 0x00 });
		// Raises the low checksum byte by one, so the sum no longer matches and the app shows the
		// checksum message.
		f[f.length - 2]++;
		unit.send(f);
		assertEquals(CSLanguage.jiaoyan, message());
	}
}
