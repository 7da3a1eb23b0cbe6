/*
 * Drives the history list screen end to end under Robolectric. Each test stores results through
 * FluorescenceCSextend.SaveData, opens the list from the main menu's tile, then clicks its buttons
 * and reads the rows, popups, database and exported workbook. The helpers share the controller and
 * screen set by open(), so open() must run before rows(), check() or click(). Every click is
 * followed by idling the main looper, because the screens do their loading and show their popups
 * through it. message() reads and dismisses the latest popup so the next step finds the screen
 * usable, and a MeasuringUnit on a pseudo-terminal answers the printer requests.
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.value;
import static com.IxvoRa.FrmTestScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.BelvoNo.FluorescenceCSextend;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.CustomContextWrapper;
import com.cn.EvbeLia.ListViewTestActivityM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** The history ListViewTestActivityM, opened from the main menu, with the unit on a pseudo-terminal. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	/**
	 * The simulated unit, whose appPath is handed to StartExample.configure; reply() scripts what
	 * it answers to a request.
	 */
	private MeasuringUnit unit;
	/**
	 * A new temporary directory each test, saved as the settings' file path; the export writes
	 * Result.xls into it.
	 */
	private File usb;
	/**
	 * The controller is kept as well as the activity, so a test can drive the lifecycle back to
	 * resumed after another screen closes.
	 */
	private ActivityController<ListViewTestActivityM> history;
	private ListViewTestActivityM screen;

	/**
	 * The path is written with commit(), which is synchronous, so the setting exists before any
	 * screen reads it. The language is set up before any CSLanguage field is compared, since the
	 * assertions use those texts.
	 */
	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		usb = Files.createTempDirectory("usb").toFile();
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putString("filepath", usb.getPath()).commit();		// the USB disk of the settings
		StartExample.configure(unit.appPath);
		CSLanguage.init(CustomContextWrapper.wrap(RuntimeEnvironment.getApplication()));	// in the screens' language
		CommActivity.initPort();
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	/** A result as FluorescenceCSextend stores it at the end of a test: item CRP of card 12345. */
	static void store(String swatch, String liushui, String result) {
		// Only the first slot of each result array is filled, and li_ShowCount 1 makes SaveData
		// store a single item. The age is saved as 3 followed by the year word, which the advanced
		// screen later shows trimmed to 3.
		FluorescenceCSextend cs = new FluorescenceCSextend(RuntimeEnvironment.getApplication());
		cs.li_ShowCount = 1;
		cs.StructShowProName[0] = "CRP";
		cs.ArrayResult[0] = result;
		cs.tb_Unit[0] = "mg/L";
		cs.tb_TitleName = "CRP";
		cs.ls_BarcodeNumber = "12345";
		// Both stamps are the current time, so the records are listed on open without touching the
		// date fields.
		cs.TestDateTime = CS.GetDateTime(3);
		cs.TestDate = CS.GetDateTime(0);
		// The assertion stops the test at a failed save rather than later at a missing row; only
		// sample, serial and result vary between calls.
		assertTrue(cs.SaveData(new String[] { result }, "Bello", "3 " + CSLanguage.year, "", "", liushui, swatch, "Anna", 0));
	}

	/** The history as the main menu's tile opens it. */
	private void open() throws Exception {
		// The tile only requests the start; the intent it produced is then built into the history
		// activity, so the list gets the same extras the menu set.
		frmlog menu = Robolectric.buildActivity(frmlog.class, new Intent(RuntimeEnvironment.getApplication(), frmlog.class)).setup().get();
		menu.findViewById(R.id.btnButton3).performClick();
		history = Robolectric.buildActivity(ListViewTestActivityM.class, shadowOf(menu).getNextStartedActivity()).setup();
		screen = history.get();
		// Lets the list's posted loading run before any row is read.
		idle();
	}

	private static void idle() {
		// Runs every task posted to the main looper so far.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	private static String message() {
		// A popup must be showing; its message text is returned and its button pressed, which
		// leaves the screen free for the next step.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		String text = ((TextView) d.findViewById(R.id.tishi)).getText().toString();
		d.findViewById(R.id.btn_save_pop).performClick();
		return text;
	}

	/** The rows shown: serial number, sample and result of each. */
	private List<String> rows() {
		ListView list = screen.findViewById(R.id.main_listview1);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built by the adapter with no recycled view, so no layout is needed; only
			// the current page's items are counted, six at most.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.table_item_item2) + " " + text(row, R.id.table_item_item3) + " " + text(row, R.id.table_item_item5));
		}
		return rows;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Checks the row in the list on screen, as a finger does. */
	private void check(int row) {
		ListView list = screen.findViewById(R.id.main_listview1);
		// Measuring and laying out at 1200 by 800 makes the ListView create its child views, so
		// getChildAt finds the row; the index counts from the top of the page shown.
		list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1200, 800);
		list.getChildAt(row).findViewById(R.id.table_item_itemcheckBox1).performClick();
	}

	@Test
	public void theResultsOfTheDatesAndSampleAreListedNewestFirst() throws Exception {
		store("S1", "2024010101", "12.50");
		store("S2", "2024010102", "3.10");
		open();
		// Newest serial first, and 1/1 means page one of one.
		assertEquals("[2024010102 S2 3.10, 2024010101 S1 12.50]", rows().toString());
		assertEquals("1/1", text(screen.getWindow().getDecorView(), R.id.Cut11));

		((TextView) screen.findViewById(R.id.edtSwatch)).setText("S1");
		// A sample value alone narrows the list to that sample's record.
		click(R.id.btnQue);
		assertEquals("[2024010101 S1 12.50]", rows().toString());

		((TextView) screen.findViewById(R.id.edtSwatch)).setText("");
		((TextView) screen.findViewById(R.id.edtEndDate1)).setText("2000-01-01");	// before them
		// With an end date before every record the query finds nothing: the no-record popup
		// appears and the list is emptied, not left as it was.
		click(R.id.btnQue);
		assertEquals(CSLanguage.Wujilu, message());
		assertEquals("[]", rows().toString());
	}

	@Test
	public void theCheckedRecordOpensInTheAdvancedInformationWhereItsPatientIsEdited() throws Exception {
		store("S1", "2024010101", "12.50");
		open();
		click(R.id.btnheigh);
		// Without a checked row the button only shows the select-first popup.
		assertEquals(CSLanguage.Pselect, message());
		check(0);
		click(R.id.btnheigh);
		// Heigh_information is built from the intent the list started and shows sample, name,
		// owner and age of the checked record.
		Heigh_information info = Robolectric.buildActivity(Heigh_information.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("S1|Bello|Anna|3", text(info.getWindow().getDecorView(), R.id.TVLotCard1) + "|" + text(info.getWindow().getDecorView(), R.id.edName)
				+ "|" + text(info.getWindow().getDecorView(), R.id.edZhurName) + "|" + text(info.getWindow().getDecorView(), R.id.edAge).trim());
		((TextView) info.findViewById(R.id.edName)).setText("Rex");
		((TextView) info.findViewById(R.id.edZhurName)).setText("Tom");
		((TextView) info.findViewById(R.id.edAge)).setText("4");
		((TextView) info.findViewById(R.id.edmonth)).setText("6");
		((Spinner) info.findViewById(R.id.SpSample_sex)).setSelection(1);
		((Spinner) info.findViewById(R.id.SpSample_kind)).setSelection(1);
		// Saving finishes the screen and writes the edit into the Result row: age becomes years
		// plus months, and spinner position 1 gives female and cat.
		info.findViewById(R.id.btnQue).performClick();
		assertTrue(info.isFinishing());
		assertEquals("Rex|4 " + CSLanguage.year + "6 " + CSLanguage.month + "|" + CSLanguage.female + "|" + CSLanguage.cat + "|Tom",
				value("select name||'|'||age||'|'||sex||'|'||kinds||'|'||zhurname from Result where liushui='2024010101'"));

		history.pause().stop().restart().start().resume();	// back on the list, which shows the edit
		ListView list = screen.findViewById(R.id.main_listview1);
		assertEquals("Rex", text(list.getAdapter().getView(0, null, list), R.id.table_item_item10));
	}

	@Test
	public void theCheckedRecordIsPrintedByTheUnitsPrinter() throws Exception {
		store("S1", "2024010101", "12.50");
		open();
		click(R.id.btnPrint1);
		assertEquals(CSLanguage.Pselect, message());	// nothing checked

		check(0);
		unit.reply("0A/00", 0x03);		// the printer is ready
		// Cleared so the wait below sees only the print request made by this click.
		unit.requests.clear();
		click(R.id.btnPrint1);
		waitFor(() -> unit.requests.contains("0A/01"));
		// The last frame sent to the unit is the report, decoded as GBK.
		String report = new String(unit.frames.get(unit.frames.size() - 1), Charset.forName("GBK"));
		assertTrue(report, report.contains("2024010101") && report.contains("CRP") && report.contains("12.50") && report.contains("mg/L"));

		unit.reply("0A/00", 0x01);		// out of paper
		click(R.id.btnPrint1);
		// The popup comes from background work, so the test waits for it before reading it.
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
		assertEquals(CSLanguage.printwuzhi, message());
	}

	@Test
	public void theResultsAreExportedToTheUsbDisk() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);	// the log goes to the SD card with it
		store("S1", "2024010101", "12.50");
		open();
		click(R.id.btnDao);
		AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
		choose.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();	// all
		idle();
		assertEquals(CSLanguage.ExportCompleted, message());
		// The workbook is written to the directory saved as filepath; row 0 holds column names and
		// row 1 the record, read at columns 1, 2 and 4.
		Sheet sheet = Workbook.getWorkbook(new File(usb, "Result.xls")).getSheet(0);
		assertEquals("liushui|Swatch|mResult", sheet.getCell(1, 0).getContents() + "|" + sheet.getCell(2, 0).getContents() + "|" + sheet.getCell(4, 0).getContents());
		assertEquals("2024010101|S1|12.50", sheet.getCell(1, 1).getContents() + "|" + sheet.getCell(2, 1).getContents() + "|" + sheet.getCell(4, 1).getContents());
	}

	@Test
	public void theCheckedRecordsAreDeletedAndTheirSerialNumbersKept() throws Exception {
		store("S1", "2024010101", "12.50");
		store("S2", "2024010102", "3.10");
		open();
		click(R.id.btndelete);
		assertEquals(CSLanguage.Pselect, message());
		// Row 1 is the older record, because the list is newest first.
		check(1);
		click(R.id.btndelete);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(CSLanguage.ADeletegai, text(ask.getWindow().getDecorView(), R.id.content));
		// Confirms the deletion in the question popup.
		ask.findViewById(R.id.btn_save_pop).performClick();
		assertEquals(CSLanguage.DeleteSu, message());
		assertEquals("[2024010102 S2 3.10]", rows().toString());
		// The record leaves Result while its serial number is kept in historical_record.
		assertEquals("0", value("select count(*) from Result where liushui='2024010101'"));
		assertEquals("2024010101", value("select group_concat(serial_number) from historical_record"));
	}

	@Test
	public void sixRowsAPageAndACheckOnPageTwoMeansItsRecord() throws Exception {
		// Seven records with serials ending 1 to 7 fill one page of six and leave the oldest alone
		// on page two.
		for (int i = 1; i <= 7; i++) {
			store("S" + i, "202401010" + i, i + ".00");
		}
		open();
		assertEquals(6, rows().size());
		assertEquals("1/2", text(screen.getWindow().getDecorView(), R.id.Cut11));
		click(R.id.pre_page1);			// there is none before
		assertEquals("1/2", text(screen.getWindow().getDecorView(), R.id.Cut11));
		click(R.id.next_page1);
		assertEquals("2/2", text(screen.getWindow().getDecorView(), R.id.Cut11));
		assertEquals("[2024010101 S1 1.00]", rows().toString());
		click(R.id.next_page1);			// nor after
		assertEquals("2/2", text(screen.getWindow().getDecorView(), R.id.Cut11));

		// Row 0 of page two must mean the seventh record, not the first row of page one: the
		// static liu gets its serial and the advanced screen is started.
		check(0);
		click(R.id.btnheigh);
		assertEquals("2024010101", ListViewTestActivityM.liu);
		assertEquals("lishijilu", CS.whichActivity);
		assertEquals(Heigh_information.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
