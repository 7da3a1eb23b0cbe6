/*
 * Runs the Multichannel test screen end to end. A card image and canned replies are served by the
 * MeasuringUnit, and results are checked in views, dialogs, preferences and database rows. setUp
 * starts the unit, configures the app against it, stores quyuma 01 and sets CS.company, so the
 * menu's first tile opens Multichannel. The helpers follow a user's steps in order: open through
 * the menu, make CARD the current project with readCard or openWithCard, save a slot's patient,
 * then run testSlot. In testSlot the unit reports a barcode and a fluorescence series. The card,
 * series and calibration constants are chosen so their T/C values and concentrations can be worked
 * out by hand.
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.message;
import static com.IxvoRa.FrmTestScreenTest.rows;
import static com.IxvoRa.FrmTestScreenTest.shown;
import static com.IxvoRa.FrmTestScreenTest.text;
import static com.IxvoRa.FrmTestScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The five-slot test screen Multichannel, with the measuring unit on a pseudo-terminal. */
@RunWith(RobolectricTestRunner.class)
public class MultichannelTest {
	private MeasuringUnit unit;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		// The preferences configure returns are kept, so the serial-number test can seed and read
		// them.
		prefs = StartExample.configure(unit.appPath);
		prefs.edit().putString("quyuma", "01").commit();
		CSLanguage.init(RuntimeEnvironment.getApplication());
		CommActivity.initPort();
		// With this company, the menu's first tile opens Multichannel.
		CS.company = "Multichannel";
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	/** The main menu's test tile opens the screen, with the Intent the program makes. */
	private Multichannel open() throws InterruptedException {
		frmlog menu = Robolectric.buildActivity(frmlog.class,
				new Intent(RuntimeEnvironment.getApplication(), frmlog.class)).setup().get();
		menu.findViewById(R.id.btnButton1).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// Building the screen from the menu's own intent gives it whatever extras the menu put in,
		// not a bare intent.
		return Robolectric.buildActivity(Multichannel.class, intent).setup().get();
	}

	// ---- the ID chip card (LABSIMID layout), as Multichannel's reading of it (modes 8, 801..820) lays it out ----

	/** The card's reads in the order the screen asks for them, by address (WriteSpeed 8, 801, 802, 803, 809, 804, 810, 820). */
	static final List<String> CARD_READS = Arrays.asList("08/0000", "08/001E", "08/0060", "08/00A8", "08/06EC", "08/00AC",
			"08/0704", "08/0180");

	/**
	 * A one-item card: project id (digits), region byte, T on points 5..15 and C on 20..30 averaged over
	 * 5 points (mode 7), T/C, a spline calibration through (x[i], y[i]), incubation 'seconds'.
	 */
	static byte[] card(String id, int region, float[] x, float[] y, int seconds) {
		// Little-endian and sized to end just past the curve block at 0x0704. Bytes left unwritten
		// stay zero, so a fourth calibration point reads as 0.0.
		ByteBuffer c = ByteBuffer.allocate(0x0704 + 0x98).order(ByteOrder.LITTLE_ENDIAN);
		text(c.array(), 0x0000, "LABSIMID");
		text(c.array(), 0x001E, id);			// 13 bytes id, 16 batch, 16 title, region
		text(c.array(), 0x001E + 13, "B2401");
		text(c.array(), 0x001E + 29, "CRP");
		// The region byte follows the 13 id, 16 batch and 16 title bytes, at offset 45.
		c.put(0x001E + 45, (byte) region);
		// Start and end shorts are read as a half-open range: T 5 up to 16 and C 20 up to 31, each
		// with 5 averaged points, and mode byte 7 after T.
		c.putShort(0x0060, (short) 5).putShort(0x0062, (short) 16).put(0x0064, (byte) 5).put(0x0065, (byte) 7);
		c.putShort(0x0066, (short) 20).putShort(0x0068, (short) 31).put(0x006A, (byte) 5);
		// The incubation seconds written twice; for CARD, ID_Record's tb_TestTime reads back 3.
		c.putShort(0x0060 + 60, (short) seconds).putShort(0x0060 + 62, (short) seconds);
		c.put(0x06EC, (byte) 2).put(0x06EC + 1, (byte) 1);	// two channels, one item and one curve
		c.putShort(0x06EC + 10, (short) 2024).put(0x06EC + 12, (byte) 1);
		text(c.array(), 0x00AC, "CRP");
		text(c.array(), 0x00AC + 80, "mg/L");
		c.putFloat(0x00AC + 160, 0.5f).putFloat(0x00AC + 180, 100f);
		c.put(0x00AC + 200, (byte) 2);			// decimals
		c.put(0x00AC + 201, (byte) 0);			// T line: T1
		c.put(0x00AC + 202, (byte) 1);			// channel 2 is C
		c.put(0x00AC + 204, (byte) 0);			// T/C
		c.put(0x00AC + 205, (byte) 0);			// curve 0
		c.put(0x0704, (byte) 0);				// one segment, spline
		for (int i = 0; i < x.length; i++) {
			// x values start at 0x0708 and y values at 0x075C, four bytes apart, and CARD writes
			// three of each.
			c.putFloat(0x0704 + 4 + 4 * i, x[i]).putFloat(0x0704 + 88 + 4 * i, y[i]);
		}
		for (int i = 0; i < 7; i++) {
			c.putFloat(0x0180 + 4 * i, 1f);		// sample type factors
		}
		return c.array();
	}

