/*
 * Reports whether a USB disk is mounted. From Android N it asks USBStateMonitor, and before that
 * it scans /proc/mounts for a line containing either mount path. Any exception is printed and
 * gives false.
 */
package com.CS;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class USBDiskState {
			private static final String MOUNTS_FILE = "/proc/mounts";
			private static String path="/mnt/usb_storage";
			private static String path1="/mnt/udisk";

			// 判断U盘是否已挂载
			public static boolean isMounted(final Context context) {
				BufferedReader reader = null;
				boolean isOK = false;
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						isOK = USBStateMonitor.getUSBStatus(context);
					} else {
						reader = new BufferedReader(new FileReader(MOUNTS_FILE));
						String strLine;
						while ((strLine = reader.readLine()) != null) {
							// contains matches any line where the path appears, including mount
							// points nested under it.
							if (strLine.contains(path)) {
								isOK = true;
								break;
							}
							if (strLine.contains(path1)) {
								isOK = true;
								break;
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
						
				return isOK;
			}
	
}
