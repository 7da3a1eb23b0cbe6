/*
 * Connects the app to its serial ports and to a PC link. initPort opens the lower-machine port
 * (AVRComm) and the second port. Both report to the private handler, which forwards received text
 * to whichever handler inithandler or initWebsocketHandler registered. Reply is the main receive
 * path: it joins hex-text chunks per calling thread until a frame runs from 55 to AA. Frames
 * flagged 00 in byte 4 are unescaped, checksum-checked and mapped to a mode for comm.WriteSpeed on
 * AVRComm. Other frames are relayed to the PC, or feed the multi-frame read that the static mode
 * field drives and that ends in one framed reply through SendPC.
 */
package com.CS;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import android_serialport_api.InitSerialPort;
import android_serialport_api.SerialPortClass;

import com.IxvoRa.frmMainActivity1;
import com.BelvoNo.FluorescenceCSextend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressLint("NewApi")
public class CommActivity {
	//通用部分
	public static ClassComm comm; 					//高级通信函数。
	/**
	 * Reply's one-argument WriteBytes and its comm.WriteSpeed calls all go to this port, so
	 * initPort must have opened it first.
	 */
	public static InitSerialPort AVRComm;			// 下位机通信端口。
	public static InitSerialPort PrintComm;			// 打印机通信端口。
	public static InitSerialPort OneCodeComm;		// 医疗器械 条码通信端口。
	/**
	 * Besides its own traffic, this port is where SendPC answers the PC when SerialPortClass.way
	 * is not 0, and where type 0B frames flagged 01 are relayed.
	 */
	public static InitSerialPort TwoCodeComm;		// 外设 二维码通信端口。
	static Context context;
	//app扫码注册
	public static String code1="";                   //记录第一次请求回复
	/**
	 * Collects, as hex text, the payloads gathered during the multi-frame read; it is emptied
	 * after the mode 479 reply is sent.
	 */
	public static String idred = "";
	/**
	 * Receives every message the private handler forwards.
	 */
	public static  Handler Commhdler=null;
	public static boolean lb_Mesage =false; 			//发送消息开关。  true开，false关。
	/**
	 * 0 means no read is running; command type 08 sets 80, and Reply's non-00 branch then advances
	 * the value one step per received frame.
	 */
	private static int	mode=0;						//自带条码阅读器接收状态
	private static  SQLiteDatabase mDb;
	private static  LiteDatabase db;
	private static FluorescenceCSextend ExampleCS ;
	private static Cursor cursor;

	/**
	 * Needs comm from initPort and an array of at least six bytes; only the first six are copied.
	 */
	public static void SetByContent(byte[] by)			// 设置接收命令的辅具的地址。
	{
		for(int i= 0; i< 6; i++)
		{
			comm.ByContent[i] = by[i];
		}
	}

