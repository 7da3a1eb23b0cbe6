package com.IxvoRa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;
import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import java.util.Arrays;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener,
		View.OnClickListener {
	private Button test;
	private TextView textDateTime;

	private String ls_RevceDate = "";// 接受数据缓存
	private String ls_PrintResult = "";// 打印数据缓存
	private byte[] ByContent;// 原始发送数据缓存

	private String ls_StrForAVG = "";// 单次检测原始数据缓存

	private boolean isPrint = false;// 是否打印

	public void ShowDefalt(String tishiname) {
		if (dialog3 != null) {
			dialog3.dismiss();
		}
		View view = LayoutInflater.from(frmzhikong.this).inflate(
				R.layout.alert_tishi, null);

		final TextView tishi = (TextView) view.findViewById(R.id.tishi);
		final Button btn_save_pop = (Button) view
				.findViewById(R.id.btn_save_pop);
		tishi.setText(tishiname);

		AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
		builder.setView(view);
		builder.setCancelable(false);
		final android.app.AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();

		btn_save_pop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

	}

	private boolean ls_select = false;
	private boolean is_ReadID = false;
	private boolean is_null = false;
	private int WriteMode = 0;
	public void is_null() {
		// Assumes ls_StrRevc holds at least 52 characters. Positions 22..30 give the barcode and
		// 30..52 give the batch ID, both decoded from GB2312 hex.
		ExampleCS.ls_BarcodeNumber = CS.GB2312ToString(ls_StrRevc.substring(22,
				30));
		ExampleCS.isExistBarcodeMulti();
		ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(30, 52));
		ClearData();
		WriteMode = 37;
		CommActivity.WriteSpeed(WriteMode);
	}

	public void test() {
		// Does nothing while an auto test is running. In mode 1 it starts the repeating thread,
		// and otherwise runs a single test.
		if (!CS.gb_AutoTest) {
			if (CS.li_cKModeTest == 1) {
				CS.gb_AutoTest = true;
				mAutoThread = new AutoThread();
				mAutoThread.start();
			} else {
				StartTest();
			}
		}
	}

	private AutoThread mAutoThread = null;

	private void StartTest() {
		CS.IsTesting = true;
		lb_BarError = false;
		ClearByContent();
		ClearData();

		WriteMode = 6;
		CommActivity.WriteSpeed(WriteMode);
	}

	public void ClearByContent() {
		// ByContent must already be allocated before StartTest calls this.
		for (int i = 0; i < ByContent.length; i++) {
			ByContent[i] = 0;
		}
	}

	private String ls_StrRevc = "";// 接受数据缓存

	private FluorescenceCSextend ExampleCS = null;

	private boolean lb_BarError = false;// 是否条码错误
	private AlertDialog dialog3;
	
	private void ShowResultMessage(String Str, String EnglishStr, int isError,
			final String Data) {

		ClearData();

		// Reset and the dialog happen only for nonzero isError. ClearData above runs in both
		// cases.
		if (isError != 0) {
			ExampleCS.ls_BarcodeNumberOld = "0";
			ExampleCS.li_DelayTestOrder = 0;
			ExampleCS.li_CountDownStatus = 0;
			String ls_Str = String.format("Cotent: %s ;返回数据： %s", Str,
					ls_StrRevc);
			ReadWriteTXT.WriteTXT(this, ls_Str);

			View view = LayoutInflater.from(frmzhikong.this).inflate(R.layout.alert_tishi,
					null);
			
			final TextView tishi = (TextView) view.findViewById(R.id.tishi);
			final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
			tishi.setText(Data);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view);
			builder.setCancelable(false);
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			dialog.show();

			btn_save_pop.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The acknowledge button sends command 7 only when CS.isSwitch5Check is set.
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					is_null = false;
					is_ReadID = false;
					ls_select = false;
					isPrint = false;
					dialog.dismiss();
					if (dialog3 != null) {
						dialog3.dismiss();
					}
				}
			});
			
			CS.IsTesting = false;

		}
	}

	@SuppressLint("NewApi")
	private void ReadAVRComm(String text) {
		String tmpContent = "";
		try {
			ls_RevceDate = ls_RevceDate + text;

			// A chunk that does not continue a buffer starting with "55" replaces the buffer.
			// Leftover noise is dropped, but a frame split mid-stream restarts from this chunk.
			if (!ls_RevceDate.substring(0, 2).equals("55")) {
				ls_RevceDate = "";
				ls_RevceDate = ls_RevceDate + text;
			}

			Log.d("frmzhikong", "ReadAVR :  " + ls_RevceDate);

			// On this port every received chunk is discarded without being parsed.
			if (SerialPortClass.chuankouhao.equals("/dev/ttyS3")) {
				ls_RevceDate = "";
			}
			else if (ls_RevceDate.substring(0, 2).equals("01")
					&& ls_RevceDate.substring(ls_RevceDate.length() - 2,
							ls_RevceDate.length()).equals("AA")) {
				ls_RevceDate = "";
			}

			else if (ls_RevceDate.substring(0, 2).equals("55")
					&& ls_RevceDate.substring(ls_RevceDate.length() - 2,
							ls_RevceDate.length()).equals("AA")) {
				byte bytetemp[] = HexString2Bytes(ls_RevceDate);
				// 判断头尾 转义字符
				for (int i = 1; i < bytetemp.length - 2; i++) {
					if (bytetemp[i] == 0x1b) {// 0x1b=27
						switch (bytetemp[i + 1]) {
						case -25:// 0xE7=-25
							bytetemp[i] = 0x55;// 85
							break;
						case -24:// 0xE8 = -24
							bytetemp[i] = -86;// 0xAA
							break;
						// 0x1B 0x00 keeps the 0x1B and drops the zero byte.
						case 0:
							break;
						default:
							// This continue leaves a 0x1B followed by any other byte in place,
							// with no byte removed.
							continue;
						}
						// 去掉转义后的字节
						for (int j = i + 2; j < bytetemp.length; j++) {
							bytetemp[j - 1] = bytetemp[j];
						}
						bytetemp = Arrays.copyOf(bytetemp, bytetemp.length - 1);
					}
				}
				// 判断校验
				int Sum = 0;
				// The sum covers bytes from index 1 up to, but not including, the two checksum
				// bytes and the trailing 0xAA. For example, body bytes 0x01 0x02 give Sum 3, so a
				// valid checksum is 0xFFFD, since 0xFFFD + 3 masked with 0xFFFF is 0.
				for (int i = 1; i < bytetemp.length - 3; i++) {
					Sum = Sum + (bytetemp[i] & 0xff);
				}
				int ls_Temp = ((bytetemp[bytetemp.length - 3] & 0xff) << 8)
						| (bytetemp[bytetemp.length - 2] & 0xff);
				System.out.println(ls_Temp + Sum & 0xffff);

				// Because + binds tighter than &, this is (ls_Temp + Sum) & 0xffff. A frame is
				// accepted only when the checksum is the 16-bit two's complement of the sum.
				if (((ls_Temp + Sum & 0xffff) == 0)) {
					ls_RevceDate = "";
					String[] aa = Bytes2HexString(bytetemp).trim().split(" ");

					for (int i = 0; i < aa.length; i++) {
						ls_RevceDate = ls_RevceDate + aa[i];
					}
					// Rebuilds a plain hex string with no spaces or 0x prefixes, so the substring
					// offsets below count two characters per byte. For example, 6..8 is byte 3.
					ls_RevceDate = ls_RevceDate.replaceAll("0x", "");
					// 判断机器是否正常
					if (ls_RevceDate.substring(6, 8).equals("0C")) {// 表示异常
						tmpContent = "";
						String ls_status = ls_RevceDate.substring(14, 16);// 电机状态
						switch (ls_status) {
						case "00":
							tmpContent += CSLanguage.dianjiy;
							break;
						case "01":
							tmpContent += CSLanguage.guangdiy;
							break;
						case "02":

							break;
						case "FF":
							tmpContent += CSLanguage.WeijianD;
							break;
						default:
							break;
						}
						String ls_status1 = ls_RevceDate.substring(16, 18);// 扫码状态
						switch (ls_status1) {
						case "00":
							tmpContent += CSLanguage.Saomas;
							break;
						case "01":

							break;
						case "FF":
							tmpContent += CSLanguage.WeijianS;
							break;
						default:
							break;
						}
						// Motor status 02 together with scan status 01 is the only combination
						// that raises no fault dialog.
						if (ls_status1.equals("01")
								&& ls_status.equals("02")) {

						} else {
							ShowResultMessage("[A]" + CSLanguage.fault, "检测板外设",
									1, tmpContent.trim());
						}

					} else {
						AnalysisAVRComm(ls_RevceDate);
					}
				} else {
					// 校验和错误
					ShowResultMessage("Error-001: 接受的数据校验失败", "", 1,
							CSLanguage.jiaoyan);
				}

			}

		} catch (Exception ex) {
			ls_StrRevc = "";
			ShowResultMessage("ReadAVRComm：" + CSLanguage.TestFail,
					"please retest(3)", 1, "接受数据中途出错了:" + ex.getMessage());

			FaultRizhi.string2File("ReadAVRComm：" + ex.getMessage() + "    "
					+ textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
		}
	}

	// bytes转换为String
	public static String Bytes2HexString(byte[] b) {
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			// Each byte becomes " 0xHH", so the result starts with a space. Callers trim it before
			// splitting.
			ret += " " + "0x" + hex.toUpperCase();
		}
		return ret;
	}

	// 将两个十六进制字符合成一个byte
	public static byte uniteBytes(byte src0, byte src1) {
		// Each argument must be an ASCII hex digit. Otherwise Byte.decode throws
		// NumberFormatException.
		byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }));
		_b0 = (byte) (_b0 << 4);
		byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }));
		// XOR acts as OR here, because the high nibble and low nibble never overlap. For example,
		// '5','5' gives 0x50 ^ 0x05 = 0x55.
		byte ret = (byte) (_b0 ^ _b1);
		return ret;
	}

	public static byte[] HexString2Bytes(String src) {
		byte[] ret = null;
		if (src == null || src.length() == 0) {
			return null;
		}
		// With odd-length input, the last character is ignored. Null or empty input returns null.
		ret = new byte[src.length() / 2];
		byte[] tmp = src.getBytes();
		for (int i = 0; i < tmp.length / 2; i++) {
			ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
		}
		return ret;
	}

	private void ClearData() {
		ls_StrRevc = "";
		ls_PrintResult = "";
		ls_StrForAVG = "";
	}

	public static String strTo16(String s) {
		String str = "";
		for (int i = 0; i < s.length(); i++) {
			int ch = (int) s.charAt(i);
			// There is no zero padding, so characters below 0x10 give one digit and non-ASCII
			// characters give more than two.
			String s4 = Integer.toHexString(ch);
			str = str + s4;
		}
		return str;
	}

}