	/** The card reads the screen has asked for. */
	private List<String> cardReads() {
		// Only card reads are keyed 08/ followed by a four-digit address, so the prefix picks out
		// the read addresses in order.
		return unit.requests.stream().filter(r -> r.startsWith("08/")).collect(Collectors.toList());
	}

	/**
	 * The unit's fluorescence series for a test (reply to command 14): status 0, then 40 points,
	 * base line 10, the T peak t at points 8..12 and the C peak c at 23..27.
	 */
	static int[] series(int[] t, int[] c) {
		// Point i takes t[i-8] for 8 to 12, c[i-23] for 23 to 27, and 10 otherwise. For SERIES_A,
		// point 10 is 300 and point 25 is 256, the values the chart test reads back.
		return FrmTestScreenTest.series(0, 40, i -> i >= 8 && i <= 12 ? t[i - 8] : i >= 23 && i <= 27 ? c[i - 23] : 10);
	}

	// ---- the screen's steps, as a user takes them ----

	/** Reads the card through the screen's button and confirms the dialog that shows it. */
	private AlertDialog readCard(Multichannel screen, byte[] card) throws Exception {
		// Command 09 answered with 0 stands for a card present, and card() makes the unit serve
		// every 08 read from the image.
		unit.reply("09", 0).card(card);	// a card is in the reader
		screen.findViewById(R.id.readIdCard).performClick();
		// The replies come from the unit's thread, so this waits for the confirmation dialog with
		// its btn_que button.
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_que) != null);
		// All eight blocks must have been read, in this order, by the time the dialog shows.
		assertEquals(CARD_READS, cardReads());
		return (AlertDialog) shown();
	}

	/** The screen, with CARD read and confirmed as the current project. */
	private Multichannel openWithCard() throws Exception {
		Multichannel screen = open();
		readCard(screen, CARD).findViewById(R.id.btn_que).performClick();
		return screen;
	}

	/** Adds a card in slot (0..4): the unit reads its barcode and, for the test command, sends the series. */
	private String testSlot(Multichannel screen, int slot, int[] series) throws InterruptedException {
		// The slot index is the sub, the first payload byte of the 13 and 14 requests, so slot 0
		// gives "/00" and slot 4 "/04".
		String key = String.format("/%02X", slot);
		// Command 13 answers 1 followed by the digits of CARD's id, so the stored card matches;
		// command 14 answers with the series.
		unit.reply("13" + key, 1, '2', '0', '2', '4', '0', '0', '1').reply("14" + key, series);
		TextView serial = screen.findViewById(SERIALS[slot]);
		String before = serial.getText().toString();
		screen.findViewById(ADD[slot]).performClick();
		// Waits until the slot's serial text changes, which is when the result has come in.
		waitFor(() -> !serial.getText().toString().equals(before));
		return serial.getText().toString();
	}

	/**
	 * These three arrays are indexed by slot, 0 to 4.
	 */
	static final int[] ADD = { R.id.addSampleCard1, R.id.addSampleCard2, R.id.addSampleCard3, R.id.addSampleCard4, R.id.addSampleCard5 };
	static final int[] SERIALS = { R.id.serialNumber1, R.id.serialNumber2, R.id.serialNumber3, R.id.serialNumber4, R.id.serialNumber5 };
	static final int[] ADVANCED = { R.id.advancedInformation1, R.id.advancedInformation2, R.id.advancedInformation3,
			R.id.advancedInformation4, R.id.advancedInformation5 };

	/** T 180 over C 128: T/C 1.40625, which the calibration turns into 1.5. */
	static final int[] SERIES_A = series(new int[] { 100, 200, 300, 200, 100 }, new int[] { 64, 128, 256, 128, 64 });
	/** T 216 over C 125: T/C 1.728, which the calibration turns into 1.8. */
	static final int[] SERIES_B = series(new int[] { 108, 216, 432, 216, 108 }, new int[] { 62, 125, 251, 125, 62 });
	/** Concentrations 1, 2, 3 at T/C 1, 2, 4: a natural cubic spline through them gives 1.5 at 1.40625 and 1.8 at 1.728. */
	static final byte[] CARD = card("2024001", 1, new float[] { 1, 2, 3 }, new float[] { 1, 2, 4 }, 3);

	private static String today(int slot, int n) {
		// Today's date, then the slot digit, then a two-digit count, so slot 1's first test of the
		// day ends in 101.
		return new SimpleDateFormat("yyyyMMdd").format(new Date()) + slot + String.format("%02d", n);
	}

	private static AlertDialog patientDialog(Multichannel screen, int slot) {
		screen.findViewById(ADVANCED[slot]).performClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Enters a slot's patient in its dialog and saves it: names, age in years and months, sex and kind. */
	private static AlertDialog savePatient(Multichannel screen, int slot, String name, String owner, String years,
			String months, int sex, int kind) {
		AlertDialog dialog = patientDialog(screen, slot);
		((EditText) dialog.findViewById(R.id.text_name)).setText(name);
		((EditText) dialog.findViewById(R.id.text_zhurname)).setText(owner);
		((EditText) dialog.findViewById(R.id.text_age)).setText(years);
		((EditText) dialog.findViewById(R.id.text_month)).setText(months);
		((Spinner) dialog.findViewById(R.id.SpSample_sex)).setSelection(sex);
		((Spinner) dialog.findViewById(R.id.SpSample_kinds)).setSelection(kind);
		dialog.findViewById(R.id.btn_save_pop).performClick();
		return dialog;
	}

	// ---- the jobs ----

	@Test
	public void aSlotTestsItsCardWithItsPatientAndTwoSlotsKeepTheirOwnResults() throws Exception {
		Multichannel screen = openWithCard();
		savePatient(screen, 0, "Rex", "Ann", "3", "", 2, 2);

		assertEquals(today(0, 1), testSlot(screen, 0, SERIES_A));
		assertEquals(today(1, 1), testSlot(screen, 1, SERIES_B));

		assertTrue(unit.requests.containsAll(Arrays.asList("13/00", "14/00", "13/01", "14/01")));
		assertEquals(Arrays.asList("CRP|1.50|mg/L|Rex|3 " + CSLanguage.year + "|雄|犬|Ann|2024001|1.40625"),
				rows("select mName,mResult,Unit,name,age,sex,kinds,zhurname,cm_ProduceID,TC from Result where liushui=?", today(0, 1)));
		// Slot 1 had no patient saved, so its name is a single space and sex, kinds and owner are
		// empty.
		assertEquals(Arrays.asList("CRP|1.80|mg/L| |||"),
				rows("select mName,mResult,Unit,name,sex,kinds,zhurname from Result where liushui=?", today(1, 1)));
		// Column D(k) holds point k-1, so D9 to D13 are points 8 to 12, the T peak, with baseline
		// 10 on either side; there is one row per slot test, in test order.
		assertEquals(Arrays.asList("10|100|200|300|200|100|10", "10|108|216|432|216|108|10"),
				rows("select D8,D9,D10,D11,D12,D13,D14 from Quxianshuju order by id"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());	// the test's loading dialog is gone
	}

	@Test
	public void readingAnIdCardStoresItsCalibrationAndMakesItTheCurrentProject() throws Exception {
		Multichannel screen = open();
		AlertDialog shown = readCard(screen, CARD);

		assertEquals(CSLanguage.tiaoxma + ":2024001", text(shown, R.id.tiaoma));
		assertEquals(CSLanguage.proname + ":CRP", text(shown, R.id.proName));
		assertEquals(Arrays.asList("B2401|CRP|3|1|CRP|mg/L|7|2"),
				rows("select BatchID,tb_TitleName,tb_TestTime,ResultCount,tb_ResultName1,tb_Unit1,tb_Qufen,fenNo from ID_Record where cm_ProduceID='2024001'"));
		assertEquals(Arrays.asList("1.0|2.0|3.0|0.0|1.0|2.0|4.0|0.0"),
				rows("select mx.D1,mx.D2,mx.D3,mx.D4,my.D1,my.D2,my.D3,my.D4 from mx join my on my.cm_ProduceID=mx.cm_ProduceID"));
		shown.findViewById(R.id.btn_que).performClick();
		assertFalse(shown.isShowing());
		assertEquals("(2024001)CRP" + CSLanguage.dangq, CS.shedanq);
	}

	@Test
	public void theResultsDialogShowsTheSelectedSlotsSampleItemsAndCurve() throws Exception {
		Multichannel screen = openWithCard();
		savePatient(screen, 0, "Rex", "", "", "", 0, 0);
		testSlot(screen, 0, SERIES_A);
		testSlot(screen, 1, SERIES_B);

		screen.findViewById(R.id.itemLayout1).performClick();
		// Selecting a slot gives its layout click_border and leaves the others with border, so
		// resultsView below shows slot 0.
		assertEquals(R.drawable.click_border, shadowOf(screen.findViewById(R.id.itemLayout1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.border, shadowOf(screen.findViewById(R.id.itemLayout2).getBackground()).getCreatedFromResId());
		screen.findViewById(R.id.resultsView).performClick();
		AlertDialog results = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(today(0, 1), text(results, R.id.serialNumber));
		assertEquals("Rex", text(results, R.id.petName));
		assertEquals("2024001", text(results, R.id.barCodeValue));
		ListView items = results.findViewById(R.id.testResultItem);
		// One row, because the card defines a single item.
		assertEquals(1, items.getAdapter().getCount());
		Map<?, ?> item = (Map<?, ?>) items.getAdapter().getItem(0);
		assertEquals(Arrays.asList("CRP", "CRP", "1.50", "mg/L"),
				Arrays.asList(item.get("projectName"), item.get("subProjectName"), item.get("result"), item.get("unit")));
		LineChart chart = results.findViewById(R.id.lineChart);
		// The plotted data is read from the chart's private mData field by reflection.
		Field data = LineChart.class.getDeclaredField("mData");
		data.setAccessible(true);
		List<Entry> curve = ((LineData) data.get(chart)).getDataSets().get(0).getYVals();
		// Forty entries, one per series point.
		assertEquals(40, curve.size());
		assertEquals(300f, curve.get(10).getVal(), 0f);
		assertEquals(256f, curve.get(25).getVal(), 0f);
		results.findViewById(R.id.close).performClick();
		assertFalse(results.isShowing());
	}

	@Test
	public void printSendsTheSelectedSlotsResultsToTheUnitsPrinter() throws Exception {
		Multichannel screen = openWithCard();
		testSlot(screen, 0, SERIES_A);
		testSlot(screen, 1, SERIES_B);
		// The printer-ready reply is registered only now, after both slot tests.
		unit.reply("0A/00", 0x03);	// the printer is ready

		screen.findViewById(R.id.itemLayout2).performClick();
		screen.findViewById(R.id.print).performClick();
		// The printout is the frame right after the printer query. Because frames and requests
		// grow by one entry each per frame, it is found by the query's index in requests.
		waitFor(() -> unit.requests.contains("0A/00") && unit.requests.size() > unit.requests.indexOf("0A/00") + 1);
		byte[] printout = MeasuringUnit.unescaped(unit.frames.get(unit.requests.indexOf("0A/00") + 1));
		// Command 0A, byte 4 equal to 01 and first payload byte 01.
		assertEquals("0A0101", String.format("%02X%02X%02X", printout[3], printout[4], printout[6]));
		// The text starts at byte 9, after three payload bytes, and stops before the two check
		// bytes and the end byte, hence length minus 12; it is decoded as GBK.
		String printed = new String(printout, 9, printout.length - 12, Charset.forName("GBK"));
		// Only the selected slot 1 is printed: its serial and 1.80 appear, and slot 0's 1.50 does
		// not.
		assertTrue(printed, printed.contains(today(1, 1)) && printed.contains("1.80") && !printed.contains("1.50"));
	}

	@Test
	public void aBarcodeOfNoStoredCardAsksForTheLotAndTestsTheSlotWithIt() throws Exception {
		Multichannel screen = openWithCard();
		// Barcode 2024999 matches no stored card, and this time the series is served for 01/01
		// rather than 14/00.
		unit.reply("13/00", 1, '2', '0', '2', '4', '9', '9', '9').reply("01/01", SERIES_A);
		screen.findViewById(R.id.addSampleCard1).performClick();
		waitFor(() -> shown() != null && shown().findViewById(R.id.eddanqx) != null);
		Dialog lot = shown();
		assertEquals("2024999", text(lot, R.id.edtiaoma));
		assertEquals("2024001", text(lot, R.id.eddanqx));		// the current project's card

		lot.findViewById(R.id.btn_save_pop).performClick();
		TextView serial = screen.findViewById(R.id.serialNumber1);
		waitFor(() -> serial.getText().length() > 0);
		assertEquals(today(0, 1), serial.getText().toString());
		// The result keeps the scanned barcode as cm_ProduceID but uses CARD's calibration, giving
		// SERIES_A's 1.50; one curve row is stored.
		assertEquals(Arrays.asList("CRP|1.50|2024999"), rows("select mName,mResult,cm_ProduceID from Result where liushui=?", today(0, 1)));
		assertEquals(1, rows("select * from Quxianshuju").size());
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void patientDataStaysWithItsSlot() throws Exception {
		Multichannel screen = open();
		// Saving closes the dialog.
		assertFalse(savePatient(screen, 0, "Rex", "", "3", "2", 2, 0).isShowing());
		AlertDialog second = patientDialog(screen, 1);
		assertEquals("", text(second, R.id.text_name));
		// Slot 1's dialog opens empty, with sex at position 0, so nothing from slot 0 carries
		// over.
		assertEquals(0, ((Spinner) second.findViewById(R.id.SpSample_sex)).getSelectedItemPosition());
		((EditText) second.findViewById(R.id.text_name)).setText("Tom");
		second.findViewById(R.id.btn_save_pop).performClick();

		AlertDialog first = patientDialog(screen, 0);
		assertEquals(Arrays.asList("Rex", "3", "2"), Arrays.asList(text(first, R.id.text_name), text(first, R.id.text_age), text(first, R.id.text_month)));
		assertEquals(2, ((Spinner) first.findViewById(R.id.SpSample_sex)).getSelectedItemPosition());
		first.findViewById(R.id.btn_qux_pop).performClick();		// clears the slot
		assertEquals(Arrays.asList("", "", ""), Arrays.asList(text(first, R.id.text_name), text(first, R.id.text_age), text(first, R.id.text_month)));
		first.findViewById(R.id.inMessage).performClick();		// brings back what was saved last
		assertEquals(Arrays.asList("Rex", "3", "2"), Arrays.asList(text(first, R.id.text_name), text(first, R.id.text_age), text(first, R.id.text_month)));
		assertEquals(2, ((Spinner) first.findViewById(R.id.SpSample_sex)).getSelectedItemPosition());
		first.findViewById(R.id.btn_save_pop).performClick();

		// Slot 1 still has Tom after every change made to slot 0.
		assertEquals("Tom", text(patientDialog(screen, 1), R.id.text_name));
	}

	@Test
	public void eachSlotCountsItsSerialNumbersByDay() throws Exception {
		// multichannel0 holds slot 0's ninth serial of today, and multichannel1 a serial from
		// another day.
		prefs.edit().putString("multichannel0", today(0, 9)).putString("multichannel1", "20200101105").commit();
		Multichannel screen = openWithCard();

		assertEquals(today(0, 10), testSlot(screen, 0, SERIES_A));		// the tenth of the day, two digits
		assertEquals(today(1, 1), testSlot(screen, 1, SERIES_B));		// the last one was another day
		assertEquals(today(0, 11), testSlot(screen, 0, SERIES_B));
		// The preference always keeps the last serial issued for its slot.
		assertEquals(today(0, 11), prefs.getString("multichannel0", null));
		assertEquals(Arrays.asList(today(0, 10) + "|1.50", today(1, 1) + "|1.80", today(0, 11) + "|1.80"),
				rows("select liushui,mResult from Result order by id"));
	}

	@Test
	public void aCardOfAnotherRegionAndAnEmptySlotAreRefusedWithTheirMessages() throws Exception {
		Multichannel screen = open();
		// The same card except for region byte 2, while setUp stored quyuma 01.
		unit.reply("09", 0).card(card("2024001", 2, new float[] { 1, 2, 3 }, new float[] { 1, 2, 4 }, 3));
		screen.findViewById(R.id.readIdCard).performClick();
		assertEquals(CSLanguage.regionMismatch, message());
		assertEquals(0, rows("select * from ID_Record").size());
		// Dismisses the message before the next step.
		shown().findViewById(R.id.btn_save_pop).performClick();

		unit.reply("13/00", 0).reply("09", 1);	// no card in slot 1, and none in the reader
		screen.findViewById(R.id.addSampleCard1).performClick();
		assertEquals(CSLanguage.wuxiangm, message());
		assertTrue(unit.requests.containsAll(Arrays.asList("13/00", "09")));
		// Only the first two reads happened, the header and the block at 0x001E that holds the
		// region byte, and the second step added none.
		assertEquals(CARD_READS.subList(0, 2), cardReads());	// the card was left at its region
		// With no card in the slot, the test command is never sent and the serial stays empty.
		assertFalse(unit.requests.contains("14/00"));
		assertEquals("", ((TextView) screen.findViewById(R.id.serialNumber1)).getText().toString());
	}
}
