/*
 * Appends a line to a UTF-8 text file, creating the folder first; any failure is printed and
 * ignored.
 */
package com.BelvoNo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 故障日志: appends one line to a text file.
 */
public class FaultRizhi {

	public static void string2File(String text, String dir, String fileName) {
		try {
			new File(dir).mkdirs();
			Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8");
			// Each line ends in CR LF.
			writer.write(text + "\r\n");
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
