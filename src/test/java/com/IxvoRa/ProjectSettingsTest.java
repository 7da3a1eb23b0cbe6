/*
 * Robolectric tests that drive the project settings host activity and the screens of its tabs
 * against a calibration file built byte by byte by writeHexFile, then check the views, the shared
 * preferences and the FCDB.db tables. setUp points the "config" preferences at a temporary folder,
 * configures the simulated unit, opens the port and builds the host. tab() then builds whichever
 * content activity the host's current tab names. Most tests first import the file through
 * importHex or chooseProject, so the project list, the database rows and CS.shedanq they check all
 * come from the bytes written there.
 */
package com.IxvoRa;

import static org.junit.Assert.assertEquals;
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import portal.VendorPortal;

/** Project settings: frmxiangmu, opened as frmlog opens it, and its five tabs, on a project read from a .hex file. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSettingsTest {
	/**
	 * Simulated unit whose appPath is handed to StartExample.configure; closed last in tearDown.
	 */
	private MeasuringUnit unit;
	/**
	 * Temporary folder stored as "filepath" in the config preferences; importHex and the Excel
	 * test write their files into it.
	 */
	private File usb;
	private SharedPreferences prefs;
	private frmxiangmu host;
	/**
	 * The content activity last built by tab(); kept so repeated calls for the same tab return the
	 * same instance with its state.
	 */
	private Activity screen;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		usb = Files.createTempDirectory("usb").toFile();
		Application app = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so the path is in place before anything below reads the
		// "config" preferences.
		app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("filepath", usb.getPath()).commit();
		prefs = StartExample.configure(unit.appPath);
		// as the start (frmMainActivity) does: it writes the settings back and opens the unit's port
		CS.Getxml(app, new CSXmlClass(app, "config"), CS.gs_PathName, true);
		// Opened before the host is built and closed again in tearDown with CommActivity.Close().
		CommActivity.initPort();
		// setup() runs create, start and resume, so the tab host and its specs exist when tab()
		// looks them up.
		host = Robolectric.buildActivity(frmxiangmu.class, new Intent(app, frmxiangmu.class)).setup().get();
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		CommActivity.Close();
		unit.close();
	}

	/**
	 * The screen of the chosen tab. Robolectric's TabHost only records the tabs, so the content
	 * activity is started here from the tab's Intent, afresh on each switch as the host's
	 * LocalActivityManager does (all five tabs share one tag).
	 */
	private Activity tab() throws Exception {
		// Drains pending main-thread work, such as a tab switch posted by a click, before the
		// current tab spec is read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowTabHost tabs = Shadow.extract(host.findViewById(R.id.tabhost));
		// The shadow of the current spec gives back the Intent the tab was created with; its
		// component names the activity to build.
		Intent content = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(tabs.getCurrentTabSpec())).getContentAsIntent();
		// Compared by class name: a second call for the same tab reuses the screen, while a switch
		// builds a new activity, so whatever an earlier tab's screen held is not carried over.
		if (screen == null || !screen.getClass().getName().equals(content.getComponent().getClassName())) {
			screen = Robolectric.buildActivity(Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content)
					.setup().get();
		}
		return screen;
	}

	/**
	 * Clicks, then drains the main looper so dialogs and table updates posted by the click are
	 * visible to the next assertion.
	 */
	private void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		// The latest dialog may already be dismissed, which is why callers check isShowing() where
		// it matters.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String dialogText() {
		// Throws if the latest dialog has no tishi view, so it is only called while a message
		// dialog is the latest.
		return ((TextView) dialog().findViewById(R.id.tishi)).getText().toString();
	}

	/**
	 * Flattens a table into one string per row with cell texts joined by "|"; a row with cells
	 * "CRP", "" and "" becomes "CRP||". Every child of every row must be a TextView, or the cast
	 * fails.
	 */
	private static List<String> rows(View table) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < ((ViewGroup) table).getChildCount(); i++) {
			ViewGroup row = (ViewGroup) ((ViewGroup) table).getChildAt(i);
			StringBuilder text = new StringBuilder();
			for (int j = 0; j < row.getChildCount(); j++) {
				text.append(j == 0 ? "" : "|").append(((TextView) row.getChildAt(j)).getText());
			}
			rows.add(text.toString());
		}
		return rows;
	}

	/**
	 * Rows are joined with ";" and columns with "|". A SQL NULL comes back from getString as null
	 * and is appended as the text "null", so "CRP|null|null" means NULL bounds while "PCT||" means
	 * empty strings.
	 */
	private String query(String sql, String... args) {
		SQLiteDatabase db = host.openOrCreateDatabase("FCDB.db", 0, null);
		try (Cursor c = db.rawQuery(sql, args)) {
			List<String> rows = new ArrayList<>();
			while (c.moveToNext()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < c.getColumnCount(); i++) {
					row.append(i == 0 ? "" : "|").append(c.getString(i));
				}
				rows.add(row.toString());
			}
			return String.join(";", rows);
		} finally {
			// In finally so the handle is closed even when the query throws.
			db.close();
		}
	}

	/** A value as the card stores it: seven decimal digits of value*10^6, then the power of ten. */
	private static void number(byte[] b, int at, double value) {
		// Scales the value into [1,10) by counting divisions by ten: for 200 the loop runs twice,
		// leaving 2.0 and pow 2. Values below 10 are left as they are with pow 0, so 0.5 stays
		// 0.5.
		int pow = 0;
		for (; value >= 10; pow++) {
			value /= 10;
		}
		// Six decimals, padded to seven digits: 2.0 gives "2000000", 0.5 gives "0500000", 0 gives
		// "0000000".
		String digits = String.format("%07d", Math.round(value * 1e6));
		for (int i = 0; i < 7; i++) {
			// Each digit is stored as its numeric value 0..9, not as an ASCII character.
			b[at + i] = (byte) (digits.charAt(i) - '0');
		}
		b[at + 7] = (byte) pow;
	}

	private static void text(byte[] b, int at, String s) {
		// No terminator is written; the rest of the field stays zero from the fresh array.
		byte[] t = s.getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(t, 0, b, at, t.length);
	}

	/** The calibration file of one card, ID 80123 (layout of frmxiangmuSet.TongbuidCard): two items, two curves. */
	static void writeHexFile(File file) throws Exception {
		// Zero-filled, so every field not set below reads as zero; all offsets used stay below
		// 3121.
		byte[] b = new byte[3121];
		b[0] = 0x05;							// ID length
		text(b, 1, "80123");					// ID number
		text(b, 6, "B2024");					// batch
		b[16] = 2;								// segments
		// Two four-byte segment entries; the main tab lists them as "T1|10|20" and "C|40|50", and
		// the fourth byte does not appear in its table.
		b[17] = 1; b[18] = 10; b[19] = 20; b[20] = 30;
		b[21] = 2; b[22] = 40; b[23] = 50; b[24] = 30;
		b[41] = 1;								// area use
		for (int i = 0; i < 9; i++) {			// serum, QC, urine, whole blood, faeces, others, fenmiw, a, a1
			// Writes 1.0, 1.1, … 1.8 at offsets 44, 52, … 108. Index 7 holds 1.7, which the tests
			// read back as tb_a, and indexes 0 and 3 give the 1.0 and 1.3 on the sub-item tab.
			number(b, 44 + 8 * i, 1 + i / 10.0);
		}
		text(b, 116, "FIA-2");					// title
		// The main tab shows these minutes as seconds: 3 becomes 180 and 2 becomes 120.
		b[132] = 3; b[133] = 2;					// incubation, test time (minutes)
		b[145] = 12;							// months valid
		b[146] = 54; b[147] = 3; b[148] = 15;	// start 2024-3-15
		b[149] = 55; b[150] = 3; b[151] = 15;
		b[254] = 1; b[255] = 2;					// two curves
		// The first curve's four points and the second's two are what the curve tab lists for
		// sample choices 0 and 1.
		double[][] x = { { 1, 5, 20, 80 }, { 2, 8 } };
		double[][] y = { { 0.05, 0.2, 0.8, 2.5 }, { 0.1, 0.4 } };
		for (int k = 0; k < 2; k++) {
			// Each curve block is 273 bytes long; x values start 17 bytes in and y values 145
			// bytes in, leaving room for 16 eight-byte x values between them.
			int at = 256 + 273 * k;
			b[at] = 1; b[at + 1] = (byte) (7 + k); b[at + 2] = 1;	// one segment: point, method
			// Point count, shown as edtbiaozhunpgs, 4 then 2, next to edtfenduandian, which shows
			// the 7 or 8 written from 7 + k above.
			b[at + 16] = (byte) x[k].length;
			for (int i = 0; i < x[k].length; i++) {
				number(b, at + 17 + 8 * i, x[k][i]);
				number(b, at + 145 + 8 * i, y[k][i]);
			}
		}
		b[2440] = 2;							// items
		String[] names = { "CRP", "SAA" };
		for (int k = 0; k < 2; k++) {
			// Item records are 68 bytes each: name at 0, four numbers at 16..47, unit text at 48
			// and decimals at 64.
			int at = 2441 + 68 * k;
			text(b, at, names[k]);
			number(b, at + 16, 0.5);
			number(b, at + 24, 200);
			number(b, at + 32, 0);
			number(b, at + 40, 10);
			text(b, at + 48, "mg/L");
			b[at + 64] = 2;						// decimals
		}
		// Creates the Hex or hex directory under the given folder, since FileOutputStream does not
		// create missing directories.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(b);
		}
	}

	/** Reads the .hex file from the USB disk through the project tab's Readhex button. */
	private Activity importHex() throws Exception {
		// Written before tab() so the file is already there when the Readhex dialog lists the
		// folder.
		writeHexFile(new File(usb, "Hex/FIA-2.hex"));
		Activity set = tab();
		click(set, R.id.Readhex);
		// The chooser lists the folder's files as radio buttons; the single file written above is
		// the first.
		RadioGroup files = dialog().findViewById(R.id.radioGroupId2);
		assertEquals("FIA-2.hex", ((TextView) files.getChildAt(0)).getText().toString());
		files.getChildAt(0).performClick();
		// Saving in the chooser starts the import; the same button id then closes the Readhexs
		// message confirming it.
		dialog().findViewById(R.id.btn_save_pop).performClick();
		assertEquals(CSLanguage.Readhexs, dialogText());
		dialog().findViewById(R.id.btn_save_pop).performClick();
		return set;
	}

	/** Asks the vendor portal for the calibration of an ID card number through the project tab's download button. */
	private void download(Activity set, String idCard) throws InterruptedException {
		click(set, R.id.downloadHex);
		AlertDialog input = dialog();
		((EditText) input.findViewById(R.id.edtInputId)).setText(idCard);
		input.findViewById(R.id.btn_save_download).performClick();
		// Polls every 20 ms for at most 10 seconds, idling the main looper each turn, and stops
		// once the latest dialog is another one or the input has closed. Running out of time does
		// not fail here; the caller's assertions do.
		for (long end = System.nanoTime() + 10_000_000_000L; dialog() == input && input.isShowing() && System.nanoTime() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();	// until the answer is handled: the input closes or an error shows
		}
	}

	@Test
	public void aCalibrationIsDownloadedFromThePortalByItsIdCardNumber() throws Exception {
		prefs.edit().putString("quyuma", "0A").commit();
		File portalFolder = Files.createTempDirectory("portal").toFile();
		// Only 80123 has a file in the portal folder, so the first download below, for 80999, gets
		// downloadError.
		writeHexFile(new File(portalFolder, "hex/80123.hex"));
		Activity set = tab();
		try (VendorPortal portal = new VendorPortal(portalFolder)) {
			download(set, "80999");
			assertEquals(CSLanguage.downloadError, dialogText());
			dialog().findViewById(R.id.btn_save_pop).performClick();
			download(set, "80123");
		}
		// After the successful download no dialog is left showing, and the list holds the project
		// under its card number and title.
		assertTrue(!dialog().isShowing());
		assertEquals("[(80123)FIA-2]", rows(set.findViewById(R.id.TableLayout)).toString());
		// tb_a reads 1.7, the value writeHexFile stored at index 7 of the nine coefficients.
		assertEquals("FIA-2|B2024|2|1.7", query("select tb_TitleName,BatchID,ResultCount,tb_a from ID_Record"));
		// One mx row per curve, numbered 1 and 2.
		assertEquals("1;2", query("select QuxianNo from mx order by QuxianNo"));
	}

	/**
	 * Imports, selects the first row of the project list and presses shedang; the tab's screen is
	 * returned for further clicks.
	 */
	private Activity chooseProject() throws Exception {
		Activity set = importHex();
		row(set, R.id.TableLayout, 0).performClick();
		click(set, R.id.shedang);
		return set;
	}

	@Test
	public void aHexFileFromTheUsbDiskIsListedAndChoosingItSavesTheCurrentProject() throws Exception {
		Activity set = chooseProject();

		assertEquals("(80123)FIA-2(当前)", CS.shedanq);
		assertEquals(CS.shedanq, prefs.getString("shedanq", null));
		// The list row is redrawn with the marked name.
		assertEquals("[" + CS.shedanq + "]", rows(set.findViewById(R.id.TableLayout)).toString());
		assertEquals("FIA-2|B2024|2|1.7", query("select tb_TitleName,BatchID,ResultCount,tb_a from ID_Record"));
		assertEquals("1;2", query("select QuxianNo from mx order by QuxianNo"));
		click(set, R.id.cank);		// the card's items get reference-range rows
		// Both items get reference rows whose bounds stay empty until edited.
		assertEquals("[CRP||, SAA||]", rows(set.findViewById(R.id.TableLayout1)).toString());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static View row(Activity screen, int table, int index) {
		return ((ViewGroup) screen.findViewById(table)).getChildAt(index);
	}

	/** Opens the edit dialog of the chosen range row, types the bounds and saves; returns the dialog. */
	private AlertDialog editRange(Activity set, String min, String max) {
		// update opens the edit dialog of the row clicked before; editRange expects that row to be
		// CRP.
		click(set, R.id.update);
		AlertDialog edit = dialog();
		assertEquals("CRP", ((TextView) edit.findViewById(R.id.text_xiangmu)).getText().toString());
		((EditText) edit.findViewById(R.id.text_dizhi)).setText(min);
		((EditText) edit.findViewById(R.id.text_gaozhi)).setText(max);
		// The dialog stays open when the bounds are rejected, so the caller reads the message and
		// cancels it.
		edit.findViewById(R.id.btn_save_pop).performClick();
		return edit;
	}

	@Test
	public void aReferenceRangeIsEditedAndAnEmptyOrReversedOneGetsTheMessage() throws Exception {
		Activity set = importHex();
		click(set, R.id.cank);
		row(set, R.id.TableLayout1, 0).performClick();
		// An empty lower bound and a lower bound above the upper one both get shurdizhi; neither
		// reaches the table, which still holds NULL bounds afterwards.
		for (String[] range : new String[][] { { "", "5" }, { "10", "5" } }) {
			AlertDialog edit = editRange(set, range[0], range[1]);
			assertEquals(CSLanguage.shurdizhi, dialogText());
			assertTrue(edit.isShowing());
			edit.findViewById(R.id.btn_qux_pop).performClick();
		}
		assertEquals("CRP|null|null", query("select mProName,mMin,mMax from mRange where mProName='CRP'"));

		// Valid bounds close the dialog and are stored as typed, "0.5" and "10".
		assertTrue(!editRange(set, "0.5", "10").isShowing());
		assertEquals("CRP|0.5|10", query("select mProName,mMin,mMax from mRange where mProName='CRP'"));
		assertEquals("[CRP|0.5|10, SAA||]", rows(set.findViewById(R.id.TableLayout1)).toString());
	}

	@Test
	public void resultNotesAreImportedFromTheExcelFileOnTheUsbDisk() throws Exception {
		Activity set = importHex();
		// The first row of the sheet does not appear in mRange afterwards.
		WritableWorkbook book = Workbook.createWorkbook(new File(usb, "结果说明.xls"));
		WritableSheet sheet = book.createSheet("notes", 0);
		// "0@8" is split into min 0 and max 8, and "<br>" becomes a CR LF line break, as the query
		// below shows.
		String[][] cells = { { "项目", "范围", "说明" }, { "CRP", "0@8", "Normal<br>retest in 3 days" }, { "PCT", "", "new item" } };
		for (int r = 0; r < cells.length; r++) {
			for (int c = 0; c < 3; c++) {
				sheet.addCell(new Label(c, r, cells[r][c]));
			}
		}
		book.write();
		book.close();

		click(set, R.id.daoru);
		assertEquals(CSLanguage.xianmdr, dialogText());
		// a known item is updated, a new one inserted; an empty range leaves both bounds empty
		assertEquals("CRP|0|8|Normal\r\nretest in 3 days;SAA|null|null|null;PCT|||new item",
				query("select mProName,mMin,mMax,mNote1 from mRange order by id"));
		// result switches the lower table to notes; SAA has no note and PCT appears as a third
		// row.
		click(set, R.id.result);
		assertEquals("[CRP|Normal\r\nretest in 3 days, SAA|, PCT|new item]", rows(set.findViewById(R.id.TableLayout1)).toString());
	}

	@Test
	public void hidingTheProjectTakesItOffTheListAndClearsTheCurrentProject() throws Exception {
		Activity set = chooseProject();
		row(set, R.id.TableLayout, 0).performClick();
		click(set, R.id.delete);

		// Hiding sets state to 1; the ID_Record row itself stays.
		assertEquals("1", query("select state from ID_Record where cm_ProduceID='80123'"));
		assertEquals(0, ((ViewGroup) set.findViewById(R.id.TableLayout)).getChildCount());
		assertEquals("", CS.shedanq);
		assertEquals("", prefs.getString("shedanq", null));
	}

	@Test
	public void theParameterTabsShowTheChosenProject() throws Exception {
		chooseProject();

		// zhuxiangmc switches the host to the main-parameter tab; tab() builds a new activity for
		// it.
		click(host, R.id.zhuxiangmc);
		Activity main = tab();
		assertEquals(frmMainProgram.class, main.getClass());
		// 180 and 120 are the incubation and test minutes 3 and 2 in seconds; 12 is the
		// months-valid byte.
		assertEquals("FIA-2|80123|B2024|2|180|120|12|2024-3-15", String.join("|", text(main, R.id.edtProname),
				text(main, R.id.edtProtiaom), text(main, R.id.edtYiqitype), text(main, R.id.edtfenges),
				text(main, R.id.edtyudutime), text(main, R.id.edttestTime1), text(main, R.id.edtyouxiaoyue), text(main, R.id.yoxiao)));
		assertEquals("[T1|10|20|" + CSLanguage.qufens1 + ", C|40|50|" + CSLanguage.qufens1 + "]",
				rows(main.findViewById(R.id.TableLayout1)).toString());

		click(host, R.id.zixiangmc);
		Activity zi = tab();
		assertEquals(frmZiProgram.class, zi.getClass());
		// Item rows are numbered from 1 in the order of the card's item records.
		assertEquals("[1|CRP|mg/L|0.00|0.00, 2|SAA|mg/L|0.00|0.00]", rows(zi.findViewById(R.id.TableLayout1)).toString());
		assertEquals("T1|C|T/C|2|1.0|1.3", String.join("|", text(zi, R.id.edtP2), text(zi, R.id.edtP1),
				text(zi, R.id.edtTC), text(zi, R.id.edtxishuxiao), text(zi, R.id.edtxueq), text(zi, R.id.edtquanx)));

		click(host, R.id.quxiandata);
		Activity curve = tab();
		assertEquals(frmQuxian.class, curve.getClass());
		// Each point shows x with one decimal and y with four: 0.05 becomes 0.0500.
		assertEquals("[1|1.0|0.0500, 2|5.0|0.2000, 3|20.0|0.8000, 4|80.0|2.5000]", rows(curve.findViewById(R.id.TableLayout1)).toString());
		assertEquals("4|7|" + CSLanguage.quxianway1, String.join("|", text(curve, R.id.edtbiaozhunpgs),
				text(curve, R.id.edtfenduandian), text(curve, R.id.edtniheWay)));
		((Spinner) curve.findViewById(R.id.SpSample)).setSelection(1);
		// Idled so the change of selection has been handled before the table is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1|2.0|0.1000, 2|8.0|0.4000]", rows(curve.findViewById(R.id.TableLayout1)).toString());
		assertEquals("2|8", text(curve, R.id.edtbiaozhunpgs) + "|" + text(curve, R.id.edtfenduandian));
	}

	@Test
	public void theCompensationTabSetsTheCoefficientTheTestScreensRead() throws Exception {
		importHex();
		click(host, R.id.bucang);
		Activity bucang = tab();
		assertEquals(frmxishubucang.class, bucang.getClass());
		// One row per item of the imported project, each with an empty coefficient.
		assertEquals("[FIA-2|CRP|, FIA-2|SAA|]", rows(bucang.findViewById(R.id.xishu)).toString());

		// Saving with no row chosen gets PutData; then "1,25" with a comma is refused with
		// Coefficient and only "1.25" is stored.
		click(bucang, R.id.btn_save);
		assertEquals(CSLanguage.PutData, dialogText());
		row(bucang, R.id.xishu, 1).performClick();
		EditText input = bucang.findViewById(R.id.et_input);
		input.setText("1,25");
		click(bucang, R.id.btn_save);
		assertEquals(CSLanguage.Coefficient, dialogText());
		input.setText("1.25");
		click(bucang, R.id.btn_save);

		assertEquals("1.25", query("Select xishu from xishubucang where proname=?", "SAA"));
		// CRP's coefficient stays NULL, read back as "null".
		assertEquals("null", query("Select xishu from xishubucang where proname=?", "CRP"));
		assertEquals("[FIA-2|CRP|, FIA-2|SAA|1.25]", rows(bucang.findViewById(R.id.xishu)).toString());
	}

	@Test
	public void theMenuButtonReturnsToFrmlog() {
		// The menu button starts frmlog and finishes the host.
		click(host, R.id.menu1);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(frmlog.class.getName(), next.getComponent().getClassName());
		assertTrue(host.isFinishing());
	}
}
