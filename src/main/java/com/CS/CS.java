/*
 * Holds the app's settings and run state as static fields, with the helpers the screens share:
 * loading and saving settings, running SQL, exporting tables to xls files on the USB disk,
 * building and sending a print job, UDP, choosing a locale, and hex and frame handling for the
 * serial protocol. Getxml fills the settings from the config store at start-up and writes them
 * back after changes. Many other fields are set and read directly by the screens.
 */
package com.CS;

import DateBase.LiteDatabase;
import Print.Print_2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;

import android_serialport_api.InitSerialPort;

import com.IxvoRa.frmzhikong;
import com.TalviRo.TCPClient;
import com.dalbero.UDPClient;
import com.dalbero.UDPServer;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 全局变量和公用函数。 The settings part is persisted through CSXmlClass ("config") by Getxml.
 */
public class CS {
	// 产品 / 升级
	public static String company = "Healvet";
	public static String downloadUrl = "https://updates.device-portal.example/FIA3000plus_updatefile/IxvoRaHV.apk";
	public static String fileName = "IxvoRaHV.apk";			// U盘里的升级文件
	public static String gs_PathName = "config";

	// 按钮文字颜色
	public static int Cwhilte = Color.WHITE;
	public static int Cenable = Color.YELLOW;

	// 串口: 下位机 and 二维码 (the second is the pass-through port)
	public static String gs_AVRPort = "/dev/ttyS1";
	public static String gs_AVRBuad = "57600";
	public static String gs_TwoCodePort = "/dev/ttyS3";
	public static String gs_TwoCodeBuad = "";
	public static String botel = "115200";

	// 通信 / LIS
	public static String Port = "6601";
	public static String gs_IP = "6000";
	public static String gs_yuanIp = "192.168.1.223";
	public static String selectway = "UDP";
	public static int select_way = 0;
	public static TCPClient tcpClient;
	public static Handler handler, frmRegisterhandler;

	// 保存在config里的设置 (ints are kept as Strings in CSXmlClass)
	public static String filepath = "/mnt/usb_storage/USB_DISK0/udisk0";
	public static String filepath1 = "/mnt/usb_storage/USB_DISK1/udisk0";
	public static String filepath2 = "/mnt/usb_storage";
	public static String filepath3 = "/mnt/udisk";
	public static String language = "简体中文";
	public static String whichActivity = "", shedanq = "", day = "2021-06-08";
	/**
	 * count is the day's sample counter used in serial numbers; day is the date it belongs to.
	 */
	public static int SpSample_language = 0, yangben = 0, days = 365, houzui = 2, count = 1;
	public static int gi_ExampleSelect = 1, gi_PrintStyle = 1, gi_SaveStyle = 1;
	public static int gi_cKReagentCard, gi_ShowTC, gi_FastTest, gi_Exit, gi_TestModeQC, gi_SendTCP, gi_ShowBatchID;
	public static int li_initSampleType, li_ShowCRPHsCRP, li_ModeResult, li_cKModeTest;
	public static boolean isSwitch1LisCheck = true, isSwitch2LisCheck = false, isSwitch1Check = true,
			isSwitch3Check = true, isSwitch4Check = false, isSwitch5Check = true, isSwitch6Check = true,
			isSwitch7Check = false, isSwitchTestCheck = false;

	// 运行状态
	public static int gi_FastTestMode, gi_TestMode, gi_SwatchSum, SystemQx, li_TestModeComm, LastUse;
	public static boolean IsTesting, gb_AutoTest, gb_SytemInitTest, gb_SytemInitStandardTest;
	public static boolean whetherRadio = true;
	public static String gs_TitleName = "", gs_Tel, gs_About, gs_Area;
	public static String projectName, currentProjectName, data;

	// 仪器信息 (上传)
	public static String AreaCode, HardwareVersion, SoftwareVersion, softwareVersion, MachineCode, OrganizationAddress,
			OrganizationName, RegistrationCode, RegistrationTime, androidVersion, product, uploadCompany,
			deviceSerialNumber, LastUseTime;

