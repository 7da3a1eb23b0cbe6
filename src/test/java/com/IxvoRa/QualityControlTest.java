/*
 * Robolectric tests for the quality-control screen frmzhikong, reached by clicking the main menu
 * tile as a user would. Two simulated units serve as the analyser's port and the second serial
 * port; replies queued on unit drive a measurement, and the frames each unit receives are what the
 * print and upload checks read. Records come either from a measurement or straight from record(),
 * which writes zhikong and Quxianshuju, and are then listed through the date query panel six to a
 * page. The waiting helpers from FrmTestScreenTest poll for dialogs and database counts because
 * the screen's answers arrive after a click returns.
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.IxvoRa.FrmTestScreenTest.rowText;
import static com.IxvoRa.FrmTestScreenTest.shown;
import static com.IxvoRa.FrmTestScreenTest.value;
import static com.IxvoRa.FrmTestScreenTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.cn.EvbeLia.ListViewAdapter2;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import DateBase.LiteDatabase;
import jxl.Sheet;
import jxl.Workbook;

/** Quality control frmzhikong, opened from the main menu's QC tile, with the unit on a pseudo-terminal. */
@RunWith(RobolectricTestRunner.class)
public class QualityControlTest {
	/**
	 * Computed once when the class loads; tests compare creattime against it, so records inserted
	 * with it fall into today's range.
	 */
	private static final String TODAY = CS.GetDateTime(0);
	private MeasuringUnit unit;
	private MeasuringUnit second;	// the LIS on the second serial port
	private File usb;				// the USB disk
	/**
	 * Built from the Intent the menu started, so it gets the same extras as when opened from the
	 * menu.
	 */
	private frmzhikong screen;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		second = new MeasuringUnit();
		usb = Files.createTempDirectory("usb").toFile();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);	// the SD card FileMove copies the logs to
		// The second port's path and the USB folder go into the same preferences as the unit's
		// settings.
		StartExample.configure(unit.appPath).edit().putString("TwoCodePort", second.appPath)
				.putString("filepath", usb.getPath()).commit();
		RuntimeEnvironment.getApplication().onCreate();	// reads the settings again
		// Loaded before any screen is built, so the CSLanguage fields compared below hold the
		// texts the screens show.
		CSLanguage.init(RuntimeEnvironment.getApplication());
		CommActivity.initPort();
		frmlog menu = Robolectric.buildActivity(frmlog.class, new Intent(RuntimeEnvironment.getApplication(), frmlog.class)).setup().get();
		// The menu only records the activity it starts; the screen is then built here from that
		// Intent.
		menu.findViewById(R.id.btnButton5).performClick();
		screen = Robolectric.buildActivity(frmzhikong.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
		second.close();
	}

	/** Waits for a message dialog (alert_tishi), gives its text and closes it. */
	private static String message() throws InterruptedException {
		// Waits until the newest dialog has both the message view and its OK button, then reads
		// the text before closing it.
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_save_pop) != null && shown().findViewById(R.id.tishi) != null);
		Dialog d = shown();
		String text = ((TextView) d.findViewById(R.id.tishi)).getText().toString();
		d.findViewById(R.id.btn_save_pop).performClick();
		return text;
	}

	/** Confirms the question dialog (alert_warnning). */
	private static void confirm() throws InterruptedException {
		// The cancel button btn_quxiao_pop marks the question dialog; its confirm button shares
		// the id btn_save_pop with the message dialog.
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_quxiao_pop) != null);
		shown().findViewById(R.id.btn_save_pop).performClick();
	}

	/** A stored QC result of sample counter swatch, and its curve. */
	private static void record(int swatch, String item, String result, String date) {
		// Written through the app's own LiteDatabase, so the rows land in the database the screen
		// reads.
		LiteDatabase db = new LiteDatabase(RuntimeEnvironment.getApplication());
		SQLiteDatabase mDb = db.OpenDB();
		// Every record gets shuzhi "1.5" and card number "1234"; only the sample counter, item,
		// result and date vary.
		mDb.execSQL("insert into zhikong(swatch,proname,shuzhi,creattime,cm_ProduceID,testResult,Unite) values(?,?,?,?,?,?,?)",
				new Object[] { swatch, item, "1.5", date, "1234", result, "mg/L" });
		// The curve's second value is 1000 + swatch, so sample 1's curve reads 10, 1001, 20.
		mDb.execSQL("insert into Quxianshuju(liushui,D1,D2,D3) values(?,?,?,?)", new Object[] { swatch, 10, 1000 + swatch, 20 });
		db.CloseDB(mDb);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The records panel, queried for the dates begin..end. */
	private void query(String begin, String end) {
		// zhiselect opens the query panel and btncheck runs it; idling lets the list and the page
		// counter update.
		screen.findViewById(R.id.zhiselect).performClick();
		((EditText) screen.findViewById(R.id.edtBeginDate)).setText(begin);
		((EditText) screen.findViewById(R.id.edtEndDate)).setText(end);
		screen.findViewById(R.id.btncheck).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The records listed on the page, as "sample item result". */
	private String listed() {
		ListView list = screen.findViewById(R.id.main_listview);
		StringBuilder b = new StringBuilder();
		// Starts at 1: adapter position 0 never enters the text, and tick() uses the same offset.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			// getView with no recycled view builds a fresh row from the adapter's data, so it
			// reflects the adapter's state.
			View row = list.getAdapter().getView(i, null, list);
			b.append(b.length() > 0 ? ", " : "").append(((TextView) row.findViewById(R.id.table_item_item3)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.table_item_item2)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.table_item_item5)).getText());
		}
		return b.toString();
	}

	/** Ticks the check box of the n-th record on the page. */
	private void tick(int n) {
		ListView list = screen.findViewById(R.id.main_listview);
		// Position n + 1 is the n-th record of the current page, counted from 0; the tick is kept
		// in ListViewAdapter2.isSelected, indexed over the whole range, as the paging test shows.
		list.getAdapter().getView(n + 1, null, list).findViewById(R.id.table_item_itemcheckBox1).performClick();
	}

	@Test
	public void aQcTestAndARepeatedTestStoreEachResultWithItsSampleCounter() throws Exception {
		byte[] card = FrmTestScreenTest.card(0x0A, FrmTestScreenTest.thisYear());
		card[0] = 4;	// a QC card's number has four digits: 1234
		// Replies queued for the unit; scan(1504) is the reading whose value ends up in D61.
		unit.reply("09", 0x00).card(card).reply("06", 0x01, '1', '2', '3', '4').reply("01", FrmTestScreenTest.scan(1504));
		screen.findViewById(R.id.readId).performClick();
		// Reading the card shows a barcode dialog, and confirming it makes the QC card the current
		// project.
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_que) != null);
		assertEquals(CSLanguage.tiaoxma + ":1234", ((TextView) shown().findViewById(R.id.tiaoma)).getText().toString());
		shown().findViewById(R.id.btn_que).performClick();
		assertEquals("(1234)CRP" + CSLanguage.dangq, CS.shedanq);
		assertEquals("CRP 0.00 0.00", rowText((TableRow) ((TableLayout) screen.findViewById(R.id.TableLayout1)).getChildAt(0)));

		// Counter before the test; each test, single or repeated, stores the next value, so three
		// tests give counter + 1 to counter + 3.
		int counter = CS.yangben;
		screen.findViewById(R.id.test).performClick();
		assertFalse(screen.findViewById(R.id.test).isEnabled());	// busy: no second test
		assertEquals(CSLanguage.loadTest, ((TextView) shown().findViewById(R.id.tishi)).getText().toString());
		waitFor(() -> count("select count(*) from zhikong") == 1);
		assertEquals((counter + 1) + "|CRP|16.00|mg/L|1234|" + TODAY,
				value("select swatch||'|'||proname||'|'||testResult||'|'||Unite||'|'||cm_ProduceID||'|'||creattime from zhikong"));
		TableLayout results = screen.findViewById(R.id.TableLayout);
		assertEquals("CRP 1234 0.0 0.0 16.00 " + TODAY + " " + (counter + 1), rowText((TableRow) results.getChildAt(0)));
		// The curve row uses the sample counter as liushui.
		assertEquals("1504", value("select D61 from Quxianshuju where liushui=?", String.valueOf(counter + 1)));	// its curve

		EditText repeats = screen.findViewById(R.id.edtRepeatNumber);
		repeats.setText("2");
		// The done action is sent as the keyboard would send it, after the text is set.
		repeats.onEditorAction(EditorInfo.IME_ACTION_DONE);
		screen.findViewById(R.id.repeatTest).performClick();
		waitFor(() -> count("select count(*) from zhikong") == 3);
		// Two repeats add two records, leaving the highest counter at counter + 3.
		assertEquals((counter + 3) + "", value("select max(swatch) from zhikong"));
		assertEquals(3, results.getChildCount());
		screen.findViewById(R.id.test).performClick();	// a single test again
		waitFor(() -> count("select count(*) from zhikong") == 4);
		// One "06" request per test: one single, two repeated, one single.
		assertEquals(4, unit.requests.stream().filter("06"::equals).count());
	}

	@Test
	public void theRecordsOfADateRangeArePagedTickedAndPrinted() throws Exception {
		for (int i = 1; i <= 8; i++) {
			// Eight records today plus one with an older date, so today's range holds 8, two pages
			// of six.
			record(i, "CRP", i + ".00", TODAY);
		}
		record(9, "CRP", "9.00", "2000-01-01");
		query(TODAY, TODAY);
		assertEquals("1/2", text(R.id.Cut1));
		assertEquals("1 CRP 1.00, 2 CRP 2.00, 3 CRP 3.00, 4 CRP 4.00, 5 CRP 5.00, 6 CRP 6.00", listed());
		screen.findViewById(R.id.next_page).performClick();
		assertEquals("2/2", text(R.id.Cut1));
		assertEquals("7 CRP 7.00, 8 CRP 8.00", listed());
		tick(1);	// sample 8

		unit.reply("0A/00", 0x03);	// the printer is ready
		screen.findViewById(R.id.txtprint).performClick();
		screen.findViewById(R.id.btnprint).performClick();
		// "0A/01" is requested once per printed record; print-all over the range sends eight.
		waitFor(() -> unit.requests.contains("0A/01"));
		// The last frame sent to the unit carries the report, decoded as GBK.
		String report = new String(unit.frames.get(unit.frames.size() - 1), Charset.forName("GBK"));
		assertTrue(report, report.contains("CRP") && report.contains("8.00") && report.contains("mg/L"));
		unit.requests.clear();
		screen.findViewById(R.id.btnprintAll).performClick();	// the 8 records of the range
		waitFor(() -> unit.requests.stream().filter("0A/01"::equals).count() == 8);

		unit.reply("0A/00", 0x02);	// a second print while the printer is busy
		screen.findViewById(R.id.btnprintAll).performClick();
		assertEquals(CSLanguage.printFanm, message());

		query("2000-01-01", "2000-12-31");
		assertEquals("1/1", text(R.id.Cut1));
		assertEquals("9 CRP 9.00", listed());
		// Empty bounds list all nine records, ceil(9 / 6) = 2 pages.
		query("", "");	// no range: all records
		assertEquals("1/2", text(R.id.Cut1));
	}

	@Test
	public void tickedRecordsAndAllRecordsGoToTheLisByUdpOrTheSecondPort() throws Exception {
		record(1, "CRP", "1.00", TODAY);
		record(2, "SAA", "2.00", TODAY);
		query(TODAY, TODAY);
		screen.findViewById(R.id.txtinput).performClick();
		screen.findViewById(R.id.btninput).performClick();
		assertEquals(CSLanguage.Pselect, message());	// nothing ticked
		// The test listens as the LIS on loopback at CS.Port; the 10 second timeout makes receive
		// fail rather than hang.
		try (DatagramSocket lis = new DatagramSocket(Integer.parseInt(CS.Port), InetAddress.getLoopbackAddress())) {
			lis.setSoTimeout(10_000);
			tick(1);	// sample 2
			screen.findViewById(R.id.btninput).performClick();
			assertTrue(received(lis).contains("SAA"));
			assertEquals(CSLanguage.Shangchuan, message());
			screen.findViewById(R.id.btninputAll).performClick();
			confirm();
			// Upload-all sends one datagram per record, CRP first and then SAA.
			String first = received(lis), next = received(lis);
			assertTrue(first + next, first.contains("CRP") && next.contains("SAA"));
			assertEquals(CSLanguage.Shangchuan, message());
		}

		CS.selectway = "UART";	// as the LIS settings set it
		second.frames.clear();
		// Sample 2 is still ticked from before, so only SAA is sent, now as one frame on the
		// second port.
		screen.findViewById(R.id.btninput).performClick();
		waitFor(() -> second.frames.size() == 1);
		assertTrue(new String(second.frames.get(0), Charset.forName("GBK")).contains("SAA"));
		screen.findViewById(R.id.btninputAll).performClick();
		confirm();
		// Two more frames for the two records, three in all.
		waitFor(() -> second.frames.size() == 3);

		query("2000-01-01", "2000-01-02");	// a range with no records
		screen.findViewById(R.id.btninputAll).performClick();
		assertEquals(CSLanguage.Wujilu, message());
	}

	private static String received(DatagramSocket lis) throws Exception {
		DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
		lis.receive(p);
		return new String(p.getData(), 0, p.getLength(), Charset.forName("GBK"));
	}

	@Test
	public void recordsAreExportedToTheUsbDiskAndDeleted() throws Exception {
		record(1, "CRP", "1.00", TODAY);
		record(2, "SAA", "2.00", TODAY);
		record(3, "PCT", "3.00", TODAY);
		query(TODAY, TODAY);
		tick(1);	// sample 2
		screen.findViewById(R.id.txtoutput).performClick();
		// Export rewrites zhikong.xls: one ticked record gives two rows with the record in row 1,
		// and export-all gives four rows for three records.
		screen.findViewById(R.id.btnoutput).performClick();
		confirm();
		assertEquals(CSLanguage.ExportCompleted, message());
		Sheet sheet = Workbook.getWorkbook(new File(usb, "zhikong.xls")).getSheet(0);
		assertEquals(2, sheet.getRows());
		assertEquals("SAA", sheet.getCell(1, 1).getContents());
		screen.findViewById(R.id.btnoutputAll).performClick();
		confirm();
		assertEquals(CSLanguage.ExportCompleted, message());
		assertEquals(4, Workbook.getWorkbook(new File(usb, "zhikong.xls")).getSheet(0).getRows());

		screen.findViewById(R.id.txtdelete).performClick();
		screen.findViewById(R.id.btndelete).performClick();
		confirm();
		assertEquals(CSLanguage.DeleteSu, message());
		// Only sample 2 is deleted and its tick is gone afterwards, so the second delete below
		// gets Pselect.
		assertEquals("1,3", value("select group_concat(swatch) from zhikong"));
		assertEquals("1 CRP 1.00, 3 PCT 3.00", listed());
		screen.findViewById(R.id.btndelete).performClick();
		assertEquals(CSLanguage.Pselect, message());
		screen.findViewById(R.id.btndeleteAll).performClick();
		confirm();
		assertEquals(CSLanguage.DeleteSu, message());
		assertEquals(0, count("select count(*) from zhikong"));
		assertEquals("", listed());
	}

	@Test
	public void theAdvancedInformationShowsATickedRecordReadOnly() throws Exception {
		record(1, "CRP", "1.00", TODAY);
		record(2, "SAA", "2.00", TODAY);
		query(TODAY, TODAY);
		screen.findViewById(R.id.btnheigh).performClick();
		assertEquals(CSLanguage.Pselect, message());	// nothing ticked
		tick(0);	// sample 1
		screen.findViewById(R.id.btnheigh).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		// Built from the Intent frmzhikong started for the ticked record.
		Heigh_information info = Robolectric.buildActivity(Heigh_information.class, opened).setup().get();
		// TVLotCard1 shows the sample counter and TVliu1 the card number "1234" from record().
		assertEquals("1", ((TextView) info.findViewById(R.id.TVLotCard1)).getText().toString());
		assertEquals("1234", ((TextView) info.findViewById(R.id.TVliu1)).getText().toString());
		assertEquals("CRP 1.00 mg/L", ((TextView) info.findViewById(R.id.TVProName1)).getText() + " "
				+ ((TextView) info.findViewById(R.id.TVResult1)).getText() + " " + ((TextView) info.findViewById(R.id.txtUnit1)).getText());
		// The record's name and sample kind cannot be edited here.
		assertFalse(info.findViewById(R.id.edName).isEnabled());
		assertFalse(info.findViewById(R.id.SpSample_kind).isEnabled());
		// The chart's data is read by reflection through its private field mData.
		Field data = LineChart.class.getDeclaredField("mData");
		data.setAccessible(true);
		List<Entry> curve = ((LineData) data.get(info.findViewById(R.id.lineChart))).getDataSets().get(0).getYVals();
		assertEquals("[10.0, 1001.0, 20.0]", curve.stream().map(e -> String.valueOf(e.getVal())).collect(Collectors.toList()).toString());	// its curve
		info.findViewById(R.id.btnclose).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void theDateRangeIncludesBothEndsAndAnEmptyEndLeavesItOpen() throws Exception {
		// The dates straddle a month's end so both range ends are checked; matches are listed in
		// descending order.
		record(1, "CRP", "1.00", "2026-01-31");
		record(2, "CRP", "2.00", "2026-02-01");
		record(3, "CRP", "3.00", "2026-02-28");
		record(4, "CRP", "4.00", "2026-03-01");
		query("2026-02-01", "2026-02-28");
		assertEquals("3 CRP 3.00, 2 CRP 2.00", listed());
		query("2026-02-01", "");
		assertEquals("4 CRP 4.00, 3 CRP 3.00, 2 CRP 2.00", listed());
		query("", "2026-02-01");
		assertEquals("2 CRP 2.00, 1 CRP 1.00", listed());

		// btnsearch looks up one sample number; that listing shows the measured shuzhi "1.5"
		// instead of testResult.
		screen.findViewById(R.id.btnsearch).performClick();	// the records of one sample
		((EditText) shown().findViewById(R.id.text_yang)).setText("3");
		shown().findViewById(R.id.btn_save_pop).performClick();
		assertEquals("3 CRP 1.5", listed());	// with the measured value
	}

	@Test
	public void thePageButtonsStepThroughSixRecordsAPage() throws Exception {
		// 13 records at six a page make ceil(13 / 6) = 3 pages, the last holding only sample 13.
		for (int i = 1; i <= 13; i++) {
			record(i, "CRP", i + ".00", TODAY);
		}
		query(TODAY, TODAY);
		screen.findViewById(R.id.next_page).performClick();
		screen.findViewById(R.id.next_page).performClick();
		assertEquals("3/3", text(R.id.Cut1));
		assertEquals("13 CRP 13.00", listed());
		screen.findViewById(R.id.next_page).performClick();	// no further page
		assertEquals("3/3", text(R.id.Cut1));
		screen.findViewById(R.id.pre_page).performClick();
		assertEquals("2/3", text(R.id.Cut1));
		assertEquals("7 CRP 7.00, 8 CRP 8.00, 9 CRP 9.00, 10 CRP 10.00, 11 CRP 11.00, 12 CRP 12.00", listed());
		// Third row of page 2; page 2 starts at range index 6, so this is index 8, the ninth
		// record.
		tick(2);
		assertTrue(ListViewAdapter2.isSelected.get(8));	// the ninth record of the range
		screen.findViewById(R.id.pre_item).performClick();	// first page
		assertEquals("1/3", text(R.id.Cut1));
		assertEquals("1 CRP 1.00", listed().substring(0, 10));
		screen.findViewById(R.id.next_item).performClick();	// last page
		assertEquals("3/3", text(R.id.Cut1));
		assertEquals("13 CRP 13.00", listed());
	}
}
