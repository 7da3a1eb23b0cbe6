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
		// The parts are not zero-padded, so the string is like "2024-2-9". Whatever compares it
		// against stored dates must accept that format.
		String premonth = year + "-" + month + "-" + date;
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

}