	/**
	 * print holds the report being built between PrintBegin and PrinterEnd; udpServer is the
	 * single listener started by OpenUDP.
	 */
	private static Print_2 print;
	private static UDPServer udpServer;

	/**
	 * write: CS -> xml and CreateOrWrite; otherwise Read and xml -> CS. 2 = success.
	 */
	public static int Getxml(Context context, CSXmlClass xml, String path, boolean write) {
		// Saving copies every setting into xml, with ints as decimal text and the switches into
		// CSXmlClass's static fields, and returns CreateOrWrite's result.
		if (write) {
			xml.Port = Port;
			xml.gs_IP = gs_IP;
			xml.gs_yuanIp = gs_yuanIp;
			xml.ls_AVRPort = gs_AVRPort;
			xml.ls_AVRBuad = gs_AVRBuad;
			xml.ls_TwoCodePort = gs_TwoCodePort;
			xml.ls_TwoCodeBuad = gs_TwoCodeBuad;
			xml.botel = botel;
			xml.selectway = selectway;
			xml.select_way = select_way;
			xml.filepath = filepath;
			xml.filepath1 = filepath1;
			xml.filepath2 = filepath2;
			xml.filepath3 = filepath3;
			xml.language = language;
			xml.whichActivity = whichActivity;
			xml.shedanq = shedanq;
			xml.day = day;
			xml.SpSample_language = SpSample_language;
			xml.yangben = yangben;
			xml.days = days;
			xml.houzui = houzui;
			xml.count = count;
			xml.gi_ExampleSelect = String.valueOf(gi_ExampleSelect);
			xml.gi_PrintStyle = String.valueOf(gi_PrintStyle);
			xml.ls_SaveStyle = String.valueOf(gi_SaveStyle);
			xml.gi_cKReagentCard = String.valueOf(gi_cKReagentCard);
			xml.gi_ShowTC = String.valueOf(gi_ShowTC);
			xml.gi_FastTest = String.valueOf(gi_FastTest);
			xml.gi_Exit = String.valueOf(gi_Exit);
			xml.gi_TestModeQC = String.valueOf(gi_TestModeQC);
			xml.gi_SendTCP = String.valueOf(gi_SendTCP);
			xml.gi_ShowBatchID = String.valueOf(gi_ShowBatchID);
			xml.li_initSampleType = String.valueOf(li_initSampleType);
			xml.li_ShowCRPHsCRP = String.valueOf(li_ShowCRPHsCRP);
			xml.li_ModeResult = String.valueOf(li_ModeResult);
			xml.li_cKModeTest = String.valueOf(li_cKModeTest);
			CSXmlClass.isSwitch1LisCheck = isSwitch1LisCheck;
			CSXmlClass.isSwitch2LisCheck = isSwitch2LisCheck;
			CSXmlClass.isSwitch1Check = isSwitch1Check;
			CSXmlClass.isSwitch3Check = isSwitch3Check;
			CSXmlClass.isSwitch4Check = isSwitch4Check;
			CSXmlClass.isSwitch5Check = isSwitch5Check;
			CSXmlClass.isSwitch6Check = isSwitch6Check;
			CSXmlClass.isSwitch7Check = isSwitch7Check;
			CSXmlClass.isSwitchTestCheck = isSwitchTestCheck;
			return xml.CreateOrWrite();
		}
		// A failed read returns 0 and leaves every field unchanged.
		if (!xml.Read()) {
			return 0;
		}
		Port = xml.Port;
		gs_IP = xml.gs_IP;
		gs_yuanIp = xml.gs_yuanIp;
		// An empty port setting keeps the built-in default; the other fields take the stored value
		// even when it is empty.
		if (!isEmpty(xml.ls_AVRPort)) {
			gs_AVRPort = xml.ls_AVRPort;
		}
		if (!isEmpty(xml.ls_AVRBuad)) {
			gs_AVRBuad = xml.ls_AVRBuad;
		}
		if (!isEmpty(xml.ls_TwoCodePort)) {
			gs_TwoCodePort = xml.ls_TwoCodePort;
		}
		gs_TwoCodeBuad = xml.ls_TwoCodeBuad;
		botel = xml.botel;
		selectway = xml.selectway;
		select_way = xml.select_way;
		filepath = xml.filepath;
		filepath1 = xml.filepath1;
		filepath2 = xml.filepath2;
		filepath3 = xml.filepath3;
		language = xml.language;
		whichActivity = xml.whichActivity;
		shedanq = xml.shedanq;
		day = xml.day;
		SpSample_language = xml.SpSample_language;
		yangben = xml.yangben;
		days = xml.days;
		houzui = xml.houzui;
		count = xml.count;
		// StrToDouble turns missing or bad text into 0, and the cast drops any fraction, so "2.0"
		// gives 2.
		gi_ExampleSelect = (int) StrToDouble(xml.gi_ExampleSelect);
		gi_PrintStyle = (int) StrToDouble(xml.gi_PrintStyle);
		gi_SaveStyle = (int) StrToDouble(xml.ls_SaveStyle);
		gi_cKReagentCard = (int) StrToDouble(xml.gi_cKReagentCard);
		gi_ShowTC = (int) StrToDouble(xml.gi_ShowTC);
		gi_FastTest = (int) StrToDouble(xml.gi_FastTest);
		gi_Exit = (int) StrToDouble(xml.gi_Exit);
		gi_TestModeQC = (int) StrToDouble(xml.gi_TestModeQC);
		gi_SendTCP = (int) StrToDouble(xml.gi_SendTCP);
		gi_ShowBatchID = (int) StrToDouble(xml.gi_ShowBatchID);
		li_initSampleType = (int) StrToDouble(xml.li_initSampleType);
		li_ShowCRPHsCRP = (int) StrToDouble(xml.li_ShowCRPHsCRP);
		li_ModeResult = (int) StrToDouble(xml.li_ModeResult);
		li_cKModeTest = (int) StrToDouble(xml.li_cKModeTest);
		isSwitch1LisCheck = CSXmlClass.isSwitch1LisCheck;
		isSwitch2LisCheck = CSXmlClass.isSwitch2LisCheck;
		isSwitch1Check = CSXmlClass.isSwitch1Check;
		isSwitch3Check = CSXmlClass.isSwitch3Check;
		isSwitch4Check = CSXmlClass.isSwitch4Check;
		isSwitch5Check = CSXmlClass.isSwitch5Check;
		isSwitch6Check = CSXmlClass.isSwitch6Check;
		isSwitch7Check = CSXmlClass.isSwitch7Check;
		isSwitchTestCheck = CSXmlClass.isSwitchTestCheck;
		// The registered area is kept separately in SharedPreferences under path, where
		// frmRegisterShow writes it.
		Busiclass.AreaName = context.getSharedPreferences(path, Context.MODE_PRIVATE).getString("AreaName", "");
		return 2;
	}

