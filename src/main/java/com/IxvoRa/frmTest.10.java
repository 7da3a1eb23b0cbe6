package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.TalviRo.ClientSock;
import com.github.mikephil.charting.charts.LineChart;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {
	private static TextView textDateTime;
	private ToggleButton switch1;
	private TextView TVResult1, TVResult2, TVResult3;
	private TextView txtSample1, txtSample2, txtSample3;
	private TextView TVTestNo1, TVProName1, TVProName2, TVProName3;
	private TextView txtUnit1, txtUnit2, txtUnit3;// 设置单位
	private TextView txtType1, txtType2, txtType3;
	private TextView TVDateTime1;
	private TextView TVLotCard;
	private TextView TVLotCard1;
	private TextView TVliu1;
	private TextView TVproject1;
	private int li_DelayOverTime = 0;
	public EditText edtSwatch;
	public EditText edtlius;
	private Button btnTest,
	btnPrint1, btnIn;
	private Button testList;
	private RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7;
	private RadioButton jishiButtonId;// 即时
	private RadioButton biaozhunButtonId;// 标准
	private TableLayout TableLayout1;
	private boolean lb_SetSwatch = false;
	private boolean lb_StopThread = false;
	private boolean lb_DelayOver = false;
	private Cursor cursor = null;
	private FluorescenceCSextend ExampleCS = null;
	private int a = 1;
	private String ls_StrRevc = "", ls_RevceDate = "", ls_PrintResult = "",
			ls_StrForAVG = "";
	private String liushui;
	private String ls_TVDate;
	private String ls_TVDateTime;
	private String ls_TVLotCard;
	private String ls_TVPassName;
	private String ls_TVProName;
	private String ls_TVResult;
	private String ls_TVTestNo;
	private String ls_TVTime;
	private byte[] ByContent;
	private ArrayAdapter<String> SpSamplAdapter;
	private RoundProgressBar roundProgressBar;
	private RadioGroup RG2;
	private CSXmlClass xmlclass;
	private LiteDatabase db;
	private LineChart lineChart;
	SharedPreferences sharedPreferences;
	private Button btnquxiao;
	private LinearLayout pleaIns, quxiao;
	private ClientSock mClientSock = null;
	private Spinner SpSample_sex, SpSample_kinds;
	private String[] ArraySample = { CSLanguage.SerumPlasma, CSLanguage.WholeBlood, CSLanguage.Urine,
			CSLanguage.Excrement, CSLanguage.zhikye, CSLanguage.fenmw, CSLanguage.others };
	private boolean lb_ReadID;
	private boolean lb_GetTestDate;
	private int posit;

	/**
	 * Button states by mode: 0 and 4 enable all three, 1 and 3 allow print only, 2 enables all
	 * with Test shown in the enabled color. Other values change nothing.
	 */
	private void SetVisable(int n) {
		switch (n) {
		case 0:
			btnTest.setEnabled(true);
			btnTest.setTextColor(CS.Cwhilte);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(true);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 1:
			btnTest.setEnabled(false);
			btnTest.setTextColor(CS.Cwhilte);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(false);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 2: // 测试完成 buttons：Test,IN2Seach ,enable true.
			btnTest.setEnabled(true);
			btnTest.setTextColor(CS.Cenable);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(true);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 3:
			btnTest.setEnabled(false);
			btnTest.setTextColor(CS.Cwhilte);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(false);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 4:
			btnTest.setEnabled(true);
			btnTest.setTextColor(CS.Cenable);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cenable);
			btnIn.setEnabled(true);
			btnIn.setTextColor(CS.Cenable);
			break;
		}
	}

	/**
	 * --------------------------------------------------- 测试完成，重置所有标志
	 * ---------------------------------------------------
	 */
	private void TestFinished() {
		ClearData();

		ExampleCS.ld_IDExist = true;
		ExampleCS.lb_RunFangChengBz = false;
		ExampleCS.li_CountDownStatus = 0;
		ExampleCS.li_DelayTestOrder = 0;

		li_DelayOverTime = 0;
		lb_DelayOver = false;
		CS.IsTesting = false;
	}

	private void ClearData() {
		ls_StrRevc = "";
		ls_PrintResult = "";
		ls_RevceDate = "";

		ls_StrForAVG = "";
	}

	/**
	 * ----------------------------------------------------
	 * 初始化 标识、变量、常数和串口等功能
	 * ----------------------------------------------------
	 */
	private void init() {
		CSLanguage.init(this);
		if (CS.gi_SendTCP == 1) {
			// The TCP client exists only when CS.gi_SendTCP is 1; elsewhere mClientSock may be
			// null.
			mClientSock = new ClientSock(handler);
			mClientSock.ls_IP = CS.gs_IP;
			mClientSock.li_Port = Integer.valueOf(CS.Port);
		}
		xmlclass = new CSXmlClass(this, "config");
		// Six-byte work buffer.
		ByContent = new byte[6];

		db = new LiteDatabase(this);
		InitResources();
		InitComponent();
		ClearContentComponent(0, 1);
		ClearComponent();
		BottunListener();
		lb_ReadID = false;
		lb_GetTestDate = false;
		lb_SetSwatch = false;
		lb_StopThread = false;
		// The handler is registered before ExampleCS is created; messages that arrive meanwhile
		// must not touch ExampleCS.
		CommActivity.inithandler(handler);
		ExampleCS = new FluorescenceCSextend(this);
		ExampleCS.li_LanguageMode = 1;

		Busiclass.lb_OldCRPIDCard = false;
		
		mTimeThread = new TimeThread();
		mTimeThread.start();
		
		// For this HL7 setup the shared TCP client is reconnected if needed and its replies are
		// routed to this screen's handler.
		if ("Woodley".equals(CS.company) && CS.selectway.equals("HL7")) {
			if(!CS.tcpClient.isConnected()){
				CS.tcpClient.connect();
			}
			CS.tcpClient.setHandler(handler);

		}
	}

	/**
	 * -------------------------------------------- 初始化资源变量
	 * ----------------------------------------------
	 */
	private void InitResources() {
		ls_TVProName = "";
		ls_TVTestNo = "";
		ls_TVLotCard = "";
		ls_TVDateTime = "";
		ls_TVDate = "";
		ls_TVTime = "";
		ls_TVPassName = CSLanguage.PassName + ": ";
		ls_TVResult = "";
	}

	/** ----------------------------------------------- 初始化界面控件 ------------------------------------------------ */
	private Button selectType;
	private RadioGroup radioGroupId2;
	private View view1;
	private Button menu;

	private void InitComponent() {
		TVDateTime1 = (TextView) findViewById(R.id.TVDateTime1);

		TVTestNo1 = (TextView) findViewById(R.id.TVTestNo1);
		txtSample1 = (TextView) findViewById(R.id.txtSample1);
		txtSample2 = (TextView) findViewById(R.id.txtSample2);
		txtSample3 = (TextView) findViewById(R.id.txtSample3);
		TVProName1 = (TextView) findViewById(R.id.TVProName1);
		TVProName2 = (TextView) findViewById(R.id.TVProName2);
		TVProName3 = (TextView) findViewById(R.id.TVProName3);
		TVResult1 = (TextView) findViewById(R.id.TVResult1);
		TVResult2 = (TextView) findViewById(R.id.TVResult2);
		TVResult3 = (TextView) findViewById(R.id.TVResult3);
		txtUnit1 = (TextView) findViewById(R.id.txtUnit1);
		txtUnit2 = (TextView) findViewById(R.id.txtUnit2);
		txtUnit3 = (TextView) findViewById(R.id.txtUnit3);
		txtType1 = (TextView) findViewById(R.id.txtType1);
		txtType2 = (TextView) findViewById(R.id.txtType2);
		txtType3 = (TextView) findViewById(R.id.txtType3);
		TVliu1 = (TextView) findViewById(R.id.TVliu1);
		switch1 = (ToggleButton) findViewById(R.id.switch1);
		switch1.setChecked(CS.isSwitchTestCheck);

		edtSwatch = (EditText) findViewById(R.id.edtSwatch); // 样本枪
		edtSwatch.setSelection(edtSwatch.getText().length());

		edtlius = (EditText) findViewById(R.id.edtlius); // 扫码枪
		TableLayout1 = (TableLayout) findViewById(R.id.TableLayout1);
		// The serial field is filled only by code; manual edits are blocked.
		edtlius.setEnabled(false);// 禁止用户扫码枪输入
		if (CS.isSwitchTestCheck) {
			// On API 10 and below the input type is cleared to keep the keyboard away; newer
			// versions keep text input but hide the soft keyboard so the sample scanner can still
			// type into the field.
			if (Build.VERSION.SDK_INT <= 10) {
				 edtSwatch.setInputType(InputType.TYPE_NULL);
			 } else {
		
			 getWindow().setSoftInputMode(
			 WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			
			 // 获得焦点时不弹出软键盘
			 try {
			 Class<EditText> cls = EditText.class;
			 // setShowSoftInputOnFocus is looked up by reflection because it cannot be called
			 // directly on all supported API levels; on failure the error is shown and appended to
			 // errorlog.txt on external storage.
			 Method setShowSoftInputOnFocus = cls.getMethod(
			 "setShowSoftInputOnFocus", boolean.class);
			 setShowSoftInputOnFocus.setAccessible(true);
			 setShowSoftInputOnFocus.invoke(edtSwatch, false);
			 } catch (Exception e) {
			 e.printStackTrace();
			 ShowResultMessage("\u83b7\u53d6\u8367\u5149\u503c\u6570\u636e\uff1a"
			 + String.valueOf(ExampleCS.li_MultiNo)
			 + ":" + e.getMessage(), "", 1, e.getMessage());
			 FaultRizhi.string2File("\u83b7\u53d6\u8367\u5149\u503c\u6570\u636e\uff1a"
			 + e.getMessage() + "    "
			 + textDateTime.getText().toString(), Environment
			 .getExternalStorageDirectory() + "/msc/",
			 "errorlog.txt");
			 }
			
			 }
		}
		// Must run after edtlius is found, since it writes the serial into that field.
		initSerialNumber();

		btnPrint1 = (Button) findViewById(R.id.btnPrint1);
		testList = (Button) findViewById(R.id.testList);

		if("Woodley".equals(CS.company) && CS.selectway.equals("HL7")){
			testList.setVisibility(View.VISIBLE);
			
		}

		btnTest = (Button) findViewById(R.id.btnTest);
		btnTest.setEnabled(true);
		btnTest.setTextColor(Color.BLACK);
		btnIn = (Button) findViewById(R.id.btnIn);
		textDateTime = (TextView) findViewById(R.id.textDateTime);

		TVproject1 = (TextView) findViewById(R.id.TVproject1);
		TVProName1 = (TextView) findViewById(R.id.TVProName1);
		TVTestNo1 = (TextView) findViewById(R.id.TVTestNo1);
		TVLotCard1 = (TextView) findViewById(R.id.TVLotCard1);
		TVLotCard = (TextView) findViewById(R.id.TVLotCard);
		pleaIns=(LinearLayout) findViewById(R.id.pleaIns);
		pleaIns.setVisibility(View.VISIBLE);
		quxiao=(LinearLayout) findViewById(R.id.quxiao);
		quxiao.setVisibility(View.GONE);
		
		selectType = (Button) findViewById(R.id.btnSelect);
		selectType.setText(CSLanguage.SerumPlasma);
		// Reset together with the label so the shown type and CS.gi_ExampleSelect both start at
		// serum/plasma each time the screen is built.
		CS.gi_ExampleSelect = 0;
		selectType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				enable(0);
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				
				view1 = LayoutInflater.from(frmTest.this).inflate(
						R.layout.alert_yangbentype, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						frmTest.this);
				TextView tishi = (TextView) view1.findViewById(R.id.tishi);
				tishi.setText(CSLanguage.SampleType1);
				builder.setView(view1);
				builder.setCancelable(false);
				final AlertDialog dialog1 = builder.create();
				dialog1.setView(view1, 0, 0, 0, 0);
				dialog1.show();

				radioGroupId2 = (RadioGroup) view1
						.findViewById(R.id.radioGroupId2);
				Radio1 = (RadioButton) view1.findViewById(R.id.Radio1);
				Radio1.setText(CSLanguage.SerumPlasma);
				Radio2 = (RadioButton) view1.findViewById(R.id.Radio2);
				Radio2.setText(CSLanguage.WholeBlood);
				Radio3 = (RadioButton) view1.findViewById(R.id.Radio3);
				Radio3.setText(CSLanguage.Urine);
				Radio4 = (RadioButton) view1.findViewById(R.id.Radio4);
				Radio4.setText(CSLanguage.Excrement);
				Radio5 = (RadioButton) view1.findViewById(R.id.Radio5);
				Radio5.setText(CSLanguage.zhikye);//支气管深部吸取物
				Radio6 = (RadioButton) view1.findViewById(R.id.Radio6);
				Radio6.setText(CSLanguage.fenmw);//分泌物
				Radio7 = (RadioButton) view1.findViewById(R.id.Radio7);
				Radio7.setText(CSLanguage.others);//其他
				
				Button selet = (Button) view1.findViewById(R.id.btn_save_pop);
				selet.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(CS.isSwitch5Check){
							CommActivity.WriteSpeed(7);
						}
						if (radioGroupId2.getCheckedRadioButtonId() == Radio1
								.getId()) {
							posit = 0;
							Radio1.setChecked(true);
							CS.gi_ExampleSelect=0;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio2
								.getId()) {
							posit = 1;
							Radio2.setChecked(true);
							CS.gi_ExampleSelect=1;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio3
								.getId()) {
							posit = 2;
							Radio3.setChecked(true);
							CS.gi_ExampleSelect=2;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio4
								.getId()) {
							posit = 4;
							Radio4.setChecked(true);
							CS.gi_ExampleSelect=3;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio5
								.getId()) {
							posit = 5;
							Radio5.setChecked(true);
							CS.gi_ExampleSelect=4;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio6
								.getId()) {
							posit = 6;
							Radio6.setChecked(true);
							CS.gi_ExampleSelect=5;
						} else if (radioGroupId2
								.getCheckedRadioButtonId() == Radio7.getId()) {
							posit = 8;
							Radio7.setChecked(true);
							CS.gi_ExampleSelect=6;
						}
						// posit is a child index in the dialog's RadioGroup, not the sample type;
						// the gaps (3, 7) skip over non-radio children, so it must be updated if
						// the layout's child order changes. CS.gi_ExampleSelect holds the type
						// 0–6.
						RadioButton rb = (RadioButton) radioGroupId2.getChildAt(posit);
						selectType.setText(rb.getText().toString());
					
						dialog1.dismiss();
						enable(1);
					}
				});
						// 设置radioButton默认值
						for (int i = 0; i < radioGroupId2.getChildCount(); i++) {
							RadioButton rb = (RadioButton) radioGroupId2
									.getChildAt(posit);
							if (selectType.getText().toString()
									.equals(rb.getText().toString())) {
								rb.setChecked(true);
							}

						}

			}
		});
		menu = (Button) findViewById(R.id.menu);
		menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				// The screen is closed before the log screen starts, so no result comes back to
				// this activity despite startActivityForResult.
				finish();
				Intent intent = new Intent(frmTest.this, frmlog.class);
				startActivityForResult(intent, 1);
			}
		});
		
		if (CS.gi_ShowBatchID == 0) {
			TVLotCard.setVisibility(View.VISIBLE);
		} else {
			TVLotCard.setVisibility(View.INVISIBLE);
		}
		TVDateTime1 = (TextView) findViewById(R.id.TVDateTime1);
		TVResult1 = (TextView) findViewById(R.id.TVResult1);
		TVResult2 = (TextView) findViewById(R.id.TVResult2);
		TVResult3 = (TextView) findViewById(R.id.TVResult3);
		sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
		roundProgressBar = (RoundProgressBar) findViewById(R.id.round);
		RG2 = (RadioGroup) findViewById(R.id.radioGroupId2);
		jishiButtonId = (RadioButton) findViewById(R.id.jishiButtonId);
		biaozhunButtonId = (RadioButton) findViewById(R.id.biaozhunButtonId);
		lineChart = (LineChart) findViewById(R.id.lineChart);
		btnquxiao = (Button) findViewById(R.id.btnquxiao);

		// 设置输入窗口的样式
		view1 = LayoutInflater.from(this).inflate(R.layout.alert_height, null);

		SpSample_sex = (Spinner) view1.findViewById(R.id.SpSample_sex);
		SpSample_kinds = (Spinner) view1.findViewById(R.id.SpSample_kinds);
		SpSamplAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ArraySample);
		// 设置下拉菜单样式
		SpSamplAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	}

	/** 初始化流水号 **/
	private void initSerialNumber() {
		// 1. 日期变化时重置编号并写入配置文件
		SimpleDateFormat alldate = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat mdate = new SimpleDateFormat("yyyy");
		SimpleDateFormat mdate1 = new SimpleDateFormat("MM");
		SimpleDateFormat mdate2 = new SimpleDateFormat("dd");
		String currentYear = mdate.format(new Date());
		String currentMonth = mdate1.format(new Date());
		String currentDay = mdate2.format(new Date());

		String currentDate = alldate.format(new Date());
		// The counter is daily: the first call on a new date resets CS.count to 1 and records the
		// date before the serial is built below.
		if (!currentDate.equals(CS.day)) {
			CS.count = 1;
			CS.day = currentDate;
			CSXmlClass xmlclass = new CSXmlClass(this, "config");

			// A result other than 2 is only logged; the reset count and date stay in memory even
			// if the config write fails.
			int result = CS.Getxml(this, xmlclass, CS.gs_PathName, true);
			if (result != 2) {
				Log.i("frmTest", "\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01");
			}
		}
		// 2. 生成流水号
		String finalLiuShui = "";
		if (CS.isSwitch1LisCheck) {
			// CS.houzui sets the zero-padded width of the daily counter, e.g. houzui "3" and count
			// 7 give "007", so the serial becomes yyyyMMdd007.
			String str_month = String.format("%0" + CS.houzui + "d", CS.count);
			finalLiuShui = String.valueOf(currentYear)
					+ String.valueOf(currentMonth) + String.valueOf(currentDay)
					+ str_month;
		} else {
			// Without LIS mode the counter is appended unpadded, so count 7 gives yyyyMMdd7 and
			// the serial length varies with the count.
			finalLiuShui = String.valueOf(currentYear)
					+ String.valueOf(currentMonth) + String.valueOf(currentDay)
					+ CS.count;
		}
		liushui = finalLiuShui;
		// 3. 从数据库中读取最后一条数据
		if ("20200101".equals(liushui)) {
			SQLiteDatabase db1 = db.OpenDB();
			Cursor cursor = null;
			try {
				if (db1 == null) {
					db.CloseDB(db1);
				}
				String sql = "SELECT liushui FROM Result ORDER BY id DESC LIMIT 1";
				cursor = db1.rawQuery(sql, null);
				String serialNumber = "";
				// 如果存在
				while (cursor.moveToNext()) {
					serialNumber = cursor.getString(0);
				}
				// 获取最后两位
				String suiffix = serialNumber.substring(serialNumber.length() - 2);
				serialNumber = serialNumber.substring(0, serialNumber.length() - 2);
				// Example: last stored "2020010107" gives suffix "07", number 8, new serial
				// "2020010108"; a suffix of "99" gives 100 and the serial grows by one character.
				int number = Integer.parseInt(suiffix) + 1;
				// Pads single-digit counts back to two characters so the serial keeps its length,
				// e.g. 3 becomes "03".
				if (number < 10) {
					liushui = serialNumber + "0" + number;
				} else {
					liushui = serialNumber + number;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				db.CloseDB(db1);
				if(cursor != null && !cursor.isClosed()){
					cursor.close();
				}
			}
		}
		edtlius.setText(liushui);
	}

	private TimeThread mTimeThread = null;

	// 每秒向界面发送一次时间消息
	public class TimeThread extends Thread {
		@Override
		public void run() {
			// Sends one HANDLER_TIME message per second to refresh the clock; when lb_Quality is
			// false the flag is set first, so exactly one message goes out and the loop ends.
			while (!lb_StopTIMEThread) {
				if (!currentThread().isInterrupted()) {
					Message msg = handler.obtainMessage(HANDLER_TIME, 1, 1,
							"TIME");               
					if (!lb_Quality) { 
						lb_StopTIMEThread = true; 
					}             
					handler.sendMessage(msg);  
					try {
						// An interrupt during the sleep is only logged; the loop keeps running
						// until lb_StopTIMEThread is set.
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace(); 
						Log.i("frmTest", "TimeThread: " + e.getMessage());               
					}
				}
			}
		}
	}
	


}
