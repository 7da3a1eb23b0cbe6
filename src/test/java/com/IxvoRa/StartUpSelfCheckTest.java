package com.IxvoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start-up self-check and identification, through the launcher as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartUpSelfCheckTest {
	private MeasuringUnit unit;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		prefs = StartExample.configure(unit.appPath);
	}

	@After
	public void tearDown() {
		unit.close();
	}

	private void identifying() {
		unit.reply("12/03", 0x03, 0x04, 0xB2, 0xE2, 0xCA, 0xD4)	// organisation name, GB2312
				.reply("12/05", 0x05, 0x03, 'U', '-', '1')			// address; 'U' is 0x55, sent escaped
				.reply("03", 0x04, '1', '2', '3', '4')				// version
				.reply("12/00", 0x00, 0x20, 0x24, 0x11, 0x58)		// machine serial number
				.reply("12/06", 0x06, 0x0A, 0x00);					// area code, registration state
	}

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
		assertEquals("[12/03, 12/05, 03, 12/00, 12/06, 04/00, 0C/00]", unit.requests.toString());
	}

	@Test
	public void aSerialNumberInTheInMachineRangeIsAskedForItsInformationFirst() throws Exception {
		identifying();
		int[] info = new int[21];
		String serial = "HV-FIA 66P2024115900";	// its digits 10..15 are the registration month
		for (int i = 0; i < serial.length(); i++) {
			info[i + 1] = serial.charAt(i);
		}
		unit.reply("04", info).reply("02", 0x00, 0x01, 0x07, 0x00, 0x00, 0x00).reply("0C", 0x03, 0x02, 0x01);
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();

		Intent next = nextScreen(activity, 30);
		assertEquals(frmTest.class.getName(), next.getComponent().getClassName());
		assertEquals(serial, CS.deviceSerialNumber);
		assertEquals("2024-11", CS.RegistrationTime);
		assertEquals("[12/03, 12/05, 03, 12/00, 12/06, 04/00, 02/00, 0C/00]", unit.requests.toString());
	}

	@Test
	public void faultInTheSelfCheckShowsTheFaultDialog() throws Exception {
		identifying();
		unit.reply("04", 0x00).reply("0C", 0x00, 0x02, 0x01);	// printer failed
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();

		assertNull(nextScreen(activity, 30));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView text = dialog.findViewById(R.id.tishi);
		assertEquals(CSLanguage.printFail, text.getText().toString());
		dialog.findViewById(R.id.btn_save_pop).performClick();
		assertEquals(frmTest.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withNoAnswerTheWatchdogOpensTheTestScreen() throws Exception {
		long start = System.nanoTime();
		frmMainActivity activity = Robolectric.buildActivity(frmMainActivity.class).setup().get();

		Intent next = nextScreen(activity, 35);
		assertNotNull(next);
		assertTrue(System.nanoTime() - start >= 24_000_000_000L);
		assertEquals(frmTest.class.getName(), next.getComponent().getClassName());
		assertEquals("[12/03]", unit.requests.toString());
	}
}