	/**
	 * Runs one SQL statement on the app database: 1 when it ran, 0 when SQLite refused it.
	 * (Not a row count: a delete of several curve rows or of none must still report 1.)
	 */
	public static int ExcelSQL(Context context, String sql) {
		LiteDatabase db = new LiteDatabase(context);
		SQLiteDatabase mDb = db.OpenDB();
		try {
			// A new connection is opened for each statement and closed afterwards.
			return db.execSQL(mDb, sql, null) ? 1 : 0;
		} finally {
			db.CloseDB(mDb);
		}
	}

	// 清除检测记录 (恢复出厂设置)
	public static void TurnCateTable(Context context) {
		// These are two separate statements, so a failure of the first does not stop the second.
		ExcelSQL(context, "delete from Result");
		ExcelSQL(context, "delete from report");
	}

	public static void TurnCateTableTemp(Context context) {
		ExcelSQL(context, "delete from TempData");
	}

	/**
	 * 导出到U盘: modes 0 (today) and 1 (all) the history's results (Result.xls); mode 2 the QC rows
	 * chosen in frmzhikong (proname + swatch in parname/runningWater), other modes all QC rows
	 * (zhikong.xls).
	 */
	public static boolean ExportSQLite(Context context, int mode) {
		// Modes 0 and 1 read Result and all other modes read zhikong; the table name also names
		// the sheet and the file.
		boolean history = mode == 0 || mode == 1;
		String table = history ? "Result" : "zhikong";
		String sql = history ? "select CheckDateTime,liushui,Swatch,mName,mResult,Unit,txtType,BatchID,name,zhurname,age,sex,kinds from Result"
				: "select creattime,proname,swatch,cm_ProduceID,testResult,Unite from zhikong";
		List<String> args = new ArrayList<String>();
		if (mode == 0) {
			sql += " where CheckDate = ?";
			// Today's date in yyyy-MM-dd form, compared with CheckDate.
			args.add(GetDateTime(0));
		} else if (mode == 2) {
			String where = "";
			// Pairs are taken in order up to the first null name, each adding one OR clause with
			// two bound values; two chosen rows give " where (proname = ? and swatch = ?) or
			// (proname = ? and swatch = ?)".
			for (int i = 0; i < frmzhikong.runningWater.length && frmzhikong.parname[i] != null; i++) {
				where += (i == 0 ? " where" : " or") + " (proname = ? and swatch = ?)";
				args.add(frmzhikong.parname[i]);
				args.add(frmzhikong.runningWater[i]);
			}
			// the selection is used once
			Arrays.fill(frmzhikong.parname, null);
			// When nothing was chosen, nothing is exported and the method returns false.
			if (where.isEmpty()) {
				return false;
			}
			sql += where;
		}
		LiteDatabase db = new LiteDatabase(context);
		SQLiteDatabase mDb = db.OpenDB();
		try {
			// History rows come out in id order, and QC rows by creation time.
			Cursor c = mDb.rawQuery(sql + (history ? " order by id" : " order by creattime"), args.toArray(new String[0]));
			// The file goes to the first mounted USB path, or to the default path when none is
			// mounted.
			WritableWorkbook book = Workbook.createWorkbook(new File(USBStateMonitor.getExternalPath(context), table + ".xls"));
			WritableSheet sheet = book.createSheet(table, 0);
			// Row 0 holds the column names and the data starts at row 1; every value is written as
			// text.
			for (int col = 0; col < c.getColumnCount(); col++) {
				sheet.addCell(new Label(col, 0, c.getColumnName(col)));
			}
			for (int row = 1; c.moveToNext(); row++) {
				for (int col = 0; col < c.getColumnCount(); col++) {
					sheet.addCell(new Label(col, row, c.getString(col)));
				}
			}
			c.close();
			book.write();
			book.close();
			return true;
		} catch (Exception e) {
			// Any failure while querying or writing returns false, and the connection is still
			// closed.
			e.printStackTrace();
			return false;
		} finally {
			db.CloseDB(mDb);
		}
	}

