/*
 * Runs the device's settings screen. It handles five jobs: a two-stage upgrade sent to the unit in
 * 1024-byte blocks, picking and saving the display language, resetting settings to defaults,
 * exporting logs to a USB drive, and uploading a chosen log folder file by file. Replies from the
 * unit reach handler as hex text. ReadAVRComm buffers them, unescapes them and checks a 16-bit
 * sum, then AnalysisAVRComm acts on the status code by reading the upgrade file and feeding blocks
 * to sendAPk. The upgrade state (n, boot, way, is_send, byt, number, bytes) is shared by these
 * methods and the dialogs, and the OK button of ShowResultMessage resets it. Export runs on a
 * worker thread, and upload steps through its files in the FileCall callbacks. Both report by
 * posting to handler, so their dialogs are built on the thread that created the activity.
 */
package com.IxvoRa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.USBDiskState;
import com.CS.USBStateMonitor;
import com.BelvoNo.LogCall;
import com.Http.CallBack;
import com.Http.HttpUtil;
import com.Http.Msg;

import fileUtils.FileCall;
import fileUtils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

/**
 * Serves as the CallBack for fileToBytes, the LogCall for ExportLog and the FileCall for
 * FileUtils.uploadFile, so all their results come back to this one activity.
 */
@SuppressLint("NewApi")
public class frmSystemSetting extends BaseAct implements CallBack,LogCall,FileCall {
	private static final String TAG = "frmSystemSetting";
	/**
	 * The Locale constructor lowercases the language and uppercases the country, so new
	 * Locale("ES", "es", "") ends up as language es, country ES; the same holds for the four
	 * constants below.
	 */
	public static final Locale LOCALE_Spanish = new Locale("ES", "es", "");
	public static final Locale LOCALE_Portuguese = new Locale("PT", "pt", "");
	public static final Locale LOCALE_Turkish = new Locale("TR", "tr", "");
	public static final Locale LOCALE_POLAND = new Locale("PL", "pl", "");
	public static final Locale LOCALE_RUSSIA = new Locale("RU", "ru", "");
	private Button cleandates, jianceup, save2, selectType, exportLog, uploadLog, queren;
	private TextView neicun;
	private View view1;
	private RadioGroup radioGroupId2;
	private RadioButton Radio9, Radio5, Radio4, Radio3, Radio2, Radio1, Radio7, Radio8,
	Radio6, Radio10;
	/**
	 * Child index in radioGroupId2 of the chosen language, using the values 0, 1, 2, 4, 5, 6, 8,
	 * 9, 10 and 12; also copied into CS.SpSample_language.
	 */
	private int posit;
	CallBack callBack = this;
	/**
	 * Number of blocks already handed to sendAPk in the current stage; 0 before the first block,
	 * so n * 1024 is the file offset of the next block.
	 */
	private int n = 0;
	private boolean is_send = false;// 标志位，是否正在发送
	/**
	 * false selects FIA_update/LPC1756_BOOT.bin in AnalysisAVRComm, true selects
	 * FIA_update/LPC1756.bin; set true by status 06 after the first stage or by status 07.
	 */
	private boolean boot = false;// 判断进行哪一种升级
	/**
	 * Whole content of the upgrade file being sent, read once on status 00 and sliced per block
	 * afterwards.
	 */
	private byte[] byt = null;
	/**
	 * MD5 digest of byt, handed to CommActivity.md5 once every block has been sent.
	 */
	private byte[] bytes = null;
	/**
	 * Size of each block of byt: 1024 for all but a shorter last one; its length is the block
	 * count.
	 */
	private int[] number = new int[50];
	/**
	 * Receive buffer of hex text; chunks are appended until a full 55...AA frame is present, and
	 * it is cleared after every frame or error.
	 */
	private String ls_RevceDate = "";
	/**
	 * Holds "boot文件" while the first stage runs, so status 06 knows to start the second stage
	 * instead of reporting success.
	 */
	private String way = "";// 升级的哪一个文件
	/**
	 * Loading dialog from showloading; ShowResultMessage and message 272 dismiss it.
	 */
	private AlertDialog dialog3;
	private StringBuffer sb = new StringBuffer();
	/**
	 * Daemon timer that sendAPk cancels after each send.
	 */
	Timer timer1 = new Timer(true);
	
	//上传Log相关的变量
	SharedPreferences sharedPreferences;
	/**
	 * Files found in the TempLogs folder, uploaded one at a time in index order by uploadSuccess
	 * and uploadFail.
	 */
	private String[] allFilePath;
	/**
	 * Log folder last checked in the upload dialog; it keeps its value across dialogs until
	 * another radio is checked.
	 */
	private String fileName = "";
	//上传个数的索引
	private int uploadIndex = 0;

	int num = 0;
	HashMap<Integer, Timer> map = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before init because the click handlers built there and the reset dialog read
		// and write the "language" key in this store.
		sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		setContentView(R.layout.frmsystemsetting);
		init();
		MyApplication.getInstance().addActivity(frmSystemSetting.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommActivity.inithandler(handler);	// the tabs share the unit: the one shown gets its replies
	}

