/*
 * Keeps the application context in a static field and loads the saved settings into CS once, when
 * the process starts and before any screen runs.
 */
package com.CS;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code without an activity at hand and
 * loads the saved settings into CS before the first screen opens the ports.
 */
public class MainApplication extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		CS.Getxml(this, new CSXmlClass(this, "config"), CS.gs_PathName, false);
	}

	/**
	 * Null until onCreate has run.
	 */
	public static Context getCustomApplicationContext() {
		return context;
	}
}
