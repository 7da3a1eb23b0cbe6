/*
 * Collects registered activities in a static list so that exit() can finish them all and empty the
 * list.
 */
package com.CS;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so that exit() can close the whole app.
 */
public class MyApplication {
	private static MyApplication instance;
	private static List<Activity> activities = new ArrayList<Activity>();

	public static synchronized MyApplication getInstance() {
		if (instance == null) {
			instance = new MyApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	// 关闭所有登记的界面
	public static void exit() {
		// Only activities passed to addActivity are finished. The list is then cleared, so a
		// second exit does nothing.
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
