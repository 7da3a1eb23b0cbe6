/*
 * Copies the log folder and the fault log to a USB folder and tells a LogCall context whether it
 * worked.
 */
package com.BelvoNo;

import android.content.Context;
import android.os.Environment;

import com.CS.CS;

import java.io.File;

/**
 * 导出日志: copies the app's logs to the USB disk (the Log folder that ReadWriteTXT writes and the
 * errorlog.txt of FaultRizhi) and reports to the context when it is a LogCall.
 */
public class Log {
	private Context context;

	public Log(Context context) {
		this.context = context;
	}

	public void exportLog(String usbDir) {
		LogCall call = context instanceof LogCall ? (LogCall) context : null;
		try {
			File usb = new File(usbDir);
			// A missing path, or one that is not a folder, reports that there is no drive and
			// copies nothing.
			if (!usb.isDirectory()) {
				if (call != null) {
					call.noUSBDriveDetect();
				}
				return;
			}
			File sd = Environment.getExternalStorageDirectory();
			// The log folder is on external storage when that is mounted, otherwise under the
			// app's files directory.
			File logDir = CS.hasSdcard() ? new File(sd, "Log") : new File(context.getFilesDir(), "Log");
			if (logDir.isDirectory()) {
				fileUtils.FileUtils.copyFolder(logDir, new File(usb, "Log"));
			}
			// The fault log is always looked for on external storage; when it is absent it is
			// skipped without failing.
			File errorLog = new File(sd, "msc/errorlog.txt");
			if (errorLog.isFile()) {
				fileUtils.FileUtils.copyFile(errorLog, new File(usb, errorLog.getName()));
			}
			if (call != null) {
				call.exportSuccess();
			}
		} catch (Exception e) {
			// An exception from either copy is reported as a failure with its message.
			e.printStackTrace();
			if (call != null) {
				call.exportFail(e.getMessage());
			}
		}
	}
}
