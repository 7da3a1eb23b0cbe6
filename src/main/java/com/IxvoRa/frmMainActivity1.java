/*
 * Login screen for a serial-attached instrument, plus static helpers that parse and build hex-text
 * serial frames. onCreate loads preferences, runs init to open the port, register this activity's
 * handler, load users and ranges and start a one-second clock thread, then leaves every input
 * disabled until the board reports its peripherals. Serial chunks reach the handler as message 261
 * and build up in receiveBuffer until Anlaysize sees a whole frame. TongbuidCard, Resultshuo and
 * ShangchuanAll are static: they share the static db, cursor and ExampleCS, which initHelpers
 * rebuilds from the application context on each call, so they also run when this screen is not
 * open.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.InitSerialPort;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.GarmeRex.GarmeRexActivity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 登录
 */
@SuppressLint("NewApi")
public class frmMainActivity1 extends BaseAct {

	private final static String TAG = "frmLogin";
	/**
	 * Static state shared by the activity and the static frame helpers; initHelpers replaces
	 * context, db and ExampleCS on every helper call, so whatever init stored here is overwritten
	 * afterwards.
	 */
	private static Context context;
	/**
	 * Filled only by Resultshuo, where its size alone decides between update and insert.
	 */
	private static List<Map<String, String>> dataM;
	private static LiteDatabase db;
	private static SQLiteDatabase mDb = null;
	private static Cursor cursor = null;
	private static FluorescenceCSextend ExampleCS = null;
	/**
	 * Locale lowercases the language and uppercases the country, so each of these three equals a
	 * plain language_COUNTRY locale such as es_ES.
	 */
	public static final Locale LOCALE_Spanish = new Locale("ES", "es", "");// 西班牙语
	public static final Locale LOCALE_Portuguese = new Locale("PT", "pt", "");// 葡萄牙语
	public static final Locale LOCALE_Turkish = new Locale("TR", "tr", "");// 土耳其语
		/**
		 * 0x103 is 259, the handler's clock-update case; TimeThread posts it once a second.
		 */
		private static int HANDLER_TIME = 0x00000103;
		/**
		 * 0x105 to 0x108 are 261 to 264: 261 is the serial-data case, and 264 is the code the
		 * startup timer posts.
		 */
		public final static int HANDLER_TEST[] = { 0x00000105, 0X00000106,
				0X00000107, 0X00000108 };

		private EditText eduserNo;
		private EditText edpassword;
		private Button btn_Zhuce;
		private Button btn_Login;
		private Button btnReturn1;
		private Button btnGuanji;
		private TextView textDateTime;
		private View view1;

		/**
		 * Keys used in the "config" file: loginname and loginpassword (written on login, read back
		 * by init), banben (board version from a type 03 frame) and language (read in init,
		 * written by switchLanguage).
		 */
		SharedPreferences sharedPreferences; // 用户登录保存信息文件
		private TimeThread mTimeThread = null;
		/**
		 * Set only by onDestroy; TimeThread checks it before each tick, so the loop ends within
		 * about one second.
		 */
		private boolean lb_StopThread = false;
		private int num=0;

	//主要用于更新ui
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

