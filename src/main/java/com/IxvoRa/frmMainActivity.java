/*
 * Runs the instrument's startup screen: it loads language and XML config in the background, opens
 * the serial port, the UDP loop and the WebSocket server, then drives a handshake with the
 * instrument board. Each board reply reaches the handler as message 261 and goes to Anlaysize.
 * Anlaysize stores the decoded fields in the "config" SharedPreferences, moves the shared progress
 * counter and writes the next command with CommActivity.WriteSpeed. A self-test reply either opens
 * the test activity or shows a fault dialog. The clock thread opens the test activity anyway once
 * 25 s pass while state is still true. Device details, faults and history are posted over HTTP,
 * and newer APK or firmware images are checked for, downloaded and installed.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.EncryptionUtil;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FileUtils;
import com.Http.HttpUtil;
import com.Http.Msg;
import com.TalviRo.TCPClient;
import com.dalbero.UDPServer;

import download.VersionControlCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import websocket.ServerManager;
import websocket.SingletonSocket;

public class frmMainActivity extends BaseAct implements VersionControlCall{
	private String TAG=  "MainActivity";

	SharedPreferences sharedPreferences;

	private ImageView logo;

	private Button btn_Zhuce;
	private Button btn_login;
	private Button btn_guanji;
	private EditText et_username;
	private EditText et_password;
	private TextView textDateTime;
	/**
	 * Holds hex text from serial chunks until a frame starting with "55" and ending with "AA" is
	 * complete. Anlaysize and ShowResultMessage both reset it.
	 */
	private String str1 ="";

	private static LiteDatabase db;
	private static SQLiteDatabase mDb = null;
	private static Cursor cursor = null;

	/**
	 * Checked by both TimeThread and UDPThread loops; setting it true ends both after their
	 * current pass.
	 */
	private boolean lb_StopThread = false;
	/**
	 * Must stay equal to the case 259 label in handler, because TimeThread tags its messages with
	 * this value.
	 */
	private static int HANDLER_TIME = 259;
	// 启动后等待自检的超时时间（毫秒）
	private static long timeout = 25000L;


	private int progressBarMax = 0;
	private  TextView baifen;
	private TimeThread mTimeThread = null;
	private UDPThread UDP = null;
	/**
	 * Java's Locale constructor lowercases the language and uppercases the country, so these come
	 * out as es_ES, pt_PT, tr_TR, pl_PL and ru_RU.
	 */
	public static final Locale LOCALE_Spanish = new Locale("ES", "es", "");
	public static final Locale LOCALE_Portuguese = new Locale("PT", "pt", "");
	public static final Locale LOCALE_Turkish = new Locale("TR","tr","");
	public static final Locale LOCALE_POLAND = new Locale("PL","pl","");
	public static final Locale LOCALE_RUSSIA = new Locale("RU","ru","");

	private ProgressBar progressBar;
	private File file;
	private boolean downloadFinished = false;
	private String status = "";
	private byte[] byt = null; // 字节数组
	/**
	 * Receives the MD5 digest of a downloaded firmware image in doDownload.
	 */
	private byte[] bytes =null;
	/**
	 * Chunk sizes of a firmware image, in units of up to 1024 bytes: every chunk but the last is
	 * 1024 and the last holds the remainder.
	 */
	private int[] number = new int[50];
	private boolean is_send = false;


	/**
	 * Set when the activity object is built, so the 25 s startup timeout counts from construction,
	 * not from the first clock tick.
	 */
	private long startTime = System.currentTimeMillis();
	/**
	 * While true, the clock handler may open the test activity on timeout. Any path that shows a
	 * dialog or navigates clears it, so the timeout can't open a second screen.
	 */
	private boolean state = true;
	private View view1;


	/**
	 * The layout must be set before init runs, because init looks up textDateTime, and its
	 * background thread looks up the logo and menu views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);

		setContentView(R.layout.frmchushihua);
		baifen = (TextView)findViewById(R.id.baifen);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBarMax = progressBar.getMax();
		init();
		MyApplication.getInstance().addActivity(this);
	}


	/**
	 * Clearing state stops a late clock tick from navigating after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		state=false;
		timer1.cancel();
		timer1.purge();
	}
	/**
	 * Created as a daemon timer, so it can't keep the process alive; onDestroy cancels and purges
	 * it.
	 */
	Timer timer1 = new Timer(true);
	/**
	 * Called on the main thread for each serial chunk. It accumulates chunks and acts only on a
	 * whole frame starting with "55" and ending with "AA". A whole frame is unescaped and
	 * checksum-verified, then dispatched on its command byte (hex chars 6..8). The subcommand sits
	 * at chars 12..14 and its data starts at char 14.
	 */
	public void Anlaysize(String line) {
		str1 += line;
		String str_Error = "";
		// A chunk that starts with "55" but lacks the "AA" tail falls through both branches and
		// stays buffered. The next chunk is then appended to it.
		if (str1.substring(0,2).equals("55") && str1.substring(str1.length()-2,str1.length()).equals("AA")){			//判断起始位和帧尾位
			byte[] shuju = HexString2Bytes(str1);
			// Unescapes the payload: 1B 00 stays 0x1B, 1B E7 becomes 0x55, and 1B E8 becomes 0xAA.
			// The second byte is then removed, so 55 01 1B E7 02 AA becomes 55 01 55 02 AA. Any
			// other byte after 1B leaves both bytes as they are.
			for (int i = 1; i < shuju.length-2; i++) {
				if (shuju[i]==(byte) 0x1B) {
					switch (shuju[i+1]) {	//判断下一位是什么
						case (byte) 0x00:
							break;
						case (byte) 0xe7:
							shuju[i]=(byte) 0x55;
							break;
						case (byte) 0xe8:
							shuju[i]=(byte) 0xaa;
							break;
						default:
							continue;
					}

					// Shifts the rest of the frame left by one to drop the escape's second byte,
					// then trims the array by one.
					for (int j = i+2; j < shuju.length; j++) {
						shuju[j-1]=shuju[j];
					}
					shuju= Arrays.copyOf(shuju, shuju.length-1);
				}

			}

			// Sums every byte between the 0x55 start byte and the two checksum bytes, which sit
			// just before the 0xAA tail.
			int count = 0;
			for (int i = 1; i < shuju.length-3; i++) {
					count += shuju[i]&0xff;
			}
			// The stored checksum is big-endian. Because + binds tighter than &, the test passes
			// when sum plus checksum is a multiple of 65536. A sum of 0x0123 needs checksum
			// 0xFEDD, since 0x0123 + 0xFEDD = 0x10000.
			int count_1 = (((shuju[shuju.length-3]&0XFF)<<8)|(shuju[shuju.length-2]&0XFF));
			System.out.println(count_1+count&0xFFFF);
			if ((count_1+count&0xFFFF)==0) {
				str1="";
				// Rebuilds str1 from the unescaped bytes as plain uppercase hex, so the later
				// substring offsets index the decoded frame and not the raw escaped one.
				String text = Bytes2HexString(shuju);
				String str[] = text.trim().split(" ");

				for (int i = 0; i < str.length; i++) {
					str1+=str[i];
				}
				str1=str1.replaceAll("0x","");

			} else {	// 校验失败: the frame is dropped
				str1 = "";
				return;
			}

			// Offsets are in hex characters, two per byte, so chars 6..8 are byte 3 of the frame.
			String sub = str1.substring(6,8);
			switch (sub) {
			case "08":	//搅拌加样针初始化
				break;
			case "12":	//获取所有设备编号
				// Subcommand 00 carries the machine serial as 4 bytes (8 hex chars).
				if (str1.substring(12,14).equals("00")) {	//获取编号信息
					String jiqixuliehao = str1.substring(14,22);
					sharedPreferences.edit().putString("jiqixuliehao",jiqixuliehao).commit();
					// The handshake steps share the progress field. Each step animates it up to
					// its own ceiling at 50 ms a step and then writes the next command: 20 then
					// 500, 40 then 3, 60 then 821, 80 then 824, and 100 then 100. A step that
					// starts above its ceiling still writes its command after one extra increment.
					new Thread(new Runnable() {
						public void run() {
							while (progress++<80) {
								handler.post(new Runnable() {
									public void run() {
										baifen.setText(progress+"%");
									}
								});
								progressBar.setProgress(progress);
								try {
									Thread.sleep(50);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							CommActivity.WriteSpeed(824);
						}
					}).start();
					str1 = "";
				} else if (str1.substring(12,14).equals("06")) {	//区域码和注册状态的信息
					sharedPreferences.edit().putString("quyuma",str1.substring(14,16)).commit();
					sharedPreferences.edit().putString("zhucezhuantai",str1.substring(16,18)).commit();

					// 判断机器的注册状态
					String zhucezhuangtai = sharedPreferences.getString("zhucezhuantai", null);
					if ("00".equals(zhucezhuangtai)) {
						sharedPreferences.edit().putBoolean("whetherNotRegister",false).commit();
					}else {
						Log.i("注册状态------------------>",str1.substring(16,18));
						sharedPreferences.edit().putBoolean("whetherNotRegister",true).commit();
					}
					new Thread(new Runnable() {
						public void run() {
							while (progress++<100) {
								handler.post(new Runnable() {
									public void run() {
										baifen.setText(progress+"%");
									}
								});
								progressBar.setProgress(progress);
								try {
									Thread.sleep(50);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							CommActivity.WriteSpeed(100);
						}
					}).start();
					str1 = "";
				}else if (str1.substring(12,14).equals("05")) {	//机构地址的信息
					if (str1.substring(14,16).equals("00")) {
						sharedPreferences.edit().putString("jigouadress","").commit();
					}else {
						String jigouadress = (CS.GB2312ToString(str1.substring(16,16+Integer.valueOf(str1.substring(14,16),16)*2)));
						Log.i("机构地址------------------->",jigouadress);
						sharedPreferences.edit().putString("jigouadress",jigouadress).commit();

					}
					new Thread(new Runnable() {
						public void run() {
							while (progress++<40) {
								handler.post(new Runnable() {
									public void run() {
										baifen.setText(progress+"%");
									}
								});
								progressBar.setProgress(progress);
								try {
									Thread.sleep(50);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							CommActivity.WriteSpeed(3);
						}
					}).start();
					str1 = "";
				} else if (str1.substring(12,14).equals("03")) {	//机构名称的信息
					if (str1.substring(14,16).equals("00")) {
						sharedPreferences.edit().putString("jigouname","").commit();
					}else {
						String banben = (CS.GB2312ToString(str1.substring(16,16+Integer.valueOf(str1.substring(14,16),16)*2)));
						Log.i("机构名称------------------->",banben);
						sharedPreferences.edit().putString("jigouname",banben).commit();
					}
					new Thread(new Runnable() {
						public void run() {
							while (progress++<20) {
								handler.post(new Runnable() {
									public void run() {
										baifen.setText(progress+"%");
									}
								});
								progressBar.setProgress(progress);
								try {
									Thread.sleep(50);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							CommActivity.WriteSpeed(500);
						}
					}).start();
					str1 = "";
				}
				break;
			// Three status bytes follow at chars 12, 14 and 16. Each known failure code adds one
			// localized line to the report, while the passing codes add nothing.
			case "0C":	//自检
				String jie="";
				String wan = str1.substring(12,14);
				switch (wan) {
					case "00":
						jie+=CSLanguage.printFail+'\r'+'\n';
						break;
					case "01":
						jie+=CSLanguage.printwuzhi+'\r'+'\n';
						break;
					case "04":
						jie+=CSLanguage.printwan+'\r'+'\n';
						break;
					case "02":
						jie+=CSLanguage.printFanm+'\r'+'\n';
						break;
					case "FF":
						jie+=CSLanguage.Weijianc+'\r'+'\n';
						break;
					case "03":

						break;
					default:
						break;
				}
				String dianji = str1.substring(14,16);
				switch (dianji) {
					case "00":
						jie+=CSLanguage.dianjiy+'\r'+'\n';
						break;
					case "01":
						jie+=CSLanguage.guangdiy+'\r'+'\n';
						break;
					case "02":

						break;
					case "FF":
						jie+=CSLanguage.WeijianD+'\r'+'\n';
						break;
					default:
						break;
				}
				String saoma = str1.substring(16,18);
				switch (saoma) {
					case "00":
						jie+=CSLanguage.Saomas+'\r'+'\n';
						break;
					case "01":

						break;
					case "FF":
						jie+=CSLanguage.WeijianS+'\r'+'\n';
						break;
					default:
						break;
				}
					// Only this exact combination counts as a pass. It starts the upgrade check,
					// clears state so the timeout can't navigate again, and opens the test
					// activity.
					if (saoma.equals("01") && dianji.equals("02") && wan.equals("03")) {
						detectionUpgrade();
						state=false;
						if("Multichannel".equals(CS.company)){
							Intent intent = new Intent(this, Multichannel.class);
							startActivity(intent);
						}else {
							Intent intent = new Intent(this, frmTest.class);
							startActivity(intent);
						}
					}else{
						// The dialog must be built on the UI thread, so the report is posted to
						// the handler. ShowResultMessage also clears state, which stops the
						// timeout from navigating over the dialog.
						final String finalJie = jie;
						handler.post(new Runnable() {
							@Override
							public void run() {
								ShowResultMessage("[A]"+CSLanguage.fault,"检测板外设", 1, finalJie.trim());	//自检
							}
						});
					}
					break;
			case "02":
				// 机构信息
				System.out.println(str1);
				// The byte at chars 22..24 selects the next command: 416 when it is 00, and 217
				// otherwise.
				if (!"00".equals(str1.substring(22,24))){
					CommActivity.WriteSpeed(217);;
					str1 = "";
					return;
				}
				CommActivity.WriteSpeed(416);;
				str1 = "";
				return;
			case "04":
				// 读版本设备序列号
				StringBuffer RegistrationTime = null;
				// Stays empty when the frame is exactly 46 chars, because neither serial branch
				// below applies then.
				String deviceSerialNumber = "";
				// The registration date comes first from the earliest stored Result row, cut to
				// its first 10 characters. The frame is used only when no row yields one.
				db = new LiteDatabase(this);
				mDb = db.OpenDB();
				String sql = "select TestStartDataTime from Result limit 1";
				cursor = mDb.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					String str =  cursor.getString(0);
					if (!"".equals(str) && str != null) {
						str =  str.substring(0,10);
						RegistrationTime = new StringBuffer(str);
					}
				}

				System.out.println("完整的信息------------>"+str1);
				// Short frames carry no serial, so the serial is built from a fixed prefix plus
				// the 8-hex-char machine number stored by command 12, or zeros if none is stored.
				if (str1.length() < 46) {
					if (RegistrationTime == null) {
						RegistrationTime = new StringBuffer("2022-01-01");
					}
					deviceSerialNumber = "HV-FIA 66P00"+sharedPreferences.getString("jiqixuliehao","00000000");
				}else {
					if (RegistrationTime== null) {
						// Chars 34..46 hold six ASCII bytes. A dash is inserted after the fourth
						// character, so hex 313233343536 becomes "123456" and then "1234-56".
						String leng = str1.substring(14+20, 14+32).replaceAll("(.{2})","$1 ");
						String  temp[] = leng.split(" ");
						String str = "";
						for (int i = 0; i < temp.length; i++) {
							str += (char)Integer.parseInt(temp[i], 16);
						}
						RegistrationTime = new StringBuffer(str);
						RegistrationTime.insert(4,"-");
					}

					if (str1.length() > 46) {
						// The last 6 hex chars are the two checksum bytes and the AA tail. When
						// "1B" shows up among them, two more chars are cut.
						int endIndex = str1.length()-6;
						System.out.println("完整的信息------------>"+str1);
						if(str1.substring(str1.length()-6).contains("1B")) {
							endIndex = str1.length()-8;
						}

						System.out.println("截取的最后的下标------------>"+endIndex);
						// Every byte from char 14 to the end index is decoded as one ASCII
						// character of the serial.
						String str2 = str1.substring(14, endIndex).replaceAll("(.{2})","$1 ");
						System.out.println("截取出来的字符串------------>"+str2);
						String  temp[] = str2.split(" "); //temp为拆分后的结果
						for (int i = 0; i < temp.length; i++) {
							deviceSerialNumber += (char)Integer.parseInt(temp[i], 16);
						}
                    }

				}
				// These values are stored before the HTTP payloads are built, because
				// getInstrumentInformation and the fault payload read from CS.
				CS.RegistrationTime = RegistrationTime.toString();
				CS.deviceSerialNumber = deviceSerialNumber;
				sharedPreferences.edit().putString("deviceSerialNumber", deviceSerialNumber).commit();

				String product = "";
				// Bytes 4 and 5 are flags; anything other than 01 leaves product or company empty.
				if("01".equals(str1.substring(8,10))) {
					product = CSLanguage.infor;
				}
				CS.product = product;

				String company = "";
				if("01".equals(str1.substring(10,12))) {
					company = "Example Medical Devices Co., Ltd.";
				}
				CS.uploadCompany = company;

				// 代理商信息
				HttpUtil httpDetails = new HttpUtil("https://manage.device-portal.example:9091/receive/device/info");
				// getInstrumentInformation returns an empty map when the region code can't be
				// parsed, so the payload may hold only the fields added here.
				Map<String, Object> agentInformation = getInstrumentInformation();
				agentInformation.put("LastUse",getLastUse());
				agentInformation.put("LastUseTime",getLastUseTime());
				agentInformation.put("RegistrationTime",RegistrationTime);
				agentInformation.put("DeviceSerialNumber",deviceSerialNumber);
				agentInformation.put("Product",product);
				agentInformation.put("Company",company);

				String phoneInfo = Build.VERSION.RELEASE;    //android系统版本号
				String model = Build.MODEL; //手机型号
				Log.i("查看安卓版本号", phoneInfo);
				Log.i("查看安卓型号", model);
				// For one specific Build.MODEL value, a suffix is added to the reported Android
				// version.
				if (("rk3288").equals(model)) {
					phoneInfo += "(新)";
				}
				CS.androidVersion = phoneInfo;
				agentInformation.put("AndroidVersion",phoneInfo);
				Msg msg2 = new Msg(agentInformation,"DeviceDetails");
				httpDetails.sendAgentInformation(this,msg2);

				// 故障信息
				List<String> faultInfo = getFaultInfo();
				List<String> history = getHistory();


				// getFaultInfo returns null when the database can't be opened and an empty list
				// when there are no rows. Both cases skip the upload.
				if (faultInfo != null && faultInfo.size() > 0) {

					HttpUtil httpFault = new HttpUtil("https://manage.device-portal.example:9091/receive/device/fault");

						Map<String, Object> spareKey = new HashMap<>();
					spareKey.put("FaultMsg",faultInfo);
					spareKey.put("MachineCode",CS.MachineCode);
					spareKey.put("OrganizationName",CS.OrganizationName);
					spareKey.put("RegistrationTime",CS.RegistrationTime);
					spareKey.put("OrganizationAddress",CS.OrganizationAddress);
					spareKey.put("LastUse",getLastUse());
					spareKey.put("LastUseTime",getLastUseTime());


					Msg msg3 = new Msg(spareKey,"FaultInformation");
					httpFault.sendAgentInformation(this,msg3);
				}

				if (history != null && history.size() >0 ) {
					// History is uploaded only for two CS.company values and is keyed by the
					// stored machine number.
					if ("Healvet".equals(CS.company) || "Healkon".equals(CS.company)){
						HttpUtil httpHistory = new HttpUtil("https://manage.device-portal.example:9091/receive/Test/remove");
						Map<String, Object> key = new HashMap<>();
						key.put("SerialNumber",history);
						key.put("MachineCode",sharedPreferences.getString("jiqixuliehao", null));
						Msg msg4 = new Msg(key,"DeleteHistory");
						httpHistory.sendAgentInformation(this,msg4);
					}
				}

				try {
					// The serial suffix from index 10 is parsed as a number. Inside the fixed
					// range the next command is 207, otherwise 416. A short or non-numeric serial
					// throws and also leads to 416.
					String sbstring = deviceSerialNumber.substring(10, deviceSerialNumber.length());
					System.out.println("仪器编号尾数=====>"+sbstring);
					long string_yuqi = Long.parseLong(sbstring);
					if (2024115890l <= string_yuqi && 2024126389l >= string_yuqi) {
						// 读机内信息
						CommActivity.WriteSpeed(207);;
					} else {
						// 工程师获取机内信息
						CommActivity.WriteSpeed(416);
					}
				} catch (Exception e) {
					e.printStackTrace();
					CommActivity.WriteSpeed(416);
				}

				str1 = "";
				return;
			case "03":	//读版本号
				// In a 28-char frame, the version is length-prefixed at chars 12..14. Otherwise it
				// is read as 3 fixed bytes at chars 12..18.
				if (str1.length() == 28) {
					// The regex puts a dot after each character and the trailing dot is then
					// removed, so "123" becomes "1.2.3." and is stored as "1.2.3".
					String banben = (CS.GB2312ToString(str1.substring(14,14+Integer.valueOf(str1.substring(12,14),16)*2))).replaceAll("(.{1})", "$1.");

					sharedPreferences.edit().putString("banben",banben.substring(0,banben.length()-1)).commit();
				}else {
					String banben = (CS.GB2312ToString(str1.substring(12,18))).replaceAll("(.{1})", "$1.");
					sharedPreferences.edit().putString("banben",banben.substring(0,banben.length()-1)).commit();
				}
				new Thread(new Runnable() {
					public void run() {
						while (progress++<60) {
							handler.post(new Runnable() {
								public void run() {
									baifen.setText(progress+"%");
								}
							});
							progressBar.setProgress(progress);
							try {
								Thread.sleep(50);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					CommActivity.WriteSpeed(821);;
				  }
				}).start();
				str1 = "";
				break;
			default:
				break;
			}
			// Cases that break, not return, end here, so the buffer is always empty before the
			// next frame.
			str1 = "";
		} else if (!str1.substring(0,2).equals("55")) {
			str1 = "";
		}
	}
	/**
	 * Shared by every handshake step thread and read by the posted UI updates.
	 */
	int progress = 0;
	/**
	 * Each byte becomes " 0xHH" with a leading space, so {0x55, 0x0A} gives " 0x55 0x0A".
	 * Anlaysize trims, splits and strips "0x" to get plain hex back.
	 */
	public static String Bytes2HexString(byte[] b) {
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = java.lang.Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret+=" 0x"+hex.toUpperCase(Locale.ENGLISH);
		}
		return ret;
	}

	/**
	 * Turns two ASCII hex digits into one byte: '5','5' gives 0x50 ^ 0x05 = 0x55. XOR equals OR
	 * here because the shifted high digit and the low digit share no bits.
	 */
	public static byte uniteBytes(byte src0, byte src1) {
		byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
		_b0 = (byte) (_b0 << 4);
		byte _b1 = Byte.decode("0x"+ new String(new byte[]{src1})).byteValue();
		byte ret = (byte) (_b0 ^ _b1);
		return ret;
	}

	/**
	 * Returns null for null or empty input. With odd length, the final character is ignored
	 * because the loop runs length/2 times.
	 */
	public static byte[] HexString2Bytes(String src) {
		byte[] ret;
		if (src == null || src.length() == 0) {
			ret = null;
		} else {
			ret = new byte[src.length()/2];
			byte[] tmp = src.getBytes();
			for (int i = 0; i < tmp.length/2; i++) {
				ret[i] = uniteBytes(tmp[i*2], tmp[i*2+1]);
			}
		}

		return ret;
	}
	/**
	 * Config, UDP, logo, range and user setup run on a background thread. The clock, serial port,
	 * WebSocket and first board command run on the calling thread.
	 */
	private void init() {
		textDateTime = (TextView) findViewById(R.id.textDateTime);
		// Getxml is called twice; only a return of 2 from the second call runs the setup below.
		new Thread(new Runnable() {
			public void run() {
				CSLanguage.init(frmMainActivity.this);
				int repeatNumber = 10;
				sharedPreferences.edit().putInt("repeatNumber",repeatNumber);
				// UDPThread shares lb_StopThread with TimeThread, so the startup timeout stops
				// both.
				UDP = new UDPThread();
				UDP.start();
				CSXmlClass xmlclass = new CSXmlClass(frmMainActivity.this,"config");
				CS.Getxml(frmMainActivity.this , xmlclass , CS.gs_PathName , false);
				CS.gs_IP = "6000";
				if((CS.Getxml(frmMainActivity.this , xmlclass  ,CS.gs_PathName , true)) == 2){
					CS.isSwitch1LisCheck = sharedPreferences.getBoolean("automaticallyUpload", true);
					CS.isSwitch7Check = sharedPreferences.getBoolean("uDisk2", true);
					logo = (ImageView)findViewById(R.id.img);
					TextView menu = (TextView) findViewById(R.id.menu);
					LinearLayout.LayoutParams menuparams = (LinearLayout.LayoutParams) menu.getLayoutParams();
					menuparams.setMargins(0, 25,0,0);
						// The TCP client is opened only for one company value combined with the
						// "HL7" transfer mode.
						if ("Woodley".equals(CS.company) && CS.selectway.equals("HL7")) {
							CS.tcpClient = new TCPClient(CS.gs_yuanIp, Integer.parseInt(CS.Port));
							CS.tcpClient.connect();
						}

						// the logo is a view: set on the UI thread
						handler.post(new Runnable() { public void run() {
						// Companies not listed keep the layout's default logo. Three of them also
						// resize the logo to 157×50.
						if ("FOCOVET".equals(CS.company)) {
							logo.setBackgroundResource(R.drawable.logofocovet);
						} else if ("Woodley".equals(CS.company)) {
							logo.setBackgroundResource(R.drawable.logowoodley);
						} else if ("Infivet".equals(CS.company)) {
							logo.setBackgroundResource(R.drawable.logoinfivet);
						} else if ("Healkon".equals(CS.company)) {
							LinearLayout.LayoutParams logoparams = (LinearLayout.LayoutParams) logo.getLayoutParams();
							logoparams.width = 157;
							logoparams.height = 50;
							logo.setLayoutParams(logoparams);
							logo.setBackgroundResource(R.drawable.logohealkon);
						} else if ("Imedicom".equals(CS.company)) {
							LinearLayout.LayoutParams logoparams = (LinearLayout.LayoutParams) logo.getLayoutParams();
							logoparams.width = 157;
							logoparams.height = 50;
							logo.setLayoutParams(logoparams);
							logo.setBackgroundResource(R.drawable.logimedicom);
						} else if ("DSI".equals(CS.company)) {
							LinearLayout.LayoutParams logoparams = (LinearLayout.LayoutParams) logo.getLayoutParams();
							logoparams.width = 157;
							logoparams.height = 50;
							logo.setLayoutParams(logoparams);
							logo.setBackgroundResource(R.drawable.logodsi);
						}
						}});

					// 开机加载量程
					int rangeStatus = sharedPreferences.getInt("rangeStatus",1);
					// InitRange first runs with the stored rangeStatus, defaulting to 1. The
					// stored value is then reset to 0 and InitRange runs again with that 0.
					String language = sharedPreferences.getString("language",null);
					Busiclass.InitRange(frmMainActivity.this, rangeStatus,language);

					sharedPreferences.edit().putInt("rangeStatus", 0).commit();

					Busiclass.InitRange(frmMainActivity.this, sharedPreferences.getInt("rangeStatus",1),sharedPreferences.getString("language",null));

					// Passing 0 clears the stored users, as the inline comment says.
					Busiclass.InitUser(frmMainActivity.this, 0);   //消除所有的用户信息
					deleteExpiredIdCard();
				}
			}
		}).start();

		mTimeThread = new TimeThread();
		mTimeThread.start();
		// The baud rate falls back to "115200" when none is stored, and is set before the port is
		// opened.
		CS.botel = sharedPreferences.getString("botel", "115200");
		//串口、网络初始化
		CommActivity.initPort();
		// Passing the handler lets serial replies come back as message 261 and reach Anlaysize.
		CommActivity.inithandler(handler);
		//启动WebSocket
		try {
			// The WebSocket port comes from preferences and defaults to 6601. A bad value is
			// logged and startup goes on without the server.
			ServerManager mServerManager = SingletonSocket.getInstance();
			String port = sharedPreferences.getString("port", "6601");
			mServerManager.Start(Integer.parseInt(port));
			Log.d(TAG, "onCreate: 启动webSocket");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,"启动webSocket错误："+e.getMessage());
		}


		// A stored path means an APK was downloaded earlier. Either the install prompt is shown or
		// the handshake starts with command 822.
		String upgradePath = sharedPreferences.getString("upgradePath", null);
		Log.i("安装路径","------------------>"+upgradePath);
		if (upgradePath != null) {
			if (FileUtils.determineVersion(this, upgradePath)) {
				promptToUpgrade();	//提示是否安装
			}else {
				CommActivity.WriteSpeed(822);
			}
		}else {
			CommActivity.WriteSpeed(822);
		}
	}
	// 删除过期的身份证信息
	private void deleteExpiredIdCard() {
		// Marks ID_Record rows whose qishiTime is on or before the start of the day four years
		// back, setting state 1. SQLite's DATE modifiers are applied left to right to the current
		// date.
		db = new LiteDatabase(frmMainActivity.this);
		mDb = db.OpenDB();
		if (mDb == null) {
			db.CloseDB(mDb);
		}else {
			String updateSQL = "UPDATE ID_Record SET state = 1 WHERE qishiTime <= DATE('now', '-4 years', 'start of day');";
			mDb.execSQL(updateSQL);
			db.CloseDB(mDb);
		}

	}


	/**
	 * Only a nonzero isError does anything beyond clearing the buffer and state. The EnglishStr
	 * argument plays no part in the dialog.
	 */
	private void ShowResultMessage(final String str , String EnglishStr,final int isError,String Data)
	{
		str1="";
		state=false;
		if (isError != 0){
			final String ls_Str = String.format("Cotent: %s ;返回数据： %s", str ,Data);
			// The text log entry is skipped when the report is exactly the printwuzhi message.
			if(!CSLanguage.printwuzhi.equals(Data)) {
				ReadWriteTXT.WriteTXT(this , ls_Str);
			}

			View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
            TextView tishi = (TextView)view.findViewById(R.id.tishi);
			Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);

			tishi.setText(Data);
			AlertDialog.Builder builder = new AlertDialog.Builder(frmMainActivity.this);
			builder.setView(view);
			// The dialog can't be dismissed by back or outside touch. Its button is the only way
			// on, and it checks for upgrades and opens the test activity.
			builder.setCancelable(false);
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			dialog.show();
			btn_save_pop.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					if(CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);  //马达初始化
					}
					detectionUpgrade();
					if("Multichannel".equals(CS.company)){
						Intent intent = new Intent(frmMainActivity.this, Multichannel.class);
						frmMainActivity.this.startActivity(intent);
					}else {
						Intent intent = new Intent(frmMainActivity.this, frmTest.class);
						frmMainActivity.this.startActivity(intent);
					}
					dialog.dismiss();
				}
			});
		}
	}
	/**
	 * Reads versionName of this app's own package.
	 */
	private String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packagemanager = getPackageManager();
		PackageInfo packinfo = null;
		try {
			packinfo = packagemanager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packinfo.versionName;
	}
	/**
	 * 提示是否进行升级 (有新版本的时候提示)
	 * */
	private void hintWhetherToUpgrade (String text, String str) {
		// For "apk", the URL depends on CS.company, and a company with no entry downloads nothing.
		// For "boot", the two firmware images are fetched 500 ms apart.
		try {
			if (str.equals("apk")) {
				if("FOCOVET".equals(CS.company)){
					doDownload("https://updates.device-portal.example/FIA3000plus_updatefile/IxvoRaFV.apk", str);
				}else if ("Healvet".equals(CS.company)){
					doDownload("https://updates.device-portal.example/FIA3000plus_updatefile/IxvoRaHV.apk", str);
                }else if ("Woodley".equals(CS.company)){
					doDownload("https://updates.device-portal.example/FIA3000plus_updatefile/IxvoRaWoodley.apk", str);
				}else if ("Infivet".equals(CS.company)){
					doDownload("https://updates.device-portal.example/FIA3000plus_updatefile/IxvoRaInfivet.apk", str);
				}else if ("Imedicom".equals(CS.company)){
					doDownload("https://updates.device-portal.example/FIA3000plus_updatefile/IxvoRaImedicom.apk", str);
				}
			}else if (str.equals("boot")) {
				doDownload("https://updates.device-portal.example/FIA3000plus_updatefile/FIA_update/LPC1756.bin", "arm");
				Thread.sleep(500);
				doDownload("https://updates.device-portal.example/FIA3000plus_updatefile/FIA_update/LPC1756_BOOT.bin", "boot");
			}
		}catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The kind argument picks the local file name ("apk", "boot" or "arm"). Any older file at that
	 * path is deleted before the download.
	 */
	private void doDownload( String url,final String s) {
		String parentPath = "";
		try {
			// API 21 and above use the app's external files directory, older versions the internal
			// one. If the lookup throws, parentPath stays empty and the file is resolved against
			// the current directory.
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				parentPath = getExternalFilesDir(null).getPath();
			} else {
				parentPath = getFilesDir().getPath();
			}
		}catch (Exception e){
			Log.d(TAG,"doDownload e:" + e.getMessage());
		}

		Log.d(TAG,"doDownload parentPath:"+parentPath);

		if ("apk".equals(s)) {
			file = new File(parentPath, "IxvoRaHV.apk");
		}else if ("boot".equals(s)) {
			file = new File(parentPath, "boot.bin");
		}else if ("arm".equals(s)) {
			file = new File(parentPath, "arm.bin");
		}
		final String filePath = file.getAbsolutePath();
		if(file.exists()){
			Log.d(TAG,"doDownload delete APK");
			file.delete();
		}

		try {
			DownloadUtil.get().download(url, filePath, new DownloadUtil.OnDownloadListener() {
				@Override
				public void onDownloadSuccess() {
					Log.d(TAG,"doDownload download success");
					if ("apk".equals(s)) {
						// Saving the path lets init offer the install on the next launch.
						sharedPreferences.edit().putString("upgradePath", filePath).commit();
					}else if ("boot".equals(s)|"arm".equals(s)) {
						FileInputStream fis = null;
						int len = 0;
						try {
							if(file.exists()) {
								fis = new FileInputStream(file);
							}
							// 创建MessageDigest对象
							MessageDigest digest = MessageDigest.getInstance("md5");
							// The buffer is sized from available(), so one read normally takes the
							// whole file. len keeps the count of the last read.
							byt = new byte[fis.available()];
							int length = 0;
							// 循环读取
							while ((length = fis.read(byt)) != -1) {
								len = length;
								digest.update(byt, 0, length);

							}
							// For a 2500-byte file: 2500/1024 = 2 full chunks, so number becomes
							// [1024, 1024, 452]. A size that is an exact multiple of 1024 reuses
							// the existing 50-slot array.
							if (len % 1024==0) {
								for (int i = 0; i < (len/1024); i++) {
									number[i] = 1024;
								}
							}else {
								number = new int[(len/1024)+1];
								for (int i = 0; i < (len/1024); i++) {
									number[i] = 1024;
								}
								number[len/1024] = len%1024;
							}
							// The MD5 digest covers every byte read into the buffer.
							bytes = digest.digest();  // MD5值
							// While is_send is false, the first chunk is copied into a 1024-byte
							// buffer and handed to frmSystemSetting.sendAPk. That buffer is
							// zero-padded if the chunk is shorter.
							if (!is_send) {
								byte[] bytes = new byte[1024];
								for (int i = 0; i < number[0]; i++) {
									bytes[i] = byt[i];
								}
								frmSystemSetting system_settings = new frmSystemSetting();
								system_settings.sendAPk(bytes.length, bytes);
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							try {
								fis.close();
								downloadFinished = true;
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}

				@Override
				public void onDownloading(int progress) {
					Log.d(TAG,"doDownload download:"+progress+"%");
				}

				@Override
				public void onDownloadFailed() {
					Log.d(TAG,"doDownload download fail");
				}
			});
		} catch (Exception e) {
			Log.d(TAG,"doDownload e2:"+e.getMessage());
		}
	}
	/**
	 * Clears state so the timeout can't navigate away, starts the installer, then kills this
	 * process.
	 */
	private void installApk() {
		downloadFinished = false;
		state=false;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri data;
		// API 24 and above need a content URI from FileProvider under the "<package>.provider"
		// authority, plus a read grant for the installer. Older versions accept a plain file URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			data = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
			intent.setDataAndType(data, "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权

		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory("android.intent.category.DEFAULT");
			data = Uri.fromFile(file);
			Log.d(TAG,"installApk data:"+data);
			intent.setDataAndType(data, "application/vnd.android.package-archive");
		}
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 检测升级
	 */
	public void detectionUpgrade() {
		// Runs off the main thread because it makes a blocking HTTP call. Its result reaches the
		// UI only through handler message 262.
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					OkHttpClient client = new OkHttpClient();
					// A HEAD request fetches headers only. The Content-Disposition header value is
					// compared as a string with the installed versionName.
					Request request = new Request.Builder().head().url(CS.downloadUrl).build();
					Response response = client.newCall(request).execute();
					String version = response.headers().get("Content-Disposition");
					String versionName = getVersionName();
					CS.softwareVersion = versionName;
					String upgradePath = sharedPreferences.getString("upgradePath", null);
					// Any mismatch, including a missing header, counts as a newer version and
					// leads to the APK download.
					if (!versionName.equals(version)){	//提示是否安装

						Message msg = handler.obtainMessage(262);
						handler.sendMessage(msg);
					}else {
						//说明是最新版本 删除安装包
						if (upgradePath != null){

							// When the versions match, the saved path is cleared and the public
							// Downloads directory is emptied.
							sharedPreferences.edit().putString("upgradePath", null).commit();

							FileUtils.deleteAllFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 获取仪器信息(agentInformation)
	 */
	public Map<String,Object> getInstrumentInformation(){
		// The region code is stored as hex text and parsed base 16, so "1A" gives 26. If it is
		// missing, parseInt throws before anything is put, and the map comes back empty.
		Map<String,Object> map = new HashMap<>();
		try {
			PackageInfo pi= getPackageManager().getPackageInfo("com.IxvoRa",0);
			EncryptionUtil encryptionUtil = new EncryptionUtil();
			Log.i("区域码",sharedPreferences.getString("quyuma",""));
			// The registration code is recomputed from the machine number, organization name and
			// region code, then saved, so CS.RegistrationCode below reads the new value.
			String RegistrationCode = encryptionUtil.registrationCodeEncryption(sharedPreferences.getString("jiqixuliehao",""),sharedPreferences.getString("jigouname",""),Integer.parseInt(sharedPreferences.getString("quyuma",""),16));
			sharedPreferences.edit().putString("RegistrationCode",RegistrationCode).commit();
			CS.SoftwareVersion = pi.versionName;
			CS.HardwareVersion = sharedPreferences.getString("banben","");
			CS.OrganizationName = sharedPreferences.getString("jigouname","");
			CS.OrganizationAddress = sharedPreferences.getString("jigouadress","");
			CS.MachineCode = sharedPreferences.getString("jiqixuliehao","");
			CS.RegistrationCode = sharedPreferences.getString("RegistrationCode","");
			CS.AreaCode = String.valueOf(Integer.parseInt(sharedPreferences.getString("quyuma",""),16));

			map.put("SoftwareVersion",CS.SoftwareVersion);
			map.put("HardwareVersion",CS.HardwareVersion);
			map.put("OrganizationName",CS.OrganizationName);
			map.put("OrganizationAddress",CS.OrganizationAddress);
			map.put("MachineCode",CS.MachineCode);
			map.put("RegistrationCode",CS.RegistrationCode);
			map.put("AreaCode",CS.AreaCode);
		} catch (Exception e) {
		e.printStackTrace();
		}
		return map;
	}
	/**
	 * 上次使用
	 */

	public int getLastUse(){
		// Counts distinct liushui values in Result and adds one. Three rows with A, A and B give
		// 3. Returns 0 when the database can't be opened.
		db = new LiteDatabase(this);
		mDb = db.OpenDB();
		if(mDb!=null){
			String sql = "select liushui from Result";
			cursor = mDb.rawQuery(sql, null);
			Set<String> set = new HashSet<>();
			while (cursor.moveToNext()) {
				set.add(cursor.getString(0));
			}
			db.CloseDB(mDb);
			CS.LastUse  =  set.size() + 1;
			return  CS.LastUse;
		}
		db.CloseDB(mDb);
		return 0;
	}

	/**
	 * 上次使用时间
	 */
	public String getLastUseTime(){
		// The newest CheckDateTime is picked by SQL ordering of the stored value. An empty table,
		// or a database that can't be opened, gives "".
		db = new LiteDatabase(this);
		mDb = db.OpenDB();
		if(mDb!=null){
			String sql = "select CheckDateTime from Result order by CheckDateTime desc limit 1";
			cursor = mDb.rawQuery(sql, null);
			String str ="";
			while (cursor.moveToNext()) {
				str = cursor.getString(0);
			}
			db.CloseDB(mDb);
			CS.LastUseTime = str;
			return	 str;
		}
		db.CloseDB(mDb);
		return "";
	}

	/**
	 * 故障信息
	 */
	public List<String> getFaultInfo(){
		// Returns every fault_data row as-is, an empty list when the table is empty, and null when
		// the database can't be opened.
		db = new LiteDatabase(this);
		mDb = db.OpenDB();
		if(mDb!=null){
			List<String> list = new ArrayList<>();
			String sql = "select fault_data from fault_information";
			cursor = mDb.rawQuery(sql,null);
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
			db.CloseDB(mDb);
			return list;
		}
		db.CloseDB(mDb);

		return null;
	}

	/**
	 * Returns every serial_number in historical_record, with the same null and empty results as
	 * getFaultInfo.
	 */
	public List<String> getHistory(){
		db = new LiteDatabase(this);
		mDb = db.OpenDB();
		if(mDb!=null){
			List<String> list = new ArrayList<>();
			String sql = "select serial_number from historical_record";
			cursor = mDb.rawQuery(sql,null);
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
			db.CloseDB(mDb);
			return list;
		}
		db.CloseDB(mDb);

		return null;
	}


	/**
	 * A VersionControlCall callback that records the downloaded file so the next launch offers the
	 * install.
	 */
	@Override
	public void downloadSuccess(String filePath) {
		sharedPreferences.edit().putString("upgradePath", filePath).commit();
	}

	@Override
	public void downloadFailed(String prompt) {

	}

	// 提示安装已下载的升级包
	private void promptToUpgrade() {
		// The cancel button is hidden, so the only choice is to install the file saved under
		// upgradePath.
		try {
			state=false;
			View view = LayoutInflater.from(this).inflate(R.layout.alert_warnning, null);
			TextView content = (TextView)view.findViewById(R.id.content);
			Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
			((Button)view.findViewById(R.id.btn_quxiao_pop)).setVisibility(View.INVISIBLE);
			content.setText(R.string.testVersion);
			content.setTextSize(22.0F);
			AlertDialog.Builder builder = new AlertDialog.Builder(frmMainActivity.this);
			builder.setView(view);
			builder.setCancelable(false);
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			dialog.show();
			btn_save_pop.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);  //马达初始化
					}
					String upgradePath = sharedPreferences.getString("upgradePath", null);
					file = new File(upgradePath);
					installApk();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("在线升级","doDownload e2:"+e.getMessage());
		}
	}

	/**
	 * Waits for the given process on its own thread and keeps its exit code in ret, which stays -1
	 * if the wait is interrupted.
	 */
	class MyThread extends Thread{
		private int ret = -1;
		private Process p;
		public MyThread(Process process) {
			p = process;
		}
		@Override
		public void run() {
			try {
				ret = p.waitFor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}
	// 时间
	public class TimeThread extends Thread {
		/**
		 * Posts a "TIME" message with arg1 1 about every second. The handler redraws the clock and
		 * checks the startup timeout on each tick.
		 */
		public void run() {
			while (!lb_StopThread) {
				if( !currentThread().isInterrupted() ) {
					Message msg = handler.obtainMessage(HANDLER_TIME,1,1,"TIME");
					handler.sendMessage(msg);          // 向Handler发送消息,更新UI
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						ShowResultMessage("主菜单：" + CSLanguage.TestFail,"please retest(2)",1,e.getMessage());
						FaultRizhi.string2File("主菜单：" + e.getMessage()+ "    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
						android.util.Log.i(TAG, "TimeThread: " + e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Each pass builds a new UDPServer and calls run() on this thread. The next server starts only
	 * after that call returns and one second has passed.
	 */
	public class UDPThread extends Thread {
		public void run() {
			while (!lb_StopThread) {
				      UDPServer udp = new UDPServer();
					      udp.run();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					ShowResultMessage("主菜单：" + CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
					FaultRizhi.string2File("主菜单：" + e.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					android.util.Log.i(TAG, "TimeThread: " + e.getMessage());
				}
			}
		}
	}
	/**
	 * Runs on the main thread. Case 259 is the clock tick, 261 is serial data from CommActivity
	 * and 262 is the upgrade prompt from detectionUpgrade.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 259:
					String Str = msg.obj.toString();
					if ((msg.arg1 > 0) && (Str.equals("TIME"))){
						try {
							DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
							Calendar calendar = Calendar.getInstance();
							textDateTime.setText(dateFormat.format(calendar.getTime()));

							long endTime = System.currentTimeMillis();
							if(state) {
								// After 25 000 ms from startTime with no self-test result, both
								// threads are stopped and the test activity opens anyway. Clearing
								// state makes this happen only once.
								if (endTime - startTime > timeout) {
									lb_StopThread = true;
									state = false;
									System.out.println("-------------------------------------------------------------------------");
									Intent intent;
									if("Multichannel".equals(CS.company)){
										intent = new Intent(frmMainActivity.this, Multichannel.class);
									}else {
										intent = new Intent(frmMainActivity.this, frmTest.class);
									}
									frmMainActivity.this.startActivity(intent);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							ShowResultMessage("登录："+ CSLanguage.TestFail,"please retest(2)",1,e.getMessage());     //请重新测试
							FaultRizhi.string2File("登录："+e.getMessage()+ "    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
						}

					}
					break;

				case 261:
					String Str1 = msg.obj.toString();
					if (msg.arg1 > 0) {
						Log.e(TAG, "ReadAVRControlComm :  "+Str1);
						try {
								Anlaysize(Str1);
						} catch (Exception e) {
							e.printStackTrace();
							ShowResultMessage("登录："+ CSLanguage.TestFail,"please retest(2)",1,e.getMessage());//请重新测试
						}
					} else {
						// A 261 message with no data drops any 261 messages still queued.
						removeMessages(msg.what);
					}
					break;
				case 262:
					hintWhetherToUpgrade(CSLanguage.testVersion, "apk");
					break;
			}
			super.handleMessage(msg);
		}
	};
}