	// 打印: one report is PrintBegin, PrinterContent per row, then PrinterEnd sends it
	public static void PrintBegin(String TestProNamePrintHead, String pihao, String liushui, String crattime, String type,
			String swach, String name1, String sex, String age, String kind, String customer, String language,
			String jigouname, String StartDate) {
		// Each PrintBegin starts a new Print_2, so the rows of an unfinished report are dropped;
		// PrinterContent and PrinterEnd need a PrintBegin first.
		print = new Print_2();
		print.PrintHeaders(TestProNamePrintHead, pihao, liushui, crattime, type, swach, name1, sex, age, kind, customer,
				language, jigouname, StartDate);
	}

	public static void PrinterContent(String mname, String result, String Unit, String range, String Resultshuom,
			String language, boolean isPrintResultDescription) {
		print.PrintContent(mname, result, Unit, range, Resultshuom, language, isPrintResultDescription);
	}

	public static void PrinterEnd(InitSerialPort Printer, String printshuom, String printtime, String language,
			String adress, boolean isPrintDevicesSerialNumber) {
		print.PrintEnd(printshuom, printtime, language, adress, isPrintDevicesSerialNumber);
		// The whole report, footer included, goes to the printer port in one buffer.
		Printer.SendBuffer(print.OneBufferData);
	}

