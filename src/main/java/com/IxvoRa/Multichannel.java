/*
 * Drives a five-slot analyser screen. It sends commands to a controller board over a serial link,
 * reads reagent ID chips and barcodes, times and starts tests per slot, turns the returned signal
 * into results, then stores, shows and prints them. Commands are framed by check() or sent through
 * CommActivity.WriteSpeed, with the mode number kept in WriteMode. Replies arrive as message 261
 * on handler, are joined and verified in ReadAVRComm, and AnalysisAVRComm uses WriteMode as a
 * state machine that parses each reply and issues the next command. A finished measurement runs
 * through GetTCFormAVR, GetTC, PositionS and Calculate, which saves it and moves on to the next
 * scanned barcode.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import android.annotation.SuppressLint;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android_serialport_api.SerialPortClass;
import com.BelvoNo.ChartUtil;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.SanciYangTiao;
import com.CS.Busiclass;
import com.CS.CSXmlClass;
import com.Http.HttpUtil;
import com.Http.Msg;
import com.github.mikephil.charting.data.Entry;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Multichannel extends BaseAct {

	private static final String TAG = "Multichannel";

	private Button readIdCard, resultsView, print, menu,btn_que;
	private RadioGroup testMode;
	private RadioButton instantTest, standardTest;
	private TextView textDateTime;
	public TextView tiaoma,proName;
	private EditText etdang;

	/**
	 * Rows built by ReadId and input() from ID_Record, one map per row with item keys. Both
	 * methods assign a new list, so it only reflects the dialog built last.
	 */
	private List<Map<String, String>> data;
	/**
	 * Holds the chip parameters, curve tables, window positions and line values that
	 * AnalysisAVRComm fills one reply at a time and that GetTC, Calculate and GetIDPrint read
	 * back. A chip read spans many replies, so these fields stay partly filled until the sequence
	 * reaches GetIDPrint; an aborted read leaves a mix of old and new values.
	 */
	private FluorescenceCSextend ExampleCS;
	private Context mContext;
	private List<Map<String, Object>> dataList;
	/*** LineChart图标的变量 ***/
	private LineChart lineChart;
	/**
	 * Per-slot widget lists filled by init() in slot order 0..4. Every slot number used in this
	 * class (currentTest, beingTest, selectItem, listener indexes) indexes these lists, so init
	 * must add exactly one widget per slot to each list, in the same order.
	 */
	public List<RoundProgressBar> listBars = new ArrayList<RoundProgressBar>();
	private List<ImageView> listImage = new ArrayList<>();
	private List<Button> listAdvanced = new ArrayList<>();
	private List<Button> listTest = new ArrayList<>();
	private List<Button> listCancel = new ArrayList<>();
	public LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5;
	public TextView serialNumber1, serialNumber2, serialNumber3, serialNumber4, serialNumber5,timer;
	public ImageView reagentCard1, reagentCard2, reagentCard3, reagentCard4, reagentCard5;
	/**
	 * The loading dialog made most recently by showloading. ShowResultMessage with an error,
	 * ReadId, input's buttons and the barcode path dismiss it. Each showloading call replaces this
	 * reference with the new dialog.
	 */
	private AlertDialog dialog3=null;
	/**
	 * Created when the download button in input() is pressed. Handler case 274 dismisses it, so
	 * that case expects a download to have been started from this screen.
	 */
	AlertDialog downloadDialog;
	SharedPreferences sharedPreferences;
	public Button btn_save_download,btn_download_hex,btn_qux_download;
	/**
	 * Message code 259 that TimeThread posts once a second. It has to stay distinct from 261
	 * (serial data) and 274 (download result), which the same switch in handleMessage also
	 * handles.
	 */
	private static final int TIME = 0x103;//更新时间
	private boolean timeStatus = true;
	private LiteDatabase db;
	/**
	 * One row per slot with up to five timers each. countdown stores a new timer in column timer1
	 * of its slot, and that slot's cancel button cancels and nulls the whole row, so a cancelled
	 * timer can no longer start a test.
	 */
	private CountDownTimer[][]countDownTimers= new CountDownTimer[5][5];

	private Button inMessage;
	/**
	 * Receive buffer of hex text, two characters per byte. Serial fragments are appended here
	 * until one whole frame is present. ClearData and every failure path reset it to an empty
	 * string. It starts out null.
	 */
	private String ls_RevceDate;
	private View view1;

	/**
	 * Slot picked by tapping its row, 0..4, and -1 until a row is tapped. The results view and
	 * printing read it.
	 */
	private int selectItem=-1;
	/**
	 * Current protocol state. It is set before each command goes out, and AnalysisAVRComm reads it
	 * to decide how to parse the next reply. While it is still -1, handleMessage drops incoming
	 * serial data.
	 */
	private int WriteMode = -1;
	/**
	 * Scratch value for one project's result. GetIDPrint and Calculate set it, GetSampleTypeResult
	 * scales it in place, and ExampleCS.GetResult then formats it.
	 */
	private double ld_OriginalResult = 0;
	/**
	 * sArray holds the 8-character groups of the last measurement frame and sArray3 their decimal
	 * values. PositionS averages over sArray3, and Calculate writes it to the curve table.
	 */
	private String[] sArray,sArray3;
	private String ls_InputLot="",proname;
	/**
	 * Connection and cursor shared by most queries in this class. A method that calls another
	 * query method finds both reassigned afterwards, so each method reopens or rechecks them after
	 * such calls rather than relying on what it held before.
	 */
	private SQLiteDatabase mDb = null;
	private Cursor cursor=null;
	private int index=-1;
	/**
	 * Per-slot sample details edited in the advanced dialog, indexed by slot. The on* arrays keep
	 * a copy taken at the last save, which the dialog's inMessage button restores.
	 */
	private String[] name = new String[5],zhurname = new String[5],age = new String[5],month = new String[5],ages = new String[5];
	private int[] sex = new int[5];
	private int[] kinds = new int[5];
	private String[] onName = new String[5],onZhurname = new String[5],onAge = new String[5],onMonth = new String[5],onAges = new String[5];
	private int[] onSex = new int[5];
	private int[] onKinds = new int[5];
	/**
	 * currentTest is the slot whose start button began the current batch, and beingTest is the
	 * slot a result is credited to. The start button sets both, and countdown's finish sets
	 * beingTest again before testing.
	 */
	private int currentTest=-1, currentSelect=-1,beingTest = 0;

	/**
	 * Per-slot sample number built in Calculate. It is the liushui key used by the Result and
	 * Quxianshuju queries for viewing, charting and printing.
	 */
	private String[] serialNumber=new String[5];
	/**
	 * timer1 is the column of countDownTimers to fill next, reset to -1 when the slot's count in
	 * testNum is reached. testNumber is the byte sent with scan and test commands.
	 */
	private int timer1=-1,testNumber;
	/**
	 * testNum gives, per slot, the last timer1 value before standard mode stops scanning; times
	 * records the seconds of each started countdown.
	 */
	private int testNum[] = new int[]{0,0,1,2,4},times[] = new int[5];
	/**
	 * Number of barcodes of the running batch already sent for testing. tiaoma2.get(count) is the
	 * next barcode, and tiaoma1[slot].get(count-1) is the one a result is saved with. Calculate
	 * resets it to 0 when a batch ends.
	 */
	private int count=0;

	/**
	 * tiaoma2 collects the scanned barcodes of the running batch. tiaoma1[slot] is assigned the
	 * same list object, so it sees later additions too, until Calculate replaces tiaoma2 with a
	 * new list.
	 */
	private List tiaoma1[]= new ArrayList[5];
	private List<String>tiaoma2= new ArrayList<>();
	private Spinner SpSample_kinds,SpSample_sex;

	/**
	 * ID_Record rows loaded once a batch has all its barcodes: item1 is cm_ProduceID and item2 the
	 * title. Each barcode is matched against item1. Rows are appended on every load, and Calculate
	 * replaces the list when a batch ends.
	 */
	private List<Map<String,String>> idCardData = new ArrayList<>();
	private String[] num = new String[1];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multichannel);
		mContext=this.getApplicationContext();
		db = new LiteDatabase(this);
		ExampleCS=new FluorescenceCSextend(this);
		// The same "config" preferences also hold the region code, per-slot sample counters,
		// language, institution, printer options and machine serial read elsewhere in this class.
		sharedPreferences = Multichannel.this.getSharedPreferences("config", Multichannel.MODE_PRIVATE);
		// Order matters here: init() binds the views before listeningToThe() attaches listeners to
		// them, and the handler is given to CommActivity before the clock thread starts posting to
		// it.
		init();
		// Hands handler to CommActivity. Board replies are then processed in the serial-data case
		// (261) of handleMessage.
		CommActivity.inithandler(handler);
		new Thread(new TimeThread()).start();
		listeningToThe();
	}

	@Override
	protected void onDestroy() {
		timeStatus = false;
		super.onDestroy();
	}

	/**
	 * Only posts messages from its own thread, so every change to the clock text happens in
	 * handleMessage on the thread that owns handler.
	 */
	public class TimeThread implements Runnable{

		@Override
		public void run() {
			// onDestroy clears timeStatus, so the loop stops with the screen.
			while (timeStatus) {

				// Message.obtain takes a pooled message, and one TIME message goes out per second;
				// the displayed text is formatted in handleMessage.
				Message message1=Message.obtain(handler,TIME);
				handler.sendMessage(message1);

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the activity, the UI
	 * thread. Every reply parser below therefore runs on that thread, one message at a time, so
	 * the protocol fields are never touched by two messages at once.
	 */
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){

				case TIME://时间
					// Formats with the default time zone and locale, with two-digit month, day,
					// hour, minute and second and a 24-hour clock.
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					String date = sDateFormat.format(new Date());
					textDateTime.setText(date);
					break;

				case 261://串口数据
					// msg.obj carries one received fragment as hex text, and arg1 > 0 marks it as
					// holding data. Fragments are ignored while WriteMode is -1, before any
					// command has been issued from this screen.
					String sbuf=msg.obj.toString();
					if (msg.arg1 > 0) {
						if(WriteMode!=-1)
							ReadAVRComm(sbuf);
						// removeMessages drops every 261 message still queued, including fragments
						// queued behind this one.
						removeMessages(msg.what);
					} else {
						removeMessages(msg.what);
						removeMessages(msg.what);
					}
					break;
				case 274://下载结果
					// Result of the ID-file download started in input(). The text "0" closes the
					// download dialog and reopens the project dialog at once. Any other text shows
					// the download error first, and its button leads to the same two steps.
					String ls_dirInfo =msg.obj.toString();
					if("0".equals(ls_dirInfo)){
						downloadDialog.dismiss();
						input();
					}else{
						View popDialog = LayoutInflater.from(Multichannel.this).inflate(R.layout.alert_tishi,null);
						final TextView tishi = (TextView)popDialog.findViewById(R.id.tishi);
						tishi.setTextSize(18);
						final Button btn_save_pop=(Button)popDialog.findViewById(R.id.btn_save_pop);
						tishi.setText(CSLanguage.downloadError);
						AlertDialog.Builder builder=new AlertDialog.Builder(Multichannel.this);
						builder.setView(popDialog);
						builder.setCancelable(false);
						final AlertDialog dialog=builder.create();
						dialog.setView(popDialog, 0, 0, 0, 0);
						dialog.show();
						btn_save_pop.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(CS.isSwitch5Check){
									CommActivity.WriteSpeed(7);
								}
								dialog.dismiss();
								downloadDialog.dismiss();
								input();
							}
						});
					}

					// The download dialog's buttons are enabled again on both outcomes. These
					// fields are set when that dialog is built, so this case relies on a download
					// having been started.
					btn_download_hex.setEnabled(true);
					btn_save_download.setEnabled(true);
					btn_qux_download.setEnabled(true);
					break;
				default:
					// Any other message code only has its queued copies removed, without further
					// handling.
					removeMessages(msg.what);
					break;
			}
			super.handleMessage(msg);
		}
	};


	/**
	 * Binds the widgets of the five slots. Each slot adds its card image, advanced button, start
	 * button, progress ring and cancel button to the per-slot lists in slot order, so a list index
	 * equals the slot number.
	 */
	private void init(){
		readIdCard = (Button) findViewById(R.id.readIdCard);
		resultsView = (Button) findViewById(R.id.resultsView);
		print = (Button) findViewById(R.id.print);
		testMode = (RadioGroup) findViewById(R.id.testMode);
		instantTest = (RadioButton) findViewById(R.id.instantTest);
		standardTest = (RadioButton) findViewById(R.id.standardTest);
		standardTest.setVisibility(View.GONE);
		textDateTime = (TextView) findViewById(R.id.textDateTime);

		menu = (Button) findViewById(R.id.menu);

		serialNumber1 = (TextView) findViewById(R.id.serialNumber1);
		listImage.add((ImageView)findViewById(R.id.cardImage1));
		reagentCard1 = (ImageView) findViewById(R.id.reagentCard1);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation1));
		listTest.add((Button)findViewById(R.id.addSampleCard1));
		listBars.add((RoundProgressBar)findViewById(R.id.round1));
		listCancel.add((Button)findViewById(R.id.cancel1));
		itemLayout1 = (LinearLayout) findViewById(R.id.itemLayout1);

		serialNumber2 = (TextView) findViewById(R.id.serialNumber2);
		listImage.add((ImageView)findViewById(R.id.cardImage2));
		reagentCard2 = (ImageView) findViewById(R.id.reagentCard2);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation2));
		listTest.add((Button)findViewById(R.id.addSampleCard2));
		listBars.add((RoundProgressBar)findViewById(R.id.round2));
		listCancel.add((Button)findViewById(R.id.cancel2));
		itemLayout2 = (LinearLayout) findViewById(R.id.itemLayout2);

		serialNumber3 = (TextView) findViewById(R.id.serialNumber3);
		listImage.add((ImageView)findViewById(R.id.cardImage3));
		reagentCard3 = (ImageView) findViewById(R.id.reagentCard3);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation3));
		listTest.add((Button)findViewById(R.id.addSampleCard3));
		listBars.add((RoundProgressBar)findViewById(R.id.round3));
		listCancel.add((Button)findViewById(R.id.cancel3));
		itemLayout3 = (LinearLayout) findViewById(R.id.itemLayout3);

		serialNumber4 = (TextView) findViewById(R.id.serialNumber4);
		listImage.add((ImageView)findViewById(R.id.cardImage4));
		reagentCard4 = (ImageView) findViewById(R.id.reagentCard4);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation4));
		listTest.add((Button)findViewById(R.id.addSampleCard4));
		listBars.add((RoundProgressBar)findViewById(R.id.round4));
		listCancel.add((Button)findViewById(R.id.cancel4));
		itemLayout4 = (LinearLayout) findViewById(R.id.itemLayout4);

		serialNumber5 = (TextView) findViewById(R.id.serialNumber5);
		listImage.add((ImageView)findViewById(R.id.cardImage5));
		reagentCard5 = (ImageView) findViewById(R.id.reagentCard5);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation5));
		listTest.add((Button)findViewById(R.id.addSampleCard5));
		listBars.add((RoundProgressBar)findViewById(R.id.round5));
		listCancel.add((Button)findViewById(R.id.cancel5));
		itemLayout5 = (LinearLayout) findViewById(R.id.itemLayout5);

		// Fixed card images per slot. Slots 1 and 2 share one image, and the images do not change
		// with test state.
		reagentCard1.setBackgroundResource(R.drawable.hv_fia_testkit1);
		reagentCard2.setBackgroundResource(R.drawable.hv_fia_testkit1);
		reagentCard3.setBackgroundResource(R.drawable.hv_fia_testkit2);
		reagentCard4.setBackgroundResource(R.drawable.hv_fia_testkit3);
		reagentCard5.setBackgroundResource(R.drawable.hv_fia_testkit5);
	}

	/**
	 * 荧光测试
	 */

	// 设置各按钮的点击监听
	private void listeningToThe() {
		/**
		 * 读卡器读芯片操作
		 */
		readIdCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the ID chip read. When CS.isSwitch5Check is set, mode 7 is sent first.
				// Mode 9 is then sent and a loading dialog shown, and the reply is handled by the
				// mode-9 case of AnalysisAVRComm.
				if (CS.isSwitch5Check) {
					WriteMode = 7;
					CommActivity.WriteSpeed(WriteMode);
				}
				WriteMode = 9;
				CommActivity.WriteSpeed(WriteMode);
				showloading(CSLanguage.load);

			}
		});
		/**
		 * 查看结果
		 */
		resultsView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					WriteMode = 7;
					CommActivity.WriteSpeed(WriteMode);
				}

				// Expects a tapped slot (selectItem 0..4) whose serial number has at least one
				// Result row, since the header fields below read the first row directly.
				final List<Map<String, String>> listData = queryResultData(selectItem);

				v = LayoutInflater.from(Multichannel.this).inflate(
						R.layout.result_view, null);

				TextView serialNumber = (TextView) v.findViewById(R.id.serialNumber);
				serialNumber.setText(listData.get(0).get("serialNumber"));
				TextView petName = (TextView) v.findViewById(R.id.petName);
				petName.setText(listData.get(0).get("petName"));
				TextView yearsAge = (TextView) v.findViewById(R.id.yearsAge);
				yearsAge.setText(listData.get(0).get("age"));
				TextView sampleNo = (TextView) v.findViewById(R.id.sampleNo);
				sampleNo.setText(listData.get(0).get("sampleNo"));
				TextView hostName = (TextView) v.findViewById(R.id.hostName);
				hostName.setText(listData.get(0).get("hostName"));
				TextView petGender = (TextView) v.findViewById(R.id.petGender);
				petGender.setText(listData.get(0).get("petGender"));
				TextView sampleType = (TextView) v.findViewById(R.id.sampleType);
				sampleType.setText(listData.get(0).get("sampleType"));
				TextView petType = (TextView) v.findViewById(R.id.petType);
				petType.setText(listData.get(0).get("petType"));
				TextView barCodeValue = (TextView) v.findViewById(R.id.barCodeValue);
				StringBuffer barValue = new StringBuffer("");

				lineChart = (LineChart) v.findViewById(R.id.lineChart);
				// 显示拼接之后的条形码
				for (int i = 0; i < listData.size(); i++) {

					// Joins the barcodes of all rows, appending a value with "-" only when it
					// differs from the next row's value; the last row is always appended. Example:
					// rows A, A, B give "A-B", and rows A, B, A give "A-B-A".
					if (i == listData.size() - 1) {
						barValue.append(listData.get(i).get("barCodeValue"));
					} else {
						if (!(listData.get(i).get("barCodeValue")
								.equals(listData.get(i + 1).get("barCodeValue")))) {
							barValue.append(listData.get(i)
									.get("barCodeValue") + "-");
						}
					}

				}
				barCodeValue.setText(barValue.toString());

				ListView testResultItem = (ListView) v
						.findViewById(R.id.testResultItem);

				// Each result row becomes one list item. The four keys map in order onto the four
				// text views, so the key and id arrays must stay aligned.
				SimpleAdapter simpleAdapter = new SimpleAdapter(
						Multichannel.this, listData, R.layout.test_result_item,
						new String[] { "projectName", "subProjectName",
								"result", "unit" }, new int[] {
								R.id.projectName, R.id.subProjectName,
								R.id.resultValue, R.id.unit });

				testResultItem.setAdapter(simpleAdapter);
				List<String> xDataList = new ArrayList<String>();
				List<Entry> yDataList = new ArrayList<Entry>();

				// mDb is the connection opened by queryResultData above, so this query depends on
				// that call having run first. The serial number is inserted unquoted and is read
				// as a number.
				String qx_str = "select * from Quxianshuju where liushui="
						+ Multichannel.this.serialNumber[selectItem];
				cursor = mDb.rawQuery(qx_str, null);
				// Curve columns start at cursor index 3. For each of the 178 positions, the first
				// non-null value over all returned rows is kept, so later rows only fill gaps left
				// by earlier ones.
				int x = 3;
				String[] qx = new String[178];
				while (cursor.moveToNext()) {
					for (int i = 0; i < qx.length; i++) {
						if (qx[i] == null) {
							qx[i] = cursor.getString(x + i);
						}
					}
				}

				// Every position gets an x label, but only stored values get a point. Each value
				// keeps just its trailing run of digits (the regex removes everything up to the
				// last non-digit before digits), so "1234" is kept as it is and plotted as y at x
				// index i.
				for (int i = 0; i < qx.length; i++) {
					xDataList.add(String.valueOf(i));
					if (qx[i] != null) {
						int y = Integer.parseInt(qx[i].replaceAll(
								".*[^\\d](?=(\\d+))", ""));
						yDataList.add(new Entry(y, i));
					}
				}

				ChartUtil.showChart(Multichannel.this, lineChart, xDataList,
						yDataList, " ", "T/C", "");

				// This print button belongs to the dialog's view and hides the activity's print
				// field inside this listener. Both buttons lead to printResult, which prints the
				// slot in selectItem.
				final Button print = (Button) v.findViewById(R.id.print);
				final Button close = (Button) v.findViewById(R.id.close);

				final AlertDialog.Builder builder = new Builder(
						Multichannel.this);
				builder.setView(v);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(v, 0, 0, 0, 0);
				dialog.show();

				print.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						printResult();
					}
				});

				close.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							WriteMode = 7;
							CommActivity.WriteSpeed(WriteMode);
						}
						dialog.dismiss();
					}
				});
			}

			// 查询结果
			private List<Map<String, String>> queryResultData(int selectItem) {

				// Joins Result with ID_Record on cm_ProduceID and keeps the rows of the slot's
				// serial number. When OpenDB returns null, an empty list comes back.
				mDb = db.OpenDB();
				List<Map<String, String>> listData = null;
				if (mDb == null) {
					db.CloseDB(mDb);
					listData = new ArrayList<Map<String, String>>();
				} else {
					listData = new ArrayList<Map<String, String>>();
					String sql = "select CheckDateTime,Swatch,mName,mResult,Unit,Result.BatchID,Result.ProName,ProNo,mResultDetail,TC,Result.cm_ProduceID,txtType,name,age,sex,kinds,zhurname,liushui from Result LEFT JOIN ID_Record ON ID_Record.cm_ProduceID = Result.cm_ProduceID WHERE liushui = ?";
					// Here the serial number is passed as a bound parameter, unlike in the curve
					// query.
					cursor = mDb.rawQuery(sql,
							new String[] { String.valueOf(serialNumber[selectItem]) });
					while (cursor.moveToNext()) {
						Map<String, String> item = new HashMap<String, String>();
						// Cursor indexes follow the select list: 17 liushui, 12 name, 13 age, 1
						// Swatch, 16 zhurname, 14 sex, 11 txtType, 15 kinds, 10 cm_ProduceID, 6
						// ProName, 2 mName, 4 Unit, 3 mResult. Changing the select list means
						// renumbering these.
						item.put("serialNumber", cursor.getString(17));
						item.put("petName", cursor.getString(12));
						item.put("age", cursor.getString(13));
						item.put("sampleNo", cursor.getString(1));
						item.put("hostName", cursor.getString(16));
						item.put("petGender", cursor.getString(14));
						item.put("sampleType", cursor.getString(11));
						item.put("petType", cursor.getString(15));
						item.put("barCodeValue", cursor.getString(10));
						item.put("projectName", cursor.getString(6));
						item.put("subProjectName", cursor.getString(2));
						item.put("unit", cursor.getString(4));
						item.put("result", cursor.getString(3));

						listData.add(item);
					}
				}
				return listData;
			}
		});

		/*
		 * 打印
		 */
		print.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				printResult();
			}
		});

		/*
		 * 退出返回主界面
		 */
		menu = (Button) findViewById(R.id.menu);
		menu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				// Closes this screen before opening frmlog. Ending the activity runs onDestroy,
				// which clears timeStatus and so stops the clock thread.
				finish();
				Intent intent = new Intent(Multichannel.this, frmlog.class);
				startActivityForResult(intent, 1);
			}
		});

		/*
		 * 条目点击样式
		 */
		itemLayout1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Highlights the tapped row and records its slot in selectItem. The five row
				// listeners differ only in which layout gets click_border and which index they
				// store.
				itemLayout1.setBackgroundResource(R.drawable.click_border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				selectItem = 0;
			}
		});

		itemLayout2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.click_border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				selectItem = 1;
			}
		});

		itemLayout3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.click_border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				selectItem = 2;
			}
		});

		itemLayout4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.click_border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				selectItem = 3;
			}
		});

		itemLayout5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.click_border);
				selectItem = 4;
			}
		});

		/**
		 * 取消检测
		 */
		for (int i = 0; i < listCancel.size(); i++) {
			// The loop index is copied into a final local, so each anonymous listener keeps its
			// own slot number.
			final int index = i;
			listCancel.get(index).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}

					// Acts only while the button's label is exactly 取消. Any other label falls
					// through to default and nothing happens.
					switch (listCancel.get(index).getText().toString()) {

					case "取消":
						listCancel.get(index).setVisibility(View.GONE);
						listBars.get(index).setVisibility(View.GONE);
						listImage.get(index).setVisibility(View.VISIBLE);
						// Cancels and clears every timer stored for this slot, so countdown's
						// onFinish can no longer start a test for it. The ring is then reset to 0
						// and stays hidden until a new countdown shows it.
						for (int j = 0; j < countDownTimers[index].length; j++) {
							if (countDownTimers[index][j] != null) {
								countDownTimers[index][j].cancel();
								countDownTimers[index][j] = null;
							}
						}
						listBars.get(index).setCurrentProgress(0);
						break;

					default:
						break;
					}
				}
			});
		}

		/*
		 * 开始检测：扫描条码
		 */
		for (int i = 0; i < listTest.size(); i++) {
			final int index = i;
			listTest.get(index).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					currentTest = index;
					beingTest = index;
					// Scan mode byte per slot: slot 0 sends 0, slot 1 sends 1, slots 2 and 4 send
					// 2, and slot 3 sends 4. scanBarcode sets WriteMode to 6, so the reply is
					// parsed by the barcode case of AnalysisAVRComm.
					switch (index) {
					case 0:
						testNumber = 0;
						break;
					case 1:
						testNumber = 1;
						break;
					case 2:
					case 4:
						testNumber = 2;
						break;
					case 3:
						testNumber = 4;
						break;
					default:
						break;
					}
					// The loading dialog stays up until a reply path dismisses dialog3.
					showloading(CSLanguage.loadTest);
					scanBarcode((byte) testNumber);
				}
			});
		}

		// 高级：编辑样本信息
		for (int i = 0; i < listAdvanced.size(); i++) {
			final int index = i;

			listAdvanced.get(index).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// enable(0) locks every slot control and the top buttons while the dialog is
					// open. The dialog's cancel and save buttons call enable(1) again; the cancel
					// button does not close the dialog.
					enable(0);
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					view1 = LayoutInflater.from(Multichannel.this).inflate(
							R.layout.alert_height, null);
					final Builder builder = new Builder(Multichannel.this);
					builder.setView(view1);
					builder.setCancelable(false);
					final AlertDialog dialog = builder.create();
					dialog.setView(view1, 0, 0, 0, 0);
					dialog.show();
					getWindow().getDecorView().setPadding(0, 0, 0, 0);

					final Button btn_qux_pop = (Button) view1
							.findViewById(R.id.btn_qux_pop);
					Button btn_save_pop = (Button) view1
							.findViewById(R.id.btn_save_pop);

					inMessage = (Button) view1.findViewById(R.id.inMessage);
					final EditText text_name = (EditText) view1
							.findViewById(R.id.text_name);
					text_name.setInputType(InputType.TYPE_CLASS_TEXT);

					final EditText text_zhurname = (EditText) view1
							.findViewById(R.id.text_zhurname);
					text_zhurname.setInputType(InputType.TYPE_CLASS_TEXT);

					text_name.setSelection(text_name.getText().length());
					final EditText text_age = (EditText) view1
							.findViewById(R.id.text_age);
					final EditText text_month = (EditText) view1
							.findViewById(R.id.text_month);
					text_age.setSelection(text_age.getText().length());
					text_month.setSelection(text_month.getText().length());

					SpSample_sex = (Spinner) view1
							.findViewById(R.id.SpSample_sex);
					SpSample_kinds = (Spinner) view1
							.findViewById(R.id.SpSample_kinds);

					// The spinners start at the slot's stored positions, and 0 is the default for
					// both.
					SpSample_sex.setSelection(sex[index]);
					SpSample_kinds.setSelection(kinds[index]);
					
					btn_qux_pop.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							// Resets this slot's sample fields and clears the form. Age and month
							// become null so the refill below skips them, and kinds and sex return
							// to position 0. The on* copies are kept, so inMessage can still
							// restore them.
							zhurname[index] = "";
							name[index] = "";
							ages[index] = "";
							age[index] = null;
							month[index] = null;
							kinds[index] = 0;
							sex[index] = 0;
							text_name.setText("");
							text_age.setText("");
							text_month.setText("");
							text_zhurname.setText("");
							SpSample_sex.setSelection(0);
							SpSample_kinds.setSelection(0);

							enable(1);
						}
					});

					btn_save_pop.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							// Stores the form for this slot and copies name and surname to the on*
							// arrays at once; ages, sex and kinds are copied after the age text is
							// built.
							sex[index] = SpSample_sex.getSelectedItemPosition();
							kinds[index] = SpSample_kinds
									.getSelectedItemPosition();

							name[index] = text_name.getText().toString().trim();
							zhurname[index] = text_zhurname.getText().toString()
									.trim();

							onName[index] = name[index];
							onZhurname[index] = zhurname[index];
							System.out.println(text_age.getText().toString());
							// Builds the age text. With years Y and months M both given, it is "Y
							// "+year directly followed by "M "+month; with only years it is "Y
							// "+year; with only months, "M "+month; with neither, all three are
							// empty. Example: 3 and 5 give "3 "+year+"5 "+month, with no space
							// between the parts.
							if (!(text_age.getText().toString().trim()
									.equals(""))) {
								if ((!(text_month.getText().toString().trim()
										.equals("")))
										&& (!(text_month.getText().toString()
												.trim().equals(null)))) {
									month[index] = text_month.getText()
											.toString().trim()
											+ " " + CSLanguage.month;
									age[index] = text_age.getText().toString()
											.trim()
											+ " " + CSLanguage.year;
									ages[index] = age[index] + month[index];
								} else {
									month[index] = "";
									age[index] = text_age.getText().toString()
											.trim()
											+ " " + CSLanguage.year;
									ages[index] = age[index];
								}
							} else {
								if (!(text_month.getText().toString().trim()
										.equals(""))) {
									month[index] = text_month.getText()
											.toString().trim()
											+ " " + CSLanguage.month;
									ages[index] = month[index];
								} else {
									month[index] = "";
									age[index] = "";
									ages[index] = "";
								}
							}
							onAges[index] = ages[index];
							SpSample_sex.setSelection(sex[index]);
							SpSample_kinds.setSelection(kinds[index]);
							onSex[index] = SpSample_sex.getSelectedItemPosition();
							onKinds[index] = SpSample_kinds
									.getSelectedItemPosition();
							Log.i("Multichannel", "年龄:" + ages[index]);
							dialog.dismiss();

							enable(1);
						}
					});

					// Refills the form from the stored values. The age and month texts keep only
					// their digits, so "3 "+year shows as "3".
					text_zhurname.setText(zhurname[index]);
					text_name.setText(name[index]);
					System.out.println(age[index]);
					if (age[index] != null) {
						Pattern p = Pattern.compile("[^0-9]"); // 去掉字母
						Matcher m = p.matcher(age[index]);
						text_age.setText(m.replaceAll("").trim());
					}
					if (month[index] != null) {
						Pattern p = Pattern.compile("[^0-9]"); // 去掉字母
						Matcher m = p.matcher(month[index]);
						text_month.setText(m.replaceAll("").trim());
					}

					// Restores the last saved details. onAges is split on spaces: for "3 Y5 M",
					// with Y and M as the unit words, strs[0] is "3" and strs[1] is "Y5", whose
					// digits give "5". If the text contains the year word, both fields are
					// rebuilt; otherwise strs[0] is taken as months. This split relies on the unit
					// words having no spaces in them.
					inMessage.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							zhurname[index] = onZhurname[index];
							name[index] = onName[index];

							if (onAges[index] != null
									&& (!"".equals(onAges[index]))
									&& (!" ".equals(onAges[index]))) {
								Pattern p = Pattern.compile("[^0-9]"); // 去掉字母
								String[] strs = onAges[index].split(" ");
								String stra = strs[1];
								strs[1] = p.matcher(stra).replaceAll("");
								Log.i("Multichannel", onAges[index]);

								if (onAges[index].contains(CSLanguage.year)) {
									age[index] = strs[0].trim() + " " + CSLanguage.year;
									month[index] = strs[1].trim() + " "
											+ CSLanguage.month;
									text_age.setText(strs[0].trim());
									text_month.setText(strs[1].trim());
								} else {
									month[index] = strs[0].trim() + " "
											+ CSLanguage.month;
									text_month.setText(strs[0].trim());
								}
								ages[index] = age[index] + month[index];
							}
							Log.i("Multichannel", "年龄:" + ages[index]);
							Log.i("Multichannel", "性别:" + onSex[index]);
							Log.i("Multichannel", "种类:" + onKinds[index]);

							text_name.setText(name[index]);
							text_zhurname.setText(zhurname[index]);
							SpSample_sex.setSelection(onSex[index]);
							SpSample_kinds.setSelection(onKinds[index]);
						}
					});
				}
			});
		}
	}

	/**
	 * Runs a countdown of `second` seconds on the slot's ring and stores the timer at
	 * countDownTimers[i][timer1], so the caller must have set timer1 to 0..4. The total is
	 * second*1000+300 ms with 1 s ticks: 600 s gives 600300 ms, the first tick shows 600, and
	 * later ticks count down by one. Every tick keeps the slot's start and advanced buttons
	 * disabled; when time runs out, test(i) measures the slot.
	 */
	private void countdown(final int i, int second, final RoundProgressBar round) {



			// The ring is given the full duration before the first tick arrives.
			round.way(second);
			CountDownTimer countDownTimer = new CountDownTimer(second * 1000 + 300, 1000) {

				@Override
				public void onTick(long arg0) {
					listTest.get(i).setEnabled(false);
					listAdvanced.get(i).setEnabled(false);
					// The cast applies to arg0 before the division, so the progress is whole
					// seconds left; e.g. 599300 ms remaining gives 599.
					round.setCurrentProgress((int) arg0 / 1000);

				}

				@Override
				public void onFinish() {
					// Clearing the buffer before test(i) keeps leftover fragments from joining the
					// test reply, and beingTest makes the result count for this slot.
					ClearData();
					beingTest = i;
					test(i);// 检测
					showloading(CSLanguage.loadTest);
					listTest.get(i).setEnabled(true);
					listAdvanced.get(i).setEnabled(true);
				}
			};
			countDownTimer.start();
			countDownTimers[i][timer1] = countDownTimer;


	}



	/**
	 * Joins serial fragments into one frame and verifies it before AnalysisAVRComm sees it. A
	 * frame is 55, two length bytes, a command byte, the payload, a two-byte check word and AA.
	 * Inside the frame, the bytes 55, AA and 1B are sent as 1B followed by E7, E8 or 00 (see
	 * check()). This method undoes that first, then requires that the sum of the bytes from the
	 * length field to the end of the payload, plus the check word, be 0 modulo 65536.
	 */
	@SuppressLint("NewApi")
	private void ReadAVRComm(String string) {
		try {
			// ls_RevceDate starts null, so the first append yields text beginning "null", which
			// fails the "55" test and is replaced by the fragment alone. The same test throws away
			// any buffer that does not start a frame, so a frame is only recognised when some
			// fragment begins with 55.
			ls_RevceDate += string;
		if(!"55".equals(ls_RevceDate.substring(0, 2)))
		{
			ls_RevceDate="";
			ls_RevceDate += string;

		}
			Log.d("ReadAVRComm====>:  ", (ls_RevceDate));
			// 依据数据的格式进行数据的处理


			if (ls_RevceDate.substring(0, 2).equals("55")
					&& ls_RevceDate.substring(
					ls_RevceDate.length() - 2,
					ls_RevceDate.length()).equals(
					"AA")) {
				if (ls_RevceDate.substring(6, 8)
						.equals("01")) {
				}
			}




			// On port /dev/ttyS3, each buffered fragment is dropped without parsing, so no reply
			// is handled on that port.
			if(SerialPortClass.chuankouhao.equals("/dev/ttyS3"))
			{
				ls_RevceDate="";
			}
			else
			{
				// A complete buffer that starts with 01 and ends with AA is discarded without
				// parsing.
				if(ls_RevceDate.substring(0,2).equals("01")&&ls_RevceDate.substring(ls_RevceDate.length()-2,ls_RevceDate.length()).equals("AA"))
				{
					ls_RevceDate="";
				}
				else
				{
					if (ls_RevceDate.substring(0, 2).equals("55")
							&& ls_RevceDate.substring(
							ls_RevceDate.length() - 2,
							ls_RevceDate.length()).equals(
							"AA")) {
						// Bytes are only made once both ends are present; while the AA end is
						// still missing, the buffer waits for the next fragment.
						byte[] bytes = HexString2Bytes(ls_RevceDate);
						//将1B E7 改为55   1B E8 改为AA  1B 00 改为 1B

						for(int i=1;i<bytes.length-2;i++)
						{
							// Unescaping example: 55 00 09 13 1B E7 … becomes 55 00 09 13 55 ….
							// The loop stops two positions before the end, so bytes[i+1] never
							// runs past the array. A 1B followed by any other byte is left as it
							// is.
							if(bytes[i]==0x1B)
							{
								switch (bytes[i+1]) {

									case (byte) 0xE8:

										bytes[i]=(byte) 0xAA;

										break;
									case (byte) 0xE7:

										bytes[i]=(byte) 0x55;

										break;
									case 0x00:
										break;

									default:

										continue;

								}

								// After a replacement, the bytes after the escape pair shift left
								// by one and the array is cut by one, so the check word and AA
								// stay last.
								for(int o=i+2;o<bytes.length;o++)
								{
									bytes[o-1]=bytes[o];
								}
								bytes=Arrays.copyOf(bytes, bytes.length-1);

							}

						}

						//校检和
						int Baocheng = 0;
						// Example: the scan frame 55 00 08 13 01 01 01 FF E2 AA sums
						// 00+08+13+01+01+01 = 0x1E. The check word 0xFFE2 plus 0x1E is 0x10000,
						// which masks to 0, so the frame is accepted. The index range 1..length-4
						// is the same range check() sums when building a frame.
						for(int j=1;j<bytes.length-3;j++)
						{
							Baocheng+=(bytes[j]&0xFF);

						}

						// The check word is big-endian: the high byte sits three places from the
						// end and the low byte two places from the end, just before AA.
						int a=(bytes[bytes.length-3]&0xFF)<<8|bytes[bytes.length-2]&0xFF;
						System.out.println(a+Baocheng&0xFFFF);
						// 如果返回数据是一包，则按下面方式解析
						if(((a+Baocheng)&0xFFFF)==0)
						{
							ls_RevceDate="";
							// The verified bytes are turned back into plain hex text. {0x55,0x0A}
							// gives " 0x55 0x0A", which trimmed, split, joined and stripped of
							// "0x" becomes "550A". AnalysisAVRComm therefore gets unescaped text
							// in which every byte is two characters.
							String[] fa=Bytes2HexString(bytes).trim().split(" ");
							for(int o = 0; o< fa.length; o++)
							{
								ls_RevceDate+=fa[o];

							}
							ls_RevceDate=ls_RevceDate.replaceAll("0x","");
							// Characters 6..8 hold the command byte, which is byte 3. A reply with
							// command 0C is turned into status text from bytes 6, 7 and 8, and the
							// buffer is then emptied without calling AnalysisAVRComm.
							if (ls_RevceDate.substring(6, 8)
									.equals("0C")) {
								String ToDimensional = "";
								switch (ls_RevceDate.substring(12,14)) {
									case "00":
										ToDimensional=CSLanguage.printFail+'\r'+'\n';
										break;
									case "04":
										ToDimensional=CSLanguage.printwan+'\r'+'\n';
										break;
									case "02":
										ToDimensional=CSLanguage.printFanm+'\r'+'\n';
										break;
									case "03":

										break;
									case "01":
										ToDimensional=CSLanguage.printwuzhi+'\r'+'\n';
										break;
									case "FF":
										ToDimensional=CSLanguage.Weijianc+'\r'+'\n';
										break;

									default:
										break;
								}
								switch (ls_RevceDate.substring(14,16)) {
									case "00":
										ToDimensional+=CSLanguage.dianjiy+'\r'+'\n';
										break;
									case "02":

										break;
									case "01":
										ToDimensional+=CSLanguage.guangdiy+'\r'+'\n';
										break;
									case "FF":
										ToDimensional+=CSLanguage.WeijianD+'\r'+'\n';
										break;

									default:
										break;
								}
								switch (ls_RevceDate.substring(16,18)) {
									case "00":
										ToDimensional+=CSLanguage.Saomas+'\r'+'\n';
										break;
									case "01":

										break;
									case "FF":
										ToDimensional+=CSLanguage.WeijianS+'\r'+'\n';
										break;

									default:
										break;
								}
								ls_RevceDate="";
								return;
							}
							else if(ls_RevceDate.substring(8, 10).equals("04")|ls_RevceDate.substring(6, 8)
									.equals("04"))
							{
								ls_RevceDate="";
							}else {
								// Frames whose byte 4 or byte 3 is 04 were emptied above; every
								// other verified frame reaches AnalysisAVRComm.
								AnalysisAVRComm(ls_RevceDate);
							}


						}
						else
						{
							// A frame that fails the checksum is discarded whole, and no mode
							// changes, so the protocol stays where it was.
							ls_RevceDate="";
						}
					}

				}

			}
		} catch (Exception e) {
			// Exceptions are swallowed. A fragment too short for substring throws here, and the
			// buffer is cleared for the next call.
			e.printStackTrace();
			ls_RevceDate="";
		}

	}

	/**
	 * Convert byte[] to hex string.
	 * 这里我们可以将byte转换成int，然后利用Integer.toHexString(int)来转换成16进制字符串。
	 * @param b byte[] data
	 * @return hex string
	 */
	public static String Bytes2HexString(byte[] b) {
		String ret = "";


		for (int i = 0; i < b.length; i++) {

			// Masking with 0xFF turns a negative byte such as (byte)0xE8 into 232 before
			// formatting, so no sign-extended "ffffffe8" appears.
			String hex = Integer.toHexString(b[i] & 0xFF);

			// Single digits are padded, e.g. 0x0A gives "a", then "0a", then "0A" once uppercased.
			// Each byte adds " 0x" and two digits, so the text starts with a space and callers
			// trim it.
			if (hex.length() == 1) {
				hex = '0' + hex;
			}


			ret += " " + "0x"+hex.toUpperCase();

		}

		return ret;

	}
	/**
	 * Convert hex string to byte[]
	 * @param src the hex string
	 * @return byte[]
	 */
	public static byte[] HexString2Bytes(String src) {
		byte[] ret = null;
		if (src == null|| src.length() == 0) {
			return null;
		}
		// Two characters make one byte, so an odd length ignores the last character: "55A" gives
		// {0x55}. Any non-hex character makes Byte.decode throw NumberFormatException. Null or
		// empty input returns null, not an empty array.
		ret = new byte[src.length() / 2];
		byte[] tmp = src.getBytes();
		for (int i = 0; i < tmp.length / 2; i++) {

			ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);

		}
		return ret;
	}
	/**
	 * Combines two hex digit characters into one byte.
	 * @param src0 high hex digit
	 * @param src1 low hex digit
	 * @return byte
	 */
	public static byte uniteBytes(byte src0, byte src1) {
		byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }))

				.byteValue();
		// Example: '1' and 'B' give 0x01 shifted to 0x10, then XOR 0x0B gives 0x1B. For 'F' the
		// shift gives 240, which the byte cast stores as 0xF0. The low digit takes only four bits,
		// so the XOR acts like an OR.
		_b0 = (byte) (_b0 << 4);

		byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }))
				.byteValue();
		byte ret = (byte) (_b0 ^ _b1);

		return ret;

	}
	
	// Handles one frame received from the device according to the current WriteMode
	// and moves the ID-chip reading sequence on to the next command.
	private void AnalysisAVRComm(String aws_Str) throws Exception{
		Log.d("AnalysisAVRComm=============> :  ", aws_Str);
		// A complete frame clears the receive buffer first, so the command that follows this reply
		// starts collecting into an empty ls_RevceDate.
		if (aws_Str.substring(0, 2).equals("55") && aws_Str.substring(
				aws_Str.length() - 2, aws_Str.length()).equals("AA")) {
			ls_RevceDate = "";
			String num[] = new String[1];
			for (int i = 0; i < num.length; i++) {
				num[i] = null;
			}
		}
		// Each case parses the reply to the command sent in mode WriteMode, stores the values in
		// ExampleCS, then sets the next mode and sends it with CommActivity.WriteSpeed. Offsets
		// are in hex characters, two per byte. Every case returns except modes 1 and 10, which end
		// with break and so also reach the code after the switch. An unknown mode returns without
		// doing anything.
		switch (WriteMode) {

		case 1:
			break;
		case 6:
			try {
				// Mode 6 takes the reply to scanBarcode, command byte 13. Byte 6, read as hex,
				// selects the branch: 0 clears the buffer and starts the ID chip read in mode 9; 1
				// carries barcode text; other values are ignored.
				if (aws_Str.substring(0, 2).equals("55")
						&& aws_Str.substring(aws_Str.length() - 2,
								aws_Str.length()).equals("AA")
						&& aws_Str.substring(6, 8).equals("13")) {
					Log.v("6 测试命令 ==========>:  ", aws_Str);
					int li_date = Integer.valueOf(aws_Str.substring(12, 14), 16);
					switch (li_date) {
					case 0:
						ClearData();
						WriteMode = 9;
						CommActivity.WriteSpeed(WriteMode);
						break;
					case 1:
						CS.whetherRadio=false;
						// The barcode is ASCII between character 14 and the last six characters
						// (check word and AA). Each byte becomes one char, so 31 32 33 gives
						// "123".
						String ls_str = aws_Str.substring(14, aws_Str.length()-6);
						String arg0 = ls_str.replaceAll("(.{2})", "$1 ");
						String[] sourceStrArray =arg0 .split(" ");
						ExampleCS.ls_BarcodeNumber ="";
						for (int i = 0;i < sourceStrArray.length; i++) {
							ExampleCS.ls_BarcodeNumber =ExampleCS.ls_BarcodeNumber+ (char) Integer.parseInt(sourceStrArray[i], 16);
						}
						// Only all-digit barcodes are kept. "[0-9]*" also matches an empty string,
						// so an empty payload is added as well. A barcode with other characters is
						// ignored, and no next command is sent.
						Pattern pattern = Pattern.compile("[0-9]*");				
						if(pattern.matcher(ExampleCS.ls_BarcodeNumber).matches()==true){
							tiaoma2.add(ExampleCS.ls_BarcodeNumber);
							tiaoma1[currentTest] = tiaoma2;
							// z is the number of barcodes this slot waits for before testing: slot
							// 0 needs 0 (one scan always passes), slot 1 one, slot 2 two, slot 3
							// three, and slot 4 five. Until tiaoma2 holds z barcodes, testNumber
							// goes up by one and the next scan is sent.
							int z = currentTest;
							if(currentTest==4){
								z=5;
							}
							if(tiaoma2.size()>=z){
								// With no current project in CS.shedanq, the project dialog from
								// input() opens instead of matching.
								if(CS.shedanq.equals("") || CS.shedanq==null){
									input();
								}else {
									mDb =db.OpenDB();
									 if( mDb==null){
										 db.CloseDB(mDb);
									 }						
									 List<String> data = new ArrayList<String>();		
									 // Loads every ID_Record row into idCardData (item1
									 // cm_ProduceID, item2 title) and the titles into data.
									 // idCardData is appended to, so data.get(i) matches
									 // idCardData row i only while idCardData was empty before
									 // this load.
									 String ls_select1 = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record";
									 int rowCount = 0;
									 cursor = mDb.rawQuery(ls_select1, null);
									 while(cursor .moveToNext()){ 
										 rowCount++;
										 Map<String,String> map = new HashMap<String,String>();
										 map.put("item1",cursor.getString(1));
										 map.put("item2", cursor.getString(0)); 
										 idCardData.add(map);
										 data.add(cursor.getString(0));									 
									 }
									 boolean temp = false;
									 // testNumber is chosen from the number of collected barcodes:
									 // 1 uses the slot index, 2 and 5 use 2, and 3 uses 3. Any
									 // other size leaves it as it is.
									 switch (tiaoma2.size()) {
										case 1:
											testNumber = currentTest;
											break;
										case 2:
										case 5:
											testNumber = 2;
											break;
										case 3:
											testNumber = 3;
											break;
										}
									 // The first collected barcode is matched against
									 // cm_ProduceID. On a match it becomes the current project
									 // "(id)title", which is saved through CS.Getxml; a return
									 // value of 2 counts as success.
									 for(int i=0;i<idCardData.size();i++){
										 Log.i("Multichannel",idCardData.get(i).get("item1"));
										 if(tiaoma2.get(0).equals(idCardData.get(i).get("item1"))){
											  CS.shedanq="("+idCardData.get(i).get("item1")+")"+data.get(i);
											  CSXmlClass Xml = new CSXmlClass(this, "config");
										    	int temp1 = 0;
										    	temp1 = CS.Getxml(this, Xml, CS.gs_PathName, true);
										    	if (temp1 == 2) {	
										    	} else {
										    		Log.i("Multichannel","文件写入失败！");
										    	}
											  LayoutInflater factory = LayoutInflater.from(this);
											  View view1 = factory.inflate(R.layout.frmselectno, null	);
											  etdang=(EditText) view1.findViewById(R.id.eddanqx);
											  System.out.println(CS.shedanq);
											  // The ID field of a freshly inflated view is filled
											  // from the id part of CS.shedanq. That view is never
											  // shown; ls_IDNumber receives the same text.
											  etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1,CS.shedanq.indexOf(")")));
											  System.out.print(etdang.getText().toString());
											  FluorescenceCSextend.ls_IDNumber=CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"));
											  Log.i("Multichannel",tiaoma2.get(0));
											  temp = true;
											  // In instant mode the first test is sent at once.
											  // count becomes 1, so this test's result is later
											  // saved with tiaoma1[slot].get(0), and testNumber
											  // moves on for the next barcode.
											  if (testMode.getCheckedRadioButtonId() == instantTest.getId()) {//快速测量											
												  Log.i("Multichannel",tiaoma2.get(0));
												  Log.i("Multichannel",tiaoma2.get(0));
													test(testNumber);
													WriteMode=1;
													count++;
													testNumber++;
												} else if(testMode.getCheckedRadioButtonId() == standardTest.getId()){
													if(dialog3!=null){
														dialog3.dismiss();
													}
													//标准测试			      
													CS.shedanq.substring(CS.shedanq.indexOf(")")+1,CS.shedanq.length());
													mDb=db.OpenDB();
													 if( mDb==null){
														 db.CloseDB(mDb);
													 }		    						   
		        								   String ls_select = "select tb_TestTime from ID_Record where cm_ProduceID=?";
		        								   cursor = mDb.rawQuery(ls_select, new String[] {CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"))});
		        								    while( cursor .moveToNext()){
		    											cursor.getString(0);
		    										}
		        								   }     
											  break;		
										 }		
									 }
									 // No barcode matched a project, so the selection dialog opens
									 // for the user to pick one.
									 if(!temp){
										 input();
									 }
								}
								break;
							}else{
								 // Not enough barcodes yet: the next scan goes out with the next
								 // mode byte, and its reply comes back to this case because
								 // scanBarcode sets mode 6 again.
								 testNumber++;
								 scanBarcode((byte) testNumber);	
							}
						}								
						break;
					}
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}
			return;		
		case 8:		
			System.out.println("ID卡数据："+aws_Str);
			try {					
				// Mode 8 reads the chip header. The length check protects the substring calls.
				// When CS.GB2312ToString returns LABSIMID for characters 20..36, the sequence
				// continues from mode 801. Otherwise a command-08 reply gives the barcode length,
				// ID number and batch, and the sequence continues with mode 37.
				if(aws_Str.length()>2 && aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					System.out.println(CS.GB2312ToString(aws_Str.substring(20, 36)));
					if(CS.GB2312ToString(aws_Str.substring(20, 36)).equals("LABSIMID") ){
						WriteMode=801;
						ClearData();
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					if(aws_Str.substring(6,8).equals("08")){
						// Integer.valueOf without a radix reads this byte as decimal digits, so it
						// must not contain A..F.
						ExampleCS.TiaomaLen=Integer.valueOf(aws_Str.substring(20,22));									
						FluorescenceCSextend.ls_IDNumber=CS.GB2312ToString(aws_Str.substring(22, 30));
						ExampleCS.ls_BatchID=CS.GB2312ToString(aws_Str.substring(30,50));									
						Log.i("Multichannel",ExampleCS.ls_BarcodeNumber+"---"+ExampleCS.ls_BatchID);
						Log.i("Multichannel","ID芯片卡：" + FluorescenceCSextend.ls_IDNumber);
						System.out.println(ExampleCS.ls_BatchID);  							
							ExampleCS.isExistBarcodeMulti();			
							ClearData();
							WriteMode=37;	
							CommActivity.WriteSpeed(WriteMode);
					}									
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			return;
		case 9:
			try {
				// Mode 9 takes the command-09 reply. Byte 6 is read as decimal: 1 calls
				// ReadId(true), which reports that no card is in position; 2 does nothing; any
				// other value starts the chip read in mode 8.
				if (aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2,aws_Str.length()).equals("AA")&& aws_Str.substring(6, 8).equals("09")) {
					int li_Str=Integer.valueOf(aws_Str.substring(12, 14));
					ClearData();
					switch(li_Str){
					case 1:
						ReadId(true);
						break;
					case 2:
						break;
					default:
						WriteMode=8;	
						CommActivity.WriteSpeed(WriteMode);
						break;
					}
				}
			} catch (Exception e) {						
				e.printStackTrace();					
			}
			return;							
		case 10:
			try {
				// Mode 10 hands a complete frame to GetTCFormAVR. Because the case ends with
				// break, the frame then also reaches the code after the switch.
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
						GetTCFormAVR(aws_Str);
					}	
			} catch (Exception e) {
				e.printStackTrace();
			}						
			break;
		case 11:
			try {
				// Mode 11 is entered from printResult. A reply whose command byte is not 0A shows
				// a printer connection error and unlocks the controls.
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					if(aws_Str.substring(6, 8).equals("0A")){
						// Printer status byte: 00 means a communication failure, 01 means out of
						// paper, 02 means busy, 03 means ready (the selected slot's results are
						// printed), 04 means a two-second wait before the controls are enabled
						// again.
						if(aws_Str.substring(12, 14).equals("00")){
							ShowResultMessage("[A]"+CSLanguage.fault,"打印机通讯失败",1,CSLanguage.printFail);
							enable(1);
						}else if(aws_Str.substring(12, 14).equals("01")){
							ShowResultMessage("[A]"+CSLanguage.fault,"打印机缺纸",1,CSLanguage.printwuzhi);
							enable(1);
						}else if(aws_Str.substring(12, 14).equals("02")){
							ShowResultMessage("[A]"+CSLanguage.fault,"打印机繁忙",1,CSLanguage.printFanm);
							enable(1);
						}else if(aws_Str.substring(12, 14).equals("03")){
							printSlot(selectItem);
						}else if(aws_Str.substring(12, 14).equals("04")){
							Thread.sleep(2000);
							enable(1);
						}
					}else{
						ShowResultMessage("[A]"+CSLanguage.fault,"连接打印错误",1,"");
						enable(1);
					}						
				}
			} catch (Exception e7) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误", 1,"");		
				// Failures here and in the chip cases below are also appended, with the clock
				// text, to errorlog.txt under /msc/ on external storage.
				FaultRizhi.string2File("读取ID芯片卡11："+e7.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");	
			}
			return;
		case 18:
			try {
				// Mode 18 fills ExampleCS.kind with ten one-byte values from characters 20..40,
				// each stored as decimal text (0A gives "10"). cm_Produce comes from the byte just
				// before the check word. Mode 49 follows.
				if (aws_Str.substring(0, 2).equals("55")
						&& aws_Str.substring(aws_Str.length() - 2,
								aws_Str.length()).equals("AA")) {
					String kind= aws_Str.substring(20, 40);
					for (int i = 0; i < 10; i++) {
						ExampleCS.kind[i]= Integer.valueOf(kind.substring(2* i, 2* i + 2),16).toString();
					}
					ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(aws_Str.substring(aws_Str.length() - 8, aws_Str.length() - 6), 16));
					System.out.println(ExampleCS.cm_Produce);
					ClearData();
					WriteMode = 49;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e54) {
				ShowResultMessage("读取ID芯片卡44："+CSLanguage.TestFail,
								"please retest(10)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44："+e54.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");							
			}
			return;
		case 20:
			try {
				// Modes 20 to 27 each read one calibration curve into row 0..7 of the ExampleCS
				// tables; they differ only in that row and in the next mode. Characters 20..22
				// give the segment count. When it is not 1, segment entries of six characters
				// follow in 22..52 (subsection, method, prerequisite); otherwise one entry is read
				// from 22..28. Characters 52..54 give li_Count, the point count.
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					System.out.println(ExampleCS.ls_BatchID);	
					ExampleCS.fenduanNo[0]=Integer.valueOf(aws_Str.substring(20,22), 16);
					System.out.println(ExampleCS.fenduanNo[0]);
					// Example: a segment count of 02 reads entries at 22..28 and 28..34. With 01,
					// the single entry comes from the same first six characters.
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[0];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[0][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[0][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[0][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[0][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[0][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[0][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					// X values are 16-character fields in 54..310, which is 256 characters or 16
					// fields, and Y values start at 310. A li_Count above 16 makes substring
					// throw, and the catch reports the read failure.
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","16");
							ShowResultMessage("读取ID芯片卡37："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);						
						System.out.println(ExampleCS.ld_Y[0][i]);
					}
					// In this first curve mode, more curves follow only when qu_count is above 1
					// and qu_moshi is 1; otherwise the sample-type coefficients are read next in
					// mode 41. The later curve modes compare only qu_count with their row number.
					if (ExampleCS.qu_count > 1&& ExampleCS.qu_moshi==1) {
						ClearData();
						WriteMode = 21;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {	
				ShowResultMessage("读取ID芯片卡20："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		// Same layout as mode 20, stored in row 1; mode 22 follows when qu_count is above 2,
		// otherwise mode 41.
		case 21:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[1]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[1];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[1][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[1][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[1][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[1][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[1][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[1][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","17");
							ShowResultMessage("读取ID芯片卡21："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_X[1][i]);
					}
					if (ExampleCS.qu_count > 2) {
						ClearData();
						WriteMode = 22;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		// Same layout, row 2; mode 23 follows when qu_count is above 3.
		case 22:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[2]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[2];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[2][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[2][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[2][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[2][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[2][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[2][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","18");
							ShowResultMessage("读取ID芯片卡22："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[2][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[2][i] = ExampleCS.ReadDouble(Str2, 0);
					}
					if (ExampleCS.qu_count > 3) {
						ClearData();
						WriteMode = 23;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		// Same layout, row 3; mode 24 follows when qu_count is above 4.
		case 23:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[3]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[3];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[3][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[3][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[3][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[3][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[3][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[3][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","19");
							ShowResultMessage("读取ID芯片卡23："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[3][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[3][i] = ExampleCS.ReadDouble(Str2, 0);
					}
					if (ExampleCS.qu_count > 4) {
						ClearData();
						WriteMode = 24;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		// Same layout, row 4; mode 25 follows when qu_count is above 5.
		case 24:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[4]=Integer.valueOf(aws_Str.substring(20,22), 16);
					System.out.println(ExampleCS.fenduanNo[4]);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[4];i++){		
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[4][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[4][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[4][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[4][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[4][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[4][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","20");
							ShowResultMessage("读取ID芯片卡24："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[4][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[4][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[4][i]);
					}
					if (ExampleCS.qu_count > 5) {
						ClearData();
						WriteMode = 25;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		// Same layout, row 5; mode 26 follows when qu_count is above 6.
		case 25:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[5]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[5];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[5][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[5][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[5][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[5][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[5][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[5][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","21");
							ShowResultMessage("读取ID芯片卡25："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[5][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[5][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[5][i]);
					}
					if (ExampleCS.qu_count > 6) {
						ClearData();
						WriteMode = 26;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		// Same layout, row 6; mode 27 follows when qu_count is above 7.
		case 26:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[6]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[6];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[6][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[6][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[6][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[6][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[6][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[6][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","22");
							ShowResultMessage("读取ID芯片卡26："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[6][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[6][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[6][i]);
					}
					if (ExampleCS.qu_count > 7) {
						ClearData();
						WriteMode = 27;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		// Row 7 is the last curve row in this layout, so mode 41 always follows.
		case 27:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[7]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[7];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[7][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[7][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[7][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[7][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[7][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[7][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","23");
							ShowResultMessage("读取ID芯片卡27："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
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
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 37:
			try {
				// Mode 37 needs byte 9 to be 02. qu_moshi is byte 10 read as decimal; when it is
				// non-zero, qu_count comes from byte 11, otherwise one curve is assumed. The first
				// curve is then requested in mode 20.
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA") && aws_Str.substring(18, 20).equals("02")){
					System.out.println(ExampleCS.ls_BatchID);							
					ExampleCS.qu_moshi = Integer.valueOf(aws_Str.substring(20, 22).toString());										
					if (ExampleCS.qu_moshi != 0) {
						ExampleCS.qu_count = Integer.valueOf(aws_Str.substring(22, 24).toString());
					} else {
						ExampleCS.qu_count = 1;
					}
					System.out.println(ExampleCS.qu_count);	
					ClearData();
					WriteMode = 20;	
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e51) {
				ShowResultMessage("读取ID芯片卡37："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e51.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 41:
			try {
				// Byte 9 must be 28. Five consecutive 16-character fields from character 20 are
				// passed to ReadDouble in this order: ld_Serum, ld_Quality, ld_UrineValue,
				// ld_WholeBlood, ld_Excrement. On a wrong byte 9 a format error is shown instead;
				// in both cases mode 42 follows.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					if(!aws_Str.substring(18, 20).equals("28")){
						Log.i("caonima","15");
						ShowResultMessage("读取ID芯片卡41："+CSLanguage.TestFail,
								"please retest(1)", 1,CSLanguage.geshi);
						
					}else{	
						int i=0;String Str;
						aws_Str=aws_Str.substring(20, aws_Str.length()-6);
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_Serum = ExampleCS.ReadDouble(Str, 0);
						System.out.println(ExampleCS.ld_Serum);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_Quality = ExampleCS.ReadDouble(Str, 0);							
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_Excrement = ExampleCS.ReadDouble(Str, 0);
						i++;
					}
					ClearData();
					WriteMode = 42;
					CommActivity.WriteSpeed(WriteMode);	
				}		
			} catch (Exception e50) {
				ShowResultMessage("读取ID芯片卡41："+CSLanguage.TestFail,
				"please retest(7)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡41："+e50.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 42:
			try {
				// When byte 9 is 20, four fields give others, fenmiw, ld_a and ld_a1; mode 43
				// follows either way.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					if(aws_Str.substring(18, 20).equals("20")){		
						int i=0;String Str;
						aws_Str=aws_Str.substring(20, aws_Str.length()-6);
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.others = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.fenmiw = ExampleCS.ReadDouble(Str, 0);							
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_a = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_a1 = ExampleCS.ReadDouble(Str, 0);
						i++;
					}
					ClearData();
					WriteMode = 43;
					CommActivity.WriteSpeed(WriteMode);	
				}					
			} catch (Exception e1) {
				e1.printStackTrace();
			}						
			return;
			
		case 43:
			try {
				// Byte 9 must be 03. A non-zero byte 11 sets cm_Temperature false, a non-zero byte
				// 10 sets cm_AreaUse, and byte 12 read as decimal gives tb_Qufen; then mode 444.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					if(aws_Str.substring(18, 20).equals("03")){
						if(Integer.valueOf(aws_Str.substring(22, 24), 16)!=0){
							ExampleCS.cm_Temperature=false;
						}else{
							ExampleCS.cm_Temperature=true;
						}
						Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
						if(Integer.valueOf(aws_Str.substring(20, 22), 16)!=0){
							ExampleCS.cm_AreaUse=true;
						}else{
							ExampleCS.cm_AreaUse=false;
						}
						ExampleCS.tb_Qufen=Integer.valueOf(aws_Str.substring(24,26));
						ClearData();
						WriteMode = 444;
						CommActivity.WriteSpeed(WriteMode);							
					}	
				}		
			} catch (Exception e1) {						
				e1.printStackTrace();						
			}						
			return;
		case 44:
			try {
				// Mode 44: if byte 10 is 10 or less, the project dialog opens. Otherwise 14 bytes
				// from character 20 become tb_TitleName and mode 8 follows.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					int n1 = Integer.valueOf(aws_Str.substring(20, 22), 16);
					if (n1 <= 10) {
						String Str = String.format(CSLanguage.ShowInsertID_I, ExampleCS.ls_OriginalBatchID);
						Log.i("Multichannel", Str);
						input();
						return;
					}
					ExampleCS.tb_TitleName=CS.GB2312ToString(aws_Str.substring(20, 48));
					System.out.println(ExampleCS.tb_TitleName);
					ClearData();
					WriteMode = 8;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return;
		case 49:
			try {
				// Mode 49 reads the peak windows. Byte 10 is the window count fenNo, and byte 9
				// must be 19. Each window is four bytes: line index li_One[k], begin, end and
				// point count. Windows 1 and 2 are always read; windows 3 to 6 are read only when
				// the count is above 2 to 5. PositionS later averages the signal over each window.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					ExampleCS.fenNo=Integer.valueOf(aws_Str.substring(20, 22), 16);
					if(!aws_Str.substring(18, 20).equals("19")){
						Log.i("caonima","12");
						ShowResultMessage("读取ID芯片卡49："+CSLanguage.TestFail,
								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.li_One[0] = Integer.valueOf(aws_Str.substring(22, 24), 16);
					ExampleCS.li_OneBegin = Integer.valueOf(aws_Str.substring(24, 26), 16);
					ExampleCS.li_OneEnd = Integer.valueOf(aws_Str.substring(26, 28), 16);
					ExampleCS.li_X1Count = Integer.valueOf(aws_Str.substring(28, 30), 16);
					Log.d("Multichannel", ExampleCS.li_One[0]+"--"+ ExampleCS.li_OneBegin+"***"+ExampleCS.li_OneEnd);
					ExampleCS.li_One[1] = Integer.valueOf(aws_Str.substring(30, 32), 16);
					ExampleCS.li_TwoBegin = Integer.valueOf(aws_Str.substring(32, 34), 16);
					ExampleCS.li_TwoEnd = Integer.valueOf(aws_Str.substring(34, 36), 16);
					ExampleCS.li_X2Count = Integer.valueOf(aws_Str.substring(36, 38), 16);
					Log.d("Multichannel", ExampleCS.li_One[1]+"--"+ ExampleCS.li_TwoBegin+"***"+ExampleCS.li_TwoEnd);
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 2){
						ExampleCS.li_One[2] = Integer.valueOf(aws_Str.substring(38, 40), 16);
						ExampleCS.li_ThreeBegin = Integer.valueOf(aws_Str.substring(40, 42), 16);
						ExampleCS.li_ThreeEnd = Integer.valueOf(aws_Str.substring(42, 44), 16);
						ExampleCS.li_X3Count = Integer.valueOf(aws_Str.substring(44, 46), 16);
						Log.d("Multichannel", ExampleCS.li_One[2]+"--"+ ExampleCS.li_ThreeBegin+"***"+ExampleCS.li_ThreeEnd);
					}
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 3){
						ExampleCS.li_One[3] = Integer.valueOf(aws_Str.substring(46, 48), 16);
						ExampleCS.li_FourBegin = Integer.valueOf(aws_Str.substring(48, 50), 16);
						ExampleCS.li_FourEnd = Integer.valueOf(aws_Str.substring(50, 52), 16);
						ExampleCS.li_X4Count = Integer.valueOf(aws_Str.substring(52, 54), 16);
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FourBegin+"***"+ExampleCS.li_FourEnd);
					}
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 4){
						ExampleCS.li_One[4] = Integer.valueOf(aws_Str.substring(54, 56), 16);
						ExampleCS.li_FiveBegin = Integer.valueOf(aws_Str.substring(56, 58), 16);
						ExampleCS.li_FiveEnd = Integer.valueOf(aws_Str.substring(58, 60), 16);
						ExampleCS.li_X5Count = Integer.valueOf(aws_Str.substring(60, 62), 16);
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FiveBegin+"***"+ExampleCS.li_FiveEnd);
					}
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 5){
						ExampleCS.li_One[5] = Integer.valueOf(aws_Str.substring(62, 64), 16);
						ExampleCS.li_SixBegin = Integer.valueOf(aws_Str.substring(64, 66), 16);
						ExampleCS.li_SixEnd = Integer.valueOf(aws_Str.substring(66, 68), 16);
						ExampleCS.li_X6Count = Integer.valueOf(aws_Str.substring(68, 70), 16);
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}
					ClearData();
					WriteMode = 470;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e1) {
				ShowResultMessage("读取ID芯片卡49："+CSLanguage.TestFail,
						"please retest(13)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡49："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 444:
			try{
				// The whole frame goes to ExampleCS.GetIDDetial. A return of 1..4 stops the
				// sequence with the matching numbered error; any other value continues with mode
				// 18.
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.tb_TitleName=CS.GB2312ToString(aws_Str.substring(20, 52));
					System.out.println(ExampleCS.tb_TitleName);					
					switch(ExampleCS.GetIDDetial(aws_Str)){
					case 1:
						ShowResultMessage(CSLanguage.ReadIDError+"(1)!","Error reading parameter 1 of ID chip",1,"");
						break;
					case 2:
						ShowResultMessage(CSLanguage.ReadIDError+"(2)!","Error reading parameter 2 of ID chip",1,"");
						break;
					case 3:
						ShowResultMessage(CSLanguage.ReadIDError+"(3)!","Error reading parameter 3 of ID chip",1,"");
						break;
					case 4:
						ShowResultMessage(CSLanguage.ReadIDError+"(4)!","Error reading parameter 4 of ID chip",1,"");
						break;
					default:
						ClearData();
						WriteMode = 18;	
						CommActivity.WriteSpeed(WriteMode);	
						break;
					}						
				}	
			}catch(Exception v8){
				ShowResultMessage("读取ID芯片卡44："+CSLanguage.TestFail,
				"please retest(10)", 1,CSLanguage.IDfail);
				v8.printStackTrace();
			}			
			return;	

		case 470:
			try {
				// Modes 470 to 479 read one display project each into index 0..9. Only 470 reads
				// li_ShowCount, from byte 10, and its payload starts at character 22; the others
				// start at 20. From the payload start: 16 bytes of name, two 8-byte fields for
				// RangeMin/Max, two for CanMin/Max, 16 bytes of unit, then one byte each for
				// decimals, StructTxian, StructQxian and cm_TC.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					ExampleCS.li_ShowCount= Integer.valueOf(aws_Str.substring(20, 22),16);							
					aws_Str=aws_Str.substring(22, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					// In 470 an empty name ends the sequence here without sending anything. From
					// 473 on, an empty name shows a format error instead.
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[0] = str;
						ExampleCS.ArrayMultiProName[0][0] = str;
						String jiance=aws_Str.substring(32, 64);
						ExampleCS.StructShowRangeMin[0]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
						ExampleCS.StructShowRangeMax[0]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
						String jian=aws_Str.substring(64, 96);
						ExampleCS.StructShowCanMin[0]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
						ExampleCS.StructShowCanMax[0]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
						ExampleCS.tb_Unit[0]=CS.GB2312ToString(aws_Str.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[0]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
						ExampleCS.StructTxian[0]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
						ExampleCS.StructQxian[0]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
						ExampleCS.cm_TC[0]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
						
						ExampleCS.StructShowMidShow[0]="X";
						ExampleCS.StructShowMin[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
						ExampleCS.StructShowMax[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
						ExampleCS.StructShowMinShow[0]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
						ExampleCS.StructShowMaxShow[0]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
						ClearData();
						// The chain continues while li_ShowCount is above the next index. With
						// li_ShowCount 2, the sequence is 470, 471, then GetIDPrint(2), which
						// computes and saves.
						if ( ExampleCS.li_ShowCount> 1) {							
							WriteMode = 471;
							CommActivity.WriteSpeed(WriteMode);	
						} else {
							GetIDPrint(2);								
						}												
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}							
			return;
		// Same layout, project index 1; an empty name leaves that name unset but still reads the
		// rest.
		case 471:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[1] = str;
						ExampleCS.ArrayMultiProName[1][1] = str;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[1]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[1]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[1]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[1]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.tb_Unit[1]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[1]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[1]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[1]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[1]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[1]="X";
					ExampleCS.StructShowMin[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[1]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[1]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 2) {						
						WriteMode = 472;
						CommActivity.WriteSpeed(WriteMode);		
					} else {
						GetIDPrint(2);		
					}							
				}
			} catch (Exception e1) {						
				e1.printStackTrace();						
			}							
			return;
		// Same layout, project index 2; 473 follows when li_ShowCount is above 3.
		case 472:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[2] = str;
						ExampleCS.ArrayMultiProName[2][2] = str;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[2]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[2]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[2]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[2]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[2]+"--"+ExampleCS.StructShowCanMin[2]+"*"+ExampleCS.StructShowRangeMax[2]+"-"+ExampleCS.StructShowCanMax[2]);
					ExampleCS.tb_Unit[2]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[2]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[2]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[2]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[2]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[2]="X";
					ExampleCS.StructShowMin[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[2]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[2]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 3) {							
						WriteMode = 473;
						CommActivity.WriteSpeed(WriteMode);	
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				e1.printStackTrace();						
			}							
			return;
		// Same layout, project index 3; from here on an empty name ends the read with a format
		// error.
		case 473:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[3] = str;
						ExampleCS.ArrayMultiProName[3][3] = str;
					}  else {
						Log.i("caonima","5");
						ShowResultMessage("读取ID芯片卡3："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[3]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[3]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[3]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[3]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[3]+"--"+ExampleCS.StructShowCanMin[3]+"*"+ExampleCS.StructShowRangeMax[3]+"-"+ExampleCS.StructShowCanMax[3]);
					ExampleCS.tb_Unit[3]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[3]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[3]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[3]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[3]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[3]="X";
					ExampleCS.StructShowMin[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[3]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[3]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 4) {
						WriteMode = 474;
						CommActivity.WriteSpeed(WriteMode);	
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡473："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		// Same layout, project index 4; 475 follows when li_ShowCount is above 5.
		case 474:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[4] = str;
						ExampleCS.ArrayMultiProName[4][4] = str;
					}  else {
						Log.i("caonima","6");
						ShowResultMessage("读取ID芯片卡474："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[4]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[4]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[4]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[4]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[4]+"--"+ExampleCS.StructShowCanMin[4]+"*"+ExampleCS.StructShowRangeMax[4]+"-"+ExampleCS.StructShowCanMax[4]);
					ExampleCS.tb_Unit[4]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[4]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[4]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[4]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[4]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[4]="X";
					ExampleCS.StructShowMin[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[4]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[4]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 5) {
						WriteMode = 475;
						CommActivity.WriteSpeed(WriteMode);	
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡474："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		// Same layout, project index 5; 476 follows when li_ShowCount is above 6.
		case 475:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[5] = str;
						ExampleCS.ArrayMultiProName[5][5] = str;
					}  else {
						Log.i("caonima","7");
						ShowResultMessage("读取ID芯片卡475："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[5]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[5]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[5]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[5]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[5]+"--"+ExampleCS.StructShowCanMin[5]+"*"+ExampleCS.StructShowRangeMax[5]+"-"+ExampleCS.StructShowCanMax[5]);
					ExampleCS.tb_Unit[5]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[5]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[5]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[5]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[5]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[5]="X";
					ExampleCS.StructShowMin[5]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[5]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[5]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[5]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 6) {
						WriteMode = 476;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡475："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		// Same layout, project index 6; 477 follows when li_ShowCount is above 7.
		case 476:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[6] = str;
						ExampleCS.ArrayMultiProName[6][6] = str;
					}  else {
						Log.i("caonima","8");
						ShowResultMessage("读取ID芯片卡476："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[6]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[6]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[6]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[6]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[6]+"--"+ExampleCS.StructShowCanMin[6]+"*"+ExampleCS.StructShowRangeMax[6]+"-"+ExampleCS.StructShowCanMax[6]);
					ExampleCS.tb_Unit[6]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[6]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[6]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[6]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[6]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[6]="X";
					ExampleCS.StructShowMin[6]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[6]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[6]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[6]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 7) {
						WriteMode = 477;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}								
				}
				
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡476："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		// Same layout, project index 7; 478 follows when li_ShowCount is above 8.
		case 477:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[7] = str;
						ExampleCS.ArrayMultiProName[7][7] = str;
					}  else {
						Log.i("caonima","9");
						ShowResultMessage("读取ID芯片卡477："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[7]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[7]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[7]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[7]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[7]+"--"+ExampleCS.StructShowCanMin[7]+"*"+ExampleCS.StructShowRangeMax[7]+"-"+ExampleCS.StructShowCanMax[7]);
					ExampleCS.tb_Unit[7]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[7]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[7]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[7]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[7]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[7]="X";
					ExampleCS.StructShowMin[7]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[7]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[7]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[7]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 8) {
						WriteMode = 478;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡477："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		// Same layout, project index 8; 479 follows when li_ShowCount is above 9.
		case 478:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[8] = str;
						ExampleCS.ArrayMultiProName[8][8] = str;
					}  else {
						Log.i("caonima","10");
						ShowResultMessage("读取ID芯片卡478："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[8]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[8]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[8]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[8]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[8]+"--"+ExampleCS.StructShowCanMin[8]+"*"+ExampleCS.StructShowRangeMax[8]+"-"+ExampleCS.StructShowCanMax[8]);
					ExampleCS.tb_Unit[8]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[8]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[8]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[8]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[8]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[8]="X";
					ExampleCS.StructShowMin[8]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[8]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[8]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[8]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 9) {
						WriteMode = 479;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}							
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡478："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		// Index 9 is the last project this layout reads, so GetIDPrint always follows.
		case 479:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[9] = str;
						ExampleCS.ArrayMultiProName[9][9] = str;
					}  else {
						Log.i("caonima","11");
						ShowResultMessage("读取ID芯片卡479："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[9]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[9]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[9]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[9]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.tb_Unit[9]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[9]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[9]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[9]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[9]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[9]="X";
					ExampleCS.StructShowMin[9]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[9]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[9]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[9]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					GetIDPrint(2);						
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡479："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
			
		case 801:
			try {
				// Chip header in the layout reached after LABSIMID: the ID number is 13 bytes at
				// character 20, the batch 16 bytes at 46, the title 16 bytes at 78, and one region
				// byte sits at 110. The line names are fixed to 1..5 for T1..T5 and 0 for C.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					FluorescenceCSextend.ls_IDNumber=CS.GB2312ToString(aws_Str.substring(20, 46));
					ExampleCS.ls_BatchID=CS.GB2312ToString(aws_Str.substring(46, 78));
					ExampleCS.tb_TitleName=CS.GB2312ToString(aws_Str.substring(78, 110));
					int byd = Integer.valueOf(aws_Str.substring(110, 112), 16);
					
					ExampleCS.cm_T1Name=String.valueOf(1);
					ExampleCS.cm_T2Name=String.valueOf(2);
					ExampleCS.cm_T3Name=String.valueOf(3);
					ExampleCS.cm_T4Name=String.valueOf(4);
					ExampleCS.cm_T5Name=String.valueOf(5);
					ExampleCS.cm_CName=String.valueOf(0);
					if (byd != 0) {
						ExampleCS.cm_AreaUse = true;
					} else {
						ExampleCS.cm_AreaUse = false;
					}
					int quyuma = Integer.parseInt(sharedPreferences.getString(
							"quyuma", "0"), 16);
					// The region byte must equal the "quyuma" preference read as hex: a stored
					// "1A" matches the byte 1A, which is 26. A missing preference counts as 0. A
					// mismatch ends the sequence with the region message.
					if (byd == quyuma) {
						Log.i("Multichannel","ID芯片卡："+FluorescenceCSextend.ls_IDNumber+"--"+ExampleCS.tb_TitleName);
						CS.shedanq="("+FluorescenceCSextend.ls_IDNumber+")"+ExampleCS.tb_TitleName+"当前项目";		
						System.out.println(ExampleCS.ls_BatchID);  													
							ExampleCS.ls_BarcodeNumber=FluorescenceCSextend.ls_IDNumber;							
							ExampleCS.isExistBarcodeMulti();			
							ClearData();
							WriteMode=802;
							CommActivity.WriteSpeed(WriteMode);	
					} else {
						ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,CSLanguage.regionMismatch);
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");				
			}											
			return;
		case 802:
			try {
				if (aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(20, 24));
					int temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_One[0] = 1;
					ExampleCS.li_OneBegin=temp_highT;					
					buf_highT = this.HexString2Bytes(aws_Str.substring(24, 28));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_OneEnd=temp_highT;
					ExampleCS.li_X1Count = Integer.valueOf(aws_Str.substring(28, 30), 16);
					ExampleCS.tb_Qufen=Integer.valueOf(aws_Str.substring(30,32), 16);
					Log.d("Multichannel", ExampleCS.li_One[0]+"--"+ ExampleCS.li_OneBegin+"***"+ExampleCS.li_OneEnd);	

					buf_highT = this.HexString2Bytes(aws_Str.substring(32, 36));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_One[1] = 2;
					ExampleCS.li_TwoBegin=temp_highT;					
					buf_highT = this.HexString2Bytes(aws_Str.substring(36, 40));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_TwoEnd=temp_highT;
					ExampleCS.li_X2Count = Integer.valueOf(aws_Str.substring(40, 42), 16);
					Log.d("Multichannel", ExampleCS.li_One[1]+"--"+ ExampleCS.li_TwoBegin+"***"+ExampleCS.li_TwoEnd);	
					
					System.out.println(aws_Str.substring(44, 56));
					// Each further window is read only when its six bytes are not all zero, so an
					// empty slot leaves the previous values in place.
					if(!aws_Str.substring(44, 56).equals("000000000000")){
						ExampleCS.li_One[2] = 3;
						buf_highT = this.HexString2Bytes(aws_Str.substring(44, 48));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_ThreeBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(48, 52));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_ThreeEnd=temp_highT;
						ExampleCS.li_X3Count = Integer.valueOf(aws_Str.substring(52, 54), 16);
						Log.d("Multichannel", ExampleCS.li_One[2]+"--"+ ExampleCS.li_ThreeBegin+"***"+ExampleCS.li_ThreeEnd);
					}
					
					if(!aws_Str.substring(56, 68).equals("000000000000")){
						ExampleCS.li_One[3] = 4;
						buf_highT = this.HexString2Bytes(aws_Str.substring(56, 60));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FourBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(60, 64));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FourEnd=temp_highT;
						ExampleCS.li_X4Count= Integer.valueOf(aws_Str.substring(64, 66), 16);	
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FourBegin+"***"+ExampleCS.li_FourEnd);
					}
					
					if(!aws_Str.substring(68, 80).equals("000000000000")){
						ExampleCS.li_One[4] = 5;
						buf_highT = this.HexString2Bytes(aws_Str.substring(68, 72));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FiveBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(72, 76));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FiveEnd=temp_highT;
						ExampleCS.li_X5Count= Integer.valueOf(aws_Str.substring(76, 78), 16);	
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FiveBegin+"***"+ExampleCS.li_FiveEnd);
					}
					
					if(!aws_Str.substring(80, 92).equals("000000000000")){
						ExampleCS.li_One[5] = 6;
						buf_highT = this.HexString2Bytes(aws_Str.substring(80, 84));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(84, 88));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(88, 90), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}
					
					if(!aws_Str.substring(92, 104).equals("000000000000")){
						ExampleCS.li_One[5] = 7;
						buf_highT = this.HexString2Bytes(aws_Str.substring(92, 96));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(96, 100));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(100, 102), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}
					
					if(!aws_Str.substring(104, 116).equals("000000000000")){
						ExampleCS.li_One[5] = 8;
						buf_highT = this.HexString2Bytes(aws_Str.substring(104, 108));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(108, 112));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(112, 114), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}					
					
					if(!aws_Str.substring(116, 128).equals("000000000000")){
						ExampleCS.li_One[5] = 9;
						buf_highT = this.HexString2Bytes(aws_Str.substring(116, 120));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(120, 124));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(124, 126), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}					
					
					if(!aws_Str.substring(128, 140).equals("000000000000")){
						ExampleCS.li_One[5] = 10;
						buf_highT = this.HexString2Bytes(aws_Str.substring(128, 132));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(132, 136));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(136, 138), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}					
					
					// The test time comes from characters 144..148 and the countdown time from
					// 140..144, both little-endian 16-bit.
					buf_highT = this.HexString2Bytes(aws_Str.substring(144, 148));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.tb_TestTime=String.valueOf(temp_highT);
					System.out.println(ExampleCS.tb_TestTime);
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(140, 144));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.tb_CountDownTime=String.valueOf(temp_highT);
					System.out.println(ExampleCS.tb_CountDownTime);
					
					// ld_Shortage is a 32-bit little-endian value from four bytes at 148..156; for
					// example E8 03 00 00 gives 1000.
					buf_highT = this.HexString2Bytes(aws_Str.substring(148, 156));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 | (buf_highT[2] & 0xff) << 16 | (buf_highT[3] & 0xff) << 24;
					ExampleCS.ld_Shortage=temp_highT;			
					ClearData();
					WriteMode=803;
					CommActivity.WriteSpeed(WriteMode);		
				}
					
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");	
			}											
			return;
		case 803:
			try {
				// cb_Shortage becomes true only when byte 11 is 01; mode 809 follows.
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
										
					String ledbody = aws_Str.substring(22,24);
					if (!ledbody.equals("01")) {
						ExampleCS.cb_Shortage = false;
					} else {
						ExampleCS.cb_Shortage = true;
					}
					ClearData();
					WriteMode=809;
					CommActivity.WriteSpeed(WriteMode);							
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");							
			}	
			return;	
		case 804:
			try {
				// Modes 804 to 808 fill project index 0..4. The name is 16 bytes at character 20
				// and the unit 16 bytes at 180. Min and max are little-endian 32-bit floats at 340
				// and 380; the bytes 00 00 80 3F read as 1.0f. Then come the decimals byte at 420
				// and single hex digits at 423 (StructTxian), 429 (cm_TC) and 430 (StructQxian).
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					ExampleCS.StructShowProName[0]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[0][0]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[0]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[0]=min;
					ExampleCS.StructShowMidShow[0]="X" ;				
					ExampleCS.tb_DecimalsDigit[0]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[0]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);									
					ExampleCS.StructShowRangeMax[0]=max;
					ExampleCS.StructShowMax[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[0]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					System.out.println(aws_Str.substring(425,426));
					// The single hex digit at character 425 names an li_One entry that is set to
					// 0.
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  
					
					ExampleCS.StructTxian[0]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[0]=Integer.valueOf(aws_Str.substring(430,431),16).toString();	
					ExampleCS.cm_TC[0]=Integer.valueOf(aws_Str.substring(429,430),16).toString();					
					System.out.println(ExampleCS.StructTxian[0]+"--"+ExampleCS.StructQxian[0]+"--"+ExampleCS.cm_TC[0]);
					
					// li_ShowCount from mode 809 decides whether another project follows or the
					// curves are read, starting at mode 810.
					if(ExampleCS.li_ShowCount<=1){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=805;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}			
			} catch (Exception e2) {					
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");								
			}	
			return;
		// Same layout, project index 1; 806 follows when li_ShowCount is above 2.
		case 805:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					
					ExampleCS.StructShowProName[1]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[1][1]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[1]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[1]+"---"+ExampleCS.tb_Unit[1]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[1]=min;
					ExampleCS.StructShowMidShow[1]="X" ;				
					ExampleCS.tb_DecimalsDigit[1]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],Double.valueOf(min));
					ExampleCS.StructShowMinShow[1]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);													
					ExampleCS.StructShowRangeMax[1]=max;
					ExampleCS.StructShowMax[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[1]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
										
					ExampleCS.StructTxian[1]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[1]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[1]=Integer.valueOf(aws_Str.substring(429,430),16).toString();	
					
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  
					
					System.out.println(ExampleCS.StructTxian[1]+"--"+ExampleCS.StructQxian[1]+"--"+ExampleCS.cm_TC[1]);
					
					if(ExampleCS.li_ShowCount<=2){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=806;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");								
			}	
			return;	
		// Same layout, project index 2; 807 follows when li_ShowCount is above 3.
		case 806:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					ExampleCS.StructShowProName[2]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[2][2]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[2]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[2]=min;
					ExampleCS.StructShowMidShow[2]="X" ;				
					ExampleCS.tb_DecimalsDigit[2]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[2]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);
					
					ExampleCS.StructShowRangeMax[2]=max;
					ExampleCS.StructShowMax[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[2]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					ExampleCS.StructTxian[2]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[2]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[2]=Integer.valueOf(aws_Str.substring(429,430),16).toString();						
					
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  
							
					System.out.println(ExampleCS.StructTxian[2]+"--"+ExampleCS.StructQxian[2]+"--"+ExampleCS.cm_TC[2]);
					
					if(ExampleCS.li_ShowCount<=3){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=807;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");							
			}	
			return;	
		// Same layout, project index 3; 808 follows when li_ShowCount is above 4.
		case 807:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					
					ExampleCS.StructShowProName[3]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[3][3]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[3]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[3]=min;
					ExampleCS.StructShowMidShow[3]="X" ;				
					ExampleCS.tb_DecimalsDigit[3]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[3]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);
					
					ExampleCS.StructShowRangeMax[3]=max;
					ExampleCS.StructShowMax[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[3]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					ExampleCS.StructTxian[3]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[3]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[3]=Integer.valueOf(aws_Str.substring(429,430),16).toString();	
			
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  				
					
					System.out.println(ExampleCS.StructTxian[3]+"--"+ExampleCS.StructQxian[3]+"--"+ExampleCS.cm_TC[3]);
					
					if(ExampleCS.li_ShowCount<=4){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=808;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");					
			}	
			return;			
		// Project index 4 is the last in this layout; fenNo is read again from characters 20..22,
		// and mode 810 always follows.
		case 808:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					ExampleCS.StructShowProName[4]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[4][4]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[4]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[4]=min;
					ExampleCS.StructShowMidShow[4]="X" ;				
					ExampleCS.tb_DecimalsDigit[4]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[4]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);
					
					ExampleCS.StructShowRangeMax[4]=max;
					ExampleCS.StructShowMax[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[4]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					ExampleCS.StructTxian[4]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[4]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[4]=Integer.valueOf(aws_Str.substring(429,430),16).toString();	
			
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  				
					
					System.out.println(ExampleCS.StructTxian[4]+"--"+ExampleCS.StructQxian[4]+"--"+ExampleCS.cm_TC[4]);
					ExampleCS.fenNo=Integer.valueOf(aws_Str.substring(20, 22), 16);		
					ClearData();
					WriteMode=810;
					CommActivity.WriteSpeed(WriteMode);																				
				}
			} catch (Exception e1) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");
			}	
			return;
			case 809:
				try{
					// fenNo is the single hex digit at character 21, the low half of byte 10. Byte
					// 11 sets both li_ShowCount and qu_count. qishiTime is built as "<16-bit LE
					// value>-<byte 22>-1", so 2C 01 and 05 give "300-5-1". The first project is
					// read next in mode 804.
					if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
						ExampleCS.fenNo=Integer.valueOf(aws_Str.substring(21,22), 16);//分段数								
						System.out.println(ExampleCS.fenNo);								
						ExampleCS.li_ShowCount=Integer.valueOf(aws_Str.substring(22,24), 16);
						ExampleCS.qu_count=Integer.valueOf(aws_Str.substring(22,24), 16);
						System.out.println(ExampleCS.qu_count);
						byte[] buf_ywd = this.HexString2Bytes(aws_Str.substring(40, 44));
						int temp_ywd = buf_ywd[0] & 0xff| (buf_ywd[1] & 0xff) << 8 ;
						ExampleCS.qishiTime = temp_ywd+"-"+ Integer.valueOf(aws_Str.substring(44, 46),16)+"-"+ 1;
						ClearData();
						WriteMode=804;
						CommActivity.WriteSpeed(WriteMode);	
					}																	
				}catch(Exception v6){
					ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");					
				}
				return;
				
				case 810:
					try{
						// Modes 810 to 819 fill curve row 0..9. When byte 10 is 01, byte 11 is the
						// segment count; otherwise one segment is assumed and byte 10 is stored as
						// its method, with subsection and prerequisite set to "0".
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[0] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[0] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[0]);
							}			
							if(ExampleCS.fenduanNo[0]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[0];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[0][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[0][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[0][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[0][0] = "0";
								ExampleCS.StructMethod[0][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[0][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							// Only this first curve mode replaces row 0 with fresh 16-element
							// arrays; the later modes write into whatever arrays their rows
							// already hold.
							ExampleCS.ld_X[0]=new double[16] ;				
							ExampleCS.ld_Y[0]=new double[16] ;
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								// Up to 16 points as little-endian floats: X from characters
								// 28..156 and Y from 196 on. Point 0 is always read. A later point
								// is read only when its X field is not 00000000, and li_Count
								// counts the points read; a skipped point keeps the value its
								// array already had.
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[0][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[0][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[0][i]+"****"+ExampleCS.ld_Y[0][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[0][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[0][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[0][i]+"****"+ExampleCS.ld_Y[0][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							// qu_count from mode 809 decides whether another curve follows (811)
							// or the coefficients are read in 820.
							if (ExampleCS.qu_count > 1) {
								ClearData();
								WriteMode = 811;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				// Same layout, curve row 1; 812 follows when qu_count is above 2.
				case 811:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[1] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[1] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[1]);
							}			
							if(ExampleCS.fenduanNo[1]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[1];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[1][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[1][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[1][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[1][0] = "0";
								ExampleCS.StructMethod[1][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[1][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[1][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[1][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[1][i]+"****"+ExampleCS.ld_Y[1][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[1][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[1][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[1][i]+"****"+ExampleCS.ld_Y[1][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 2) {
								ClearData();
								WriteMode = 812;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;
				// Same layout, curve row 2; 813 follows when qu_count is above 3.
				case 812:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[2] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[2] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[2]);
							}			
							if(ExampleCS.fenduanNo[2]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[2];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[2][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[2][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[2][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[2][0] = "0";
								ExampleCS.StructMethod[2][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[2][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[2][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[2][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[2][i]+"****"+ExampleCS.ld_Y[2][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[2][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[2][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[2][i]+"****"+ExampleCS.ld_Y[2][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 3) {
								ClearData();
								WriteMode = 813;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				// Same layout, curve row 3; 814 follows when qu_count is above 4.
				case 813:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[3] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[3] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[3]);
							}			
							if(ExampleCS.fenduanNo[3]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[3];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[3][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[3][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[3][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[3][0] = "0";
								ExampleCS.StructMethod[3][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[3][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[3][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[3][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[3][i]+"****"+ExampleCS.ld_Y[3][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[3][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[3][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[3][i]+"****"+ExampleCS.ld_Y[3][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 4) {
								ClearData();
								WriteMode = 814;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				// Same layout, curve row 4; 815 follows when qu_count is above 5.
				case 814:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[4] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[4] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[4]);
							}			
							if(ExampleCS.fenduanNo[4]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[4];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[4][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[4][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[4][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[4][0] = "0";
								ExampleCS.StructMethod[4][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[4][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[4][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[4][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[4][i]+"****"+ExampleCS.ld_Y[4][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[4][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[4][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[4][i]+"****"+ExampleCS.ld_Y[4][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 5) {
								ClearData();
								WriteMode = 815;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;		
				// Same layout, curve row 5; 816 follows when qu_count is above 6.
				case 815:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[5] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[5] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[5]);
							}			
							if(ExampleCS.fenduanNo[5]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[5];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[5][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[5][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[5][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[5][0] = "0";
								ExampleCS.StructMethod[5][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[5][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[5][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[5][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[5][i]+"****"+ExampleCS.ld_Y[5][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[5][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[5][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[5][i]+"****"+ExampleCS.ld_Y[5][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 6) {
								ClearData();
								WriteMode = 816;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;
				// Same layout, curve row 6; 817 follows when qu_count is above 7.
				case 816:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[6] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[6] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[6]);
							}			
							if(ExampleCS.fenduanNo[6]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[6];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[6][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[6][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[6][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[6][0] = "0";
								ExampleCS.StructMethod[6][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[6][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[6][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[6][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[6][i]+"****"+ExampleCS.ld_Y[6][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[6][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[6][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[6][i]+"****"+ExampleCS.ld_Y[6][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 7) {
								ClearData();
								WriteMode = 817;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;		
				// Same layout, curve row 7; 818 follows when qu_count is above 8.
				case 817:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[7] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[7] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[7]);
							}			
							if(ExampleCS.fenduanNo[7]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[7];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[7][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[7][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[7][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[7][0] = "0";
								ExampleCS.StructMethod[7][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[7][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[7][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[7][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[7][i]+"****"+ExampleCS.ld_Y[7][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[7][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[7][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[7][i]+"****"+ExampleCS.ld_Y[7][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 8) {
								ClearData();
								WriteMode = 818;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;
				// Same layout, curve row 8; 819 follows when qu_count is above 9, and li_Count
				// keeps its value from the previous curve mode.
				case 818:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[8] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[8] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[8]);
							}			
							if(ExampleCS.fenduanNo[8]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[8];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[8][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[8][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[8][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[8][0] = "0";
								ExampleCS.StructMethod[8][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[8][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[8][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[8][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[8][i]+"****"+ExampleCS.ld_Y[8][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[8][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[8][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[8][i]+"****"+ExampleCS.ld_Y[8][i]);
								}																			
							}
							if (ExampleCS.qu_count > 9) {
								ClearData();
								WriteMode = 819;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;		
				// Row 9 is the last curve row, so mode 820 always follows.
				case 819:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[9] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[9] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[9]);
							}			
							if(ExampleCS.fenduanNo[9]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[9];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[9][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[9][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[9][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[9][0] = "0";
								ExampleCS.StructMethod[9][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[9][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[9][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[9][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[9][i]+"****"+ExampleCS.ld_Y[9][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[9][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[9][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[9][i]+"****"+ExampleCS.ld_Y[9][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);												
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				case 820:
					try{
						// Seven 4-byte little-endian floats from character 20, in this order:
						// ld_Serum, ld_WholeBlood, ld_UrineValue, ld_Excrement, ld_Quality,
						// others, fenmiw. This order differs from the one mode 41 uses.
						// GetIDPrint(2) then computes and saves the chip.
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							int i=0;String Str;
							aws_Str=aws_Str.substring(20, aws_Str.length()-6);
							Str = aws_Str.substring(0+8*i, 8+8*i);
							byte[] buf = this.HexString2Bytes(Str);
							ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_Serum= buf1.getFloat(); 	
							System.out.println(ExampleCS.ld_Serum);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_WholeBlood= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_WholeBlood);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_UrineValue= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_UrineValue);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_Excrement= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_Excrement);
							i++;
							
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_Quality= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_Quality);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.others= buf1.getFloat(); 
							System.out.println(ExampleCS.others);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.fenmiw= buf1.getFloat(); 
							System.out.println(ExampleCS.fenmiw);
							i++;	

							ClearData();
							GetIDPrint(2);	
						}					
					}catch(Exception v21){
						v21.printStackTrace();
					}			
					return;	
				default:
					return;	
					
				}
		// Reached only from modes 1 and 10. A frame without both ends has its first 10 bytes cut
		// when the low digit of byte 6 is 0, the frame starts with 55 and byte 9 is AA; what
		// remains goes to GetTCFormAVR.
		try {
			if ((aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) == false) {
				if (Integer.valueOf(aws_Str.substring(13, 14),16) == 0
						&& aws_Str.substring(0, 2).equals("55")
						&& aws_Str.substring(18, 20).equals("AA")) {
					StringBuffer buff = new StringBuffer(aws_Str);
					buff.replace(0, 20, "");
					aws_Str = buff.toString();
				}
				GetTCFormAVR(aws_Str);
			} else {
				// For a complete frame with command 06 and byte 6 equal to 1, the four bytes at
				// characters 14..22 are the ASCII barcode. The first 14 bytes are then cut, and a
				// complete frame of more than 28 characters left behind goes to GetTCFormAVR. Byte
				// 6 equal to 0 only clears the buffer. Other commands go straight to GetTCFormAVR.
				if (aws_Str.substring(6,8).equals("06")) {
					Log.v("Multichannel","13 测试命令 :  "+aws_Str);
					switch (Integer.valueOf(aws_Str.substring(12, 14),16)) {
					case 1:
						String arg0 = aws_Str.substring(14, 22).replaceAll("(.{2})", "$1 ");
						String[] sourceStrArray =arg0 .split(" ");
						ExampleCS.ls_BarcodeNumber ="";
						for (int i = 0;i < sourceStrArray.length; i++) {
							ExampleCS.ls_BarcodeNumber =ExampleCS.ls_BarcodeNumber+ (char) Integer.parseInt(sourceStrArray[i], 16);
							
						}
						StringBuffer buff = new StringBuffer(aws_Str);
						buff.replace(0, 28, "");
						aws_Str = buff.toString();
						
						if(aws_Str.equals("")==false){
							if (aws_Str.substring(0, 2).equals("55")
									&& aws_Str.substring(aws_Str.length() - 2,
											aws_Str.length()).equals("AA")) {
								if(aws_Str.length() > 28){
									GetTCFormAVR(aws_Str);
								}
								
							}
						}
						break;
					case 0:
						ClearData();
						break;
					}
				} else {
					GetTCFormAVR(aws_Str);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();	

		}
	}

	
	
	/**
	 * Shows the project read from the chip and offers to make it current. With notInserted true it
	 * only reports the missing card. Otherwise it queries ID_Record for ls_IDNumber, fills the
	 * dialog from the matching rows and, for one value of CS.company, uploads the project details.
	 * The confirm button makes the shown project current and unlocks the controls.
	 */
	public void ReadId(boolean notInserted)
	{
		try
		{
			int i = 0;
			while (i < ExampleCS.ld_X.length)
			{
				System.out.println(ExampleCS.ld_X[i]);
				i++;
			}
			mDb = db.OpenDB();
			if (mDb == null)
			{
				db.CloseDB(mDb);
			}
			if(dialog3!=null){
				dialog3.dismiss();
			}
			if(notInserted){
				ShowResultMessage(CSLanguage.NoInsert,"Test device not insert to correct position",1,CSLanguage.wuxiangm);
				return;
			}

			String sql = "select tb_ResultName1,cm_ProduceID,tb_TitleName,tb_Serum,tb_Quality,tb_UrineValue,tb_WholeBlood,tb_Excrement,others,fenmiw,tb_TestTime,tb_Unit1,tb_Unit2,tb_Unit3,tb_ResultName2,tb_ResultName3 from ID_Record where cm_ProduceID=?";
			cursor = mDb.rawQuery(sql, new String[] { String.valueOf(FluorescenceCSextend.ls_IDNumber) });
			
			
			List<String> data1 = new ArrayList<String>();
			//设置自定义view
			LayoutInflater inflater1 = LayoutInflater.from(this); 
			view1 = inflater1.inflate( R.layout.alert_read, null);
			
			tiaoma = (TextView) view1.findViewById(R.id.tiaoma);
			proName = (TextView) view1.findViewById(R.id.proName); 
			btn_que = (Button) view1.findViewById(R.id.btn_que); 
			data = new ArrayList<Map<String, String>>();
			Map<String, Object> uploadData = new HashMap<String, Object>();
			List<String> subProjectName= new ArrayList<String>();
			List<String> Unit= new ArrayList<String>();
			while (cursor.moveToNext())
			{
				Map<String, String> map = new HashMap<String, String>();
				map.put("item1", cursor.getString(1));
				map.put("item2", cursor.getString(0));
				map.put("item3", cursor.getString(2));
				data.add(map);	
				
				// uploadData keeps only the last row's single values, while subProjectName and
				// Unit gather the non-empty names and units of every row. A NULL column makes
				// isEmpty throw, and the catch reports it as a ReadId error.
				uploadData.put("BarcodeValue", cursor.getString(1));
				uploadData.put("ProjectName", cursor.getString(2));
				uploadData.put("Serum/Plasma", cursor.getString(3));
				uploadData.put("QualityControlSolution", cursor.getString(4));
				uploadData.put("Urine", cursor.getString(5));
				uploadData.put("WholeBlood", cursor.getString(6));
				uploadData.put("Faeces", cursor.getString(7));
				uploadData.put("Other", cursor.getString(8));
				uploadData.put("Secretion", cursor.getString(9));
				uploadData.put("TestTime", cursor.getString(10));
				if(!cursor.getString(11).isEmpty()){
					Unit.add(cursor.getString(11));
				}
				if(!cursor.getString(12).isEmpty()){
					Unit.add(cursor.getString(12));
				}
				if(!cursor.getString(13).isEmpty()){
					Unit.add(cursor.getString(13));
				}
				if(!cursor.getString(0).isEmpty()){
					subProjectName.add(cursor.getString(0));
				}
				if(!cursor.getString(14).isEmpty()){
					subProjectName.add(cursor.getString(14));
				}
				if(!cursor.getString(15).isEmpty()){
					subProjectName.add(cursor.getString(15));
				}
				uploadData.put("subProjectName", subProjectName);
				uploadData.put("Unit", Unit);
			}
			
			uploadData.put("MachineCode", sharedPreferences.getString("jiqixuliehao", null));
			List<String> Min= new ArrayList<String>();
			List<String> Max= new ArrayList<String>();
			List<String> Note1= new ArrayList<String>();
			// Busiclass.getRange runs for each sub-project, and its static gs_Min, gs_Max and
			// gs_Note1 are read right after it. These reads must directly follow that call, with
			// no other getRange call in between.
			for(int j=0;j<subProjectName.size();j++){
				Busiclass.getRange(this, subProjectName.get(j));
				Min.add(Busiclass.gs_Min);
				Max.add(Busiclass.gs_Max);
				Note1.add(Busiclass.gs_Note1);
			}
			uploadData.put("ReferenceMin", Min);
			uploadData.put("ReferenceMax", Max);
			uploadData.put("ResultDescription", Note1);
			if("Healvet".equals(CS.company)){
				 HttpUtil healvet=new HttpUtil("http://manage.vendor.example:9093/receive/project/details");
				 Msg msg1= new Msg(uploadData, "ProjectDetails");
				 healvet.sendAgentInformation(this, msg1);		
				
			}
			// The dialog shows only the last row, since each pass overwrites the texts; nnn keeps
			// that row's title for the confirm button. With no matching row, no dialog is shown.
			if (data.size() > 0)
			{
				
				String nnn="";
				for(int iii=0; iii<data.size();iii++){
					
					tiaoma.setText(CSLanguage.tiaoxma+":"+data.get(iii).get("item1"));
					proName.setText(CSLanguage.proname+":"+data.get(iii).get("item3"));
					nnn=data.get(iii).get("item3");
				}
				db.CloseDB(mDb);
				if (cursor != null)
				{
					if (!cursor.isClosed())
					{
						cursor.close();
					}
					cursor = null;
				}
				if (dialog3 != null)
				{
					dialog3.dismiss();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(view1);
				builder.setCancelable(false);
				final String n=nnn;
				final AlertDialog dialog = builder.create(); // 创建对话框
				dialog.setView(
					view1,
					0,
					0,
					0,
					0
				);
				
				dialog.show(); // 显示对话框
				
				btn_que.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						if (CS.isSwitch5Check)
						{
							CommActivity.WriteSpeed(7);
						}
						// The ID is the digits of the barcode label, so a label ending in ":1025"
						// gives "1025"; digits in the label prefix would be kept too. CS.shedanq
						// becomes "(1025)" + title + dangq and is saved through CS.Getxml.
						ExampleCS.init();
						String regEx="[^0-9]";
						Pattern p = Pattern.compile(regEx);
						Matcher m = p.matcher(tiaoma.getText().toString());
						String aa=m.replaceAll("").trim();
						String name="("+aa+")"+n+CSLanguage.dangq;
						CS.shedanq = name;
						CSXmlClass xmlclass = new CSXmlClass(Multichannel.this, "config");
						if (CS.Getxml(Multichannel.this, xmlclass, CS.gs_PathName, true) != 2)
						{
							Log.i("Multichannel", "文件写入失败！");
						}
						ClearData();
						enable(1);
						dialog.dismiss();
						
					}
				});
			}
		}
		catch (Exception e)
		{
			ShowResultMessage("ReadId：" + ExampleCS.li_MultiNo + ":" + e.getMessage(), "", 1,
					e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取ID信息
	 */
	private void GetIDPrint(int ProNo)
	{
		try
		{
			// Computes each display project's result right after the chip read. The value from
			// ExampleCS.calculate is multiplied by the yanbxs column of the ID_Record row whose
			// tb_ResultName<i+1> equals the project name: 1 when that column is NULL, 0 when no
			// row matches. When ExampleCS.SaveIDTempSQL(1) succeeds, SaveIDTemp stores the
			// per-project records, SaveZhikong runs, and ReadId(false) shows the result dialog.
			mDb = db.OpenDB();
			if (mDb == null)
			{
				db.CloseDB(mDb);
			}
			String[] ls_Result = new String[ExampleCS.li_ShowCount];
			String[] ls_YG = new String[ExampleCS.li_ShowCount];
			String[] StrResult = new String[ExampleCS.li_ShowCount];
			for (int i = 0; i < ls_Result.length; i++)
			{
				String yanbxs = "yanbxs" + (i + 1);
				String ResultName = "tb_ResultName" + (i + 1);
				int yangben = 0;
				// Column names are built from the index, so i = 0 gives "Select yanbxs1 from
				// ID_Record where tb_ResultName1=?", with the name as a bound parameter. A
				// non-numeric yanbxs value makes Integer.valueOf throw, and the catch shows the
				// ID-mismatch message.
				String sql = "Select " + yanbxs + " from ID_Record where " + ResultName
						+ "=?";
				cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });
				while (cursor.moveToNext())
				{
					System.out.println(cursor.getString(0));
					if (cursor.getString(0) == null)
					{
						yangben = 1;
					}
					else
					{
						yangben = Integer.valueOf(cursor.getString(0));
					}
				}
				ls_Result[i] = ExampleCS.calculate(0, i);
				ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;

				ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],
						ld_OriginalResult);
				StrResult[i] = ExampleCS.ShowResult(ls_YG);
			}
			System.out.println(ExampleCS.ls_BatchID);
			if (ls_Result.equals("OK"))
			{
				ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
				return;
			}
			else
			{
				// 保存ID信息和检测结果
				if (ExampleCS.SaveIDTempSQL(1))
				{
					SaveIDTemp();
					ExampleCS.SaveZhikong();
					ReadId(false);

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ShowResultMessage("ID芯片卡不匹配或格式错误： ID芯片卡不匹配或格式错误！", "", 1,
					CSLanguage.IDfail);
		}
		finally
		{
			// The connection and cursor are closed on every path, including the early return and
			// after ReadId has run.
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
	 * 保存ID号码
	 */
	private boolean SaveIDTemp()
	{
		// With isError 0, ShowResultMessage only clears the receive buffer, so no dialog appears.
		// Old rows are deleted first, then one insert runs per project 1..li_MultiProCount. The
		// first failing insert stops the loop and shows 003-<n>, and earlier inserts stay in
		// place.
		ShowResultMessage(CSLanguage.SaveWait, "Calculating, please wait..", 0, "");
		ExampleCS.execSaveIDTempDeleteSQL();
		for (int i = 1; i <= ExampleCS.li_MultiProCount; i++)
		{
			if (!ExampleCS.execSaveIDTempSQL(i))
			{
				ShowResultMessage(CSLanguage.SaveFail + "(003-" + i + ")", "", 1,
						CSLanguage.SaveFail);
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks the unit's printer for its state (mode 11); the ready reply prints the selected slot's
	 * results.
	 */
	private void printResult()
	{
		if (CS.isSwitch5Check)
		{
			CommActivity.WriteSpeed(7);
		}
		WriteMode = 11;
		CommActivity.WriteSpeed(WriteMode);
	}

	/**
	 * Prints the results stored under the slot's serial number on the unit's printer: one line per
	 * item, and the sample's details from the last row.
	 */
	private void printSlot(int slot)
	{
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		String[] sample = new String[10];
		mDb = db.OpenDB();
		cursor = mDb.rawQuery("select mName,mResult,Unit,CheckDateTime,Swatch,txtType,BatchID,name,sex,age,kinds,zhurname,TestStartDataTime from Result where liushui=?",
				new String[] { serialNumber[slot] });
		while (cursor.moveToNext())
		{
			Map<String, String> item = new HashMap<String, String>();
			item.put("item1", cursor.getString(0));
			item.put("item2", cursor.getString(1));
			item.put("item3", cursor.getString(2));
			items.add(item);
			// Columns 3..12 go to sample[0..9]: CheckDateTime, Swatch, txtType, BatchID, name,
			// sex, age, kinds, zhurname, TestStartDataTime. Each row's first three columns become
			// one printed line.
			for (int i = 0; i < sample.length; i++)
			{
				sample[i] = cursor.getString(i + 3);
			}
		}
		cursor.close();
		db.CloseDB(mDb);
		// By position: sample[0] CheckDateTime, sample[1] Swatch, the serial number, sample[2]
		// txtType, sample[3] BatchID, sample[4] name, sample[5] sex, sample[6] age, sample[7]
		// kinds, the line items, language and institution preferences, sample[9]
		// TestStartDataTime, and the two print options, which default to true.
		ExampleCS.FastPrinterDataMulti(CommActivity.AVRComm, sample[0], sample[1], serialNumber[slot], sample[2],
				sample[3], sample[4], sample[5], sample[6], sample[7], sample[8], items,
				sharedPreferences.getString("language", null), sharedPreferences.getString("jigouname", null),
				sharedPreferences.getString("jigouadress", null), sample[9],
				sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true),
				sharedPreferences.getBoolean("isPirntResultDescription", true));
	}

	/**
	 * 扫描枪扫描条码
	 */
	private void scanBarcode(byte mode)
	{
		// Builds the 10-byte scan command: 55, two length bytes filled by check, command 13, two
		// 01 bytes, the mode byte, then the check word and AA. For mode 1 the frame is 55 00 08 13
		// 01 01 01 FF E2 AA, and nothing needs escaping. WriteMode 6 routes the reply to the
		// barcode case.
		byte[] scanCode = new byte[10];
		scanCode[0] = (byte) 0x55;
		scanCode[3] = (byte) 0x13;
		scanCode[4] = (byte) 0x01;
		scanCode[5] = (byte) 0x01;
		scanCode[6] = mode;
		scanCode = check(scanCode);// 转意与校验和
		WriteMode = 6;
		CommActivity.AVRComm.SendBuffer(scanCode);
	}

	/**
	 * Completes a frame. Bytes 1..2 receive length-2 as a big-endian count, which is 8 for a
	 * 10-byte buffer. The two bytes before the end receive 0x10000 minus the 16-bit sum of bytes
	 * 1..length-4, and the last byte becomes AA. Every 55, AA or 1B between the ends is then
	 * replaced by 1B plus E7, E8 or 00, so the result can be longer than the input. ReadAVRComm
	 * undoes these steps in reverse order.
	 */
	private byte[] check(byte[] arrBuf)// 加校验和和尾帧
	{
		int li_Count = 0;
		int is1 = 0;
		int is2 = 0;
		for (int i = 0; i < arrBuf.length - 2; i++)
		{
			li_Count++;
		}
		arrBuf[1] = (byte) ((li_Count >> 8) & 0xff);
		arrBuf[2] = (byte) (li_Count & 0xff);
		li_Count = 0;
		// Example with mode byte 55: the sum is 00+08+13+01+01+55 = 0x72, so the check word is
		// FF8E. The 55 at byte 6 is then sent as 1B E7, making an 11-byte frame.
		for (int i = 1; i < arrBuf.length - 3; i++)
		{
			li_Count += (arrBuf[i] & 0xff);
		}
		short checknumber = (short) li_Count;
		is1 = (((0x10000 - (checknumber & 0xffff)) >> 8) & 0xff);
		arrBuf[arrBuf.length - 3] = (byte) is1;
		is2 = ((0x10000 - (checknumber & 0xffff)) & 0xff);
		arrBuf[arrBuf.length - 2] = (byte) is2;
		arrBuf[arrBuf.length - 1] = (byte) 0xaa;// 帧尾

		// The bound is read again on each pass, so it grows with every insertion. After an insert,
		// i moves onto the inserted second byte (E7, E8 or 00), and none of those is escaped
		// again.
		for (int i = 1; i < arrBuf.length - 1; i++)// 转意
		{
			switch (arrBuf[i])
			{
				case (byte) 0xaa:
					arrBuf = insertArr(arrBuf, (byte) 0xe8, i);
					break;
				case 0x1b:
					arrBuf = insertArr(arrBuf, (byte) 0x00, i);
					break;
				case 0x55:
					arrBuf = insertArr(arrBuf, (byte) 0xe7, i);
					break;
				default:
					break;
			}
		}
		return arrBuf;
	}

	/**
	 * Returns a copy one byte longer, in which position i becomes 1B and position i+1 becomes j.
	 * The old byte at i is dropped and the bytes after it shift right by one. For example,
	 * {55,AA,01} with i=1 and j=E8 gives {55,1B,E8,01}.
	 */
	public byte[] insertArr(byte[] arr, byte j, int i)
	{
		byte[] newNum = Arrays.copyOf(arr, arr.length + 1);
		for (int index = 0; index < newNum.length; index++)
		{
			if (index < i)
			{
				newNum[index] = arr[index];
			}
			else if (index == i)
			{
				newNum[index] = (byte) 0x1b;// 加的
			}
			else if (index == i + 1)
			{
				newNum[index] = j;// 加的
			}
			else
			{
				newNum[index] = arr[index - 1];
			}
		}
		return newNum;
	}
	
	/**
	 * 解析条码
	 */
	private void AnalyseBarCode(String ls_Read)
	{
		// When the barcode is not "00000", ls_InputLot replaces ls_BarcodeNumber. ls_Read needs at
		// least 23 characters, otherwise substring throws and the exception is only printed.
		try
		{
			ExampleCS.ls_BarcodeNumber = ExampleCS.ls_BarcodeNumber;
			if (!ExampleCS.ls_BarcodeNumber.equals("00000"))
			{
				ExampleCS.ls_BarcodeNumberOld = "0";
				String s1 = ls_Read.substring(0, 18);
				String s3 = ls_Read.substring(23, ls_Read.length());
				String barcode = s1 + ls_InputLot + s3;
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Project selection dialog. It lists every ID_Record row as "(cm_ProduceID)title", marks the
	 * current one, and offers cancel, save (start testing with the typed ID), read chip (mode 9)
	 * and an ID-file download from a web service. Picking a row and pressing btn_she makes that
	 * row current and rebuilds this dialog.
	 */
	private void input() {
		final View view1 = LayoutInflater.from(Multichannel.this).inflate(R.layout.frmselectno, null);
		final AlertDialog.Builder builder = new AlertDialog.Builder(Multichannel.this);
		builder.setView(view1);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.setView(view1, 0, 0, 0, 0);
		dialog.show();
		dialog.getWindow().setLayout(820, 700);

		etdang = (EditText) view1.findViewById(R.id.eddanqx);
		etdang.setSelection(etdang.getText().length());

		EditText edtiaoma = (EditText) view1.findViewById(R.id.edtiaoma);
		final Button shedang = (Button) view1.findViewById(R.id.btn_she);
		Log.i("条码为:", ExampleCS.ls_BarcodeNumber);
		edtiaoma.setText(ExampleCS.ls_BarcodeNumber);
		// The ID field is prefilled with the text between the parentheses of CS.shedanq, so
		// "(1025)Title" gives "1025". A non-empty CS.shedanq is expected in that "(id)title" form.
		if (!CS.shedanq.equals("")) {
			// 字符串切割
			String quStr = CS.shedanq.substring(
					CS.shedanq.indexOf("(") + 1,
					CS.shedanq.indexOf(")"));
			etdang.setText(quStr);
		}
		Button btn_qux_pop = (Button) view1.findViewById(R.id.btn_qux_pop);
		Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
		Button btn_readId = (Button) view1.findViewById(R.id.btn_readId);
		btn_download_hex = (Button) view1.findViewById(R.id.btn_download_hex);
		timer = (TextView) view1.findViewById(R.id.textDateTime);
		btn_qux_pop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);

				}
				// Cancel clears the buffer, the scanned barcode and the loading dialog, sets
				// CS.whetherRadio true and unlocks the controls.
				ClearData();
				if (dialog3 != null)
					dialog3.dismiss();
				dialog.dismiss();
				CS.whetherRadio = true;
				ExampleCS.ls_BarcodeNumber = "";
				enable(1);
			}
		});

		btn_save_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);

				}
				// Save uses the typed text as both barcode and ID number. An empty field does
				// nothing and keeps the dialog open. Instant mode sends mode 1 and counts one more
				// barcode. Standard mode starts the slot's countdown from the project's
				// tb_TestTime, which must be a whole number of seconds.
				CS.whetherRadio = false;
				ls_InputLot = etdang.getText().toString();
				ExampleCS.TestStartDateTime = CS.GetDateTime(3);

				ExampleCS.ls_BarcodeNumber = ls_InputLot;
				FluorescenceCSextend.ls_IDNumber = ls_InputLot;

				if (ls_InputLot.equals("")) {
					;
				} else {

					if (testMode.getCheckedRadioButtonId() == instantTest
							.getId()) {
						if (dialog3 != null)
							dialog3.dismiss();
						menu.setEnabled(true);
						ClearData();
						WriteMode = 1;
						CommActivity.WriteSpeed(WriteMode);
						count++;
						showloading(CSLanguage.loadTest);

					} else if (testMode.getCheckedRadioButtonId() == standardTest
							.getId()) {
						if (dialog3 != null)
							dialog3.dismiss();
						CS.shedanq.substring(
								CS.shedanq.indexOf(")") + 1,
								CS.shedanq.length());
						mDb = db.OpenDB();
						if (mDb == null) {
							db.CloseDB(mDb);
						}
						String time = "";
						String ls_select = "select tb_TestTime from ID_Record where cm_ProduceID=?";
						cursor = mDb.rawQuery(ls_select, new String[] { ls_InputLot });
						while (cursor.moveToNext()) {
							time = cursor.getString(0);
						}
						listImage.get(currentTest).setVisibility(View.GONE);
						listBars.get(currentTest).setVisibility(View.VISIBLE);
						listCancel.get(currentTest).setVisibility(
								View.VISIBLE);
						// timer1 goes up once per started countdown. When it reaches
						// testNum[currentTest], the slot has all its timers and timer1 resets to
						// -1; otherwise the next scan is sent. For slot 3, testNum is 2, so timers
						// 0, 1 and 2 start and then timer1 resets.
						timer1++;
						times[timer1] = Integer.valueOf(time);
						countdown(currentTest, Integer.valueOf(time),
								listBars.get(currentTest));
						if (testNum[currentTest] == timer1) {
							timer1 = -1;
						} else {
							testNumber++;
							scanBarcode((byte) testNumber);
						}
						db.CloseDB(mDb);
						if (cursor != null) {
							// 如果打开则关闭游标
							if (!cursor.isClosed()) {
								cursor.close();
							}
							cursor = null;
						}
					}

					dialog.dismiss();
				}
			}
		});

		btn_readId.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (CS.isSwitch5Check) {
					WriteMode = 7;
					CommActivity.WriteSpeed(WriteMode);

				}
				// Read chip closes this dialog and starts the ID chip read in mode 9.
				WriteMode = 9;
				CommActivity.WriteSpeed(WriteMode);
				dialog.dismiss();
			}
		});

		btn_download_hex.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
					
				}
				// The download button stays disabled until the download dialog is cancelled or
				// handler case 274 enables it again.
				btn_download_hex.setEnabled(false);
				final View downloadView = LayoutInflater.from(
						Multichannel.this).inflate(R.layout.alert_search_id_card, null);
				AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(
						Multichannel.this);
				downloadBuilder.setView(downloadView);
				downloadBuilder.setCancelable(false);
				downloadDialog = downloadBuilder.create();
				downloadDialog.setView(downloadView, 0, 0, 0, 0);
				downloadDialog.show();
				btn_qux_download = (Button) downloadView
						.findViewById(R.id.btn_qux_download);
				btn_save_download = (Button) downloadView
						.findViewById(R.id.btn_save_download);
				
				final EditText edt_input_id = (EditText) downloadView.findViewById(R.id.edtInputId);
				edt_input_id.setText(ExampleCS.ls_BarcodeNumber);
				
				btn_qux_download.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						edt_input_id.setText("");
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
							
						}
						downloadDialog.dismiss();
						btn_qux_download.setEnabled(true);
						btn_download_hex.setEnabled(true);
					}
				});
				btn_save_download.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
							
						}
					// Only a non-empty decimal ID is sent. The region code is the "quyuma"
					// preference read as hex and sent as decimal text, so "1A" becomes "26".
					// IdCardType is the first two space-separated words of CSLanguage.infor, which
					// is replaced first for one CS.company value. The reply arrives as message 274
					// on handler.
					if(!"".equals(edt_input_id.getText().toString())){
						  int idCard = Integer.parseInt(edt_input_id.getText().toString());
						btn_save_download.setEnabled(false);
						btn_qux_download.setEnabled(false);
						Map<String, Object> map = new HashMap<String, Object>(); 
						map.put("IdCard", idCard);
						if(CS.company.equals("Woodley")){
							CSLanguage.infor = "InSight V-IA Veterinary Immunoassay Analyser";
						}
						map.put("AreaCode", String.valueOf(Integer.parseInt(sharedPreferences.getString("quyuma", ""), 16)));
						String[] str =CSLanguage.infor .split(" ");
						map.put("IdCardType", str[0]+" "+str[1]);
						HttpUtil httpUtil = new HttpUtil("http://device-service.example:9093/receive/project/getHex", handler);
						httpUtil.sendAgentInformation(Multichannel.this ,new Msg( map,"GetHexFile"));
						// The project dialog closes here; case 274 reopens it with input().
						dialog.dismiss();
					   }
					}
				});
			}
		});
		// 左边选择项目

		final TableLayout tableLayout = (TableLayout) view1
				.findViewById(R.id.TableLayout);

		// Every call reads all ID_Record rows into a new data list and builds one table row per
		// entry.
		mDb = db.OpenDB();
		if (mDb == null) {
			db.CloseDB(mDb);
		}
		data = new ArrayList<Map<String, String>>();

		String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record";
		int i = 0;
		cursor = mDb.rawQuery(ls_select, null);
		while (cursor.moveToNext()) {
			i++;

			Map<String, String> item = new HashMap<String, String>();
			item.put("item1",
					"(" + cursor.getString(1) + ")" + cursor.getString(0));

			data.add(item);
		}

		tableLayout.setStretchAllColumns(true);
		for (int j = 0; j < data.size(); j++) {
			TableRow row = new TableRow(getApplicationContext());
			TextView name = new TextView(getApplicationContext());
			name.setTextSize(17);
			// A row whose id matches the id in CS.shedanq is shown with the dangq suffix in
			// parentheses and becomes the new CS.shedanq, which is saved again.
			if (!CS.shedanq.equals("")) {
				// 字符串分割 截取数据
				if (data.get(j)
						.get("item1")
						.toString()
						.substring(
								data.get(j)
										.get("item1")
										.toString()
										.indexOf(
												"(") + 1,
								data.get(j).get("item1")
										.toString().indexOf(")"))
						.equals(CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,
								CS.shedanq.indexOf(")")))) {
					CS.shedanq = data.get(j).get("item1").toString() + "("
							+ CSLanguage.dangq + ")";
					CSXmlClass xmlclass = new CSXmlClass(Multichannel.this,
							"config");
					int tag = CS.Getxml(Multichannel.this, xmlclass,
							CS.gs_PathName, true);

					if (tag == 2) {
						;
					} else {
						Log.i("Multichannel", "文件写入失败！");
					}

					name.setText(CS.shedanq);
				} else {
					name.setText(data.get(j).get("item1").toString());
				}
			} else {
				name.setText(data.get(j).get("item1").toString());
			}
			name.setTextColor(Color.BLACK);
			row.addView(name);
			row.setBackgroundColor(Color.WHITE);
			tableLayout.addView(row, new TableLayout.LayoutParams());
			// Tapping a row turns every row white, highlights this one and binds btn_she to it, so
			// only the last tapped row counts.
			row.setOnClickListener(new View.OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(final View v) {
					for (int i = 0; i < tableLayout.getChildCount(); i++) {

						tableLayout.getChildAt(i).setBackgroundColor(
								Color.WHITE);

					}

					proname = ((TextView) ((ViewGroup) v).getChildAt(0))
							.getText().toString();

					v.setBackgroundColor(Color.parseColor("#77BAB1"));
					shedang.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
								
							}

							// Compares the last four characters of the row text with
							// CSLanguage.dangq. When they differ, the row is marked current and
							// saved; otherwise only the ID field is refreshed.
							if (!((TextView) ((ViewGroup) v).getChildAt(0))
									.getText()
									.toString()
									.substring(
											((TextView) ((ViewGroup) v)
													.getChildAt(0)).getText()
													.toString().length() - 4,
											((TextView) ((ViewGroup) v)
													.getChildAt(0)).getText()
													.toString().length())
									.equals(CSLanguage.dangq)) {
								String name = ((TextView) ((ViewGroup) v)
										.getChildAt(0)).getText().toString()
										+ "(" + CSLanguage.dangq
										+ ")";
								((TextView) ((ViewGroup) v).getChildAt(0))
										.setText(name);
								CS.shedanq = name;
								CSXmlClass xmlclass = new CSXmlClass(
										Multichannel.this, "config");
								int tag = CS.Getxml(Multichannel.this, xmlclass,
										CS.gs_PathName, true);

								if (tag == 2) {
									;
								} else {
									Log.i("Multichannel", "文件写入失败！");
								}
								System.out.println(CS.shedanq);
								etdang.setText(CS.shedanq.substring(
										CS.shedanq.indexOf("(") + 1,
										CS.shedanq.indexOf(")")));
							} else {
								etdang.setText(CS.shedanq.substring(
										CS.shedanq.indexOf("(") + 1,
										CS.shedanq.indexOf(")")));
							}
							// Either way the table is emptied and the dialog rebuilt by calling
							// input() again.
							tableLayout.removeAllViews();
							dialog.dismiss();
							input();

						}
					});
				}
			});
		}
	}

	/**
	 * Sends the test command for one slot: the same 10-byte frame as scanBarcode, but with command
	 * 14 and the item byte, completed by check(). ShowResultMessage with 0 only empties the
	 * receive buffer, so the reply starts clean. WriteMode 1 makes AnalysisAVRComm pass the reply
	 * to the code after its switch.
	 */
	private void test(int testItem) {
		ShowResultMessage(CSLanguage.Testing, "Calculating, please wait..", 0,
				"");
		// 组装测试命令帧，校验后发送
		byte[] SendBy = new byte[10];
		SendBy[0] = 0x55;
		SendBy[3] = 0x14;
		SendBy[4] = 0x01;
		SendBy[5] = 0x01;
		SendBy[6] = (byte) testItem;

		SendBy = check(SendBy);
		WriteMode = 1;

		CommActivity.AVRComm.SendBuffer(SendBy);

	}

	/**
	 * <pre>
	 *      产品模块：多通道
	 * </pre>
	 */

	/*
	 * 从底盘接受数据并赋值
	 */
	public void GetTCFormAVR(String s) {
		// Turns a measurement frame into signal values. The payload from character 14 up to the
		// check word is split into 8-character groups, and each group is read as a hex int and
		// kept in sArray3 as decimal text, so "0000012C" gives "300". A group above 7FFFFFFF makes
		// parseInt throw, and the catch drops the whole frame.
		try {
			if (s.substring(0, 2).equals("55")
					&& s.substring(s.length() - 2, s.length()).equals("AA")) {

				// Example: the payload "0000012C000000FF" becomes "0000012C 000000FF " and splits
				// into two groups; a trailing partial group would be kept as the last element.
				String a = s.substring(14, s.length() - 6).replaceAll(
						"(.{8})", "$1 ");

				sArray = a.split(" ");

				sArray3 = new String[sArray.length];

				for (int w = 0; w < sArray.length; w++) {
					int number = Integer.parseInt(
							sArray[w].replaceAll("^0[x|X]", ""), 16);

					System.out.println(w);

					sArray3[w] = String.valueOf(number);

					String m = String.valueOf(number);

					byte[] sendData1 = null;
					sendData1 = new byte[6];

					if (m.length() % 2 == 0) {
						byte[] MyhexString = null;
						MyhexString = HexString2Bytes(m);
						if (MyhexString.length > 1) {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];

							sendData1[0] = -1;
							sendData1[1] = 0x1A;
							for (int i = 0; i < num.length; i++) {
								num1[i] = Integer.parseInt(
										num[i].substring(2, 4), 16);
								sendData1[num.length + i] = 0;
								sendData1[sendData1.length - num.length + i] = (byte) num1[i];
							}
						} else {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];
							sendData1[0] = (byte) 0xFF;
							sendData1[1] = 0x1A;
							sendData1[2] = 0;
							sendData1[3] = 0;
							sendData1[4] = 0;
							num1[0] = Integer.parseInt(num[0].substring(2, 4),
									16);
							sendData1[sendData1.length - num.length + 0] = (byte) num1[0];
						}
					} else {
						byte[] MyhexString = null;
						// 奇数位补0后再转换
						StringBuffer sb = new StringBuffer();
						sb.append(0).append(m);
						MyhexString = HexString2Bytes(sb.toString());
						if (MyhexString.length > 1) {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];

							sendData1[0] = -1;
							sendData1[1] = 0x1A;
							for (int i = 0; i < num.length; i++) {
								num1[i] = Integer.parseInt(
										num[i].substring(2, 4), 16);
								sendData1[num.length + i] = 0;
								sendData1[sendData1.length - num.length + i] = (byte) num1[i];
							}
						} else {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];
							sendData1[0] = (byte) 0xFF;
							sendData1[1] = 0x1A;
							sendData1[2] = 0;
							sendData1[3] = 0;
							sendData1[4] = 0;
							num1[0] = Integer.parseInt(num[0].substring(2, 4),
									16);
							sendData1[sendData1.length - num.length + 0] = (byte) num1[0];
						}
					}
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}

				byte[] sendData = new byte[4];

				for (int i = 0; i < sendData.length; i++) {
					sendData[i] = (byte) 0xFF;
				}

				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				ClearData();
				ExampleCS.TestDateTime = CS.GetDateTime(3); // 测试结束时间
				if (ExampleCS.TestDateTime.length() == 19) { // 格式是：yyyy-MM-dd HH:mm:ss
					ExampleCS.TestTime = ExampleCS.TestDateTime
							.substring(11, 19); // 格式是：HH:mm:ss
					ExampleCS.TestDate = ExampleCS.TestDateTime
							.substring(0, 10); // 格式是：yyyy-MM-dd
				} else {
					ExampleCS.TestTime = "";
					ExampleCS.TestDate = "";
				}

				System.out.println(ExampleCS.ls_BarcodeNumber);

				// The ID number replaces the barcode before the lookup. isExistBarcodeMulti
				// returning "0" resets ExampleCS and restarts the chip read in mode 9. "1"
				// computes with GetTC and then Calculate(1). Any other value does nothing.
				ExampleCS.ls_BarcodeNumber = FluorescenceCSextend.ls_IDNumber;
				System.out.println(ExampleCS.ls_BarcodeNumber);
				String rl = ExampleCS.isExistBarcodeMulti(); // 条码是否已经存在
				if (rl.equals("0")) {
					ExampleCS.init();
					ExampleCS.ld_IDExist = false;

					ClearData();
					WriteMode = 9;
					CommActivity.WriteSpeed(WriteMode);
				} else if (rl.equals("1")) {
					ExampleCS.ld_IDExist = true;

					if (GetTC(sArray3, false, false)) {
						Calculate(1);
						ClearData();
					}
				}
			}// end of 正确数据判定
		} catch (Exception Err) {
			Err.printStackTrace();
		}
	}

	/**
	 * Derives the line values from sArray3. SetCurveRequirement runs first, then PositionS
	 * averages the C and T windows, GetFengzhiPos receives the line indices, and Calculatway
	 * computes each display project's TC from its StructTxian and cm_TC indices. Any exception
	 * clears the buffer and returns false, so GetTCFormAVR skips Calculate.
	 */
	public boolean GetTC(String[] strArray, boolean ReTest, boolean isTJJ) {
		try {
			ExampleCS.SetCurveRequirement();
				PositionS();
				Log.e("Multichannel", "T1 Vaule : " + ExampleCS.T1);
				Log.e("Multichannel", "T2 Vaule : " + ExampleCS.T2);
				Log.e("Multichannel", "C  Vaule : " + ExampleCS.C);

				System.out.println(String.valueOf(ExampleCS.cm_T4Name)
						+ ExampleCS.cm_T5Name + ExampleCS.cm_CName);

				// cm_CName and cm_T1Name..cm_T5Name must hold integer text; mode 801 sets them to
				// 0 and 1..5.
				ExampleCS.GetFengzhiPos(Integer.valueOf(ExampleCS.cm_CName), // 获取峰值位置
						 Integer.valueOf(ExampleCS.cm_T1Name), Integer.valueOf(ExampleCS.cm_T2Name),
						 Integer.valueOf(ExampleCS.cm_T3Name), Integer.valueOf(ExampleCS.cm_T4Name),
						 Integer.valueOf(ExampleCS.cm_T5Name));

				for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
					System.out.println((ExampleCS.StructTxian[i])); // 数据点组ID
					ExampleCS.Calculatway(Integer.valueOf(ExampleCS.StructTxian[i]),
							Integer.valueOf(ExampleCS.cm_TC[i]), i);
					Log.e("Multichannel", "TC  Vaule : "
							+ ExampleCS.TC[i]);

				}

				double c = CS.StrToDouble(ExampleCS.C);

				Log.i("Multichannel",
						String.valueOf(ExampleCS.StructShowProName[0]) + ExampleCS.ld_Shortage);

				return true;

		} catch (Exception e) {
			e.printStackTrace();
			ClearData();
			return false;
		}

	}

	/**
	 * For each window k below fenNo, li_One[k] picks the value that receives the average: 0 sets C
	 * and 1..5 set T1..T5, which Average_Data gets as 1..6. Window k uses the k-th begin, end and
	 * count fields (One, Two, ... Six). Windows beyond the sixth are ignored. With fenNo 2 and
	 * li_One {0,1}, window 1 goes into C and window 2 into T1.
	 */
	public void PositionS() {

		System.out.println(ExampleCS.fenNo);

		for (int k = 0; k < ExampleCS.fenNo; k++) {

			System.out.println(ExampleCS.li_One[k]);
			switch (k) {
			case 0:

				switch (ExampleCS.li_One[k]) {
				case 0:

					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 1, ExampleCS.li_X1Count);

					break;
				case 1:

					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 2, ExampleCS.li_X1Count);

					break;
				case 2:

					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 3, ExampleCS.li_X1Count);

					break;
				case 3:

					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 4, ExampleCS.li_X1Count);

					break;
				case 4:

					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 5, ExampleCS.li_X1Count);

					break;
				case 5:

					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 6, ExampleCS.li_X1Count);

					break;

				default:
					break;
				}

				break;

			case 1:

				switch (ExampleCS.li_One[k]) {
				case 0:

					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 1, ExampleCS.li_X2Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 2, ExampleCS.li_X2Count);

					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 3, ExampleCS.li_X2Count);

					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 4, ExampleCS.li_X2Count);

					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 5, ExampleCS.li_X2Count);

					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 6, ExampleCS.li_X2Count);

					break;
				default:
					break;
				}

				break;
			case 2:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 1,
							ExampleCS.li_X3Count);

					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 2,
							ExampleCS.li_X3Count);

					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 3,
							ExampleCS.li_X3Count);

					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 4,
							ExampleCS.li_X3Count);

					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 5,
							ExampleCS.li_X3Count);

					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 6,
							ExampleCS.li_X3Count);

					break;

				default:
					break;
				}

				break;
			case 3:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 1,
							ExampleCS.li_X4Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 2,
							ExampleCS.li_X4Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 3,
							ExampleCS.li_X4Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 4,
							ExampleCS.li_X4Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 5,
							ExampleCS.li_X4Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 6,
							ExampleCS.li_X4Count);
					break;
				default:
					break;
				}
				break;
			case 4:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 1, ExampleCS.li_X5Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 2, ExampleCS.li_X5Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 3, ExampleCS.li_X5Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 4, ExampleCS.li_X5Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 5, ExampleCS.li_X5Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 6, ExampleCS.li_X5Count);
					break;
				default:
					break;
				}
				break;
			case 5:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 1, ExampleCS.li_X6Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 2, ExampleCS.li_X6Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 3, ExampleCS.li_X6Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 4, ExampleCS.li_X6Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 5, ExampleCS.li_X6Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 6, ExampleCS.li_X6Count);
					break;
				default:
					break;
				}
				break;

			default:
				break;
			}
		}
	}

	// 计算各通道结果，生成实验编号并保存记录
	private void Calculate(int RunMode) {
		
		
		// Uses the connection opened here, which finally closes. For each display project i, h =
		// StructQxian[i] selects the calibration row. A single-segment row (fenduanNo[h] == 1)
		// uses its method directly; a multi-segment row picks the segment whose bounds contain
		// TC[i]. Method "2" goes through ExampleCS.calculate, and any other method through
		// SanciYangTiao.AddTc on the row's X and Y points.
		try {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				return;
			}
				String[] StrResult=new String[ExampleCS.li_ShowCount];
				String[] ls_YG = new String[ExampleCS.li_ShowCount];
				ExampleCS.StructQxian[1]="1";
				for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
					int h = Integer.valueOf(ExampleCS.StructQxian[i]);
					System.out.println(h+"***********"+ExampleCS.fenduanNo[h]);
					if (ExampleCS.fenduanNo[h] == 1) {
						ExampleCS.lb_FenDuan=false;
						if (ExampleCS.StructMethod[h][0].equals("2")) {
							if (!CS.isEmpty(ExampleCS.StructPrerequisite[0][0]))
								ExampleCS.li_ComAppointpower = Integer
										.valueOf(ExampleCS.StructPrerequisite[0][0]);
							else
								ExampleCS.li_ComAppointpower = 0;
							String[] ls_Result=new String[ExampleCS.li_ShowCount];	
							
							String s = ("yanbxs"+(i+1));
							String s0= ("tb_ResultName"+(i+1));
							// The xishubucang factor for the project multiplies the result. NULL
							// or blank gives 1, a number is used as it is, and no row at all
							// leaves it at 0, which makes the result 0. Example: factor 1.5 and a
							// calculated 20 give 30 before the sample-type coefficient is applied.
							String sql = "Select xishu from xishubucang where proname=?";
							 double yangben=0;
							cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
							while (cursor.moveToNext()) {
								System.out.println(cursor.getString(0));
								if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
									yangben=1;
								}else{
									yangben=Double.parseDouble(cursor.getString(0));
								}
							}
							
							ls_Result[i] = ExampleCS.calculate(RunMode, i);
							
							ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
							// The sample type in CS.gi_ExampleSelect picks the coefficient that
							// GetSampleTypeResult multiplies in; 30 becomes 30 × ld_Serum when the
							// type is 0.
							CS.li_initSampleType=CS.gi_ExampleSelect;
							this.GetSampleTypeResult();
							
							ls_YG[i] = ExampleCS.GetResult(
									ExampleCS.tb_DecimalsDigit[i],
									ld_OriginalResult);
							StrResult[i] = ExampleCS.ShowResult(ls_YG); 

						} else {
							String[] res=new String[ExampleCS.li_ShowCount];
							String s = ("yanbxs"+(i+1));
							String s0= ("tb_ResultName"+(i+1));
							String sql = "Select xishu from xishubucang where proname=?";
							 double yangben=0;
							cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
							while (cursor.moveToNext()) {
								System.out.println(cursor.getString(0));
								if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
									yangben=1;
								}else{
									yangben=Double.parseDouble(cursor.getString(0));
								}
							}						
							List<Double> TC=new ArrayList<Double>();
							TC.add(ExampleCS.TC[i]);
							System.out.println(Integer.valueOf(ExampleCS.StructQxian[i]));
							Log.i("Multichannel", ExampleCS.StructQxian[i]);
							Log.i("Multichannel", String.valueOf(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])]));
							Log.i("Multichannel", String.valueOf(ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])]));
							// The spline receives this row's X and Y arrays and a one-element list
							// holding TC[i].
							res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
							
							ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
							
							CS.li_initSampleType=CS.gi_ExampleSelect;
							this.GetSampleTypeResult();
							ls_YG[i] = ExampleCS.GetResult(
									ExampleCS.tb_DecimalsDigit[i],
									ld_OriginalResult);
							StrResult[i] = ExampleCS.ShowResult(ls_YG);

						}
					} else {
						ExampleCS.lb_FenDuan=true;
						// Segment bounds are points of the row's Y curve. StructSubsection holds
						// 1-based point numbers, so 3 means ld_Y[h][2]. With two segments at
						// points 3 and 6: TC between Y[2] and Y[5] takes the middle branch with
						// segment 0's method, TC below Y[2] takes the first-segment branch, and TC
						// above Y[5] takes the last-segment branch.
						if (ExampleCS.fenduanNo[h] != 0) {
							for (int j = 0; j < ExampleCS.fenduanNo[h]; j++) {
								System.out.println(ExampleCS.TC[i]+"*****"+ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]);
								
								if (j != ExampleCS.fenduanNo[h]-1
										&& Integer
												.valueOf(ExampleCS.StructSubsection[h][j]) != 0
										&& ExampleCS.TC[i] <= ExampleCS.ld_Y[h][Integer
														.valueOf(ExampleCS.StructSubsection[h][j + 1])
														- 1]
										&& ExampleCS.TC[i] >= ExampleCS.ld_Y[h][Integer
														.valueOf(ExampleCS.StructSubsection[h][j])
														- 1]) {
									if (ExampleCS.StructMethod[h][j].equals("2")) {
										System.out.println("进来了！");
										if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
											ExampleCS.li_ComAppointpower = Integer
													.valueOf(ExampleCS.StructPrerequisite[h][j]);
										else
											ExampleCS.li_ComAppointpower = 0;
										String[] ls_Result=new String[ExampleCS.li_ShowCount];	
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}										
										ls_Result[i] = ExampleCS.calculate(RunMode, i);
										
										ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									} else {
										System.out.println("进来了！三次样条");
										String[] res=new String[ExampleCS.li_ShowCount];
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}
										List<Double> TC=new ArrayList<Double>();
										TC.add(ExampleCS.TC[i]);
										res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
										
										ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
										
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									}
								} else if (Integer
										.valueOf(ExampleCS.StructSubsection[h][j]) != 0
										&& ExampleCS.TC[i] < ExampleCS.ld_Y[h][Integer
												.valueOf(ExampleCS.StructSubsection[h][j])
												- 1] && j==0){
									if (ExampleCS.StructMethod[h][0].equals("2")) {
										System.out.println("进来了！");
										if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
											ExampleCS.li_ComAppointpower = Integer
													.valueOf(ExampleCS.StructPrerequisite[h][j]);
										else
											ExampleCS.li_ComAppointpower = 0;
										String[] ls_Result=new String[ExampleCS.li_ShowCount];	
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}										
										ls_Result[i] = ExampleCS.calculate(RunMode, i);
										
										ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									} else {
										System.out.println("进来了！三次样条");
										String[] res=new String[ExampleCS.li_ShowCount];
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}
										List<Double> TC=new ArrayList<Double>();
										TC.add(ExampleCS.TC[i]);
										res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
										
										ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
										
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									}
								}else if (Integer
										.valueOf(ExampleCS.StructSubsection[h][j]) != 0
										&& ExampleCS.TC[i] > ExampleCS.ld_Y[h][Integer
												.valueOf(ExampleCS.StructSubsection[h][j]) - 1] && j==ExampleCS.fenduanNo[h]-1) {
									if (ExampleCS.StructMethod[h][j].equals("2")) {
										System.out.println("进来了！");
										if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
											ExampleCS.li_ComAppointpower = Integer
													.valueOf(ExampleCS.StructPrerequisite[h][j]);
										else
											ExampleCS.li_ComAppointpower = 0;
										String[] ls_Result=new String[ExampleCS.li_ShowCount];	
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}										
										ls_Result[i] = ExampleCS.calculate(RunMode, i);
										
										ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									} else {
										System.out.println("进来了！三次样条");
										String[] res=new String[ExampleCS.li_ShowCount];
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}
										List<Double> TC=new ArrayList<Double>();
										TC.add(ExampleCS.TC[i]);
										res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
										
										ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
										
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);
										
									}
								}

							}
						}
					}
				}
				// Busiclass.getRange runs for the project before geUpMessage is given the
				// formatted value. The returned text is appended only to results that contain
				// neither "<" nor ">".
				for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
					String range = Busiclass.getRange(this,
							ExampleCS.StructShowProName[i]);
					String upMessage = Busiclass.geUpMessage(ls_YG[i]);
					if (!ExampleCS.ArrayResult[i].contains("<")
							&& !ExampleCS.ArrayResult[i].contains(">")) {
						ExampleCS.ArrayResult[i] = ExampleCS.ArrayResult[i]
								+ upMessage;
					}

				}
			String male = null, female = null;
			String dog = null, cat = null, horse = null;
			// The language preference picks the sex and species labels. A missing preference makes
			// language.equals throw, and the catch ends the method; a language not listed leaves
			// the labels null.
			String language = sharedPreferences.getString("language", null);
			if (language.equals("简体中文")) {
				male = "雄";
				female = "雌";
				dog = "犬";
				cat = "猫";
				horse = "马";
			} else if (language.equals("English")) {
				male = "male";
				female = "female";
				dog = "dog";
				cat = "cat";
				horse = "horse";
			} else if (language.equals("Deutsch")) {
				male = "männlich";
				female = "weiblich";
				dog = "Hund";
				cat = "Katze";
				horse = "Pferd";
			} else if (language.equals("Français")) {
				male = "Male";
				female = "femelle";
				dog = "chien";
				cat = "chat";
				horse = "cheval";
			} else if (language.equals("Italiano")) {
				male = "maschio";
				female = "femmina";
				dog = "cane";
				cat = "gatto";
				horse = "cavallo";
			} else if (language.equals("Türkçe")) {
				male = "erkek";
				female = "kadın";
				dog = "köpek";
				cat = "kedi";
				horse = "at";
			} else if (language.equals("Português")) {
				male = "masculino";
				female = "feminino";
				dog = "cachorro";
				cat = "gato";
				horse = "cavalo";
			} else if (language.equals("Español")) {
				male = "hombre";
				female = "mujer";
				dog = "perro";
				cat = "gato";
				horse = "caballo";
			} else if (language.equals("Polskie")) {
				male = "Mężczyzna";
				female = "kobieta";
				dog = "Psy";
				cat = "Kot";
				horse = "koń";
			} else if (language.equals("Русский")) {
				male = "Мужской";
				female = "женский";
				dog = "Собачий";
				cat = "Кошачий";
				horse = "лошади";
			}
			String Sex = "";
			// sex 1 maps to the female label and 2 to male; kinds 1 is cat, 2 dog and 3 horse. A 0
			// leaves the text empty.
			switch (sex[beingTest]) {
			case 1:
				Sex = female;
				break;
			case 2:
				Sex = male;
				break;
			default:
				break;
			}
			String kind = "";
			switch (kinds[beingTest]) {
			case 1:
				kind = cat;
				break;
			case 2:
				kind = dog;
				break;
			case 3:
				kind = horse;
				break;
			default:
				break;
			}

				// Sample numbers have the form <yyyyMMdd><slot digit><counter>. The slot's stored
				// value is loaded, defaulting to today, slot, "00". A different date restarts the
				// counter at 01, and the same date adds one to everything after the ninth
				// character. For slot 2, a stored <today>207 becomes <today>208, and <today>299
				// becomes <today>2100.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				Date nowTestTime = new Date();
				// 格式化当前系统时间
				String date = formatter.format(nowTestTime);
				// 记录样本的实验编号
				String serialNumberString = "multichannel" + beingTest;

				serialNumber[currentTest] = sharedPreferences.getString(
						serialNumberString, date + beingTest + "00");
				// 判断这个样本是否做过实验，且最后一次是否不是今天
				if (!date.equals(serialNumber[currentTest].substring(0, 8))) {
					// 如果是，给该实验编号
					serialNumber[currentTest] = date + beingTest + "01";
				} else {
					// 如果不是，就在记录上+1
					int number = Integer.parseInt(serialNumber[currentTest]
							.substring(9)) + 1;
					// Counter values below 10 get a leading "0".
					if (number >= 10) {
						serialNumber[currentTest] = serialNumber[currentTest]
								.substring(0, 9) + number;
					} else {
						serialNumber[currentTest] = serialNumber[currentTest]
								.substring(0, 9) + "0" + number;
					}
				}
				// 显示实验编号到界面上
				switch (beingTest) {
				case 0:
					serialNumber1.setText(serialNumber[beingTest]);
					break;
				case 1:
					serialNumber2.setText(serialNumber[beingTest]);
					break;
				case 2:
					serialNumber3.setText(serialNumber[beingTest]);
					break;
				case 3:
					serialNumber4.setText(serialNumber[beingTest]);
					break;
				case 4:
					serialNumber5.setText(serialNumber[beingTest]);
					break;
				default:
					break;
				}
				// 保存当前实验数据到数据库
				if (!ExampleCS.SaveData(ls_YG, name[beingTest], ages[beingTest], Sex, kind,
						serialNumber[beingTest], "", zhurname[beingTest], kinds[beingTest], tiaoma1[beingTest].get(count-1).toString())) {
					// SaveData received the slot's details and tiaoma1[beingTest].get(count-1),
					// the barcode of this test, since count was raised when the test was sent. On
					// failure this notice appears and the method carries on.
					ShowResultMessage(
							CSLanguage.SaveFail + "(002)" + String.valueOf(ExampleCS.li_MultiNo)+"!", "", 1,
							CSLanguage.savefault);
				}
				
				if(!ExampleCS.lb_TestFist){
					ExampleCS.lb_TestFist=false;
				}
				// The running test count is saved with the config file after every result.
				CS.count++;
				CS.count=CS.count;
				CSXmlClass  xmlclass =new CSXmlClass(this,"config");
				int a=CS.Getxml(this,xmlclass,CS.gs_PathName, true);
				if(a != 2){
					Log.i("Multichannel", "文件写入失败");
				}
				// While barcodes of the batch remain, the next one is matched to its project and,
				// in instant mode, tested at once. Returning here keeps tiaoma2, count and
				// idCardData for the next result. The counter save, curve insert and slot reset
				// below run only after the batch's last barcode, or when the next barcode has no
				// project and input() opens.
				if(count < tiaoma2.size()){
					boolean ssl = false;
					for (int i1 = 0; i1 < idCardData.size(); i1++) {
						Log.i("Multichannel", idCardData.get(i1).get("item1"));
						if(tiaoma2.get(count).equals(idCardData.get(i1).get("item1"))){
							CS.shedanq = "("+idCardData.get(i1).get("item1")+")" + idCardData.get(i1).get("item2");
							a=CS.Getxml(this,xmlclass,CS.gs_PathName, true);
							if(a != 2){
								Log.i("Multichannel", "文件写入失败！");
							}
							View view1 = LayoutInflater.from(this).inflate(R.layout.frmselectno, null);
							etdang = (EditText) view1.findViewById(R.id.eddanqx);
							System.out.println(CS.shedanq);

							etdang.setText(CS.shedanq.substring(
									CS.shedanq.indexOf("(") + 1,
									CS.shedanq.indexOf(")")));
							System.out.print(etdang.getText().toString());
							FluorescenceCSextend.ls_IDNumber = CS.shedanq
									.substring(CS.shedanq.indexOf("(") + 1,
											CS.shedanq.indexOf(")"));
							Log.i("Multichannel", tiaoma2.get(count));
							ssl = true;
							if (testMode.getCheckedRadioButtonId() == instantTest
									.getId()) {
								Log.i("Multichannel", tiaoma2.get(count));
								Log.i("Multichannel", tiaoma2.get(count));
								test(testNumber);
								WriteMode = 1;
								testNumber++;
								count++;
								return;
							}else if (testMode.getCheckedRadioButtonId() == standardTest
											.getId()) {
										if (dialog3 != null)
											dialog3.dismiss();

										String swatch = CS.shedanq.substring(
												CS.shedanq.indexOf(")") + 1,
												CS.shedanq.length());

										mDb = db.OpenDB();
										if (mDb == null) {
											db.CloseDB(mDb);
										}

										String ls_select = "select tb_TestTime from ID_Record where cm_ProduceID=?";
										cursor = mDb.rawQuery(ls_select, new String[] {
												CS.shedanq
														.substring(
																CS.shedanq
																		.indexOf("(") + 1,
																CS.shedanq
																		.indexOf(")")) });
										while (cursor.moveToNext()) {
											String s = cursor.getString(0);
										}
									
							}
							break;
						
					}
						
					}
					if(ssl == false){
						input();
					}
				}
				// The slot's counter is saved under "multichannel<slot>", so numbering carries on
				// after a restart.
				sharedPreferences.edit().putString(serialNumberString,
						serialNumber[currentTest]).commit();
				if(dialog3!=null)
					dialog3.dismiss();
				// Stores the measured signal as one Quxianshuju row keyed by the sample number,
				// with columns D1 onward holding the sArray3 values; the results view reads it
				// back for the chart.
				String s5="Insert Into Quxianshuju(liushui";
				
				for(int i=0;i<sArray3.length;i++){		
					if(i<177)
						s5+=(",D"+(i+1));				
				}
				s5+=")values(";
				s5+=(serialNumber[beingTest]);
				
				for(int i=0;i<sArray3.length;i++){		
					s5+=(",");
						s5+=Integer.parseInt((sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", "")));
				}
				s5+=")";
				
				if(CS.ExcelSQL(this,s5)!=1){
					Log.i("Multichannel",s5);					
				}
				ExampleCS.ld_IDExist = true;
				if (ExampleCS.cb_Overflow) {
					if (CS.StrToDouble(ExampleCS.T) >= ExampleCS.ld_Overflow) {	
					}
				}
				if (CS.isSwitch1LisCheck) {
				}
				
				// The slot's card image comes back, its ring and cancel button are hidden, and the
				// batch state is reset so the next scan starts a new batch.
				listImage.get(currentTest).setVisibility(View.VISIBLE);
				listBars.get(currentTest).setVisibility(View.GONE);
				listCancel.get(currentTest).setVisibility(View.GONE);			
				tiaoma2=new ArrayList<String>();
				count=0;
				idCardData = new ArrayList<Map<String,String>>();
				endTest();		
				}
		catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.CloseDB(mDb);
			if (cursor != null) {
				if (cursor.isClosed() == false) {
					cursor.close();
				}
				cursor = null;
			}
		}

	}

    private void endTest() {
    }

    /**
     * 与样本类型关联的参数结果
     */
    private void GetSampleTypeResult() {
        // Multiplies ld_OriginalResult by the coefficient for CS.li_initSampleType: 0..3 follow
        // the labelled cases, 4 uses ld_Quality, 5 fenmiw and 6 others. Any other value leaves it
        // unchanged. Example: 30 with ld_WholeBlood 0.8 and type 1 gives 24.
        switch (CS.li_initSampleType) {
            case 0:// 0:血清/血浆
                ld_OriginalResult *= ExampleCS.ld_Serum;
                break;
            case 1:// 1:全血
                ld_OriginalResult *= ExampleCS.ld_WholeBlood;
                break;
            case 2:// 2:尿液
                ld_OriginalResult *= ExampleCS.ld_UrineValue;
                break;
            case 3:// 3:粪便
                ld_OriginalResult *= ExampleCS.ld_Excrement;
                break;
            case 4:
                ld_OriginalResult *= ExampleCS.ld_Quality;
                break;
            case 5:
                ld_OriginalResult *= ExampleCS.fenmiw;
                break;
            case 6:// 6:其他
                ld_OriginalResult *= ExampleCS.others;
                break;
        }
    }

    /**
     * 清空缓存数据
     */
    private void ClearData() {
        // Only the receive buffer is cleared. It runs before each new command, so a reply is
        // parsed without leftovers from the previous one.
        ls_RevceDate = "";// 清空接收数据
    }

    /**
     * 按钮是否可点击
     */
    public void enable(int way) {
        // 0 disables and 1 enables every slot's start, advanced and cancel buttons plus the top
        // buttons; other values change nothing. All five slots must have been bound by init().
        switch (way) {
            case 0:
                for (int i = 0; i < 5; i++) {
                    listTest.get(i).setEnabled(false);
                    listAdvanced.get(i).setEnabled(false);
                    listCancel.get(i).setEnabled(false);
                }
                menu.setEnabled(false);
                readIdCard.setEnabled(false);
                print.setEnabled(false);
                resultsView.setEnabled(false);
                break;
            case 1:
                for (int i = 0; i < 5; i++) {
                    listTest.get(i).setEnabled(true);
                    listAdvanced.get(i).setEnabled(true);
                    listCancel.get(i).setEnabled(true);
                }
                menu.setEnabled(true);
                readIdCard.setEnabled(true);
                print.setEnabled(true);
                resultsView.setEnabled(true);
                break;
        }
    }

    /**
     * 加载dialog
     */
    private void showloading(String text) {
        // The dialog cannot be cancelled by the user, so it stays up until code dismisses dialog3.
        // Each call replaces dialog3 with the new dialog.
        view1 = LayoutInflater.from(this).inflate(
                R.layout.alert_loading, null);
        TextView tishi = (TextView) view1.findViewById(R.id.tishi);
        tishi.setText(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view1);
        builder.setCancelable(false);
        dialog3 = builder.create();
        dialog3.setView(view1, 0, 0, 0, 0);
        dialog3.show();
    }

    /**
     * 显示测试结果提示（isError 不为 0 时弹出提示框）
     */
    private void ShowResultMessage(String Str, String EnglishStr, int isError, String Data) {
        // Always clears the receive buffer, and with isError 0 that is all it does. Otherwise the
        // loading dialog closes, ExampleCS's delay and countdown counters are zeroed, and a notice
        // shows Data only. The notice's button unlocks the controls, and CS.IsTesting is set
        // false.
        ClearData();
        if (isError != 0) {
            if (dialog3 != null) {
                dialog3.dismiss();
            }
            ExampleCS.li_DelayTestOrder = 0;
            ExampleCS.li_CountDownStatus = 0;

            View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
            TextView tishi = (TextView) view.findViewById(R.id.tishi);
            tishi.setTextSize(18);
            Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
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
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    enable(1);
                    dialog.dismiss();
                }
            });
            CS.IsTesting = false;// 标记结束测试
        }
    }
}