	/**
	 * Gets raw hex text from handler message 261, adds it to ls_RevceDate and, once the text
	 * starts with "55" and ends with "AA", decodes the frame and passes it on in clean hex form to
	 * AnalysisAVRComm.
	 */
	public void ReadAVRComm(String str) {
		try {// 接受一串以字节为单位的数据串
			// A frame may come in several chunks, so the text is kept across calls until it is
			// complete.
			ls_RevceDate = ls_RevceDate + str;
			Log.d(TAG, "ReadAVR :  " + ls_RevceDate);
			// While the serial class reports gs_TwoCodePort as the port in use, anything received
			// is thrown away.
			if (SerialPortClass.chuankouhao.equals(CS.gs_TwoCodePort)) {
				ls_RevceDate = "";
			} else if (ls_RevceDate.substring(0, 2).equals("01")
					&& ls_RevceDate.substring(ls_RevceDate.length() - 2,
							ls_RevceDate.length()).equals("AA")) {
				// Frames that start with "01" and end with "AA" are dropped without being parsed.
				ls_RevceDate = "";
			} else {
				// Text that is not yet a whole 55...AA frame stays in the buffer and waits for the
				// next chunk.
				if (ls_RevceDate.substring(0, 2).equals("55")
						&& ls_RevceDate.substring(ls_RevceDate.length() - 2,
								ls_RevceDate.length()).equals("AA")) {
					byte[] shuju = HexString2Bytes(ls_RevceDate);
					// Undoes the escaping that insertArr produces. 1B E7 becomes 55, 1B E8 becomes
					// AA and 1B 00 becomes 1B, and each pair shrinks the array by one. For
					// example, 55 03 1B E7 04 ... turns into 55 03 55 04 .... The first byte and
					// the last two bytes are never treated as the start of a pair.
					for (int i = 1; i < shuju.length - 2; i++) {
						switch (shuju[i]) {
						case 27:
							switch (shuju[i + 1]) {
							case -25:
								shuju[i] = (byte) 0x55;
								break;
							case -24:
								shuju[i] = (byte) 0xaa;
								break;
							case 0:
								break;
							default:
								// 1B followed by any other byte is left as it is; continue moves
								// on to the next index of the outer for loop, not out of the
								// switch.
								continue;
							}
							// Shifts the tail left over the second byte of the pair; the decoded
							// byte is not checked again, because i moves past it next.
							for (int j = i + 2; j < shuju.length; j++) {
								shuju[j - 1] = shuju[j];
							}
							shuju = Arrays.copyOf(shuju, shuju.length - 1);
						}
					}
					// Layout: 55, payload, high and low checksum bytes, AA. The sum covers index 1
					// up to the byte before the checksum, each taken as unsigned.
					int Sum = 0;
					for (int i = 1; i < shuju.length - 3; i++) {
						Sum = Sum + ((int) shuju[i] & 0xFF);// 累加和
					}
					int var = ((int) shuju[shuju.length - 3] & 0xff) << 8
							| ((int) shuju[shuju.length - 2] & 0xff);// 校验码
					System.out.println(((var + Sum) & 0xffff));
					// The checksum is the 16-bit two's complement of the sum. For a payload that
					// sums to 0x0123, the checksum bytes must be FE DD, because 0xFEDD + 0x0123 =
					// 0x10000, which masks to 0.
					if (((var + Sum) & 0xffff) == 0) {// 数据经过校验
						ls_RevceDate = "";
						// Bytes2HexString gives " 0x55 0x03 ..."; trimming, splitting on spaces,
						// joining and removing "0x" turns this into "5503...", with the uppercase
						// digits AnalysisAVRComm expects.
						String[] aa = Bytes2HexString(shuju).trim().split(" ");// 去空字符串
						for (int o = 0; o < aa.length; o++) {
							ls_RevceDate = ls_RevceDate + aa[o];
						}
						ls_RevceDate = ls_RevceDate.replaceAll("0x", "");
						AnalysisAVRComm(ls_RevceDate);
					} else {// 表示接受的数据出现了错误
						ls_RevceDate = "";
						ShowResultMessage("Error-001: 接受的数据校验失败", "", 1,
								CSLanguage.jiaoyan);
					}
				}
			}
		} catch (Exception ex) {
			// A buffer shorter than two characters makes substring throw, and so does a non-hex
			// character in HexString2Bytes; either way the buffer is emptied and an error dialog
			// is shown.
			ls_RevceDate = "";
			ShowResultMessage("ReadAVRComm：接受数据中途出错了:" + ex.getMessage(),
					"please retest(3)", 1, "接受数据中途出错了:" + ex.getMessage());
		}
	}