	// UDP: the listener (replies go to CommActivity.Reply) is started once
	public static void OpenUDP() {
		// Later calls find the listener already there and start nothing, so only one listening
		// thread runs.
		if (udpServer == null) {
			udpServer = new UDPServer();
			new Thread(udpServer).start();
		}
	}

	public static void SendUDP(byte[] data) {
		// Port is parsed on every call; non-numeric text throws NumberFormatException to the
		// caller.
		new UDPClient(data, Integer.parseInt(Port)).send();
	}

	// Stores the language; the screens started after it take it through CustomContextWrapper. A screen's resources
	// are shared by the screens of the same configuration, so they are not changed in place.
	public static void switchLanguage(String language, Context context) {
		// commit writes synchronously, so the value is stored before the next screen reads it.
		context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("language", language).commit();
	}

	public static Locale getLocale(String language) {
		// The name's position in this list picks the tag: "Deutsch" is at 2 and gives "de". An
		// unknown name keeps the device default.
		int i = Arrays.asList("简体中文", "English", "Deutsch", "Français", "Italiano", "Türkçe", "Português", "Español",
				"Polskie", "Русский").indexOf(language);
		return i < 0 ? Locale.getDefault()
				: Locale.forLanguageTag(new String[] { "zh-CN", "en", "de", "fr", "it", "tr", "pt", "es", "pl", "ru" }[i]);
	}

	// 标本类型 of gi_ExampleSelect
	public static String GetExampleSelect() {
		String[] types = { CSLanguage.SerumPlasma, CSLanguage.WholeBlood, CSLanguage.Urine, CSLanguage.Excrement,
				CSLanguage.zhikye, CSLanguage.fenmw, CSLanguage.others };
		// An index outside the seven types falls back to the first, SerumPlasma.
		return gi_ExampleSelect >= 0 && gi_ExampleSelect < types.length ? types[gi_ExampleSelect] : types[0];
	}

