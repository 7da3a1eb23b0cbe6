/*
 * Runs the standard-test screen against a MeasuringUnit. setUp reads an ID card on the test screen
 * with FrmTestScreenTest's helpers and confirms it, then opens frmStandardTest with the intent the
 * main menu's button starts. The helpers add a sample through the sample field, read the current
 * page's queue rows and its page label, and read and then dismiss message dialogs. Tests move the
 * countdowns by advancing the main looper's clock, and check the screen's rows against the Result,
 * Quxianshuju and piliangc tables.
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.card;
import static com.IxvoRa.FrmTestScreenTest.scan;
import static com.IxvoRa.FrmTestScreenTest.shown;
import static com.IxvoRa.FrmTestScreenTest.thisYear;
import static com.IxvoRa.FrmTestScreenTest.value;
import static com.IxvoRa.FrmTestScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.cn.EvbeLia.ListViewTestActivityM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The standard test frmStandardTest, opened from the main menu after the item's ID card was read on
 * the test screen, with the unit on a pseudo-terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardTestTest {
	/**
	 * The unit answers each request with the replies queued on it and keeps every request in its
	 * requests list, which the count of 01/01 checks at the end.
	 */
	private MeasuringUnit unit;
	private frmStandardTest screen;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		frmTest test = FrmTestScreenTest.start(unit);
		// the item's ID card, read on the test screen: card 12345, CRP, one minute's test time
		unit.reply("09", 0x00).card(card(0x0A, thisYear())).reply("01", scan(1504));
		test.findViewById(R.id.btnReadId).performClick();
		// The read does not finish within the click, so this polls until a dialog with btn_que is
		// showing and only then confirms it.
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_que) != null);
		shown().findViewById(R.id.btn_que).performClick();
		test.finish();
		frmlog menu = Robolectric.buildActivity(frmlog.class, new Intent(RuntimeEnvironment.getApplication(), frmlog.class)).setup().get();
		menu.findViewById(R.id.btnButton2).performClick();
		// The screen is built from the very intent the menu started, so it receives whatever the
		// menu put into that intent.
		screen = Robolectric.buildActivity(frmStandardTest.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	/** Waits, letting the screen's clock run a second at a time. */
	private static void waitTicking(BooleanSupplier done) throws InterruptedException {
		// Each poll first moves the main looper's clock on by one second, so delayed tasks the
		// screen posted get to run, and then asks done; waitFor limits how long this goes on.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return done.getAsBoolean();
		});
	}

	private static String message() {
		// A message dialog must already be showing. Its text is read first and its button pressed
		// after, so the next step starts with the dialog closed.
		String text = ((TextView) shown().findViewById(R.id.tishi)).getText().toString();
		shown().findViewById(R.id.btn_save_pop).performClick();
		return text;
	}

	private void add(String sample) {
		((TextView) screen.findViewById(R.id.edtSwatch)).setText(sample);
		screen.findViewById(R.id.addy).performClick();
	}

	/** The queue's rows on this page: sample and item, countdown or status. */
	private List<String> rows() {
		ListView list = screen.findViewById(R.id.main_listview);
		List<String> rows = new ArrayList<>();
		// Rows are built from the adapter rather than from laid-out children, so this works before
		// the list is measured. The adapter holds only the current page, at most five rows.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.table_item_item1)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.table_item_item2)).getText());
		}
		return rows;
	}

	private String page() {
		return ((TextView) screen.findViewById(R.id.Cut1)).getText().toString();
	}

	@Test
	public void eachQueuedSampleIsCountedDownTestedStoredAndListed() throws Exception {
		assertEquals(CS.shedanq, ((TextView) screen.findViewById(R.id.TVproject1)).getText().toString());
		add("");
		assertEquals(CSLanguage.addYanbc, message());
		add("P1");
		add("P2");
		// Both countdowns start at 60, the one minute read from the card, and each row joins the
		// sample, the card number and the item.
		assertEquals("[P1  (12345)CRP | " + CSLanguage.CountDown + ": 60, P2  (12345)CRP | " + CSLanguage.CountDown + ": 60]", rows().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		String half = "P1  \\(12345\\)CRP \\| " + CSLanguage.CountDown + ": (29|30|31)";	// a second a tick, give or take one
		assertTrue(rows().toString(), rows().get(0).matches(half) && rows().get(1).matches(half.replace("P1", "P2")));
		// Thirty seconds in, nothing is stored yet: a result is only written once its countdown
		// ends.
		assertEquals("0", value("select count(*) from Result"));

		waitTicking(() -> "2".equals(value("select count(*) from Result")));
		assertEquals("P1|16.00|P2|16.00", value("select group_concat(Swatch||'|'||mResult, '|') from (select * from Result order by id)"));
		String serial = value("select liushui from Result where Swatch='P1'");
		// The curve row is found through the result's liushui serial; its D61 equals the 1504
		// passed to scan in setUp.
		assertEquals("21930|1000|1504", value("select D1||'|'||D11||'|'||D61 from Quxianshuju where liushui=?", serial));
		// The list updates after the store, so a second wait for the last row's unit text keeps
		// the assert from running before that refresh.
		waitTicking(() -> rows().get(1).endsWith("mg/L"));
		assertEquals("[P1  (12345)CRP | CRP 16.00 mg/L, P2  (12345)CRP | CRP 16.00 mg/L]", rows().toString());
		// There is one 01/01 request per queued sample, so each sample is measured exactly once.
		assertEquals(2, unit.requests.stream().filter("01/01"::equals).count());
	}

	@Test
	public void fiveSamplesAPageAndTheCheckedOnesLeaveTheQueue() throws Exception {
		screen.findViewById(R.id.deletey).performClick();
		assertEquals(CSLanguage.Pselect, message());	// nothing checked
		// Six samples at five a page make two pages: five rows on the first and one on the second.
		for (int i = 1; i <= 6; i++) {
			add("P" + i);
		}
		assertEquals(5, rows().size());
		assertEquals("1/2", page());
		screen.findViewById(R.id.next_page).performClick();
		assertEquals("2/2", page());
		assertEquals(1, rows().size());

		ListView list = screen.findViewById(R.id.main_listview);
		// The list has no child views until it is measured and laid out, and the checkbox must be
		// clicked on a real child for its listener to update the data.
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 800, 600);
		list.getChildAt(0).findViewById(R.id.table_item_itemcheckBox1).performClick();
		// The checked state is kept in data3 under the row's place in the whole queue, not its
		// place on the page.
		assertEquals(true, ListViewTestActivityM.data3.get(5).get("CheckBoxitem1"));	// page 2's row is the sixth
		screen.findViewById(R.id.deletey).performClick();
		shown().findViewById(R.id.btn_save_pop).performClick();
		// piliangc holds the queue; once P6 is gone, the five that remain fit on one page, hence
		// 1/1.
		assertEquals("P1,P2,P3,P4,P5", value("select group_concat(swatch) from piliangc"));
		assertEquals("1/1", page());

		CS.shedanq = "";		// no item chosen
		add("P7");
		assertEquals(CSLanguage.selectNo1, message());
	}
}
