/*
 * Drives the main menu activity under Robolectric, with a MeasuringUnit behind the serial port, so
 * every button press reaches a real pseudo-terminal. setUp starts the unit first and passes its
 * app path to StartExample.configure. Only then does it load the language texts and open the port,
 * which the menu needs before it is built. Each test builds the menu through menu() and presses
 * views. It then reads either the activity a press started, through opens, or the dialog it
 * showed. The CS fields the second test sets are static and take effect on a menu that is already
 * built.
 */
package com.IxvoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.cn.EvbeLia.ListViewTestActivityM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** The main menu frmlog: its tiles, the clock and the logo, and the exit. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * A new unit for each test, so the request list checked at the end holds only this test's
	 * presses.
	 */
	private MeasuringUnit unit;

	@Before
	public void setUp() throws Exception {
		// The unit must exist before configure, because configure takes the path socat created.
		unit = new MeasuringUnit();
		StartExample.configure(unit.appPath);
		// the start screen opens the ports and loads the texts before the menu comes up
		CSLanguage.init(RuntimeEnvironment.getApplication());
		CommActivity.initPort();
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	/**
	 * Builds the menu through create, start and resume, then pauses 200 ms and runs everything
	 * queued on the main looper. This lets the work posted while the menu came up, such as filling
	 * the clock and date texts the first test checks, finish first.
	 */
	private static frmlog menu() throws InterruptedException {
		frmlog menu = Robolectric.buildActivity(frmlog.class,
				new Intent(RuntimeEnvironment.getApplication(), frmlog.class)).setup().get();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	/**
	 * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only what
	 * its own click started. A click that starts nothing gives null there and this throws
	 * NullPointerException.
	 */
	private static String opens(frmlog menu, int button) {
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachTileOpensItsScreenAndExitClosesTheApp() throws Exception {
		frmlog menu = menu();
		// The time text must be two digits each for hours, minutes and seconds, and textName must
		// be a four-digit year with two-digit month and day, separated by slashes.
		assertTrue(((TextView) menu.findViewById(R.id.textDateTime)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
		assertTrue(((TextView) menu.findViewById(R.id.textName)).getText().toString().matches("\\d{4}/\\d\\d/\\d\\d"));
		assertNotNull(menu.findViewById(R.id.log).getBackground());

		// Tiles one to six each start a different screen, checked one click at a time.
		assertEquals(frmTest.class.getName(), opens(menu, R.id.btnButton1));
		assertEquals(frmStandardTest.class.getName(), opens(menu, R.id.btnButton2));
		assertEquals(ListViewTestActivityM.class.getName(), opens(menu, R.id.btnButton3));
		assertEquals(frmxiangmu.class.getName(), opens(menu, R.id.btnButton4));
		assertEquals(frmzhikong.class.getName(), opens(menu, R.id.btnButton5));
		assertEquals(frmSystemSet.class.getName(), opens(menu, R.id.btnButton6));

		// exit asks first; cancel keeps the menu
		menu.findViewById(R.id.btnReturn1).performClick();
		// The exit dialog is found as the last dialog Robolectric saw shown.
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(CSLanguage.ConfirmExit, ((TextView) ask.findViewById(R.id.content)).getText().toString());
		ask.findViewById(R.id.btn_quxiao_pop).performClick();
		assertFalse(ask.isShowing());
		assertFalse(menu.isFinishing());

		// confirmed, it closes the app's screens and ends the process: the exit is stopped here
		menu.findViewById(R.id.btnReturn1).performClick();
		ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// A status of 0 means the confirm reached System.exit(0). The refused exit throws out of
		// the click, yet the menu is finishing, so finish is called before the exit call.
		assertEquals(0, exitStatusOfClick(ask.findViewById(R.id.btn_save_pop)));
		assertTrue(menu.isFinishing());
		// each press beeps the unit first (CS.isSwitch5Check): six tiles, two exits, cancel, confirm
		for (int i = 0; i < 50 && unit.requests.size() < 10; i++) {
			Thread.sleep(20);
		}
		assertEquals("[07/00, 07/00, 07/00, 07/00, 07/00, 07/00, 07/00, 07/00, 07/00, 07/00]", unit.requests.toString());
	}

	/** Clicks view with System.exit refused; returns the status the code asked to exit with. */
	@SuppressWarnings("removal")
	private static int exitStatusOfClick(View view) {
		// A one-element array, so the anonymous manager can hand back the code it saw.
		final int[] status = { -1 };
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, so only checkExit changes what the click may do.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing refuses the exit, and the exception unwinds through performClick into
				// the catch below.
				throw new SecurityException("System.exit(" + code + ")");
			}
		});
		try {
			view.performClick();
			// Reached only if the click returned without calling System.exit. The AssertionError
			// is not a SecurityException, so it passes the catch and fails the test.
			fail("the confirm did not exit");
		} catch (SecurityException expected) {
		} finally {
			// The earlier manager goes back even when fail throws, so no later code runs under
			// this one.
			System.setSecurityManager(before);
		}
		return status[0];
	}

	@Test
	public void theTestTileFollowsTheCompanyAndTheHl7Switches() throws Exception {
		CS.company = "Multichannel";
		frmlog menu = menu();
		// The company set before the menu was built hides piTestMode and QCMode and sets
		// testMode's left margin to 120.
		assertEquals(View.GONE, menu.findViewById(R.id.piTestMode).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.QCMode).getVisibility());
		assertEquals(120, ((LinearLayout.LayoutParams) menu.findViewById(R.id.testMode).getLayoutParams()).leftMargin);
		assertEquals(Multichannel.class.getName(), opens(menu, R.id.btnButton1));

		// From here the menu is not rebuilt, so each assert shows CS being read again on every
		// press.
		CS.select_way = 2;	// HL7, with both LIS switches: frmHl71 even for Multichannel
		CS.isSwitch2LisCheck = true;
		assertEquals(frmHl71.class.getName(), opens(menu, R.id.btnButton1));
		// Clearing the first LIS switch alone sends tile 1 back to Multichannel.
		CS.isSwitch1LisCheck = false;
		assertEquals(Multichannel.class.getName(), opens(menu, R.id.btnButton1));
		// With HL7 already off from the line above, the Healvet company opens frmTest.
		CS.company = "Healvet";
		assertEquals(frmTest.class.getName(), opens(menu, R.id.btnButton1));
	}
}
