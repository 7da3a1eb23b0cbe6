package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.BelvoNo.DataAdapter;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.PageHelper;
import com.TalviRo.ClientSock;
import com.cn.EvbeLia.ListViewTestActivityM;
import java.sql.Date;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android_serialport_api.InitSerialPort;
import android_serialport_api.SerialPortClass;
import com.BelvoNo.SanciYangTiao;
import com.CS.Busiclass;
import com.CS.FileMove;
import com.CS.ReadWriteTXT;
import com.CS.USBDiskState;
import com.cn.EvbeLia.ListViewAdapter2;
import com.github.mikephil.charting.data.Entry;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Quality-control screen: a time-ticker thread, detector-board and TCP replies and table rendering
 * all feed one UI Handler, so every view update happens on the main thread.
 */
public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener,
		View.OnClickListener {
	private byte[] ByContent;
	private final static String TAG = "frmzhikong";
	private final static int PREPAGE = 0;
	private final static int NEXTPAGE = 1;
	private final static int PREITEM = 2;
	private final static int NEXTITEM = 3;
	private final static int PREPAGE1 = 4;
	private final static int NEXTPAGE1 = 5;
	private final static int PREITEM1 = 6;
	private final static int NEXTITEM1 = 7;
	public byte[] OneBufferData;
	private ClientSock mClientSock = null;
	SharedPreferences sharedPreferences;
	private LiteDatabase db;
	private List<String> dataTemp;
	public static List<Map<String, Object>> data;

	private TextView menu;
	private TextView menu1;

	private String name;
	private String sex;
	private String age;
	private int repeatNumber;
	private String ages;
	public static String liu;
	private String ls_ShowTCTemp = "";
	private int SexPosition, agePosition;
	private String pihao = "";
	private String crattime = "";
	private String swach = "";
	private String proname;// 项目名称
	public static String pro = "";
	private boolean repeat = false;
	private int printmode = 0;
	private boolean lb_ReadID, lb_WaitAllocatePass, lb_CheckReagentCardLast,
			lb_StopThread, lb_StopTIMEThread, lb_BarError, lb_SendReQuestTow,
			lb_IntPutLot, isPrint, isprint, lb_ModeTempS, lb_DelayOver, is_ReadID,
			lb_IDisExist, lb_Exit, ls_select, ls_test, is_null, isdelete,
			printAll = false, lb_SetSwatch;
	Timer timer1 = new Timer(true);
	private TimeThread mTimeThread = null;// 发送更新时间线程
	// -----------TextView文本-----------//
	private EditText edName, edAge, edtBeginDate, edtEndDate, edtBeginDate1,
			edtEndDate1, edtSwatch, edtRepeatNumber, etPass, etdang;
	private TextView mname, text_liu, text_name, text_yang, tiaoma,
			textDateTime, textDateTime1, proName, TVProName1, TVProName2,
			TVliu1, TVproject1, TVLotCard1, txtUnit1, txtType1, txtUnit2,
			TVResult1, TVResult2, txtResult2, txtResult3, count, mTvPageNo;
	// ---------------Button------------//
	private Button btnheigh, btnQue, btnBeginDate, btnEndDate, btn_que,
			btnPrint, btnExport, btncheck, btnoutput, btninput, btndelete,
			btndeleteAll, test, repeatTest, btninputAll, btnExportAll,
			btnPrintAll, zhiselect, zhitest, btnsearch, print, readId;
	private Button readUp;
	private Button mBtnPrePage, mBtnNextPage, mBtnPreItem, mBtnNextItem;
	private Spinner SpSample_age, SpSample_sex;

	private HorizontalScrollView mHorizontalScrollView1;
	private TableLayout tableLayout, tableLayout1;
	private TableRow row2, row3;
	private LinearLayout Linoutput, Lininput, Lindelete, Linprint, Linothers,
			LinearLayout321, LinearLayout322, txtoutput, txtinput, txtdelete,
			txtprint, txtothers;

	private View view1;
	private ListView main_listview;
	private DataAdapter mAdapter;
	private ListViewTestActivityM lta;
	private static int HANDLER_TIME = 0x103;
	public static String[] liushui = new String[150];
	public static String[] parname1 = new String[150];
	public static String[] parname = new String[150];
	public static String way = " ";

	private PageHelper<Object> mPageDaoImpl;
	private String ls_DateTime = "", ls_Date = "", ls_Swatch = "",
			ls_BatchID = "", ls_PassName = "", ls_mName = "", ls_Result = "";
	private int WriteMode = 0;
	// 打印条件
	private String ls_PrintBeginDate = "", ls_PrintEndDate = "";
	// 发送数据
	private String ls_SendData = "";
	private String ProName = "";
	private ListViewAdapter2 adapter = null;
	private AlertDialog mAlertDialog;
	private SQLiteDatabase mDb = null;
	private AutoThread mAutoThread = null;
	private double ld_OriginalResult = 0;
	private PrintThread mPrintThread = null;
	public static int pagess;

	private String[] sArray, sArray3,
			num = new String[1];
	public static String[] runningWater = new String[100];
	private int li_BtMode = 0;
	private int PosCount = 0, index = 0;
	private Cursor cursor = null, cursor1 = null;
	private int selectIndex = 0;

	private String ls_BeginDate = "";
	private String ls_EndDate = "";

	private List<Map<String, Object>> data2, data1, data4;

	private TextView hdtvID, hdtvDateTime, hdtvmName, hdtvType, hdtvSwatch,
			hdtvBatchID, hdtvmResult, hdtvUnit, hdtvAge, hdtvTiao, hdtvProName;
	private CheckBox checkBox;

	private String ls_Type = "";
	private String ls_StrRevc = "", ls_RevceDate = "", ls_PrintResult = "";
	private String proname1 = "";
	private String shuzhi = "";
	private String swatch = "";
	private String ls_StrTCP = "";
	private String ls_StrForAVG = "";

	private String ls_LISProName = "", liush = "";
	private String ls_LISUserName = ""; // 默认检验人
	private String ls_LISBarCode = ""; // 条码
	private String ls_InputLot = ""; // 批次
	private String ls_StrRevcTemp = "";
	private AlertDialog dialog3;
	private int mCount = 0;
	private int li_SendRepeat = 0;
	private int li_InputLot = 0;
	private FluorescenceCSextend ExampleCS = null;
	private Calendar c = null;

	/**
	 * Posts a HANDLER_TIME message once per second until lb_StopThread is set. An interrupt is
	 * only logged, and the loop keeps running on the next pass because only the flag ends it.
	 */
	public class TimeThread extends Thread {// 定时发送时间
		public void run() {
			// lb_StopThread is read without synchronization, so a stop set from another thread may
			// be seen late. The loop also posts nothing while the interrupt flag is still set.
			while (!lb_StopThread) {
				if (!Thread.currentThread().isInterrupted()) {
					// arg1 = 1 and obj "TIME" must match the check in case 0x103, or the clock is
					// never refreshed.
					Message msg1 = handler.obtainMessage(HANDLER_TIME, 1, 1,
							"TIME");
					handler.sendMessage(msg1);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						Log.i(TAG, "TimeThread: " + e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Runs PrintMore off the UI thread. Any exception is written to errorlog.txt under /msc/ on
	 * external storage and then reported through ShowResultMessage.
	 */
	public class PrintThread extends Thread {
		public void run() {
			try {
				PrintMore();
				// This log line runs only after PrintMore returns without throwing.
				Log.e(TAG, "PrintThread begin...");
			} catch (Exception ex) {
				SimpleDateFormat Formatter = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss");
				Date curDate = new Date(System.currentTimeMillis());
				String ls_CurrentDateTime = Formatter.format(curDate);
				FaultRizhi.string2File(
						"质控功能 打印：" + ex.getMessage() + "    "
								+ ls_CurrentDateTime, Environment
								.getExternalStorageDirectory()
								+ "/msc/", "errorlog.txt");
				ShowResultMessage("质控功能 打印：" + CSLanguage.printFail,
						ex.getMessage(), 1, "");
			}
		}
	}

	/**
	 * Single dispatch point for the ticker (0x103), detector board (0x105), TCP (0x121), LIS send
	 * (0x122) and delayed test start (0x123). Message codes that no case handles have their queued
	 * copies removed.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x103: {// 刷新时间显示
				String str = msg.obj.toString();
				// arg1 > 0 together with the "TIME" tag filters out stray 0x103 messages. msg.obj
				// must not be null, or toString throws here, outside the try block.
				if (msg.arg1 > 0 && str.equals("TIME")) {
					try {
						DateFormat dateFormat = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Calendar cal = Calendar.getInstance();
						textDateTime1.setText(dateFormat.format(cal.getTime()));
						textDateTime.setText(dateFormat.format(cal.getTime()));
					} catch (Exception e) {
						SimpleDateFormat Formatter = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());
						String ls_CurrentDateTime = Formatter.format(curDate);
						FaultRizhi.string2File(
								"质控功能  ：" + e.getMessage() + "    "
										+ ls_CurrentDateTime, Environment
										.getExternalStorageDirectory()
										+ "/msc/", "errorlog.txt");
						ShowResultMessage("质控功能  ：" + CSLanguage.TestFail,
								"please retest(2)", 1, e.getMessage());
					}
				}
				break;
			}
			case 0x105: {// 检测板返回数据
				String str3 = msg.obj.toString();
				if (msg.arg1 > 0) {
					// WriteMode -1 drops board data without parsing it, though the message is
					// still consumed.
					if (WriteMode != -1) {
						Log.e(TAG, "ReadAVRComm :  " + str3);
						try {
							// "CC" is treated as a connection timeout, so it is reported and never
							// passed to ReadAVRComm.
							if (str3.equals("CC")) {
								ShowResultMessage("登录：" + CSLanguage.lianjiechao,
										"please retest(2)", 1, "连接检测板超时");
								// This break leaves the switch, so removeMessages is skipped for
								// the timeout path too.
								break;
							}
							ReadAVRComm(str3);
						} catch (Exception e1) {
							SotpTestCatch();
						}
					}
					break;
				}
				// Only reached when arg1 <= 0. It discards any pending copies of this message
				// code.
				removeMessages(msg.what);
				break;
			}
			case 0x121:// TCP 返回数据
				if (msg.arg1 > 0) {
					try {
						// The TCP payload travels in the Bundle under key "text1", not in msg.obj.
						AnalysisTCP(msg.getData().getString("text1"));
					} catch (Exception e) {
						SotpTestCatch();
					}
					break;
				}
				removeMessages(msg.what);
				break;
			case 0x122:// 向 LIS 发送数据
				// ExampleCS is created in init(), so a 0x122 arriving before onCreate finishes
				// would hit null. mClientSock is null unless gi_SendTCP was 1.
				ExampleCS.SendDataLIS(mClientSock, CS.gi_SendTCP);
				break;
			case 0x123: {
				String str123 = msg.obj.toString();
				// Only an obj tagged "Test" with arg1 > 0 starts a test.
				if (msg.arg1 > 0 && str123.equals("Test")) {
					Log.i(TAG, "0x123: 10s btnTest.isEnabled()");
					StartTest();
				}
				break;
			}
			default:
				removeMessages(msg.what);
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onDestroy() {
		lb_StopThread = true;
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmzhikong);
		init();
		MyApplication.getInstance().addActivity(this);// 将这个Activity放入数组管理
	}

	private CSXmlClass xmlclass;

	/**
	 * Order matters here. The handler must be registered with CommActivity before any board
	 * traffic, and InitComponent must bind the views before the header row and date fields are
	 * touched below.
	 */
	private void init() {
		CS.whetherRadio = false;

		CSLanguage.init(this);
		sharedPreferences = getSharedPreferences("config", 0); // 这里的config是文件的名称
		// Falls back to 10 repeats when "repeatNumber" has never been saved in the "config"
		// preferences.
		repeatNumber = sharedPreferences.getInt("repeatNumber", 10); // 第一个参数是键名
																		// ，第二个参数是没有取到值的时候设置的默认值
		db = new LiteDatabase(this);
		xmlclass = new CSXmlClass(this, "config");

		mTimeThread = new TimeThread();
		mTimeThread.start();
		CommActivity.inithandler(handler);
		// The socket exists only in TCP mode. Integer.valueOf throws NumberFormatException if
		// CS.Port is not numeric.
		if (CS.gi_SendTCP == 1) {
			mClientSock = new ClientSock(handler);
			mClientSock.ls_IP = CS.gs_IP;
			mClientSock.li_Port = Integer.valueOf(CS.Port);
		}
		ExampleCS = new FluorescenceCSextend(frmzhikong.this);
		ExampleCS.li_LanguageMode = 1;
		// Fixed 6-byte content buffer.
		ByContent = new byte[6];
		InitComponent();
		checkBox = new CheckBox(frmzhikong.this);
		this.hdtvmName = new TextView(frmzhikong.this);
		this.hdtvmResult = new TextView(frmzhikong.this);
		this.hdtvDateTime = new TextView(frmzhikong.this);
		this.hdtvSwatch = new TextView(frmzhikong.this);
		this.hdtvBatchID = new TextView(frmzhikong.this);
		this.hdtvUnit = new TextView(frmzhikong.this);
		checkBox.setGravity(Gravity.CENTER);
		this.hdtvmName.setGravity(Gravity.CENTER);
		this.hdtvmResult.setGravity(Gravity.CENTER);
		this.hdtvDateTime.setGravity(Gravity.CENTER);
		this.hdtvSwatch.setGravity(Gravity.CENTER);
		this.hdtvBatchID.setGravity(Gravity.CENTER);
		this.hdtvUnit.setGravity(Gravity.CENTER);
		checkBox.setTextColor(Color.BLACK);
		this.hdtvmName.setTextColor(Color.BLACK);
		this.hdtvmResult.setTextColor(Color.BLACK);
		this.hdtvDateTime.setTextColor(Color.BLACK);
		this.hdtvSwatch.setTextColor(Color.BLACK);
		this.hdtvBatchID.setTextColor(Color.BLACK);
		this.hdtvUnit.setTextColor(Color.BLACK);
		checkBox.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.boderr));
		hdtvDateTime.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.boderr));
		this.hdtvmName.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.boderr));
		this.hdtvmResult.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.boderr));
		this.hdtvBatchID.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.boderr));
		this.hdtvSwatch.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.boderr));
		checkBox.setTextSize(18);
		this.hdtvmName.setTextSize(16);
		this.hdtvmResult.setTextSize(16);
		this.hdtvDateTime.setTextSize(16);
		this.hdtvSwatch.setTextSize(16);
		this.hdtvBatchID.setTextSize(16);
		this.hdtvUnit.setTextSize(16);
		checkBox.setText("");
		this.hdtvmName.setText(CSLanguage.proname);
		this.hdtvmResult.setText(CSLanguage.shuzhi);
		this.hdtvDateTime.setText(CSLanguage.zhikongTime);
		this.hdtvSwatch.setText(CSLanguage.liushui);
		this.hdtvBatchID.setText(CSLanguage.tiaoma);
		this.hdtvUnit.setText(CSLanguage.Unit);
		final LinearLayout lin = new LinearLayout(frmzhikong.this);
		// The header widths, 40 + 180 + 160 + 163×4, have to line up with the row layout used by
		// the adapter.
		lin.addView(checkBox, 40, 40);
		lin.addView(hdtvDateTime, 180, 40);
		lin.addView(hdtvmName, 160, 40);
		lin.addView(hdtvSwatch, 163, 40);
		lin.addView(hdtvBatchID, 163, 40);
		lin.addView(hdtvmResult, 163, 40);
		lin.addView(hdtvUnit, 163, 40);
		// The header takes list position 0, which is why click handling below checks position > 0
		// and the select-all code offsets by +1.
		main_listview.addHeaderView(lin);
		String DateTime = CS.GetDateTime(0);
		Calendar calendar = Calendar.getInstance();
		// The query range starts one month before today. For example, on 2024-03-31 Calendar
		// clamps the start to 2024-2-29. Calendar.MONTH is 0-based, hence the +1.
		calendar.add(Calendar.MONTH, -1);
		final int year = calendar.get(Calendar.YEAR);
		final int month = calendar.get(Calendar.MONTH) + 1;
		final int date = calendar.get(Calendar.DATE);
		// Zero-padded like the stored creattime ("2024-02-09"), which is compared as text.
		String premonth = year + "-" + CS.addZeroForNum(String.valueOf(month), 2) + "-" + CS.addZeroForNum(String.valueOf(date), 2);
		edtBeginDate.setText(DateTime);
		edtEndDate.setText(DateTime);
		// 初始化数据
		initDatas(premonth, DateTime);
		Query(premonth, DateTime, 0);
		ReadZhikong1();
		main_listview.setOnScrollListener(this);
		main_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long arg3) {
						// Only rows currently attached as children are reset to white. Recycled or
						// off-screen rows keep whatever colour they had.
						for (int i = 0; i < arg0.getChildCount(); i++) {
							arg0.getChildAt(i).setBackgroundColor(Color.WHITE);
						}
						view.setBackgroundColor(Color.parseColor("#77BAB1"));
						if (position > 0) {
							TextView view1 = (TextView) view
									.findViewById(R.id.table_item_item1);
						}
					}
				});
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Syncs every row to the header checkbox. It assumes data has at least
				// isSelected.size() entries, otherwise data.get(i) throws.
				for (int i = 0; i < ListViewAdapter2.isSelected.size(); i++) {
					adapter.setSelectedPosition(i + 1);
					Map<String, Object> item = data.get(i);
					// The Boolean cast throws NullPointerException if a row has no "CheckBoxitem1"
					// value.
					if ((Boolean) item.get("CheckBoxitem1")
							&& !checkBox.isChecked()) {
						ListViewAdapter2.isSelected.put(i, false);
						item.put("CheckBoxitem1", false);
					}
					if (!(Boolean) item.get("CheckBoxitem1")
							&& checkBox.isChecked()) {
						ListViewAdapter2.isSelected.put(i, true);
						item.put("CheckBoxitem1", true);
					}
					Log.i(TAG, String.valueOf(item.get("CheckBoxitem1")));
					// Called once per row. Moving it after the loop would give the same final
					// state with a single redraw.
					adapter.notifyDataSetChanged();
				}
			}
		});

	}

	/**
	 * Rebuilds the range table from rows keyed item1 (name), item2 (min) and item3 (max). A null
	 * list leaves the table empty.
	 */
	private void ReadZhikong(List<Map<String, Object>> data) {
		try {
			tableLayout1.removeAllViews();
			// 数据的显示-----------------------------
			if (data != null) {

				// Two fixed decimals, so "3" shows as 3.00 and 2.456 shows as 2.46 with HALF_EVEN
				// rounding. A non-numeric item2 or item3 throws NumberFormatException, which the
				// catch logs.
				DecimalFormat df = new DecimalFormat("0.00");// 格式化小数，不足的补0
				for (int j = 0; j < data.size(); j++) {
					TableRow row1 = new TableRow(getApplicationContext());
					TextView name1 = new TextView(getApplicationContext());
					name1.setText(data.get(j).get("item1").toString());
					name1.setTextColor(Color.BLACK);
					name1.setTextSize(23);
					name1.setBackgroundResource(R.drawable.shapes);
					name1.setGravity(Gravity.CENTER);
					TextView zuixiao = new TextView(getApplicationContext());
					zuixiao.setText(df.format(Double.valueOf(data.get(j)
							.get("item2").toString())));
					zuixiao.setTextColor(Color.BLACK);
					zuixiao.setTextSize(23);
					zuixiao.setBackgroundResource(R.drawable.shapes);
					zuixiao.setGravity(Gravity.CENTER);
					TextView zuida = new TextView(getApplicationContext());
					zuida.setText(df.format(Double.valueOf(data.get(j)
							.get("item3").toString())));
					zuida.setTextColor(Color.BLACK);
					zuida.setTextSize(23);
					zuida.setBackgroundResource(R.drawable.shapes);
					zuida.setGravity(Gravity.CENTER);

					name1.setWidth(115);
					zuixiao.setWidth(120);
					zuida.setWidth(135);
					row1.addView(name1);
					row1.addView(zuixiao);
					row1.addView(zuida);
					row1.setBackgroundColor(Color.WHITE);
					tableLayout1.addView(row1, new TableLayout.LayoutParams());
					row1.setOnClickListener(new View.OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							// When CS.isSwitch5Check is true, a tap also calls
							// CommActivity.WriteSpeed(7) before the row is highlighted.
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							for (int i = 0; i < tableLayout1.getChildCount(); i++) {
								tableLayout1.getChildAt(i).setBackgroundColor(
										Color.WHITE);
							}
							v.setBackgroundColor(Color.parseColor("#77BAB1"));
						}
					});
				}
			}

		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File(
					"质控功能 读取数据信息：" + e.getMessage() + "    "
							+ ls_CurrentDateTime, Environment
							.getExternalStorageDirectory()
							+ "/msc/", "errorlog.txt");
			ShowDefalt("质控功能 读取数据信息：" + e.getMessage());
			// The finally block still runs after this return, so the DB and cursor are closed on
			// both paths.
			return;
		} finally {
			// Closes mDb and the shared cursor field even though this method never opened them.
			// Callers must not rely on either staying open afterwards.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed())
				{
					cursor.close();
				}
				cursor = null;
			}
		}
	}

	/**
	 * Rebuilds the quality-control table from the zhikong table, one clickable row per record.
	 * Clicking a row stores its name, batch, result, time and swatch in fields.
	 */
	private void ReadZhikong1() {
		try {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			// Cleared first so that repeated calls do not stack duplicate rows.
			tableLayout.removeAllViews();
			data1 = new ArrayList<Map<String, Object>>();
			// The getString indexes below follow this column list. For example, index 4 is proname
			// and index 7 is creattime. Rows come newest first.
			String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,proname,testResult,swatch,creattime from zhikong order by creattime desc";
			cursor = mDb.rawQuery(ls_select, null);
			while (cursor.moveToNext()) {
				// After the loop this holds the proname of the last row read, which is the oldest
				// record.
				proname1 = cursor.getString(4);
				Map<String, Object> item = new HashMap<>();
				item.put("item1", cursor.getString(4)); // 名称
				item.put("item2", cursor.getString(3));//最大值
				item.put("item3", cursor.getString(2));//最小值
				item.put("item4", cursor.getString(1));//批号
				item.put("item5", cursor.getString(5));//结果
				item.put("item6", cursor.getString(6));//选择的类型。。
				item.put("item7", cursor.getString(7));//时间。
				data1.add(item);
			}
			DecimalFormat df = new DecimalFormat("0.00");
			if (data1.size() != 0) {
				for (int j = 0; j < data1.size(); j++) {
					TableRow row = new TableRow(getApplicationContext());
					TextView name = new TextView(getApplicationContext());
					name.setText(String.valueOf(data1.get(j).get("item1")));
					name.setTextColor(Color.BLACK); // 颜色
					name.setTextSize(15);  //字体大小
					name.setBackgroundResource(R.drawable.shapes);//边框
					name.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView shuzhi1 = new TextView(getApplicationContext());
					shuzhi1.setText(String.valueOf(data1.get(j).get("item4")));
					shuzhi1.setTextColor(Color.BLACK); // 颜色
					shuzhi1.setTextSize(15);  //字体大小
					shuzhi1.setBackgroundResource(R.drawable.shapes);//边框
					shuzhi1.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView zuixiao = new TextView(getApplicationContext());
					zuixiao.setText(String.valueOf(data1.get(j).get("item2")));
					zuixiao.setTextColor(Color.BLACK); // 颜色
					zuixiao.setTextSize(15);  //字体大小
					zuixiao.setBackgroundResource(R.drawable.shapes);//边框
					zuixiao.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView zuida = new TextView(getApplicationContext());
					// toString throws on a null column value, which aborts the whole rebuild into
					// the catch block. String.valueOf, used for the first three columns, shows
					// "null" instead.
					zuida.setText(data1.get(j).get("item3").toString());
					zuida.setTextColor(Color.BLACK); // 颜色
					zuida.setTextSize(15);  //字体大小
					zuida.setBackgroundResource(R.drawable.shapes);//边框
					zuida.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView TestResult = new TextView(getApplicationContext());
					TestResult.setText(data1.get(j).get("item5").toString());
					TestResult.setTextColor(Color.BLACK); // 颜色
					TestResult.setTextSize(15);  //字体大小
					TestResult.setBackgroundResource(R.drawable.shapes);//边框
					TestResult.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView TestTime = new TextView(getApplicationContext());
					TestTime.setText(data1.get(j).get("item7").toString());
					TestTime.setTextColor(Color.BLACK); // 颜色
					TestTime.setTextSize(15);  //字体大小
					TestTime.setBackgroundResource(R.drawable.shapes);//边框
					TestTime.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView swtach = new TextView(getApplicationContext());
					swtach.setText(data1.get(j).get("item6").toString());
					swtach.setTextColor(Color.BLACK); // 颜色
					swtach.setTextSize(15);  //字体大小
					swtach.setBackgroundResource(R.drawable.shapes);//边框
					swtach.setGravity(Gravity.CENTER);//TextView 内容居中

					// Only five columns get a fixed width. Time and swatch size to their content.
					name.setWidth(80);
					shuzhi1.setWidth(70);
					zuixiao.setWidth(70);
					zuida.setWidth(70);
					TestResult.setWidth(70);

					// The order of these seven views must match the child indexes used in the
					// click handler.
					row.addView(name);
					row.addView(shuzhi1);
					row.addView(zuixiao);
					row.addView(zuida);
					row.addView(TestResult);
					row.addView(TestTime);
					row.addView(swtach);
					row.setBackgroundColor(Color.WHITE);

					tableLayout.addView(row, new TableLayout.LayoutParams());
					row.setOnClickListener(new View.OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							// 清除所有行的选中底色
							for (int i = 0; i < tableLayout.getChildCount(); i++) {
								// Every row is reset to white before the clicked one is
								// highlighted, so only one row is shown as selected.
								tableLayout.getChildAt(i).setBackgroundColor(
										Color.WHITE);
							}
							proname = ((TextView) ((ViewGroup) v).getChildAt(0))
									.getText().toString();
							shuzhi =((TextView) ((ViewGroup) v).getChildAt(4))
									.getText().toString();
							pihao = ((TextView) ((ViewGroup) v).getChildAt(1))
									.getText().toString();
							crattime = ((TextView) ((ViewGroup) v).getChildAt(5))
									.getText().toString();
							swach = ((TextView) ((ViewGroup) v).getChildAt(6)).getText().toString();
							v.setBackgroundColor(Color.parseColor("#77BAB1"));
						}
					});
				}

			} else {
				// An empty result leaves the table with no rows.
				tableLayout.removeAllViews();
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter1 = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			e.printStackTrace();
				// Errors go to msc/errorlog.txt on external storage with a timestamp, and are also
				// shown to the user.
				Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				String ls_CurrentDateTime = Formatter1.format(curDate);
				FaultRizhi.string2File("质控功能  读取数据信息：" + e.getMessage()+"    " + ls_CurrentDateTime,
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			ShowDefalt("质控功能  读取数据信息："+e.getMessage());
		} finally {

			// Runs on success and on failure alike. The cursor is nulled so a later call starts
			// clean.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}

		}
	}

    private void InitComponent() {
        tableLayout = (TableLayout) findViewById(R.id.TableLayout);// 质控
        tableLayout1 = (TableLayout) findViewById(R.id.TableLayout1);// 上部分
        textDateTime1 = (TextView) findViewById(R.id.textDateTime1);
        textDateTime = (TextView) findViewById(R.id.textDateTime);
        // Both clock labels start with the same HH:mm:ss time, taken once here.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        textDateTime1.setText(dateFormat.format(cal.getTime()));
        textDateTime.setText(dateFormat.format(cal.getTime()));

        txtinput = (LinearLayout) findViewById(R.id.txtinput);// 上传
        txtprint = (LinearLayout) findViewById(R.id.txtprint);// 打印
        txtoutput = (LinearLayout) findViewById(R.id.txtoutput);// 导出
        txtdelete = (LinearLayout) findViewById(R.id.txtdelete);// 删除
        txtothers = (LinearLayout) findViewById(R.id.txtothers);// 其他
        Linothers = (LinearLayout) findViewById(R.id.Linothers);// 其他
        Lininput = (LinearLayout) findViewById(R.id.Lininput);// 上传
        Linoutput = (LinearLayout) findViewById(R.id.Linoutput);// 导出
        Linprint = (LinearLayout) findViewById(R.id.Linprint);// 打印
        Lindelete = (LinearLayout) findViewById(R.id.Lindelete);// 删除

        // The screen starts with only the "others" panel open.
        Lininput.setVisibility(View.GONE);// 上传
        Linprint.setVisibility(View.GONE);// 打印
        Linoutput.setVisibility(View.GONE);// 导出
        Lindelete.setVisibility(View.GONE);// 删除
        Linothers.setVisibility(View.VISIBLE);// 其他

        btninput = (Button) findViewById(R.id.btninput); // 上传--选中
        btninputAll = (Button) findViewById(R.id.btninputAll);// 上传--全部
        btnPrint = (Button) findViewById(R.id.btnprint); // 打印--选中
        btnPrintAll = (Button) findViewById(R.id.btnprintAll);// 打印--全部
        btnheigh = (Button) findViewById(R.id.btnheigh); // 高级信息
        btnExport = (Button) findViewById(R.id.btnoutput); // 导出--选中
        btnExportAll = (Button) findViewById(R.id.btnoutputAll); // 导出--全部
        btndelete = (Button) findViewById(R.id.btndelete);// 删除--选中
        btndeleteAll = (Button) findViewById(R.id.btndeleteAll);// 删除--全部

        btnQue = (Button) findViewById(R.id.btnQue);// 查询
        btnsearch = (Button) findViewById(R.id.btnsearch);// 搜索

        // The tags 0 to 3 identify the paging buttons in this class's onClick. The pre_item and
        // next_item views carry the Page names, and pre_page and next_page carry the Item names.
        mBtnPrePage = (Button) findViewById(R.id.pre_item);
        mBtnPrePage.setTag(0);
        mBtnPrePage.setOnClickListener(this);

        mBtnNextPage = (Button) findViewById(R.id.next_item);
        mBtnNextPage.setTag(1);
        mBtnNextPage.setOnClickListener(this);

        mBtnPreItem = (Button) findViewById(R.id.pre_page);
        mBtnPreItem.setTag(2);
        mBtnPreItem.setOnClickListener(this);

        mBtnNextItem = (Button) findViewById(R.id.next_page);
        mBtnNextItem.setTag(3);
        mBtnNextItem.setOnClickListener(this);

        mTvPageNo = (TextView) findViewById(R.id.Cut1);

        zhitest = (Button) findViewById(R.id.zhitest); // 质控检测
        readId = (Button) findViewById(R.id.readId); // 读取ID

        test = (Button) findViewById(R.id.test);
        print = (Button) findViewById(R.id.print);
        repeatTest = (Button) findViewById(R.id.repeatTest);
        btncheck = (Button) findViewById(R.id.btncheck);

        btnBeginDate = (Button) findViewById(R.id.btnBeginDate);// 日期选择
        btnEndDate = (Button) findViewById(R.id.btnEndDate);

        TVProName1 = (TextView) findViewById(R.id.TVProName1);
        txtUnit1 = (TextView) findViewById(R.id.txtUnit1);
        TVResult1 = (TextView) findViewById(R.id.TVResult1);

        TVProName2 = (TextView) findViewById(R.id.TVProName2);
        txtUnit2 = (TextView) findViewById(R.id.txtUnit2);
        TVResult2 = (TextView) findViewById(R.id.TVResult2);

        edtBeginDate = (EditText) findViewById(R.id.edtBeginDate);// 开始时间
        edtEndDate = (EditText) findViewById(R.id.edtEndDate);// 结束时间
        edtRepeatNumber = (EditText) findViewById(R.id.edtRepeatNumber);// 重复次数
        // Shows the repeat count already held in repeatNumber. Edits to it are saved back in the
        // editor listener below.
        edtRepeatNumber.setText(String.valueOf(repeatNumber));
         main_listview = (ListView)findViewById(R.id.main_listview);// listview1
        mHorizontalScrollView1 = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView1);


        /**
         * 质控检测
         */
        zhitest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whenever Switch5 is checked, mode 7 is written before an action. This screen
                // repeats that step before almost every click.
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                tableLayout.removeAllViews();
                SerialPortClass.Serpor = true;
                ls_test = true;
                // ReadZhikong1 runs before ReadZhikong(data4), so the list passed in is loaded
                // before it is used.
                ReadZhikong1();
                ReadZhikong(data4);
                SetShowText(1);
                LinearLayout321 = (LinearLayout) findViewById(R.id.LinearLayout321);
                LinearLayout322 = (LinearLayout) findViewById(R.id.LinearLayout322);
                // After this, panel 322 (test) is visible. Panel 321 is hidden only when 322 was
                // already visible.
                if (LinearLayout322 != null) {
                    if (LinearLayout322.getVisibility() == View.VISIBLE) {
                        LinearLayout321.setVisibility(View.GONE);
                        LinearLayout322.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout322.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        /**
         * 质控查询
         */
        zhiselect = (Button) findViewById(R.id.zhiselect);
        zhiselect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                isprint = false;
                // The query screen opens on the current date for both ends of the range. initDatas
                // then Query reload the list for that single day.
                String DateTime = CS.GetDateTime(0);
                edtBeginDate.setText(DateTime);
                edtEndDate.setText(DateTime);
                initDatas(edtBeginDate.getText().toString(), edtEndDate.getText()
                        .toString());
                Query(edtBeginDate.getText().toString(), edtEndDate.getText()
                        .toString(), 0);
                SetShowText(2);
                LinearLayout321 = (LinearLayout) findViewById(R.id.LinearLayout321);
                LinearLayout322 = (LinearLayout) findViewById(R.id.LinearLayout322);
                // After this, panel 321 (query) is visible. Panel 322 is hidden only when 321 was
                // already visible.
                if (LinearLayout321 != null) {
                    if (LinearLayout321.getVisibility() == View.VISIBLE) {
                        LinearLayout322.setVisibility(View.GONE);
                        LinearLayout321.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout321.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        menu = (TextView) findViewById(R.id.menu);
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                CS.whetherRadio = true;
                ListViewAdapter2.isSe = false;
                isprint = false;
                Intent intent = new Intent(frmzhikong.this, frmlog.class);
                startActivityForResult(intent, 1);
                // The screen finishes right after launching the log screen, so pressing Back does
                // not return here.
                finish();
            }
        });

        /**
         * 读取ID
         */
        readId.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tableLayout1.removeAllViews();
                // is_ReadID set and ls_test cleared make the reply that follows count as an ID
                // read, not a test result.
                is_ReadID = true; // 读取ID，只有读ID，没有检测;
                ls_test = false;
                isprint = false;
                SerialPortClass.Serpor = true;

                // With Switch5 checked, mode 7 is written first and then mode 9. Without it, only
                // mode 9 is written. Either way the device is asked to read an ID without testing.
                if (CS.isSwitch5Check) {
                    WriteMode = 7;
                    if (is_ReadID) {
                        CommActivity.WriteSpeed(WriteMode);
                        WriteMode = 9;
                    }
                    CommActivity.WriteSpeed(WriteMode);
                } else {
                    WriteMode = 9;
                    CommActivity.WriteSpeed(WriteMode);
                }
                showloading(CSLanguage.load);

            }
        });

        /**
         * 质控检测
         */
        test.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test button is disabled here so a second test cannot start while one is
                // running. Re-enabling it happens outside this handler.
                test.setEnabled(false);
                is_ReadID = false;
                ls_test = true;
                ls_select = true;
                isprint = false;
                test();
                showloading(CSLanguage.loadTest);// 启动加载框
            }
        });

        repeatTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test.setEnabled(false);
                is_ReadID = false;
                ls_test = true;
                ls_select = true;
                isprint = false;
                // The repeat flag marks this run as a repeated test. repeatNumber, as set from
                // edtRepeatNumber, gives the count.
                repeat = true;
                test();
                showloading(CSLanguage.loadTest);// 启动加载框
            }

        });
        edtRepeatNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field or "0" is treated as 1, so a repeat count is always at least 1.
                // The value is also saved in preferences under "repeatNumber".
                if(edtRepeatNumber.getText().toString() == null || edtRepeatNumber.getText().toString().isEmpty() || "0".equals(edtRepeatNumber.getText().toString())) {
                    repeatNumber = 1;
                    edtRepeatNumber.setText(String.valueOf(repeatNumber));
                    sharedPreferences.edit().putInt("repeatNumber", repeatNumber).commit();
                } else {
                    Log.i("frmzhikong", edtRepeatNumber.getText().toString());
                    String number = edtRepeatNumber.getText().toString();
                    String[] pairs = number.trim().split("");
                    if(pairs.length > 1) {
                        if("0".equals(pairs[1])){
                            repeatNumber = Integer.valueOf(pairs[2]);
                            edtRepeatNumber.setText(pairs[2]);
                        }else{
                            repeatNumber = Integer.valueOf(number);
                            edtRepeatNumber.setText(number);
                        }
                    }else{
                        repeatNumber = Integer.valueOf(number);
                        edtRepeatNumber.setText(number);
                    }


                    sharedPreferences.edit().putInt("repeatNumber", repeatNumber).commit();


                }
                // Returning false lets the editor's default action run after the count is stored.
                return false;
            }
        });


        /**
         * 开始日期
         */
        edtBeginDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    li_BtMode = 1;
                    // The input type is set to TYPE_NULL so tapping the field opens the date
                    // dialog instead of the keyboard. li_BtMode 1 makes the chosen date go to the
                    // begin field.
                    edtBeginDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    // Any failure is appended with a timestamp to msc/errorlog.txt on external
                    // storage and is also shown to the user. The other handlers on this screen
                    // follow the same pattern.
                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });
        btnBeginDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    li_BtMode = 1;
                    edtBeginDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });
        /**
         * 结束日期
         */
        edtEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    // li_BtMode 2 makes the date chosen in dialog 0 go to the end field.
                    li_BtMode = 2;
                    edtEndDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }
            }
        });
        btnEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    li_BtMode = 2;
                    edtEndDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });
        /**
         * 按日期查询
         */
        btncheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    ListViewAdapter2.isSe = false;
                    // initDatas and Query both take the raw text of the two date fields. An empty
                    // field is passed on as "".
                    initDatas(edtBeginDate.getText().toString(), edtEndDate
                            .getText().toString());
                    Query(edtBeginDate.getText().toString(), edtEndDate
                            .getText().toString(), 0);

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "打印：" + e.getMessage()
                            + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "打印：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });


        /**
         * 上传
         */
        txtinput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                // Only one of the five action panels is visible at a time. The matching tab gets
                // right_bg2 and the other tabs get right_bg1. The other four tab handlers follow
                // the same rule.
                Linprint.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Lininput.setVisibility(View.VISIBLE);
                getResources().getDrawable(R.drawable.right_bg2);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 打印
         */
        txtprint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Lininput.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Linprint.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 导出
         */
        txtoutput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Linprint.setVisibility(View.GONE);
                Lininput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Linoutput.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 删除
         */
        txtdelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Linprint.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lininput.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Lindelete.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 其他
         */
        txtothers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Linprint.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Lininput.setVisibility(View.GONE);
                Linothers.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
            }
        });

        /**
         * 导出
         */
        btnExport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                int a = 0;
                // The loop counts selected rows and records each row's item2 and item3 into
                // parname and runningWater in selection order. Those arrays hold 100 and 150
                // entries, so a selection larger than runningWater's 100 slots goes past its end.
                for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                    if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                        a += 1;
                        // The list index is shifted by one before asking the adapter for the data
                        // position. The returned n, not i, is what indexes data.
                        int n = adapter.setSelectedPosition(i + 1);
                        Map<String, Object> item = data.get(n);
                        pro = item.get("item2").toString();
                        parname[a - 1] = pro;
                        runningWater[a - 1] = item.get("item3").toString();
                    }
                }

                USBDiskState usbdisk = new USBDiskState();
                boolean b = usbdisk.isMounted(frmzhikong.this);
                if (b == false) {
                    View view = LayoutInflater.from(frmzhikong.this).inflate(
                            R.layout.alert_tishi, null);
                    final TextView tishi = (TextView) view
                            .findViewById(R.id.tishi);

                    final Button btn_save_pop = (Button) view
                            .findViewById(R.id.btn_save_pop);
                    tishi.setText(CSLanguage.Inputu);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            frmzhikong.this);
                    builder.setView(view);
                    builder.setCancelable(false);

                    final AlertDialog dialog = builder.create();
                    dialog.setView(view, 0, 0, 0, 0);
                    dialog.show();
                    btn_save_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    // pro is a static field that starts as "" and is only overwritten by a
                    // selected row. An empty value here means no row was chosen in this screen's
                    // lifetime. A value left over from an earlier export or upload passes this
                    // check.
                    if (pro.equals("")) {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Pselect);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.AExportgai);
                        content.setTextSize(16);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String str = null;
                                // Export runs only when FileMove.FileMoveDo succeeds. If it fails,
                                // str stays null and the result dialog is shown with null text.
                                // Mode 2 is the selected-rows export, and the export-all button
                                // uses mode 4.
                                boolean isSD = FileMove.FileMoveDo(frmzhikong.this);
                                if (isSD) {
                                    if (CS.ExportSQLite(frmzhikong.this, 2)) {
                                        str = CSLanguage.ExportCompleted;
                                    } else {
                                        str = CSLanguage.Inputu;
                                    }
                                }
                                View view1 = LayoutInflater.from(frmzhikong.this)
                                        .inflate(R.layout.alert_tishi, null);
                                final TextView tishi = (TextView) view1
                                        .findViewById(R.id.tishi);

                                final Button btn_save_pop = (Button) view1
                                        .findViewById(R.id.btn_save_pop);
                                tishi.setText(str);
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(
                                        frmzhikong.this);
                                builder1.setView(view1);
                                builder1.setCancelable(false);

                                final AlertDialog dialog1 = builder1.create();
                                dialog1.setView(view1, 0, 0, 0, 0);
                                dialog1.show();
                                btn_save_pop.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (CS.isSwitch5Check) {
                                            CommActivity.WriteSpeed(7);
                                        }
                                        dialog1.dismiss();
                                    }
                                });
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        /**
         * 打印
         */
        btnPrint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    printAll = false;
                    // Mode 11 is sent only when isPrint is false. The button stays disabled until
                    // another path re-enables it. Only the catch block re-enables it here.
                    if (!isPrint) {// 通知打印
                        WriteMode = 11;
                        btnPrint.setEnabled(false);
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception e) {
                    btnPrint.setEnabled(true);

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "历史记录  " + "打印："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("历史记录  " + "打印："
                            + e.getMessage().toString(), "", 1, e.getMessage());
                }
            }
        });
        /**
         * 打印全部
         */
        btnPrintAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    // printAll tells the later print step whether to print every record or only
                    // the selected ones. It is set before mode 11 is sent so that the step reads
                    // the right value.
                    printAll = true;
                    if (!isPrint) {// 通知打印
                        WriteMode = 11;
                        btnPrintAll.setEnabled(false);
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception e) {
                    btnPrintAll.setEnabled(true);

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "历史记录  " + "打印全部："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("历史记录  " + "打印全部： "
                            + e.getMessage().toString(), "", 1, e.getMessage());
                }
            }
        });

        /**
         * 上传--指定项目
         */
        btninput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    int li_Select_Count = 0;
                    int a = 0;
                    // Collects the item3 value of every selected row into the static liushui
                    // array, in selection order. The array holds 150 entries. Both the UDP thread
                    // and Shangchuan read it afterwards.
                    for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                        if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                            a += 1;
                            li_Select_Count += 1;
                            int n = adapter.setSelectedPosition(i + 1);
                            Map<String, Object> item = data.get(n);
                            pro = item.get("item3").toString();
                            liushui[a - 1] = pro;
                        }
                    }

                    // If nothing is selected, a prompt is shown and the handler returns before any
                    // transport is chosen.
                    if (li_Select_Count == 0) {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Pselect);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        return;
                    } else {

                        // The transport follows CS.selectway. "UDP" starts myThread1 on a new
                        // thread, and "UART" writes on the click thread, then calls success(). Any
                        // other value sends nothing.
                        if (CS.selectway.equals("UDP")) {
                            myThread1 m1 = new myThread1("11");
                            new Thread(m1).start();
                        } else if (CS.selectway.equals("UART")) {
                            Shangchuan(CommActivity.TwoCodeComm);
                            success();
                        }
                    }
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "上传：" + e.getMessage()
                            + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能 " + "上传：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });

        /**
         * 上传--全部
         */
        btninputAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }

                    mDb = db.OpenDB();
                    if (mDb == null) {
                        db.CloseDB(mDb);
                    }

                    // The QC records of the date range (an empty field leaves that side open)
                    String ls_select = "select swatch from zhikong     where ";
                    List<String> ls_args = new ArrayList<String>();
                    // 添加时间区段，日期作为绑定参数传入
                    if (!edtBeginDate.getText().toString().equals("")) {
                        ls_select += "  creattime >= ?       and ";
                        ls_args.add(edtBeginDate.getText().toString());
                    }

                    if (!edtEndDate.getText().toString().equals("")) {
                        ls_select += "  creattime <= ?       and ";
                        ls_args.add(edtEndDate.getText().toString());
                    }

                    // Strips the last 9 characters: the trailing "and " of the last date condition
                    // with the padding before it, or "where " when there is none.
                    ls_select = ls_select.substring(0, ls_select.length() - 9);
                    ls_select += " order by creattime";

                    Vector<String> devices = new Vector<String>();
                    Log.v("语句", ls_select);
                    cursor = mDb.rawQuery(ls_select, ls_args.toArray(new String[0]));
                    while (cursor.moveToNext()) {
                        devices.add(cursor.getString(0));
                    }
                    // The confirm dialog only appears when the date range matched at least one
                    // row. Otherwise the "no record" prompt is shown and nothing is sent.
                    if (devices.size() > 0) {

                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.AreShangchuan);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The transport follows CS.selectway. "UDP" sends from a worker
                                // thread, and "UART" sends on the click thread and then calls
                                // success(). Any other value sends nothing, but the dialog still
                                // closes.
                                if (CS.selectway.equals("UDP")) {
                                    myThread2 m2 = new myThread2("22");
                                    new Thread(m2).start();
                                } else if (CS.selectway.equals("UART")) {
                                    ShangchuanAll(CommActivity.TwoCodeComm);
                                    success();
                                }

                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Wujilu);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "上传全部："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "上传全部：" + CSLanguage.TestFail,
                            "please retest(3)", 1, e.getMessage());
                }

            }
        });

        /**
         * 删除
         */
        btndelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    int li_Select_Count = 0;
                    for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                        if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                            li_Select_Count += 1;
                        }
                    }

                    // The confirmation dialog is built only when at least one row is selected.
                    // Otherwise the "please select" prompt is shown.
                    if (li_Select_Count > 0) {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.ADeletegai);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    mDb = db.OpenDB();
                                    if (mDb == null) {
                                        db.CloseDB(mDb);
                                        isdelete = false;
                                    }

                                    ListViewAdapter2.isSe = false;
                                    // The delete runs only while isdelete is false. The checkBox
                                    // chooses between removing everything and removing only the
                                    // selected rows.
                                    if (!isdelete) {
                                        if (checkBox.isChecked()) {// 全选
                                            deleteAll();
                                        } else {
                                            delete();
                                        }
                                    }
                                    dialog.dismiss();
                                    if (CS.isSwitch5Check) {
                                        CommActivity.WriteSpeed(7);
                                    }
                                } catch (Exception e) {

                                    SimpleDateFormat Formatter = new SimpleDateFormat(
                                            "yyyy/MM/dd HH:mm:ss");
                                    Date curDate = new Date(
                                            System.currentTimeMillis()); // 获取当前时间
                                    String ls_CurrentDateTime = Formatter
                                            .format(curDate);

                                    String ls_Str = "质控功能  " + "删除历史数据："
                                            + e.getMessage() + "    "
                                            + ls_CurrentDateTime;

                                    FaultRizhi.string2File(
                                            ls_Str,
                                            Environment
                                                    .getExternalStorageDirectory()
                                                    + "/msc/", "errorlog.txt");

                                    ShowDefalt("质控功能  " + "删除历史数据："
                                            + e.getMessage());
                                }

                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Pselect);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "删除历史数据："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "删除历史数据：" + e.getMessage());
                }

            }
        });

        /**
         * 删除全部
         */
        btndeleteAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    View view = LayoutInflater.from(frmzhikong.this).inflate(
                            R.layout.alert_warnning, null);
                    final TextView content = (TextView) view
                            .findViewById(R.id.content);
                    final Button btn_save_pop = (Button) view
                            .findViewById(R.id.btn_save_pop);
                    final Button btn_quxiao_pop = (Button) view
                            .findViewById(R.id.btn_quxiao_pop);
                    content.setText(CSLanguage.ADeleteAll);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            frmzhikong.this);
                    builder.setView(view);
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.setView(view, 0, 0, 0, 0);
                    dialog.show();
                    btn_quxiao_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog.dismiss();
                        }
                    });
                    btn_save_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delete-all does not check the selection or the date fields and asks
                            // only for a single confirmation.
                            ListViewAdapter2.isSe = false;
                            deleteAll();
                            dialog.dismiss();
                        }
                    });
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "删除全部历史数据："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "删除全部历史数据：" + e.getMessage());
                }
            }
        });

        /**
         * 导出全部
         */
        btnExportAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }

                    USBDiskState usbdisk = new USBDiskState();
                    boolean b = usbdisk.isMounted(frmzhikong.this);
                    if (b == false) {
                        View view = LayoutInflater
                                .from(frmzhikong.this).inflate(
                                R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Inputu);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.AExportAll);
                        content.setTextSize(16);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String str = null;
                                boolean b = FileMove.FileMoveDo(frmzhikong.this);
                                if (b) {
                                    if (CS.ExportSQLite(frmzhikong.this, 4)) {
                                        str = CSLanguage.ExportCompleted;
                                    } else {
                                        str = CSLanguage.Inputu;
                                    }
                                }
                                View view1 = LayoutInflater.from(frmzhikong.this)
                                        .inflate(R.layout.alert_tishi, null);
                                final TextView tishi = (TextView) view1
                                        .findViewById(R.id.tishi);

                                final Button btn_save_pop1 = (Button) view1
                                        .findViewById(R.id.btn_save_pop);
                                tishi.setText(str);
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(
                                        frmzhikong.this);
                                builder1.setView(view1);
                                builder1.setCancelable(false);

                                final AlertDialog dialog1 = builder1.create();
                                dialog1.setView(view1, 0, 0, 0, 0);
                                dialog1.show();
                                btn_save_pop1
                                        .setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (CS.isSwitch5Check) {
                                                    CommActivity.WriteSpeed(7);
                                                }
                                                dialog1.dismiss();
                                            }
                                        });
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "导出全部历史数据："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "导出全部历史数据：" + e.getMessage());
                }
            }
        });

        /**
         * 高级信息
         */
        btnheigh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    CS.whichActivity = "zhikong";
                    CSXmlClass xmlclass = new CSXmlClass(frmzhikong.this,
                            "config");
                    // The selection is read only when CS.Getxml returns 2 for the config file. Any
                    // other result makes the button do nothing.
                    if (CS.Getxml(frmzhikong.this, xmlclass, CS.gs_PathName,
                            true) == 2) {
                        int li_Select_Count = 0;
                        for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                            if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                                li_Select_Count += 1;
                                int n = adapter.setSelectedPosition(i + 1);
                                Map<String, Object> item = data.get(n);
                                // With several rows selected, liu keeps the item3 value of the
                                // last one. That single value is what Heigh_information is opened
                                // with.
                                liu = item.get("item3").toString();
                            }
                        }

                        if (li_Select_Count > 0) {
                            Intent intent = new Intent(frmzhikong.this,
                                    Heigh_information.class);

                            startActivity(intent);
                        } else {
                            View view = LayoutInflater.from(frmzhikong.this)
                                    .inflate(R.layout.alert_tishi, null);
                            final TextView tishi = (TextView) view
                                    .findViewById(R.id.tishi);

                            final Button btn_save_pop = (Button) view
                                    .findViewById(R.id.btn_save_pop);
                            tishi.setText(CSLanguage.Pselect);
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    frmzhikong.this);
                            builder.setView(view);
                            builder.setCancelable(false);

                            final AlertDialog dialog = builder.create();
                            dialog.setView(view, 0, 0, 0, 0);
                            dialog.show();
                            btn_save_pop.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (CS.isSwitch5Check) {
                                        CommActivity.WriteSpeed(7);
                                    }
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "高级信息："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "高级信息：" + e.getMessage());
                }
            }
        });

        /**
         * 搜索
         */
        btnsearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    view1 = LayoutInflater.from(frmzhikong.this).inflate(
                            R.layout.alert_search, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            frmzhikong.this);
                    builder.setView(view1);
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.setView(view1, 0, 0, 0, 0);
                    dialog.show();

                    Button btn_qux_pop = (Button) view1
                            .findViewById(R.id.btn_qux_pop);
                    Button btn_save_pop = (Button) view1
                            .findViewById(R.id.btn_save_pop);
                    text_name = (EditText) view1
                            .findViewById(R.id.text_name);
                    text_name.setEnabled(false);
                    text_yang = (EditText) view1
                            .findViewById(R.id.text_yang);
                    text_liu = (EditText) view1
                            .findViewById(R.id.text_liu);
                    text_liu.setEnabled(false);

                    btn_qux_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog.dismiss();
                        }
                    });

                    btn_save_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }

                            // Only the text_yang field is used for the search. text_name and
                            // text_liu were disabled when the dialog was built, so they cannot be
                            // edited.
                            String yang = text_yang.getText().toString().trim();
                            Query1(yang, 1);

                            dialog.dismiss();

                        }
                    });

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能" + " 搜索功能："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能 " + "搜索功能：" + e.getMessage());
                }

            }
        });
        // 打印质控测试数据
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print.setEnabled(false);
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                WriteMode = 0;
                isprint = true;

                // Printing needs proname to have been set by an earlier test. Until then an error
                // message is shown instead of sending mode 11. The print button was already
                // disabled above, and this branch does not re-enable it.
                if (frmzhikong.this.proname != null) {
                    if (!isPrint) {// 通知打印
                        WriteMode = 11;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } else {
                    ShowResultMessage("Error-001: " + "质控测试打印数据", "", 1, CSLanguage.pleaseSelectDataToPrint);
                }
            }

        });

    }

	//导出按钮提示
	//需要导出
	public void AlertDialogPunching(Context context, final String title, final String Data, int ErrorMode,int li_Mode)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(title);
		dialog.setMessage(Data);      //提示信息
		// The dialog cannot be cancelled, so one of the three buttons must close it.
		dialog.setCancelable(false);

		//设置”今天‘”按钮，点击事件
		dialog.setPositiveButton(CSLanguage.ExportToday, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialoginterface, int i) 
			{
				// Export runs only when FileMoveDo returns true. Mode 0 exports today's data and
				// mode 1 exports everything.
				if(FileMove.FileMoveDo(frmzhikong.this))
				{
					CS.ExportSQLite(frmzhikong.this,0);//导出按当天日期数据
				}	

				dialoginterface.dismiss();//关闭窗口
			}  
		});

		//设置”全部“按钮，点击事件
		dialog.setNeutralButton(CSLanguage.ExportAll, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialoginterface, int i) {

				if(FileMove.FileMoveDo(frmzhikong.this))
				{
					CS.ExportSQLite(frmzhikong.this,1);//全部数据导出
				}	

				dialoginterface.dismiss();//关闭窗口 
			}
		});

		//设置”取消“按钮，点击事件
		dialog.setNegativeButton(CSLanguage.Cancel,new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialoginterface, int i) 
			{			

				dialoginterface.dismiss();
			}
		});

		dialog.create().show();
	}
	
	//按钮内容显示
	private void SetShowText(int n){
		// Both buttons are reset to white first, so only the one chosen by n is highlighted. Any
		// other n leaves both white and their backgrounds unchanged.
		zhitest.setTextColor(Color.WHITE);
		zhiselect.setTextColor(Color.WHITE);
		switch (n) {
		case 1:
			zhitest.setTextColor(CS.Cenable);
			zhitest.setBackgroundResource(R.drawable.menu11);
			zhiselect.setBackgroundResource(R.drawable.menu12);
			break;
		case 2:
			zhiselect.setTextColor(CS.Cenable);
			zhiselect.setBackgroundResource(R.drawable.menu11);
			zhitest.setBackgroundResource(R.drawable.menu12);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 删除表格所有数据
	 */
	private void deleteAll() 
	{
		try 
		{
			if(CS.isSwitch5Check)
			{
				CommActivity.WriteSpeed(7);
			}
			
			mDb = db.OpenDB();
			if(mDb == null)
			{
				db.CloseDB(mDb);
				isdelete = false;
			}
			if(!isdelete)
			{
				// Deleting with a null where clause removes every row of zhikong. The return value
				// is the row count, so an already empty table reports failure.
				int a = mDb.delete("zhikong", null, null);    //删除表格所有数据
				if(a>0)//大于0 删除成功
				{
					View view = LayoutInflater.from(frmzhikong.this).inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView)view.findViewById(R.id.tishi);
					Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.DeleteSu);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
					builder.setView(view);
					builder.setCancelable(false);
			        final AlertDialog dialog = builder.create();  
			        dialog.setView(view, 0, 0, 0, 0);
			        dialog.show();
			        
			        btn_save_pop.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if(CS.isSwitch5Check)
							{
								CommActivity.WriteSpeed(7);
							}
							dialog.dismiss();
							
						}
					});
				}
				else
				{
					View view = LayoutInflater.from(frmzhikong.this).inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView)view.findViewById(R.id.tishi);
					Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.DeleteFa);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
					builder.setView(view);
					builder.setCancelable(false);
			        final AlertDialog dialog = builder.create();  
			        dialog.setView(view, 0, 0, 0, 0);
			        dialog.show();
			        
			        btn_save_pop.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
							
						}
					});
				}
				
				// After deleting, the list is rebuilt from the date fields so the screen shows the
				// now-empty table.
				CS.GetDateTime(0);//获取当前时间
				initDatas(edtBeginDate.getText().toString(),edtEndDate.getText().toString());
				Query(edtBeginDate.getText().toString(),edtEndDate.getText().toString(),0);
				
			}
		}
		catch (Exception e) 
		{
			// Failures are appended with a timestamp to errorlog.txt under the msc folder of
			// external storage, and are also shown to the user.
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());//获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			
			FaultRizhi.string2File("质控功能  删除全部历史数据："+e.getMessage()+"    "+ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");    //输出日志		
			ShowDefalt("质控功能  删除全部历史数据："+e.getMessage());
		}
	}
	
	/**
	 * 历史记录上传
	 */
	public void Shangchuan(InitSerialPort shangchuan) {
		try {
			mDb = db.OpenDB();
			if(mDb == null){
				db.CloseDB(mDb);
			}
			List<Map<String, Object>>data = new ArrayList<Map<String,Object>>();
			Map<String, Object> map;
			int j = 0;
			
			String ls_select = "";
			List<String> selectArgs = new ArrayList<String>();
			// The IN list gets one placeholder per non-null entry of liushui, starting with entry
			// 0. Rows come back ordered by creattime, which sets the send order.
			ls_select = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite,testResult from zhikong  WHERE swatch in (?";
			selectArgs.add(String.valueOf(liushui[0]));
			for (int i = 1; i < liushui.length; i++) {
				if (liushui[i] != null) {
					ls_select += ",?";
					selectArgs.add(String.valueOf(liushui[selectArgs.size()]));
				}
			}
			Vector<String[]> v = new Vector<String[]>();
			ls_select += ")order by creattime ";
			String sql = ls_select;
			Log.v("语句", sql);
			
			cursor = mDb.rawQuery(sql, selectArgs.toArray(new String[selectArgs.size()]));//执行查询
			while (cursor.moveToNext()) {
				j = j+1;	
				map = new HashMap<String, Object>();
				String proname = cursor.getString(0);//项目名称
				String result = cursor.getString(1);//检测值
				String time = cursor.getString(2);//检测时间
				String yangping = cursor.getString(3);//待测样品
				String produceID = cursor.getString(4);//厂家项目编号
				String unite = cursor.getString(5);//单位
				String testResult = cursor.getString(6);//检测结果 
				map.put("item1",proname );
				map.put("item2",result );
				map.put("item3",time );
				map.put("item4",yangping );
				map.put("item5",produceID );
				map.put("item6",unite );
				map.put("item7",testResult );
				data.add(map);
			}
			
			// Each selected record becomes one frame. Layout: 0x55 head, 2-byte length, fixed
			// bytes, then length-prefixed fields for sample, code, item name, result and unit,
			// value, date, zero padding, a 2-byte checksum and 0xAA tail.
			for(int h1 = 0;h1<data.size();h1++)
			{
				// 多出的3字节留给校验和与帧尾
				byte[] Data = new byte[10];					
				
				int n = 0;
				Data[n] = (byte)0x55;//帧头
				// Bytes 1 and 2 are filled with the frame length only after the whole body is
				// known.
				n++;//1
				n++;
				n++;
				Data[n] = (byte )'\r';
				n++;
				Data[n] = 1;
				n++;
				Data[n] = 1;
				n++;//6
				// Each length prefix is the String's char count, a single byte, while the bytes
				// copied after it come from getBytes().
				Data[n] = (byte) data.get(h1).get("item4").toString().length();//样品位数
				n++;
				byte[] yangpin = data.get(h1).get("item4").toString().getBytes();//样品号
				Data = Arrays.copyOf(Data, Data.length+yangpin.length);
				for(int i=0;i<yangpin.length;i++)
				{
					Data[n] =  (byte)(yangpin[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item5").toString().length();//条码位数
				n++;
				byte[] tiaom = data.get(h1).get("item5").toString().getBytes();//条码
				Data = Arrays.copyOf(Data, Data.length+tiaom.length);
				for(int i=0;i<tiaom.length;i++)
				{
					Data[n] =  (byte)(tiaom[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 1;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item1").toString().length();
				n++;
				byte[] ziproname = data.get(h1).get("item1").toString().getBytes();//项目名称
				Data = Arrays.copyOf(Data, Data.length+ziproname.length);
				for(int i=0;i<ziproname.length;i++)
				{
					Data[n] =  (byte)(ziproname[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item7").toString().length();
				n++;
				byte[] jieguo = data.get(h1).get("item7").toString().getBytes();//检测结果
				Data = Arrays.copyOf(Data, Data.length+jieguo.length);
				for(int i=0;i<jieguo.length;i++)
				{
					Data[n] =  (byte)(jieguo[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item6").toString().length();
				n++;
				byte[] unite = data.get(h1).get("item6").toString().getBytes();//单位
				Data = Arrays.copyOf(Data, Data.length+unite.length);
				for(int i=0;i<unite.length;i++)
				{
					Data[n] =  (byte)(unite[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item2").toString().length();
				n++;
				byte[] tc = data.get(h1).get("item2").toString().getBytes();//检测值
				Data = Arrays.copyOf(Data, Data.length+tc.length);
				for(int i=0;i<tc.length;i++)
				{
					Data[n] = (byte)(tc[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+3);//年月日
				// The year goes out as an offset from 1970 in one byte, so a value of 30 means the
				// year 2000. Month and day are read from fixed positions 5-6 and 8-9 of creattime,
				// so that text must start in a yyyy?MM?dd layout.
				Data[n] = (byte) (Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
				n++;
				Data[n] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(5,7)).intValue();
				n++;
				Data[n] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(8,10)).intValue();
				n++;
				Data = Arrays.copyOf(Data, Data.length+2);
				Data[n] = (byte) 0;
				n++;
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+2);
				Data[n] = (byte) 0;
				n++;
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				// 帧长包含校验和与帧尾的3字节
				n = n + 3;
				Data[1] = (byte) ((n>>8) & 0xff);
				Data[2] = (byte) (n & 0xff);
				// The checksum runs over bytes 1 up to the last body byte, skipping the 0x55 head
				// and the three trailing bytes. It is computed on the unescaped bytes.
				int Sum=0;
				for (int i = 1; i < Data.length-3; i++) {
					Sum += (Data[i] & 0xFF);
				}

				// The checksum is stored as 65536 minus the low 16 bits of Sum, high byte first,
				// so that Sum plus this value is 0 modulo 65536. For example, Sum 0x0123 gives FE
				// DD. A Sum whose low 16 bits are zero gives 65536, which masks to 00 00.
				Data[Data.length - 3] = (byte) (((65536 - (Sum & 0xffff))>>8) & 0xff);
				Data[Data.length - 2] = (byte) ((65536 - (Sum & 0xffff)) & 0xff);
				// 转义帧内的特殊字节
				for (int j1 = 1; j1 < Data.length-1; j1++) {
					switch (Data[j1]) {
					case (byte) 0xAA:
						Data = insertArr(Data, (byte) 0xe8, j1);
						break;
					case (byte) 0x55:
						Data = insertArr(Data, (byte) 0xe7, j1);
						break;
					case (byte) 0x1B:
						Data = insertArr(Data, (byte) 0x00, j1);
						break;
					}
				}

				Data[Data.length - 1] = (byte) 0xAA;
				System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
				try 
				{
					// Frames are sent at least 100 ms apart. A null port still builds every frame
					// but sends none.
					Thread.sleep(100);
					if (shangchuan != null) {
						shangchuan.sendSerialPort(Data);
					}
				} catch (InterruptedException e) {
					
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());//获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					
					FaultRizhi.string2File("历史记录  上传："+e.getMessage()+"    "+ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");    //输出日志		
					ShowResultMessage("历史记录  上传："+e.getMessage().toString(), "", 1, e.getMessage());
					e.printStackTrace();
				}
			}
		} 
		finally{
			// The database is closed and the cursor released even when building or sending throws.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		
	}
	/**
	 * Returns an array one byte longer in which arr[index] is replaced by the two bytes 0x1B and
	 * j, and everything after it is shifted right by one. For example, {0x10, 0x55, 0x20} with j =
	 * 0xE7 at index 1 gives {0x10, 0x1B, 0xE7, 0x20}. The original byte at index is not kept.
	 * index must be within arr.
	 */
	public static byte[] insertArr(byte[] arr, byte j, int index) {
		byte[] TempBuffer = Arrays.copyOf(arr, arr.length + 1);
		for (int i = 0; i < TempBuffer.length; i++) {
			if (i < index) {
				TempBuffer[i] = arr[i];
			} else if (i == index) {
				TempBuffer[i] = (byte) 0x1B;
			} else if (i == index + 1) {
				TempBuffer[i] = j;
			} else {
				TempBuffer[i] = arr[i - 1];
			}
		}
		return TempBuffer;
	}


	/**
	 * The worker thread only posts to the main looper, so the dialog is always built and shown on
	 * the UI thread.
	 */
	private void success(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						final View view = LayoutInflater.from(frmzhikong.this).inflate(R.layout.alert_tishi, null);
						TextView tishi = (TextView) view.findViewById(R.id.tishi);
						final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);

						tishi.setText(CSLanguage.Shangchuan);

						AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
						builder.setView(view);
						builder.setCancelable(false);
						final AlertDialog dialog = builder.create();
						dialog.setView(view, 0, 0, 0, 0);
						dialog.show();

						btn_save_pop.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// When switch 5 is on, confirming the dialog also calls
								// WriteSpeed(7).
								if (CS.isSwitch5Check) {
									CommActivity.WriteSpeed(7);
								}
								dialog.dismiss();
							}
						});

					}
				});
			}
		}).start();
	}

	public void ShangchuanAll(InitSerialPort shangchuan) {
		try {

			mDb = db.OpenDB();

			if (mDb == null) {
				db.CloseDB(mDb);
			}
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			String ls_select = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite,testResult from zhikong ";

			cursor = mDb.rawQuery(ls_select, null);

			int n = 0;
			while (cursor.moveToNext()) {
				n = n + 1;
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("item1", cursor.getString(0));
				item.put("item2", cursor.getString(1));
				item.put("item3", cursor.getString(2));
				item.put("item4", cursor.getString(3));
				item.put("item5", cursor.getString(4));
				item.put("item6", cursor.getString(5));
				item.put("item7", cursor.getString(6));
				data.add(item);
			}

			/**********逐条组帧并通过串口上传***********/
			for (int h1 = 0; h1 < data.size(); h1++) {
				int index = 0;
				byte[] Data = new byte[index + 10];
				// Frame layout: 0x55 header, two length bytes at offsets 1 and 2 that are filled
				// in after the body is built, then command bytes. The array starts 3 bytes longer
				// than what is written, and every later copyOf grows it by exactly the bytes
				// written next, so Data.length always stays index + 3. Those last 3 slots hold the
				// checksum high byte, the checksum low byte and the 0xaa tail.
				Data[index++] = 0x55; // HDR
				Data[index++] = 0x00; // LENH / MSGH
				Data[index++] = 0x00; // LENL / MSGL / CHECK
				Data[index++] = 0x0d; // JOB/MSG
				Data[index++] = 0x01; // SUBJOB / TYPE
				Data[index++] = 0x01; // SUBJOB / TYPE
				// Each text field goes out as a one-byte length followed by its bytes. The length
				// is cast to a byte, so only its low 8 bits are kept.
				Data[index++] = (byte) data.get(h1).get("item4").toString().length();

				byte[] liu = data.get(h1).get("item4").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + liu.length);
				for (int i = 0; i < liu.length; i++)
					Data[index++] = (byte) (liu[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;//暂时定为0x00
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item5").toString().length();

				byte[] tiaom = data.get(h1).get("item5").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + tiaom.length);
				for (int i = 0; i < tiaom.length; i++)
					Data[index++] = (byte) (tiaom[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x01;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item1").toString().length();

				byte[] ziproname = data.get(h1).get("item1").toString().getBytes();
				Data = Arrays.copyOf(Data, Data.length + ziproname.length);
				for (int i = 0; i < ziproname.length; i++)
					Data[index++] = (byte) (ziproname[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item7").toString().length();

				byte[] jieguo = data.get(h1).get("item7").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + jieguo.length);
				for (int i = 0; i < jieguo.length; i++)
					Data[index++] = (byte) (jieguo[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item6").toString().length();
				byte[] unite = data.get(h1).get("item6").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + unite.length);
				for (int i = 0; i < unite.length; i++)
					Data[index++] = (byte) (unite[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item2").toString().length();

				byte[] tc = data.get(h1).get("item2").toString().getBytes();
				Data = Arrays.copyOf(Data, Data.length + tc.length);
				for (int i = 0; i < tc.length; i++)
					Data[index++] = (byte) (tc[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 3);
				// creattime is read as "yyyy?MM?dd...": chars 0-3 are the year, 5-6 the month and
				// 8-9 the day. The year is sent as an offset from 1970, so 2024 is sent as 54. A
				// shorter or differently shaped value throws here.
				Data[index++] = (byte) (Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
				Data[index++] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(5, 7)).intValue();
				Data[index++] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(8, 10)).intValue();
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 2);
				Data[index++] = (byte) 0x00;
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				// The length field counts the whole unescaped frame, including the 3 trailing
				// bytes. For example, 40 bytes written gives 43, stored as 0x00 0x2b.
				index = index + 3;
				Data[1] = (byte) ((index >> 8) & 0xff);
				Data[2] = (byte) (index & 0xff);
				int Sum = 0;
				// The sum covers offset 1 up to just before the checksum slots, so it leaves out
				// the 0x55 header. It is taken before escaping, so the checksum is over the
				// unescaped bytes.
				for (int i = 1; i < Data.length - 3; i++) {
					Sum += Data[i] & 0xff;
				}
				// Checksum = 65536 - (Sum & 0xffff), sent high byte first. For example, Sum 0x1234
				// gives 0xEDCC. A sum whose low 16 bits are zero gives 0x0000. These bytes are
				// written before escaping, so they are escaped like the body.
				Data[Data.length - 3] = (byte) ((65536 - (Sum & 0xffff)) >> 8 & 0xff);
				Data[Data.length - 2] = (byte) (65536 - (Sum & 0xffff) & 0xff);
				// Each 0x55, 0x1b or 0xaa byte in the body is passed to insertArr with a second
				// byte for that value. The bound reads Data.length again on every pass, so it
				// follows the array as it grows and still stops before the tail slot.
				for (int i = 1; i < Data.length - 1; i++) {

					switch (Data[i]) {
						case 0x55:
							Data = insertArr(Data, (byte) 0xe7, i);
							break;
						case 0x1b:
							Data = insertArr(Data, (byte) 0x00, i);
							break;
						case (byte) 0xaa:
							Data = insertArr(Data, (byte) 0xe8, i);
							break;
					}
				}

				Data[Data.length - 1] = (byte) 0xaa;

				System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
				try {

					// There is a 100 ms pause before every frame, so frames are spaced out on the
					// serial line. If shangchuan is null the frame is built but never sent.
					Thread.sleep(100);
					if (shangchuan != null) {
						shangchuan.sendSerialPort(Data);
					}

				}catch (InterruptedException e) {
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());
					String ls_CurrentDateTime = Formatter.format(curDate);

					FaultRizhi.string2File("历史记录  上传：" + e.getMessage() + "    " + ls_CurrentDateTime,Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");


					ShowResultMessage("历史记录  上传：" + e.getMessage().toString(), "",1,e.getMessage());
					e.printStackTrace();
				}
			}
		} finally {
			// The database and the shared cursor field are closed even when framing throws. The
			// cursor field is nulled so later checks see it as released.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}

	/**
	 * 列表显示质控结果
	 */
	public boolean Query(String BeginDate, String EndDate,int count) {
		try {
			ls_BeginDate = BeginDate;
			ls_EndDate = EndDate;
			mDb = db.OpenDB();

			if (mDb == null) {
				db.CloseDB(mDb);
			}
			data = new ArrayList<Map<String, Object>>();
			// An empty BeginDate or EndDate means no bound on that side. Dates are compared as
			// strings against creattime.
			String ls_select = "select proname,testResult,creattime,swatch,cm_ProduceID,Unite from zhikong     WHERE ";
			List<String> args = new ArrayList<String>();

			if (!BeginDate.equals("")) {
				ls_select += "  creattime >= ?       and ";
				args.add(BeginDate);
			}

			if (!EndDate.equals("")) {
				ls_select += "  creattime <= ?       and ";
				args.add(EndDate);
			}

			// 去掉末尾多余的 and / WHERE
			ls_select = String.format(ls_select.substring(0, ls_select.length() - 9) + " order by creattime desc");

			int n = 0;
			cursor = mDb.rawQuery(ls_select, args.toArray(new String[0]));

			if(cursor != null) {
				/****将结果转化成listview形式*****/
				while (cursor.moveToNext()) {
					n = n + 1;
					Map<String, Object> item = new HashMap<>();
					item.put("CheckBoxitem1", false);
					// Column order in the map differs from the SELECT order: item1 is creattime,
					// item2 proname and item5 testResult. This must match the from/to arrays
					// passed to the adapter below.
					item.put("item1", cursor.getString(2));
					item.put("item2", cursor.getString(0));
					item.put("item3", cursor.getString(3));
					item.put("item4", cursor.getString(4));
					item.put("item5", cursor.getString(1));
					item.put("item6", cursor.getString(5));

					data.add(item);
				}
			}

			PosCount = n;
			WindowManager manager = getWindowManager();
			Display display = manager.getDefaultDisplay();
			int screenWidth = display.getWidth();

			// Only the page chosen by count is shown, 6 rows per page. PosCount and adapter.init
			// still receive the full row count n.
			adapter = new ListViewAdapter2(this, page(data, count, 6),
					R.layout.table_item3,
					new String[]{"CheckBoxitem1","item1", "item2", "item3", "item4", "item5", "item6"}, new int[]{R.id.table_item_itemcheckBox1,
					R.id.table_item_item1, R.id.table_item_item2, R.id.table_item_item3, R.id.table_item_item4, R.id.table_item_item5, R.id.table_item_item6});

			adapter.init(n);

			if (data.size() > 0) {
				// Checkbox state held in ListViewAdapter2.isSelected is copied back into the full
				// data list by position. This relies on isSelected indexes lining up with rows of
				// data.
				for (int i = 0; i < ListViewAdapter2.isSelected.size(); i++) {

					if (ListViewAdapter2.isSelected.get(i)) {

						data.get(i).put("CheckBoxitem1", ListViewAdapter2.isSelected.get(i));

					}
				}
			}

			adapter.setScreenWidth(screenWidth);
			/**
			 * 为listview设置适配器
			 */
			main_listview.setAdapter(adapter);

			return true;
		} finally {
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}



	/**
	 * 初始化质控结果
	 */
	private void initDatas(String BeginDate, String EndDate) {
		mDb = db.OpenDB();

		if (mDb == null) {
			db.CloseDB(mDb);
		}
		data2 = new ArrayList<Map<String, Object>>();
		String ls_select = String.format("select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite from zhikong  where ");
		List<String> args = new ArrayList<String>();

		if (!BeginDate.equals("")) {
			ls_select += "  creattime >= ?       and ";
			args.add(BeginDate);
		}

		if (!EndDate.equals("")) {
			ls_select += "  creattime <= ?       and ";
			args.add(EndDate);
		}

		ls_select = String.format(ls_select.substring(0, ls_select.length() - 9) +" order by creattime");

		int n = 0;
		cursor = mDb.rawQuery(ls_select, args.toArray(new String[0]));

		while (cursor.moveToNext()) {
			n = n + 1;
			Map<String, Object> item = new HashMap<>();
			item.put("CheckBoxitem1", false);
			item.put("item1", cursor.getString(2));
			item.put("item2", cursor.getString(0));
			item.put("item3", cursor.getString(3));
			item.put("item4", cursor.getString(4));
			item.put("item5", cursor.getString(1));
			item.put("item6", cursor.getString(5));

			data2.add(item);
		}

		// The page size here is also 6 rows. With no rows the label still shows "1/1".
		mPageDaoImpl = new PageHelper<Object>(data2 , 6);// 各个活动按自己的意愿规定每个界面可以排放多少行
		if (n !=0) {
			mAdapter = new DataAdapter(this, mPageDaoImpl.currentList());
			Log.i("frmzhikong",mAdapter.toString());
			Log.i("frmzhikong",String.valueOf(mPageDaoImpl.getPageNum()));
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage())+ "/"+ mPageDaoImpl.getPageNum());
		}else{
			mTvPageNo.setText(String.valueOf(1)+ "/"+1);
		}

	}


	/**
	 * 质控功能读U盘numberID
	 */
	public void ReadId() {
		try {

			mDb = db.OpenDB();

			if (mDb == null) {
				db.CloseDB(mDb);
			}

			// A result can only be read after the ID has been inserted (lb_IDisExist). Otherwise a
			// "not inserted" message is shown and nothing is queried.
			if (!lb_IDisExist) {
				ShowResultMessage(CSLanguage.NoInsert,
						"Test device not insert to correct position", 1,CSLanguage.wuxiangm);
			} else if (lb_IDisExist) {

				String sql1 = "select tb_ResultName1,cm_ProduceID,tb_TitleName from ID_Record where cm_ProduceID=?";
				cursor1 = mDb.rawQuery(sql1,new String[]{String.valueOf(FluorescenceCSextend.ls_IDNumber)});

				// The product ID must already exist in ID_Record. Only then are its zhikongID rows
				// loaded, and with no match no dialog appears.
				if(cursor1.getCount() > 0) {
					String sql = "select proname,shuzhi,creattime,tb_TitleName,cm_ProduceID,tb_ResultMin1 ,tb_ResultMax1 from zhikongID where cm_ProduceID=?";
					cursor = mDb.rawQuery(sql, new String[]{String.valueOf(FluorescenceCSextend.ls_IDNumber)});

					view1 = LayoutInflater.from(this).inflate(R.layout.alert_read, null);
					tiaoma = (TextView) view1.findViewById(R.id.tiaoma);
					proName = (TextView) view1.findViewById(R.id.proName);

					btn_que = (Button) view1.findViewById(R.id.btn_que);

					data4 = new ArrayList<Map<String, Object>>();
					while (cursor.moveToNext()) {
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("item1", cursor.getString(0));
						item.put("item2", cursor.getString(5));
						item.put("item3", cursor.getString(6));
						item.put("item4", cursor.getString(1));
						item.put("item5", cursor.getString(4));
						item.put("item6", cursor.getString(3));
						data4.add(item);
					}

					// Any loading dialog opened by showloading is dismissed before the result
					// dialog is shown.
					if (data4.size() > 0) {
						if (dialog3 != null) {
							dialog3.dismiss();
						}
						// The labels are overwritten on every pass, so they end up showing the
						// last row.
						for (int i = 0; i < data4.size(); i++) {
							tiaoma.setText(CSLanguage.tiaoxma + ":" + data4.get(i).get("item5"));
							proName.setText(CSLanguage.proname + ":" + data4.get(i).get("item6"));
						}

						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setView(view1);
						builder.setCancelable(false);
						final AlertDialog dialog = builder.create();
						dialog.setView(view1, 0, 0, 0, 0);
						dialog.show();


						btn_que.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								try {
									if (CS.isSwitch5Check) {
										CommActivity.WriteSpeed(7);
									}
									ExampleCS.init();
									// Only the digits of the barcode label are kept. For example,
									// "Code:A12-3" becomes "123", which gives a name like "(123)"
									// + title + CSLanguage.dangq.
									String regEx = "[^0-9]";
									Pattern p = Pattern.compile(regEx);
									Matcher m = p.matcher(tiaoma.getText().toString());
									String
											name =
											"("
													+ m.replaceAll("").trim()
													+ ")"
													+  data4.get(0).get("item6")
													.toString()+CSLanguage.dangq;
									CS.shedanq = name;
									CSXmlClass xmlclass = new CSXmlClass(frmzhikong.this, "config");
									int ret = CS.Getxml(frmzhikong.this, xmlclass, CS.gs_PathName,true);
									// A return value of 2 from Getxml is treated as success; any
									// other value is only logged.
									if (ret == 2) {

									} else {
										Log.i("frmzhikong", "文件写入失败！");
									}

									// Existing data is cleared and is_null reset before the rows
									// read from the card are loaded.
									ClearData();
									is_null = false;
									ReadZhikong(data4);
									dialog.dismiss();

								} catch (Exception e) {

									SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
									Date curDate = new Date(System.currentTimeMillis());
									String ls_CurrentDateTime = Formatter.format(curDate);

									FaultRizhi.string2File("质控功能 读取ID卡：" + e.getMessage() + "    " + ls_CurrentDateTime,Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");


									ShowDefalt("质控功能 读取ID卡："+ e.getMessage());

								}
							}
						});
					}
				}
			}

			// This cleanup runs only on the normal path. If an exception occurs, the catch below
			// logs it without closing mDb or the cursor.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}catch (Exception e) {

			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());
			String ls_CurrentDateTime = Formatter.format(curDate);

			FaultRizhi.string2File("质控功能 读取U盘：" + e.getMessage() + "    " + ls_CurrentDateTime,Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");

			ShowDefalt("质控功能 读取U盘："+ e.getMessage());

		}
	}

	/**
	 * 显示加载中
	 */
	private void showloading(String text){
		// The view1 field is replaced here, and dialog3 keeps the loading dialog so ReadId can
		// dismiss it later.
		view1 = LayoutInflater.from(this).inflate(R.layout.alert_loading, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		tishi.setText(text);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view1);
		builder.setCancelable(false);
		dialog3 = builder.create();
		dialog3.setView(view1, 0, 0, 0, 0);
		dialog3.show();
	}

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
						ls_RevceDate = "";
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
					ls_RevceDate = "";
					ShowResultMessage("Error-001: 接受的数据校验失败", "", 1,
							CSLanguage.jiaoyan);
				}

			}

		} catch (Exception ex) {
			ls_StrRevc = "";
			ls_RevceDate = "";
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

	/**
	 * Parses one received frame and advances the read sequence. A frame is a hex string: each byte
	 * is two characters, it starts with "55" and ends with "AA". Each case below handles the reply
	 * expected for the current WriteMode, stores the decoded fields in ExampleCS, clears the
	 * buffers, and sends the next mode through CommActivity.WriteSpeed. A frame without both
	 * markers is ignored by every case except 1 and 10. Fewer than two characters makes substring
	 * throw before any case runs.
	 */
	private void AnalysisAVRComm(String reaceive) throws Exception {

		String ls_Receve = reaceive;
		ls_StrRevc = ls_Receve;
		// A complete frame means any partly gathered data from an earlier reply is stale, so the
		// accumulation state is reset before decoding.
		if (ls_StrRevc.substring(0, 2).equals("55")
				&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
						ls_StrRevc.length()).equals("AA")) {
			ls_RevceDate = "";
			index = 0;
			// num is rebuilt as a single null slot, so nothing from the previous frame survives.
			num = new String[1];
			for (int i = 0; i < num.length; i++) {
				num[i] = null;
			}
		}

		// WriteMode names the command last sent, so it decides how this reply is read. A reply
		// that arrives after the mode has changed is read with the new layout.
		switch (WriteMode) {
		case 1:
			break;
		case 6:
			// 测试卡
			try {
				// Bytes 3 (chars 6-8) hold the address and byte 6 (chars 12-14) the status. Only
				// address 06 is handled here. Other framed replies are dropped silently.
				if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(ls_StrRevc.length()-2,ls_StrRevc.length()).equals("AA") && ls_StrRevc.substring(6, 8).equals("06"))
				{
					Log.v("frmzhikong", "6 测试命令 :  " + ls_StrRevc);
					int li_date = Integer.valueOf(ls_StrRevc.substring(12, 14), 16);
					switch (li_date) {
					// Status 0 means no card, so the sequence restarts by asking whether an ID
					// chip is present (mode 9).
					case 0: // 无
						ClearData();
						WriteMode = 9;
						CommActivity.WriteSpeed(WriteMode);
						break;
					case 1: // 试剂卡条码
						// Chars 14-22 are four bytes; the regex inserts a space after every two
						// characters so split yields one hex byte per entry. For example,
						// "31323334" becomes "1234".
						String spaced = ls_StrRevc.substring(14, 22).replaceAll(
								"(.{2})", "$1 ");
						String[] pairs = spaced.split(" ");
						ExampleCS.ls_BarcodeNumber = "";
						for (int i = 0; i < pairs.length; i++) {
							ExampleCS.ls_BarcodeNumber +=((char)Integer.parseInt(pairs[i], 16));
						}
						// "[0-9]*" also matches the empty string, so a barcode of zero characters
						// still counts as numeric.
						Pattern pattern = Pattern.compile("[0-9]*");
						if (pattern
								.matcher(ExampleCS.ls_BarcodeNumber)
								.matches()) {
							System.out.println(ExampleCS.ls_BarcodeNumber);
							// 试剂卡条码正确
							AnalyseBarCode(); // 解析条码
							// With no stored selection the operator is asked for input. Otherwise
							// the ID inside the parentheses of CS.shedanq must match the card
							// barcode.
							if (CS.shedanq == null || CS.shedanq.equals("")) 
							{
								input();
							} 
							else 
							{
								// indexOf returns -1 when "(" is missing, so the slice starts at
								// 0. A missing ")" makes substring throw, which lands in the catch
								// below.
								FluorescenceCSextend.ls_IDNumber = CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,CS.shedanq.indexOf(")"));
								// A mismatch restarts at mode 9. A match moves on to mode 1, where
								// the fluorescence data is read.
								if (!ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)) 
								{
									ClearData();
									WriteMode = 9;						
									CommActivity.WriteSpeed(WriteMode);	
								}
								else
								{									
									ClearData();
									WriteMode = 1;						
									CommActivity.WriteSpeed(WriteMode);	
								}
							}
						} 
						else 
						{
							// 试剂卡条码错误，终止测试
							ShowResultMessage("读取试剂卡条码："
												+ CSLanguage.IDfail,
										"please retest(3)",
										1,
										CSLanguage.ReadBarError + ""
												);
						}
						break;
					default:
						break;
					}
				}
			} 
			catch (Exception e) 
			{
				// Any parse failure in this mode is shown to the user and appended to errorlog.txt
				// under external storage, together with the time shown on screen.
				ShowResultMessage("读取试剂卡条码："
						+ CSLanguage.IDfail, "please retest(3)", 1, CSLanguage.ReadBarError + e.getMessage());
				FaultRizhi.string2File(
						"读取试剂卡条码：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 37:
			// 读取区间模式与区间数
			try {
				// Byte 9 (chars 18-20) is the payload length. 02 means two bytes: the interval
				// mode and the interval count.
				if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(ls_StrRevc.length() - 2,ls_StrRevc.length()).equals("AA")&& ls_StrRevc.substring(18, 20).equals("02")) {
					System.out.println(ExampleCS.ls_BatchID);
					// 判断区间数
					ExampleCS.qu_moshi = Integer.valueOf(ls_StrRevc.substring(20,22).toString());
					// A mode of 0 is single-point, which always means exactly one interval.
					if (ExampleCS.qu_moshi != 0) {
						ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24).toString());
					} else {
						// 单点
						ExampleCS.qu_count = 1;
					}
					System.out.println(ExampleCS.qu_count);
					// 清空数据
					ClearData();
					// Mode 20 starts reading interval data, one frame per interval, beginning with
					// the first.
					WriteMode = 20;
					CommActivity.WriteSpeed(WriteMode);
				}
			} 
			catch (Exception e) 
			{
				ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail,
						"please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 8:
			// 读取ID芯片获得批号
			System.out.println("ID卡数据：" + ls_StrRevc);
			try {
				if (ls_StrRevc.length() > 2
						&& ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Chars 20-36 hold an eight-byte tag. When it reads "LABSIMID", the chip uses
					// the licensed layout, and the 80x modes are used instead of 37 and the 2x
					// modes.
					if (CS.GB2312ToString(ls_StrRevc.substring(20, 36)).equals("LABSIMID")) {
						// 标识为LABSIMID，读取授权卡
						WriteMode = 801;
						ClearData();	
						// 清空成功，即可发送数据和命令
						CommActivity.WriteSpeed(WriteMode);
					} 
					else 
					{
						// Address 08 confirms the reply is the ID chip read. Any other address is
						// reported as a failed read.
						if (ls_StrRevc.substring(6, 8).equals("08")) {
							// 地址为08， 当前为读ID芯片
							ExampleCS.TiaomaLen = Integer.valueOf(ls_StrRevc.substring(20, 22));
							// The chip ID occupies four bytes (chars 22-30) and the batch ID
							// eleven bytes (chars 30-52). Both are decoded as GB2312 text.
							FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(22, 30));
							ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(30, 52));
							Log.i("frmzhikong", ExampleCS.ls_BarcodeNumber + "---" + ExampleCS.ls_BatchID);
							Log.i("frmzhikong", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber);
							// The card barcode must equal the chip ID only when ls_test is set.
							// Otherwise any chip is accepted.
							if (!ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) && (ls_test)) {
								// 读取的ID卡号与ID芯片号不一致
								ClearData();
								// The formatted string is discarded. Only input() has an effect
								// here.
								String.format(CSLanguage.ShowInsertID,
										ExampleCS.ls_OriginalBatchID);
								input();
							} else {
								System.out.println(ExampleCS.ls_BatchID);
								ExampleCS.isExistBarcodeMulti();
								ClearData();
								// 清空成功，即可发送数据和命令
								WriteMode = 37;
								CommActivity.WriteSpeed(WriteMode);
							}
						} 
						else 
						{
							ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail,
									"please retest(1)", 1,
									CSLanguage.IDfail
											);
						}
					}
				}
			} 
			catch (Exception e) 
			{
				ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail,
						"please retest(3)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡8：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 9:
			// 是否存在ID芯片
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Address 09 answers the chip-presence query. Status byte 6 (chars 12-14) is
					// parsed as decimal.
					if (ls_StrRevc.substring(6, 8).equals("09")) {
						// 地址为09，当前为判断ID芯片是否存在
						int li_Str = Integer.valueOf(ls_StrRevc.substring(12,
								14));
						// The buffer is cleared before branching, so every outcome starts the next
						// exchange empty.
						ClearData();
						switch (li_Str) {
						// Status 1 is handled by ifExitsId when the ID is not being read.
						// Otherwise lb_IDisExist is cleared and the read is retried through
						// ReadId.
						case 1:
							if (!is_ReadID) {
								ifExitsId();
							} else {
								lb_IDisExist = false;
								ReadId();
							}
							break;
						case 2:
							// 无法识别
							ShowResultMessage("[1]" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.IDfail);
							break;
						// Any status other than 1 or 2 counts as "chip present". It goes to the
						// project-name read (44) or, while reading the ID, straight to the chip
						// read (8).
						default:
							if (!is_ReadID) {
								ClearData();
								WriteMode = 44;
								CommActivity.WriteSpeed(WriteMode);
							} else {
								lb_IDisExist = true;
								WriteMode = 8;
								CommActivity.WriteSpeed(WriteMode);
							}
							break;
						}
					} else {
						ShowResultMessage("读取ID芯片卡8："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡9："
						+ CSLanguage.TestFail, "please retest(1)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡9：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;

		case 10:
			// 测试该试剂卡第几通道测试值是否应该为这个值
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Mode 10 hands complete frames to GetTCFormAVR here, then also falls through
					// to the shared parsing after the switch.
					GetTCFormAVR();
				}
			} catch (Exception e) {
				ShowResultMessage(
						"测试应该值："
								+ CSLanguage.TestFail, "please retest(3)", 1,
						e.getMessage());
				FaultRizhi.string2File(
						"测试应该值：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			break;

		case 11:
			// 打印命令返回
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Address 0A is the printer status reply. Status byte 6 values: 00
					// communication failure, 01 out of paper, 02 busy, 03 busy cleared.
					if (ls_StrRevc.substring(6, 8).equals("0A")) {
						// 00通信失败 01缺纸 02繁忙 03忙碌解除
						if (ls_StrRevc.substring(12, 14).equals("00")) {
							// 通信失败
							ShowResultMessage("[A]" + CSLanguage.fault,
									"打印机通讯失败", 1,
									CSLanguage.printFail
											);
						} else if (ls_StrRevc.substring(12, 14)
								.equals("01")) {
							// 缺纸
							ShowResultMessage("[A]" + CSLanguage.fault,
									"打印机缺纸", 1,
									CSLanguage.printwuzhi
											);
						} else if (ls_StrRevc.substring(12, 14)
								.equals("02")) {
							// 打印机繁忙
							ShowResultMessage("[A]" + CSLanguage.fault,
									"打印机繁忙", 1,
									CSLanguage.printFanm
											);
						} else if (ls_StrRevc.substring(12, 14)
								.equals("03")) {
							// 忙碌解除
							if (!printAll) {
								if (!this.isprint)
									PrintNew();
								else
									Print(proname);
							} else {
								PrintAll();
							}
							ClearData();
						} else if (ls_StrRevc.substring(12, 14)
								.equals("04")) {
						}
					} else {
						ShowResultMessage("[A]" + CSLanguage.fault,
								"连接打印错误", 1, "");
					}
					// Blocks the calling thread for two seconds before the print buttons become
					// usable again. This spaces out repeat print requests.
					Thread.sleep(2000);
					print.setEnabled(true);
					btnPrint.setEnabled(true);
					btnPrintAll.setEnabled(true);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡11："
						+ CSLanguage.TestFail, "接收数据错误", 1,
						"");
				FaultRizhi.string2File(
						"读取ID芯片卡11：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			} finally {
				// The finally block re-enables the main print button even when parsing threw. The
				// other two buttons are re-enabled only on the normal path.
				print.setEnabled(true);
			}
			return;

			// 设置试剂与标本类型
		case 18:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 获得试剂与标本类型的合成数据
					String str = ls_StrRevc.substring(20, 40);
					for (int i = 0; i < 10; i++) {
						// 每两位为一组， 将其转为10进制
						ExampleCS.kind[i] = Integer.valueOf(
								str.substring(i * 2, i * 2 + 2), 16).toString();
					}
					// The production byte is the fourth byte from the end (chars length-8 to
					// length-6), just before the last three bytes that close every frame.
					ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(
							ls_StrRevc.substring(ls_StrRevc.length() - 8,
									ls_StrRevc.length() - 6), 16));
					System.out.println(ExampleCS.cm_Produce);
					ClearData();
					// 设置完成后，获取各个区间范围
					WriteMode = 49;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
			}
			return;
		case 20:
			// 第一区间的分段结构与校准点
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					System.out.println(ExampleCS.ls_BatchID);
					// Byte 10 is the number of segments for this interval. Up to five 3-byte
					// entries (subsection, method, prerequisite) fit in chars 22-52, so a count
					// above 5 runs past the slice and throws into the catch.
					ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					System.out.println(ExampleCS.fenduanNo[0]);
					// With exactly one segment, the single entry is read directly from chars
					// 22-28.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[0][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[0][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[0][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[0][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[0][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[0][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					// Byte 26 (chars 52-54) is the number of calibration points.
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					// Chars 54-310 hold sixteen X values of 16 hex characters (eight bytes) each.
					// The Y values follow from char 310 up to the three-byte tail.
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					// ls_StrRevc is narrowed to the X block here, so nothing below may use frame
					// offsets.
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					// li_Count must stay at most 16. A seventeenth slice would go past the
					// 256-character X block and throw.
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[0][i]);
					}
					// Only multi-interval cards (qu_moshi 1) with more than one interval read
					// further intervals. Everything else jumps to the item thresholds (41).
					if (ExampleCS.qu_count <= 1 || ExampleCS.qu_moshi != 1) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 21;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡20："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 21:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 1 of the segment and point arrays.
					ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[1][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[1][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[1][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[1][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[1][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[1][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡21：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_X[1][i]);
					}
					// Each interval step n continues to step n+1 only while qu_count exceeds n.
					// Otherwise it jumps to mode 41.
					if (ExampleCS.qu_count <= 2) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 22;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 22:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 2.
					ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[2][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[2][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[2][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[2][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[2][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[2][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡22：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[2][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[2][i] = ExampleCS.ReadDouble(Str2, 0);
					}
					if (ExampleCS.qu_count <= 3) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 23;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 23:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 3.
					ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[3][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[3][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[3][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[3][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[3][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[3][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡23：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[3][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[3][i] = ExampleCS.ReadDouble(Str2, 0);
					}
					if (ExampleCS.qu_count <= 4) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 24;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 24:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 4.
					ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					System.out.println(ExampleCS.fenduanNo[4]);
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[4][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[4][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[4][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[4][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[4][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[4][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡24：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[4][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[4][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[4][i]);
					}
					if (ExampleCS.qu_count <= 5) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 25;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 25:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 5.
					ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[5][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[5][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[5][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[5][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[5][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[5][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡25：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[5][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[5][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[5][i]);
					}
					if (ExampleCS.qu_count <= 6) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 26;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 26:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 6.
					ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[6][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[6][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[6][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[6][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[6][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[6][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡26：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[6][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[6][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[6][i]);
					}
					if (ExampleCS.qu_count <= 7) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 27;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 27:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Row 7 is the last interval in this sequence. After it, the read always goes
					// on to mode 41, whatever qu_count holds.
					ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						String jiegou = ls_StrRevc.substring(22, 52);
						for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
							String shuj = jiegou.substring(i * 6, i * 6 + 6);
							ExampleCS.StructSubsection[7][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[7][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[7][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
						}
					} else {
						ExampleCS.StructSubsection[7][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
						ExampleCS.StructMethod[7][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
						ExampleCS.StructPrerequisite[7][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
					}
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡27：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[7][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[7][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[7][i]);
					}
					ClearData();
					WriteMode = 41;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 49:
			// 设置区间范围
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// fenNo is the interval count, from byte 10.
					ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					// The length byte must be 0x19 (25 bytes): one count byte plus six intervals
					// of four bytes each (25 = 1 + 6 x 4).
					if (ls_StrRevc.substring(18, 20).equals("19")) {
						// 为区间数据
						ExampleCS.li_One[0] = Integer.valueOf(ls_StrRevc .substring(22, 24), 16);
						ExampleCS.li_OneBegin = Integer.valueOf(ls_StrRevc.substring(24, 26), 16);
						ExampleCS.li_OneEnd = Integer.valueOf(ls_StrRevc.substring(26, 28), 16);
						ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);
						Log.d("frmzhikong", ExampleCS.li_One[0] + "--"
								+ ExampleCS.li_OneBegin + "***"
								+ ExampleCS.li_OneEnd);
						// 第二区间
						ExampleCS.li_One[1] = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
						ExampleCS.li_TwoBegin = Integer.valueOf(ls_StrRevc.substring(32, 34), 16);
						ExampleCS.li_TwoEnd = Integer.valueOf(ls_StrRevc.substring(34, 36), 16);
						ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(36, 38), 16);
						Log.d("frmzhikong", ExampleCS.li_One[1] + "--"
								+ ExampleCS.li_TwoBegin + "***"
								+ ExampleCS.li_TwoEnd);
						// Intervals three to six are read only when the count covers them. Fields
						// of skipped intervals keep whatever values they held before.
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 2) 
						{
							// 第三区间
							ExampleCS.li_One[2] = Integer.valueOf(ls_StrRevc .substring(38, 40), 16);
							ExampleCS.li_ThreeBegin = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
							ExampleCS.li_ThreeEnd = Integer.valueOf(ls_StrRevc.substring(42, 44), 16);
							ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(44, 46), 16);
							Log.d("frmzhikong", ExampleCS.li_One[2] + "--"
									+ ExampleCS.li_ThreeBegin + "***"
									+ ExampleCS.li_ThreeEnd);
						}

						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 3) {
							// 第四区间
							ExampleCS.li_One[3] = Integer.valueOf(ls_StrRevc.substring(46, 48), 16);
							ExampleCS.li_FourBegin = Integer.valueOf(ls_StrRevc.substring(48, 50), 16);
							ExampleCS.li_FourEnd = Integer.valueOf(ls_StrRevc.substring(50, 52), 16);
							ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
							Log.d("frmzhikong", ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***" + ExampleCS.li_FourEnd);
						}

						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 4) {
							// 第五区间
							ExampleCS.li_One[4] = Integer.valueOf(ls_StrRevc.substring(54, 56), 16);
							ExampleCS.li_FiveBegin = Integer.valueOf(ls_StrRevc.substring(56, 58), 16);
							ExampleCS.li_FiveEnd = Integer.valueOf(ls_StrRevc.substring(58, 60), 16);
							ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(60, 62), 16);
							Log.d("frmzhikong", ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***" + ExampleCS.li_FiveEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 5) 
						{
							// 第六区间
							ExampleCS.li_One[5] = Integer.valueOf(ls_StrRevc.substring(62, 64), 16);
							ExampleCS.li_SixBegin = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
							ExampleCS.li_SixEnd = Integer.valueOf(ls_StrRevc.substring(66, 68), 16);
							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(68, 70), 16);
							Log.d("frmzhikong", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						ClearData();
						// Mode 470 then reads the per-item display data.
						WriteMode = 470;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ShowResultMessage("读取ID芯片卡49："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡49："
						+ CSLanguage.TestFail, "please retest(13)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡49：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 444:
			// 多项测试名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 卡名称
					ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc
							.substring(20, 52));
					System.out.println(ExampleCS.tb_TitleName);
					// GetIDDetial returns 1-4 for a bad parameter, and each of those stops the
					// sequence with its own message. Any other value moves on to mode 18.
					switch (ExampleCS.GetIDDetial(ls_StrRevc)) {
					case 1:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(1)!",
								"Error reading parameter 1 of ID chip", 1, "");
						break;
					case 2:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(2)!",
								"Error reading parameter 2 of ID chip", 1, "");
						break;
					case 3:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(3)!",
								"Error reading parameter 3 of ID chip", 1, "");
						break;
					case 4:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(4)!",
								"Error reading parameter 4 of ID chip", 1, "");
						break;
					default:
						ClearData();
						WriteMode = 18;
						CommActivity.WriteSpeed(WriteMode);
						break;
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡44："
						+ CSLanguage.TestFail, "please retest(10)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡44：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}

			return;
		case 44:
			// 获取项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Byte 10 (chars 20-22) decides the layout. When it exceeds 10, chars 20-48
					// are taken as the fourteen-byte project name, counting that byte as part of
					// the text.
					int n1 = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (n1 > 10) {
						ExampleCS.tb_TitleName = CS
								.GB2312ToString(ls_StrRevc.substring(20, 48));
						System.out.println(ExampleCS.tb_TitleName);
						ClearData();
						WriteMode = 8;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						// 长度不足，提示用户输入
						String Str = String.format(
								CSLanguage.ShowInsertID_I,
								ExampleCS.ls_OriginalBatchID);
						Log.i("frmzhikong", Str);
						input();
					}
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡44："
								+ CSLanguage.TestFail, "please retest(2)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡44：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 470:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) 
				{
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// Byte 10 is the number of items on the card. Modes 470-479 read one item
					// each, so at most ten are supported.
					ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(22, ls_StrRevc.length() - 6);

					String Str = ls_StrRevc.substring(0, 0 + 32);
					String str = CS.GB2312ToString(Str.substring(0, 32));
					// A blank item name is treated as a format error, and the sequence stops.
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡470："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[0] = str;
					// Item n is stored on the diagonal, ArrayMultiProName[n][n].
					ExampleCS.ArrayMultiProName[0][0] = str;
					// Item record: name (chars 0-32), range min/max as two eight-byte doubles
					// (32-64), a second min/max pair (64-96), unit (96-128), then one byte each
					// for decimals, Txian, Qxian and TC (128-136).
					String can = ls_StrRevc.substring(32, 32 + 32);
					// The second ReadDouble argument differs between min (1) and max (2). Keep
					// them paired as they are.
					ExampleCS.StructShowRangeMin[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[0] = "X";
					// The displayed min/max and their "<"/">" forms come from the second pair,
					// because can was reassigned at 1049.
					ExampleCS.StructShowMin[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[0] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[0] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 1) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 471;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡470："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 471:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);
					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡471："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					// Item 2 of li_ShowCount goes to index 1; mode 47n fills index n.
					ExampleCS.StructShowProName[1] = str;
					ExampleCS.ArrayMultiProName[1][1] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[1] = "X";
					ExampleCS.StructShowMin[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[1] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[1] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 2) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 472;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡471："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 472:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20,ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡472："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[2] = str;
					ExampleCS.ArrayMultiProName[2][2] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[2] + "--"
							+ ExampleCS.StructShowCanMin[2] + "*"
							+ ExampleCS.StructShowRangeMax[2] + "-"
							+ ExampleCS.StructShowCanMax[2]);
					ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[2] = "X";
					ExampleCS.StructShowMin[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[2] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[2] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 3) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 473;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡472："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 473:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA"))
				{
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡3："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[3] = str;
					ExampleCS.ArrayMultiProName[3][3] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[3] + "--"
							+ ExampleCS.StructShowCanMin[3] + "*"
							+ ExampleCS.StructShowRangeMax[3] + "-"
							+ ExampleCS.StructShowCanMax[3]);
					ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[3] = "X";
					ExampleCS.StructShowMin[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[3] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[3] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 4) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 474;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡473："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 474:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡474："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[4] = str;
					ExampleCS.ArrayMultiProName[4][4] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[4] + "--"
							+ ExampleCS.StructShowCanMin[4] + "*"
							+ ExampleCS.StructShowRangeMax[4] + "-"
							+ ExampleCS.StructShowCanMax[4]);
					ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[4] = "X";
					ExampleCS.StructShowMin[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[4] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[4] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 5) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 475;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡474："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 475:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡475："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[5] = str;
					ExampleCS.ArrayMultiProName[5][5] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[5] + "--"
							+ ExampleCS.StructShowCanMin[5] + "*"
							+ ExampleCS.StructShowRangeMax[5] + "-"
							+ ExampleCS.StructShowCanMax[5]);
					ExampleCS.tb_Unit[5] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[5] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[5] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[5] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[5] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[5] = "X";
					ExampleCS.StructShowMin[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[5] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[5] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 6) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 476;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡475："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 476:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA"))
				{
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str))
					{
						ShowResultMessage("读取ID芯片卡476："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[6] = str;
					ExampleCS.ArrayMultiProName[6][6] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[6] + "--" + ExampleCS.StructShowCanMin[6] + "*" + ExampleCS.StructShowRangeMax[6] + "-" + ExampleCS.StructShowCanMax[6]);
					ExampleCS.tb_Unit[6] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[6] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[6] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[6] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[6] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[6] = "X";
					ExampleCS.StructShowMin[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[6] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[6] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 7) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 477;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡476："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 477:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡477："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[7] = str;
					ExampleCS.ArrayMultiProName[7][7] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[7] + "--"
							+ ExampleCS.StructShowCanMin[7] + "*"
							+ ExampleCS.StructShowRangeMax[7] + "-"
							+ ExampleCS.StructShowCanMax[7]);
					ExampleCS.tb_Unit[7] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[7] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[7] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[7] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[7] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[7] = "X";
					ExampleCS.StructShowMin[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[7] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[7] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 8) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 478;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡477："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 478:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡478："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[8] = str;
					ExampleCS.ArrayMultiProName[8][8] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[8] + "--"
							+ ExampleCS.StructShowCanMin[8] + "*"
							+ ExampleCS.StructShowRangeMax[8] + "-"
							+ ExampleCS.StructShowCanMax[8]);
					ExampleCS.tb_Unit[8] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[8] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[8] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[8] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[8] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[8] = "X";
					ExampleCS.StructShowMin[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[8] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[8] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 9) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 479;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡478："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 479:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡479："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[9] = str;
					ExampleCS.ArrayMultiProName[9][9] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.tb_Unit[9] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[9] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[9] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[9] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[9] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[9] = "X";
					ExampleCS.StructShowMin[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[9] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[9] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					// Item ten is the last slot, so the sequence always ends here.
					ClearData();
					// 结束项目获取
					GetIDPrint(2);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡479："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 801:
			// 是否在授权内
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 卡名称
					FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(20, 46));
					ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(46, 78));
					// 项目名称
					ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(78, 110));
					// 获取授权区域
					int byd = Integer.valueOf(ls_StrRevc.substring(110, 112),16);
					// Channel names are fixed labels 1-5 for T1-T5 and 0 for C in this layout.
					ExampleCS.cm_T1Name = String.valueOf(1);
					ExampleCS.cm_T2Name = String.valueOf(2);
					ExampleCS.cm_T3Name = String.valueOf(3);
					ExampleCS.cm_T4Name = String.valueOf(4);
					ExampleCS.cm_T5Name = String.valueOf(5);
					ExampleCS.cm_CName = String.valueOf(0);
					if (byd != 0) 
					{
						ExampleCS.cm_AreaUse = true;
					} 
					else 
					{
						ExampleCS.cm_AreaUse = false;
					}
					// 获得配置的授权区域
					int quyuma = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
					if (byd == quyuma) {
						// 获得在授权区域内
						Log.i("frmzhikong", "ID芯片卡："+ FluorescenceCSextend.ls_IDNumber+ "--" + ExampleCS.tb_TitleName);
						// The barcode check is skipped when ls_test is off, as in mode 8.
						if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)|| !ls_test) {
							// 试剂卡与ID芯片卡一致或者不需要验证
							System.out.println(ExampleCS.ls_BatchID);
							ExampleCS.isExistBarcodeMulti();
							ClearData();
							// 清空成功，即可发送数据和命令
							WriteMode = 802;
							CommActivity.WriteSpeed(WriteMode);
						} else {
							// 读取的ID卡号与ID芯片号不一致
							ClearData();
							String.format(CSLanguage.ShowInsertID,ExampleCS.ls_OriginalBatchID);
							input();
						}
					} else {
						ShowResultMessage("读取ID芯片卡11："+ CSLanguage.TestFail, "接收数据错误",1,CSLanguage.regionMismatch);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡11："
						+ CSLanguage.TestFail, "接收数据错误", 1,
						"");
			}
			return;
		case 802:
			// 获得各区间范围
			try 
			{
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) 
				{
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(20, 24));
					// Two bytes are combined little-endian into an unsigned 16-bit value. For
					// example, "3412" gives 0x34 + 0x12 x 256 = 4660.
					int result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					// The licensed layout numbers the intervals by position and does not read
					// their numbers from the frame.
					ExampleCS.li_One[0] = 1;
					ExampleCS.li_OneBegin = result3;
					t1 = HexString2Bytes(ls_StrRevc.substring(24, 28));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.li_OneEnd = result3;
					ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(
							28, 30), 16);
					// Byte 15 of the payload (chars 30-32) is read into tb_Qufen here. Mode 43
					// sets it in the other layout.
					ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(
							30, 32), 16);
					Log.d("frmzhikong", ExampleCS.li_One[0] + "--"
							+ ExampleCS.li_OneBegin + "***"
							+ ExampleCS.li_OneEnd);
					// --------------------------第二区间
					t1 = HexString2Bytes(ls_StrRevc.substring(32, 36));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.li_One[1] = 2;
					ExampleCS.li_TwoBegin = result3;
					t1 = HexString2Bytes(ls_StrRevc.substring(36, 40));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.li_TwoEnd = result3;
					ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(
							40, 42), 16);
					Log.d("frmzhikong", ExampleCS.li_One[1] + "--"
							+ ExampleCS.li_TwoBegin + "***"
							+ ExampleCS.li_TwoEnd);
					// ----------------------------------第三区间
					System.out.println(ls_StrRevc.substring(44, 56));
					// An all-zero six-byte block (twelve "0" characters) marks an unused interval.
					// Its fields keep their old values.
					if (!ls_StrRevc.substring(44, 56).equals("000000000000")) {
						ExampleCS.li_One[2] = 3;
						t1 = HexString2Bytes(ls_StrRevc.substring(44, 48));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_ThreeBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(48, 52));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_ThreeEnd = result3;
						ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc
								.substring(52, 54), 16);
						Log.d("frmzhikong", ExampleCS.li_One[2] + "--"
								+ ExampleCS.li_ThreeBegin + "***"
								+ ExampleCS.li_ThreeEnd);
					}
					// ----------------------------------第四区间
					if (!ls_StrRevc.substring(56, 68).equals("000000000000")) {
						ExampleCS.li_One[3] = 4;
						t1 = HexString2Bytes(ls_StrRevc.substring(56, 60));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FourBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(60, 64));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FourEnd = result3;
						ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc
								.substring(64, 66), 16);
						Log.d("frmzhikong", ExampleCS.li_X4Count + "--"
								+ ExampleCS.li_FourBegin + "***"
								+ ExampleCS.li_FourEnd);
					}
					// ----------------------------------第五区间
					if (!ls_StrRevc.substring(68, 80).equals("000000000000")) {
						ExampleCS.li_One[4] = 5;
						t1 = HexString2Bytes(ls_StrRevc.substring(68, 72));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FiveBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(72, 76));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FiveEnd = result3;
						ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc
								.substring(76, 78), 16);
						Log.d("frmzhikong", ExampleCS.li_X4Count + "--"
								+ ExampleCS.li_FiveBegin + "***"
								+ ExampleCS.li_FiveEnd);
					}
					// ----------------------------------第六区间
					if (!ls_StrRevc.substring(80, 92).equals("000000000000")) {
						ExampleCS.li_One[5] = 6;
						t1 = HexString2Bytes(ls_StrRevc.substring(80, 84));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(84, 88));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(88, 90), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第七区间
					if (!ls_StrRevc.substring(92, 104).equals("000000000000")) {
						ExampleCS.li_One[5] = 7;
						t1 = HexString2Bytes(ls_StrRevc.substring(92, 96));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(96, 100));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(100, 102), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第八区间
					if (!ls_StrRevc.substring(104, 116).equals("000000000000")) {
						ExampleCS.li_One[5] = 8;
						t1 = HexString2Bytes(ls_StrRevc.substring(104, 108));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(108, 112));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(112, 114), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第九区间
					if (!ls_StrRevc.substring(116, 128).equals("000000000000")) {
						ExampleCS.li_One[5] = 9;
						t1 = HexString2Bytes(ls_StrRevc.substring(116, 120));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(120, 124));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(124, 126), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第10区间
					if (!ls_StrRevc.substring(128, 140).equals("000000000000")) {
						ExampleCS.li_One[5] = 10;
						t1 = HexString2Bytes(ls_StrRevc.substring(128, 132));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(132, 136));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(136, 138), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ---------------------------------试验时间
					t1 = HexString2Bytes(ls_StrRevc.substring(144, 148));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.tb_TestTime = String.valueOf(result3);
					System.out.println(ExampleCS.tb_TestTime);
					// ---------------------------------试验倒数时间
					t1 = HexString2Bytes(ls_StrRevc.substring(140, 144));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.tb_CountDownTime = String.valueOf(result3);
					System.out.println(ExampleCS.tb_CountDownTime);
					// ---------------------------------缺样检测值
					t1 = HexString2Bytes(ls_StrRevc.substring(148, 156));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8
							| (t1[2] & 0xFF) << 16 | (t1[3] & 0xFF) << 24;
					ExampleCS.ld_Shortage = result3;

					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 803;
					CommActivity.WriteSpeed(WriteMode);
				}
			} 
			catch (Exception e) 
			{
				ShowResultMessage("读取ID芯片卡11："+ CSLanguage.TestFail, "接收数据错误", 1,"");
			}
			return;

		case 803:
			// 是否进行缺样检测
			try 
			{
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,ls_StrRevc.length()).equals("AA")) 
				{
					// Only the byte "01" enables the shortage check. Any other value disables it.
					String byd = ls_StrRevc.substring(22, 24);
					if (!byd.equals("01")) {
						ExampleCS.cb_Shortage = false;
					} else {
						ExampleCS.cb_Shortage = true;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 809;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 804:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Item record, licensed layout: name (chars 20-52), unit (180-212), lower
					// limit (340-348), upper limit (380-388), decimals byte (420), plus single hex
					// digits at 423 (Txian), 425 (reaction area), 429 (TC) and 430 (Qxian).
					ExampleCS.StructShowProName[0] = CS
							.GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[0][0] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					// 单位
					ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"
							+ ExampleCS.tb_Unit[0]);
					// =====================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340, 340+ 8));
					// Four bytes are read as a little-endian IEEE float. For example, "0000803F"
					// gives 1.0.
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result = String.valueOf(bb.getFloat());
					System.out.println(result);
					ExampleCS.StructShowRangeMin[0] = result;
					ExampleCS.StructShowCanMin[0] = result;
					ExampleCS.StructShowMidShow[0] = "X";
					ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					// The limit text is formatted with this item's decimal count.
					ExampleCS.StructShowMin[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result));
					ExampleCS.StructShowMinShow[0] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result));
					// =======================参考范围上限

					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380,380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[0] = result;
					ExampleCS.StructShowCanMax[0] = result;
					ExampleCS.StructShowMax[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result));
					ExampleCS.StructShowMaxShow[0] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result));
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					// 反应区
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					// 定性
					ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ExampleCS.StructTxian[0] + "--"+ ExampleCS.StructQxian[0] + "--" + ExampleCS.cm_TC[0]);
					// li_ShowCount comes from mode 809. With a single item, the read goes straight
					// to the calibration intervals (810).
					if (ExampleCS.li_ShowCount <= 1) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 805;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 805:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 1.
					ExampleCS.StructShowProName[1] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[1][1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[1] + "---"+ ExampleCS.tb_Unit[1]);
					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[1] = result2;
					ExampleCS.StructShowCanMin[1] = result2;
					ExampleCS.StructShowMidShow[1] = "X";
					
					ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[1] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(result2));
					
					
					// =================================参考范围上限
					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[1] = result2;
					ExampleCS.StructShowCanMax[1] = result2;
					// The upper limit is formatted with the decimal count of item 0, not with
					// tb_DecimalsDigit[1].
					ExampleCS.StructShowMax[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[1] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[1] + "--"+ ExampleCS.StructQxian[1] + "--" + ExampleCS.cm_TC[1]);
					// With two items the read moves on to 810. Otherwise it reads the third item
					// (806).
					if (ExampleCS.li_ShowCount <= 2) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 806;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 806:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 2.
					ExampleCS.StructShowProName[2] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[2][2] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"+ ExampleCS.tb_Unit[0]);
					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[2] = result2;
					ExampleCS.StructShowCanMin[2] = result2;
					ExampleCS.StructShowMidShow[2] = "X";
					
					ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[2] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					
					
					// =================================参考范围上限

					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[2] = result2;
					ExampleCS.StructShowCanMax[2] = result2;
					ExampleCS.StructShowMax[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[2] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[2] + "--"+ ExampleCS.StructQxian[2] + "--" + ExampleCS.cm_TC[2]);

					if (ExampleCS.li_ShowCount <= 3) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 807;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 807:
			// 项目名称 第四条数据
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 3.
					ExampleCS.StructShowProName[3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[3][3] = CS.GB2312ToString(ls_StrRevc .substring(20, 52));
					ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"
							+ ExampleCS.tb_Unit[0]);

					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[3] = result2;
					ExampleCS.StructShowCanMin[3] = result2;
					ExampleCS.StructShowMidShow[3] = "X";
					
					ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[3] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					
					
					// =================================参考范围上限
					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[3] = result2;
					ExampleCS.StructShowCanMax[3] = result2;
					ExampleCS.StructShowMax[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[3] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[3] + "--"+ ExampleCS.StructQxian[3] + "--" + ExampleCS.cm_TC[3]);

					if (ExampleCS.li_ShowCount <= 4) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 808;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 808:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 4. It is the last item mode, so it
					// always continues with 810.
					ExampleCS.StructShowProName[4] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[4][4] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"+ ExampleCS.tb_Unit[0]);
					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[4] = result2;
					ExampleCS.StructShowCanMin[4] = result2;
					ExampleCS.StructShowMidShow[4] = "X";
					
					ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[4] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					
					
					// =================================参考范围上限
					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[4] = result2;
					ExampleCS.StructShowCanMax[4] = result2;
					ExampleCS.StructShowMax[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[4] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[4] + "--"+ ExampleCS.StructQxian[4] + "--" + ExampleCS.cm_TC[4]);

					// fenNo is overwritten here with byte 10 of this item frame.
					ExampleCS.fenNo = Integer.valueOf(ls_StrRevc .substring(20, 22), 16);
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 809:
			// 项目数与校准时间
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 试剂与标本类型
					ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(21,22), 16);
					System.out.println(ExampleCS.fenNo);
					// The item count and the interval count come from the same byte. Later modes
					// rely on them being equal.
					ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(22,24), 16);

					ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22,24), 16);
					System.out.println(ExampleCS.qu_count);
					// 校准时间
					String qishishi = "";
					// The calibration date is built as "year-month-1": a little-endian 16-bit
					// year, a month byte, and a day that is always 1. For example, bytes 10 00 05
					// give "16-5-1".
					byte[] kk = HexString2Bytes(ls_StrRevc.substring(40, 44));
					int result = kk[0] & 0xFF | (kk[1] & 0xFF) << 8;
					qishishi += result + "-";
					qishishi += Integer
							.valueOf(ls_StrRevc.substring(44, 46), 16)
							+ "-";
					qishishi += 1;
					ExampleCS.qishiTime = qishishi;
					ClearData();

					// 清空成功，即可发送数据和命令

					WriteMode = 804;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 810:
			// 第一区间的分段结构与校准点
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Byte 10 equal to 1 means the segment count follows in byte 11. Any other
					// value means a single segment.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[0] = 1;
					} else {
						ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[0]);
					}
					// Only one six-character entry fits in chars 20-28. A segment count above 1
					// makes the loop slice past the end and throw into the catch.
					if (ExampleCS.fenduanNo[0] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[0][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[0][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[0][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						// With zero segments, byte 10 is stored as the method, and subsection and
						// prerequisite are set to "0".
						ExampleCS.StructSubsection[0][0] = "0";
						ExampleCS.StructMethod[0][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[0][0] = "0";
					}
					// The Y floats start at char 196 and run up to the three-byte tail. This must
					// be taken before ls_StrRevc is narrowed on the next line.
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					// Chars 28-156 hold sixteen X values, each a four-byte float (eight hex
					// characters).
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						// Point 0 is always kept, even when it is zero. Later points are kept only
						// when the X bytes are not all zero, and num1 counts the kept points.
						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								// A zero point leaves its slot untouched, so stale values from a
								// previous card can remain at indexes past li_Count.
								ExampleCS.ld_X[0][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[0][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[0][i]
										+ "****" + ExampleCS.ld_Y[0][i]);
							}

						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[0][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[0][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[0][i] + "****"
									+ ExampleCS.ld_Y[0][i]);

						}
					}
					ExampleCS.li_Count = num1;
					// Interval step n moves on to step n+1 only while qu_count exceeds n.
					// Otherwise it goes to the thresholds (820).
					if (ExampleCS.qu_count <= 1) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();

					WriteMode = 811;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 811:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 1.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[1] = 1;
					} else {
						ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[1]);
					}
					if (ExampleCS.fenduanNo[1] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[1][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[1][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[1][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[1][0] = "0";
						ExampleCS.StructMethod[1][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[1][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[1][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[1][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[1][i]
										+ "****" + ExampleCS.ld_Y[1][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[1][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[1][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[0][i] + "****"
									+ ExampleCS.ld_Y[0][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 2) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 812;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 812:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 2.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[2] = 1;
					} else {
						ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[2]);
					}
					if (ExampleCS.fenduanNo[2] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[2][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[2][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[2][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[2][0] = "0";
						ExampleCS.StructMethod[2][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[2][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[2][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[2][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[2][i]
										+ "****" + ExampleCS.ld_Y[2][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[2][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[2][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[2][i] + "****"
									+ ExampleCS.ld_Y[2][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 3) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 813;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 813:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 3.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[3] = 1;
					} else {
						ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[3]);
					}
					if (ExampleCS.fenduanNo[3] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[3][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[3][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[3][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[3][0] = "0";
						ExampleCS.StructMethod[3][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[3][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[3][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[3][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[3][i]
										+ "****" + ExampleCS.ld_Y[3][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[3][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[3][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[3][i] + "****"
									+ ExampleCS.ld_Y[3][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 4) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 814;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 814:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 4.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[4] = 1;
					} else {
						ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[4]);
					}
					if (ExampleCS.fenduanNo[4] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[4][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[4][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[4][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[4][0] = "0";
						ExampleCS.StructMethod[4][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[4][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[4][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[4][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[4][i]
										+ "****" + ExampleCS.ld_Y[4][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[4][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[4][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[4][i] + "****"
									+ ExampleCS.ld_Y[4][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 5) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 815;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 815:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 5.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[5] = 1;
					} else {
						ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[5]);
					}
					if (ExampleCS.fenduanNo[5] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[5][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[5][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[5][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[5][0] = "0";
						ExampleCS.StructMethod[5][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[5][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[5][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[5][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[5][i]
										+ "****" + ExampleCS.ld_Y[5][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[5][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[5][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[5][i] + "****"
									+ ExampleCS.ld_Y[5][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 6) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 816;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 816:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 6.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[6] = 1;
					} else {
						ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[6]);
					}
					if (ExampleCS.fenduanNo[6] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[6][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[6][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[6][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[6][0] = "0";
						ExampleCS.StructMethod[6][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[6][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[6][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[6][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[6][i]
										+ "****" + ExampleCS.ld_Y[6][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[6][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[6][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[6][i] + "****"
									+ ExampleCS.ld_Y[6][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 7) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 817;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 817:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 7.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[7] = 1;
					} else {
						ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[7]);
					}
					if (ExampleCS.fenduanNo[7] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[7][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[7][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[7][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[7][0] = "0";
						ExampleCS.StructMethod[7][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[7][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[7][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[7][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[7][i]
										+ "****" + ExampleCS.ld_Y[7][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[7][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[7][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[7][i] + "****"
									+ ExampleCS.ld_Y[7][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 8) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 818;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 818:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 8. This step leaves li_Count as the
					// previous interval set it.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[8] = 1;
					} else {
						ExampleCS.fenduanNo[8] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[8]);
					}
					if (ExampleCS.fenduanNo[8] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[8]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[8][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[8][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[8][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[8][0] = "0";
						ExampleCS.StructMethod[8][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[8][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[8][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[8][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[8][i]
										+ "****" + ExampleCS.ld_Y[8][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[8][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[8][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[8][i] + "****"
									+ ExampleCS.ld_Y[8][i]);
						}
					}
					if (ExampleCS.qu_count <= 9) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 819;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 819:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Row 9 is the last interval, so the read always continues with 820.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[9] = 1;
					} else {
						ExampleCS.fenduanNo[9] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[9]);
					}
					if (ExampleCS.fenduanNo[9] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[9]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[9][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[9][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[9][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[9][0] = "0";
						ExampleCS.StructMethod[9][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[9][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[9][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[9][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[9][i]
										+ "****" + ExampleCS.ld_Y[9][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[9][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[9][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[9][i] + "****"
									+ ExampleCS.ld_Y[9][i]);
						}
					}
					// 最后一个区间，读取完毕后进入820
					ExampleCS.li_Count = num1;
					ClearData();

					// 清空成功，即可发送数据和命令

					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 820:
			// 初始信息位定性以及定量
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 获得血清、全血、尿液、粪便的定性阀值
					int num1 = 0;
					// The thresholds are seven consecutive four-byte little-endian floats, read
					// after the 20-character header has been stripped.
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);
					String ls_1 = ls_StrRevc.substring(0, 8);
					byte[] kk_1 = HexString2Bytes(ls_1);
					ByteBuffer bb = ByteBuffer.wrap(kk_1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_Serum = bb.getFloat();
					System.out.println(ExampleCS.ld_Serum);
					num1++;
					// 全血
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(8, 16)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_WholeBlood = bb.getFloat();
					System.out.println(ExampleCS.ld_WholeBlood);
					num1++;
					// 尿液
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(16, 24)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_UrineValue = bb.getFloat();
					System.out.println(ExampleCS.ld_UrineValue);
					num1++;
					// 粪便
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(24, 32)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_Excrement = bb.getFloat();
					System.out.println(ExampleCS.ld_Excrement);
					num1++;
					// 质控品
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(32, 40)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_Quality = bb.getFloat();
					System.out.println(ExampleCS.ld_Quality);
					num1++;
					// 其他
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(40, 48)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.others = bb.getFloat();
					System.out.println(ExampleCS.others);
					num1++;
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(48, 56)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.fenmiw = bb.getFloat();
					System.out.println(ExampleCS.fenmiw);
					ClearData();
					// This ends the licensed sequence, as GetIDPrint(2) ends the other layout.
					GetIDPrint(2);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 41: // 获得项目信息
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					int num = 0;
					// The length byte must be 0x28 (40 bytes): five eight-byte doubles. Even on a
					// length mismatch, the code shows the error and still moves on to mode 42.
					if (!ls_StrRevc.substring(18, 20).equals("28")) {
						ShowResultMessage("读取ID芯片卡41："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
					} else {
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc
								.length() - 6);
						String str = ls_StrRevc.substring(0, 16);
						// The doubles come in the order serum, quality control, urine, whole
						// blood, excrement. This differs from the float order of mode 820.
						ExampleCS.ld_Serum = ExampleCS.ReadDouble(str, 0);
						System.out.println(ExampleCS.ld_Serum);
						num++;
						str = ls_StrRevc.substring(16, 16 + 16);
						ExampleCS.ld_Quality = ExampleCS.ReadDouble(str, 0);
						num++;
						str = ls_StrRevc.substring(32, 32 + 16);
						ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(str, 0);
						num++;
						str = ls_StrRevc.substring(48, 48 + 16);
						ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(str, 0);
						num++;
						str = ls_StrRevc.substring(64, 64 + 16);
						ExampleCS.ld_Excrement = ExampleCS.ReadDouble(str, 0);
					}
					ClearData();
					WriteMode = 42;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception ex) {
				ShowResultMessage("读取ID芯片卡41："
						+ CSLanguage.TestFail, "please retest(7)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡41：" + ex.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 42: // 获得项目信息
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					int num = 0;
					// The length byte must be 0x20 (32 bytes): four eight-byte doubles. A mismatch
					// stops the sequence.
					if (!ls_StrRevc.substring(18, 20).equals("20")) {
						ShowResultMessage("读取ID芯片卡42："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc
							.length() - 6);
					String str = ls_StrRevc.substring(0, 0 + 16);
					ExampleCS.others = ExampleCS.ReadDouble(str, 0);
					num++;
					str = ls_StrRevc.substring(16, 16 + 16);
					ExampleCS.fenmiw = ExampleCS.ReadDouble(str, 0);
					num++;
					str = ls_StrRevc.substring(32, 32 + 16);
					ExampleCS.ld_a = ExampleCS.ReadDouble(str, 0);
					num++;
					str = ls_StrRevc.substring(48, 48 + 16);
					ExampleCS.ld_a1 = ExampleCS.ReadDouble(str, 0);
					ClearData();
					WriteMode = 43;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception ex) {
				ShowResultMessage("读取ID芯片卡42："
						+ CSLanguage.TestFail, "please retest(8)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡42：" + ex.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 43: // 温度、区域使用与区分
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// The length byte must be 0x03: area use, temperature and the distinguishing
					// value, one byte each.
					if (!ls_StrRevc.substring(18, 20).equals("03")) {
						ShowResultMessage("读取ID芯片卡43："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					int byd = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					// The temperature flag is inverted: a zero byte turns it on.
					if (byd != 0) {
						ExampleCS.cm_Temperature = false;
					} else {
						ExampleCS.cm_Temperature = true;
					}
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 0) {
						ExampleCS.cm_AreaUse = true;
					} else {
						ExampleCS.cm_AreaUse = false;
					}
					// This byte is parsed as decimal, so a hex digit above 9 throws into the
					// catch.
					ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(
							24, 26));
					ClearData();
					WriteMode = 444;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception ex) {
				ShowResultMessage("读取ID芯片卡43："
						+ CSLanguage.TestFail, "please retest(9)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡43：" + ex.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;

		default:
			return;
		}
		// 模式1与模式10在此继续解析试剂卡数据
		try {
			// Only modes 1 and 10 reach this point. Here a frame that lacks either marker is still
			// parsed as reagent card data.
			if (!ls_StrRevc.substring(0, 2).equals("55")
					|| !ls_StrRevc.substring(
							ls_StrRevc.length() - 2, ls_StrRevc.length())
							.equals("AA")) {
				// A piece with status digit 0, "55" at the start and "AA" at chars 18-20 carries a
				// leading ten-byte frame. Those 20 characters are removed so that only the card
				// data is left.
				if (Integer.valueOf(ls_StrRevc.substring(13, 14), 16) == 0
						&& ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(18, 20).equals("AA")) {
					// A batch number typed in by the user replaces the scanned barcode once, and
					// the old barcode is reset to "0" so the next comparison does not match.
					if (lb_IntPutLot) {
						// 需要在重新输入批号
						ExampleCS.ls_BarcodeNumberOld = "0";
						lb_IntPutLot = false;
						ExampleCS.ls_BarcodeNumber = ls_InputLot;
					}
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 20, "");
					ls_StrRevc = buff.toString();
				}
				GetTCFormAVR(); // 获得试剂卡信息
			} else if (!ls_StrRevc.substring(6, 8).equals("06")) {
				GetTCFormAVR(); // 获得试剂卡信息
			} else // 13测试命令
			{
				Log.v("frmzhikong", "13 测试命令 :  " + ls_StrRevc);
				// Status byte 6 of an address 06 frame: 0 means no card, and 1 means barcode data
				// follows.
				switch (Integer.valueOf(ls_StrRevc.substring(12, 14), 16)) {
				case 0: // 无
					ClearData();
					break;
				case 1: // 试剂卡条码
					String spaced = ls_StrRevc.substring(14, 22).replaceAll(
							"(.{2})", "$1 ");
					String[] pairs = spaced.split(" ");
					ExampleCS.ls_BarcodeNumber = "";
					for (int i = 0; i < pairs.length; i++) {
						ExampleCS.ls_BarcodeNumber =ExampleCS.ls_BarcodeNumber+ (char) Integer
								.parseInt(pairs[i], 16);
					}
					System.out.println(ExampleCS.ls_BarcodeNumber);
					AnalyseBarCode(); // 解析条码
					// 去掉已解析的条码部分
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 28, "");
					ls_StrRevc = buff.toString();
					if (!ls_StrRevc.equals("")
							&& ls_StrRevc.substring(0, 2).equals("55")
							&& ls_StrRevc.substring(
									ls_StrRevc.length() - 2,
									ls_StrRevc.length()).equals("AA")
							&& ls_StrRevc.length() > 28) {
						GetTCFormAVR(); // 获得试剂卡信息
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// Failures in this shared path are shown together with the exception message and
			// logged to errorlog.txt.
			ShowResultMessage("读取试剂卡条码与测试荧光值："
					+ CSLanguage.TestFail, "please retest(3)", 1,
					e.getMessage());
			FaultRizhi.string2File(
					"读取试剂卡条码与测试荧光值：" + e.getMessage()
							+ "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");
		}
	}

    private void SotpTestCatch()
    {

        this.ShowResultMessage(CSLanguage.Pause, "Reagent card is inserted at wrong side, please re-insert", 4, "");
    }

    private void AnalysisTCP(String Str)
    {
        Log.e("frmzhikong", "Messages \uff1a  LIS\u670d\u52a1\u5668\u5e94\u7b54\u6570\u636e  " + Str);
        this.ls_StrTCP = this.ls_StrTCP + Str;
        // Reply fields are separated by '%', "%EE" marks the end of a complete reply
        int Pos = this.ls_StrTCP.indexOf("%EE");
        if (Pos > 0)
        {
            // A reply such as "%A%B%C%EE" splits into five fields: "", "A", "B", "C" and "EE".
            // Fields 1 to 3 are taken only when the split gives exactly five parts.
            String[] sArrayShow = this.ls_StrTCP.split("%");
            if (sArrayShow.length == 5)
            {
                ls_LISBarCode = sArrayShow[1];
                // The user name is stored with a "--" prefix, so "B" becomes "--B".
                ls_LISUserName = "--" + sArrayShow[2];
                ls_LISProName = sArrayShow[3];
            }
        }
    }

    private void PrintAll()
    {
        WriteMode = 0;
        // Each row's fields are copied into instance fields before Print runs, so Print sees the
        // current row. WriteMode is reset to 0 once before the loop starts.
        for (int i = 0; i < data.size(); i++) {
            swach = data.get(i).get("item3").toString();

            ls_DateTime = data.get(i).get("item1").toString();
            // Keeps the first 10 characters of item1 as the date part. An item1 shorter than 10
            // characters throws here.
            crattime = ls_DateTime.substring(0, 10);
            pihao = data.get(i).get("item4").toString();
            ProName = data.get(i).get("item2").toString();
            Print(ProName);
        }
    }

    /**
     * Scales each shown result by its sample factor from ID_Record, then saves the temporary ID
     * data and the quality-control record. It then goes on to input() or ReadId(), depending on
     * ls_select.
     */
    private void GetIDPrint(int ProNo)
    {
        lb_ReadID = false;
        try
        {
            mDb = db.OpenDB();
            if (mDb == null)
            {
                db.CloseDB(mDb);
            }
            String yanbxs = "";
            String ResultName = "";//结果
            String sql = "";
            String[] ls_Result = new String[ExampleCS.li_ShowCount];
            String[] ls_YG = new String[ExampleCS.li_ShowCount];
            String[] StrResult = new String[ExampleCS.li_ShowCount];

            for (int i = 0; i < ls_Result.length; i++)
            {
                // Column names are built from a 1-based index, so the first item uses yanbxs1 and
                // tb_ResultName1.
                yanbxs = "yanbxs" + (i + 1);
                ResultName = "tb_ResultName" + (i + 1);
                // The factor stays 0 when no row matches and becomes 1 when the matching column is
                // null. When several rows match, the last row wins.
                int yangben = 0;

                sql = "Select " + yanbxs + " from ID_Record where " + ResultName + "=?";
                cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
                while (cursor.moveToNext())
                {
                    System.out.println(cursor.getString(0));
                    if (cursor.getString(0) == null)
                    {
                        yangben = 1;
                    } else
                    {
                        yangben = Integer.valueOf(cursor.getString(0));
                    }
                }
                ls_Result[i] = ExampleCS.calculate(0, i);
                // For example, a calculated result of "2.5" with a factor of 4 gives 10.0, which
                // is then rounded to that item's tb_DecimalsDigit.
                this.ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;

                ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

                StrResult[i] = ExampleCS.ShowResult(ls_YG);

            }
            System.out.println(ExampleCS.ls_BatchID);// 批号

            if (ls_Result.equals("OK"))
            {
                ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);

                return;
            } else
            {
                // SaveIDTemp and SaveZhikong run only when SaveIDTempSQL(1) reports success.
                if (ExampleCS.SaveIDTempSQL(1))
                {
                    SaveIDTemp();

                    ExampleCS.SaveZhikong();

                    if (ls_select)
                    {
                        input();
                    } else
                    {
                        ReadId();

                    }
                }
            }

        } catch (Exception ex)
        {

            this.ShowResultMessage("ID\u82af\u7247\u5361\u4e0d\u5339\u914d\u6216\u683c\u5f0f\u9519\u8bef\uff1a " + "ID\u82af\u7247\u5361\u4e0d\u5339\u914d\u6216\u683c\u5f0f\u9519\u8bef\uff01", "", 1, CSLanguage.IDfail);
            FaultRizhi.string2File("ID\u82af\u7247\u5361\u4e0d\u5339\u914d\u6216\u683c\u5f0f\u9519\u8bef\uff1a" + ex.getMessage() + "    " + this.textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        } finally
        {
            db.CloseDB(mDb);
            if (this.cursor != null)
            {
                if (!this.cursor.isClosed())
                {
                    this.cursor.close();
                }
                this.cursor = null;
            }
        }
    }

    /**
     * Clears the temporary ID data, then writes items 1 to li_MultiProCount in order. It stops at
     * the first failure and reports it as 003-n, where n is the failing item. Items written before
     * the failure stay saved.
     */
    private boolean SaveIDTemp()
    {
        ShowResultMessage(CSLanguage.SaveWait, "Calculating, please wait..", 0, "");
        ExampleCS.execSaveIDTempDeleteSQL();
        for (int i = 1; i <= ExampleCS.li_MultiProCount; i++)
        {
            if (!ExampleCS.execSaveIDTempSQL(i))
            {
                ShowResultMessage(CSLanguage.SaveFail + "(003-" + String.valueOf(i) + ")", "", 1, "");
                return false;
            }
        }
        return true;
    }

    //质控单页面删除
    private void delete()
    {
        // Counts the selected rows first, so that nothing is deleted and no dialog is shown when
        // nothing is selected.
        int li_Select_Count = 0;
        try
        {

            for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i)
            {
                if (ListViewAdapter2.isSelected.get(i))
                {
                    ++li_Select_Count;
                }
            }
            boolean isdelete1 = false;
            int p;
            int aa;
            if (li_Select_Count > 0)
            {
                p = 0;
                for (int i = 0; i < ListViewAdapter2.isSelected.size(); i++)
                {
                    if (ListViewAdapter2.isSelected.get(p))
                    {
                        aa = adapter.setSelectedPosition(p + 1);
                        Map<String, Object> item = data.get(aa);
                        //开始删除
                        ListViewAdapter2.isSelected.remove(Integer.valueOf(p));
                        ls_Swatch = item.get("item3").toString();
                        // Deletes every zhikong row whose swatch matches, not only one row.
                        // Success is recorded if any delete removed at least one row.
                        int ResultDataDelete = mDb.delete("zhikong", "swatch=?", new String[]{ls_Swatch});
                        if (ResultDataDelete > 0)
                        {
                            isdelete1 = true;
                        }
                    }
                    p++;
                }

            } else
            {
                return;
            }

            // The success dialog cannot be cancelled. Its button reloads the list for the current
            // date range before closing.
            if (isdelete1)//弹出删除成功
            {
                View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
                final TextView tishi = (TextView) view.findViewById(R.id.tishi);
                final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
                tishi.setText(CSLanguage.DeleteSu);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setView(view, 0, 0, 0, 0);
                dialog.show();
                btn_save_pop.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {

                        initDatas(edtBeginDate.getText().toString(), edtEndDate.getText().toString());
                        Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), 0);
                        if (CS.isSwitch5Check)
                            CommActivity.WriteSpeed(7);
                        dialog.dismiss();
                    }
                });
            } else//弹出删除失败
            {
                View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
                final TextView tishi = (TextView) view.findViewById(R.id.tishi);
                final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
                tishi.setText(CSLanguage.DeleteFa);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setView(view, 0, 0, 0, 0);
                dialog.show();
                btn_save_pop.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        if (CS.isSwitch5Check)
                            CommActivity.WriteSpeed(7);
                        dialog.dismiss();
                    }
                });
            }

        } catch (Exception ex)
        {
            SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String ls_CurrentDateTime = Formatter.format(curDate);
            FaultRizhi.string2File("\u8d28\u63a7\u529f\u80fd \u5220\u9664\uff1a" + ex.getMessage() + "    " + ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            this.ShowResultMessage("\u8d28\u63a7\u529f\u80fd \u5220\u9664\uff1a" + CSLanguage.TestFail, CSLanguage.DeleteFa, 1, "");
        }

    }
	/**
	 * 质控计算
	 */
	private boolean Calculate(int RunMode){
		String[] ls_YG;
		try {
			mDb =  db.OpenDB();
			// A database that fails to open ends the calculation with false before anything is
			// computed or saved.
			if(mDb == null){
				db.CloseDB(mDb);
				return false;
			}
			String[] StrResult1 = new String[ExampleCS.li_ShowCount];
			ls_YG = new String[ExampleCS.li_ShowCount];
			for (int  i = 0; i < ExampleCS.li_ShowCount; i++) {
				// h is the curve index for display item i. It selects that curve's segment count,
				// methods, boundaries and points, while TC, names and decimals are indexed by i.
				int h = Integer.valueOf(ExampleCS.StructQxian[i]);
				System.out.println(h+"***********"+ ExampleCS.fenduanNo[h]);
				// A single-segment curve uses method "2" through ExampleCS.calculate. Any other
				// method fits a cubic spline over the curve's X/Y points with SanciYangTiao.AddTc
				// and evaluates it at this item's TC.
				if(ExampleCS.fenduanNo[h] == 1){
					ExampleCS.lb_FenDuan = false;
					if(ExampleCS.StructMethod[h][0].equals("2")){
						if(CS.isEmpty(ExampleCS.StructPrerequisite[0][0])){
							ExampleCS.li_ComAppointpower = 0;
						}else{
							ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[0][0]);
						}
						String[] ls_Result = new String[ExampleCS.li_ShowCount];
						String s = "yanbxs"+(i+1);
						String s1 = "tb_ResultName"+(i+1);
						int yangben = 0;
						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						// If no xishubucang row matches the project name, yangben stays 0 and the
						// result becomes 0. A null or blank coefficient counts as 1. When several
						// rows match, the last one wins. Non-integer text throws here, and the
						// catch block turns that into a logged failure.
						while (cursor.moveToNext()) {
							System.out.println(cursor.getString(0));
							if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
						    	yangben = 1;
							else
								yangben = Integer.valueOf(cursor.getString(0));
						}
						 ls_Result[i] = ExampleCS.calculate(RunMode, i);
				          // The result is scaled by the coefficient first, then by the sample-type
				          // factor inside GetSampleTypeResult, and only then rounded by GetResult.
				          // For example, calculate returning "2.5" with a coefficient of 2 and a
				          // serum factor of 1.0 gives 5.0 before rounding.
				          ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
				          
				          // GetSampleTypeResult reads CS.li_initSampleType, so it has to be set
				          // from the current sample selection before the call.
				          CS.li_initSampleType = CS.gi_ExampleSelect;
				          GetSampleTypeResult();

				          ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
				          // ShowResult receives the whole ls_YG array, including slots for later
				          // items that are still null at this point.
				          StrResult1[i] = ExampleCS.ShowResult(ls_YG);
						if (ls_Result.equals("OK")) {
							ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
							return false;
						}
					}else{
						String[] res = new String[ExampleCS.li_ShowCount];
						String s = "yanbxs"+(i+1);
						String s1 = "tb_ResultName"+(i+1);
						int yangben = 0;
						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						while (cursor.moveToNext()) {
							System.out.println(cursor.getString(0));
							if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
						    	yangben = 1;
							else
								yangben = Integer.valueOf(cursor.getString(0));
						}
	
						List<Double> TC = new ArrayList<Double>();
						TC.add((double) ExampleCS.TC[i]);
						res[i] = SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
						             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
						            CS.li_initSampleType = CS.gi_ExampleSelect;
						            GetSampleTypeResult();
	
						             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
						             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
					}
				}else{
					ExampleCS.lb_FenDuan = true;
					// A segment count of 0 produces no result for this item, so ls_YG[i] stays
					// null.
					if(ExampleCS.fenduanNo[h] != 0){
						for(int j = 0; j < ExampleCS.fenduanNo[h]; j++){
							System.out.println(ExampleCS.TC[i]+"*****"+ ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]);
							// StructSubsection holds 1-based indices into this curve's ld_Y, hence
							// the -1. An entry of 0 marks an unused boundary and is skipped. A
							// segment is taken when TC lies between boundary j and boundary j+1,
							// inclusive. The last j never matches here, because it has no upper
							// boundary.
							if(j!=ExampleCS.fenduanNo[h]-1&&Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&ExampleCS.TC[i] <= ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j+1])-1] && ExampleCS.TC[i] >= ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]){
								if(ExampleCS.StructMethod[h][j].equals("2")){
							    	System.out.println("进来了！");
									if(CS.isEmpty(ExampleCS.StructPrerequisite[h][j])){
										ExampleCS.li_ComAppointpower = 0;
									}else{
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									}
									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String s = "yanbxs"+(i+1);
									String s1 = "tb_ResultName"+(i+1);
									int yangben = 0;
									String sql = "Select xishu from xishubucang where proname=?";
									 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
									    	yangben = 1;
										else
											yangben = Integer.valueOf(cursor.getString(0));
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
							         ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
							          CS.li_initSampleType = CS.gi_ExampleSelect;
							          GetSampleTypeResult();
							         ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
							         StrResult1[i] = ExampleCS.ShowResult(ls_YG);
									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}
								}else{
									System.out.println("进来了！三次样条");
									String[] res = new String[ExampleCS.li_ShowCount];
									String s = "yanbxs"+(i+1);
									String s1 = "tb_ResultName"+(i+1);
									int yangben = 0;
									String sql = "Select xishu from xishubucang where proname=?";
									 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
									    	yangben = 1;
										else
											yangben = Integer.valueOf(cursor.getString(0));
									}
			
									List<Double> TC = new ArrayList<Double>();
									TC.add((double) ExampleCS.TC[i]);
									res[i] = SanciYangTiao.AddTc( ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
						             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
						            CS.li_initSampleType = CS.gi_ExampleSelect;
						            GetSampleTypeResult();
	
						             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
						             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
								}
							}else{
								// A TC below the first boundary is handled with the first
								// segment's settings.
								if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&ExampleCS.TC[i] < ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1] && j == 0){
									if(ExampleCS.StructMethod[h][0].equals("2")){
								    	System.out.println("进来了！");
										if(CS.isEmpty(ExampleCS.StructPrerequisite[h][j])){
											ExampleCS.li_ComAppointpower = 0;
										}else{
											ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
										}
										String[] ls_Result = new String[ExampleCS.li_ShowCount];
										String s = "yanbxs"+(i+1);
										String s1 = "tb_ResultName"+(i+1);
										int yangben = 0;
										String sql = "Select xishu from xishubucang where proname=?";
										 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
										    	yangben = 1;
											else
												yangben = Integer.valueOf(cursor.getString(0));
										}
										 ls_Result[i] = ExampleCS.calculate(RunMode, i);
								         ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
								          CS.li_initSampleType = CS.gi_ExampleSelect;
								          GetSampleTypeResult();
								         ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
								         StrResult1[i] = ExampleCS.ShowResult(ls_YG);
										if (ls_Result.equals("OK")) {
											ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
											return false;
										}
									}else{
										System.out.println("进来了！三次样条");
										String[] res = new String[ExampleCS.li_ShowCount];
										String s = "yanbxs"+(i+1);
										String s1 = "tb_ResultName"+(i+1);
										int yangben = 0;
										String sql = "Select xishu from xishubucang where proname=?";
										 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
										    	yangben = 1;
											else
												yangben = Integer.valueOf(cursor.getString(0));
										}
			
										List<Double> TC = new ArrayList<Double>();
										TC.add((double) ExampleCS.TC[i]);
										res[i] = SanciYangTiao.AddTc( ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
							             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
							            CS.li_initSampleType = CS.gi_ExampleSelect;
							            GetSampleTypeResult();
	
							             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
							             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
									}
								}else if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&ExampleCS.TC[i] > ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1] && j == ExampleCS.fenduanNo[h]-1){
									if(ExampleCS.StructMethod[h][j].equals("2")){
								    	System.out.println("进来了！");
										if(CS.isEmpty(ExampleCS.StructPrerequisite[h][j])){
											ExampleCS.li_ComAppointpower = 0;
										}else{
											ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
										}
										String[] ls_Result = new String[ExampleCS.li_ShowCount];
										String s = "yanbxs"+(i+1);
										String s1 = "tb_ResultName"+(i+1);
										int yangben = 0;
										String sql = "Select xishu from xishubucang where proname=?";
										 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
										    	yangben = 1;
											else
												yangben = Integer.valueOf(cursor.getString(0));
										}
										 ls_Result[i] = ExampleCS.calculate(RunMode, i);
								         ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
								          CS.li_initSampleType = CS.gi_ExampleSelect;
								          GetSampleTypeResult();
								         ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
								         StrResult1[i] = ExampleCS.ShowResult(ls_YG);
										if (ls_Result.equals("OK")) {
											ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
											return false;
										}
								    }else{
											System.out.println("进来了！三次样条");
											String[] res = new String[ExampleCS.li_ShowCount];
											String s = "yanbxs"+(i+1);
											String s1 = "tb_ResultName"+(i+1);
											int yangben = 0;
											String sql = "Select xishu from xishubucang where proname=?";
											 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
											while (cursor.moveToNext()) {
												System.out.println(cursor.getString(0));
												if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
											    	yangben = 1;
												else
													yangben = Integer.valueOf(cursor.getString(0));
											}
				
											List<Double> TC = new ArrayList<Double>();
											TC.add((double) ExampleCS.TC[i]);
											res[i] = SanciYangTiao.AddTc( ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
								            CS.li_initSampleType = CS.gi_ExampleSelect;
								            GetSampleTypeResult();
		
								             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
								             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
									   }
								}
							}
						}
					}
				}
			}
			
			// The sample counter is incremented once per run, before the config is written and
			// before SaveZhikong stores the results under the new number.
			CS.yangben=CS.yangben+1;
			CSXmlClass xmlclass = new CSXmlClass(this, "config");
			// Getxml is treated as successful only when it returns 2. A failure is only logged,
			// and the results are still saved and shown.
			int a=CS.Getxml(this, xmlclass, CS.gs_PathName, true);
			if(a!=2)
				Log.i("frmzhikong", "文件写入失败");
			
			if(ExampleCS.SaveZhikong(ls_YG,CS.yangben)){
				Log.i("frmzhikong", "新增成功！");
				
			}
			ShowResult(StrResult1, 1);
			ExampleCS.ld_IDExist = true;
			// Automatic printing happens only when the switch is on and the print style is 1.
			if (CS.isSwitch4Check){
				if(CS.gi_PrintStyle == 1){
					AutoPrint();
				}
			}
			return true;
		} catch (Exception ex) {
			// Any exception is appended with a timestamp to msc/errorlog.txt on external storage,
			// shown to the user, and the method reports failure.
			SimpleDateFormat Formatter    =   new    SimpleDateFormat("yyyy/MM/dd HH:mm:ss");      
	        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间      
	        String ls_CurrentDateTime     =     Formatter.format(curDate); 
	        String ls_AllError = "质控功能 Calculate："+ex.getMessage()+"    "+ls_CurrentDateTime;
			FaultRizhi.string2File(ls_AllError, Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
			ShowResultMessage("质控功能 Calculate："+String.valueOf(ExampleCS.li_MultiNo)+":"+ex.getMessage(), "", 1, ex.getMessage());
			return false;
		}
		finally{
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}
	/**
	 * 选择样品类型，获取结果
	 */
	private void GetSampleTypeResult(){
		// Sample types 1 to 5 multiply the result by their matching ExampleCS factor. Any other
		// value leaves the result unchanged.
		Log.v("frmzhikong", "SampleType result begin  : "+String.valueOf(ld_OriginalResult));
        switch (CS.li_initSampleType) {
            case 1:
                ld_OriginalResult *= ExampleCS.ld_Serum;
                break;
            case 2:
                ld_OriginalResult *= ExampleCS.ld_WholeBlood;
                break;
            case 3:
                ld_OriginalResult *= ExampleCS.ld_UrineValue;
                break;
            case 4:
                ld_OriginalResult *= ExampleCS.ld_Excrement;
                break;
            case 5:
                ld_OriginalResult *= ExampleCS.ld_Quality;
                break;
        }
        Log.v("frmzhikong", "SampleType result li_initSampleType "+String.valueOf(CS.li_initSampleType)+": "+String.valueOf(ld_OriginalResult));
	}
	
	
	
	/**
	 * Loads quality-control rows into the list view. It returns false only when the database
	 * cannot be opened. It returns true both on success and after an exception, so callers cannot
	 * detect a query failure from the return value.
	 */
	public boolean Query1(String yangb, int count) {
		boolean flag = true;
		try {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				SendMessage(258, 1, 1,
						CSLanguage.ConnectDatabaseFailed);
				return false;
			}
			data = new ArrayList<Map<String, Object>>();

			
				String ls_select = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite from zhikong  ";
				String[] selectArgs = null;
				// An empty sample filter lists every row with no ORDER BY. A non-empty filter
				// matches swatch and sorts by creattime.
				if (!yangb.equals("")) {
					ls_select += "WHERE swatch = ?  order by creattime";
					selectArgs = new String[] { yangb };
				}
				
				int n = 0;
				cursor = mDb.rawQuery(ls_select, selectArgs);
				while (cursor.moveToNext()) {
					n++;
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("CheckBoxitem1", false);
					// The item keys do not follow the column order: item1 is creattime, item2
					// proname, item3 swatch, item4 cm_ProduceID, item5 shuzhi and item6 Unite.
					item.put("item1", cursor.getString(2));
					item.put("item2", cursor.getString(0));
					item.put("item3", cursor.getString(3));
					item.put("item4", cursor.getString(4));
					item.put("item5", cursor.getString(1));
					item.put("item6", cursor.getString(5));
					data.add(item);
				}
				// PosCount records how many rows were loaded in total, not how many are on the
				// current page.
				PosCount = n;
				WindowManager windowManager =getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				int screenWidth = display.getWidth();
				
				adapter = new ListViewAdapter2(
						this,
						page(data, count, 6), // 调用分页算法代码
						R.layout.table_item,//调用界面
						new String[] {"CheckBoxitem1","item1", "item2","item3","item4","item5","item6" },
						new int[] {R.id.table_item_itemcheckBox1, R.id.table_item_item1,
								R.id.table_item_item2,R.id.table_item_item3,
								R.id.table_item_item4,R.id.table_item_item5,R.id.table_item_item6});
				// The adapter is initialised with the full row count before the selection state is
				// copied back into data. The loop that follows indexes data with isSelected
				// positions, so isSelected must not be longer than data.
				adapter.init(n);
				for(int i=0; i<ListViewAdapter2.isSelected.size(); i++){
					if(ListViewAdapter2.isSelected.get(i)){
						data.get(i).put("CheckBoxitem1", ListViewAdapter2.isSelected.get(i));
					}
				}

				// The screen width is passed to the adapter before it is attached to the list.
				adapter.setScreenWidth(screenWidth);
				main_listview.setAdapter(adapter);
				 
		} catch (Exception e) {

			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");

			Date curDate = new Date(System.currentTimeMillis());//获取当前时间      
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 查询：" + e.getMessage() + "    "
					+ ls_CurrentDateTime, Environment
					.getExternalStorageDirectory()
					+ "/msc/", "errorlog.txt");
			ShowResultMessage("质控功能 查询：" + CSLanguage.TestFail, e.getMessage(),
					1, "");
			flag = true;
		} finally {
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		return flag;
	}


	//重复检测
	private void ShowResult(String[] Str, int mode) {

		// Re-enables the test button first, so a single run always ends with the button usable.
		ls_select=false;
		this.test.setEnabled(true);
		if (mode == 1){
			// The quality-control reading and the curve are saved only for mode 1.
			ReadZhikong1();
			Savequxian();
		}

		if(repeat){
			// Repeat mode counts down one run per result. While runs remain, the test is restarted
			// immediately with the button disabled.
			repeatNumber--;
			Log.i("frmzhikong", String.valueOf(repeatNumber));
			if(repeatNumber >0){
				this.test.setEnabled(false);
				is_ReadID = false;
				ls_test=true;
				ls_select=true;
				isprint = false;
				repeat=true;
				test();
			}else{
				// When the countdown ends, or outside repeat mode, the counter is reset from
				// preferences. The default is 10 when no value is stored.
				repeatNumber=sharedPreferences.getInt("repeatNumber", 10);
				repeat=false;
				if (dialog3 != null)
					dialog3.dismiss();
			}
		}else{
			repeatNumber=sharedPreferences.getInt("repeatNumber", 10);
			if (dialog3 != null)
				dialog3.dismiss();
		}
	}

	public void Savequxian(){
		try {
			//准备图表数据
			List<String> xDataList = new ArrayList<String>();
			List<Entry> yDataList = new ArrayList<Entry>();
			String insert="Insert Into Quxianshuju(liushui";
			int i =0;
			for(i=0; i<sArray3.length;i++)
			{
				xDataList.add(String.valueOf(i));
				// The regex removes everything up to the last run of digits, so "abc123" gives
				// 123. An entry with no digits makes parseInt throw, and the whole curve is then
				// skipped through the catch.
				yDataList.add(new Entry(Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", "")), i));

				// One column D1..Dn is named per value. The Quxianshuju table must have at least
				// as many D columns as the frame had values, or the insert fails.
				insert=insert+",D"+(i+1);
			}
			// The first value is the QC record's sample counter (its swatch, which Heigh_information
			// looks the curve up by), in the liushui column. The values are then appended in the
			// same order as the column names.
			insert=insert+")values("+CS.yangben;
			for(i=0; i<sArray3.length;i++)
			{
				insert=insert+","+Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", ""));
			}
			insert=insert+")";
			int kedouble=CS.ExcelSQL(this, insert);
			// A failed insert is only logged. The test result is still treated as shown.
			if (!(kedouble == 1)) {
				Log.i("frmzhikong","插入失败");

			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 曲线数据："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
			ShowResultMessage("质控功能 曲线数据："+CSLanguage.TestFail, e.getMessage(),
					1, "");

		}

	}



	private void ShowErrorDetail(int error) {
		ClearData();
		// The first error after a success is swallowed and only counted. The second error in a row
		// is shown and resets the count, so a single bad frame is tolerated.
		if (li_SendRepeat == 0) {
			li_SendRepeat++;
		} else {
			li_SendRepeat = 0;
			ShowError(error);
		}
	}



	//自动打印
	private void AutoPrint() {
				print.performClick();
	}

	private void ShowError(int error) {
		String Str = String.format("[%s]"+CSLanguage.TestFail,
				String.valueOf(error));
		// The raw received string is passed along so that the communication error can be traced.
		ShowResultMessage(Str,"Error calculating the data, please retest(53)!",0,"通讯数据出错："+this.ls_StrRevc);

		String ls_Str = String.format(" Content: %s ; %s", Str,
				"");
		ReadWriteTXT.WriteTXT(this, ls_Str);
	}

	public void AlertChcekID(Context context, String Data) {
		// All of these dialogs are non-cancelable and consume Back and Search, so the user must
		// pick one of the buttons.
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface, int i) {
								// Continue resends the current WriteMode unchanged.
								CommActivity.WriteSpeed(WriteMode);
								dialoginterface.dismiss();
							}
						})
				.setNeutralButton(CSLanguage.InPutLot,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								// li_InputLot 1 marks manual entry from the ID check. After entry,
								// the device is re-read with WriteMode 1.
								li_InputLot = 1;
								ShowDialogLot();
								dialoginterface.dismiss();
							}
						})
				.setNegativeButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2, "");
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}

	public void ShowDialogLot() {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View textEntryView = inflater.inflate(R.layout.frminputlot,
				null);
		etPass = (EditText) textEntryView.findViewById(R.id.etName);
		String str;
		if (CSLanguage.gi_SYStemLanguage == 1) {
			str = String.format(
					"Please input bar code number ");
		} else {
			str = String.format(
					"请输入条码号");
		}
		TextView TVName = (TextView) textEntryView
				.findViewById(R.id.TextView2);
		TVName.setText(str);
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setView(textEntryView)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.OK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								String data = etPass.getText().toString()
										.trim();
								// Exactly 5 characters are required after trimming. Any other
								// length reopens the same dialog.
								if (data.length() == 5) {
									// The stored lot is upper-cased but not trimmed. With
									// surrounding spaces it can be longer than 5 and shift the
									// frame when spliced in.
									ls_InputLot = etPass.getText().toString().toUpperCase();
									lb_IntPutLot =  true;
									ShowResultMessage(CSLanguage.Testing, "Calculating, please wait..",0,"");
									ClearByContent();
									// li_InputLot 2 comes from the barcode dialog. In that case
									// the already received frame is re-analysed instead of being
									// read again.
									if(li_InputLot==2)
									{
										AnalyseBarCode(1);
									}
									else
									{
										WriteMode = 1;
										CommActivity.WriteSpeed(WriteMode);
									}

									dialoginterface.dismiss();
								}
								else {
									dialoginterface.dismiss();
									ShowDialogLot();
								}

							}
						})
				.setNeutralButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2, "");
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}

	public void AlertChcekIDNo(Context context, String Data) {
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface, int i) {
								CommActivity.WriteSpeed(WriteMode);
								dialoginterface.dismiss();
							}
						})
				.setNegativeButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2, ls_StrRevc);
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}

	private void AnalyseBarCode() {
		ExampleCS.ls_BarcodeNumber = ExampleCS.ls_BarcodeNumber;
		Log.i("frmzhikong", ExampleCS.ls_BarcodeNumber);
		// A barcode of "00000" is treated as a card that is not inserted. The flag makes the
		// analysis step show the barcode message.
		if (ExampleCS.ls_BarcodeNumber.equals("00000")) {
			ShowResultMessage(CSLanguage.NoInsert, "Reagent card is not inserted to the correct position", 1,
					ls_StrRevc);
			lb_BarError = true;
		}
		else
		{
			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				// Characters 18..22 of the frame are replaced by the 5-character lot. This needs a
				// frame of at least 23 characters.
				String bar1 = ls_StrRevc.substring(0, 18);
				String bar3 = ls_StrRevc.substring(23, ls_StrRevc.length());
				ls_StrRevc = bar1 + ls_InputLot + bar3;
				lb_IntPutLot = false;
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
			}
		}
	}

	//数据分析
	public void GetTCFormAVR() {
		try {
			System.out.println(ls_StrRevc);
			// A frame is only parsed when it starts with "55" and ends with "AA". Anything else is
			// silently ignored, and a string shorter than 2 characters throws into the catch
			// below.
			if (ls_StrRevc.substring(0, 2).equals("55")
					&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

				// The payload runs from character 14 up to the last 6 characters. It is cut into
				// 8-character groups, so "0000012C00000064" becomes ["0000012C", "00000064"]. A
				// trailing group shorter than 8 is kept as it is.
				String b=ls_StrRevc.substring(14, ls_StrRevc.length() - 6).replaceAll("(.{8})", "$1 ");
				sArray = b.split(" ");

				sArray3 =new String[sArray.length] ;
				for (int i = 0; i < sArray.length; i++) {
					// Each group is read as hexadecimal, so "0000012C" gives 300. An optional
					// 0x/0X prefix is stripped first. A group above 7FFFFFFF overflows parseInt
					// and aborts the whole frame through the outer catch.
					int number = Integer.parseInt(sArray[i].replaceAll("^0[x|X]", ""), 16);
					System.out.println(number);
					sArray3[i]=String.valueOf(number);

					// Each value is echoed as a 6-byte packet. Byte 0 is 0xFF, byte 1 is 26, and
					// the value bytes are right-aligned in the remaining slots with zeros in
					// front.
					byte sendData1[] = new byte[6];
					String a= String.valueOf(number);
					// The decimal text of the value is what gets converted, not the number itself.
					// Odd-length text gets a leading "0" so it splits into whole pairs, for
					// example "300" becomes "0300".
					if(a.length()%2 ==0){
						byte[] dfs=HexString2Bytes(a);//16进制转2位字节数组
						if(dfs.length >1){
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							for(int k=0; k<num.length;k++) // 将16进制放入数组
							{
								num1[k]=Integer.parseInt(num[k].substring(2,4),16);
								// This zeroes slots starting at index num.length while the value
								// is written from the end. With 4 value bytes, indexes 4..7 would
								// be written, which is past the 6-byte array. Only up to 4 value
								// bytes fit after the two header bytes.
								sendData1[num.length+k]=0;
								sendData1[sendData1.length-num.length+k]=(byte)num1[k];
							}
						}
						else{
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							sendData1[2]=0;
							sendData1[3]=0;
							sendData1[4]=0;
							// 将16进制放入数组
							num1[0]=Integer.parseInt(num[0].substring(2,4),16);
							sendData1[sendData1.length-num.length]=(byte)num1[0];

						}
					}
					else{
						StringBuffer sb=new StringBuffer();
						sb.append(0).append(a);
						byte[] dfs=HexString2Bytes(sb.toString());//16进制转2位字节数组
						if(dfs.length >1) {
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							for(int m=0; m<num.length;m++) // 将16进制放入数组
							{
								num1[m]=Integer.parseInt(num[m].substring(2,4),16);
								sendData1[num.length+m]=0;
								sendData1[sendData1.length-num.length+m]=(byte)num1[m];
							}
							System.out.println(Bytes2HexString(dfs));
						}
						else{
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							sendData1[2]=0;
							sendData1[3]=0;
							sendData1[4]=0;
							// 将16进制放入数组
							num1[0]=Integer.parseInt(num[0].substring(2,4),16);
							sendData1[sendData1.length-num.length]=(byte)num1[0];

						}

					}
					try {
						// Each packet is sent 10 ms after the previous one. Sending is skipped
						// entirely when TwoCodeComm is null.
						Thread.sleep(10);  // 延时后发送
						if (CommActivity.TwoCodeComm != null)
							CommActivity.TwoCodeComm.sendSerialPort(sendData1);
					} catch (InterruptedException e) {
						SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
						String ls_CurrentDateTime = Formatter.format(curDate);
						FaultRizhi.string2File("质控功能 串口值分析："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
						ShowResultMessage("质控功能 串口值分析："+CSLanguage.TestFail, e.getMessage(), 1,e.getMessage());
						e.printStackTrace();
					}
					}
				// After all value packets, four 0xFF bytes are sent.
				byte[] sendData = new byte[4];
				for(int h = 0; h < sendData.length; h++)
				{
					sendData[h] = (byte) (0xFF);
				}
				try {
					Thread.sleep(10);  // 延时后发送
					if(CommActivity.TwoCodeComm != null){
						CommActivity.TwoCodeComm.sendSerialPort(sendData);
						ClearData();//清除数据
					}
				} catch (InterruptedException e) {
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					FaultRizhi.string2File("质控功能 荧光值分析："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
					ShowResultMessage("质控功能 荧光值分析："+CSLanguage.TestFail, e.getMessage(), 1,e.getMessage());
					e.printStackTrace();
				}
				ClearData();
				ExampleCS.TestDateTime = CS.GetDateTime(3);
				// Date and time are split only when the stamp is exactly 19 characters. Characters
				// 0..9 become the date and 11..18 become the time. Any other length leaves both
				// fields empty.
				if (ExampleCS.TestDateTime.length() == 19) {
					ExampleCS.TestTime = ExampleCS.TestDateTime.substring(11, 19);
					ExampleCS.TestDate = ExampleCS.TestDateTime.substring(0, 10);
				} else {
					ExampleCS.TestTime = "";
					ExampleCS.TestDate = "";
				}

				if (lb_BarError) //条码错误
				{
					ShowDefalt(CSLanguage.BarCodeMessage);
					ClearData();
					lb_BarError = false;
				} else {

					System.out.println(ExampleCS.ls_BarcodeNumber);

					// Only "0" (unknown ID) and "1" (known ID) are acted on. Any other result
					// leaves the frame unprocessed, with no message.
					String rl = ExampleCS.isExistBarcodeMulti();
					if (rl.equals("0")) {
						//没有该ID号
						ExampleCS.init();
						ExampleCS.ld_IDExist = false;
						ClearData();
						lb_ReadID = true;
						ClearByContent();// 清除上次测试结果
						WriteMode = 9;
						CommActivity.WriteSpeed(WriteMode);

					} else if (rl.equals("1")) {
						//已存在该ID
						//系统注册区域与试剂使用区域是否匹配
						if (CSLanguage.gi_SYStemLanguage == 2
								&& ExampleCS.cm_AreaUse) {
							if (!ExampleCS.tb_Area.trim().equals(
									Busiclass.AreaName.trim())) {
								String
										as_Msg = String
										.format("系统注册区域:%s ;\n试剂注册区域:%s ;\n使用区域不匹配,请重新注册后再使用!",
												Busiclass.AreaName,
												ExampleCS.tb_Area);
								ShowResultMessage("系统与试剂使用区域不匹配!",
										"", 1, "");
								return;
							}
						}
						ExampleCS.ld_IDExist = true;
						// The calculation runs only if GetTC accepts the converted values in
						// sArray3.
						if(  GetTC(sArray3, false, false))// 测试结果
						{
							Calculate(1);// 计算
							ClearData();
						}
					}
				}
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 荧光值分析："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
			ShowResultMessage("质控功能 荧光值分析："+CSLanguage.TestFail, e.getMessage(), 1,"");
		}
	}


	/**
	 * 分析条码
	 */
	private void AnalyseBarCode(int mode) {
		ShowResultMessage(CSLanguage.AnalyseBar, "",0,"");
		try {
			// In mode 2 the barcode is not re-read from the current frame. The frame saved in
			// ls_StrRevcTemp is reused instead.
			if(li_InputLot!=2)
			{
				// Characters 14..23 are decoded as GB2312, and the first 5 decoded characters form
				// the barcode.
				String Temp= CS.GB2312ToString(ls_StrRevc.substring(14, 24));
				Log.v("frmzhikong", "读取试剂卡条码号 :  " + Temp);
				ExampleCS.ls_BarcodeNumber = Temp.substring(0, 5);// 保存实际条码号
			}
			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				if(li_InputLot!=2)
				{
					// The unspliced frame is backed up so that a later manual lot entry splices
					// into the original, not into an already edited copy.
					ls_StrRevcTemp=ls_StrRevc;
				}
				String bar1 = ls_StrRevcTemp.substring(0, 18);
			String bar3 = ls_StrRevcTemp.substring(23, ls_StrRevcTemp.length());
			ls_StrRevc = bar1 + ls_InputLot + bar3;

			ExampleCS.ls_BarcodeNumber = ls_InputLot;
			// li_InputLot is reset here so that the next frame is read normally again.
			li_InputLot = 0;
			}
		} catch (Exception e) {
			ShowResultMessage("分析读取得条码号："+CSLanguage.TestFail , "please retest(3)", 1,e.getMessage());
			// The error log uses the on-screen time text, so textDateTime must already be set.
			FaultRizhi.string2File("分析读取得条码号："+e.getMessage()+"    "+textDateTime.getText().toString(),Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");

		}

	}

	public void AlertChcekIDBar(Context context, String Data) {
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface, int i) {
								// Continuing from the barcode dialog moves on with WriteMode 9.
								WriteMode = 9;
								CommActivity.WriteSpeed(WriteMode);
								dialoginterface.dismiss();
							}
						})
				.setNeutralButton(CSLanguage.InPutLot,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								// li_InputLot 2 makes the lot dialog re-analyse the barcode rather
								// than send a new read.
								li_InputLot = 2;
								ShowDialogLot();
								dialoginterface.dismiss();
							}
						})
				.setNegativeButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2, "");
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}



	/**
	 * 质控计算：取各峰位平均值并计算各 TC 值
	 * @param sArray   读到的数据
	 * @return 计算成功且样本充足时为 true
	 */
	public boolean GetTC(String[] sArray,  boolean bd,boolean addsample) {

		try {
			double mc;
			boolean xian;
			xian=true;

			// The data must reach at least li_ThreeBegin entries. Otherwise a read-ID error is
			// shown and false is returned.
			if (ExampleCS.li_ThreeBegin <= sArray.length) {
				// PositionS must run before GetFengzhiPos and Calculatway, because they use the C
				// and T averages it fills in.
				PositionS();
				Log.e("frmzhikong", "T1 Vaule : "+ExampleCS.T1);
				Log.e("frmzhikong", "T2 Vaule : "+ExampleCS.T2);
				Log.e("frmzhikong", "C  Vaule : "+ExampleCS.C);
				System.out.println(String.valueOf(ExampleCS.cm_T4Name)+ExampleCS.cm_T5Name+ExampleCS.cm_CName);
				// Every cm_*Name must parse as an integer. A non-numeric value throws, and the
				// catch block logs it, clears the data and returns false.
				ExampleCS.GetFengzhiPos(Integer.valueOf(ExampleCS.cm_CName),
						Integer.valueOf(ExampleCS.cm_T1Name),
						Integer.valueOf(ExampleCS.cm_T2Name),
						Integer.valueOf(ExampleCS.cm_T3Name),
						Integer.valueOf(ExampleCS.cm_T4Name),
						Integer.valueOf(ExampleCS.cm_T5Name));
				for(int i = 0; i < ExampleCS.li_ShowCount; i++)
				{
					System.out.println(ExampleCS.StructTxian[i]);
					// This fills TC[i] for each shown item. StructTxian and cm_TC need at least
					// li_ShowCount entries.
					ExampleCS.Calculatway(Integer.valueOf(ExampleCS.StructTxian[i]),Integer.valueOf(ExampleCS.cm_TC[i]),i);
					Log.e("frmzhikong", "TC  Vaule : "+ExampleCS.TC[i]);
				}
				mc = CS.StrToDouble(ExampleCS.C);
				Log.i("frmzhikong", String.valueOf(ExampleCS.StructShowProName[0])+FluorescenceCSextend.ls_IDNumber);
				//样本不足
				if(ExampleCS.cb_Shortage==true){
					if( mc<ExampleCS.ld_Shortage)
					{
						ShowResultMessage(CSLanguage.NoSample,"Sample unloaded!", 1, CSLanguage.cxian);
						xian=false;

					}
				}
				return xian;
			}
			ShowResultMessage(CSLanguage.ReadIDError+"(C3)!", "", 1, "");
			return false;

		} catch (Exception ex) {
			//保存异常信息
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System
					.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 GetTc：" + ex.getMessage() + "    " +ls_CurrentDateTime
					,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
			ShowResultMessage("质控功能 GetTc：" + CSLanguage.CrestError,
					 "", 1, ex.getMessage());
			ClearData();
			return false;
		}

	}

	/**
	 * PositionS averages each of up to fenNo peak regions over sArray3. Index i picks the region
	 * bounds and count. li_One[i] picks which value is stored (0 for C, 1 to 5 for T1 to T5) and
	 * the column passed, which is li_One[i]+1. For example, li_One[2]=1 stores in T1 the average
	 * over li_ThreeBegin to li_ThreeEnd from column 2. Regions past the sixth, and codes outside 0
	 * to 5, are skipped.
	 */
	public void PositionS()
	{
		for (int i = 0; i < ExampleCS.fenNo; i++) {
			System.out.println(ExampleCS.li_One[i]);
			switch (i) {
			case 0:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,1,ExampleCS.li_X1Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,2,ExampleCS.li_X1Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,3,ExampleCS.li_X1Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,4,ExampleCS.li_X1Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,5,ExampleCS.li_X1Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,6,ExampleCS.li_X1Count);
					break;
				}
				break;
			case 1:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,1,ExampleCS.li_X2Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,2,ExampleCS.li_X2Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,3,ExampleCS.li_X2Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,4,ExampleCS.li_X2Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,5,ExampleCS.li_X2Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,6,ExampleCS.li_X2Count);
					break;
				}
				break;
			case 2:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,1,ExampleCS.li_X3Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,2,ExampleCS.li_X3Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,3,ExampleCS.li_X3Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,4,ExampleCS.li_X3Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,5,ExampleCS.li_X3Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,6,ExampleCS.li_X3Count);
					break;
				}
				break;
			case 3:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,1,ExampleCS.li_X4Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,2,ExampleCS.li_X4Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,3,ExampleCS.li_X4Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,4,ExampleCS.li_X4Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,5,ExampleCS.li_X4Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,6,ExampleCS.li_X4Count);
					break;
				}
				break;
			case 4:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,1,ExampleCS.li_X5Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,2,ExampleCS.li_X5Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,3,ExampleCS.li_X5Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,4,ExampleCS.li_X5Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,5,ExampleCS.li_X5Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,6,ExampleCS.li_X5Count);
					break;
				}
				break;
			case 5:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,1,ExampleCS.li_X6Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,2,ExampleCS.li_X6Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,3,ExampleCS.li_X6Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,4,ExampleCS.li_X6Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,5,ExampleCS.li_X6Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,6,ExampleCS.li_X6Count);
					break;
				}
				break;
			default:
				break;
			}
		}
	}

	private void input() {

		// Any earlier dialog is dismissed so that a rebuilt dialog does not stack on top of the
		// old one.
		if (null != dialog3) {
			dialog3.dismiss();
		}
		final View view1 = LayoutInflater.from(frmzhikong.this).inflate(
				R.layout.frmselectno, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
		builder.setCancelable(false);
		builder.setView(view1);
		final AlertDialog dialog = builder.create();
		dialog.setView(view1, 0, 0, 0, 0);//视图四周不留间距
		dialog.show();
		//这里设置尺寸一定要在show（）后面，否则不显示                  
		dialog.getWindow().setLayout(820, 700);  
		etdang = (EditText) view1.findViewById(R.id.eddanqx);
		final EditText edtiaoma = (EditText) view1.findViewById(R.id.edtiaoma);
		final Button shedang = (Button) view1.findViewById(R.id.btn_she);
		edtiaoma.setText(ExampleCS.ls_BarcodeNumber);//显示条码
		if(!CS.shedanq.equals("")){
			// The text between the first "(" and the first ")" of the saved selection is shown as
			// the Lot# field. If CS.shedanq is non-empty but has no parentheses, indexOf returns
			// -1 and substring throws.
			String quStr=CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"));
			etdang.setText(quStr);
		}
		Button btn_qux_pop = (Button) view1.findViewById(R.id.btn_qux_pop);
		Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
		Button btn_readId = (Button) view1.findViewById(R.id.btn_readId);
		btn_qux_pop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With switch 5 on, mode 7 is written before the dialog closes, the same as on the
				// other buttons.
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				ClearData();//初始化
				test.setEnabled(true);
				ls_select = false;
				ls_test = false;
				ExampleCS.ls_BarcodeNumber="";
				dialog.dismiss();
			}
		});
		btn_save_pop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				test.setEnabled(true);
				ls_InputLot = etdang.getText().toString();//获取Lot#
				lb_IntPutLot = true;

				ls_test = false;
				showloading(CSLanguage.loadTest);
				ClearData();//初始化
				ClearByContent();//清除内容
				ExampleCS.ls_BarcodeNumber=ls_InputLot;
				// When li_InputLot is 2, the typed value is parsed as a barcode. Otherwise the
				// test starts directly with speed mode 1.
				if (li_InputLot == 2) {
					//如果为2则分析条码
					AnalyseBarCode(1);
				} else {//否则直接测试
					ClearData();//初始化
					WriteMode = 1;

					CommActivity.WriteSpeed(WriteMode);
				}
				dialog.dismiss();
			}
		});
		btn_readId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				is_ReadID = true;
				ls_test = false;
				test.setEnabled(true);
				// With switch 5 on, mode 7 is written first and mode 9 follows. is_ReadID was set
				// to true just above, so both writes always happen.
				if(CS.isSwitch5Check){
					WriteMode = 7;
					if(is_ReadID==true){
						CommActivity.WriteSpeed(WriteMode);
						WriteMode = 9;
					}
					CommActivity.WriteSpeed(WriteMode);
				}else{
					WriteMode = 9;
					CommActivity.WriteSpeed(WriteMode);
				}
				dialog.dismiss();
				showloading(CSLanguage.load);

			}
		});
		final TableLayout tableLayout = (TableLayout) view1
				.findViewById(R.id.TableLayout);

		try {
			// If OpenDB returns null, the rawQuery below throws. The finally block still closes
			// the database and the cursor.
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			data = new ArrayList<Map<String, Object>>();
			String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record";
			int i = 0;
			cursor = mDb.rawQuery(ls_select, null);
			while (cursor.moveToNext()) {
				i++;
				Map<String, Object> item = new HashMap<String, Object>();
				// Each row label has the form "(ProduceID)TitleName". The parsing below relies on
				// this parenthesised prefix.
				item.put("item1", "(" + cursor.getString(1) + ")"
						+ cursor.getString(0));
				data.add(item);
				Log.i("frmzhikong", cursor.getString(2));
			}

			tableLayout.setStretchAllColumns(true); // 设置列自行伸缩

			for (int ls_selectcount = 0; ls_selectcount < data.size(); ls_selectcount++) {
				final TableRow row = new TableRow(getApplicationContext());
				TextView name = new TextView(getApplicationContext());
				if(!CS.shedanq.equals("")){
					Log.i("frmzhikong", CS.shedanq.substring(0, CS.shedanq.toString().length()-4));
					// This assumes the saved selection is a row label plus a four-character
					// suffix. A value shorter than four characters makes substring throw.
					if(data.get(ls_selectcount).get("item1").equals(CS.shedanq.substring(0, CS.shedanq.toString().length()-4))){
						name.setText(CS.shedanq);
					}else{
						name.setText(data.get(ls_selectcount).get("item1")
								.toString());
					}
				}else{
					name.setText(data.get(ls_selectcount).get("item1")
							.toString());
				}
				if(!CS.shedanq.equals("")){
					// A row counts as the saved selection when the text inside its parentheses,
					// the ProduceID, equals the one inside CS.shedanq. That row's label is
					// rewritten with the current marker, and the config is saved.
					if(data.get(ls_selectcount).get("item1").toString().substring(data.get(ls_selectcount).get("item1").toString().indexOf("(")+1, data.get(ls_selectcount).get("item1").toString().indexOf(")")).equals(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")))){
						CS.shedanq=data.get(ls_selectcount).get("item1").toString()+"("+CSLanguage.dangq+")";
						CSXmlClass xmlclass = new CSXmlClass(this, "config");
						if (CS.Getxml(this, xmlclass,
								CS.gs_PathName, true) != 2) {
							Log.i("frmzhikong", "文件写入失败！");
						}
						name.setText(CS.shedanq);
					}else{
						name.setText(data.get(ls_selectcount).get("item1")
								.toString());
					}
				}else{
					name.setText(data.get(ls_selectcount).get("item1")
							.toString());//把查询的内容放到布局中
				}

				name.setTextColor(Color.BLACK);
				row.addView(name);
				row.setBackgroundColor(Color.WHITE);
				tableLayout.addView(row, new TableLayout.LayoutParams());

				row.setOnClickListener(new View.OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(final View v) {

						// All rows are reset to white first, so only the clicked row stays
						// highlighted.
						for (int ls_selectcount = 0; ls_selectcount < tableLayout
								.getChildCount(); ls_selectcount++) {
							tableLayout.getChildAt(ls_selectcount)
									.setBackgroundColor(Color.WHITE); // 全部行恢复白色
						}
						proname = ((TextView) ((ViewGroup) v).getChildAt(0))
								.getText().toString();
						Log.i("frmzhikong", proname);
						v.setBackgroundColor(Color.parseColor("#77BAB1"));
						// Each row click replaces the listener on the confirm button, so
						// confirming always acts on the row clicked last.
						shedang.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								if(CS.isSwitch5Check){
									CommActivity.WriteSpeed(7);
								}
								// v 为被选中的行
								if(!(((TextView) ((ViewGroup) v).getChildAt(0))
										.getText().toString()).substring(
												(((TextView) ((ViewGroup) v).getChildAt(0))
														.getText().toString()).length()-4,
														((TextView) ((ViewGroup) v).getChildAt(0))
														.getText().toString().length()).equals(CSLanguage.dangq)){
									String name = (((TextView) ((ViewGroup) v)
											.getChildAt(0)).getText().toString())+CSLanguage.dangq;
									((TextView) ((ViewGroup) v).getChildAt(0))
									.setText(name);
									CS.shedanq=name;
									CSXmlClass xmlclass = new CSXmlClass(frmzhikong.this, "config");
									if (CS.Getxml(frmzhikong.this, xmlclass,
											CS.gs_PathName, true) != 2) {
										Log.i("frmzhikong", "文件写入失败！");
									}
									// This takes characters 1 to 5 of the saved label, the text
									// just after the leading "(". It assumes a five-character
									// ProduceID and a label of at least six characters.
									etdang.setText(CS.shedanq.substring(1, 6));
								}else{
									etdang.setText(CS.shedanq.substring(1, 6));
								}
								// The table is cleared and the dialog rebuilt through input(), so
								// every row is redrawn from the database with the new marker
								// applied.
								tableLayout.removeAllViews();
								dialog.dismiss();
								input();
							}
						});
					}
				});
			}

		} finally {
			// This runs on every path, including a failed query, so the database and the cursor
			// are released before the dialog is used. The rows already hold copies of their text.
			db.CloseDB(mDb);
			if (null != cursor) {
				if (cursor.isClosed() == false) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}
	
	/**
	 * Looks up the scanned barcode in ID_Record. On a match it enables lot input and sends write
	 * mode 1. With no rows it calls input() whatever the barcode value is, "0" included.
	 */
	public void ifExitsId()
	{
		try 
		{
			mDb = db.OpenDB();
			
			if (mDb == null)
				db.CloseDB(mDb);
		
			data = new ArrayList<Map<String, Object>>();
			
			String sql = "select tb_ResultName1,cm_ProduceID,tb_ResultMin1,tb_ResultMax1," +
					"tb_ResultName2 from ID_Record where cm_ProduceID=?";
			
			// The cursor is a field so that the finally block can close it even when the loop
			// throws partway through.
			cursor = mDb.rawQuery(sql, new String[] { ExampleCS.ls_BarcodeNumber });	
			
			while (cursor.moveToNext()) 
			{
				Map<String, Object> temp = new HashMap<String, Object>();
				
				// Only column 1 (cm_ProduceID) is kept. The match test below compares it with the
				// same barcode the query filtered on, so every returned row matches.
				temp.put("item1", cursor.getString(1));

				data.add(temp);
				// Logs column 2 (tb_ResultMin1). getString returns null for a NULL column, which
				// would throw here and send control to the catch block.
				Log.i("frmzhikong", cursor.getString(2));				
			}
			
			if (data.size()>0) 
			{
				
				for (int i = 0; i < data.size(); i++) 
				{
					// Several matching rows just repeat the same assignments. The last one wins,
					// but all of them hold the same value.
					if (data.get(i).get("item1").equals(ExampleCS.ls_BarcodeNumber)) 
					{
						ls_InputLot = (String) data.get(i).get("item1");
						lb_IntPutLot = true;
					    WriteMode=1;
                        CommActivity.WriteSpeed(WriteMode);
					}
				}
			}
			else
			{
				if(!ExampleCS.ls_BarcodeNumber.equals("0"))
					input();
				else if(ExampleCS.ls_BarcodeNumber.equals("0"))
					input();
			}
			
			
		}
		catch (Exception ex)
		{						
			// 获取日期时间
		    SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
	        String ls_CurrentDateTime = Formatter.format(curDate);
		    
			// 错误日志
		    FaultRizhi.string2File("质控功能 荧光值分析："+ex.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			
	   
			//显示错误日志
			ShowResultMessage("质控功能 id卡是否存在："+CSLanguage.TestFail, ex.getMessage(), 1, ex.getMessage());
		}
		finally
		{
			// Runs on every path, so the database is closed even when the query throws. It closes
			// before the cursor, so the order of these two steps is fixed.
			db.CloseDB(mDb);
			if (cursor != null) 
			{
				if (!cursor.isClosed()) 
				{
					cursor.close();
				}
				cursor = null;
			}
		}
	}
    
	/**
	 * Counts the ticked rows and prints them on a background thread. With nothing ticked it shows
	 * a prompt and clears the print flag instead. dataTemp is reset here so that each print run
	 * starts with no swatches seen yet.
	 */
	private void PrintNew()
	{
		try 
		{
		    WriteMode=0;
			isPrint =true;
			
			int li_Select_Count=0;
			for (int i=0;i<ListViewAdapter2.isSelected.size();i++)
			{
				if (ListViewAdapter2.isSelected.get(i))
					li_Select_Count++;
			}
			
			dataTemp = new ArrayList<String>();
							
			if (li_Select_Count>0) {		
				Log.e("frmzhikong", "PrintNew begin: Count = " + String.valueOf(li_Select_Count));

		        mPrintThread = new PrintThread();
		        mPrintThread.start();
				Log.e("frmzhikong", "PrintNew end...");

		    }
		    else
		    {		    	
		    	final View view2 = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
		    	TextView tishi = (TextView) view2.findViewById(R.id.tishi);
			    Button btn_save_pop = (Button) view2.findViewById(R.id.btn_save_pop);
			    tishi.setText(CSLanguage.PselectPR);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(view2);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view2, 0, 0, 0, 0);
				dialog.show(); 
				btn_save_pop.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{		
						WriteMode=7;
                        CommActivity.WriteSpeed(WriteMode);
						isPrint =false;
						dialog.dismiss();
					}
				});

		    }
		    

				
			}
			catch (Exception e1)
			{
				SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		        String ls_CurrentDateTime = Formatter.format(curDate);
		        FaultRizhi.string2File("质控功能 打印："+e1.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			

				ShowResultMessage("质控功能 打印："+CSLanguage.TestFail, e1.getMessage(), 1,"");
			}

		}
	/**
	 * Runs on PrintThread. For each ticked row it prints one report per distinct swatch (item3).
	 * Rows that share a swatch already printed in this run are skipped.
	 */
	private void PrintMore() 
	{
		Log.e("frmzhikong", "PrintThread PrintMore begin...");
		for (int i=0;i<ListViewAdapter2.isSelected.size();i++)
		{
			if (ListViewAdapter2.isSelected.get(i))
			{
				// The ticked index is shifted by one before the adapter maps it to a row in data.
				// The returned n, not i, is the row that is read.
				int n=adapter.setSelectedPosition(i+1);
		        Map<String, Object> temp = new HashMap<String, Object>();
		        temp = data.get(n);
		        
				ls_Swatch = temp.get("item3").toString();
				String Swatch = "" + ls_Swatch; // 批次号
				
				boolean bl_IsFind =false;
				for (int j=0;j<dataTemp.size();j++)
				{
					if (dataTemp.get(j).equals(Swatch))
					{
						bl_IsFind = true;
						break;
					}
				}
				
				if (bl_IsFind == false)
				{
					dataTemp.add(Swatch);
					swach=temp.get("item3").toString();
					ls_DateTime=temp.get("item1").toString();
				    // Keeps only the first 10 characters of item1, for example "2024-01-05
				    // 10:20:30" becomes "2024-01-05". The zhikong query in printAll filters on
				    // this as creattime, so both must use the same format. A string shorter than
				    // 10 characters throws.
				    crattime=ls_DateTime.substring(0, 10);
				    pihao=temp.get("item4").toString();
				    ProName=temp.get("item2").toString();//项目名称			
				    Print(ProName);
				    Log.e("frmzhikong", "PrintThread PrintMore Print: "+String.valueOf(i));
			        try 
			        {
						// Waits 6 seconds after each report before the next one starts, so the
						// reports are sent to the printer one after another.
						Thread.sleep(6000);
					}
			        catch (InterruptedException e2)
			        {
			        	SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
				        String ls_CurrentDateTime = Formatter.format(curDate);
				        FaultRizhi.string2File("质控功能 打印："+e2.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			

						ShowResultMessage("质控功能 打印："+CSLanguage.TestFail, e2.getMessage(), 1,"");
						e2.printStackTrace();
					}
				}
			}				
		}
		Log.e("frmzhikong", "PrintThread PrintMore end ...");
	}

	private void Print(String Swatch) {
		printAll(CommActivity.AVRComm,Swatch);
	}
	
	// 打印所有值
	@SuppressLint("NewApi")
	public void printAll(final InitSerialPort Printer, String Swatch)
	{
		CS.PrintBegin( Swatch, pihao, swach, crattime, "", "", "", "", "", "","", 
				sharedPreferences.getString("language", null),
				sharedPreferences.getString("jigouname", null),"");
		
		// 打印反应小孔结果
		mDb = db.OpenDB();
		if (mDb == null)
	    {
	        db.CloseDB(mDb);
		}
		
		String ls_select;
	    if(isprint)
		{
		  	ls_select = "select proname,testResult,creattime,swatch,cm_ProduceID,Unite " +
	 			  "from zhikong where swatch = ? and creattime = ? order by id   ";
		}
		else
		{
			  ls_select = "select proname,testResult,creattime,swatch,cm_ProduceID,Unite " +
					  "from zhikong  where swatch = ? and creattime = ? order by id   ";
		}
		
		cursor = mDb.rawQuery(ls_select, new String[] { swach, crattime });			
		
		while (cursor.moveToNext())
        {       
			String Unit = cursor.getString(5); // 单位
			String mname = cursor.getString(0); // 检验项目
			String result = cursor.getString(1); // 结果				
			
			// 获取到项目名称，得到遍历集合
			Busiclass.getRange(frmzhikong.this, mname.trim());

			String upMessage = Busiclass.geUpMessage(result.trim());
			// A result already holding "<" or ">" is left as it is. Only plain results get the
			// marker text from geUpMessage.
			if (!result.contains("<")&&!result.contains(">")) 
			{
				result = result+upMessage;
			}
			
			String Resultshuom = Busiclass.gs_Note1; // 结果说明
			String range1 = "("+CSLanguage.RangeValue+":"+Busiclass.gs_Min+"-"+Busiclass.gs_Max+")"; // 参考范围		
			
			CS.PrinterContent(mname,result,Unit,range1,Resultshuom,sharedPreferences.getString("language", null),
					sharedPreferences.getBoolean("isPirntResultDescription", true));
        }
		
	    // 结束，发送打印末尾信息
		CS.PrinterEnd(Printer,CSLanguage.TestDeclaration.trim(),
				   CSLanguage.PrintDate+CS.GetDateTime(3),
				  sharedPreferences.getString("language", null),
				  sharedPreferences.getString("jigouadress", null),
				  sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true));
		isPrint=false;
	}
	
    private void SendMessage(int what, int arg1, int arg2, String ss)
	{
		Message msg = handler.obtainMessage(what, arg1, arg2, ss);
		handler.sendMessage(msg);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
		
	}
	@Override
	public void onClick(View v)
	{
		int flag = (Integer) v.getTag();
		switch (flag) 
		{
		case 0:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			headPage();
		}
			break;

		case 1:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			lastPage();
		}
			break;
			
		case 2:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			prePage();
		}
			break;
			
		case 3:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			nextPage();
		}
			break;	
		default:
			break;
		}
		
	
	}
	/**
	 * 上一页
	 */
	private	void prePage()
	{
		 // Paging back only happens when selectIndex is 0.
		 if(selectIndex == 0)
		 {
			if (mPageDaoImpl.getCurrentPage() >= 1) 
			{
				mPageDaoImpl.prePage();
			}
		
			if (mPageDaoImpl.currentList().size() != 0) 
			{
				mAdapter.setData(mPageDaoImpl.currentList());
				main_listview.setSelection(mAdapter.getCount()-1);
				mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
				Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), mPageDaoImpl.getCurrentPage());
			}
		}
	}
	
	/**
	 * 下一页
	 */
	private void nextPage()
	{
		// This test is true even on the last page, so the move is left to PageHelper.nextPage. The
		// list is refreshed only when the resulting page has rows.
		if (mPageDaoImpl.getCurrentPage() <= mPageDaoImpl.getPageNum()) 
		{
			mPageDaoImpl.nextPage();
		}
		if (mPageDaoImpl.currentList().size() != 0) 
		{

			mAdapter.setData(mPageDaoImpl.currentList());
			main_listview.setSelection(0);
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
			Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), mPageDaoImpl.getCurrentPage());
		}

	}

	/**
	 * 跳到最后一页
	 */
	
	private void lastPage() 
	{
		// A PageHelper with no pages is left alone, so an empty result never moves the page.
		if (mPageDaoImpl.getCurrentPage() != mPageDaoImpl.getPageNum() && mPageDaoImpl.getPageNum() != 0) 
		{
			mPageDaoImpl.lastPage();
		}
		if (mPageDaoImpl.currentList().size() != 0) 
		{
			mAdapter.setData(mPageDaoImpl.currentList());
			System.out.println(mPageDaoImpl.getCurrentPage());
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
			Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), mPageDaoImpl.getCurrentPage());
		}

	}

	/**
	 * 返回第一页
	 */
	private void headPage() 
	{
		if (mPageDaoImpl.getCurrentPage() != 1) 
		{
			mPageDaoImpl.headPage();
		}
		if (mPageDaoImpl.currentList().size() != 0) 
		{
			mAdapter.setData(mPageDaoImpl.currentList());
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
			// Always queries page 1, even when headPage was skipped because the current page
			// already was 1.
			Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), 1);
		}
	}
	
	// 分页：取第page页的size条记录
	public static List<Map<String, Object>> page(List<Map<String, Object>> datalist, Integer page,Integer size) 
	{
		List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();
		if (datalist != null && datalist.size() > 0) 
		{
			pagess = page;
			int cuurIdx = (page > 1 ? (page - 1) * size : 0);
			System.out.println(datalist.size() - cuurIdx);
			// The second bound stops at the end of the list, so the last page can be short. A page
			// past the end returns an empty list.
			for (int i = 0; i < size && i < datalist.size() - cuurIdx; i++) 
			{
				Map<String, Object> temp = datalist.get(cuurIdx + i);
				newList.add(temp);
			}
		}
		return newList;
	}
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		// ls_DateTime is cleared each time a dialog is created, and the date listener then fills
		// it again.
		ls_DateTime = "";
		Dialog dialog = null;
		switch (id) 
		{
		case 0:
		    //选择日期
			c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());

			DatePickerDialog picker1 = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() 
				{
					@Override
					public void onDateSet(DatePicker dp, int year,
							int month, int dayOfMonth) 
					{
						ls_DateTime = new StringBuilder()
									.append(year).append("-")
									.append(CS.addZeroForNum(String.valueOf(month + 1), 2)).append("-")
									.append(CS.addZeroForNum(String.valueOf(dayOfMonth), 2)).toString();

						// li_BtMode chooses which field gets the date: 1 for begin, 2 for end. Any
						// other value drops the date.
						switch (li_BtMode) 
					    {
						    case 1:
							       edtBeginDate.setText(ls_DateTime);		
							       edtBeginDate.requestFocus();
							       break;
						    case 2:
							       edtEndDate.setText(ls_DateTime);
							       edtEndDate.requestFocus();
							       break;
						}
					}
				}, c.get(Calendar.YEAR), 
				   c.get(Calendar.MONTH),
                   c.get(Calendar.DATE));

			dialog = picker1;
			break;

		case 1:
			//选择时间
			c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());

			int hour = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);

			TimePickerDialog picker2 = new TimePickerDialog(this,
					new TimePickerDialog.OnTimeSetListener() 
                   {
						@Override
						public void onTimeSet(TimePicker view,
								int hourOfDay, int minute) 
						{

						}
					}, hour, minute, true);

			// The time picker's listener is empty, so any time chosen there is thrown away.
			dialog = picker2;
			break;
		}

		return dialog;
	}
	
	public class AutoThread extends Thread
	{
		@Override
		public void run()
		{
			if (!Thread.currentThread().isInterrupted())
			{
				// The loop is checked only against CS.gb_AutoTest. An interrupt is logged and
				// shown, and the loop goes on while the flag stays true. The isInterrupted check
				// above happens only once, before the loop starts.
				while (CS.gb_AutoTest) 
				{
					//发送测试Handler消息
					try 
					{
						Message msg = handler.obtainMessage(291,1,1, "Test");
						handler.sendMessage(msg);
						Log.i("frmzhikong", "AutoThread: 10s SendTest...");
						
						// Message 291 is sent about every 10 seconds.
						Thread.sleep(10000L);
					} 
					catch (InterruptedException e) 
					{			
						// 获取日期时间
					    SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
				        String ls_CurrentDateTime = Formatter.format(curDate);
					    
					    // 错误日志
					    FaultRizhi.string2File("质控功能 AutoThread："+e.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			
					    
						// 显示错误提示
						ShowDefalt("质控功能 AutoThread："+e.getMessage());
						Log.i("frmzhikong", "AutoThread: "+e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Screen that sends stored zhikong records as UDP packets, one packet per row. The two worker
	 * runnables share the mDb and cursor fields, so only one should run at a time.
	 */
	
	/*上传所选流水号的记录*/
	class myThread1 implements Runnable {
		private String threadName;

		public myThread1(String str) {
			threadName=str;
		}

		public void run() {
			try{
				mDb = db.OpenDB();// 初始化数据库
				if (mDb == null)// 数据库没有打开时关闭
				{
					db.CloseDB(mDb);
				}
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				String sql = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite,testResult from zhikong "
						+ " WHERE swatch in(?";
				List<String> args = new ArrayList<String>();
				args.add(String.valueOf(liushui[0]));
				
				// One extra placeholder is added for each further non-null slot, so the IN list
				// always has as many "?" as args has entries.
				for(int j=1;j<liushui.length;j++){
						if(liushui[j]!=null){
							sql+=",?";
							// 参数按顺序取用，与占位符个数一致
							args.add(String.valueOf(liushui[args.size()]));
						}
				}
				Vector vector = new Vector();
				sql += ")order by creattime ";
				Log.v("语句", sql);
				cursor = mDb.rawQuery(sql, args.toArray(new String[0]));
				int count = 0;
				while (cursor.moveToNext()) {
					count++;
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("item1", cursor.getString(0));
					item.put("item2", cursor.getString(1));
					item.put("item3", cursor.getString(2));
					item.put("item4", cursor.getString(3));
					item.put("item5", cursor.getString(4));
					item.put("item6", cursor.getString(5));
					item.put("item7", cursor.getString(6));
					data.add(item);
				}
				// Each row becomes a packet laid out as header 0x55, a 2-byte length, then
				// command, query type and page bytes. Next come length-prefixed text fields, a
				// 3-byte date and zero padding, then a 2-byte checksum and the 0xAA trailer.
				for(int h1=0;h1<data.size();h1++)
				{
					//定义
		    		int i = 0;
		    		int offset = 0;
		    		byte[] tc;
		    		byte[] tiaom;
		    		byte[] ziproname;
		    		byte[] jieguo;
		    		byte[] unite;
		    		byte[] liu;
		    		//初始化Data
		    		byte[] Data = new byte[10];
		    		
		    		//包头
		    		Data[offset] = 0x55;//把包头放入byte数组
		    		// Skips bytes 1 and 2; the length is filled in there once the whole body is
		    		// known.
		    		offset += 3;
		    		//命令号
		    		Data[offset] = 0x0d;
		    		offset++;
		    		//查询性质
		    		Data[offset] = 0X01;
		    		offset++;
		    		//页数
		    		Data[offset] = 0x01;
		    		offset++;
		    		//流水号
		    		Data[offset] = (byte) (data.get(h1).get("item4").toString()).length();
		    		offset++;
		    		liu = (data.get(h1).get("item4").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + liu.length);
		    		for (i = 0; i < liu.length; i++) {
		    			Data[offset] = (byte)(liu[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset++;
		    		
		    		//条码
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item5").toString()).length();
		    		offset++;
		    		tiaom = (data.get(h1).get("item5").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tiaom.length);
		    		for (i = 0; i < tiaom.length; i++) {
		    			Data[offset] = (byte)(tiaom[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x01;
		    		offset++;
		    		//检测项目长度
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item1").toString()).length();
		    		offset++;
		    		ziproname = (data.get(h1).get("item1").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + ziproname.length);
		    		for (i = 0; i < ziproname.length; i++) {
		    			Data[offset] = (byte)(ziproname[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item7").toString()).length();
		    		offset++;
		    		jieguo = (data.get(h1).get("item7").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + jieguo.length);
		    		for (i = 0; i < jieguo.length; i++) {
		    			Data[offset] = (byte)(jieguo[i] & 0xFF);
			    		offset++;
		    		}
		    		//单位
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item6").toString()).length();
		    		offset++;
		    		unite = (data.get(h1).get("item6").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + unite.length);
		    		for (i = 0; i < unite.length; i++) {
		    			Data[offset] = (byte)(unite[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) 0x00;
		    		offset += 1;
		    		
		        	//校准拟合目的
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//读数Str
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item2").toString()).length();
		    		offset++;
		    		tc = (data.get(h1).get("item2").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tc.length);
		    		for (i = 0; i < tc.length; i++) {
		    			Data[offset] = (byte)(tc[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//时间
		    		Data = Arrays.copyOf(Data, Data.length + 3);
		    		// Expects creattime to start "yyyy-MM-dd" at fixed positions. For "2021-05-09"
		    		// this writes 51, 5, 9. A shorter or differently laid out string throws.
		    		Data[offset] = (byte)(Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(5, 7)));
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(8, 10)));
		    		offset++;

		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 2);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		
		    		
		    		//插入包长度
		    		Data[1] = (byte) ((offset + 3 >> 8) & 0xFF);
					Data[2] = (byte) ((offset + 3) & 0xFF);
					
		    		//计算校验和
		    		int Sum = 0;
					// Sums from byte 1, skipping the 0x55 header, up to but not including the
					// checksum and trailer slots. The sum is taken before the escaping below, so
					// it covers the unescaped bytes.
					for (int j = 1; j < Data.length - 3; j++) {
						Sum += (Data[j] & 0xFF);
					}

					// Two's-complement negation: a sum of 0x0123 becomes -0x0123, whose low 16
					// bits are 0xFEDD. Body sum plus checksum is then 0 modulo 65536.
					Sum = ~Sum + 1 ; 
					//插入校验
					Data[Data.length - 3] = (byte) (Sum >> 8 & 0xFF);
					Data[Data.length - 2] = (byte) (Sum  & 0xFF);
					// Escapes 0xAA, 0x55 and 0x1B inside the body so they cannot be mistaken for
					// frame markers. Data is replaced by a longer array, so Data.length - 1 is
					// re-read on each pass and still points at the tail slot afterwards.
					for (int j = 1; j < Data.length - 1; j++) {
						switch (Data[j]) {
						case (byte) 0xAA:
							Data = insertArr(Data, (byte) 0XE8, j);
							break;
						case 0x55:
							Data = insertArr(Data, (byte) 0XE7, j);
							break;
						case 0x1B:
							Data = insertArr(Data, (byte) 0X00, j);
							break;
						}
					}
					
		    				

					Data[Data.length - 1] = (byte) 0xAA;
					System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
					Bytes2HexString(Data);
					
					try {
						// Pauses 100 ms before each send, which paces the packets when many rows
						// are uploaded in one run.
						Thread.sleep(100);// 暂停
						CS.SendUDP(Data);// 写入命令
					} catch (InterruptedException e) {
						SimpleDateFormat Formatter = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());
						String ls_CurrentDateTime = Formatter.format(curDate);
						FaultRizhi.string2File("历史记录  上传："+e.getMessage() + "    "
								+ ls_CurrentDateTime, Environment
								.getExternalStorageDirectory()
								+ "/msc/", "errorlog.txt");
						ShowResultMessage("历史记录  上传："+e.getMessage().toString(), "", 1,e.getMessage());
						
						e.printStackTrace();
					}
				}
				// Reached after every row has been sent. An exception thrown earlier skips this,
				// but still runs the finally block.
				success();
			}
			finally{
				// Closes the database first, then the cursor, and clears the field so the other
				// runnable starts with no stale cursor.
				db.CloseDB(mDb);
				if (cursor != null) {
					if (!cursor.isClosed()) {
						cursor.close();
					}
					cursor = null;
				}
			}
		}
	}
	
	/*查询全部*/
	class myThread2 implements Runnable {
		private String threadName;

		public myThread2(String str) {
			threadName=str;
		}

		public void run() {
			try{
				mDb = db.OpenDB();// 初始化数据库
				if (mDb == null)// 数据库没有打开时关闭
				{
					db.CloseDB(mDb);
				}
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				String sql1 = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite,testResult from zhikong ";
				cursor = mDb.rawQuery(sql1, null);
				int count = 0;
				while (cursor.moveToNext()) {
					count++;
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("item1", cursor.getString(0));
					item.put("item2", cursor.getString(1));
					item.put("item3", cursor.getString(2));
					item.put("item4", cursor.getString(3));
					item.put("item5", cursor.getString(4));
					item.put("item6", cursor.getString(5));
					item.put("item7", cursor.getString(6));
					data.add(item);
				}
				for(int h1=0;h1<data.size();h1++)
				{
					//定义
		    		int i = 0;
		    		int offset = 0;
		    		byte[] tc;
		    		byte[] tiaom;
		    		byte[] ziproname;
		    		byte[] jieguo;
		    		byte[] unite;
		    		byte[] liu;
		    		//初始化Data
		    		byte[] Data = new byte[10];
		    		
		    		//包头
		    		Data[offset] = 0x55;//把包头放入byte数组
		    		offset += 3;
		    		//命令号
		    		Data[offset] = 0x0d;
		    		offset++;
		    		//查询性质
		    		Data[offset] = 0X01;
		    		offset++;
		    		//页数
		    		Data[offset] = 0x01;
		    		offset++;
		    		//流水号
		    		Data[offset] = (byte) (data.get(h1).get("item4").toString()).length();
		    		offset++;
		    		liu = (data.get(h1).get("item4").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + liu.length);
		    		for (i = 0; i < liu.length; i++) {
		    			Data[offset] = (byte)(liu[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset++;
		    		
		    		//条码
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item5").toString()).length();
		    		offset++;
		    		tiaom = (data.get(h1).get("item5").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tiaom.length);
		    		for (i = 0; i < tiaom.length; i++) {
		    			Data[offset] = (byte)(tiaom[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x01;
		    		offset++;
		    		//检测项目长度
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item1").toString()).length();
		    		offset++;
		    		ziproname = (data.get(h1).get("item1").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + ziproname.length);
		    		for (i = 0; i < ziproname.length; i++) {
		    			Data[offset] = (byte)(ziproname[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item7").toString()).length();
		    		offset++;
		    		jieguo = (data.get(h1).get("item7").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + jieguo.length);
		    		for (i = 0; i < jieguo.length; i++) {
		    			Data[offset] = (byte)(jieguo[i] & 0xFF);
			    		offset++;
		    		}
		    		//单位
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item6").toString()).length();
		    		offset++;
		    		unite = (data.get(h1).get("item6").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + unite.length);
		    		for (i = 0; i < unite.length; i++) {
		    			Data[offset] = (byte)(unite[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) 0x00;
		    		offset += 1;
		    		
		        	//校准拟合目的
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//读数Str
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item2").toString()).length();
		    		offset++;
		    		tc = (data.get(h1).get("item2").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tc.length);
		    		for (i = 0; i < tc.length; i++) {
		    			Data[offset] = (byte)(tc[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//时间
		    		Data = Arrays.copyOf(Data, Data.length + 3);
		    		// Same fixed "yyyy-MM-dd" prefix rule as in myThread1: the year is sent as an
		    		// offset from 1970.
		    		Data[offset] = (byte)(Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(5, 7)));
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(8, 10)));
		    		offset++;

		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 2);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		
		    		
		    		//插入包长度
		    		Data[1] = (byte) ((offset + 3 >> 8) & 0xFF);
					Data[2] = (byte) ((offset + 3) & 0xFF);
					
		    		//计算校验和
		    		int Sum = 0;
					for (int j = 1; j < Data.length - 3; j++) {
						Sum += (Data[j] & 0xFF);
					}

					// Negated so the 16-bit sum of body plus checksum is zero.
					Sum = ~Sum + 1 ; 
					//插入校验
					Data[Data.length - 3] = (byte) (Sum >> 8 & 0xFF);
					Data[Data.length - 2] = (byte) (Sum  & 0xFF);
					// Escaping runs after the sum is taken, exactly as in myThread1. The receiver
					// must therefore unescape before it verifies the checksum.
					for (int j = 1; j < Data.length - 1; j++) {
						switch (Data[j]) {
						case (byte) 0xAA:
							Data = insertArr(Data, (byte) 0XE8, j);
							break;
						case 0x55:
							Data = insertArr(Data, (byte) 0XE7, j);
							break;
						case 0x1B:
							Data = insertArr(Data, (byte) 0X00, j);
							break;
						}
					}
					
		    				

					Data[Data.length - 1] = (byte) 0xAA;
					System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
					Bytes2HexString(Data);
					
					try {
						// Same 100 ms gap between packets as the filtered upload.
						Thread.sleep(100);// 暂停
						CS.SendUDP(Data);// 写入命令
					} catch (InterruptedException e) {
						SimpleDateFormat Formatter = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());
						String ls_CurrentDateTime = Formatter.format(curDate);
						FaultRizhi.string2File("历史记录  上传："+e.getMessage() + "    "
								+ ls_CurrentDateTime, Environment
								.getExternalStorageDirectory()
								+ "/msc/", "errorlog.txt");
						ShowResultMessage("历史记录  上传："+e.getMessage().toString(), "", 1,e.getMessage());
						
						e.printStackTrace();
					}
				}
				success();
			}
			finally{
				// Cleanup mirrors myThread1: the database is closed, the cursor is closed if still
				// open, and the field is cleared.
				db.CloseDB(mDb);
				if (cursor != null) {
					if (!cursor.isClosed()) {
						cursor.close();
					}
					cursor = null;
				}
			}
		}
	}
}