	/**
	 * 字节码转字符
	 * 
	 * @param b
	 * @return
	 */
	public static String Bytes2HexString(byte[] b) {
		// Each byte is written as a space, "0x" and two uppercase digits; for example {0x05, -1}
		// gives " 0x05 0xFF", with a space in front.
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret += " 0x" + hex.toUpperCase();
		}
		return ret;
	}

	/**
	 * 字节转换
	 * 
	 * @param src0
	 *            byte
	 * @param src1
	 *            byte
	 * @return byte
	 */
	public static byte uniteBytes(byte src0, byte src1) {
		// Each ASCII character is parsed as one hex digit; "5" and "A" give 0x50 ^ 0x0A = 0x5A.
		// Byte.decode throws NumberFormatException for a character that is not a hex digit.
		byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }))
				.byteValue();
		_b0 = (byte) (_b0 << 4);
		byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }))
				.byteValue();
		byte ret = (byte) (_b0 ^ _b1);
		return ret;
	}

	/**
	 * 将字符串根据两个字节转为byte[]
	 * 
	 * @param src
	 * @return
	 */
	public static byte[] HexString2Bytes(String src) {
		byte[] ret;
		if (src == null || src.length() == 0) {
			return null;
		}
		// Two characters make one byte, so "55AA" gives {0x55, 0xAA}; an odd last character is
		// ignored, and null or empty input returns null.
		ret = new byte[src.length() / 2];
		byte[] tmp = src.getBytes();
		for (int i = 0; i < tmp.length / 2; i++) {
			ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
		}
		return ret;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks these keys as handled, so their default action, such as back
		// closing the screen, never runs here; all other keys go to the base class.
		boolean result;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	/**
	 * 解析from mcu的数据
	 * */
	private void AnalysisAVRComm(String str) {
		// Reacts to one checked frame in hex text. Status 00 starts a stage by sending block one,
		// 01 asks for the next block, 02 for a repeat, 03 to 05 end with an error, and 06 and 07
		// move on to the second stage or finish.
		ls_RevceDate = "";// 分完包后先清空，再解析
		if (str.substring(0, 2).equals("55")
				&& str.substring(str.length() - 2, str.length()).equals("AA")) {
			// Characters 12 and 13 of the text are the seventh byte of the frame, which holds the
			// status code.
			String date = str.substring(12, 14);
			byte[] byt1;
			switch (date) {
			// Status 00 starts a stage from the beginning: the counter is cleared and the file is
			// read again from the USB drive.
			case "00":
				n = 0;
				is_send = false;
				String folderPath = "";
				String pathUSB = CS.filepath + "/";
				String pathUSB2 = CS.filepath1 + "/";
				String pathUSB3 = CS.filepath2 + "/";
				String pathUSB4 = CS.filepath3 + "/";
				File save = new File(pathUSB);
				File save2 = new File(pathUSB2);
				File save3 = new File(pathUSB3);
				File save4 = new File(pathUSB4);
				// On API 24 and later the drive path comes from USBStateMonitor; below that, the
				// first existing folder among CS.filepath to CS.filepath3 is used, and a fixed
				// mount folder when none exists.
				if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					folderPath = USBStateMonitor.getExternalPath(this);
				} else {
					if (save.exists() || save2.exists() || save3.exists()
							|| save4.exists()) {
						if (save.exists()) {
							folderPath = pathUSB;
						} else if (save2.exists()) {
							folderPath = pathUSB2;
						} else if (save3.exists()) {
							folderPath = pathUSB3;
						} else if (save4.exists()) {
							folderPath = pathUSB4;
						}
					} else {
						folderPath = "/mnt/usb_storage/";
					}
				}
				String filePath;
				if (!boot) {
					filePath = folderPath + "FIA_update/LPC1756_BOOT.bin";
				} else {
					filePath = folderPath + "FIA_update/LPC1756.bin";
				}
				File file = new File(filePath);
				if (file.exists()) {
					FileInputStream fis = null;
					try {
						if (file.exists()) {
							fis = new FileInputStream(file);
						}
						// The whole file is read into byt while the MD5 digest is updated; the
						// block table below is built from count, the length the read returned.
						int count = 0, len;
						MessageDigest mdigest = MessageDigest.getInstance("md5");
						byt = new byte[fis.available()];
						while ((len = fis.read(byt)) != -1) {
							count = len;
							mdigest.update(byt, 0, len);
						}
						// Splits count into 1024-byte blocks. For 2500 bytes, 2500 / 1024 = 2 and
						// the remainder is 452, so number = {1024, 1024, 452}; for exactly 2048 it
						// is {1024, 1024} with no empty block.
						if ((count % 1024) == 0) {
							number = new int[count / 1024];
							for (int j = 0; j < count / 1024; j++) {
								number[j] = 1024;
							}
						} else {
							number = new int[count / 1024 + 1];
							for (int j = 0; j < count / 1024; j++) {
								number[j] = 1024;
							}
							number[count / 1024] = count % 1024;
						}
						bytes = mdigest.digest();
						// byt是保存的代送数据，取出来放到byt1进行发送
						if (!is_send) {
							// The first block always goes out in a 1024-byte array holding
							// number[0] bytes from byt; in a file shorter than 1024 bytes the rest
							// stays zero.
							int j = 0;
							byt1 = new byte[1024];
							while (true) {
								if (j >= number[n]) {
									break;
								}
								byt1[j] = byt[j];
								j++;
							}
							sendAPk(byt1.length, byt1);
						}
					} catch (Exception e) {
						e.printStackTrace();
						ShowResultMessage(CSLanguage.systemSettings
								+ CSLanguage.upadteFault, "", 1, e.getMessage());
					} finally {
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} else {
					ShowResultMessage(CSLanguage.systemSettings
							+ CSLanguage.upgradePackageNotDetect, "", 1,
							CSLanguage.upadteFault);
				}
				break;
			// Sends the block at offset n * 1024, sized number[n], only once a stage is running.
			// With {1024, 1024, 452}, n = 1 sends bytes 1024 to 2047 and n = 2 sends a 452-byte
			// array, 2048 to 2499. At n = 3 all blocks are out, so the length and digest go to
			// CommActivity.md5.
			case "01":
				if (is_send) {
					byt1 = new byte[1024];
					int k = 0;
					if (n < number.length) {
						if (number[n] != 1024) {
							byt1 = new byte[number[n]];
						}
						for (int j = n * 1024; j < n * 1024 + number[n]; j++) {
							byt1[k] = byt[j];
							k++;
						}
						sendAPk(byt1.length, byt1);
					} else {
						CommActivity.md5(byt.length, bytes, boot);
					}
				}
				break;
			// Going back one block and letting sendAPk count up again keeps n unchanged: with n =
			// 2, block index 1 (bytes 1024 to 2047) is sent again and n is back at 2.
			case "02":
				System.out.println(n);
				if (is_send) {
					byt1 = new byte[1024];
					int l = 0;
					if (n <= number.length) {
						n--;	// the unit asks for the last block again
						if (number[n] != 1024) {
							byt1 = new byte[number[n]];
						}
						for (int j = n * 1024; j < n * 1024 + number[n]; j++) {
							byt1[l] = byt[j];
							l++;
						}
						sendAPk(byt1.length, byt1);
					} else {
						CommActivity.md5(byt.length, bytes, boot);
					}
				}
				break;
			case "03":
				ShowResultMessage(CSLanguage.systemSettings
						+ "升级数据写入错误，退出升级", "", 1, CSLanguage.upadteFailer);
				break;
			case "04":
				ShowResultMessage(CSLanguage.systemSettings + "升级错误，退出升级",
						"", 1, CSLanguage.upadteFault);
				break;
			case "05":
				ShowResultMessage(CSLanguage.systemSettings + "校验失败，退出升级",
						"", 1, CSLanguage.jiaoyan);
				break;
			// The end of the boot stage starts the second stage: boot true makes the next status
			// 00 read LPC1756.bin, and n and is_send start again from zero. Otherwise the whole
			// upgrade is done.
			case "06":
				if (way.equals("boot文件")) {
					n = 0;
					boot = true;
					is_send = false;
					way = "arm文件";
					CommActivity.WriteSpeed(0x19b);
				} else {
					ShowResultMessage(CSLanguage.systemSettings
							+ CSLanguage.upgradeIsComplete, "", 1,
							CSLanguage.upadtesucceed);
				}
				break;
			// Goes to the second stage whatever stage was running, with the same resets and
			// command as status 06.
			case "07":
				n = 0;
				boot = true;
				is_send = false;
				way = "arm文件";
				CommActivity.WriteSpeed(0x19b);
				break;
			default:
				break;
			}
		}

	}

	/** 在指定位置添加指定元素 */
	public byte[] insertArr(byte[] arr, byte j, int index) {
		// Puts 0x1B at index and j right after it, and the byte that was at index is dropped. For
		// {A, B, C}, j = X and index 1 the result is {A, 1B, X, C}, which is the form the unescape
		// loop in ReadAVRComm reverses.
		byte[] TempBuffer = Arrays.copyOf(arr, arr.length + 1);
		for (int i = 0; i < TempBuffer.length; i++) {
			if (i < index) {
				TempBuffer[i] = arr[i];
			} else if (i == index) {
				TempBuffer[i] = 0x1b;
			} else if (i == index + 1) {
				TempBuffer[i] = j;
			} else {
				TempBuffer[i] = arr[i - 1];
			}
		}
		return TempBuffer;
	}

	/**
	 * 发送一桢数据，跟新上传进度
	 * */
	public void sendAPk(int length, byte[] buf) {
		// n becomes the 1-based number of this frame and goes to CommActivity.upJian with the data
		// and the stage flag. Once n is past number.length, nothing is sent, but n still grows.
		n++;
		System.out.println("第" + n + "帧");
		if (n <= number.length) {
			is_send = true;
			CommActivity.upJian(length, buf, n, boot);
		}
		timer1.cancel();
	}

	/** 初始化控件以及数据 */
	private void init() {
		// Builds the screen: wires each button and shows free storage. Every button and dialog
		// button first sends WriteSpeed(7) when CS.isSwitch5Check is set.
		CSLanguage.init(this);
		CommActivity.inithandler(handler);
		jianceup = (Button) findViewById(R.id.jianceup);
		jianceup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a mounted USB drive, a prompt is shown and no upgrade starts; with one,
				// a loading dialog opens and a start command goes to the unit, whose reply (status
				// 00) starts the block transfer.
				USBDiskState udk = new USBDiskState();
				boolean ls = udk.isMounted(frmSystemSetting.this);
				if (ls == false) {
					View view = LayoutInflater.from(frmSystemSetting.this)
							.inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView) view.findViewById(R.id.tishi);
					final Button btn_save_pop = (Button) view
							.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.Inputu);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							frmSystemSetting.this);
					builder.setView(view);
					builder.setCancelable(false);
					final AlertDialog dialog = builder.create();
					dialog.setView(view, 0, 0, 0, 0);
					dialog.show();
					btn_save_pop.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {// 判断是否启用马达
								CommActivity.WriteSpeed(7);
							}
							dialog.dismiss();
						}
					});
				} else {
					showloading(CSLanguage.upadWS);
					// Before any stage has finished, the boot stage is marked in way and command
					// 0x19c is sent; if boot is already true, the second stage is started directly
					// with 0x19b.
					if (!boot) {
						way = "boot文件";
						CommActivity.WriteSpeed(0x19c);
					} else {
						CommActivity.WriteSpeed(0x19b);
					}
				}
			}
		});

		// Asks for confirmation, then opens the system date and time settings.
		save2 = (Button) findViewById(R.id.save2);
		save2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {// 判断是否启用马达
					CommActivity.WriteSpeed(7);
				}
				View view = LayoutInflater.from(frmSystemSetting.this).inflate(
						R.layout.alert_warnning, null);
				TextView content = (TextView) view.findViewById(R.id.content);
				Button btn_save_pop = (Button) view
						.findViewById(R.id.btn_save_pop);
				Button btn_quxiao_pop = (Button) view
						.findViewById(R.id.btn_quxiao_pop);
				content.setText(CSLanguage.UpdateSD);
				content.setTextSize(16);
				AlertDialog.Builder builder = new AlertDialog.Builder(frmSystemSetting.this);
				builder.setView(view);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);
				dialog.show();
				// 取消按钮
				btn_quxiao_pop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (CS.isSwitch5Check) {// 判断是否启用马达
							CommActivity.WriteSpeed(7);
						}
						dialog.dismiss();
					}
				});
				// 确定按钮
				btn_save_pop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (CS.isSwitch5Check) {// 判断是否启用马达
							CommActivity.WriteSpeed(7);
						}
						Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
						startActivity(intent);
						dialog.dismiss();
					}
				});
			}
		});

		// Opens the confirmation dialog for restoring defaults.
		cleandates = (Button) findViewById(R.id.cleandates);
		cleandates.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {// 判断是否启用马达
					CommActivity.WriteSpeed(7);
				}
				CalibrationAgaindialog();
			}
		});

		exportLog = (Button) findViewById(R.id.exportLog);
		exportLog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {// 判断是否启用马达
					CommActivity.WriteSpeed(7);
				}
				// The loading dialog stays open until ExportLog reports through exportSuccess,
				// exportFail or noUSBDriveDetect, each of which posts message 272 to dismiss it.
				showloading(CSLanguage.exporting);
				new Thread(new ExportLog(frmSystemSetting.this)).start();

			}
		});

		uploadLog = (Button) findViewById(R.id.uploadLog);
		uploadLog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {// 判断是否启用马达
					CommActivity.WriteSpeed(7);
				}

				// Lists the log folders, one radio each; if the list call returns null, nothing is
				// shown.
				List<String> allFolderNames = FileUtils.getAllFolderNames("/mnt/internal_sd/Logs");
				if (allFolderNames == null) {
					return;
				}
				// Reversed so that the folder listed last comes first in the dialog.
				Collections.reverse(allFolderNames);
				View view = LayoutInflater.from(frmSystemSetting.this).inflate(R.layout.alert_logfile, null);
				RadioGroup radioGroupId = (RadioGroup) view.findViewById(R.id.radioGroupId);
				for (String allFolderName:allFolderNames){


					RadioButton tempButton = new RadioButton(frmSystemSetting.this);
					tempButton.setTextColor(Color.BLACK);
					tempButton.setText(allFolderName);
					tempButton.setTextSize(26);
					radioGroupId.addView(tempButton);

				}

				// Scans every child and keeps the text of the checked one as fileName, the folder
				// the upload will use.
				radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						for (int i = 0; i < group.getChildCount(); i++) {
							//获取到了对应的RadioButton
							RadioButton rb = (RadioButton) group.getChildAt(i);

							if (rb.isChecked()) {
								System.out.println(rb.getText().toString());
								fileName = rb.getText().toString();
							}
						}
					}
				});


				AlertDialog.Builder builder = new AlertDialog.Builder(frmSystemSetting.this);
				builder.setView(view);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.show();
				Button save = (Button) view.findViewById(R.id.btn_save_pop);
				Button cancel = (Button) view.findViewById(R.id.btn_quxiao_pop);
				save.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (CS.isSwitch5Check) {// 判断是否启用马达
							CommActivity.WriteSpeed(7);
						}
						Log.i("需要上传的文件: ",fileName);
						try {
							// The chosen folder is copied to TempLogs and uploaded from there; if
							// the copy fails, a toast is shown through message LOG and nothing is
							// uploaded.
							FileUtils.copyFolder(new File("/mnt/internal_sd/Logs/" + fileName), new File("/mnt/internal_sd/TempLogs"));
						} catch (Exception e) {
							e.printStackTrace();
							Message msg = handler.obtainMessage(LOG, 1, 1, CSLanguage.uploadFail);
							handler.sendMessage(msg);
							return;
						}
						// Only the first file is started here; each result callback starts the
						// next one, so the files go one after another and never run in parallel.
						allFilePath = FileUtils.getAllFilePath("/mnt/internal_sd/TempLogs");
						if (allFilePath != null && allFilePath.length > 0) {
							Log.i("文件路径: ", allFilePath[0]);
							FileUtils.uploadFile(allFilePath[0], "https://logs.example:9091/receive/device/logo",frmSystemSetting.this,sharedPreferences,fileName);
						}
						dialog.dismiss();
					}
				});
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (CS.isSwitch5Check) {// 判断是否启用马达
							CommActivity.WriteSpeed(7);
						}
						dialog.dismiss();
					}
				});

			}
		});

		// Shows the percentage of free space on the data partition.
		neicun = (TextView) findViewById(R.id.neicun);
		neicun.setText(getStorgeFileSize(Environment.getDataDirectory()
				.getPath()));

		queren = (Button) findViewById(R.id.queren);

		// 语言选择
		selectType = (Button) findViewById(R.id.btnlanguage);
		System.out.println(CS.language);
		selectType.setText(CS.language);

		selectType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {// 判断是否启用马达
					CommActivity.WriteSpeed(7);
				}
				view1 = LayoutInflater.from(frmSystemSetting.this).inflate(
						R.layout.alert_language, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						frmSystemSetting.this);
				TextView view = (TextView) view1.findViewById(R.id.tishi);
				builder.setView(view1);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view1, 0, 0, 0, 0);
				dialog.show();
				radioGroupId2 = (RadioGroup) view1
						.findViewById(R.id.radioGroupId2);
				Radio1 = (RadioButton) view1.findViewById(R.id.Radio1);
				Radio1.setText(CSLanguage.simplechinese);// 汉语
				Radio2 = (RadioButton) view1.findViewById(R.id.Radio2);
				Radio2.setText(CSLanguage.English);// 英文 1

				Radio3 = (RadioButton) view1.findViewById(R.id.Radio3);
				Radio3.setText(CSLanguage.French);// 法语 2

				Radio4 = (RadioButton) view1.findViewById(R.id.Radio4);
				Radio4.setText(CSLanguage.Turkish);// 土尔其语 4

				Radio5 = (RadioButton) view1.findViewById(R.id.Radio5);
				Radio5.setText(CSLanguage.Portuguese);// 葡萄牙语 5

				Radio6 = (RadioButton) view1.findViewById(R.id.Radio6);
				Radio6.setText(CSLanguage.Spanish);// 西班牙语 6

				Radio7 = (RadioButton) view1.findViewById(R.id.Radio7);
				Radio7.setText(CSLanguage.Italian);// 意大利语 8

				Radio8 = (RadioButton) view1.findViewById(R.id.Radio8);
				Radio8.setText(CSLanguage.German);// 德语 9

				Radio9 = (RadioButton) view1.findViewById(R.id.Radio9);
				System.out.println(Radio9);
				Radio9.setText(CSLanguage.Poland);// 波兰语 10

				Radio10 = (RadioButton) view1.findViewById(R.id.Radio10);
				Radio10.setText(CSLanguage.Russian);// 俄语 12
				
				// Finds the entry whose text matches the button; if none matches, posit keeps its
				// previous value.
				if (selectType.getText().toString()
						.equals(Radio1.getText().toString())) {
					posit = 0;
				} else if (selectType.getText().toString()
						.equals(Radio2.getText().toString())) {
					posit = 1;
				} else if (selectType.getText().toString()
						.equals(Radio3.getText().toString())) {
					posit = 2;
				} else if (selectType.getText().toString()
						.equals(Radio4.getText().toString())) {
					posit = 4;
				} else if (selectType.getText().toString()
						.equals(Radio5.getText().toString())) {
					posit = 5;
				} else if (selectType.getText().toString()
						.equals(Radio6.getText().toString())) {
					posit = 6;
				} else if (selectType.getText().toString()
						.equals(Radio7.getText().toString())) {
					posit = 8;
				} else if (selectType.getText().toString()
						.equals(Radio8.getText().toString())) {
					posit = 9;
				} else if (selectType.getText().toString()
						.equals(Radio9.getText().toString())) {
					posit = 10;
				} else if (selectType.getText().toString()
						.equals(Radio10.getText().toString())) {
					posit = 12;
				}
				Button selet = (Button) view1.findViewById(R.id.btn_save_pop);
				selet.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (CS.isSwitch5Check) {// 判断是否启用马达
							CommActivity.WriteSpeed(7);
						}
						// The checked radio decides posit, which is stored in
						// CS.SpSample_language; it is only saved and applied when the confirm
						// button queren is pressed.
						if (radioGroupId2.getCheckedRadioButtonId() == Radio1
								.getId()) {
							posit = 0;
							Radio1.setChecked(true);
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio2
								.getId()) {
							posit = 1;
							Radio2.setChecked(true);
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio3
								.getId()) {
							posit = 2;
							Radio3.setChecked(true);
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio4
								.getId()) {
							posit = 4;
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio5
								.getId()) {
							posit = 5;
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio6
								.getId()) {
							posit = 6;
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio7
								.getId()) {
							posit = 8;
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio8
								.getId()) {
							posit = 9;
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio9
								.getId()) {
							posit = 10;
							CS.SpSample_language = posit;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio10
								.getId()) {
							posit = 12;
							CS.SpSample_language =posit;
						}
						// posit is used straight as a child index of radioGroupId2, so the layout
						// must place each radio at its number (Radio4 at 4, Radio10 at 12); any
						// other order would show another entry's text on the button.
						RadioButton rb = (RadioButton) radioGroupId2.getChildAt(posit);
						selectType.setText(rb.getText().toString());
						dialog.dismiss();
					}
				});
				// Every pass looks at the child at posit, and it is checked when its text matches
				// the button, so the dialog opens with the current language marked.
				for (int i = 0; i < radioGroupId2.getChildCount(); i++) {
					// 获取到了对应的RadioButton
					RadioButton rb = (RadioButton) radioGroupId2.getChildAt(posit);

					if (selectType.getText().toString()
							.equals(rb.getText().toString())) {
						rb.setChecked(true);
					}
				}

			}
		});

		// 保存设置
		queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {// 判断是否启用马达
					CommActivity.WriteSpeed(7);
				}
				// Turns CS.SpSample_language into the saved key name. commit writes it to the
				// preferences at once, before CS.switchLanguage runs, and CS.language gets the
				// name shown in the current language. A value outside the list saves nothing.
				if (CS.SpSample_language == 0) {
					String lan = "简体中文";
					CS.language = CSLanguage.simplechinese;
					sharedPreferences.edit().putString("language", lan).commit();
					CS.switchLanguage(lan, frmSystemSetting.this);
				} else if (CS.SpSample_language == 1) {
					String lan = "English";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.English;
					CS.switchLanguage(lan, frmSystemSetting.this);
				} else if (CS.SpSample_language == 2) {
					String lan = "Français";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.French;
					CS.switchLanguage(lan, frmSystemSetting.this);
				}else if (CS.SpSample_language == 4) {
					String lan = "Türkçe";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.Turkish;
					CS.switchLanguage(lan, frmSystemSetting.this);
				}else if (CS.SpSample_language == 5) {
					String lan = "Português";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.Portuguese;
					CS.switchLanguage(lan, frmSystemSetting.this);
				}else if (CS.SpSample_language == 6) {
					String lan = "Español";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.Spanish;
					CS.switchLanguage(lan, frmSystemSetting.this);
				}else if (CS.SpSample_language == 8) {
					String lan = "Italiano";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.Italian;
					CS.switchLanguage(lan, frmSystemSetting.this);
				}else if (CS.SpSample_language == 9) {
					String lan = "Deutsch";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.German;
					CS.switchLanguage(lan, frmSystemSetting.this);
				}else if (CS.SpSample_language == 10) {
					String lan = "Polskie";
					sharedPreferences.edit().putString("language",lan).commit();
					CS.language = CSLanguage.Poland;
					CS.switchLanguage(lan,frmSystemSetting.this);
				}
				else if (CS.SpSample_language == 12) {
					String lan = "Русский";
					sharedPreferences.edit().putString("language", lan).commit();
					CS.language = CSLanguage.Russian;
					CS.switchLanguage(lan, frmSystemSetting.this);
				}

				// Getxml writes CS.language back under "language": it must be the key saved above
				// (as getLocale and the start read it), not the name shown in this language
				CS.language = sharedPreferences.getString("language", CS.language);
				// Only a result of 2 from CS.Getxml restarts the screen; any other result leaves
				// it as it is.
				CSXmlClass xmlclass = new CSXmlClass(frmSystemSetting.this, "config");
				int a = CS.Getxml(frmSystemSetting.this, xmlclass, CS.gs_PathName,true);
				if (a == 2) {
					// 重启系统设置界面
					frmSystemSetting.this.finish();
					Intent intent = new Intent(frmSystemSetting.this,
							frmSystemSet.class);
					// CLEAR_TASK together with NEW_TASK removes every activity in the task before
					// frmSystemSet starts, so no older screen stays on the back stack.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		});

	}

	// 上传文件要用的
	protected void fileToBytes(String path, HttpUtil httpUtil,
			Map<String, Object> map) {
		// For each subfolder of path whose name contains today's date in yy-MM-dd form, reads its
		// "android" file whole and sends it under "LogFile" in one "UploadLog" message. The
		// results arrive in onSuccess or onError. path must be a directory, because listFiles
		// returns null otherwise.
		File file = new File(path);
		FileInputStream fi;
		for (File f : file.listFiles()) {
			if (f.isDirectory()) {
				String fileName = f.getName();
				SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
				String format = sdf.format(new Date());
				if (fileName.indexOf(format) != -1) {
					System.out.println(fileName);
					File androidFile = new File(f.getPath() + "/android");
					try {
						long fileSize = androidFile.length();
						// 检查file容量能否被byte数组保存
						if (fileSize > Integer.MAX_VALUE) {
							System.out.println("file too big...");
						}
						fi = new FileInputStream(androidFile);
						byte[] data = new byte[(int) fileSize];
						int offset = 0;
						int numRead = 0;
						// A single read may return fewer bytes than asked, so reading goes on
						// until the array is full or the stream ends.
						while (offset < data.length
								&& (numRead = fi.read(data, offset,
										data.length - offset)) >= 0) {
							offset += numRead;
						}
						// 确保读取数据长度与文件一样
						if (offset != data.length) {
							throw new IOException(
									"Could not completely read file "
											+ androidFile.getName());
						}
						fi.close();
						// The same map is reused, so every matching folder replaces the previous
						// "LogFile" entry before its own send.
						map.put("LogFile", data);
						httpUtil.sendAgentInformation(frmSystemSetting.this,
								new Msg(map, "UploadLog"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Replaces dialog3 with a new dialog that cannot be cancelled; only the dismiss calls in
	 * ShowResultMessage or message 272 close it.
	 */
	private void showloading(String text) {
		view1 = LayoutInflater.from(frmSystemSetting.this).inflate(R.layout.alert_loading, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		tishi.setText(text);
		AlertDialog.Builder builder = new AlertDialog.Builder(frmSystemSetting.this);
		builder.setView(view1);
		builder.setCancelable(false);
		dialog3 = builder.create();
		dialog3.setView(view1, 0, 0, 0, 0);
		dialog3.show();
	}

	/**
	 * 获取可用存储空间百分比
	 * 
	 * @param path
	 * @return
	 */
	@SuppressLint("NewApi")
	private String getStorgeFileSize(String path) {
		StatFs fs = new StatFs(path);
		fs.getBlockSizeLong();
		long count = fs.getBlockCountLong();
		long remain = fs.getAvailableBlocksLong();
		// Free blocks divided by all blocks, times 100, cut to an int: 250 free of 1000 gives 25,
		// shown as "25%".
		int cc = (int) ((float) (int) remain / count * 100);
		return cc + "%";
	}

	// 恢复出厂设置
	protected void CalibrationAgaindialog() {
		// After confirmation, resets the shared settings to defaults, rebuilds the ranges for both
		// types, writes the config and rebuilds the tables.
		final View view = LayoutInflater.from(this).inflate(R.layout.alert_warnning, null);

		Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
		Button btn_quxiao_pop = (Button) view.findViewById(R.id.btn_quxiao_pop);
		TextView content = (TextView) view.findViewById(R.id.content);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		content.setText(CSLanguage.ifChuchang);

		builder.setView(view);
		builder.setCancelable(false);

		final AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		// 保存按钮
		btn_save_pop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (CS.isSwitch5Check) {// 判断是否启用马达
						CommActivity
								.WriteSpeed(7);
					}
					// These defaults are assigned before CS.Getxml below runs with them.
					CS.gb_SytemInitTest = true; // 当前是否系统设置界面
					CS.gb_SytemInitStandardTest = true; // 当前是否系统初始化
					CS.IsTesting = false; // 当前检测状态
					CS.gi_cKReagentCard = 0; // 当前测试项目是否开启卡试剂卡
					CS.gi_FastTest = 0;
					CS.gi_Exit = 0;
					CS.SystemQx = 0;
					CS.gi_SaveStyle = 1;

					CS.gi_ShowTC = 0;
					CS.li_ShowCRPHsCRP = 0;
					// IP地址
					CS.gs_IP = "192.168.1.88";
					// 端口
					CS.Port = "6601";
					// 样本类型个数
					CS.gi_SwatchSum = 0;
					CS.gi_TestMode = 2;
					CS.gi_FastTestMode = 1;
					// QC
					CS.gi_TestModeQC = 0;
					CS.gi_PrintStyle = 1;
					CS.gi_SendTCP = 0;
					CS.gi_ExampleSelect = 1;
					// 阴阳性项目范围 重新初始化
					Busiclass.InitRange(frmSystemSetting.this, 1, sharedPreferences.getString("language", null));
					Busiclass.InitRange(frmSystemSetting.this, 0, sharedPreferences.getString("language", null));
					CSXmlClass xmlclass = new CSXmlClass(frmSystemSetting.this,	"config");
					int a = CS.Getxml(frmSystemSetting.this, xmlclass, CS.gs_PathName, true);
					// The tables are rebuilt only when CS.Getxml returns 2, and this return skips
					// dialog.dismiss below.
					if (a != 2) {
						return;
					}
					CS.TurnCateTable(getApplicationContext());
					CS.TurnCateTableTemp(getApplicationContext());
				} catch (Exception e) {
					ShowResultMessage("[3]" + CS.gs_TitleName, "please retest(3)",
							1, e.getMessage());
				}
				dialog.dismiss();
			}
		});

		btn_quxiao_pop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {// 判断是否启用马达
					CommActivity.WriteSpeed(7);
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Shows Str in a dialog that cannot be cancelled, and only when isError is not zero. It closes
	 * the loading dialog first, so a failed step does not leave it on screen.
	 */
	private void ShowResultMessage(String Str, String EnglishStr, int isError,
			String Data) {

		if (isError != 0) {
			if (dialog3 != null) {
				dialog3.dismiss();
			}

			final View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
			TextView tishi = (TextView) view.findViewById(R.id.tishi);
			final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
			tishi.setText(Str);
			AlertDialog.Builder builder = new AlertDialog.Builder(frmSystemSetting.this);
			builder.setView(view);
			builder.setCancelable(false);

			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			dialog.show();

			// 确定按钮，重置升级状态
			btn_save_pop.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CS.isSwitch5Check) {// 判断是否启用马达
						CommActivity.WriteSpeed(7);
					}
					// Pressing OK clears the upgrade state, so the next upgrade starts again with
					// the boot stage. Every dialog from this method does this, including the
					// upload results.
					n = 0;
					way = "";
					boot = false;
					is_send = false;
					dialog.dismiss();
				}
			});

		}
	}

	/**
	 * Message code 0x106 (262); handler shows the message object as a short toast.
	 */
	private final int LOG = 0x106;

	/**
	 * Delivers serial replies (261), toasts (LOG) and export results (272); the worker thread and
	 * the callbacks post here so the dialogs are built on this handler's thread.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// arg1 above zero carries received text. The exact text "CC" opens the connection
			// prompt instead of being parsed, and anything else goes to ReadAVRComm.
			case 261:
				String str2 = msg.obj.toString();
				if (msg.arg1 > 0) {
					if (str2.equals("CC")) {
						ShowResultMessage(CSLanguage.login
								+ CSLanguage.lianjiechao, "please retest(2)", 1,
								"连接检测板超时");
					} else {
						ReadAVRComm(str2);
					}
				} else {
					// With arg1 zero or below, all queued 261 messages are removed without being
					// read.
					removeMessages(msg.what);
				}
				break;
			case LOG:
				String data = msg.obj.toString();
				Toast.makeText(getApplicationContext(), data,
						Toast.LENGTH_SHORT).show();
				break;
				// Ends an export: closes the loading dialog from showloading and shows the text
				// that was posted.
				case 272:
					dialog3.dismiss();
					View view = LayoutInflater.from(frmSystemSetting.this).inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView) view.findViewById(R.id.tishi);
					final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
					tishi.setText(msg.obj.toString());
					AlertDialog.Builder builder = new AlertDialog.Builder(frmSystemSetting.this);
					builder.setView(view);
					builder.setCancelable(false);
					final AlertDialog dialog = builder.create();
					dialog.setView(view, 0, 0, 0, 0);
					dialog.show();
					btn_save_pop.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {// 判断是否启用马达
								CommActivity.WriteSpeed(7);
							}
							dialog.dismiss();
						}
					});
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Maps a saved key name to a Locale, with the device default for any unknown name, applies it
	 * to the resources and saves the key under "language".
	 */
	@SuppressLint("NewApi")
	private void switchLanguage(String language) {

		Resources resources = getResources();// 获得res资源对象
		Configuration config = resources.getConfiguration();// 获得设置对象
		DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
		if (language.equals("简体中文")) {
			config.locale = Locale.SIMPLIFIED_CHINESE;

		} else if (language.equals("English")) {
			config.locale = Locale.ENGLISH;
		} else if (language.equals("Deutsch")) {
			config.locale = Locale.GERMAN;
		} else if (language.equals("Français")) {
			config.locale = Locale.FRENCH;
		} else if (language.equals("Italiano")) {
			config.locale = Locale.ITALIAN;
		}else if (language.equals("Türkçe")) {
			config.locale = LOCALE_Turkish;
		}else if (language.equals("Português")) {
			config.locale = LOCALE_Portuguese;
		}else if (language.equals("Español")) {
			config.locale = LOCALE_Spanish;
		}else if (language.equals("Polskie")){
			config.locale = LOCALE_POLAND;
		}else if (language.equals("Русский")){
			config.locale = LOCALE_RUSSIA;
		}
		else {
			config.locale = Locale.getDefault();
		}
		// updateConfiguration changes the resources that later lookups use; views already on
		// screen keep their old text.
		resources.updateConfiguration(config, dm);
		//保存当前选中的Item的值 下次更改的时候使用(每次更改完都应该保存当前的值)
		sharedPreferences.edit().putString("language",language).commit();
	}

	/*
		上传成功
	 */

	@Override
	public void onSuccess(String result) {

		// Called with the result of the send started in fileToBytes, and reported through
		// ShowResultMessage.
		Log.i(TAG, result);
		ShowResultMessage(CSLanguage.Shangchuan, "", 1, "");
	}

	/*
		上传失败
	 */
	@Override
	public void onError(String error) {
		Log.i(TAG, error);
		ShowResultMessage(CSLanguage.uploadError, "", 1, "");
	}

	/*
		导出的回调
	 */

	@Override
	public void exportSuccess() {
		// Export callbacks may run on the worker thread, so they only post message 272 and leave
		// the dialog to handler.
		Message msg = handler.obtainMessage(272, 1, 1, CSLanguage.ExportCompleted);
		handler.sendMessage(msg);
	}

	@Override
	public void exportFail(String error) {

		Message msg = handler.obtainMessage(272, 1, 1, error);
		handler.sendMessage(msg);
	}

	@Override
	public void noUSBDriveDetect() {
		// Sent by ExportLog when no drive is mounted; the loading dialog is closed and the insert
		// prompt is shown.
		Message msg = handler.obtainMessage(272, 1, 1, CSLanguage.Inputu);
		handler.sendMessage(msg);
	}

	@Override
	public void uploadSuccess() {
		// Moves to the next file. With three files, indexes 1 and 2 start the next upload, and at
		// 3 the index goes back to 0, a success toast is posted and TempLogs is emptied.
		uploadIndex++;

		if (uploadIndex == allFilePath.length) {

			uploadIndex = 0;
			Message msg = handler.obtainMessage(LOG, 1, 1, CSLanguage.Shangchuan);
			handler.sendMessage(msg);
			FileUtils.deleteAllFiles(new File("/mnt/internal_sd/TempLogs"));

		} else {
			FileUtils.uploadFile(allFilePath[uploadIndex], "https://logs.example:9091/receive/device/logo", frmSystemSetting.this,sharedPreferences,fileName);
		}
	}

	@Override
	public void uploadFail() {
		// A failure still moves on to the next file, so the other files are still tried, and
		// TempLogs is emptied after the last one.
		uploadIndex++;

		if (uploadIndex == allFilePath.length) {

			uploadIndex = 0;
			FileUtils.deleteAllFiles(new File("/mnt/internal_sd/TempLogs"));

		} else {
			FileUtils.uploadFile(allFilePath[uploadIndex], "https://logs.example:9091/receive/device/logo",frmSystemSetting.this,sharedPreferences,fileName);
		}

		// A failure toast is posted for every file that fails, not once per folder.
		Message msg = handler.obtainMessage(LOG, 1, 1, CSLanguage.uploadFail);
		handler.sendMessage(msg);
	}

	/*
			导出的runnable
		 */

	class ExportLog implements Runnable {

		/**
		 * Where a missing drive or an export error is reported; the activity is passed in.
		 */
		private LogCall logCall;

		public ExportLog(LogCall logCall) {
			this.logCall = logCall;
		}

		@Override
		public void run() {

			// Runs on a worker thread started by the exportLog button; any exception is caught and
			// reported through exportFail.
			try {
				//U盘是否检测到了
				USBDiskState udk = new USBDiskState();
				boolean ls = udk.isMounted(frmSystemSetting.this);
				if (!ls) {
					logCall.noUSBDriveDetect();
					return;
				}

				String pathUSB = CS.filepath + "/";
				String pathUSB2 = CS.filepath1 + "/";
				String pathUSB3 = CS.filepath2 + "/";
				String pathUSB4 = CS.filepath3 + "/";
				File save = new File(pathUSB);
				File save2 = new File(pathUSB2);
				File save3 = new File(pathUSB3);
				File save4 = new File(pathUSB4);
				String  uDiskPath = "";
				// Picks the drive folder by the same rule as the upgrade file lookup in
				// AnalysisAVRComm.
				if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					uDiskPath = USBStateMonitor.getExternalPath(frmSystemSetting.this);
				} else {
					if (save.exists() || save2.exists() || save3.exists() || save4.exists()) {
						if (save.exists()) {
							uDiskPath = pathUSB;
						} else if (save2.exists()) {
							uDiskPath = pathUSB2;
						} else if (save3.exists()) {
							uDiskPath = pathUSB3;
						} else if (save4.exists()) {
							uDiskPath = pathUSB4;
						}
					} else {
						uDiskPath = "/mnt/usb_storage/";
					}
				}

				// Writes the logs to the chosen drive folder.
				com.BelvoNo.Log log = new com.BelvoNo.Log(frmSystemSetting.this);
				log.exportLog(uDiskPath);

			} catch (Exception e) {

				e.printStackTrace();
				logCall.exportFail(e.getMessage());
			}

		}
	}

}