	// 0: yyyy-MM-dd, otherwise yyyy-MM-dd HH:mm:ss
	public static String GetDateTime(int code) {
		// Any code other than 0 gives date and time. Callers passing 3 get the full stamp, from
		// which frmStandardTest cuts the date (0 to 10) and the time (11 to 19).
		return new SimpleDateFormat(code == 0 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	// 判断元素是否为空
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	// "" or bad text gives 0
	public static double StrToDouble(String str) {
		try {
			// Null throws inside the try and also gives 0, as does "abc"; " 2.5 " gives 2.5.
			return Double.parseDouble(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static String DoubleToStr(double d) {
		return String.valueOf(d);
	}

	public static byte[] StrToByteS(String str, String charset) {
		try {
			// An unknown charset name falls back to the platform default encoding.
			return str.getBytes(charset);
		} catch (Exception e) {
			return str.getBytes();
		}
	}

	// hex text of the device protocol -> text; padding NULs and spaces removed
	public static String GB2312ToString(String hex) {
		byte[] b = hexStringToBytes(hex);
		// The bytes are decoded as GBK, which covers GB2312. NULs are removed anywhere before the
		// spaces are trimmed, so spaces that sat behind NUL padding go too.
		return b == null ? "" : new String(b, Charset.forName("GBK")).replace("\0", "").trim();
	}

	public static String UTF8ToCHN(String hex) {
		byte[] b = hexStringToBytes(hex);
		// When the conversion gives null, the result is "".
		return b == null ? "" : new String(b, StandardCharsets.UTF_8);
	}

	// ASCII -> hex text, "%" -> "25"
	public static String ChToHexString(String str) {
		String hex = "";
		for (int i = 0; i < str.length(); i++) {
			// Each char gives its code in lower-case hex with no padding, so "%" gives "25" and a
			// char below 0x10 gives only one digit.
			hex += Integer.toHexString(str.charAt(i));
		}
		return hex;
	}

	// first size bytes as hex text without separators, e.g. "55000A..AA" (as CommActivity.Reply reads it)
	public static String byteToHexString(byte[] b, int size) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size; i++) {
			// Two upper-case digits per byte. & 0xFF stops negative bytes from sign-extending, so
			// (byte) 0xAA gives "AA", not "FFFFFFAA".
			sb.append(String.format("%02X", b[i] & 0xFF));
		}
		return sb.toString();
	}

	public static String bytesToHexString(byte[] b) {
		return byteToHexString(b, b.length);
	}

	public static byte[] hexStringToBytes(String hex) {
		return CommActivity.HexString2Bytes(hex);
	}

	/**
	 * 校验数据包: hex frame 55 ... AA whose bytes from 1 to length-4 plus the 16-bit checksum
	 * before AA add up to 0.
	 */
	public static boolean CheckPackage(String str) {
		// Example: 55 01 02 FF FD AA has n = 6. Bytes 1 and 2 add 3 to the checksum 0xFFFD, giving
		// 0x10000, whose low 16 bits are 0, so the frame is valid. A frame that is too short, or
		// has bad hex, lands in the catch and gives false.
		try {
			byte[] b = hexStringToBytes(str);
			int n = b.length;
			int sum = (b[n - 3] & 0xFF) << 8 | b[n - 2] & 0xFF;
			for (int i = 1; i < n - 3; i++) {
				sum += b[i] & 0xFF;
			}
			return b[0] == 0x55 && b[n - 1] == (byte) 0xAA && (sum & 0xFFFF) == 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Adds a received chunk (hex text) to buffer; once a whole frame 55 … AA is there, gives it with
	 * its escapes undone (1B E7 = 55, 1B E8 = AA, 1B 00 = 1B) if its checksum holds, else null.
	 */
	public static String ReadFrame(StringBuilder buffer, String chunk) {
		// The buffer keeps chunks across calls. Text that starts with 55 but has no AA yet waits
		// for more, while text that does not start with 55 is thrown away.
		buffer.append(chunk);
		String hex = buffer.toString();
		if (!hex.startsWith("55") || !hex.endsWith("AA")) {
			if (!hex.startsWith("55")) {
				buffer.setLength(0);
			}
			return null;
		}
		// The buffer is cleared before decoding, so a frame that fails its checksum is dropped,
		// not retried.
		buffer.setLength(0);
		StringBuilder frame = new StringBuilder();
		for (int i = 0; i < hex.length(); i += 2) {
			// The text is walked one byte (two hex digits) at a time. next is read only while at
			// least one more pair follows it, so a 1B among the last two pairs is copied as it is.
			String b = hex.substring(i, i + 2), next = i + 4 < hex.length() ? hex.substring(i + 2, i + 4) : "";
			// Example: 55 01 1B E7 1B 00 … AA becomes 55 01 55 1B … AA; i skips the second byte of
			// each escape.
			if (b.equals("1B") && (next.equals("00") || next.equals("E7") || next.equals("E8"))) {
				b = next.equals("E7") ? "55" : next.equals("E8") ? "AA" : "1B";
				i += 2;
			}
			frame.append(b);
		}
		// The checksum is tested on the unescaped frame.
		return CheckPackage(frame.toString()) ? frame.toString() : null;
	}

	public static String addZeroForNum(String str, int n) {
		// Left-pads with zeros to n characters: ("7", 3) gives "007". Longer text is returned
		// unchanged.
		while (str.length() < n) {
			str = "0" + str;
		}
		return str;
	}

	public static String zeroAddzdy(String str, int n) {
		return addZeroForNum(str, n);
	}

	public static String rightPad(String str, int n, char ch) {
		StringBuilder sb = new StringBuilder(str);
		// Right-pads with ch up to n characters: ("AB", 4, ' ') gives "AB  ".
		while (sb.length() < n) {
			sb.append(ch);
		}
		return sb.toString();
	}
}
