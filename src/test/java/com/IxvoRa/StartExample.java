/*
 * Runs the app as a device would start it and prints the texts of every screen and dialog that
 * comes up; it also provides the setup the other tests share. configure puts the app's static
 * fields back to a first-run snapshot, writes the config preferences, clears FileProvider's cached
 * roots and only then calls the application's onCreate. closeWindows removes the windows a test
 * leaves open. The start test polls the main looper in 100 ms steps until its time is up, follows
 * each started activity by building it from its intent, and prints a screen only when its visible
 * texts change.
 */
package com.IxvoRa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import android_serialport_api.SerialPortClass;

import com.BelvoNo.FluorescenceCS;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.ClassComm;
import com.CS.CommActivity;
import com.cn.EvbeLia.ListViewAdapter;
import com.cn.EvbeLia.ListViewAdapter2;
import com.cn.EvbeLia.ListViewTestActivityM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import portal.VendorPortal;

/**
 * Starts the program as a phone would: the launcher frmMainActivity, with the measuring unit on the
 * device named by -Ddevice=PATH (a pseudo-terminal, say), and prints each screen and dialog that comes up.
 * The vendor portal's stand-in answers on 127.0.0.1 and keeps what the app sends in -Dportal=DIR (target/portal).
 * The second serial port is -DsecondPort=PATH, the product -Dcompany=NAME (default: CS.company).
 * Run: mvn -q test -Dtest=StartExample [-Ddevice=/dev/pts/N] [-DsecondPort=/dev/pts/M] [-Dcompany=NAME] [-Dseconds=40] [-Dportal=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.Child.class })	// tab hosts show their tabs
public class StartExample {
	/** The app's classes whose static fields hold its settings and state: Robolectric keeps them from test to test. */
	private static final Class<?>[] STATE = { CS.class, CSXmlClass.class, CSLanguage.class, Busiclass.class, ClassComm.class,
			CommActivity.class, SerialPortClass.class, FluorescenceCS.class, frmzhikong.class, frmStandardTest.class,
			ListViewTestActivityM.class, ListViewAdapter.class, ListViewAdapter2.class };
	/** Their values as the first test found them, a new process's. */
	private static Map<Field, Object> fresh;

	/**
	 * Writes the settings the program reads at its start, then starts the application with them. It first puts
	 * back a new process's values into the app's static fields, so each test begins with configure.
	 */
	static SharedPreferences configure(String device) {
		// The snapshot must be restored before the preferences are written and onCreate runs, so
		// the start reads first-run values and not the previous test's. The reflective access
		// error is rethrown unchecked so callers need not declare it.
		try {
			freshState();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		Application app = RuntimeEnvironment.getApplication();
		// These are the same preferences the tests later read back through the returned object.
		SharedPreferences prefs = app.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit()
				.putString("gs_yuanIp", "127.0.0.1")	// the LIS/UDP peer is this machine
				.putString("gs_Port", "6602")			// on a port other than the app's own UDP server (6601)
				// the device's second serial port (PC or barcode link): -DsecondPort in the start example
				.putString("TwoCodePort", System.getProperty("secondPort", new File(app.getCacheDir(), "no-second-port").getPath()));
		// StartExample's own run passes the -Ddevice property, which is null when it is not set;
		// AVRPort is then not written at all.
		if (device != null) {
			editor.putString("AVRPort", device);
		}
		// commit writes synchronously, so the values are stored before onCreate reads them; apply
		// would finish later.
		editor.commit();
		// a new process knows no FileProvider roots yet; Robolectric keeps them from the test before, in its folders
		try {
			// sCache is the private static map of path roots that FileProvider keeps per
			// authority. Emptying it makes the next content URI be built from the current run's
			// folders, which the install URI in the update test depends on.
			Field roots = FileProvider.class.getDeclaredField("sCache");
			roots.setAccessible(true);
			((java.util.Map<?, ?>) roots.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Robolectric created the application before these settings existed, so onCreate is called
		// again to start it with them.
		app.onCreate();
		return prefs;
	}

	/**
	 * Closes the windows of the screens and dialogs the test opened, at its end. Some screens' clock threads run on
	 * after a test (nothing stops them): a text they set in a window still open would be laid out while Robolectric
	 * sets up the next test, before that has an ActivityThread, and fail it.
	 */
	static void closeWindows() {
		// Every root view the window manager holds is removed, with the immediate flag set, so no
		// later layout pass can touch it.
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (View window : windows.getWindowViews()) {
			windows.removeView(window, true);
		}
	}

	/**
	 * The first call keeps the values of the static fields of STATE that hold values (numbers, texts, arrays,
	 * collections), the later calls put copies of them back. Handlers, ports and screens are left: a start makes them anew.
	 */
	private static void freshState() throws IllegalAccessException {
		// The first call in the process takes the snapshot and every later call restores it; fresh
		// is never cleared.
		boolean keep = fresh == null;
		if (keep) {
			fresh = new HashMap<>();
		}
		for (Class<?> type : STATE) {
			for (Field field : type.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				// Only static, non-final fields whose type has no class loader are touched:
				// primitives, String, and JDK types such as maps and arrays of those. A field
				// typed with an app or Android class is skipped because its class has its own
				// loader.
				if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && field.getType().getClassLoader() == null) {
					// Needed because most of these fields are private or package-private.
					field.setAccessible(true);
					if (keep) {
						fresh.put(field, copy(field.get(null)));
					} else {
						// The stored value is copied again on every restore, so a test that
						// changes an array or map in place cannot alter the snapshot the following
						// tests receive.
						field.set(null, copy(fresh.get(field)));
					}
				}
			}
		}
	}

	private static Object copy(Object value) {
		// An array is copied one level deep into a new array of the same component type, so a
		// String[] {"a","b"} becomes a new String[2] holding the same two elements, and nested
		// arrays stay shared.
		if (value != null && value.getClass().isArray()) {
			Object array = Array.newInstance(value.getClass().getComponentType(), Array.getLength(value));
			System.arraycopy(value, 0, array, 0, Array.getLength(value));
			return array;
		}
		// A map becomes a new HashMap with the same entries; any other value is returned
		// unchanged.
		return value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value;
	}

	@Test
	public void start() throws Exception {
		configure(System.getProperty("device"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);	// a device's storage is mounted
		// Without -Dcompany the value already in CS.company is kept.
		CS.company = System.getProperty("company", CS.company);	// the product, fixed when it is built
		RealTabHost.allowChildActivities();
		// the vendor portal's stand-in keeps what the app sends in -Dportal=DIR
		VendorPortal portal = new VendorPortal(new File(System.getProperty("portal", "target/portal")));
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity screen = Robolectric.buildActivity(frmMainActivity.class, launcher).setup().get();
		print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
		Dialog shown = null;
		// seconds defaults to 40, so the deadline is 40 × 1_000_000_000 ns after now.
		long end = System.nanoTime() + Long.getLong("seconds", 40) * 1_000_000_000L;
		while (System.nanoTime() < end) {
			// Each round gives the app's own threads 100 ms of real time and then runs 100 ms of
			// main-looper time, so both background work and posted UI work move forward.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Dialog dialog = ShadowDialog.getLatestDialog();
			// getLatestDialog keeps returning the same dialog until a newer one is created, so
			// comparing it with shown prints each dialog once, when it first appears.
			if (dialog != null && dialog != shown && dialog.isShowing()) {
				shown = dialog;
				print("dialog", dialog.getWindow().getDecorView());
			}
			// getNextStartedActivity removes the intent it returns, so each start is handled once.
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				// The old screen is printed again before the switch, so its final texts are
				// recorded.
				print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
				System.out.println("opens " + next.getComponent().getClassName());
				try {
					screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
							.setup().get();
				} catch (RuntimeException e) {
					// If the new activity cannot be set up, screen still refers to the previous
					// one and polling goes on.
					System.out.println("  could not show it: " + e);
				}
				print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
			}
		}
		print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
		portal.close();
	}

	// The last line printed. Repeated calls for a screen whose texts have not changed print
	// nothing.
	private String last = "";

	private void print(String name, View root) {
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		String now = name + ":" + texts;
		if (!now.equals(last)) {
			System.out.println(now);
			last = now;
		}
	}

	private static void collect(View view, StringBuilder texts) {
		// A view that is not visible is skipped along with all its children, whether invisible or
		// gone.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons are TextViews as well, so their labels are collected; empty texts add nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