				switch (msg.what) {
				// Shows obj as an alert only when arg1 is positive; if the alert fails, a fault
				// dialog is shown and the error with the current clock text is appended to
				// /msc/errorlog.txt.
				case 257:// 弹出提示框
					String alertText = msg.obj.toString();
					if (msg.arg1 > 0) {
						try {
							GarmeRexActivity.AlertDialogYes(
									frmMainActivity1.this, CS.gs_TitleName,
									alertText, CSLanguage.OK);
						} catch (Exception e) {
							ShowResultMessage("登录：" + CSLanguage.TestFail,
									"please retest(2)", 1, e.getMessage());
							FaultRizhi.string2File(
									"登录：" + e.getMessage()
											+ "    "
											+ textDateTime.getText().toString(),
									Environment.getExternalStorageDirectory()
											+ "/msc/", "errorlog.txt");
						}
					}
					break;
				// TimeThread sends arg1 1 and obj "TIME"; any other text is ignored, and the
				// visible clock is refreshed from the current time.
				case 259: // 更新时间
					String aString = msg.obj.toString();
					if (msg.arg1 > 0) {
						if (aString.equals("TIME")) {
							try {
								final DateFormat df = new SimpleDateFormat(
										"HH:mm:ss");
								final Calendar c = Calendar.getInstance();
								textDateTime.setText((df.format(c.getTime())));
							} catch (Exception e) {
								ShowResultMessage("登录：" + CSLanguage.TestFail,
										"please retest(2)", 1, e.getMessage());
								FaultRizhi.string2File(
										"登录：" + e.getMessage()
												+ "    "
												+ textDateTime.getText()
														.toString(), Environment
												.getExternalStorageDirectory()
												+ "/msc/", "errorlog.txt");
							}
						}
					}
					break;
				// obj holds a chunk of serial data as hex text; a chunk with arg1 of zero or less
				// is dropped together with any other queued 261 messages.
				case 261:// 收到串口数据
					String anlaysisText = msg.obj.toString();
					if (msg.arg1 > 0) {
						Log.e(TAG, "ReadAVRControlComm :  "
								+ anlaysisText);
						try {
							 Anlaysize(anlaysisText);
						} catch (Exception e) {
							ShowResultMessage("登录：" + CSLanguage.TestFail,
									"please retest(2)", 1, e.getMessage());
						}
					} else {
						this.removeMessages(msg.what);
					}
					break;
				// The 264 message from the startup timer lands here, so it only clears other
				// queued 264 messages.
				default:
					this.removeMessages(msg.what);
					break;
				}
			super.handleMessage(msg);
		}
	};
	/**
	 * A daemon Timer, so its thread does not keep the process alive.
	 */
	Timer timer1 = new Timer(true);
	@Override
	protected void onDestroy() {
		lb_StopThread = true;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be read before init, which reads the saved name, password and language from it.
		sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE); // 读取用户保存信息文件
		setContentView(R.layout.frmlogin);
		//隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        // Hides the navigation and status bars; Android clears the hide-navigation flag again on
        // the next touch.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
		init();
		/*
		 * 5秒后向handler发送一条消息
		 */
		timer1.schedule(new TimerTask() {
			public void run() {
				Message msg = handler.obtainMessage(264,
						1, 1, 0);
				handler.sendMessage(msg);
			}
		}, 5000);
		MyApplication.getInstance().addActivity(this);// 将当前activity添加到list中
	}
	/**
	 * Holds hex text across calls until a whole frame arrives; cleared after each handled frame
	 * and by ShowResultMessage.
	 */
	String receiveBuffer = "";
	/**
	 * Appends the chunk and parses only when the buffer starts with 55 and ends with AA, two hex
	 * characters per byte. For example, "5500" followed by "...AA" is kept after the first call
	 * and parsed after the second. The frame type is the fourth byte, at characters 6 to 8.
	 */
	public void Anlaysize(String anlaysisText) {
		receiveBuffer += anlaysisText;
		String tishi = "";
		//数据的开头为55且最后两位为AA时才进行解析
		if (receiveBuffer.substring(0, 2).equals("55")&&receiveBuffer.substring(receiveBuffer.length()-2, receiveBuffer.length()).equals("AA")) {
			String my_Type = receiveBuffer.substring(6, 8);
			switch (my_Type) {
			case "08":
				receiveBuffer = "";
				break;
			// The status frame holds printer, motor and scanner codes in bytes 6, 7 and 8; each
			// code that is not a ready code adds one localized line to tishi.
			case "0C":
				String pYanzheng = receiveBuffer.substring(12, 14);				//用于检测打印机的工作状态
				switch (pYanzheng) {
				case "00":
					tishi += CSLanguage.printFail+'\r'+'\n';
					break;
				case "01":
					tishi += CSLanguage.printwuzhi+'\r'+'\n';
					break;
				case "02":
					tishi += CSLanguage.printFanm+'\r'+'\n';
					break;
				case "03":
					break;
				case "04":
					tishi += CSLanguage.printwan+'\r'+'\n';
					break;
				case "FF":
					tishi += CSLanguage.Weijianc+'\r'+'\n';
					break;
				default:
					break;
				}
			
				String dianji = receiveBuffer.substring(14, 16);				//用于检测电机的工作状态	
				switch (dianji) {
				case "00":
					tishi += CSLanguage.dianjiy+'\r'+'\n';
					break;
				case "01":
					tishi += CSLanguage.guangdiy+'\r'+'\n';
					break;
				case "02":
					break;
				case "FF":
					tishi += CSLanguage.WeijianD+'\r'+'\n';
					break;
				default:
					break;
				}
				
				String saoma = receiveBuffer.substring(16, 18);					//用于检测扫码枪的工作状态	
				switch (saoma) {
				case "00":
					tishi += CSLanguage.Saomas+'\r'+'\n';
					break;
				case "01":
					break;
				case "FF":
					tishi += CSLanguage.WeijianS+'\r'+'\n';
					break;
				default:
					break;
				}
				
				// Inputs unlock only when all three report their ready codes (scanner 01, motor
				// 02, printer 03), which are the codes that add no text. Otherwise the collected
				// lines are shown, and that dialog's button unlocks the inputs anyway.
				if (saoma.equals("01")&& dianji.equals("02")&& pYanzheng.equals("03")) {
					btn_Zhuce.setEnabled(true);
					btn_Login.setEnabled(true);
					btnGuanji.setEnabled(true);
					eduserNo.setEnabled(true);
					edpassword.setEnabled(true);
					receiveBuffer = "";
				}else {
					ShowResultMessage("[A]"+CSLanguage.fault,
							"检测板外设", 1, tishi.trim());
				}
				break;
			
			case "03":					//获取检测板的版本信息并保存
				// Characters 12 to 18 are three bytes, decoded to text. The regex adds a dot after
				// every character and the last dot is dropped, so decoded "123" becomes "1.2.3."
				// and then "1.2.3".
				String banben = CS.GB2312ToString(receiveBuffer.substring(12, 18)).replaceAll("(.{1})","$1.");
				sharedPreferences.edit().putString("banben", banben.substring(0, banben.length()-1)).commit();
				receiveBuffer = "";
				break;
			default:
				receiveBuffer = "";
				break;
			}
		} else if (!receiveBuffer.substring(0, 2).equals("55")) {
			receiveBuffer = "";
		}
	}
	
	/**
	 * Returning true consumes the listed keys so they do nothing here; all other keys go to the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/** 
		 * 对按键进行重写，屏蔽某些按键
		 */
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME: // 禁止Home键
		case KeyEvent.KEYCODE_BACK: // 禁止返回键
		case KeyEvent.KEYCODE_CALL: // 禁止拨号键
		case KeyEvent.KEYCODE_ENDCALL: // 禁止Endcall键
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP://禁音量增加
		case KeyEvent.KEYCODE_VOLUME_DOWN://禁音量减小
		case KeyEvent.KEYCODE_SYM:

			return true;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	* 初始化界面和串口
	*/
	public void init() {
		context=this;
		// Must run before any CSLanguage text is read in this screen.
		CSLanguage.init(this); // 初始化语言文件
	
		textDateTime = (TextView) findViewById(R.id.textDateTime);
		CSXmlClass xmlclass = new CSXmlClass(context, // 程序默认设置文件
				"config");
		CS.Getxml(this, xmlclass, CS.gs_PathName, false);
		// The port is opened before the handler is registered, and both happen before the disabled
		// inputs can be unlocked by a status frame.
		CommActivity.initPort();
		CommActivity.inithandler(handler);
		// The saved language may be null on first run.
		Busiclass.InitRange(this, 0, sharedPreferences.getString("language", null)); // 参考范围数据的初始化
		Busiclass.InitUser(this, 0); // 初始化用户
		// Two values are written in this fixed order right after the port is opened.
		CommActivity.WriteSpeed(3);
		CommActivity.WriteSpeed(0x1A0);
		db = new LiteDatabase(this);
		eduserNo = (EditText) findViewById(R.id.eduserNo);
		ExampleCS = new FluorescenceCSextend(this);
		// Started here and stopped only by onDestroy through lb_StopThread.
		mTimeThread = new TimeThread();
		mTimeThread.start();
		// Pre-fills the name and password saved by the last successful login; setSelection puts
		// the cursor after the text.
		if (sharedPreferences.getString("loginname", null) != null) { // 判断是否第一次进入程序
			eduserNo.setText(sharedPreferences.getString("loginname", null)); // 读取用户名
		}
		eduserNo.setSelection(eduserNo.getText().length());
		edpassword = (EditText) findViewById(R.id.edpassword);
		if (sharedPreferences.getString("loginpassword", null) != null) { // 判断是否第一次进入程序
			edpassword.setText(sharedPreferences.getString("loginpassword", null)); // 读取用户密码
		}
		
		edpassword.setSelection(edpassword.getText().length());
		btn_Zhuce = (Button) findViewById(R.id.btn_Zhuce);
		btn_Zhuce.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Every button in this screen first sends WriteSpeed(7) when CS.isSwitch5Check is
				// set.
				if (CS.isSwitch5Check) {//是否启用狗头按钮注册登录时，点击一次触发狗头
					CommActivity.WriteSpeed(7);
				}
				// The dialog cannot be cancelled, so only its two buttons close it.
				view1 = LayoutInflater.from(frmMainActivity1.this).inflate(
						R.layout.frmregister1, null);
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						frmMainActivity1.this);
				builder.setCancelable(false);
				builder.setView(view1);
				final AlertDialog dialog = builder.create();
				dialog.setView(view1, 0, 0, 0, 0);
				dialog.show();
				Button btn_qux_pop = (Button) view1
						.findViewById(R.id.btn_qux_pop);
				Button btn_save_pop = (Button) view1
						.findViewById(R.id.btn_save_pop);
				btn_qux_pop.setOnClickListener(new View.OnClickListener() {// 取消
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						dialog.dismiss();
					}
				});
				btn_save_pop.setOnClickListener(new View.OnClickListener() {// 注册保存
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						// These locals shadow the activity's fields and read the dialog's own
						// fields.
						EditText eduserNo = (EditText) view1.findViewById(R.id.eduserNo1);
						EditText edpassword = (EditText) view1.findViewById(R.id.edpassword1);
						EditText edRpassword = (EditText) view1	.findViewById(R.id.edRepassword);
						// Quotes are doubled before formatting, so O'Neil is stored from
						// 'O''Neil'. A returned row count of zero or less leaves the dialog open
						// with no message.
						if (edpassword.getText().toString().equals(edRpassword.getText().toString())) {
							// 单引号转义，防止SQL注入
							String sql = String.format("insert into user (username,password)values('%s','%s')", eduserNo.getText().toString().replace("'", "''"),edpassword.getText().toString().replace("'", "''"));
							int rows = CS.ExcelSQL(frmMainActivity1.this, sql);
							if (rows > 0) {
								Toast.makeText(getApplicationContext(),"用户信息注册成功请登录！", Toast.LENGTH_SHORT).show();
								dialog.dismiss();
									}
								} else {
									Toast.makeText(getApplicationContext(), "两次输入的密码需一致！",Toast.LENGTH_SHORT).show();
								}
					}
				});
			}
		});

		btn_Login = (Button) findViewById(R.id.btn_Login);
		btn_Login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
						// Opens the database on every click.
						mDb = db.OpenDB();
						if (mDb == null) {
							db.CloseDB(mDb);
						}
						System.out.println("用户名："+ eduserNo.getText().toString());
						String sql = "select * from user where username=?";
						// select * is read by position: column 0 is sent on as userId, column 1 is
						// compared with the name and column 2 with the password.
						cursor = mDb.rawQuery(sql, new String[] { eduserNo.getText().toString() });
						/**
						 * 判断登录界面用户输入的用户名和密码是否为空
						 * 用户名和密码能对应上判断为真    跳转页面和保存登录信息
						 */
						if (eduserNo.getText().toString().equals("")|| edpassword.getText().toString().equals("")) {
							Toast.makeText(getApplicationContext(), "用户名或密码不能为空！", Toast.LENGTH_SHORT).show();
						} else if (cursor.moveToNext()) {
							if (eduserNo.getText().toString().equals(cursor.getString(1))&& edpassword.getText().toString().equals(cursor.getString(2))) {							
								Toast.makeText(getApplicationContext(),"登录成功！", Toast.LENGTH_SHORT).show();
								// Opens frmlog with the user's id and keeps this screen on the
								// stack.
								Intent intent = new Intent(frmMainActivity1.this,frmlog.class);
								Bundle bundle = new Bundle();
								bundle.putString("userId", cursor.getString(0));
								intent.putExtras(bundle);
								startActivity(intent);
								/**保存登录信息
								 */
								sharedPreferences.edit().putString("loginname",eduserNo.getText().toString()).commit();
								sharedPreferences.edit().putString("loginpassword",edpassword.getText().toString()).commit();
							} else {
								Toast.makeText(getApplicationContext(), "用户名或密码错误！",Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "用户名和密码不存在！",Toast.LENGTH_SHORT).show();
						}				
				} catch (Exception e) {
					ShowResultMessage("登录：" + CSLanguage.TestFail,"please retest(2)", 1, e.getMessage());
					FaultRizhi.string2File("登录：" + e.getMessage()+ "    "+ textDateTime.getText().toString(),
							Environment.getExternalStorageDirectory()+ "/msc/", "errorlog.txt");
				}
			}
		});


		btnReturn1 = (Button) findViewById(R.id.btnReturn1);
		btnReturn1.setOnClickListener(new View.OnClickListener() {
			boolean isExit;
			Handler mHandler = new Handler() {
				public void handleMessage(Message msg){
					super.handleMessage(msg);
					isExit = false;
				}
			};

			public void onClick(View v) {
				// The exit confirmation reuses the alert_warnning layout; its confirm button calls
				// MyApplication.exit.
				View view = LayoutInflater.from(frmMainActivity1.this).inflate(R.layout.alert_warnning, null);
				TextView tishi = (TextView) view.findViewById(R.id.content);
				TextView view1 = (TextView) view.findViewById(R.id.title);
				Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
				Button btn_quxiao_pop = (Button) view.findViewById(R.id.btn_quxiao_pop);
				tishi.setText(CSLanguage.AreExt);
				final AlertDialog.Builder builder = new AlertDialog.Builder(frmMainActivity1.this);
				builder.setView(view);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);
				dialog.show();
				btn_save_pop.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						exit();
						dialog.dismiss();
					}
				});
				btn_quxiao_pop.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						dialog.dismiss();
					}
				});			
			}
			 public void exit() {

		            MyApplication.getInstance();  
		            MyApplication.exit();  
		        }  
		});

		// Power-off: after confirmation it runs "su -c reboot -p", which needs root; execCmd waits
		// for that process, so the click handler returns only after su exits.
		btnGuanji = (Button) findViewById(R.id.btnGuanji);
		btnGuanji.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				View view = LayoutInflater.from(frmMainActivity1.this).inflate(R.layout.alert_warnning, null);
				TextView tishi = (TextView) view.findViewById(R.id.content);
				TextView view1 = (TextView) view.findViewById(R.id.title);
				Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
				Button btn_quxiao_pop = (Button) view.findViewById(R.id.btn_quxiao_pop);
				tishi.setText(CSLanguage.guanji);
				final AlertDialog.Builder builder = new AlertDialog.Builder(frmMainActivity1.this);
				builder.setView(view);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);
				dialog.show();
				btn_save_pop.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						 dialog.dismiss();
						 execCmd(new String[] { "su", "-c", "reboot -p" });
					}
				});
				btn_quxiao_pop.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						dialog.dismiss();
					}
				});	
			}
		});
		
		// Inputs start disabled; they are enabled only by a status frame with all ready codes or
		// by the OK button of ShowResultMessage's dialog.
		btn_Zhuce.setEnabled(false);
		btn_Login.setEnabled(false);
		btnGuanji.setEnabled(false);
		eduserNo.setEnabled(false);
		edpassword.setEnabled(false);
}						
		
		/*
		 * CommActivity.Reply calls the helpers below whether or not this screen was opened: they work
		 * on the application's context.
		 */
		private static void initHelpers() {
			context = com.CS.MainApplication.getCustomApplicationContext();
			db = new LiteDatabase(context);
			ExampleCS = new FluorescenceCSextend(context);
		}

		/*
		 * 主机返回同步仪器编号   返回于试剂卡
		 */
		public static void TongbuidCard(String data) {
			initHelpers();
			ExampleCS.TiaomaLen = Integer.valueOf(data.substring(12, 14));
			FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(data.substring(14, 24));
			ExampleCS.ls_BatchID = CS.GB2312ToString(data.substring(24, 44));
			ExampleCS.fenNo = Integer.valueOf(data.substring(44, 46), 16);
			ExampleCS.li_One[0] = Integer.valueOf(data.substring(46, 48), 16);
			ExampleCS.li_OneBegin = Integer.valueOf(data.substring(48, 50), 16);
			ExampleCS.li_OneEnd = Integer.valueOf(data.substring(50, 52), 16);
			ExampleCS.li_X1Count = Integer.valueOf(data.substring(52, 54), 16);
			Log.d(TAG, ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***" + ExampleCS.li_OneEnd);
			ExampleCS.li_One[1] = Integer.valueOf(data.substring(54, 56), 16);
			ExampleCS.li_TwoBegin = Integer.valueOf(data.substring(56, 58), 16);
			ExampleCS.li_TwoEnd = Integer.valueOf(data.substring(58, 60), 16);
			ExampleCS.li_X2Count = Integer.valueOf(data.substring(60, 62), 16);
			Log.d(TAG, ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***" + ExampleCS.li_TwoEnd);
			// The first two segments (four bytes each: value, begin, end, count) are always read;
			// segments three to six at characters 62 to 94 are read only when fenNo is above 2, 3,
			// 4 or 5.
			if (ExampleCS.fenNo > 2) {
				ExampleCS.li_One[2] = Integer.valueOf(data.substring(62, 64), 16);
				ExampleCS.li_ThreeBegin = Integer.valueOf(data.substring(64, 66), 16);
				ExampleCS.li_ThreeEnd = Integer.valueOf(data.substring(66, 68), 16);
				ExampleCS.li_X3Count = Integer.valueOf(data.substring(68, 70), 16);
				Log.d(TAG, ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***" + ExampleCS.li_ThreeEnd);
			}
			if (ExampleCS.fenNo > 3) {
				ExampleCS.li_One[3] = Integer.valueOf(data.substring(70, 72), 16);
				ExampleCS.li_FourBegin = Integer.valueOf(data.substring(72, 74), 16);
				ExampleCS.li_FourEnd = Integer.valueOf(data.substring(74, 76), 16);
				ExampleCS.li_X4Count = Integer.valueOf(data.substring(76, 78), 16);
				Log.d(TAG, ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***" + ExampleCS.li_FourEnd);
			}
			if (ExampleCS.fenNo > 4) {
				ExampleCS.li_One[4] = Integer.valueOf(data.substring(78, 80), 16);
				ExampleCS.li_FiveBegin = Integer.valueOf(data.substring(80, 82), 16);
				ExampleCS.li_FiveEnd = Integer.valueOf(data.substring(82, 84), 16);
				ExampleCS.li_X5Count = Integer.valueOf(data.substring(84, 86), 16);
				Log.d(TAG, ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***" + ExampleCS.li_FiveEnd);
			}
			if (ExampleCS.fenNo > 5) {
				ExampleCS.li_One[5] = Integer.valueOf(data.substring(86, 88), 16);
				ExampleCS.li_SixBegin = Integer.valueOf(data.substring(88, 90), 16);
				ExampleCS.li_SixEnd = Integer.valueOf(data.substring(90, 92), 16);
				ExampleCS.li_X6Count = Integer.valueOf(data.substring(92, 94), 16);
				Log.d(TAG, ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
			}
			// A zero byte at 96 sets cm_Temperature true, while a zero byte at 94 sets cm_AreaUse
			// false.
			int byd = Integer.valueOf(data.substring(96, 98), 16);
			if (byd == 0) {
				ExampleCS.cm_Temperature = true;				
			} else {
				ExampleCS.cm_Temperature = false;
			}
			
			if (Integer.valueOf(data.substring(94, 96), 16) == 0) {
				ExampleCS.cm_AreaUse = false;
			} else {
				ExampleCS.cm_AreaUse = true;
			}
			
			ExampleCS.tb_Qufen = Integer.valueOf(data.substring(98, 100));
			int i = 0;
			// Characters 100 to 244 hold nine 16-character (8-byte) values, each decoded by
			// ReadDouble with mode 0.
			String str = data.substring(100, 244);

			String bg = str.substring(0, 16);
			ExampleCS.ld_Serum = ExampleCS.ReadDouble(bg, 0);
			System.out.println(ExampleCS.ld_Serum);
			i++;
			bg = str.substring(16, 32);
			ExampleCS.ld_Quality = ExampleCS.ReadDouble(bg, 0);
			i++;
			bg= str.substring(32, 48);
			ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(bg, 0);
			i++;
			bg = str.substring(48, 64);
			ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(bg, 0);
			i++;
			bg = str.substring(64, 80);
			ExampleCS.ld_Excrement = ExampleCS.ReadDouble(bg, 0);
			i++;
			bg = str.substring(80, 96);
			ExampleCS.others = ExampleCS.ReadDouble(bg, 0);
			i++;
			bg = str.substring(96, 112);	
			ExampleCS.fenmiw = ExampleCS.ReadDouble(bg, 0);
			i++;
			bg = str.substring(112, 128);		
			ExampleCS.ld_a = ExampleCS.ReadDouble(bg, 0);
			i++;
			bg = str.substring(128, 144);
			ExampleCS.ld_a1 = ExampleCS.ReadDouble(bg, 0);
			ExampleCS.tb_TitleName = CS.GB2312ToString(data.substring(244, 276));
			// GetIDDetial reads a frame whose 16-byte title sits at 20 and the details from 52 on: here the title is at 244
			String instances = data.substring(224, 316);
			ExampleCS.GetIDDetial(instances);
			// kind entries are read two characters each from data offset 316, and their count
			// comes from the byte at 4862.
			instances = data.substring(316);
			ExampleCS.li_ShowCount = Integer.valueOf(data.substring(4862, 4864), 16);
			for (int j = 0; j < ExampleCS.li_ShowCount; j++) {
				ExampleCS.kind[j] = Integer.valueOf(instances.substring(j * 2, j * 2 + 2), 16).toString();
			}
			// Offset 302 in this substring is data offset 618, read as decimal.
			ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(instances.substring(302, 304)));
			// Mode 0 means exactly one curve block; any other mode reads the block count, in
			// decimal, from characters 492 to 494.
			ExampleCS.qu_moshi = Integer.valueOf(data.substring(490, 492).toString());
			if (ExampleCS.qu_moshi == 0) {
				ExampleCS.qu_count = 1;
			} else {
				ExampleCS.qu_count = Integer.valueOf(data.substring(492, 494).toString());
			}
			// Characters 494 to 4862 are 4368 characters, eight curve blocks of 546 characters
			// (273 bytes), so qu_count can be at most 8.
			instances = data.substring(494, 4862);
			for (int u = 0; u < ExampleCS.qu_count; u++) {
				str = instances.substring(u * 546, u * 546 + 546);
				ExampleCS.fenduanNo[u] = Integer.valueOf(str.substring(0, 2), 16);
				
				// A segment count of 1 reads one triple at characters 2 to 8. Otherwise triples of
				// six characters come from characters 2 to 32, which hold at most five.
				if (Integer.valueOf(str.substring(0, 2), 16) == 1) {
					ExampleCS.StructSubsection[u][0] = Integer.valueOf(str.substring(2, 4), 16).toString();
					ExampleCS.StructMethod[u][0] = Integer.valueOf(str.substring(4, 6), 16).toString();
					ExampleCS.StructPrerequisite[u][0] = Integer.valueOf(str.substring(6, 8), 16).toString();
				} else {
					bg = str.substring(2, 32);
					for (int j = 0; j < ExampleCS.fenduanNo[u]; j++) {
						String shuj = bg.substring(j * 6, j * 6 + 6);
						ExampleCS.StructSubsection[u][j] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[u][j] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[u][j] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
					}
				}
				// X and Y values are 256 characters each, sixteen 8-byte values per axis, so
				// li_Count can be at most 16.
				ExampleCS.li_Count = Integer.valueOf(str.substring(32, 34), 16);
				String str1 = str.substring(34, 290);
				String str2 = str.substring(290, 546);
				System.out.println(ExampleCS.li_Count);
				
				for (int j = 0; j < ExampleCS.li_Count; j++) {
					String str3 = str1.substring(j * 16, j * 16 + 16);
					String str4 = str2.substring(j * 16, j * 16 + 16);
					if (str3.length() == 16) {
						ExampleCS.ld_X[u][j] = ExampleCS.ReadDouble(str3, 0);
						ExampleCS.ld_Y[u][j] = ExampleCS.ReadDouble(str4, 0);
					}
				}
			}
			// Characters 4864 to 6224 are ten item blocks of 136 characters (68 bytes): a 16-byte
			// name, two min/max pairs, a 16-byte unit, then four single bytes.
			instances = data.substring(4864, 6224);
			for (int u = 0; u < ExampleCS.li_ShowCount; u++) {
				str = instances.substring(u * 136, u * 136 + 136);
				
				String ls_Name = str.substring(0, 32);
				ls_Name = CS.GB2312ToString(ls_Name);			
				
				// An empty name leaves both name arrays unchanged for that item; the multi-name
				// array is written only on its diagonal.
				if (!CS.isEmpty(ls_Name)) {
					ExampleCS.StructShowProName[u] = ls_Name;
					ExampleCS.ArrayMultiProName[u][u] = ls_Name;
				} 
				
				String bai = str.substring(32, 64);
				ExampleCS.StructShowRangeMin[u] = String.valueOf(ExampleCS.ReadDouble(bai.substring(0, 16), 1));
				ExampleCS.StructShowRangeMax[u] = String.valueOf(ExampleCS.ReadDouble(bai.substring(16, 32), 2));
				String jian = str.substring(64, 96);
				ExampleCS.StructShowCanMin[u] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
				ExampleCS.StructShowCanMax[u] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
				ExampleCS.tb_Unit[u] = CS.GB2312ToString(str.substring(96, 128));
				ExampleCS.tb_DecimalsDigit[u] = Integer.valueOf(str.substring(128, 130), 16).toString();
				
				ExampleCS.StructTxian[u] = Integer.valueOf(str.substring(130, 132), 16).toString();
				ExampleCS.StructQxian[u] = Integer.valueOf(str.substring(132, 134), 16).toString();
				ExampleCS.cm_TC[u] = Integer.valueOf(str.substring(134, 136), 16).toString();
				
				ExampleCS.StructShowMidShow[u] = "X";
				
				
				// The shown limits come from the second min/max pair, formatted with the item's
				// decimals digit and prefixed with < or > for display.
				ExampleCS.StructShowMin[u] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[u], ExampleCS.ReadDouble(jian.substring(0, 16), 1));
				ExampleCS.StructShowMax[u] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[u], ExampleCS.ReadDouble(jian.substring(16, 32), 2));
				ExampleCS.StructShowMinShow[u] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[u], ExampleCS.ReadDouble(jian.substring(0, 16), 1));
				ExampleCS.StructShowMaxShow[u] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[u], ExampleCS.ReadDouble(jian.substring(16, 32), 2));
			}
			// Item rows and the quality-control data are saved only when SaveIDTempSQL(1)
			// succeeds.
			if (ExampleCS.SaveIDTempSQL(1)) {
				SaveIDTemp();
				ExampleCS.SaveZhikong();
			} 
		}		
	/**
	 * Deletes the stored items, then saves items 1 to li_MultiProCount in order and stops at the
	 * first failure; TongbuidCard ignores the result and calls SaveZhikong either way.
	 */
	private static boolean SaveIDTemp() {
		ExampleCS.execSaveIDTempDeleteSQL();
		for (int i = 1; i <= ExampleCS.li_MultiProCount; i++) {
			if (!ExampleCS.execSaveIDTempSQL(i)) {
				return false;
			}
		}
		return true;
	}
	
	/*
	 *   返回的数据转汉字存入数据库
	 */
	public static void Resultshuo(String result) {
		initHelpers();
		String ls_Data = result;
		String ls_proName = "";
		int num1 = 0;
		int num2 = 0;
		num1 = Integer.valueOf(ls_Data.substring(12, 14), 16);
		ls_proName = CS.GB2312ToString(ls_Data.substring(14, num1));
		num2 = Integer.valueOf(ls_Data.substring(num1, num1 + 4), 16);
		String Resultshuom = CS.GB2312ToString(ls_Data.substring(num1 + 4,num2));
		
		// Any existing mRange row with this name gets its note updated; otherwise a row is
		// inserted with empty min and max.
		String ls_select = "select * from mRange where mProName=?";
		mDb = db.OpenDB();
		cursor = mDb.rawQuery(ls_select, new String[] { ls_proName });
		dataM = new ArrayList<Map<String, String>>();
		while (cursor.moveToNext()) {
			Map<String, String> item1 = new HashMap<String, String>();
			item1.put("item1", cursor.getString(1));
			dataM.add(item1);
		}
		db.CloseDB(mDb);
		if (dataM.size() > 0) {
			String sql = String.format(
					"update mRange set  mNote1='%s' where mProName='%s'",
					Resultshuom.replace("'", "''"), ls_proName.replace("'", "''"));
			CS.ExcelSQL(context, sql);
		} else {
			String sql = String
					.format("insert into mRange(mProName,mMin,mMax,mNote1 ) values('%s','%s','%s','%s')",
							ls_proName.replace("'", "''"), "", "", Resultshuom.replace("'", "''"));
			CS.ExcelSQL(context, sql);
		}
	 }
	
	/**
	 * 将检测结果和数据点通过串口上传
	 * 
	 * @param shangchuan
	 *            上传使用的串口
	 */
	public static void ShangchuanAll(InitSerialPort shangchuan) {
			initHelpers();
			try {
				mDb = db.OpenDB();
				if (mDb == null) {
					db.CloseDB(mDb);
				}
			int k = 0;
			String ls_select = "select liushui,Swatch,name,sex,age,cm_ProduceID,li_MultiProCount,txtType,mName,mResult "
					+ ",Unit,BatchID,CheckDateTime,kinds,zhurname,TC "
					+ "  from Result group by liushui"; // 从本地数据库中查询数据保存为一个字符串
			Vector<String> devices = new Vector<String>();
			Log.v("语句", ls_select);
			cursor = mDb.rawQuery(ls_select, null);
			List<Map<String, String>> liushui = new ArrayList<Map<String, String>>();
			while (cursor.moveToNext()) {
				Map<String, String> item1 = new HashMap<String, String>();
				item1.put("liushui", cursor.getString(0));
				liushui.add(item1);
			}

			String shou = ""; // 获得数据头部
			String wei = ""; // 数据尾部
			String center = ""; // 数据表单名称和检测结果
			String xi = ""; // 下位机下发过来的点
			for (int i = 0; i < liushui.size(); ++i) {
				k = 0; // each result's frame holds its own items and points
				center = "";
				xi = "";
				// Holds at most ten item rows per liushui; head and tail are taken from the last
				// row read.
				String[] ziproname = new String[10]; // 表单名称和检测结果的数据
				String sql = "select liushui,Swatch,name,sex,age,cm_ProduceID,li_MultiProCount,txtType,mName,mResult "
								+ ",Unit,BatchID,CheckDateTime,kinds,zhurname,TC  "
								+ " from Result where liushui=?";
				cursor = mDb.rawQuery(sql, new String[] { liushui.get(i).get("liushui") });
				while (cursor.moveToNext()) {
					ziproname[k] = cursor.getString(8).length() // 将表单名称和检测结果保存在数组中
							+ cursor.getString(8)
							+ cursor.getString(9).length() + cursor.getString(9)
							+ cursor.getString(10).length()
							+ cursor.getString(10)
							+ cursor.getString(15).length()
							+ cursor.getString(15);
					k++;
					shou = cursor.getString(0).length() + cursor.getString(0)
							+ cursor.getString(1).length() + cursor.getString(1)
							+ cursor.getString(5).length() + cursor.getString(5);
					// Plain concatenation: txtType, CheckDateTime, the length of name, sex, kinds,
					// age and zhurname.
					wei = (cursor.getString(7)
							+ cursor.getString(12)
							+ cursor.getString(2).length())
							+ cursor.getString(3)
							+ cursor.getString(13) + cursor.getString(4)
							+ cursor.getString(14);
							
				}
				String select = "select * from Quxianshuju where liushui=?";
				cursor = mDb.rawQuery(select, new String[] { liushui.get(i).get("liushui") });
				// Columns 3 to 180 of Quxianshuju; across several rows, each slot keeps the first
				// non-null value. d counts the filled slots.
				String[] xishu = new String[178]; 
				int d = 0; 
				while (cursor.moveToNext()) { // 将数据点保存到数组中，未赋值的保持为null
					for (int j = 0; j < 178; j++) {
						if (xishu[j] == null) {
							xishu[j] = cursor.getString(j + 3);
						}
					}
				}
				for (int j = 0; j < xishu.length; j++) { // 获得 下位机下发过来的点的数据长度
					if (xishu[j] != null) {
						d += 1;
						xi += xishu[j];
					}
				}
				for (int j = 0; j < ziproname.length; j++) { // 将检测项目和结果合并到一起
					if (ziproname[j] != null) {
						center += ziproname[j];
					}
				}
				String shuju11 = shou + center + wei + d + xi; // 将数据头部和检测项目和结果进行拼起来存入 vector集合中
				devices.add(shuju11);
			}
			byte[] Data = null;
			int Sum = 0;
			for (int i = 0; i < devices.size(); i++) {
				// Frame layout: 0x55, a two-byte big-endian payload length, 0x0d 0x01 0x01, the
				// payload from byte 6, two checksum bytes, then 0xAA. The nine initial bytes are
				// these fixed parts.
				Data = new byte[9]; // 将头部尾部合并到一起
				Sum = 0;
				Data[0] = 0x55;// 消息头
				Data[3] = 0x0d;
				Data[4] = 0x01;
				Data[5] = 0x01;
				// getBytes uses the platform charset, which on Android is UTF-8, so n counts
				// bytes, not characters.
				byte[] sendData = devices.get(i).getBytes(); // 获得集合内的数据
				Data = Arrays.copyOf(Data, Data.length + sendData.length);
				int n = 0;
				for (int j = 0; j < sendData.length; j++) {
					Data[j + 6] = sendData[j];
					n++;
				}
				// 数据长度
				Data[1] = (byte) ((n >> 8) & 0xFF);
				Data[2] = (byte) (n & 0xFF);
				// Sums every byte after the 0x55 and before the checksum; the checksum is the
				// 16-bit two's complement of that sum. For example, sum 0x1234 gives 0x10000 -
				// 0x1234 = 0xEDCC, sent as ED then CC.
				for (int j = 1; j < Data.length - 3; j++) { // 校验求和
					Sum = Sum + (Data[j] & 0xFF);
				}
				// 校验求和
				Data[Data.length - 3] = (byte) (((0xffff & (0x10000 - (0xffff & Sum))) >> 8) & 0xFF);
				Data[Data.length - 2] = (byte) ((0x10000 - (0xffff & Sum)) & 0xFF);
				// Data grows as bytes are escaped, so the bound is checked again on each pass.
				// After an insert, j moves to the new E7, E8 or 00 byte, which matches no case, so
				// nothing is escaped twice. The checksum is escaped too, but the final byte is
				// not.
				for (int j = 1; j < Data.length - 1; j++) { // 转义解析，值55 e7
															// 值aa e8
					switch (Data[j]) {
					case 0x55:
						Data = insertArr(Data, (byte) 0xe7, j);
						break;
					case (byte) 0xaa:
						Data = insertArr(Data, (byte) 0xe8, j);
						break;
					case 0x1b:
						Data = insertArr(Data, (byte) 0x00, j);
						break;
					default:
						break;
					}
				}
				// Written after escaping, so the end marker is never escaped.
				Data[Data.length - 1] = (byte) 0xaa; // 结束符

				// Waits 10 ms before each frame; with a null port the frames are built but not
				// sent.
				try {
					Thread.sleep(10);
					if (shangchuan != null)
						shangchuan.sendSerialPort(Data);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			} finally {
				// Closes the database and the last cursor even when building or sending throws.
				db.CloseDB(mDb);
				if (cursor != null) {
					if (!cursor.isClosed()) {
						cursor.close();
					}
					cursor = null;
				}
			}
	}
	/*
	 * 在index处插入转义符0x1b，其后插入value
	 */
	public static byte[] insertArr(byte[] arr, byte value, int index) {
		int len = arr.length;
		byte[] TempBuffer;
		TempBuffer = Arrays.copyOf(arr, len + 1);
		for (int i = 0; i < TempBuffer.length; i++) {
			if (i < index)
				TempBuffer[i] = arr[i];
			else if (i == index)
				TempBuffer[i] = (byte) 0x1b;
			else if (i == index + 1)
				TempBuffer[i] = (byte) value;
			else
				TempBuffer[i] = arr[i - 1];
		}
		return TempBuffer;
	}
	/**
	 * Blocks until the process exits; I/O and interrupt errors are only printed.
	 */
	private void execCmd(String[] args) {//执行命令
		Process proc = null;
		try {
			proc = Runtime.getRuntime().exec(args);
			proc.waitFor();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
		
	@SuppressLint("NewApi")
	private void switchLanguage(String language){
		//设置应用语言类
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();//获取设置对象
		DisplayMetrics dm = resources.getDisplayMetrics();//获取屏幕参数：分辨率
		if(language.equals("简体中文")){
			config.locale = Locale.SIMPLIFIED_CHINESE; //简体中文
		}else if(language.equals("English")){
			config.locale = Locale.ENGLISH; //英文
		}else if(language.equals("Deutsch")){
			config.locale = Locale.GERMAN; //德语
		}else if(language.equals("Français")){
			config.locale = Locale.FRENCH; //法语
		}else if(language.equals("Italiano")){
			config.locale = Locale.ITALIAN;// 意大利语
		}else if(language.equals("Türkçe")){
			config.locale = LOCALE_Turkish;// 土耳其语
		}else if(language.equals("Português")){
			config.locale = LOCALE_Portuguese;// 葡萄牙语
		}else if(language.equals("Español")){
			config.locale = LOCALE_Spanish;// 西班牙语
		}else{
			config.locale = Locale.getDefault();
		}
		resources.updateConfiguration(config, dm);
		sharedPreferences.edit().putString("language", language).commit();
	}
	
/**
 * Always clears receiveBuffer, even when cz is 0. With a nonzero cz it writes Title and Data to
 * the text log and shows Data in a dialog; the Message argument is not shown.
 */
private void ShowResultMessage(String Title, String Message, int cz, String Data) {
		
		receiveBuffer = "";//显示故障后将该数据置空	
		if (cz != 0) {
			/*
			 * 错误日志写到TXT文件
			 */
			String ls_Str = String.format("Cotent: %s ;返回数据： %s",Title, Data);
			ReadWriteTXT.WriteTXT(this, ls_Str);
			View view = LayoutInflater.from(frmMainActivity1.this).inflate(R.layout.alert_tishi,null);
			TextView tishi = (TextView) view.findViewById(R.id.tishi);
			Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
			tishi.setText(Data);	
			final AlertDialog.Builder builder = new AlertDialog.Builder(frmMainActivity1.this);
			builder.setView(view);
			builder.setCancelable(false);
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			dialog.show();			
			btn_save_pop.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					
					//方法——如果检测板未识别的话，开启此按钮，不管检测板是否识别都可以使用功能
					btn_Zhuce.setEnabled(true);
					btn_Login.setEnabled(true);
					btnGuanji.setEnabled(true);
					eduserNo.setEnabled(true);
					edpassword.setEnabled(true);
					dialog.dismiss();
				}
			});
			
		
		}
	}

/**
 * Posts what 259 with obj "TIME" once a second until lb_StopThread is set. Thread.sleep clears the
 * interrupt flag when it throws, so after a reported interrupt the loop keeps ticking.
 */
public class TimeThread extends Thread {
		@Override
		public void run() {
			while (!lb_StopThread) {
				if (!Thread.currentThread().isInterrupted()) {
					Message msg = handler
							.obtainMessage(HANDLER_TIME, 1, 1, "TIME");
					handler.sendMessage(msg);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						ShowResultMessage("主菜单：" + CSLanguage.TestFail,
								"please retest(2)", 1, e.getMessage());
						FaultRizhi.string2File("主菜单：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
								Environment.getExternalStorageDirectory()
										+ "/msc/", "errorlog.txt");
						Log.i(TAG, "TimeThread: "
								+ e.getMessage());

					}
				}
				
			}

		}
	}
}
