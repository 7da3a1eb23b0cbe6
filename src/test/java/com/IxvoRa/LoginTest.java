/*
 * Exercises the login start screen frmMainActivity1 as it is launched. The unit's scripted
 * self-check answer decides whether login is enabled at once or only after a fault popup is
 * confirmed. login() builds the screen from the package's second launcher entry and polls until
 * the login button enables or a dialog appears. register() and logIn() fill the forms and return
 * the toast text the tests compare, and users are read back from the local user table with rows().
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.CS.CSLanguage;

import DateBase.LiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The login start frmMainActivity1: self-check, local users, login. Its power-off is never confirmed here. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Matched against the package's launcher activities.
	 */
	private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
	private MeasuringUnit unit;
	private SharedPreferences prefs;

	@After
	public void tearDown() {
		StartExample.closeWindows();
		unit.close();
	}

	/** Starts the login as its launcher entry does, with the unit's self-check answer, and waits for it. */
	private frmMainActivity1 login(int printer) throws Exception {
		// Command 0C is the self-check; the tests pass 0x03 as its first byte when the printer is
		// ready and 0x00 for a printer failure.
		unit = new MeasuringUnit().reply("0C", printer, 0x02, 0x01);
		prefs = StartExample.configure(unit.appPath);
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
				new Intent(LAUNCHER).setPackage("com.IxvoRa"), 0);
		// Both activities are launcher entries: the main start first, the login second.
		assertEquals(frmMainActivity.class.getName(), launchers.get(0).activityInfo.name);
		assertEquals(frmMainActivity1.class.getName(), launchers.get(1).activityInfo.name);
		frmMainActivity1 login = Robolectric.buildActivity(frmMainActivity1.class, new Intent(LAUNCHER)
				.setClassName("com.IxvoRa", launchers.get(1).activityInfo.name)).setup().get();
		// Polls for up to 100 turns of 20 ms, idling the looper, until the login enables or the
		// fault popup shows, whichever comes first.
		for (int i = 0; i < 100 && !login.findViewById(R.id.btn_Login).isEnabled() && ShadowDialog.getLatestDialog() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return login;
	}

	private static void type(View screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String logIn(frmMainActivity1 login, String user, String password) {
		type(login.getWindow().getDecorView(), R.id.eduserNo, user);
		type(login.getWindow().getDecorView(), R.id.edpassword, password);
		login.findViewById(R.id.btn_Login).performClick();
		// The toast text is the screen's only answer to the click.
		return ShadowToast.getTextOfLatestToast();
	}

	private static String register(frmMainActivity1 login, String user, String password, String again) {
		login.findViewById(R.id.btn_Zhuce).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		View form = dialog.getWindow().getDecorView();
		type(form, R.id.eduserNo1, user);
		type(form, R.id.edpassword1, password);
		type(form, R.id.edRepassword, again);
		dialog.findViewById(R.id.btn_save_pop).performClick();
		// (open) is added when the form stays showing, so a refused registration shows in the
		// returned text.
		return ShadowToast.getTextOfLatestToast() + (dialog.isShowing() ? " (open)" : "");
	}

	@Test
	public void registerAUserAndLogInToTheMainMenu() throws Exception {
		frmMainActivity1 login = login(0x03);
		assertTrue(login.findViewById(R.id.btn_Zhuce).isEnabled());
		assertTrue(login.findViewById(R.id.btnGuanji).isEnabled());
		assertTrue(login.findViewById(R.id.eduserNo).isEnabled());
		// The self-check request went out as 0C/00.
		assertTrue(unit.requests.contains("0C/00"));
		unit.send(new byte[] { 0x55, 0x00, 0x01, (byte) 0xAA });	// a frame too short to hold a command
		// Up to 40 sends, 250 ms apart, until the three version bytes are stored as 4.5.6 under
		// banben.
		for (int i = 0; i < 40 && !"4.5.6".equals(prefs.getString("banben", null)); i++) {
			Thread.sleep(250);	// then the unit's version, after its self-check, until the app has it
			unit.send(0x03, new byte[] { '4', '5', '6' });
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("4.5.6", prefs.getString("banben", null));

		// The user row keeps name and password exactly as typed, apostrophe included.
		assertEquals("用户信息注册成功请登录！", register(login, "lab", "it's", "it's"));
		assertEquals("lab/it's", String.join(" ", rows("select username || '/' || password from user")));

		assertEquals("登录成功！", logIn(login, "lab", "it's"));
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(frmlog.class.getName(), next.getComponent().getClassName());
		// userId is 1 for the first user registered.
		assertEquals("1", next.getStringExtra("userId"));
		assertEquals("lab", prefs.getString("loginname", null));
		frmlog menu = Robolectric.buildActivity(frmlog.class, next).setup().get();
		assertTrue(menu.findViewById(R.id.btnButton1).isShown());
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		frmMainActivity1 login = login(0x03);
		register(login, "lab", "secret", "secret");

		// The password differs only in case and is refused, so the match is case-sensitive, and no
		// screen is started.
		assertEquals("用户名或密码错误！", logIn(login, "lab", "Secret"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsUnknownUsersAndUnequalPasswordsAreRefused() throws Exception {
		frmMainActivity1 login = login(0x03);
		// Unequal passwords keep the form open and store no user.
		assertEquals("两次输入的密码需一致！ (open)", register(login, "lab", "secret", "secre"));
		assertEquals("", String.join(" ", rows("select username || '/' || password from user")));
		// Either field empty gives one message; a user never stored gives another.
		assertEquals("用户名或密码不能为空！", logIn(login, "lab", ""));
		assertEquals("用户名或密码不能为空！", logIn(login, "", "secret"));
		assertEquals("用户名和密码不存在！", logIn(login, "lab", "secret"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void aFaultInTheSelfCheckIsShownAndItsOkStillEnablesTheLogin() throws Exception {
		frmMainActivity1 login = login(0x00);	// printer failed
		assertFalse(login.findViewById(R.id.btn_Login).isEnabled());
		AlertDialog fault = (AlertDialog) ShadowDialog.getLatestDialog();
		// The popup shows the printer failure text, and its button enables the login and its
		// fields.
		assertEquals(CSLanguage.printFail, ((TextView) fault.findViewById(R.id.tishi)).getText().toString());
		fault.findViewById(R.id.btn_save_pop).performClick();
		assertTrue(login.findViewById(R.id.btn_Login).isEnabled());
		assertTrue(login.findViewById(R.id.edpassword).isEnabled());
	}
}
