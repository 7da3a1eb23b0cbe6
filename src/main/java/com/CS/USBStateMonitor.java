/*
 * Finds the mounted USB disk by trying the four configured paths in order.
 */
package com.CS;

import android.content.Context;

import java.io.File;

/**
 * U盘状态: the disk counts as mounted when one of the mount paths CS.filepath..filepath3 exists.
 */
public class USBStateMonitor {

	private static String mountPath() {
		for (String path : new String[] { CS.filepath, CS.filepath1, CS.filepath2, CS.filepath3 }) {
			// The first path that is an existing directory wins and is returned with a trailing
			// slash; for example, filepath3 alone gives "/mnt/udisk/".
			if (path != null && new File(path).isDirectory()) {
				return path + "/";
			}
		}
		return null;
	}

	// U盘路径, ending in "/"; without a disk the same default the callers use
	public static String getExternalPath(Context context) {
		String path = mountPath();
		return path == null ? "/mnt/usb_storage/" : path;
	}

	public static boolean getUSBStatus(Context context) {
		// True when any of the four paths is a directory.
		return mountPath() != null;
	}
}