	/**
	 * Also hands the handler to CS and turns forwarding on; initWebsocketHandler does the same but
	 * leaves CS.handler untouched.
	 */
	public static void inithandler(Handler handler) {
		CS.handler = handler;
		CommActivity.Commhdler=handler;
		lb_Mesage = true;
	}
	public static void initWebsocketHandler(Handler handler){
		CommActivity.Commhdler=handler;
		lb_Mesage = true;
	}
	/**
	 * Forwards text to Commhdler only when forwarding is on and arg1 is positive, setting arg1 to
	 * the text length and arg2 to 1. Code 263 keeps its code, and every other code is forwarded as
	 * 261. With forwarding off, queued messages of the same code are removed instead.
	 */
	private static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 261:
					String str = msg.obj.toString();
					if(lb_Mesage)
					{
						Log.i("CommActivity" , "判断msg.arg1是否大于0====>"+msg.arg1);
						if (msg.arg1 > 0) {
							Message msg1 = Commhdler.
									obtainMessage(261, str.length(), 1, str);
							Commhdler.sendMessage(msg1);
						}
					}
					else
					{
						Log.i("CommActivity" , "removeMessages");
						removeMessages(msg.what);
					}
					break;
				case 263:							// 和外设二维码的通信。
					String str2 = msg.obj.toString();
					if(lb_Mesage)
					{
						if (msg.arg1 > 0) {
							Message msg1 = Commhdler.
									obtainMessage(263, str2.length(), 1, str2);
							Commhdler.sendMessage(msg1);
						}
					}
					else
					{
						removeMessages(msg.what);
					}
					break;
				default:
					String str1 = msg.obj.toString();
					if(lb_Mesage)
					{
						if (msg.arg1 > 0) {
							Message msg1 = Commhdler.
									obtainMessage(261, str1.length(), 1, str1);
							Commhdler.sendMessage(msg1);
						}
					}
					else
					{
						removeMessages(msg.what);
					}
					break;
			}
			super.handleMessage(msg);
		}
	};
	/*
	 * 初始化串口
	 */

	public static void initPort() {

		try {
			comm = new ClassComm(); 			//高级通信函数。
			Log.i("端口：",CS.gs_TwoCodeBuad);
			// The baud text is parsed with Integer.valueOf. comm is already set by the time
			// opening this port could throw.
			AVRComm 	= new InitSerialPort(handler, CS.gs_AVRPort , Integer.valueOf(CS.gs_AVRBuad),0); 	// 初始化下位机串口，波特率为gs_AVRBuad


			initExternalSerialPort();		// 初始化外部通信串口。
		} catch (SecurityException e) {
			e.printStackTrace();
			Log.v("frmTest initPort : ", e.getMessage());
		}
	}
	/*
	 * 初始化外设二维码端口。
	 * 用于和外设二维码进行通信。
	 */
	public static void initExternalSerialPort() {

		//二维码通信
			TwoCodeComm	= new InitSerialPort(handler, CS.gs_TwoCodePort , Integer.valueOf(CS.botel),3); 	// 初始化二维码串口
	}

	/**
	 *串口发数据封装
	 * @param SerialPort CommActivity中的InitSerialPort成员。
	 * @param SendBy 发送的数据。
	 */
	public static void WriteBytes(InitSerialPort SerialPort, byte[] SendBy) // 注意，这里的函数可以将数据重新封装等。这里只是直接调用串口发数据。
	{
		// Routes through comm to a chosen port, whereas the overload below bypasses comm and
		// always writes to AVRComm.
		comm.WriteBytes(SerialPort, SendBy);
	}

	public static void WriteBytes(byte[] SendBy) // 注意，这里的函数可以将数据重新封装等。这里只是直接调用串口发数据。
	{
		// Reply uses this overload to pass frames on to the lower machine.
		AVRComm.SendBuffer(SendBy);
	}

	/**
	 * 清接收字符串
	 */
	public static void ClearByContent(){
		// Needs comm from initPort; after Close, comm is null.
		for(int i =0; i<4; i++){
			comm.ByContent[i] = 0;
		}
	}
	/*
	 * 关闭串口
	 */
	public static void Close() {

		// Each port is closed and nulled only if it is open, so Close may be called twice;
		// initPort must run again before any write.
		if (AVRComm != null) {
			AVRComm.ClosePort();
			AVRComm = null;
		}
		if (PrintComm != null) {
			PrintComm.ClosePort();
			PrintComm = null;
		}
		if (OneCodeComm != null) {
			OneCodeComm.ClosePort();
			OneCodeComm = null;
		}
		if (TwoCodeComm != null) {
			TwoCodeComm.ClosePort();
			TwoCodeComm = null;
		}
		if(comm != null)
		{
			comm = null;
		}
	}
	/**
	 * 写速度消息点击
	 * @param WriteMode
	 */
	public static void WriteSpeed(int WriteMode)
	{
		// Both write-speed wrappers send on AVRComm, while Reply calls comm.WriteSpeed directly
		// with the mode it decodes.
		comm.WriteSpeed(AVRComm, WriteMode);
	}
	
	/**
	 * 写速度消息点击
	 * @param writeMode
	 */
	public static void WebSocketWriteSpeed(int writeMode) {
		comm.WebSocketWriteSpeed(AVRComm, writeMode);

	}

	public static void ReQuest()
	{
		comm.ReQuest(AVRComm);
	}
	/**
	 * Each byte becomes a space, 0x and two upper-case digits, so {0x55, 0x0A} gives " 0x55 0x0A"
	 * with a leading space; Reply trims and strips these back to plain hex.
	 */
	public static String Bytes2HexString(byte[] b) { //将b byte数組轉換成十六進位字串
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = "0" + hex;
			}
			ret += " 0x" + hex.toUpperCase();
		}
		return ret;
	}
	/**
	 * Takes two ASCII hex digits, which Byte.decode turns into 0 to 15 each. The first is shifted
	 * to the high nibble and XOR joins the two, since the nibbles do not overlap: '5','A' gives
	 * 0x50 ^ 0x0A = 0x5A. A non-hex character makes Byte.decode throw NumberFormatException.
	 */
	public static byte uniteBytes(byte src0,byte src1) {
		byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
		_b0 = (byte)(_b0 << 4);
		byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
		byte ret = (byte)(_b0 ^ _b1);
		return ret;
	}
	/**
	 * Null or empty input gives null, and an odd length drops the last character, so "55AA1" gives
	 * {0x55, 0xAA}.
	 */
	public static byte[] HexString2Bytes(String src){
		byte[] ret = null;
		if (src == null || src.length() == 0){
			return null;
		}
		ret = new byte[src.length()/2];
		byte[] tmp = src.getBytes();
		for (int i = 0; i < tmp.length / 2; i++) {
			ret[i] = uniteBytes(tmp[i*2], tmp[i*2+1]);
		}
		return ret;
	}
	public static void upJian(int length, byte[] buf,int n,boolean boot){
		comm.Upjian(AVRComm,length, buf,n,boot);
	}
	public static void md5(int length, byte[] buf,boolean boot){
		comm.jiami(AVRComm,length, buf,boot);
	}
	// 应答上位机 the way its last command came (SerialPortClass.way): 0 by UDP, 1 on the second port
	private static void SendPC(byte[] frame) {
		if (SerialPortClass.way == 0) {
			CS.SendUDP(frame);
		} else {
			TwoCodeComm.sendSerialPort(frame);
		}
	}
	/**
	 * Returns an empty string instead of throwing when the range does not fit, so short frames
	 * simply fail the equals tests in Reply.
	 */
	private static String field(String frame, int begin, int end) {
		if (begin < 0 || begin > end || end > frame.length()) {
			return "";
		}
		return frame.substring(begin, end);
	}
	/**
	 * Cuts s at each occurrence of end that starts on an even offset (a byte boundary of the hex
	 * text) and drops the delimiter. With "AA", "5501AA5502AA" gives ["5501", "5502"]; any text
	 * after the last delimiter becomes a final part.
	 */
	private static String[] splitFrames(String s, String end) {
		List<String> parts = new ArrayList<>();
		int start = 0;
		for (int i = 0; i + end.length() <= s.length(); i += 2) {
			if (s.startsWith(end, i)) {
				parts.add(s.substring(start, i));
				start = i + end.length();
			}
		}
		if (start < s.length()) {
			parts.add(s.substring(start));
		}
		return parts.toArray(new String[0]);
	}
	// the UDP server's and the serial ports' read threads all call it; each thread's unfinished frame waits in pending
	private static final Map<Thread, String> pending = new WeakHashMap<>();
	public static synchronized void Reply(String code)  {
		byte[] shuju = new byte[] {};
		String ls_Receve = code;						// 上位机通信数据
		// The calling thread's unfinished text is put in front, so a frame split over several
		// calls from one thread is reassembled, and text from other threads never mixes in.
		code1 = pending.containsKey(Thread.currentThread()) ? pending.get(Thread.currentThread()) : "";
		code1 += ls_Receve;
		int WriteMode = 0;

		// A lone end marker is dropped, and so is text not starting with 55. Text that does not
		// yet end in AA stays in code1 and is saved as pending at the end.
		if(code1.length() == 2 && code1.equals("AA")  ) {
			code1 = "";
		}else{
			    if (!code1.startsWith("55")) {
					code1 = "";
				} else if (code1.endsWith("AA")) {
					System.out.println(code1);
					if (code1.length() < 10) {
						code1 = "";
					} else if (code1.substring(6, 8).equals("0B")) {
						byte[] frame = HexString2Bytes(code1);
						if (field(code1, 10, 12).equals("01")) {
							TwoCodeComm.sendSerialPort(frame);
						} else {
							WriteBytes(frame);
						}
						code1 = "";
					} else {
						String[] str = {};
						int count = 0;
						// Only types 02 and 12 may carry several frames in one text. Here 55 is
						// counted on byte boundaries, and with more than one start the text is
						// split at each AA, which the loop below appends back.
						if (code1.substring(6, 8).equals("02") || code1.substring(6, 8).equals("12")) {
							String key = "55";
							String key1 = "AA";
							int index = 0;
							while ((index = code1.indexOf(key, index)) != -1) {
								if (index % 2 == 0) {
									count++;
									index = index + key.length();
								} else {
									index++;
								}
							}
							if (count>1) {
								str = splitFrames(code1, key1);
							} else {
								str = new String[]{code1};
							}
						} else {
							str = new String[]{code1};
						}

				for(int k = 0; k < str.length;k++) {
					WriteMode = 0;
					if (count>1) {
						code1 = str[k] + "AA";
					} else {
						code1 = str[k];
					}
					// Frames shorter than five bytes cannot hold the header fields read below.
					if (code1.length() < 10) {
						code1 = "";
						continue;
					}
					// Byte 4 equal to 00 marks a command to decode; other frames go to the read
					// sequence or back to the PC in the else branch.
					if (code1.substring(8, 10).equals("00")) {
						shuju = HexString2Bytes(code1);
						// 还原转义字节
						for (int i = 1; i < shuju.length - 2; i++) {
							// Undoes escaping: 1B 00 becomes 1B, 1B E7 becomes 55, and 1B E8
							// becomes AA, each by shifting the tail left one byte and shortening
							// the array. A 1B followed by anything else is left as is, and the
							// loop bound is recomputed as the array shrinks.
							if (shuju[i] == 0x1B) {
								switch (shuju[i + 1]) {
									case 0x00:
										break;
									case (byte) 0xE7:
										shuju[i] = 0x55;
										break;
									case (byte) 0xE8:
										shuju[i] = (byte) 0xAA;
										break;
									default:
										continue;
								}
								for (int j = i + 2; j < shuju.length; j++) {
									shuju[j - 1] = shuju[j];
								}
								shuju = Arrays.copyOf(shuju, shuju.length - 1);
							}
						}
				/*计算校验和*/
						code1 = "";
						// The frame is valid when the sum of bytes 1 up to the one before the
						// checksum, plus the big-endian checksum just before AA, is 0 modulo
						// 65536; a sum of 0x0123 needs checksum 0xFEDD. On failure code1 stays
						// empty and the length test below skips the frame.
						int Sum = 0;
						for (int i = 1; i < shuju.length - 3; i++) {
							Sum += shuju[i] & 0xff;
						}
						int check = (shuju[shuju.length - 3] & 0xff) << 8 | shuju[shuju.length - 2] & 0xff;
						if ((Sum + check & 0x0000ffff) == 0) {

							// This turns " 0x55 0x00 ..." into "5500...", the plain hex of the
							// unescaped bytes.
							String[] shu = Bytes2HexString(shuju).trim().split(" ");
							for (int o = 0; o < shu.length; o++) {
								code1 += shu[o];
							}
							code1 = code1.replaceAll("0x", "");
						}
						if (code1.length() < 8) {
							code1 = "";
							continue;
						}
						// Maps the command type, and for some types byte 6 (chars 12 to 14) or
						// later bytes, to the mode passed to comm.WriteSpeed; unmatched sub-codes
						// leave WriteMode at 0.
						switch (code1.substring(6, 8)) {
							case "01":
								WriteMode = 1;
								code1 = "";
								break;
							case "02":
								// When byte 6 is 00, byte 7 equal to 09 gives 299; otherwise byte
								// 8 from 00 to 08 gives 200 plus 11 times its value, so 03 gives
								// 233. When byte 6 is 01, the unescaped frame is relayed to
								// AVRComm.
								if (field(code1, 12, 14).equals("00")) {
									if (field(code1, 14, 16).equals("09")) {
										WriteMode = 299;
										code1 = "";
									} else {
										if (field(code1, 16, 18).equals("00")) {
											WriteMode = 200;
											code1 = "";
										} else if (field(code1, 16, 18).equals("01")) {
											WriteMode = 211;
											code1 = "";
										} else if (field(code1, 16, 18).equals("02")) {
											WriteMode = 222;
											code1 = "";
										} else if (field(code1, 16, 18).equals("03")) {
											WriteMode = 233;
											code1 = "";
										} else if (field(code1, 16, 18).equals("04")) {
											WriteMode = 244;
											code1 = "";
										} else if (field(code1, 16, 18).equals("05")) {
											WriteMode = 255;
											code1 = "";
										} else if (field(code1, 16, 18).equals("06")) {
											WriteMode = 266;
											code1 = "";
										} else if (field(code1, 16, 18).equals("07")) {
											WriteMode = 277;
											code1 = "";
										} else if (field(code1, 16, 18).equals("08")) {
											WriteMode = 288;
											code1 = "";
										}
									}
								} else if (field(code1, 12, 14).equals("01")) {
									WriteBytes(shuju);
								}
								break;
							case "03":
								WriteMode = 3;
								code1 = "";
								break;
							case "04":
								if (field(code1, 12, 14).equals("00")) {
									// Both sub-codes relay the unescaped frame, decoded again from
									// code1, to AVRComm.
									shuju = HexString2Bytes(code1);
									WriteBytes(shuju);
									code1 = "";
								} else {
									shuju = HexString2Bytes(code1);
									WriteBytes(shuju);
									code1 = "";
								}
								break;
							case "05":
								if (field(code1, 12, 14).equals("00")) {
									WriteMode = 5;
									code1 = "";
								} else if (field(code1, 12, 14).equals("01")) {
									WriteMode = 501;
									code1 = "";
								} else if (field(code1, 12, 14).equals("02")) {
									WriteMode = 502;
									code1 = "";
								} else if (field(code1, 12, 14).equals("03")) {
									WriteMode = 503;
									code1 = "";
								}
								break;
							case "06":
								WriteMode = 6;
								code1 = "";
								break;
							case "07":
								WriteMode = 7;
								code1 = "";
								break;
							case "08":
								// Setting mode to 80 starts the multi-frame read handled in the
								// else branch below.
								WriteMode = 80;
								mode = 80;
								code1 = "";
								break;
							case "09":
								WriteMode = 9;
								code1 = "";
								break;
							case "0D":
								frmMainActivity1.ShangchuanAll(TwoCodeComm);
								code1 = "";
								break;
							case "0E":
								// Unlike most cases, code1 still holds the decoded frame text
								// here, so Resultshuo receives it.
								frmMainActivity1.Resultshuo(code1);
								break;
							case "0F":
								if (field(code1, 12, 14).equals("00")) {
									code1 = "";
								} else {

									// TongbuidCard gets the decoded frame only when byte 6 is not
									// 00; both paths then use WriteMode 9.
									frmMainActivity1.TongbuidCard(code1);
								}
								WriteMode = 9;
								code1 = "";
								break;
							case "10":
								// Handled only when CS.whetherRadio is set, otherwise WriteMode
								// stays 0. Sub-code 00 gives 100 and stores CS.gs_yuanIp under
								// gs_yuanIp in the private config preferences; any other sub-code
								// gives 101.
								if (CS.whetherRadio) {
									if (field(code1, 12, 14).equals("00")) {
										System.out.println("UDP查找设备！");
										WriteMode = 100;

										Context con = MainApplication.getCustomApplicationContext();
										Log.i("Comm", "上下文=============>" + con);
										SharedPreferences sharedPreferences = con.getSharedPreferences("config", Context.MODE_PRIVATE);//实例化SharedPreferences对象
										SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
										editor.putString("gs_yuanIp", CS.gs_yuanIp);
										editor.commit();//提交修改
									} else {
										System.out.println("UDP建立连接！");
										WriteMode = 101;
									}
								}
								break;
							case "12":
								if (field(code1, 12, 14).equals("00")) {
									WriteMode = 821;
									code1 = "";
								} else if (field(code1, 12, 14).equals("03")) {
									WriteMode = 822;
									code1 = "";
								} else if (field(code1, 12, 14).equals("05")) {
									WriteMode = 823;
									code1 = "";
								} else if (field(code1, 12, 14).equals("06")) {
									WriteMode = 824;
									code1 = "";
								}
								break;
							default:
								System.out.println("UDP接收协议帧类型未添加！");
								break;
						}
						// Runs for every checksum-valid frame of at least four bytes, with
						// WriteMode 0 when no case set one.
						comm.WriteSpeed(AVRComm, WriteMode);
						code1 = "";
					} else {
						// While a read runs, frames need at least 26 hex chars so that
						// substring(20, length - 6) fits; it drops the 10-byte header and the two
						// checksum bytes plus the AA end.
						if (mode != 0 && code1.length() < 26) {
							code1 = "";
							continue;
						}
						// mode steps through 80, then 20 to 27, then 470 to 479, nineteen frames
						// in all. Each step appends one payload to idred and asks for the next
						// frame with comm.WriteSpeed; at 479 the gathered data is sent back.
						switch (mode) {
							case 20:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 21;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 21:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 22;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 22:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 23;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 23:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 24;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 24:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 25;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 25:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 26;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 26:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 27;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 27:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 470;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 80:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 20;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 470:
								idred = idred + code1.substring(20, code1.length() - 6);
								System.out.println(field(idred, 4880, 4882));
								code1 = "";
								mode = 471;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 471:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 472;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 472:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 473;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 473:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 474;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 474:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 475;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 475:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 476;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 476:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 477;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 477:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 478;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 478:
								idred = idred + code1.substring(20, code1.length() - 6);
								code1 = "";
								mode = 479;
								comm.WriteSpeed(AVRComm, mode);
								break;
							case 479:
								idred = idred + code1.substring(20, code1.length() - 6);
								// idred holds the payloads as they arrived, and a null result
								// becomes a zero-length payload.
								shuju = HexString2Bytes(idred);
								if (shuju == null) {
									shuju = new byte[0];
								}
								System.out.println(field(idred, 4880, 4882));
								System.out.println(CS.byteToHexString(shuju, shuju.length));
								// Reply layout: start byte 55, two length bytes, type 08, 01 in
								// bytes 4 and 5, two zero bytes and a big-endian payload length.
								// The payload follows from offset 10, then two checksum bytes and
								// AA, 13 + n bytes in all.
								byte[] SendBy = new byte[13];
								SendBy[0] = 0x55;
								SendBy[3] = 0x08;
								SendBy[4] = 0x01;
								SendBy[5] = (byte) 0x01;
								SendBy[6] = 0x00;
								SendBy[7] = 0x00;
								SendBy[8] = (byte) ((shuju.length >> 8) & 0xFF);
								SendBy[9] = (byte) (shuju.length & 0xFF);
								SendBy = Arrays.copyOf(SendBy, SendBy.length + shuju.length);
								for (int i = 0; i < shuju.length; i++) {
									SendBy[i + 10] = shuju[i];
								}
								/*计算校验和*/

								short Sum = 0;
								// The length field counts every byte but the last two, so a
								// 100-byte payload gives 113 bytes and a field of 111 (0x006F).
								int frameLength = 0;
								for (int j = 0; j < SendBy.length - 2; j++) {
									frameLength++;
								}
								SendBy[1] = (byte) ((frameLength >> 8) & 0xFF);
								SendBy[2] = (byte) (frameLength & 0xFF);
								// The checksum is 0x10000 minus the low 16 bits of the sum of
								// bytes 1 up to the byte before it, the value the receive check
								// accepts: a sum of 0x0234 gives 0xFDCC, and a sum of 0 gives
								// 0x0000.
								for (int i = 1; i < SendBy.length - 3; i++) {
									Sum += SendBy[i] & 0xff;
								}
								SendBy[SendBy.length - 3] = (byte) (((0x10000 - (Sum & 0xffff)) >> 8) & 0xFF);
								SendBy[SendBy.length - 2] = (byte) (((0x10000 - (Sum & 0xffff)) & 0xFF));
								// Each 55, AA or 1B between the start byte and the end slot is
								// passed to comm.insertArr with E7, E8 or 00, the codes the
								// receive path turns back into those bytes.
								for (int i = 1; i < SendBy.length - 1; i++) {
									switch (SendBy[i]) {
										case 0x55:
											SendBy = comm.insertArr(SendBy, (byte) 0xE7, i);
											break;
										case (byte) 0xAA:
											SendBy = comm.insertArr(SendBy, (byte) 0xE8, i);
											break;
										case 0x1B:
											SendBy = comm.insertArr(SendBy, (byte) 0x00, i);
											break;
										default:
											continue;
									}
								}
								// The end marker is written last, after the escaping pass.
								SendBy[SendBy.length - 1] = (byte) 0xAA;
								System.out.println(CS.byteToHexString(SendBy, SendBy.length));
								SendPC(SendBy);
								// Resetting mode makes later frames be relayed as in the default
								// case.
								mode = 0;
								idred = "";
								code1 = "";
								break;
							default:
								// With no read running, a frame not flagged 00 is relayed to the
								// PC as bytes, unchanged.
								shuju = HexString2Bytes(code1);
								System.out.println(CS.byteToHexString(shuju, shuju.length));
								SendPC(shuju);
								code1 = "";
								break;
						}
					}
				}
					}
				}
		}
		// Saves what is left for this thread: empty after a handled frame, or the unfinished text
		// that the thread's next call continues.
		pending.put(Thread.currentThread(), code1);


	}
}
