package com.IxvoRa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import portal.VendorPortal;

/**
 * Starts the program as a phone would: the launcher frmMainActivity, with the measuring unit on the
 * device named by -Ddevice=PATH (a pseudo-terminal, say), and prints each screen and dialog that comes up.
 * The vendor portal's stand-in answers on 127.0.0.1 and keeps what the app sends in -Dportal=DIR (target/portal).
 * Run: mvn -q test -Dtest=StartExample [-Ddevice=/dev/pts/N] [-Dseconds=40] [-Dportal=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.Child.class })	// tab hosts show their tabs
public class StartExample {

	/** Writes the settings the program reads at its start, then starts the application with them. */
	static SharedPreferences configure(String device) {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit()
				.putString("gs_yuanIp", "127.0.0.1")	// the LIS/UDP peer is this machine
				.putString("gs_Port", "6602")			// on a port other than the app's own UDP server (6601)
				.putString("TwoCodePort", new File(app.getCacheDir(), "no-second-port").getPath());
		if (device != null) {
			editor.putString("AVRPort", device);
		}
		editor.commit();
		// a new process knows no FileProvider roots yet; Robolectric keeps them from the test before, in its folders
		try {
			Field roots = FileProvider.class.getDeclaredField("sCache");
			roots.setAccessible(true);
			((java.util.Map<?, ?>) roots.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		app.onCreate();
		return prefs;
	}

	@Test
	public void start() throws Exception {
		configure(System.getProperty("device"));
		RealTabHost.allowChildActivities();
		// the vendor portal's stand-in keeps what the app sends in -Dportal=DIR
		VendorPortal portal = new VendorPortal(new File(System.getProperty("portal", "target/portal")));
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity screen = Robolectric.buildActivity(frmMainActivity.class, launcher).setup().get();
		print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
		Dialog shown = null;
		long end = System.nanoTime() + Long.getLong("seconds", 40) * 1_000_000_000L;
		while (System.nanoTime() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != shown && dialog.isShowing()) {
				shown = dialog;
				print("dialog", dialog.getWindow().getDecorView());
			}
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
				System.out.println("opens " + next.getComponent().getClassName());
				try {
					screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
							.setup().get();
				} catch (RuntimeException e) {
					System.out.println("  could not show it: " + e);
				}
				print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
			}
		}
		print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
		portal.close();
	}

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
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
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
