package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.BelvoNo.FluorescenceCSextend;
import com.github.mikephil.charting.charts.LineChart;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TableRow;
import android_serialport_api.SerialPortClass;
import com.BelvoNo.ChartUtil;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.SanciYangTiao;
import com.CS.Busiclass;
import com.CS.CSXmlClass;
import com.CS.ReadWriteTXT;
import com.Http.HttpUtil;
import com.Http.Msg;
import com.TalviRo.ClientTCP;
import com.github.mikephil.charting.data.Entry;
import hl7.HL7Util;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class frmHl71 extends BaseAct {
	private static final String TAG = "frmHl71";
	private Spinner SpSample;
	private LinearLayout pleaIns;
	private TextView menu, TVProName1, TVResult1, TVProName2, TVResult2, TVProName3, TVResult3, TVProName4, TVProName5, status, tiaoma, textproname, edtlius, proName;
	private Button selectType, btnReadId, btnTest, btnPrint1, btn_download_hex, btn_save_download, btn_qux_download, btn_que;
	private static TextView textDateTime;
	private LineChart lineChart;
	private TableLayout TableLayout1;
	private TextView txtUnit1, txtUnit2, txtUnit3;
	private EditText edtSwatch, etdang;
	private RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7, Radio8;
	private String proname, ls_CurrentDateTime = "";
	private View view1;
	private RadioGroup radioGroupId2;
	private int posit;
	private static int HANDLER_TIME = 0X0103;
	private AlertDialog downloadDialog, dialog3;
	private String[] sArray, sArray3;
	private List<Map<String, String>> data, data2;
	private String ls_StrRevc = "", ls_RevceDate = "", ls_InputLot = "", ls_PrintResult = "", ls_ShowTCTemp = "";
	private byte[] ByContent;
	private String nnn = "";
	private String ls_StrRevcTemp = "", ls_TVResult;
	private int WriteMode = 0;
	private int li_SendRepeat = 0;
	private TimeThread mTimeThread = null;
	private boolean lb_StopThread = false;
	private String[] num = new String[1];
	SharedPreferences sharedPreferences;
	private boolean is_ReadID = false, lb_IntPutLot = false, is_null = false, lb_IDisExist = false, ls_select = false;
	private boolean lb_ReadID;
	private boolean isConnect = false, isRecevive = false, ls_test = false, lb_BarError = false;
	private String dates = null;
	private double ld_OriginalResult = 0.0;
	private int mCount = 0;
	private LiteDatabase db;
	private FluorescenceCSextend ExampleCS = null;
	private int li_InputLot = 0, index;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	private List<String> data1 = new ArrayList<String>();

	/**
	 * Messages come in from CommActivity (registered in onCreate) and from TimeThread. A positive
	 * arg1 is needed before a payload is used; otherwise all pending messages of that type are
	 * dropped.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 259 equals HANDLER_TIME (0x0103 = 1*256 + 3), the tick code that the time thread
			// sends.
			case 259: {
				// clock tick from the time thread
				String str1 = msg.obj.toString();
				if (msg.arg1 > 0) {
					if (str1.equals("TIME")) {
						try {
							// Gives a 19-character stamp in the form year/month/day
							// hour:minute:second on a 24-hour clock.
							SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							Date curDate = new Date(System.currentTimeMillis());
							ls_CurrentDateTime = Formatter.format(curDate);
							textDateTime.setText(ls_CurrentDateTime);
						} catch (Exception e) {
							SotpTestCatch();
						}
					}
				} else {
					removeMessages(msg.what);
				}
				break;
			}
			case 261: {
				// data received from the device
				String str3 = msg.obj.toString();
				if (msg.arg1 > 0) {
					// A WriteMode of -1 makes this screen ignore incoming device data. Any other
					// mode sends the text on to the parser.
					if (WriteMode != -1) {
						try {
							ReadAVRComm(str3);
						} catch (Exception e) {
							SotpTestCatch();
						}
					}
				} else {
					removeMessages(msg.what);
				}
				break;
			}
			case 274: {
				// download finished, "0" means success
				Log.i("frmHl71", "-------------------------------");
				String str = msg.obj.toString();
				// Only the exact string "0" counts as a successful download. Anything else,
				// including other numbers, shows the error dialog. That dialog must be confirmed
				// before input() runs.
				if ("0".equals(str)) {
					downloadDialog.dismiss();
					input();
				} else {
					View view = LayoutInflater.from(frmHl71.this).inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView) view.findViewById(R.id.tishi);
					tishi.setTextSize(18.0F);
					Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.downloadError);
					AlertDialog.Builder builder = new AlertDialog.Builder(frmHl71.this);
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
							downloadDialog.dismiss();
							input();
						}
					});
				}
				// The download buttons are re-enabled on both outcomes. Otherwise a failed
				// download would leave them disabled.
				btn_download_hex.setEnabled(true);
				btn_save_download.setEnabled(true);
				btn_qux_download.setEnabled(true);
				break;
			}
			case 290:
				// connection state changed
				if (isConnect) {
					status = (TextView) findViewById(R.id.status);
					status.setText(CSLanguage.connect);
					break;
				}
				status.setText(CSLanguage.notConnect);
				break;
			case 291:
				ShowResult();
				break;
			default:
				removeMessages(msg.what);
				break;
			}
			super.handleMessage(msg);
		}
	};

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				Thread desktopServerThread = new Thread(new ReceiveThread());
				desktopServerThread.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	String Type = "";

	/**
	 * Order matters here. init() binds the views before CommActivity gets the handler, so no
	 * incoming message can reach a null view. The receive thread is started through a posted
	 * runnable, so it begins after onCreate returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmtesthl7);
		init();
		CommActivity.inithandler(handler);
		MyApplication.getInstance().addActivity(this);
		db = new LiteDatabase(this);
		ExampleCS = new FluorescenceCSextend(this);
		handler.post(mRunnable);
		mTimeThread = new TimeThread();
		mTimeThread.start();
	}

	public void init() {
		sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		TVProName2 = (TextView) findViewById(R.id.TVProName2);
		TVResult1 = (TextView) findViewById(R.id.TVResult1);
		TVResult2 = (TextView) findViewById(R.id.TVResult2);
		TVResult3 = (TextView) findViewById(R.id.TVResult3);
		textproname = (TextView) findViewById(R.id.textproname);
		edtlius = (TextView) findViewById(R.id.edtlius);
		selectType = (Button) findViewById(R.id.btnSelect);
		btnReadId = (Button) findViewById(R.id.btnReadId);
		btnTest = (Button) findViewById(R.id.btnTest);
		btnPrint1 = (Button) findViewById(R.id.btnPrint1);
		TVProName1 = (TextView) findViewById(R.id.TVProName1);
		TVProName3 = (TextView) findViewById(R.id.TVProName3);
		lineChart = (LineChart) findViewById(R.id.lineChart);
		TableLayout1 = (TableLayout) findViewById(R.id.TableLayout1);

		txtUnit1 = (TextView) findViewById(R.id.txtUnit1);
		txtUnit2 = (TextView) findViewById(R.id.txtUnit2);
		txtUnit3 = (TextView) findViewById(R.id.txtUnit3);
		status = (TextView) findViewById(R.id.status);
		pleaIns = (LinearLayout) findViewById(R.id.pleaIns);
		pleaIns.setVisibility(View.VISIBLE);
		status.setText(CSLanguage.notConnect);
		// The buffer holds six bytes.
		ByContent = new byte[6];
		// textDateTime is static, so every instance of this screen writes its clock to the view
		// bound most recently.
		textDateTime = (TextView) findViewById(R.id.textDateTime);
		selectType.setText(CSLanguage.SerumPlasma);
		selectType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When CS.isSwitch5Check is on, mode 7 is written first. This comes before every
				// button action on this screen.
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				view1 = LayoutInflater.from(frmHl71.this).inflate(R.layout.alert_yangbentype, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(frmHl71.this);
				TextView tishi = (TextView) view1.findViewById(R.id.tishi);
				tishi.setText(CSLanguage.SampleType1);
				builder.setView(view1);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view1, 0, 0, 0, 0);
				dialog.show();
				radioGroupId2 = (RadioGroup) view1.findViewById(R.id.radioGroupId2);
				Radio1 = (RadioButton) view1.findViewById(R.id.Radio1);
				Radio1.setText(CSLanguage.SerumPlasma);
				Radio2 = (RadioButton) view1.findViewById(R.id.Radio2);
				Radio2.setText(CSLanguage.WholeBlood);
				Radio3 = (RadioButton) view1.findViewById(R.id.Radio3);
				Radio3.setText(CSLanguage.Urine);
				Radio4 = (RadioButton) view1.findViewById(R.id.Radio4);
				Radio4.setText(CSLanguage.Excrement);
				Radio5 = (RadioButton) view1.findViewById(R.id.Radio5);
				Radio5.setText(CSLanguage.zhikye);
				Radio6 = (RadioButton) view1.findViewById(R.id.Radio6);
				Radio6.setText(CSLanguage.fenmw);
				Radio7 = (RadioButton) view1.findViewById(R.id.Radio7);
				Radio7.setText(CSLanguage.others);
				// The button's current label decides which radio starts checked. posit is a child
				// index inside radioGroupId2, while CS.gi_ExampleSelect is a separate code from 0
				// to 6. The two are not equal for the later entries; for example, Radio7 is child
				// 8 but code 6.
				if (selectType.getText().toString().equals(CSLanguage.SerumPlasma)) {
					posit = 0;
					Radio1.setChecked(true);
					CS.gi_ExampleSelect = 0;
				} else if (selectType.getText().toString().equals(CSLanguage.WholeBlood)) {
					posit = 1;
					Radio2.setChecked(true);
					CS.gi_ExampleSelect = 1;
				} else if (selectType.getText().toString().equals(CSLanguage.Urine)) {
					posit = 2;
					Radio3.setChecked(true);
					CS.gi_ExampleSelect = 2;
				} else if (selectType.getText().toString().equals(CSLanguage.Excrement)) {
					posit = 3;
					Radio4.setChecked(true);
					CS.gi_ExampleSelect = 3;
				} else if (selectType.getText().toString().equals(CSLanguage.zhikye)) {
					posit = 5;
					Radio5.setChecked(true);
					CS.gi_ExampleSelect = 4;
				} else if (selectType.getText().toString().equals(CSLanguage.fenmw)) {
					posit = 6;
					Radio6.setChecked(true);
					CS.gi_ExampleSelect = 5;
				} else if (selectType.getText().toString().equals(CSLanguage.others)) {
					posit = 8;
					Radio7.setChecked(true);
					CS.gi_ExampleSelect = 6;
				}
				Button selet = (Button) view1.findViewById(R.id.btn_save_pop);
				selet.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						if (radioGroupId2.getCheckedRadioButtonId() == Radio1.getId()) {
							posit = 0;
							Radio1.setChecked(true);
							CS.gi_ExampleSelect = 0;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio2.getId()) {
							posit = 1;
							Radio2.setChecked(true);
							CS.gi_ExampleSelect = 1;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio3.getId()) {
							posit = 2;
							Radio3.setChecked(true);
							CS.gi_ExampleSelect = 2;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio4.getId()) {
							posit = 4;
							Radio4.setChecked(true);
							CS.gi_ExampleSelect = 3;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio5.getId()) {
							posit = 5;
							Radio5.setChecked(true);
							CS.gi_ExampleSelect = 4;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio6.getId()) {
							posit = 6;
							Radio6.setChecked(true);
							CS.gi_ExampleSelect = 5;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio7.getId()) {
							posit = 8;
							Radio7.setChecked(true);
							CS.gi_ExampleSelect = 6;
						}
						// The child at index posit must be a RadioButton, or the cast fails. The
						// button label is copied from that child, so posit has to follow the
						// layout's child order.
						RadioButton rb = (RadioButton) radioGroupId2.getChildAt(posit);
						selectType.setText(rb.getText().toString());
						dialog.dismiss();
					}
				});
				// Each pass reads the same child, getChildAt(posit), so at most that one button is
				// re-checked.
				for (int i = 0; i < radioGroupId2.getChildCount(); i++) {
					RadioButton rb = (RadioButton) radioGroupId2.getChildAt(posit);
					if (selectType.getText().toString().equals(rb.getText().toString())) {
						rb.setChecked(true);
					}
				}
			}
		});

		btnPrint1.setOnClickListener(new OnClickListener() {
			@Override
			@SuppressLint("ParserError")
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				// Mode 11 is the print request sent to the device.
				frmHl71.this.WriteMode = 11;
				CommActivity.WriteSpeed(frmHl71.this.WriteMode);

			}

		});

		// Starting a test sets the flags used later by result handling. It clears is_ReadID and
		// records the start time before the test command is sent.
		btnTest.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				frmHl71.this.WriteMode = 7;
				CommActivity.WriteSpeed(frmHl71.this.WriteMode);
				frmHl71.this.enable(0);
				frmHl71.this.ls_test = true;
				frmHl71.this.ls_select = true;
				frmHl71.this.is_ReadID = false;
				frmHl71.this.isRecevive = false;
				ExampleCS.TestStartDateTime = CS.GetDateTime(3); // 取得系统日期时间
				// is_ReadID was set to false just above, so this branch always sends mode 6. With
				// the switch on, the device receives 7, 7 and then 6. With it off, it receives 7
				// and then 6.
				if (CS.isSwitch5Check) {
					frmHl71.this.WriteMode = 7;
					if (!frmHl71.this.is_ReadID) {
						frmHl71.this.WriteMode = 6;
						CommActivity.WriteSpeed(frmHl71.this.WriteMode);
					}
				} else {
					frmHl71.this.WriteMode = 6;
					CommActivity.WriteSpeed(frmHl71.this.WriteMode);
				}
				// The loading dialog cannot be cancelled, so it stays up until code elsewhere
				// dismisses dialog3.
				showloading(CSLanguage.loadTest);
			}
		});

		btnReadId.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Reading the ID sends mode 9. With the switch on, mode 7 is written twice before
				// 9, since is_ReadID is true at this point.
				is_ReadID = true;
				ls_test = false;
				if (CS.isSwitch5Check) {
					WriteMode = 7;
					if (is_ReadID) {
						CommActivity.WriteSpeed(WriteMode);
						WriteMode = 9;
					}
					CommActivity.WriteSpeed(WriteMode);
					btnReadId.setTextColor(CS.Cenable);
				} else {
					WriteMode = 9;
					CommActivity.WriteSpeed(WriteMode);
					btnReadId.setTextColor(CS.Cenable);
				}
				showloading(CSLanguage.load);

			}

		});

		TVProName1 = (TextView) findViewById(R.id.TVProName1);
		TVResult1 = (TextView) findViewById(R.id.TVResult1);
		txtUnit1 = (TextView) findViewById(R.id.txtUnit1);
		edtSwatch = (EditText) findViewById(R.id.edtSwatch);
		SpSample = (Spinner) findViewById(R.id.SpSample);
		menu = (TextView) findViewById(R.id.menu);
		// Opens the log screen on top of this one; this activity is not finished.
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				Intent intent = new Intent(frmHl71.this, frmlog.class);
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Only the pending start runnable is removed here. If it has already run, this call has no
		// effect.
		handler.removeCallbacks(mRunnable);
		lb_StopThread = true;
		super.onDestroy();
	}

	/**
	 * Each call creates a new dialog and replaces dialog3. Only the most recent loading dialog can
	 * then be dismissed through that field.
	 */
	private void showloading(String str) {
		view1 = LayoutInflater.from(this).inflate(R.layout.alert_loading, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		tishi.setText(str);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view1);
		builder.setCancelable(false);
		dialog3 = builder.create();
		dialog3.setView(view1, 0, 0, 0, 0);
		dialog3.show();
	}

	/**
	 * Activity that drives the reader step by step. Each reply frame arrives as a hex-character
	 * string, and the current WriteMode decides how it is parsed and which request is sent next.
	 */

    /**
     * Parses one received frame. Offsets count hex characters, two per byte. A valid frame starts
     * with "55" and ends with "AA"; other frames are only handled on the fall-through path at the
     * end.
     */
    private void AnalysisAVRComm(String ls_Revce) throws Exception { // 接收数据
        ls_StrRevc = ls_Revce;// 接收数据字符串

        // A well-formed frame resets the receive buffer, index and num, so nothing left from an
        // earlier reply is mixed into this one.
        if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length())
                .equals("AA")) { // 正确数据
            ls_RevceDate = ""; // 清空
            index = 0;
            num = new String[1];
            for (int i = 0; i < num.length; i++) {
                num[i] = null;
            }
        }
        // Each case parses the reply to the request sent in the previous step. It then calls
        // ClearData, stores the next WriteMode and sends it with CommActivity.WriteSpeed, so the
        // mode must change before WriteSpeed is called.
        switch (WriteMode) { // 工作状态
            case 1:
                break;
            case 6:// 获得试剂卡条码
                try {
                    Log.v("frmHl71", "6 测试命令 :  " + ls_StrRevc);
                    // Characters 12-13 hold a hex count. 0 means no barcode was read; 1 means four
                    // barcode bytes follow.
                    int li_date = Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(12, 14), 16));
                    switch (li_date) {
                        // No barcode: skip straight to the ID-card presence check (mode 9).
                        case 0:
                            ClearData();
                            WriteMode = 9;
                            CommActivity.WriteSpeed(WriteMode);
                            break;
                        case 1:// 记数为1有数据
                            // 解析数据
                            String b = ls_StrRevc.substring(14, 22).replaceAll("(.{" + 2 + "})", "$1 ");
                            String[] a = b.split(" ");
                            // 将16进制转换成字符
                            ExampleCS.ls_BarcodeNumber = "";
                            for (int i = 0; i < a.length; i++) {
                                ExampleCS.ls_BarcodeNumber += (char) Integer.parseInt(a[i], 16);
                            }
                            // "[0-9]*" also matches an empty string, so only a barcode containing
                            // a non-digit is rejected here.
                            Pattern pattern = Pattern.compile("[0-9]*");
                            Matcher isNum = pattern.matcher(ExampleCS.ls_BarcodeNumber);
                            if (isNum.matches()) {
                                System.out.println(ExampleCS.ls_BarcodeNumber);
                                AnalyseBarCode();
                                // With no stored lot (CS.shedanq null or empty), the user is asked
                                // to enter one and parsing stops.
                                if (CS.shedanq == null || CS.shedanq.equals("")) {
                                    input(); // 手动输入lot ID号码
                                    return;
                                } else {
                                    // The ID is the text between the first "(" and the first ")"
                                    // of CS.shedanq. If either is missing, substring throws, and
                                    // the catch below reports a barcode failure.
                                    FluorescenceCSextend.ls_IDNumber = CS.shedanq.substring(
                                            CS.shedanq.indexOf("(") + 1, CS.shedanq.indexOf(")"));
                                    // A barcode that differs from the stored ID discards the
                                    // stored match and goes back to reading the ID card (mode 9).
                                    if (!ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)) {// 判断id与lot是否相同
                                        ClearData();
                                        WriteMode = 9;
                                        CommActivity.WriteSpeed(WriteMode);
                                        return;
                                    }
                                }
                                // The barcode matches the stored ID, so the menu is enabled and
                                // the reader returns to mode 1.
                                menu.setEnabled(true); // 设置菜单可点击
                                ClearData();
                                WriteMode = 1;
                                CommActivity.WriteSpeed(WriteMode);
                            } else {
                                ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
                                        String.valueOf(CSLanguage.ReadBarError));
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
                            CSLanguage.ReadBarError + ex.getMessage());
                    FaultRizhi.string2File("读取试剂卡条码：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                    return;
                }
                return;
            case 8:// 获取id卡数据
                System.out.println("ID卡数据：" + ls_StrRevc);
                try {
                    // The length > 2 guard keeps the head and tail checks from throwing on a one-
                    // or two-character reply.
                    if (ls_StrRevc.length() > 2 && ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 20-35 are eight bytes decoded as GB2312. The card marker text
                        // selects the mode 801 layout; any other card uses the older layout below.
                        if (!CS.GB2312ToString(ls_StrRevc.substring(20, 36)).equals("LABSIMID")) {
                            // Characters 6-7 echo the command byte. Anything but 08 means the
                            // reply belongs to another request.
                            if (!ls_StrRevc.substring(6, 8).equals("08")) {
                                ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.IDfail);
                                return;
                            } else {
                                // 试剂盒条码长度
                                ExampleCS.TiaomaLen = Integer.valueOf(ls_StrRevc.substring(20, 22));
                                // ID号码
                                FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(22, 30));
                                // 批号
                                ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(30, 50));
                                Log.i("frmHl71", ExampleCS.ls_BarcodeNumber + "---" + ExampleCS.ls_BatchID);
                                Log.i("frmHl71", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber);
                                // The barcode must equal the card ID unless ls_test is false.
                                if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) || !ls_test) {
                                    System.out.println(ExampleCS.ls_BatchID);// 批号
                                    // isExistBarcodeMulti runs before the reader moves on to mode
                                    // 37.
                                    ExampleCS.isExistBarcodeMulti();
                                    ClearData();
                                    WriteMode = 37;
                                    CommActivity.WriteSpeed(WriteMode);
                                } else {
                                    ClearData();
                                    // The formatted prompt is not stored or shown; only input()
                                    // reaches the user.
                                    String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
                                    input();
                                }
                            }
                        } else {
                            // Marker card: switch to the mode 801 reading chain.
                            WriteMode = 801;
                            ClearData();
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(3)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡8：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                    return;
                }
                return;
            case 9:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Only a reply echoing command 09 is accepted; other replies show a format
                        // error and stop.
                        if (!ls_StrRevc.substring(6, 8).equals("09")) {
                            ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        } else {
                            // Characters 12-13 are read as decimal: 1 means a card is present, 2
                            // means a read failure, anything else takes the default path.
                            int li_Str = Integer.valueOf(ls_StrRevc.substring(12, 14));
                            // The buffer is cleared before branching, so every branch starts from
                            // an empty receive state.
                            ClearData();
                            switch (li_Str) {
                                case 1:
                                    // 读取ID卡
                                    if (!is_ReadID) {
                                        ifExitsId();
                                    } else {
                                        lb_IDisExist = false;
                                        ReadId();
                                    }
                                    break;
                                case 2:
                                    ShowResultMessage("[1]" + CSLanguage.TestFail, "please retest(1)", 1,
                                            CSLanguage.IDfail);
                                    break;
                                default:
                                    // In the default case, without is_ReadID the title block is
                                    // requested (mode 44). With it, lb_IDisExist is set and card
                                    // data is requested (mode 8).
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
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡9：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡9：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                    return;
                }
                return;
            case 10:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Mode 10 passes every valid frame to GetTCFormAVR. It then breaks, not
                        // returns, so the fall-through block after the switch also runs.
                        GetTCFormAVR();
                    }
                } catch (Exception ex) {
                    ShowResultMessage("测试应该值：" + CSLanguage.TestFail, "please retest(3)", 1, ex.getMessage());
                    FaultRizhi.string2File("测试应该值：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                break;
            case 11:// 打印
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 6-7 must echo 0A for a printer reply.
                        if (!ls_StrRevc.substring(6, 8).equals("0A")) {
                            ShowResultMessage("[A]" + CSLanguage.fault, "连接打印错误", 1, "");
                            return;
                        }
                        // Characters 12-13 give the printer status: 00 communication failed, 01
                        // out of paper, 02 busy, 03 ready. Only 03 prints.
                        if (!ls_StrRevc.substring(12, 14).equals("00")) {
                            if (!ls_StrRevc.substring(12, 14).equals("01")) {
                                if (!ls_StrRevc.substring(12, 14).equals("02")) {
                                    if (ls_StrRevc.substring(12, 14).equals("03")) {
                                        // Printing uses the saved language, institution name and
                                        // address, plus two print options that default to true
                                        // when unset.
                                        ExampleCS.FastPrinterDataMulti(CommActivity.AVRComm,
                                                ExampleCS.TestDateTime, edtSwatch.getText().toString(),
                                                edtlius.getText().toString(), CS.GetExampleSelect(),
                                                ExampleCS.ls_BatchID, "", "", "", "", "", data2,
                                                sharedPreferences.getString("language", null),
                                                sharedPreferences.getString("jigouname", null),
                                                sharedPreferences.getString("jigouadress", null),
                                                ExampleCS.TestStartDateTime,
                                                sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true),
                                                sharedPreferences.getBoolean("isPirntResultDescription", true));
                                    }
                                } else {
                                    ShowResultMessage("[A]" + CSLanguage.fault, "打印机繁忙", 1, CSLanguage.printFanm);
                                }
                            } else {
                                ShowResultMessage("[A]" + CSLanguage.fault, "打印机缺纸", 1, CSLanguage.printwuzhi);
                            }
                        } else {
                            ShowResultMessage("[A]" + CSLanguage.fault, "打印机通讯失败", 1, CSLanguage.printFail);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                    FaultRizhi.string2File("读取ID芯片卡11：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 18:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 20-39 hold ten one-byte hex values, one for each kind slot.
                        String str = ls_StrRevc.substring(20, 40);
                        for (int i = 0; i < 10; i++) {
                            ExampleCS.kind[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).toString();
                        }
                        // The value is the byte eight characters before the end, read as decimal,
                        // not hex.
                        ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(ls_StrRevc
                                .substring(ls_StrRevc.length() - 8, ls_StrRevc.length() - 6)));
                        System.out.println(ExampleCS.cm_Produce);
                        ClearData();
                        // After the kind table, the segment table is requested (mode 49).
                        WriteMode = 49;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    return;
                }
                return;
            case 20:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println(ExampleCS.ls_BatchID);
                        // Characters 20-21 give the segment count for curve 0. Modes 20 to 27 fill
                        // curve indices 0 to 7 in the same way.
                        ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        System.out.println(ExampleCS.fenduanNo[0]);
                        // For any count other than 1, up to five 6-character triples (subsection,
                        // method, prerequisite) are read from the 30 characters at 22-51. A count
                        // above 5 runs past that block and throws, which is reported through the
                        // catch.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[0][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[0][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[0][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[0][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[0][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[0][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        // Characters 52-53 give how many X/Y points follow, in hex.
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        // The Y block (310 up to the last six characters) must be taken before
                        // ls_StrRevc is cut down. The next line overwrites the frame with the X
                        // block only.
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        // The X block at 54-309 is 256 characters, which is 16 values of 16 hex
                        // characters each. A count above 16 throws.
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            // Point i takes characters i*16 to i*16+16 from both blocks. For
                            // example, i = 2 uses 32-47.
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_Y[0][i]);
                        }
                        // More curves are requested only while qu_count exceeds the curves already
                        // read. Curve 1 is read only in multi mode (qu_moshi 1). Otherwise the
                        // reader goes to the sample-factor step (mode 41).
                        if (ExampleCS.qu_count > 1 && ExampleCS.qu_moshi == 1) {
                            ClearData();
                            WriteMode = 21;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡20：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 21:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 1.
                        ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[1][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[1][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[1][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[1][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[1][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[1][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡21：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_X[1][i]);
                        }
                        // The next curve step is requested only when qu_count says more curves
                        // exist; otherwise the reader goes to mode 41.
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 22:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 2.
                        ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[2][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[2][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[2][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[2][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[2][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[2][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡22：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 23:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 3.
                        ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[3][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[3][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[3][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[3][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[3][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[3][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡23：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 24:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 4.
                        ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        System.out.println(ExampleCS.fenduanNo[4]);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[4][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[4][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[4][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[4][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[4][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[4][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡24：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 25:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 5.
                        ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[5][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[5][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[5][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[5][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[5][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[5][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡25：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 26:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 6.
                        ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[6][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[6][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[6][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[6][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[6][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[6][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡26：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 27:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 7. This is the last
                        // curve in the chain, so it always moves on to mode 41.
                        ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[7][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[7][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[7][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[7][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[7][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[7][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡27：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 37:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Only a reply whose characters 18-19 are 02 is handled. Any other reply
                        // leaves the mode unchanged and waits for the next frame.
                        if (ls_StrRevc.substring(18, 20).equals("02")) {
                            System.out.println(ExampleCS.ls_BatchID);// 批号
                            int li; // 模式 0 1
                            // Characters 20-21 are read as decimal: 0 means a single curve,
                            // anything else means multi mode with its curve count at 22-23.
                            li = Integer.valueOf(ls_StrRevc.substring(20, 22).toString());
                            ExampleCS.qu_moshi = li;
                            if (li != 0) {
                                ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24).toString());
                            } else {
                                // Single mode forces qu_count to 1, so only curve 0 is read in
                                // modes 20 onward.
                                ExampleCS.qu_count = 1;
                            }
                            System.out.println(ExampleCS.qu_count);
                            ClearData();
                            WriteMode = 20;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 41:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        int li = 0;
                        // Characters 18-19 must be 28. Otherwise a format error is shown, but the
                        // chain still moves on to mode 42 below.
                        if (!ls_StrRevc.substring(18, 20).equals("28")) {
                            ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                        } else {
                            // Drops the 20-character header and the last six characters, leaving
                            // only the payload.
                            ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                            // 血清
                            String Str = ls_StrRevc.substring(0, 16);
                            ExampleCS.ld_Serum = ExampleCS.ReadDouble(Str, 0);
                            System.out.println(ExampleCS.ld_Serum);
                            li++;
                            // 质控品
                            Str = ls_StrRevc.substring(16, 32);
                            ExampleCS.ld_Quality = ExampleCS.ReadDouble(Str, 0);
                            li++;
                            // 尿值
                            Str = ls_StrRevc.substring(32, 48);
                            ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(Str, 0);
                            li++;
                            // 全血
                            Str = ls_StrRevc.substring(48, 64);
                            ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(Str, 0);
                            li++;
                            Str = ls_StrRevc.substring(64, 80);
                            ExampleCS.ld_Excrement = ExampleCS.ReadDouble(Str, 0);
                        }
                        ClearData();
                        WriteMode = 42;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(7)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡41：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 42:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        int li = 0;
                        // Characters 18-19 must be 20 before the four following 16-character
                        // values are read.
                        if (!ls_StrRevc.substring(18, 20).equals("20")) {
                            ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // Drops the 20-character header and the last six characters, leaving only
                        // the payload.
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        String Str = ls_StrRevc.substring(0, 16);
                        ExampleCS.others = ExampleCS.ReadDouble(Str, 0);
                        li++;
                        Str = ls_StrRevc.substring(16, 32);
                        ExampleCS.fenmiw = ExampleCS.ReadDouble(Str, 0);
                        li++;
                        Str = ls_StrRevc.substring(32, 48);
                        ExampleCS.ld_a = ExampleCS.ReadDouble(Str, 0);
                        li++;
                        Str = ls_StrRevc.substring(48, 64);
                        ExampleCS.ld_a1 = ExampleCS.ReadDouble(Str, 0);
                        ClearData();
                        WriteMode = 43;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(8)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡42：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 43:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        // Characters 18-19 must be 03.
                        if (!ls_StrRevc.substring(18, 20).equals("03")) {
                            ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 区域
                        int TI_Qumoshi = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                        if (TI_Qumoshi != 0) {
                            ExampleCS.cm_Temperature = false;
                        } else {
                            ExampleCS.cm_Temperature = true;
                        }
                        // 验证
                        int TI = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
                        // A card whose region differs from the device stops the chain with a
                        // region-mismatch message.
                        if (TI_Qumoshi == TI) {
                            // Characters 20-21 as a byte: zero sets cm_AreaUse true, any other
                            // value sets it false.
                            if (Byte.valueOf(ls_StrRevc.substring(20, 22), 16) != 0) {
                                ExampleCS.cm_AreaUse = false;
                            } else {
                                ExampleCS.cm_AreaUse = true;
                            }
                            // Characters 24-25 are parsed as decimal.
                            ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(24, 26));
                            ClearData();
                            WriteMode = 444;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1,
                                    CSLanguage.regionMismatch);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(9)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡43：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 44:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        int n1 = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        // A first title byte of 10 or less is taken as no title, so the user is
                        // asked to enter the lot by hand.
                        if (n1 <= 10) {
                            String LotPrompt = String.format(CSLanguage.ShowInsertID_I, ExampleCS.ls_OriginalBatchID);
                            Log.i("frmHl71", LotPrompt);
                            input();
                            return;
                        }
                        // 标题名
                        ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 48));
                        System.out.println(ExampleCS.tb_TitleName);
                        ClearData();
                        WriteMode = 8;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(2)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡44：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 49:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        // Characters 20-21 give the segment count. Blocks 1 and 2 are always read;
                        // blocks 3 to 6 only when the count exceeds 2, 3, 4 or 5.
                        ExampleCS.fenNo = Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16));
                        if (!ls_StrRevc.substring(18, 20).equals("19")) {
                            ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        } else {
                            // Each block is four bytes: an index, a begin value, an end value and
                            // a point count. Block k starts at 22 + (k-1)*8, so block 3 starts at
                            // 38.
                            ExampleCS.li_One[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                            ExampleCS.li_OneBegin = Integer.valueOf(ls_StrRevc.substring(24, 26), 16);
                            ExampleCS.li_OneEnd = Integer.valueOf(ls_StrRevc.substring(26, 28), 16);
                            ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);
                            Log.d("frmHl71", ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***"
                                    + ExampleCS.li_OneEnd);
                            ExampleCS.li_One[1] = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
                            ExampleCS.li_TwoBegin = Integer.valueOf(ls_StrRevc.substring(32, 34), 16);
                            ExampleCS.li_TwoEnd = Integer.valueOf(ls_StrRevc.substring(34, 36), 16);
                            ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(36, 38), 16);
                            Log.d("frmHl71", ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***"
                                    + ExampleCS.li_TwoEnd);

                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 2) {
                                ExampleCS.li_One[2] = Integer.valueOf(ls_StrRevc.substring(38, 40), 16);
                                ExampleCS.li_ThreeBegin = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
                                ExampleCS.li_ThreeEnd = Integer.valueOf(ls_StrRevc.substring(42, 44), 16);
                                ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(44, 46), 16);
                                Log.d("frmHl71", ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***"
                                        + ExampleCS.li_ThreeEnd);
                            }
                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 3) {
                                ExampleCS.li_One[3] = Integer.valueOf(ls_StrRevc.substring(46, 48), 16);
                                ExampleCS.li_FourBegin = Integer.valueOf(ls_StrRevc.substring(48, 50), 16);
                                ExampleCS.li_FourEnd = Integer.valueOf(ls_StrRevc.substring(50, 52), 16);
                                ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                                Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***"
                                        + ExampleCS.li_FourEnd);
                            }
                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 4) {
                                ExampleCS.li_One[4] = Integer.valueOf(ls_StrRevc.substring(54, 56), 16);
                                ExampleCS.li_FiveBegin = Integer.valueOf(ls_StrRevc.substring(56, 58), 16);
                                ExampleCS.li_FiveEnd = Integer.valueOf(ls_StrRevc.substring(58, 60), 16);
                                ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(60, 62), 16);
                                Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***"
                                        + ExampleCS.li_FiveEnd);
                            }
                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 5) {
                                ExampleCS.li_One[5] = Integer.valueOf(ls_StrRevc.substring(62, 64), 16);
                                ExampleCS.li_SixBegin = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
                                ExampleCS.li_SixEnd = Integer.valueOf(ls_StrRevc.substring(66, 68), 16);
                                ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(68, 70), 16);
                                Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                        + ExampleCS.li_SixEnd);
                            }
                            ClearData();
                            // After the segments, item descriptions are read starting at mode 470.
                            WriteMode = 470;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(13)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡49：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 444:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 20-51 are 16 bytes of GB2312 title text.
                        ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        System.out.println(ExampleCS.tb_TitleName);// 标题信息
                        // GetIDDetial returns 1 to 4 when a parameter fails to parse. Each stops
                        // with its own message; any other value continues to the kind table (mode
                        // 18).
                        switch (ExampleCS.GetIDDetial(ls_StrRevc)) {
                            case 1:
                                ShowResultMessage(CSLanguage.ReadIDError + "(1)!", "Error reading parameter 1 of ID chip",
                                        1, "");
                                return;
                            case 2:
                                ShowResultMessage(CSLanguage.ReadIDError + "(2)!", "Error reading parameter 2 of ID chip",
                                        1, "");
                                return;
                            case 3:
                                ShowResultMessage(CSLanguage.ReadIDError + "(3)!", "Error reading parameter 3 of ID chip",
                                        1, "");
                                return;
                            case 4:
                                ShowResultMessage(CSLanguage.ReadIDError + "(4)!", "Error reading parameter 4 of ID chip",
                                        1, "");
                                return;
                            default:
                                // 读取类型结构体
                                ClearData();
                                WriteMode = 18;
                                CommActivity.WriteSpeed(WriteMode);
                                break;
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(10)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡44：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 470:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        // Characters 20-21 give how many items the card holds. Modes 470 to 479
                        // read items 0 to 9, one per reply.
                        ExampleCS.li_ShowCount = Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16));
                        // Only this first item reply carries the count byte, so its payload starts
                        // at 22. The later item replies start at 20.
                        ls_StrRevc = ls_StrRevc.substring(22, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        // An empty item name is treated as a format error, and the chain stops.
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[0] = StruProName;
                        // Item k is stored on the diagonal ArrayMultiProName[k][k].
                        ExampleCS.ArrayMultiProName[0][0] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        // 单位
                        ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[0] = "X";
                        ExampleCS.StructShowMin[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[0] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[0] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        // Another item is requested only while li_ShowCount is larger than the
                        // number of items read so far. Otherwise GetIDPrint(2) finishes the chain.
                        if (ExampleCS.li_ShowCount > 1) {
                            WriteMode = 471;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 471:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[1] = StruProName;
                        // Same layout as mode 470, minus the count byte, stored under item index
                        // 1.
                        ExampleCS.ArrayMultiProName[1][1] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        // 单位
                        ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[1] = "X";
                        ExampleCS.StructShowMin[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[1] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[1] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 2) {
                            WriteMode = 472;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 472:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[2] = StruProName;
                        // Same layout as mode 471, stored under item index 2.
                        ExampleCS.ArrayMultiProName[2][2] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[2] + "--" + ExampleCS.StructShowCanMin[2] + "*"
                                + ExampleCS.StructShowRangeMax[2] + "-" + ExampleCS.StructShowCanMax[2]);
                        // 单位
                        ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[2] = "X";
                        ExampleCS.StructShowMin[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[2] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[2] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 3) {
                            WriteMode = 473;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 473:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡3：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[3] = StruProName;
                        // Same layout as mode 471, stored under item index 3.
                        ExampleCS.ArrayMultiProName[3][3] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[3] + "--" + ExampleCS.StructShowCanMin[3] + "*"
                                + ExampleCS.StructShowRangeMax[3] + "-" + ExampleCS.StructShowCanMax[3]);
                        // 单位
                        ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[3] = "X";
                        ExampleCS.StructShowMin[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[3] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[3] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 4) {
                            WriteMode = 474;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡473：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 474:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[4] = StruProName;
                        // Same layout as mode 471, stored under item index 4.
                        ExampleCS.ArrayMultiProName[4][4] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[4] + "--" + ExampleCS.StructShowCanMin[4] + "*"
                                + ExampleCS.StructShowRangeMax[4] + "-" + ExampleCS.StructShowCanMax[4]);
                        // 单位
                        ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[4] = "X";
                        ExampleCS.StructShowMin[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[4] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[4] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 5) {
                            WriteMode = 475;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 475:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[5] = StruProName;
                        // Same layout as mode 471, stored under item index 5.
                        ExampleCS.ArrayMultiProName[5][5] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[5] + "--" + ExampleCS.StructShowCanMin[5] + "*"
                                + ExampleCS.StructShowRangeMax[5] + "-" + ExampleCS.StructShowCanMax[5]);
                        // 单位
                        ExampleCS.tb_Unit[5] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[5] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[5] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[5] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[5] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[5] = "X";
                        ExampleCS.StructShowMin[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[5] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[5] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 6) {
                            WriteMode = 476;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 476:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[6] = StruProName;
                        // Same layout as mode 471, stored under item index 6.
                        ExampleCS.ArrayMultiProName[6][6] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[6] + "--" + ExampleCS.StructShowCanMin[6] + "*"
                                + ExampleCS.StructShowRangeMax[6] + "-" + ExampleCS.StructShowCanMax[6]);
                        // 单位
                        ExampleCS.tb_Unit[6] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[6] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[6] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[6] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[6] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[6] = "X";
                        ExampleCS.StructShowMin[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[6] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[6] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 7) {
                            WriteMode = 477;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 477:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[7] = StruProName;
                        // Same layout as mode 471, stored under item index 7.
                        ExampleCS.ArrayMultiProName[7][7] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[7] + "--" + ExampleCS.StructShowCanMin[7] + "*"
                                + ExampleCS.StructShowRangeMax[7] + "-" + ExampleCS.StructShowCanMax[7]);
                        // 单位
                        ExampleCS.tb_Unit[7] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[7] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[7] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[7] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[7] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[7] = "X";
                        ExampleCS.StructShowMin[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[7] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[7] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 8) {
                            WriteMode = 478;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 478:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[8] = StruProName;
                        // Same layout as mode 471, stored under item index 8.
                        ExampleCS.ArrayMultiProName[8][8] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[8] + "--" + ExampleCS.StructShowCanMin[8] + "*"
                                + ExampleCS.StructShowRangeMax[8] + "-" + ExampleCS.StructShowCanMax[8]);
                        // 单位
                        ExampleCS.tb_Unit[8] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[8] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[8] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[8] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[8] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[8] = "X";
                        ExampleCS.StructShowMin[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[8] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[8] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 9) {
                            WriteMode = 479;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 479:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[9] = StruProName;
                        // Same layout as mode 471, stored under item index 9. This is the last
                        // item slot, so the chain always ends here.
                        ExampleCS.ArrayMultiProName[9][9] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        // 单位
                        ExampleCS.tb_Unit[9] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[9] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[9] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[9] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[9] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[9] = "X";
                        ExampleCS.StructShowMin[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[9] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[9] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        GetIDPrint(2);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 801:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 识别卡ID
                        FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(20, 46));
                        // 批号
                        ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(46, 78));
                        // 标题名
                        ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(78, 110));
                        // 区域
                        int TI_Qumoshi = Integer.valueOf(ls_StrRevc.substring(110, 112), 16);
                        // The names of the T1 to T5 lines and the C line are fixed to "1" through
                        // "5" and "0".
                        ExampleCS.cm_T1Name = String.valueOf(1);
                        ExampleCS.cm_T2Name = String.valueOf(2);
                        ExampleCS.cm_T3Name = String.valueOf(3);
                        ExampleCS.cm_T4Name = String.valueOf(4);
                        ExampleCS.cm_T5Name = String.valueOf(5);
                        ExampleCS.cm_CName = String.valueOf(0);
                        if (TI_Qumoshi != 0) {
                            ExampleCS.cm_AreaUse = true;
                        } else {
                            ExampleCS.cm_AreaUse = false;
                        }

                        // 验证
                        int TI = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
                        if (TI_Qumoshi == TI) {
                            Log.i("frmHl71", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber + "--" + ExampleCS.tb_TitleName);
                            // `true != ls_test` is the same test as `!ls_test` in mode 8.
                            if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) || true != ls_test) {
                                System.out.println(ExampleCS.ls_BatchID);// 批号
                                ExampleCS.isExistBarcodeMulti();
                                ClearData();
                                WriteMode = 802;
                                CommActivity.WriteSpeed(WriteMode);
                            } else {
                                ClearData();
                                String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
                                input();
                            }
                        } else {
                            ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1,
                                    CSLanguage.regionMismatch);
                        }
                    }
                } catch (Exception ex) {
                    // Errors here are only shown; unlike the older modes, nothing is written to
                    // errorlog.txt.
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 802:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        int li;

                        // Characters 20-23 are two bytes combined with the first byte as the low
                        // one. For example, bytes 0x34 and 0x12 give 0x1234 = 4660.
                        byte[] bb = HexString2Bytes(ls_StrRevc.substring(20, 24));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        // In this layout the segment indices are fixed (1, 2, ...) instead of
                        // being read from the card.
                        ExampleCS.li_One[0] = 1;
                        ExampleCS.li_OneBegin = li;

                        bb = HexString2Bytes(ls_StrRevc.substring(24, 28));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        ExampleCS.li_OneEnd = li;
                        ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);
                        // Characters 30-31 give tb_Qufen in hex. The older layout (mode 43) parsed
                        // it as decimal.
                        ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
                        Log.d("frmHl71", ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***"
                                + ExampleCS.li_OneEnd);

                        bb = HexString2Bytes(ls_StrRevc.substring(32, 36));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        ExampleCS.li_One[1] = 2;
                        ExampleCS.li_TwoBegin = li;

                        bb = HexString2Bytes(ls_StrRevc.substring(36, 40));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        ExampleCS.li_TwoEnd = li;
                        ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
                        Log.d("frmHl71", ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***"
                                + ExampleCS.li_TwoEnd);

                        System.out.println(ls_StrRevc.substring(44, 56));
                        // Segments 3 onward are optional. Twelve zero characters (six bytes) mark
                        // an unused segment, and its fields keep their earlier values.
                        if (!ls_StrRevc.substring(44, 56).equals("000000000000")) {
                            ExampleCS.li_One[2] = 3;
                            bb = HexString2Bytes(ls_StrRevc.substring(44, 48));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_ThreeBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(48, 52));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_ThreeEnd = li;
                            ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                            Log.d("frmHl71", ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***"
                                    + ExampleCS.li_ThreeEnd);
                        }
                        if (!ls_StrRevc.substring(56, 68).equals("000000000000")) {
                            ExampleCS.li_One[3] = 4;
                            bb = HexString2Bytes(ls_StrRevc.substring(56, 60));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FourBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(60, 64));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FourEnd = li;
                            ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
                            Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***"
                                    + ExampleCS.li_FourEnd);
                        }
                        if (!ls_StrRevc.substring(68, 80).equals("000000000000")) {
                            ExampleCS.li_One[4] = 5;
                            bb = HexString2Bytes(ls_StrRevc.substring(68, 72));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FiveBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(72, 76));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FiveEnd = li;
                            ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(76, 78), 16);
                            Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***"
                                    + ExampleCS.li_FiveEnd);
                        }
                        if (!ls_StrRevc.substring(80, 92).equals("000000000000")) {
                            ExampleCS.li_One[5] = 6;
                            bb = HexString2Bytes(ls_StrRevc.substring(80, 84));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(84, 88));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(88, 90), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        // Segments at 92, 104, 116 and 128 all write the sixth segment's fields.
                        // The last non-zero one seen wins, and li_One[5] is set to 7, 8, 9 or 10.
                        if (!ls_StrRevc.substring(92, 104).equals("000000000000")) {
                            ExampleCS.li_One[5] = 7;
                            bb = HexString2Bytes(ls_StrRevc.substring(92, 96));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(96, 100));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(100, 102), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        if (!ls_StrRevc.substring(104, 116).equals("000000000000")) {
                            ExampleCS.li_One[5] = 8;
                            bb = HexString2Bytes(ls_StrRevc.substring(104, 108));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(108, 112));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(112, 114), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        if (!ls_StrRevc.substring(116, 128).equals("000000000000")) {
                            ExampleCS.li_One[5] = 9;
                            bb = HexString2Bytes(ls_StrRevc.substring(116, 120));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(120, 124));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(124, 126), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        if (!ls_StrRevc.substring(128, 140).equals("000000000000")) {
                            ExampleCS.li_One[5] = 10;
                            bb = HexString2Bytes(ls_StrRevc.substring(128, 132));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(132, 136));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(136, 138), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        bb = HexString2Bytes(ls_StrRevc.substring(140, 144));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                        // Integer division by 60: a stored value of 150 gives "2".
                        ExampleCS.tb_TestTime = String.valueOf(li / 60);// 测试时间

                        bb = HexString2Bytes(ls_StrRevc.substring(144, 148));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                        ExampleCS.tb_CountDownTime = String.valueOf(li / 60);// 倒计时

                        bb = HexString2Bytes(ls_StrRevc.substring(148, 156));
                        // Four bytes, lowest first, give a 32-bit int. If the top bit of the last
                        // byte is set, the value is negative.
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8) | ((0xff & bb[2]) << 16)
                                | ((0xff & bb[3]) << 24);// 极限
                        ExampleCS.ld_Shortage = li;

                        ClearData();
                        WriteMode = 803;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 803:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 22-23 equal to 01 set cb_Shortage true; any other value sets
                        // it false.
                        String Str = ls_StrRevc.substring(22, 24);
                        if (!Str.equals("01")) {
                            ExampleCS.cb_Shortage = false;
                        } else {
                            ExampleCS.cb_Shortage = true;
                        }
                        ClearData();
                        WriteMode = 809;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 804:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[0][0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[0] = Str;
                        ExampleCS.StructShowCanMin[0] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[0] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[0] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[0] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[0] = Str;
                        ExampleCS.StructShowCanMax[0] = Str;
                        ExampleCS.StructShowMax[0] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[0] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        System.out.println(ls_StrRevc.substring(425, 426));
                        // A single hex digit at 425 selects which li_One slot is cleared. A digit
                        // at or beyond the array length throws and is reported through the catch.
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        // StructTxian, cm_TC and StructQxian are single hex digits at 423, 429 and
                        // 430.
                        ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ExampleCS.StructTxian[0] + "--" + ExampleCS.StructQxian[0] + "--" + ExampleCS.cm_TC[0]);
                        // More items are read (modes 805 to 808) while li_ShowCount allows; then
                        // the curve data is read at mode 810.
                        if (ExampleCS.li_ShowCount > 1) {//多条目时
                            ClearData();
                            WriteMode = 805;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }

                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 805:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[1][1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[1] + "---" + ExampleCS.tb_Unit[1]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[1] = Str;
                        ExampleCS.StructShowCanMin[1] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[1] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[1] = (Integer.valueOf(ls_StrRevc.substring(420, 422), 16))
                                .toString();
                        ExampleCS.StructShowMin[1] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[1] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[1] = Str;
                        ExampleCS.StructShowCanMax[1] = Str;
                        ExampleCS.StructShowMax[1] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[1] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[1] + "--" + ExampleCS.StructQxian[1] + "--"
                                + ExampleCS.cm_TC[1]);
                        if (ExampleCS.li_ShowCount > 2) {//多条目时
                            ClearData();
                            WriteMode = 806;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 806:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[2][2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[2] = Str;
                        ExampleCS.StructShowCanMin[2] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[2] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[2] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[2] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[2] = Str;
                        ExampleCS.StructShowCanMax[2] = Str;
                        ExampleCS.StructShowMax[2] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[2] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[2] + "--" + ExampleCS.StructQxian[2] + "--"
                                + ExampleCS.cm_TC[2]);
                        if (ExampleCS.li_ShowCount > 3) {//多条目时
                            ClearData();
                            WriteMode = 807;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 807:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[3][3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[3] = Str;
                        ExampleCS.StructShowCanMin[3] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[3] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[3] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[3] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[3] = Str;
                        ExampleCS.StructShowCanMax[3] = Str;
                        ExampleCS.StructShowMax[3] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[3] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[3] + "--" + ExampleCS.StructQxian[3] + "--"
                                + ExampleCS.cm_TC[3]);
                        if (ExampleCS.li_ShowCount > 4) {//多条目时
                            ClearData();
                            WriteMode = 808;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 808:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[4][4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[4] = Str;
                        ExampleCS.StructShowCanMin[4] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[4] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[4] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[4] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[4] = Str;
                        ExampleCS.StructShowCanMax[4] = Str;
                        ExampleCS.StructShowMax[4] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[4] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[4] + "--" + ExampleCS.StructQxian[4] + "--"
                                + ExampleCS.cm_TC[4]);
                        // fenNo is overwritten here with characters 20-21 of this item reply.
                        ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        ClearData();
                        WriteMode = 810;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 809:// 读取项目数读近期日期
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 分组数
                        ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(21, 22), 16);
                        System.out.println(ExampleCS.fenNo);
                        // Characters 22-23 set both the item count and the curve count, so the
                        // item chain (804) and the curve chain (810) run the same number of times.
                        ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                        ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                        System.out.println(ExampleCS.qu_count);

                        byte[] bb = HexString2Bytes(ls_StrRevc.substring(40, 44));
                        int li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                        // The text is the two-byte little-endian value, the byte at 44-45, and a
                        // fixed 1, joined with "-". For example, 500 and 0x06 give "500-6-1".
                        ExampleCS.qishiTime = li + "-" + Integer.valueOf(ls_StrRevc.substring(44, 46), 16)
                                + "-" + 1;
                        ClearData();
                        // After the counts are read, the first item description is requested (mode
                        // 804).
                        WriteMode = 804;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 810:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // A first byte other than 1 means one segment. A first byte of 1 takes the
                        // segment count from 22-23.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[0] = 1;
                        } else {
                            ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[0]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[0] != 0) {
                            // The structure window is eight characters, so only the first
                            // 6-character triple fits. A count above 1 throws on the second
                            // triple.
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[0][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[0][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[0][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            // A count of 0 stores a single entry whose method is the first byte
                            // and whose other fields are "0".
                            ExampleCS.StructSubsection[0][0] = "0";
                            ExampleCS.StructMethod[0][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[0][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        // Characters 28-155 are 128 characters, which is 16 little-endian floats
                        // of 8 hex characters each.
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        // Point 0 is always stored. Later points equal to "00000000" are skipped,
                        // leave their old values, and are not counted, so li_Count equals 1 plus
                        // the number of non-zero later points.
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[0][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[0][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[0][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[0][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;

                        // The next curve is requested while qu_count exceeds the curves read so
                        // far; otherwise the sample factors are read at mode 820.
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 811:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 1.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[1] = 1;
                        } else {
                            ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[1]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[1] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[1][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[1][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[1][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[1][0] = "0";
                            ExampleCS.StructMethod[1][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[1][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[1][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[1][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[1][i] + "****" + ExampleCS.ld_Y[1][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[1][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[1][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 812:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 2.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[2] = 1;
                        } else {
                            ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[2]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[2] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[2][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[2][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[2][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[2][0] = "0";
                            ExampleCS.StructMethod[2][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[2][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[2][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[2][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[2][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[2][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 813:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 3.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[3] = 1;
                        } else {
                            ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[3]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[3] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[3][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[3][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[3][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[3][0] = "0";
                            ExampleCS.StructMethod[3][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[3][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[3][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[3][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[3][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[3][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 814:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 4.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[4] = 1;
                        } else {
                            ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[4]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[4] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[4][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[4][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[4][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[4][0] = "0";
                            ExampleCS.StructMethod[4][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[4][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[4][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[4][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[4][i] + "****" + ExampleCS.ld_Y[4][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[4][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[4][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[4][i] + "****" + ExampleCS.ld_Y[4][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 815:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 5.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[5] = 1;
                        } else {
                            ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[5]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[5] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[5][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[5][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[5][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[5][0] = "0";
                            ExampleCS.StructMethod[5][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[5][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[5][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[5][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[5][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[5][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;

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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 816:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 6.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[6] = 1;
                        } else {
                            ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[6]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[6] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[6][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[6][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[6][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[6][0] = "0";
                            ExampleCS.StructMethod[6][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[6][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[6][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[6][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[6][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[6][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 817:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 7.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[7] = 1;
                        } else {
                            ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[7]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[7] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[7][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[7][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[7][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[7][0] = "0";
                            ExampleCS.StructMethod[7][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[7][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[7][i] = buffer.getFloat();
                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[7][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[7][i] = buffer.getFloat();
                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[7][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 818:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 8. This step does not
                        // count points, so li_Count keeps the value from the previous curve.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[8] = 1;
                        } else {
                            ExampleCS.fenduanNo[8] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[8]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[8] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[8]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[8][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[8][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[8][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[8][0] = "0";
                            ExampleCS.StructMethod[8][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[8][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[8][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[8][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);
                                }

                            } else {
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[8][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[8][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);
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
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 819:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 9. This is the last
                        // curve, so it always moves on to mode 820.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[9] = 1;
                        } else {
                            ExampleCS.fenduanNo[9] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[9]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[9] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[9]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[9][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[9][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[9][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[9][0] = "0";
                            ExampleCS.StructMethod[9][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[9][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[9][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[9][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[9][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[9][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        ClearData();
                        WriteMode = 820;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 820:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        int li = 0;
                        // The payload after the 20-character header holds seven 8-character
                        // little-endian floats. Their order differs from mode 41: serum, whole
                        // blood, urine, ld_Excrement, quality control, others, fenmiw.
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 血清
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(0, 8)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_Serum = buffer.getFloat();
                        System.out.println(ExampleCS.ld_Serum);
                        li++;
                        // 全血
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(8, 16)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_WholeBlood = buffer.getFloat();
                        System.out.println(ExampleCS.ld_WholeBlood);
                        li++;

                        // 尿值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(16, 24)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_UrineValue = buffer.getFloat();
                        System.out.println(ExampleCS.ld_UrineValue);
                        li++;
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(24, 32)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_Excrement = buffer.getFloat();
                        System.out.println(ExampleCS.ld_Excrement);
                        li++;
                        // 质控品
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(32, 40)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_Quality = buffer.getFloat();
                        System.out.println(ExampleCS.ld_Quality);
                        li++;

                        // 其他
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(40, 48)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.others = buffer.getFloat();
                        System.out.println(ExampleCS.others);
                        li++;
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(48, 56)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.fenmiw = buffer.getFloat();
                        System.out.println(ExampleCS.fenmiw);
                        ClearData();
                        // The last factor has been read, so GetIDPrint(2) finishes the card
                        // reading.
                        GetIDPrint(2);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            default:
                return;
        }
        // 处理条码与荧光测试值数据
        try {
            // Only modes 1 and 10 reach this block, because every other case returns. It handles
            // barcode and fluorescence frames that arrive outside the card-reading chain.
            if (!ls_StrRevc.substring(0, 2).equals("55") || !ls_StrRevc
                    .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                // A frame that does not end in "AA" but has a zero hex digit at 13, a "55" head
                // and "AA" at 18-19 carries a 20-character header in front of the data. The header
                // is removed before GetTCFormAVR parses the data.
                if (Integer.valueOf(ls_StrRevc.substring(13, 14), 16) == 0 && ls_StrRevc.substring(0, 2).equals("55")
                        && ls_StrRevc.substring(18, 20).equals("AA")) {
                    // A lot entered by hand replaces the barcode once, and the old barcode is
                    // reset to "0".
                    if (lb_IntPutLot) {
                        ExampleCS.ls_BarcodeNumberOld = "0";
                        lb_IntPutLot = false;
                        ExampleCS.ls_BarcodeNumber = ls_InputLot;
                    }
                    // 去掉前面的20个字符
                    StringBuffer buff = new StringBuffer(ls_StrRevc);
                    buff.replace(0, 20, "");
                    ls_StrRevc = buff.toString();
                }
                GetTCFormAVR();
            } else if (!ls_StrRevc.substring(6, 8).equals("06")) {
                GetTCFormAVR();
            } else {
                Log.v("frmHl71", "13 测试命令 :  " + ls_StrRevc);
                // Command 06 frames may carry a barcode. A count of 1 at 12-13 means four barcode
                // bytes follow at 14-21.
                int li_date = Integer.valueOf(ls_StrRevc.substring(12, 14), 16);
                switch (li_date) {
                    case 0:
                        ClearData();
                        break;
                    case 1:
                        String b = ls_StrRevc.substring(14, 22).replaceAll("(.{" + 2 + "})", "$1 ");
                        String[] a = b.split(" ");
                        // 将16进制转换成字符
                        ExampleCS.ls_BarcodeNumber = "";
                        for (int i = 0; i < a.length; i++) {
                            ExampleCS.ls_BarcodeNumber += (char) Integer.parseInt(a[i], 16);
                        }
                        System.out.println(ExampleCS.ls_BarcodeNumber);
                        AnalyseBarCode();
                        // 去掉条码部分
                        StringBuffer buff = new StringBuffer(ls_StrRevc);
                        // The first 28 characters (the barcode part) are dropped. Whatever follows
                        // is parsed only if it is itself a complete frame longer than 28
                        // characters.
                        buff.replace(0, 28, "");
                        ls_StrRevc = buff.toString();
                        if (!ls_StrRevc.equals("") && ls_StrRevc.substring(0, 2).equals("55")
                                && ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")
                                && ls_StrRevc.length() > 28) {
                            GetTCFormAVR();
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            // Errors on this path are shown to the user and appended to errorlog.txt with the
            // screen time.
            ShowResultMessage("读取试剂卡条码与测试荧光值：" + CSLanguage.TestFail, "please retest(3)", 1, ex.getMessage());
            FaultRizhi.string2File("读取试剂卡条码与测试荧光值：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                    Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }
    }

    /**********************
     * 函数块
     **********************/


    private void ShowResultMessagePrint(String Str) {
        String s = ls_TVResult + Str;

        TVResult1.setText(s);
    }

    @SuppressLint("NewApi")
    private void ReadAVRComm(String text) {
        try {
            String[] aa;
            ls_RevceDate += text;
            Log.d("frmHl71", "ReadAVR :  " + ls_RevceDate);
            if (SerialPortClass.chuankouhao.equals("/dev/ttyS3")) {
                ls_RevceDate = "";
            } else {
                if (ls_RevceDate.substring(0, 2).equals("01") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA"))//字符串是否以指定的前缀开始，字符串是否以指定的后缀结束
                {

                    ls_RevceDate = "";
                } else {
                    if (ls_RevceDate.substring(0, 2).equals("55") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA"))//字符串是否以指定的前缀开始，字符串是否以指定的后缀结束
                    {

                        byte[] shuju = HexString2Bytes(ls_RevceDate);
                        int sum = 0;
                        //还原以0x1B转义的字节
                        for (int i = 1; i < shuju.length - 2; i++) {
                            if (shuju[i] == (byte) 0x1b) {
                                switch (shuju[i + 1]) {
                                    case 0:
                                        break;
                                    case (byte) 0xe7:
                                        shuju[i] = (byte) 0x55;
                                        break;
                                    case (byte) 0xe8:
                                        shuju[i] = (byte) 0xaa;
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
                        //校验和：数据字节之和加校验值的低16位应为0
                        for (int i = 1; i < shuju.length - 3; i++) {
                            sum += shuju[i] & 0xff;
                        }
                        int var = ((shuju[shuju.length - 3] & 0xFF) << 8) | (shuju[shuju.length - 2] & 0xFF);

                        System.out.println(var + sum & 0xffff);
                        if ((var + sum & 0xffff) == 0) {
                            ls_RevceDate = "";
                            aa = Bytes2HexString(shuju).trim().split(" ");

                            for (int o = 0; o < aa.length; o++) {
                                ls_RevceDate += aa[o];
                            }
                            ls_RevceDate = ls_RevceDate.replaceAll("0x", "");
                            AnalysisAVRComm(ls_RevceDate);
                        } else {
                            ls_RevceDate = "";
                            ShowResultMessage("Error-001: 接受的数据校验失败", "", 1, CSLanguage.jiaoyan);
                            return;

                        }
                    } else if (!ls_RevceDate.substring(0, 2).equals("55") && !ls_RevceDate.substring(0, 2).equals("01")) {
                        ls_RevceDate = "";
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            ls_StrRevc = "";
            ls_RevceDate = "";
            ShowResultMessage("ReadAVRComm：" + CSLanguage.TestFail, "please retest(3)", 1, "接受数据中途出错了:" + ex.getMessage());
            FaultRizhi.string2File("ReadAVRComm：" + ex.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }
    }

    public static byte uniteBytes(byte src0, byte src1) {
        byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }

    private void SotpTestCatch() {
        ClearData();
        ls_StrRevc = "";
        ShowResultMessage(CSLanguage.Pause, "Reagent card is inserted at wrong side, please re-insert", 4, "");
    }

    public void ifExitsId() {
        try {
            mDb = db.OpenDB();
            if (mDb == null) {
                db.CloseDB(mDb);
            }
            data = new ArrayList<Map<String, String>>();
            Log.i("frmHl71", ExampleCS.ls_BarcodeNumber + "11111111111");
            String sql = "select tb_ResultName1,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record where cm_ProduceID=?";
            cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.ls_BarcodeNumber)});
            while (cursor.moveToNext()) {
                Map<String, String> item = new HashMap<String, String>();
                item.put("item1", cursor.getString(1));
                data.add(item);
                Log.i("frmHl71", cursor.getString(2));
            }
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).get("item1").equals(ExampleCS.ls_BarcodeNumber)) {
                        ls_InputLot = data.get(i).get("item1");
                        lb_IntPutLot = true;
                        WriteMode = 1;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                }
            } else if (!ExampleCS.ls_BarcodeNumber.equals("0")) {
                input();
            } else if (ExampleCS.ls_BarcodeNumber.equals("0")) {
                input();
            }
            db.CloseDB(mDb);
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                cursor = null;
            }
        } catch (Exception ex) {
            ShowResultMessage("判断是否存在ID芯片卡：" + CSLanguage.IDfail, "please retest(3)", 1, ex.getMessage());
            FaultRizhi.string2File("判断是否存在ID芯片卡：" + ex.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }

    }

    private void input() {
        try {
            View view1 = LayoutInflater.from(frmHl71.this).inflate(R.layout.frmselectno, null);
            AlertDialog.Builder builder=new AlertDialog.Builder(frmHl71.this);
            builder.setView(view1);
            builder.setCancelable(false);
            final AlertDialog dialog=builder.create();
            dialog.setView(view1, 0, 0, 0, 0);
            dialog.show();
            dialog.getWindow().setLayout(820,700);
            etdang=(EditText) view1.findViewById(R.id.eddanqx);
            etdang.setSelection(etdang.getText().length());
            final EditText edtiaoma = (EditText) view1.findViewById(R.id.edtiaoma);
            final Button shedang = (Button) view1.findViewById(R.id.btn_she);
            Log.i("条码为:", ExampleCS.ls_BarcodeNumber);
            edtiaoma.setText(ExampleCS.ls_BarcodeNumber);
            if(!CS.shedanq.equals("")){
                String quStr=CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"));
                etdang.setText(quStr);
            }
            final Button btn_qux_pop = (Button) view1.findViewById(R.id.btn_qux_pop);
            final Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
            final Button btn_readId = (Button) view1.findViewById(R.id.btn_readId);
            btn_download_hex = (Button) view1.findViewById(R.id.btn_download_hex);
            btn_qux_pop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    ClearData();
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    dialog.dismiss();
                    lb_IntPutLot = false;
                    ls_select = false;
                    is_ReadID = false;
                    CS.whetherRadio = true;
                    ExampleCS.ls_BarcodeNumber = "";
                    enable(1);
                }
            });
            //保存按钮
            btn_save_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    CS.whetherRadio = false;
                    ls_InputLot = etdang.getText().toString();
                    lb_IntPutLot = true;
                    is_ReadID = false;
                    ClearByContent();
                    ExampleCS.TestStartDateTime = CS.GetDateTime(3);
                    ExampleCS.ls_BarcodeNumber = ls_InputLot;
                    FluorescenceCSextend.ls_IDNumber = ls_InputLot;
                    Log.i("frmHl71", ls_InputLot);
                    Log.i("frmHl71", ExampleCS.ls_BarcodeNumber);
                    if (ls_InputLot.equals("")) {
                        ShowResultMessage("[3]" + CSLanguage.fault, "please retest(3)", 1, CSLanguage.plidpro);
                    } else {
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        menu.setEnabled(true);
                        if (li_InputLot == 2) {
                            AnalyseBarCode(1);
                        } else {
                            ClearData();
                            WriteMode = 1;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                        showloading(CSLanguage.loadTest);
                    }
                    dialog.dismiss();
                }
            });
            btn_readId.setOnClickListener(new View.OnClickListener() {//实例化接口对象
                @Override
                public void onClick(View view) {
                    is_ReadID = true;
                    ls_test = false;
                    if (CS.isSwitch5Check) {
                        WriteMode = 7;
                        if (is_ReadID) {
                            CommActivity.WriteSpeed(WriteMode);
                            WriteMode = 9;
                        }
                        CommActivity.WriteSpeed(WriteMode);
                        btnReadId.setTextColor(CS.Cenable);
                    } else {
                        WriteMode = 9;
                        CommActivity.WriteSpeed(WriteMode);
                        btnReadId.setTextColor(CS.Cenable);
                    }
                    dialog.dismiss();
                }
            });
            btn_download_hex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    btn_download_hex.setEnabled(false);
                    View view1 = LayoutInflater.from(frmHl71.this).inflate(R.layout.alert_search_id_card, null);
                    AlertDialog.Builder builder=new AlertDialog.Builder(frmHl71.this);
                    builder.setView(view1);
                    builder.setCancelable(false);
                    downloadDialog = builder.create();
                    downloadDialog.setView(view1, 0, 0, 0, 0);
                    downloadDialog.show();
                    btn_qux_download = (Button) view1.findViewById(R.id.btn_qux_download);
                    btn_save_download = (Button) view1.findViewById(R.id.btn_save_download);
                    EditText edt_input_id = (EditText) view1.findViewById(R.id.edtInputId);
                    edt_input_id.setText(ExampleCS.ls_BarcodeNumber);
                    btn_qux_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                        public void onClick(View view) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            if (!"".equals(edt_input_id.getText().toString())) {
                                int IdCard = Integer.parseInt(edt_input_id.getText().toString());
                                btn_save_download.setEnabled(false);
                                btn_qux_download.setEnabled(false);
                                Map<String, Object> map = new HashMap<>();
                                map.put("IdCard", IdCard);
                                if (CS.company.equals("Woodley")) {
                                    CSLanguage.infor = "InSight V-IA Veterinary Immunoassay Analyser";
                                } else if ("Infivet".equals(CS.company)) {
                                    CSLanguage.infor = "Vet Quantitative Fluorescence lmmunoassay Analyzer";
                                }
                                map.put("AreaCode", String.valueOf(Integer.parseInt(sharedPreferences.getString("quyuma", ""), 16)));
                                String[] strArr = CSLanguage.infor.split(" ");
                                map.put("IdCardType", strArr[0] + " " + strArr[1]);
                                HttpUtil httpUtil = new HttpUtil("http://manage.vendor.example:9093/receive/project/getHex", handler);
                                httpUtil.sendAgentInformation(frmHl71.this, new Msg(map, "GetHexFile"));
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });
            final TableLayout tableLayout = (TableLayout) view1.findViewById(R.id.TableLayout);
            mDb = db.OpenDB();
            if (mDb == null) {
                db.CloseDB(mDb);
            }
            data = new ArrayList<Map<String, String>>();
            int n = 0;
            String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record";
            cursor = mDb.rawQuery(ls_select, null);
            while (cursor.moveToNext()) {
                n++;
                Map<String, String> item = new HashMap<String, String>();
                item.put("item1", "(" + cursor.getString(1) + ")" + cursor.getString(0));
                data.add(item);
            }
            tableLayout.setStretchAllColumns(true);
            for (int j = 0; j < data.size(); j++) {
                TableRow row = new TableRow(getApplicationContext());
                TextView name = new TextView(getApplicationContext());
                name.setTextSize(17);
                if(!CS.shedanq.equals("")){
                    if(data.get(j).get("item1").toString().substring(data.get(j).get("item1").toString().indexOf("(")+1, data.get(j).get("item1").toString().indexOf(")")).equals(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")))){
                        CS.shedanq=data.get(j).get("item1").toString()+"("+CSLanguage.dangq+")";
                        CSXmlClass xmlclass = new CSXmlClass(this, "config");
                        if (CS.Getxml(this, xmlclass, CS.gs_PathName, true) != 2) {
                            Log.i("frmHl71", "文件写入失败！");//xml写入失败
                        }
                        name.setText(CS.shedanq);
                    }else {
                        name.setText(data.get(j).get("item1").toString());
                    }
                }else {
                    name.setText(data.get(j).get("item1").toString());
                }
                name.setTextColor(Color.BLACK);
                row.addView(name);
                row.setBackgroundColor(Color.WHITE);
                tableLayout.addView(row, new TableLayout.LayoutParams());
                row.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(final View v) {
                        for (int i = 0; i < tableLayout.getChildCount(); i++) {
                            tableLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
                        }
                        proname = ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString();
                        v.setBackgroundColor(Color.parseColor("#77BAB1"));
                        shedang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                if (!((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString().substring(((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString().length() - 4, ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString().length()).equals(CSLanguage.dangq)) {
                                    String name = ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString() + "(" + CSLanguage.dangq + ")";
                                    ((TextView) ((ViewGroup) v).getChildAt(0)).setText(name);
                                    CS.shedanq = name;
                                    CSXmlClass xmlclass = new CSXmlClass(frmHl71.this, "config");
                                    if (CS.Getxml(frmHl71.this, xmlclass, CS.gs_PathName, true) != 2) {
                                        Log.i("frmHl71", "文件写入失败！");//xml写入失败
                                    }
                                    System.out.println(CS.shedanq);
                                    etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")));
                                }else {
                                    etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")));
                                }
                                tableLayout.removeAllViews();
                                dialog.dismiss();
                                input();
                            }
                        });
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	

	/**
	 * Two characters become one byte, so an odd-length string leaves its last character unread;
	 * null or empty input returns null rather than an empty array.
	 */
	public static byte[] HexString2Bytes(String src) { // 十六进制字符串转为byte[]
		byte[] ret;
		if ((src == null) || (src.length() == 0)) {
			ret = null;
		} else {
			ret = new byte[src.length() / 2];
			byte[] tmp = src.getBytes();
			for (int i = 0; i < tmp.length / 2; i++) {
				ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
			}
		}
		return ret;
	}

	/**
	 * Each byte is masked with 0xFF so negative values print as two hex digits, and every entry
	 * carries a leading space, e.g. {0x9C, 0x05} gives " 0x9C 0x05".
	 */
	public static String Bytes2HexString(byte[] b) {     // 十六进制 9C -> 0x9C
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret = ret + " 0x" + hex.toUpperCase();
		}
		return ret;
	}

	// 按ID_Record中的样本系数计算各项结果，并保存ID临时数据
	private void GetIDPrint(int ProNo) {
		lb_ReadID = false;
		try {
			mDb = db.OpenDB();
			if(mDb == null){
				db.CloseDB(mDb);
			}
			String[] ls_Result = new String[ExampleCS.li_ShowCount];
			String[] ls_YG = new String[ExampleCS.li_ShowCount];
			String[] StrResult = new String[ExampleCS.li_ShowCount];
			// For each shown item, the ID_Record column yanbxsN holds the sample factor for the
			// row whose tb_ResultNameN matches that item's name.
			for (int i = 0; i < ls_Result.length; i++) {
				int yangben = 0;
				String yanbxs = "yanbxs"+(i+1);
				String ResultName =  "tb_ResultName"+(i+1);
				String sql = "Select "+ yanbxs+" from ID_Record where "+ ResultName +"=?";
				cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });
				// The factor from the last matching row wins; a null column gives 1, and no
				// matching row leaves it at 0, which zeroes the result.
				while (cursor.moveToNext()) {
					System.out.println(cursor.getString(0));
					if (cursor.getString(0) == null) {
						yangben = 1;
						continue;
					}
					yangben = Integer.valueOf(cursor.getString(0));
				}
				ls_Result[i] = ExampleCS.calculate(0, i);
				// The calculated result is multiplied by the factor before rounding, e.g. "2.5"
				// with factor 2 gives 5.0.
				ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
                ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);
                StrResult[i] = ExampleCS.ShowResult(ls_YG);
			}
            System.out.println(ExampleCS.ls_BatchID);
            if(ls_Result.equals("OK")){
            	ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
            	btnReadId.setTextColor(CS.Cwhilte);
            	btnReadId.setEnabled(true);
            	return;            	
            }
			// Temporary ID data is written only when SaveIDTempSQL(1) succeeds, and the next step
			// is manual lot input or ReadId depending on ls_select.
			if (ExampleCS.SaveIDTempSQL(1)) {
				SaveIDTemp();
				ExampleCS.SaveZhikong();		
				
				if (ls_select) {
					input();
				}else{
					ReadId();
				}
			}
		} catch (Exception ex) {
			ShowResultMessage("ID芯片卡不匹配或格式错误： ID芯片卡不匹配或格式错误！", "", 1, CSLanguage.IDfail);
			FaultRizhi.string2File("ID芯片卡不匹配或格式错误：" + ex.getMessage() + "    " + textDateTime.getText().toString(),Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			btnReadId.setTextColor(CS.Cwhilte);
			btnReadId.setEnabled(true);
		} finally {
			// The database and cursor are released on every path, including the early return and
			// the exception path.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}
	  
	private boolean SaveIDTemp() {
        boolean boResult = false;
        ShowResultMessage(CSLanguage.SaveWait, "Calculating, please wait..", 0, "");
        // Old temporary rows are deleted first, and the loop stops at the first failing item,
        // reporting its number as 003-i.
        ExampleCS.execSaveIDTempDeleteSQL();
        for (int i = 1; i <= ExampleCS.li_MultiProCount; i++) {
            if (!ExampleCS.execSaveIDTempSQL(i)) {
                ShowResultMessage(CSLanguage.SaveFail + "(003-" + String.valueOf(i) + ")", "", 1, "");
                return boResult;
            }
        }
        boResult = true;
        return boResult;
    }
	//解析条码
	private void AnalyseBarCode(int mode) {
		try {
			// 卡号和条码分离
			if (li_InputLot != 2) //读卡输入
			{
                // Characters 14 to 23 of the received barcode are decoded, and their first five
                // form the card number.
                String Temp = CS.GB2312ToString(ls_StrRevc.substring(14, 24));
				Log.v("frmHl71", "读取试剂卡条码号 :  " + Temp);
                ExampleCS.ls_BarcodeNumber = Temp.substring(0, 5);
			}

			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				if (li_InputLot != 2) {
					ls_StrRevcTemp = ls_StrRevc;
				}
				// The lot typed in replaces characters 18 to 22 of the barcode, so it must be five
				// characters to keep the total length unchanged.
				String bar1 = ls_StrRevcTemp.substring(0, 18);
				String bar3 = ls_StrRevcTemp.substring(23,
						ls_StrRevcTemp.length());

				// 用输入的卡号替换条码中第18至23位
				ls_StrRevc = bar1 + ls_InputLot + bar3;
				// 更改卡号
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
				li_InputLot = 0;
			}
		} catch (Exception ex) {
			ShowResultMessage("分析读取得条码号：" + CSLanguage.TestFail,"please retest(3)", 1, ex.getMessage());
			FaultRizhi.string2File("分析读取得条码号：" + ex.getMessage() + "    " + textDateTime.getText().toString(),Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");

		}

	} 

	/**
	 * This screen runs the fluorescence result calculation for the shown items and keeps the serial
	 * count in step with the saved records.
	 */

	/*
	 * Runs the fluorescence calculation for each shown item (per segment where the
	 * curve is segmented), saves the results and the sample record, then refreshes
	 * the screen and prints automatically when configured.
	 */
	private boolean Calculate(int RunMode)
	  {
	    try
	    {
	      // Every return below, including this early one, still runs the finally block, which
	      // closes the database again.
	      mDb =db.OpenDB();
	      if (mDb == null)
	      {
	        db.CloseDB(mDb);
	        return false;
	      }
	      
	      String StrResult[] = new String[ExampleCS.li_ShowCount];
	      String ls_YG[] = new String[ExampleCS.li_ShowCount];
	      
	      for (int i=0;i<ExampleCS.li_ShowCount;i++)
	      {
	    	    // StructQxian[i] holds the curve index as text. A non-numeric value throws here
	    	    // and is handled by the catch block below, so the whole run returns false.
	    	    int h= Integer.valueOf(ExampleCS.StructQxian[i]);
	    	    System.out.println(h+"***********"+ExampleCS.fenduanNo[h]);
		        // A segment count of 1 means the curve has no segments. Any other non-zero count
		        // is split at the boundaries held in StructSubsection[h].
		        if(ExampleCS.fenduanNo[h]==1){//没有分段
		        	ExampleCS.lb_FenDuan=false;
		        	// Method "2" goes through ExampleCS.calculate. Every other method passes the
		        	// curve points and TC to SanciYangTiao.AddTc instead.
		        	if(ExampleCS.StructMethod[h][0].equals("2")){
		        		 if (!CS.isEmpty(ExampleCS.StructPrerequisite[0][0]))
						 {
						    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[0][0]);
						 }
						  else
						 {
							ExampleCS.li_ComAppointpower = 0;
						 }
						String ls_Result[] = new String[ExampleCS.li_ShowCount];
						String yanbxs="yanbxs"+(i+1);
						String ResultName="tb_ResultName"+(i+1);
						int yangben=0;
						// The column name is built from the 1-based item number, and the project
						// name is bound as a parameter. The loop keeps the value from the last
						// matching row. A NULL value gives a factor of 1. No rows leaves it at 0,
						// which makes the result 0. Text that is not a number throws and ends the
						// run through the catch block.
						String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						while (cursor.moveToNext()) {  
							System.out.println(cursor.getString(0));
							if(cursor.getString(0)==null){
								yangben=1;
							}else{
								yangben=Integer.valueOf(cursor.getString(0));
							}
						}
						 ls_Result[i] = ExampleCS.calculate(RunMode, i);
						 
						 // The raw result is scaled by the factor read above. For example, 2.5
						 // with a factor of 4 gives 10.0.
						 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
						 // The sample type must be set before GetSampleTypeResult runs, because
						 // that call reads it.
						 CS.li_initSampleType = CS.gi_ExampleSelect;
						 GetSampleTypeResult();
						 ls_YG[i] = ExampleCS.GetResult(
								 ExampleCS.tb_DecimalsDigit[i],
								  ld_OriginalResult);
						  // ShowResult receives the whole array. Entries for items not yet
						  // calculated in this loop are still null at this point.
						  StrResult[i] = ExampleCS.ShowResult(ls_YG);
						  
						  if (ls_Result.equals("OK"))
						  {
							ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
						    return false; 
						  } 
		        	}else{
		        		String res[] = new String[ExampleCS.li_ShowCount];
						String yanbxs="yanbxs"+(i+1);
						String ResultName="tb_ResultName"+(i+1);
						int yangben=0;
						String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						while (cursor.moveToNext()) {  
							System.out.println(cursor.getString(0));
							if(cursor.getString(0)==null){
								yangben=1;
							}else{
								yangben=Integer.valueOf(cursor.getString(0));
							}
						}
						List<Double> TC = new ArrayList<Double>();
						TC.add(ExampleCS.TC[i]);
						// Only one TC value is passed, so AddTc returns the result for this item
						// alone.
						res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
						ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
						 CS.li_initSampleType = CS.gi_ExampleSelect;
						 GetSampleTypeResult();
						 ls_YG[i] = ExampleCS.GetResult(
								 ExampleCS.tb_DecimalsDigit[i],
								  ld_OriginalResult);
						  StrResult[i] = ExampleCS.ShowResult(ls_YG);
		        	}
		        }else{//进入分段计算函数
		        	ExampleCS.lb_FenDuan=true;
		        	
		        	// StructSubsection[h][j] values are 1-based positions in ld_Y[h], hence the -1
		        	// in each lookup. A value of 0 marks an unset boundary, and every branch below
		        	// skips it.
		        	if(ExampleCS.fenduanNo[h]!=0){
			        	for(int j=0;j<ExampleCS.fenduanNo[h];j++){
			        		System.out.println(ExampleCS.TC[i]+"*****"+ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]);
			        		// Middle segment: TC[i] lies between boundary j and boundary j+1, both
			        		// ends inclusive. With boundaries {"1","4","7"} and j=0, this compares
			        		// against ld_Y[h][0] and ld_Y[h][3]. Because the ends are inclusive, a
			        		// TC equal to an inner boundary matches two segments, and the later j
			        		// overwrites ls_YG[i].
			        		if((j!=ExampleCS.fenduanNo[h]-1)&&Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&
			        				ExampleCS.TC[i]<=ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j+1])-1]&&ExampleCS.TC[i]>=ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]){
			        			if(ExampleCS.StructMethod[h][j].equals("2")){
			        				System.out.println("进来了！");
			        				if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
									 {
									    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									 }
									  else
									 {
										ExampleCS.li_ComAppointpower = 0;
									 }
									String ls_Result[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
									 
									 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
									  
									  if (ls_Result.equals("OK"))
									  {
										ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
									    return false; 
									  } 
			        			}else{
			        				System.out.println("进来了！三次样条");
									String res[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									List<Double> TC = new ArrayList<Double>();
									TC.add(ExampleCS.TC[i]);
									res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
									ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
			        			}
			        		}else if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&
				        				ExampleCS.TC[i]<ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]
				        				&&j==0){
			        			if(ExampleCS.StructMethod[h][0].equals("2")){
			        				System.out.println("进来了！");
			        				if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
									 {
									    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									 }
									  else
									 {
										ExampleCS.li_ComAppointpower = 0;
									 }
									String ls_Result[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
									 
									 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
									  
									  if (ls_Result.equals("OK"))
									  {
										ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
									    return false; 
									  } 
			        			}else{
			        				System.out.println("进来了！三次样条");
									String res[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									List<Double> TC = new ArrayList<Double>();
									TC.add(ExampleCS.TC[i]);
									res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
									ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
			        			}
			        		}else if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&
			        				ExampleCS.TC[i]>ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]
			        						&&j==ExampleCS.fenduanNo[h]-1	){
			        			if(ExampleCS.StructMethod[h][j].equals("2")){
			        				System.out.println("进来了！");
			        				if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
									 {
									    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									 }
									  else
									 {
										ExampleCS.li_ComAppointpower = 0;
									 }
									String ls_Result[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
									 
									 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
									  
									  if (ls_Result.equals("OK"))
									  {
										ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
									    return false; 
									  } 
			        			}else{
			        				System.out.println("进来了！三次样条");
									String res[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									List<Double> TC = new ArrayList<Double>();
									TC.add(ExampleCS.TC[i]);
									res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
									ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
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
	      //1、获取当前时间
	      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
	      SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");

	      SimpleDateFormat formatMonth = new SimpleDateFormat("MM");

	      SimpleDateFormat formatDay = new SimpleDateFormat("dd");
	  
	      //2、设置当前时间
	      String mYear = formatYear.format(new java.util.Date());
	      String mMonth = formatMonth.format(new java.util.Date());
	      String mDay = formatDay.format(new java.util.Date());
	      
	      String liushui;
	      if(CS.isSwitch3Check){
	    	  // This is a zero-padded serial with width houzui. For example, houzui 4 and count 7
	    	  // give "0007", so the number becomes yyyyMMdd followed by 0007. Without the switch,
	    	  // the count is appended unpadded.
	    	  String str_month = String.format("%0"+ CS.houzui + "d",CS.count);
	    	  
	    	  liushui = String.valueOf(mYear)+String.valueOf(mMonth)+String.valueOf(mDay)+str_month;
		      
		      ExampleCS.cm_liushui  = liushui ;
		      edtlius.setText(liushui);
	      }else{
	    	  liushui = String.valueOf(mYear)+String.valueOf(mMonth)+String.valueOf(mDay)+String.valueOf(CS.count);
		      
		      ExampleCS.cm_liushui  = liushui ;
		      edtlius.setText(liushui);
	      }

	      // A failed temporary save or data save only shows a message, and the run goes on. Only a
	      // failed ID save below stops the run, and it does so before the serial count is
	      // incremented.
	      if (!ExampleCS.SaveTempData(ls_YG))
	      {
	        ShowResultMessage(CSLanguage.SaveFail+"(001)" + ExampleCS.li_MultiNo + "!",
	          "", 1, CSLanguage.savefault);
	      }
	      // 保存实验记录，实验结果数据，样品ID信息。
	      if (!ExampleCS.SaveData(ls_YG,"","","","",edtlius.getText().toString(),edtSwatch.getText().toString(),"",0))
	      {
		        ShowResultMessage(CSLanguage.SaveFail+"(002)" + ExampleCS.li_MultiNo + "!",
		          "", 1, CSLanguage.savefault);
	      }
	      
	      // The ID record is written once per sample. ld_IDExist is set true at the end of a
	      // successful run, so later runs skip this block.
	      if (!ExampleCS.ld_IDExist)
	      {
	        if (!ExampleCS.SaveIDTempSQL(1))
	        {
	          ShowResultMessage(
	        		  CSLanguage.SaveFail+"(004-" + 0 + ")", "Failed to Save!", 1,
	        		  CSLanguage.savefault);
	          return false;
	        }
	        ExampleCS.li_MultiProCount = 1;
	        SaveIDTemp();
	      }
	      if (!ExampleCS.lb_TestFist) {
	    	  ExampleCS.lb_TestFist = false;
	    	}
	      
	      // The count is incremented only after the saves, so the next run gets the next serial.
	      // It is then written to the config file. Getxml returning anything other than 2 is only
	      // logged, so the in-memory count still advances.
	      CS.count++;
	      CS.count = CS.count;
	      CSXmlClass xml = new CSXmlClass(
				   this, "config");
	        int i= CS
					.Getxml(this,
							xml,
							CS.gs_PathName, true);
			if(i != 2){
				Log.i("frmHl71", "文件写入失败");
			}
	      
	      ls_select=false;
	      // The screen refresh runs after the saves so that it shows the stored values.
	      ShowResult();
	      ExampleCS.ld_IDExist = true;
	      
	      // Automatic printing happens only when the switch is on and the print style is 1.
	      if(CS.isSwitch4Check&& CS.gi_PrintStyle==1){//自动打印
	    	  AutoPrint();
	      }
	      return true;
	    }
	    catch (Exception ex)
	    {
	    	// The error is appended to errorlog.txt under /msc/ on external storage, along with
	    	// the time shown on screen, and is also shown to the user.
	    	FaultRizhi.string2File("荧光数据计算："+ex.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() +
	              "/msc/", "errorlog.txt");
	    	ShowResultMessage("荧光数据计算："+ ExampleCS.li_MultiNo + ":"
	          +ex.getMessage(), "", 1, ex.getMessage());
	    }
	    finally {
	    		// This runs on every exit path. The cursor is closed only if one was opened, and
	    		// it is nulled so a later run starts without it.
	    		db.CloseDB(mDb);
				if(cursor != null) {
					if(!cursor.isClosed()) {
						cursor.close();
					}
					cursor = null;
				}
			}
	    return false;
	  }
	  /**
	   * Printing reuses the print button's click handler, so it follows exactly the same path as a
	   * manual print.
	   */
	  private void AutoPrint() {
		  btnPrint1.performClick();
	}


    /**
     * Rebuilds the result table from the current state of ExampleCS. The arrays StructShowProName,
     * ArrayResult and tb_Unit must each hold at least li_ShowCount entries, because every branch
     * below indexes them directly.
     */
    private void ShowResult() {

            // A pending selection dialog is closed first, so it does not stay over the refreshed
            // results.
            if(dialog3 != null)
            {
                dialog3.dismiss();
            }
            ls_select= false;
            // Every call starts from an empty table. Without this, rows from the previous test
            // would stay above the new ones.
            TableLayout1.removeAllViews();// 以前 的参数残留

            // When gi_ShowTC is 1, no table is built. Only the single raw value in ls_ShowTCTemp
            // is shown, in the else branch at the end.
            if (CS.gi_ShowTC != 1) {
                textproname.setText(ExampleCS.tb_TitleName);
                edtlius.setText(ExampleCS.cm_liushui);

                if(Type != "")
                {
                    selectType.setText(Type);
                }

                // This loop runs before any row is built, so every cell below shows the result
                // with its suffix already attached.
                for (int i = 0; i < ExampleCS.li_ShowCount; i++) {

                    Busiclass.getRange(frmHl71.this, ExampleCS.StructShowProName[i]);
                    // The suffix is written back into ArrayResult itself, not into a copy. Any
                    // later reader of ArrayResult sees the suffixed text.
                    String ls_Up_Down = Busiclass
                            .geUpMessage(ExampleCS.ArrayResult[i]);
                    // Results already carrying "<" or ">" keep their text unchanged and get no
                    // suffix.
                    if (!ExampleCS.ArrayResult[i].contains("<")
                            && !ExampleCS.ArrayResult[i].contains(">")) {
                        ExampleCS.ArrayResult[i] = ExampleCS.ArrayResult[i]
                                + ls_Up_Down;
                    }
                }

                // Each entry holds one item's name, result and unit under the keys item1, item2
                // and item3, in the same order as the arrays.
                data2 = new ArrayList<Map<String, String>>();
                Map<String, String> map;
                for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
                    map = new HashMap<String, String>();
                    map.put("item1", ExampleCS.StructShowProName[i]);
                    map.put("item2", ExampleCS.ArrayResult[i]);
                    map.put("item3", ExampleCS.tb_Unit[i]);
                    data2.add(map);
                }

                // Only counts from 1 to 10 have a branch. Any other count leaves the table empty
                // after the removeAllViews above.
                if (ExampleCS.li_ShowCount == 1) {
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());

                    // With a single item, rows two and three are filled with empty strings. The
                    // table therefore always shows at least three rows, keeping a fixed minimum
                    // height.
                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText("");
                    TVResult2.setText("");
                    txtUnit2.setText("");
                    TVProName3.setText("");
                    TVResult3.setText("");
                    txtUnit3.setText("");

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);
                    // setHeight and setWidth take pixels, and setTextSize(14) is in sp. These
                    // sizes do not scale with screen density in the same way as the text.
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    // Widths are set only on the first row's cells. TableLayout gives a whole
                    // column the width of its widest cell, so these three widths size the name,
                    // result and unit columns for every row.
                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    // Rows appear in the order they are added to TableLayout1, not in the order of
                    // their variable names.
                    TableLayout1.addView(row, new TableLayout.LayoutParams());

                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());

                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());

                }

                // With two items, only the third row is padded with empty cells, so the table
                // again shows three rows.
                if (ExampleCS.li_ShowCount == 2) {
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());

                    // Array index i always goes to the i-th row that is added, whatever number
                    // appears in the view's name.
                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText("");
                    TVResult3.setText("");
                    txtUnit3.setText("");

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    // Heights are set only on rows that hold data. The blank third row takes its
                    // height from its empty text.
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());

                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());

                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 3) {

                    // With three items, every row holds data and no padding is needed.
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());

                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());

                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 4) {

                    // Each branch reapplies this setting, because the nine-item branch switches
                    // stretching on and TableLayout1 keeps the flag between calls.
                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    // In this branch only, the fourth row uses text size 15. The other rows use
                    // 14.
                    TVProName8.setTextSize(15);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(15);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(15);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);
                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    // 第一行表格
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName1);
                    row7.addView(TVResult1);
                    row7.addView(txtUnit1);
                    // Add order is row7, row2, row3, row8. This gives display order index 0, 1, 2,
                    // 3.
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 5) {

                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);
                    // In this branch row8 holds index 3 and row5 holds index 4. The rows are added
                    // in that order further down.
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    TVProName8.setTextSize(14);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(14);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(14);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName5.setTextColor(Color.BLACK);
                    TVResult5.setTextColor(Color.BLACK);
                    txtUnit5.setTextColor(Color.BLACK);
                    TVProName5.setTextSize(14);
                    TVProName5.setGravity(Gravity.CENTER);
                    TVResult5.setTextSize(14);
                    TVResult5.setGravity(Gravity.CENTER);
                    txtUnit5.setTextSize(14);
                    txtUnit5.setGravity(Gravity.CENTER);
                    TVProName5.setBackgroundResource(R.drawable.shapes2);
                    TVResult5.setBackgroundResource(R.drawable.shapes2);
                    txtUnit5.setBackgroundResource(R.drawable.shapes2);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 6) {

                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    // row6 holds index 5, and it is added after row5.
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    TVProName8.setTextSize(14);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(14);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(14);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);

                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName5.setTextColor(Color.BLACK);
                    TVResult5.setTextColor(Color.BLACK);
                    txtUnit5.setTextColor(Color.BLACK);
                    TVProName5.setTextSize(14);
                    TVProName5.setGravity(Gravity.CENTER);
                    TVResult5.setTextSize(14);
                    TVResult5.setGravity(Gravity.CENTER);
                    txtUnit5.setTextSize(14);
                    txtUnit5.setGravity(Gravity.CENTER);
                    TVProName5.setBackgroundResource(R.drawable.shapes2);
                    TVResult5.setBackgroundResource(R.drawable.shapes2);
                    txtUnit5.setBackgroundResource(R.drawable.shapes2);

                    TVProName6.setTextColor(Color.BLACK);
                    TVResult6.setTextColor(Color.BLACK);
                    txtUnit6.setTextColor(Color.BLACK);
                    TVProName6.setTextSize(14);
                    TVProName6.setGravity(Gravity.CENTER);
                    TVResult6.setTextSize(14);
                    TVResult6.setGravity(Gravity.CENTER);
                    txtUnit6.setTextSize(14);
                    txtUnit6.setGravity(Gravity.CENTER);
                    TVProName6.setBackgroundResource(R.drawable.shapes2);
                    TVResult6.setBackgroundResource(R.drawable.shapes2);
                    txtUnit6.setBackgroundResource(R.drawable.shapes2);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 7) {

                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName7 = new TextView(getApplicationContext());
                    TextView TVResult7 = new TextView(getApplicationContext());
                    TextView txtUnit7 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);
                    // row7 holds index 6 here. Unlike the four-item branch, it is added last,
                    // after row6.
                    TVProName7.setText(ExampleCS.StructShowProName[6]);
                    TVResult7.setText(ExampleCS.ArrayResult[6]);
                    txtUnit7.setText(ExampleCS.tb_Unit[6]);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    TVProName8.setTextSize(14);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(14);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(14);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName5.setTextColor(Color.BLACK);
                    TVResult5.setTextColor(Color.BLACK);
                    txtUnit5.setTextColor(Color.BLACK);
                    TVProName5.setTextSize(14);
                    TVProName5.setGravity(Gravity.CENTER);
                    TVResult5.setTextSize(14);
                    TVResult5.setGravity(Gravity.CENTER);
                    txtUnit5.setTextSize(14);
                    txtUnit5.setGravity(Gravity.CENTER);
                    TVProName5.setBackgroundResource(R.drawable.shapes2);
                    TVResult5.setBackgroundResource(R.drawable.shapes2);
                    txtUnit5.setBackgroundResource(R.drawable.shapes2);

                    TVProName6.setTextColor(Color.BLACK);
                    TVResult6.setTextColor(Color.BLACK);
                    txtUnit6.setTextColor(Color.BLACK);
                    TVProName6.setTextSize(14);
                    TVProName6.setGravity(Gravity.CENTER);
                    TVResult6.setTextSize(14);
                    TVResult6.setGravity(Gravity.CENTER);
                    txtUnit6.setTextSize(14);
                    txtUnit6.setGravity(Gravity.CENTER);
                    TVProName6.setBackgroundResource(R.drawable.shapes2);
                    TVResult6.setBackgroundResource(R.drawable.shapes2);
                    txtUnit6.setBackgroundResource(R.drawable.shapes2);

                    TVProName7.setTextColor(Color.BLACK);
                    TVResult7.setTextColor(Color.BLACK);
                    txtUnit7.setTextColor(Color.BLACK);
                    TVProName7.setTextSize(14);
                    TVProName7.setGravity(Gravity.CENTER);
                    TVResult7.setTextSize(14);
                    TVResult7.setGravity(Gravity.CENTER);
                    txtUnit7.setTextSize(14);
                    txtUnit7.setGravity(Gravity.CENTER);
                    TVProName7.setBackgroundResource(R.drawable.shapes2);
                    TVResult7.setBackgroundResource(R.drawable.shapes2);
                    txtUnit7.setBackgroundResource(R.drawable.shapes2);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 8) {
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName7 = new TextView(getApplicationContext());
                    TextView TVResult7 = new TextView(getApplicationContext());
                    TextView txtUnit7 = new TextView(getApplicationContext());
                    TableRow row9 = new TableRow(getApplicationContext());
                    TextView TVProName9 = new TextView(getApplicationContext());
                    TextView TVResult9 = new TextView(getApplicationContext());
                    TextView txtUnit9 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);
                    TVProName7.setText(ExampleCS.StructShowProName[6]);
                    TVResult7.setText(ExampleCS.ArrayResult[6]);
                    txtUnit7.setText(ExampleCS.tb_Unit[6]);
                    // row9 holds index 7, and it is added as the eighth and last row.
                    TVProName9.setText(ExampleCS.StructShowProName[7]);
                    TVResult9.setText(ExampleCS.ArrayResult[7]);
                    txtUnit9.setText(ExampleCS.tb_Unit[7]);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    TVProName8.setTextSize(14);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(14);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(14);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
                    TVProName9.setHeight(30);
                    TVResult9.setHeight(30);
                    txtUnit9.setHeight(30);

                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName5.setTextColor(Color.BLACK);
                    TVResult5.setTextColor(Color.BLACK);
                    txtUnit5.setTextColor(Color.BLACK);
                    TVProName5.setTextSize(14);
                    TVProName5.setGravity(Gravity.CENTER);
                    TVResult5.setTextSize(14);
                    TVResult5.setGravity(Gravity.CENTER);
                    txtUnit5.setTextSize(14);
                    txtUnit5.setGravity(Gravity.CENTER);
                    TVProName5.setBackgroundResource(R.drawable.shapes2);
                    TVResult5.setBackgroundResource(R.drawable.shapes2);
                    txtUnit5.setBackgroundResource(R.drawable.shapes2);

                    TVProName6.setTextColor(Color.BLACK);
                    TVResult6.setTextColor(Color.BLACK);
                    txtUnit6.setTextColor(Color.BLACK);
                    TVProName6.setTextSize(14);
                    TVProName6.setGravity(Gravity.CENTER);
                    TVResult6.setTextSize(14);
                    TVResult6.setGravity(Gravity.CENTER);
                    txtUnit6.setTextSize(14);
                    txtUnit6.setGravity(Gravity.CENTER);
                    TVProName6.setBackgroundResource(R.drawable.shapes2);
                    TVResult6.setBackgroundResource(R.drawable.shapes2);
                    txtUnit6.setBackgroundResource(R.drawable.shapes2);

                    TVProName7.setTextColor(Color.BLACK);
                    TVResult7.setTextColor(Color.BLACK);
                    txtUnit7.setTextColor(Color.BLACK);
                    TVProName7.setTextSize(14);
                    TVProName7.setGravity(Gravity.CENTER);
                    TVResult7.setTextSize(14);
                    TVResult7.setGravity(Gravity.CENTER);
                    txtUnit7.setTextSize(14);
                    txtUnit7.setGravity(Gravity.CENTER);
                    TVProName7.setBackgroundResource(R.drawable.shapes2);
                    TVResult7.setBackgroundResource(R.drawable.shapes2);
                    txtUnit7.setBackgroundResource(R.drawable.shapes2);

                    TVProName9.setTextColor(Color.BLACK);
                    TVResult9.setTextColor(Color.BLACK);
                    txtUnit9.setTextColor(Color.BLACK);
                    TVProName9.setTextSize(14);
                    TVProName9.setGravity(Gravity.CENTER);
                    TVResult9.setTextSize(14);
                    TVResult9.setGravity(Gravity.CENTER);
                    txtUnit9.setTextSize(14);
                    txtUnit9.setGravity(Gravity.CENTER);
                    TVProName9.setBackgroundResource(R.drawable.shapes2);
                    TVResult9.setBackgroundResource(R.drawable.shapes2);
                    txtUnit9.setBackgroundResource(R.drawable.shapes2);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row9.setBackgroundColor(Color.WHITE);
                    row9.addView(TVProName9);
                    row9.addView(TVResult9);
                    row9.addView(txtUnit9);
                    TableLayout1.addView(row9, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 9) {
                    // Only the nine-item case stretches all columns to share the table width
                    // equally. Every other count keeps the fixed widths set on the first row.
                    TableLayout1.setStretchAllColumns(true);// 使所有的列具有相同大小

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName7 = new TextView(getApplicationContext());
                    TextView TVResult7 = new TextView(getApplicationContext());
                    TextView txtUnit7 = new TextView(getApplicationContext());
                    TableRow row9 = new TableRow(getApplicationContext());
                    TextView TVProName9 = new TextView(getApplicationContext());
                    TextView TVResult9 = new TextView(getApplicationContext());
                    TextView txtUnit9 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);
                    TVProName7.setText(ExampleCS.StructShowProName[6]);
                    TVResult7.setText(ExampleCS.ArrayResult[6]);
                    txtUnit7.setText(ExampleCS.tb_Unit[6]);
                    TVProName9.setText(ExampleCS.StructShowProName[7]);
                    TVResult9.setText(ExampleCS.ArrayResult[7]);
                    txtUnit9.setText(ExampleCS.tb_Unit[7]);
                    // The tenth set of views holds index 8 and is added as the ninth row.
                    TableRow row10 = new TableRow(getApplicationContext());
                    TextView TVProName10 = new TextView(getApplicationContext());
                    TextView TVResult10 = new TextView(getApplicationContext());
                    TextView txtUnit10 = new TextView(getApplicationContext());

                    TVProName10.setText(ExampleCS.StructShowProName[8]);
                    TVResult10.setText(ExampleCS.ArrayResult[8]);
                    txtUnit10.setText(ExampleCS.tb_Unit[8]);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    TVProName8.setTextSize(14);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(14);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(14);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);

                    TVProName5.setTextColor(Color.BLACK);
                    TVResult5.setTextColor(Color.BLACK);
                    txtUnit5.setTextColor(Color.BLACK);
                    TVProName5.setTextSize(14);
                    TVProName5.setGravity(Gravity.CENTER);
                    TVResult5.setTextSize(14);
                    TVResult5.setGravity(Gravity.CENTER);
                    txtUnit5.setTextSize(14);
                    txtUnit5.setGravity(Gravity.CENTER);
                    TVProName5.setBackgroundResource(R.drawable.shapes2);
                    TVResult5.setBackgroundResource(R.drawable.shapes2);
                    txtUnit5.setBackgroundResource(R.drawable.shapes2);

                    TVProName6.setTextColor(Color.BLACK);
                    TVResult6.setTextColor(Color.BLACK);
                    txtUnit6.setTextColor(Color.BLACK);
                    TVProName6.setTextSize(14);
                    TVProName6.setGravity(Gravity.CENTER);
                    TVResult6.setTextSize(14);
                    TVResult6.setGravity(Gravity.CENTER);
                    txtUnit6.setTextSize(14);
                    txtUnit6.setGravity(Gravity.CENTER);
                    TVProName6.setBackgroundResource(R.drawable.shapes2);
                    TVResult6.setBackgroundResource(R.drawable.shapes2);
                    txtUnit6.setBackgroundResource(R.drawable.shapes2);

                    TVProName7.setTextColor(Color.BLACK);
                    TVResult7.setTextColor(Color.BLACK);
                    txtUnit7.setTextColor(Color.BLACK);
                    TVProName7.setTextSize(14);
                    TVProName7.setGravity(Gravity.CENTER);
                    TVResult7.setTextSize(14);
                    TVResult7.setGravity(Gravity.CENTER);
                    txtUnit7.setTextSize(14);
                    txtUnit7.setGravity(Gravity.CENTER);
                    TVProName7.setBackgroundResource(R.drawable.shapes2);
                    TVResult7.setBackgroundResource(R.drawable.shapes2);
                    txtUnit7.setBackgroundResource(R.drawable.shapes2);

                    TVProName9.setTextColor(Color.BLACK);
                    TVResult9.setTextColor(Color.BLACK);
                    txtUnit9.setTextColor(Color.BLACK);
                    TVProName9.setTextSize(14);
                    TVProName9.setGravity(Gravity.CENTER);
                    TVResult9.setTextSize(14);
                    TVResult9.setGravity(Gravity.CENTER);
                    txtUnit9.setTextSize(14);
                    txtUnit9.setGravity(Gravity.CENTER);
                    TVProName9.setBackgroundResource(R.drawable.shapes2);
                    TVResult9.setBackgroundResource(R.drawable.shapes2);
                    txtUnit9.setBackgroundResource(R.drawable.shapes2);

                    TVProName10.setTextColor(Color.BLACK);
                    TVResult10.setTextColor(Color.BLACK);
                    txtUnit10.setTextColor(Color.BLACK);
                    TVProName10.setTextSize(14);
                    TVProName10.setGravity(Gravity.CENTER);
                    TVResult10.setTextSize(14);
                    TVResult10.setGravity(Gravity.CENTER);
                    txtUnit10.setTextSize(14);
                    txtUnit10.setGravity(Gravity.CENTER);
                    TVProName10.setBackgroundResource(R.drawable.shapes2);
                    TVResult10.setBackgroundResource(R.drawable.shapes2);
                    txtUnit10.setBackgroundResource(R.drawable.shapes2);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);
                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
                    TVProName9.setHeight(30);
                    TVResult9.setHeight(30);
                    txtUnit9.setHeight(30);
                    TVProName10.setHeight(30);
                    TVResult10.setHeight(30);
                    txtUnit10.setHeight(30);

                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row9.setBackgroundColor(Color.WHITE);
                    row9.addView(TVProName9);
                    row9.addView(TVResult9);
                    row9.addView(txtUnit9);
                    TableLayout1.addView(row9, new TableLayout.LayoutParams());
                    row10.setBackgroundColor(Color.WHITE);
                    row10.addView(TVProName10);
                    row10.addView(TVResult10);
                    row10.addView(txtUnit10);
                    TableLayout1.addView(row10, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 10) {
                    TableLayout1.setStretchAllColumns(false);

                    // In this branch the variable numbers match the display order: rowN holds
                    // index N-1.
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row4 = new TableRow(getApplicationContext());
                    TextView TVProName4 = new TextView(getApplicationContext());
                    TextView TVResult4 = new TextView(getApplicationContext());
                    TextView txtUnit4 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName7 = new TextView(getApplicationContext());
                    TextView TVResult7 = new TextView(getApplicationContext());
                    TextView txtUnit7 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row9 = new TableRow(getApplicationContext());
                    TextView TVProName9 = new TextView(getApplicationContext());
                    TextView TVResult9 = new TextView(getApplicationContext());
                    TextView txtUnit9 = new TextView(getApplicationContext());
                    TableRow row10 = new TableRow(getApplicationContext());
                    TextView TVProName10 = new TextView(getApplicationContext());
                    TextView TVResult10 = new TextView(getApplicationContext());
                    TextView txtUnit10 = new TextView(getApplicationContext());

                    TVProName1.setText(ExampleCS.StructShowProName[0]);
                    TVResult1.setText(ExampleCS.ArrayResult[0]);
                    txtUnit1.setText(ExampleCS.tb_Unit[0]);
                    TVProName2.setText(ExampleCS.StructShowProName[1]);
                    TVResult2.setText(ExampleCS.ArrayResult[1]);
                    txtUnit2.setText(ExampleCS.tb_Unit[1]);
                    TVProName3.setText(ExampleCS.StructShowProName[2]);
                    TVResult3.setText(ExampleCS.ArrayResult[2]);
                    txtUnit3.setText(ExampleCS.tb_Unit[2]);
                    // Index 3 is written to row4 twice. The second write leaves the same text.
                    TVProName4.setText(ExampleCS.StructShowProName[3]);
                    TVResult4.setText(ExampleCS.ArrayResult[3]);
                    txtUnit4.setText(ExampleCS.tb_Unit[3]);
                    TVProName4.setText(ExampleCS.StructShowProName[3]);
                    TVResult4.setText(ExampleCS.ArrayResult[3]);
                    txtUnit4.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);
                    TVProName7.setText(ExampleCS.StructShowProName[6]);
                    TVResult7.setText(ExampleCS.ArrayResult[6]);
                    txtUnit7.setText(ExampleCS.tb_Unit[6]);
                    TVProName8.setText(ExampleCS.StructShowProName[7]);
                    TVResult8.setText(ExampleCS.ArrayResult[7]);
                    txtUnit8.setText(ExampleCS.tb_Unit[7]);
                    TVProName9.setText(ExampleCS.StructShowProName[8]);
                    TVResult9.setText(ExampleCS.ArrayResult[8]);
                    txtUnit9.setText(ExampleCS.tb_Unit[8]);
                    TVProName10.setText(ExampleCS.StructShowProName[9]);
                    TVResult10.setText(ExampleCS.ArrayResult[9]);
                    txtUnit10.setText(ExampleCS.tb_Unit[9]);

                    TVProName4.setTextColor(Color.BLACK);
                    TVResult4.setTextColor(Color.BLACK);
                    txtUnit4.setTextColor(Color.BLACK);
                    TVProName4.setTextSize(14);
                    TVProName4.setGravity(Gravity.CENTER);
                    TVResult4.setTextSize(14);
                    TVResult4.setGravity(Gravity.CENTER);
                    txtUnit4.setTextSize(14);
                    txtUnit4.setGravity(Gravity.CENTER);
                    TVProName4.setBackgroundResource(R.drawable.shapes2);
                    TVResult4.setBackgroundResource(R.drawable.shapes2);
                    txtUnit4.setBackgroundResource(R.drawable.shapes2);

                    TVProName5.setTextColor(Color.BLACK);
                    TVResult5.setTextColor(Color.BLACK);
                    txtUnit5.setTextColor(Color.BLACK);
                    TVProName5.setTextSize(14);
                    TVProName5.setGravity(Gravity.CENTER);
                    TVResult5.setTextSize(14);
                    TVResult5.setGravity(Gravity.CENTER);
                    txtUnit5.setTextSize(14);
                    txtUnit5.setGravity(Gravity.CENTER);
                    TVProName5.setBackgroundResource(R.drawable.shapes2);
                    TVResult5.setBackgroundResource(R.drawable.shapes2);
                    txtUnit5.setBackgroundResource(R.drawable.shapes2);

                    TVProName6.setTextColor(Color.BLACK);
                    TVResult6.setTextColor(Color.BLACK);
                    txtUnit6.setTextColor(Color.BLACK);
                    TVProName6.setTextSize(14);
                    TVProName6.setGravity(Gravity.CENTER);
                    TVResult6.setTextSize(14);
                    TVResult6.setGravity(Gravity.CENTER);
                    txtUnit6.setTextSize(14);
                    txtUnit6.setGravity(Gravity.CENTER);
                    TVProName6.setBackgroundResource(R.drawable.shapes2);
                    TVResult6.setBackgroundResource(R.drawable.shapes2);
                    txtUnit6.setBackgroundResource(R.drawable.shapes2);

                    TVProName7.setTextColor(Color.BLACK);
                    TVResult7.setTextColor(Color.BLACK);
                    txtUnit7.setTextColor(Color.BLACK);
                    TVProName7.setTextSize(14);
                    TVProName7.setGravity(Gravity.CENTER);
                    TVResult7.setTextSize(14);
                    TVResult7.setGravity(Gravity.CENTER);
                    txtUnit7.setTextSize(14);
                    txtUnit7.setGravity(Gravity.CENTER);
                    TVProName7.setBackgroundResource(R.drawable.shapes2);
                    TVResult7.setBackgroundResource(R.drawable.shapes2);
                    txtUnit7.setBackgroundResource(R.drawable.shapes2);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    TVProName8.setTextSize(14);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(14);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(14);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);

                    TVProName9.setTextColor(Color.BLACK);
                    TVResult9.setTextColor(Color.BLACK);
                    txtUnit9.setTextColor(Color.BLACK);
                    TVProName9.setTextSize(14);
                    TVProName9.setGravity(Gravity.CENTER);
                    TVResult9.setTextSize(14);
                    TVResult9.setGravity(Gravity.CENTER);
                    txtUnit9.setTextSize(14);
                    txtUnit9.setGravity(Gravity.CENTER);
                    TVProName9.setBackgroundResource(R.drawable.shapes2);
                    TVResult9.setBackgroundResource(R.drawable.shapes2);
                    txtUnit9.setBackgroundResource(R.drawable.shapes2);

                    TVProName10.setTextColor(Color.BLACK);
                    TVResult10.setTextColor(Color.BLACK);
                    txtUnit10.setTextColor(Color.BLACK);
                    TVProName10.setTextSize(14);
                    TVProName10.setGravity(Gravity.CENTER);
                    TVResult10.setTextSize(14);
                    TVResult10.setGravity(Gravity.CENTER);
                    txtUnit10.setTextSize(14);
                    txtUnit10.setGravity(Gravity.CENTER);
                    TVProName10.setBackgroundResource(R.drawable.shapes2);
                    TVResult10.setBackgroundResource(R.drawable.shapes2);
                    txtUnit10.setBackgroundResource(R.drawable.shapes2);

                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName4.setHeight(30);
                    TVResult4.setHeight(30);
                    txtUnit4.setHeight(30);
                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);
                    TVProName9.setHeight(30);
                    TVResult9.setHeight(30);
                    txtUnit9.setHeight(30);
                    TVProName10.setHeight(30);
                    TVResult10.setHeight(30);
                    txtUnit10.setHeight(30);

                    TVProName1.setWidth(125);
                    TVResult1.setWidth(160);
                    txtUnit1.setWidth(120);

                    TVProName1.setTextColor(Color.BLACK);
                    TVResult1.setTextColor(Color.BLACK);
                    txtUnit1.setTextColor(Color.BLACK);
                    TVProName1.setTextSize(14);
                    TVProName1.setGravity(Gravity.CENTER);
                    TVResult1.setTextSize(14);
                    TVResult1.setGravity(Gravity.CENTER);
                    txtUnit1.setTextSize(14);
                    txtUnit1.setGravity(Gravity.CENTER);
                    TVProName1.setBackgroundResource(R.drawable.shapes2);
                    TVResult1.setBackgroundResource(R.drawable.shapes2);
                    txtUnit1.setBackgroundResource(R.drawable.shapes2);

                    TVProName2.setTextColor(Color.BLACK);
                    TVResult2.setTextColor(Color.BLACK);
                    txtUnit2.setTextColor(Color.BLACK);
                    TVProName2.setTextSize(14);
                    TVProName2.setGravity(Gravity.CENTER);
                    TVResult2.setTextSize(14);
                    TVResult2.setGravity(Gravity.CENTER);
                    txtUnit2.setTextSize(14);
                    txtUnit2.setGravity(Gravity.CENTER);
                    TVProName2.setBackgroundResource(R.drawable.shapes2);
                    TVResult2.setBackgroundResource(R.drawable.shapes2);
                    txtUnit2.setBackgroundResource(R.drawable.shapes2);

                    TVProName3.setTextColor(Color.BLACK);
                    TVResult3.setTextColor(Color.BLACK);
                    txtUnit3.setTextColor(Color.BLACK);
                    TVProName3.setTextSize(14);
                    TVProName3.setGravity(Gravity.CENTER);
                    TVResult3.setTextSize(14);
                    TVResult3.setGravity(Gravity.CENTER);
                    txtUnit3.setTextSize(14);
                    txtUnit3.setGravity(Gravity.CENTER);
                    TVProName3.setBackgroundResource(R.drawable.shapes2);
                    TVResult3.setBackgroundResource(R.drawable.shapes2);
                    txtUnit3.setBackgroundResource(R.drawable.shapes2);

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row4.setBackgroundColor(Color.WHITE);
                    row4.addView(TVProName4);
                    row4.addView(TVResult4);
                    row4.addView(txtUnit4);
                    TableLayout1.addView(row4, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row9.setBackgroundColor(Color.WHITE);
                    row9.addView(TVProName9);
                    row9.addView(TVResult9);
                    row9.addView(txtUnit9);
                    TableLayout1.addView(row9, new TableLayout.LayoutParams());
                    row10.setBackgroundColor(Color.WHITE);
                    row10.addView(TVProName10);
                    row10.addView(TVResult10);
                    row10.addView(txtUnit10);
                    TableLayout1.addView(row10, new TableLayout.LayoutParams());

                }

            } else {
                // This writes into the class field TVResult1, not into a table cell, because the
                // table was cleared and not rebuilt in this mode.
                TVResult1.setText("荧光值 = " + ls_ShowTCTemp);
            }


            // The print and test buttons become usable again only after the display has been
            // refreshed.
            btnPrint1.setEnabled(true);
            btnTest.setEnabled(true);

            // Savequxian runs only when sArray3 has been set.
            if (sArray3 != null)
                Savequxian();

            // HL7 sending starts on a background thread, and only when the shown results are not
            // the LIS's own (isRecevive, set by anlalysHl7 and cleared when a test starts),
            // select_way is 2 and both LIS switches are on. Otherwise no message is sent from here.
            if (!isRecevive) {
                // 是否发HL7
                if (CS.select_way == 2 && CS.isSwitch2LisCheck
                        && CS.isSwitch1LisCheck) {
                    new Thread(new HL7Thread ()).start();// 发HL7
                }
            }
            // 每次完成测试后清空检测编号
            ExampleCS.ls_BarcodeNumber = "";
        enable(1);

    }



    /**
     * Plots the light signal and stores it as one row of Quxianshuju, keyed by the text in
     * edtlius.
     */
    public void Savequxian(){
        try {

            pleaIns.setVisibility(View.GONE);
            List<String> x=new ArrayList<String>();
            List<Entry> y=new ArrayList<Entry>();
            String strSQLS="Insert Into Quxianshuju(liushui";
            for(int i=0; i<sArray3.length;i++){
                // Only the first 177 samples are charted and get a column D1..D177. The i+1 offset
                // makes the columns 1-based.
                if(i<177){
                    String xx=String.valueOf(i);
                    x.add(xx);
                    // The regex drops everything up to the last non-digit that is followed by
                    // digits, so "S:0123" becomes "0123" and parses to 123. A value without
                    // trailing digits throws NumberFormatException.
                    Entry entry=new Entry(Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))","")),i);
                    y.add(entry);
                    strSQLS+=",D"+(i+1);
                }
            }
            // sqlEscapeString quotes the serial text so it cannot break out of the statement. The
            // numeric values are not quoted.
            strSQLS+=")values("+DatabaseUtils.sqlEscapeString(edtlius.getText().toString());
            // Values are appended in the same order as the D columns above, so the two lists must
            // stay the same length for the insert to match.
            for(int i=0; i<sArray3.length;i++){
                strSQLS+=","+Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))",""));
            }
            strSQLS+=")";

            // A result other than 1 is treated as a failed insert. The full statement is logged,
            // but the chart is still drawn.
            if(CS.ExcelSQL(this, strSQLS)!=1){

                Log.i("frmHl71", strSQLS);
            }
            ChartUtil.showChart(this, lineChart, x, y, " ", "T/C", "");
        } catch (Exception e) {
            FaultRizhi.string2File("获取峰值TC："+e.getMessage()+"    "+textDateTime.getText().toString(),Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
            ShowResultMessage("获取峰值TC："+CSLanguage.CrestError, "", 1,e.getMessage());
        }
    }



    /*功  能：获取不同样本类型结果
     */
    private void GetSampleTypeResult(){
        // Scales the raw result by the factor for the current sample type. Types outside 0..6
        // leave ld_OriginalResult unchanged. Calling this twice applies the factor twice.
        switch(CS.li_initSampleType){
            case 0:ld_OriginalResult *= ExampleCS.ld_Serum;break;//血清
            case 1:ld_OriginalResult *= ExampleCS.ld_WholeBlood;break;//全血
            case 2:ld_OriginalResult *= ExampleCS.ld_UrineValue;break;//尿液
            case 3:ld_OriginalResult *= ExampleCS.ld_Excrement;break;//粪便
            case 4:ld_OriginalResult *= ExampleCS.ld_Quality;break;
            case 5:ld_OriginalResult *= ExampleCS.fenmiw;break;
            case 6:ld_OriginalResult *= ExampleCS.others;break;
        }
    }



    /*功  能：获取峰值TC
     */
    public boolean GetTC(String[] sArray, boolean bd, boolean addsample){
        boolean bReturn = true;
        try {
            // This must run first, because it sets li_ThreeBegin and the window bounds that
            // PositionS reads.
            ExampleCS.SetCurveRequirement();//设置各点C取点的范围

            // The length check uses the sArray parameter, while PositionS averages the field
            // sArray3.
            if(ExampleCS.li_ThreeBegin<=sArray.length){
                // C and T1..T5 must be filled before GetFengzhiPos and Calculatway read them.
                PositionS();			//获取C等值

                Log.e("frmHl71", "T1 Vaule : "+ExampleCS.T1);
                Log.e("frmHl71", "T2 Vaule : "+ExampleCS.T2);
                Log.e("frmHl71", "C  Vaule : "+ExampleCS.C);
                System.out.println(ExampleCS.cm_T4Name+ExampleCS.cm_T5Name+ExampleCS.cm_CName);
                // The cm_*Name fields must hold integer text, or Integer.valueOf throws and the
                // catch below reports a crest error.
                ExampleCS.GetFengzhiPos(Integer.valueOf(ExampleCS.cm_CName), Integer.valueOf(ExampleCS.cm_T1Name), Integer.valueOf(ExampleCS.cm_T2Name), Integer.valueOf(ExampleCS.cm_T3Name),
                        Integer.valueOf(ExampleCS.cm_T4Name), Integer.valueOf(ExampleCS.cm_T5Name));

                // One TC value is computed per shown item, using StructTxian[i] and cm_TC[i]. Both
                // arrays need at least li_ShowCount entries.
                for(int i=0;i<ExampleCS.li_ShowCount;i++){
                    System.out.println(ExampleCS.StructTxian[i]);
                    ExampleCS.Calculatway(Integer.valueOf(ExampleCS.StructTxian[i]), Integer.valueOf(ExampleCS.cm_TC[i]), i);//获取TC
                    Log.e("frmHl71", "TC  Vaule : "+ExampleCS.TC[i]);
                }

                //判断有无卡
                double mc = CS.StrToDouble(ExampleCS.C);
                //判断此次测试l是否空片
                Log.i("frmHl71", ""+ExampleCS.StructShowProName[0]+ExampleCS.ld_Shortage);
                // An empty strip is detected only when the shortage check is enabled. It means C
                // is below ld_Shortage, for example C=50 with a limit of 80.
                if(ExampleCS.cb_Shortage){
                    if(mc < ExampleCS.ld_Shortage){
                        ShowResultMessage(CSLanguage.cxian, "Sample unloaded!", 1,CSLanguage.cxian);
                        return false;
                    }
                }
                //判断此次测试是否过饱和
                if(ExampleCS.cb_Overflow){
                    double mt = CS.StrToDouble(ExampleCS.T);
                    if(mt > ExampleCS.ld_Overflow){
                        ShowResultMessage("[26]"+CSLanguage.TestFail, "Failed to test,please test again", 1,CSLanguage.schongd);
                        return false;
                    }
                }
            }else{
                ShowResultMessage("(C3)!", "", 1,CSLanguage.ReadIDError);
                bReturn = false;
            }
        } catch (Exception e) {
            FaultRizhi.string2File("获取峰值TC："+e.getMessage()+"    "+textDateTime.getText().toString(),Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
            ShowResultMessage("获取峰值TC："+CSLanguage.CrestError, "", 1,e.getMessage());
            bReturn = false;
            ClearData();

        }
        return bReturn;
    }
    /**
     * Each window i (0..5) has its own Begin/End/XCount. li_One[i] picks which line that window
     * feeds: 0 is C, and 1..5 are T1..T5. The code passed to Average_Data is li_One[i]+1.
     */
    public void PositionS(){
        System.out.println(ExampleCS.fenNo);
        // fenNo values above 6 are looped over but match no case, so those windows are ignored. If
        // two windows name the same line, the later window overwrites the earlier one.
        for(int i=0;i<ExampleCS.fenNo;i++){
            System.out.println(ExampleCS.li_One[i]);
            switch (i){
                case 0:
                    // An li_One code outside 0..5 leaves every line value untouched for this
                    // window.
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 1,ExampleCS.li_X1Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 2,ExampleCS.li_X1Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 3,ExampleCS.li_X1Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 4,ExampleCS.li_X1Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 5,ExampleCS.li_X1Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 6,ExampleCS.li_X1Count);break;
                        default:break;
                    }		break;
                case 1:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 1,ExampleCS.li_X2Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 2,ExampleCS.li_X2Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 3,ExampleCS.li_X2Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 4,ExampleCS.li_X2Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 5,ExampleCS.li_X2Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 6,ExampleCS.li_X2Count);break;
                        default:break;
                    }	 break;
                case 2:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 1,ExampleCS.li_X3Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 2,ExampleCS.li_X3Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 3,ExampleCS.li_X3Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 4,ExampleCS.li_X3Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 5,ExampleCS.li_X3Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 6,ExampleCS.li_X3Count);break;
                        default:break;
                    }	 break;
                case 3:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 1,ExampleCS.li_X4Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 2,ExampleCS.li_X4Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 3,ExampleCS.li_X4Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 4,ExampleCS.li_X4Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 5,ExampleCS.li_X4Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 6,ExampleCS.li_X4Count);break;
                        default:break;
                    }	 break;
                case 4:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 1,ExampleCS.li_X5Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 2,ExampleCS.li_X5Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 3,ExampleCS.li_X5Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 4,ExampleCS.li_X5Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 5,ExampleCS.li_X5Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 6,ExampleCS.li_X5Count);break;
                        default:break;
                    }	  break;
                case 5:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 1,ExampleCS.li_X6Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 2,ExampleCS.li_X6Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 3,ExampleCS.li_X6Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 4,ExampleCS.li_X6Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 5,ExampleCS.li_X6Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 6,ExampleCS.li_X6Count);break;
                        default:break;
                    } break;
            }
        }

    }

	//截取返回的荧光值数据，逐个转换后发送到串口
	public void GetTCFormAVR() {
		try {
	    // A frame is handled only when it starts with "55" and ends with "AA"; any other text in
	    // ls_StrRevc skips all sending and result handling.
	    if(ls_StrRevc.substring(0,2).equals("55")&&ls_StrRevc.substring(ls_StrRevc.length()-2,ls_StrRevc.length()).equals("AA")){
			//将编码前后的部分去除，只保留需要的部分，每8位一组
			String b=ls_StrRevc.substring(14,ls_StrRevc.length()-6).replaceAll("(.{8})", "$1 ");
			sArray=b.split(" ");
			//先转换十六进制，再转换十进制
			sArray3=new String[sArray.length];
			for (int i = 0; i < sArray.length; i++) {
				// Each group is read as base-16, with any leading 0x stripped. A group above
				// 7FFFFFFF or with non-hex characters throws, and the outer catch ends the whole
				// frame.
				int number = Integer.parseInt(sArray[i].replaceAll("^0[x|X]", ""), 16);//配合转回来
				System.out.println(i);
				sArray3[i]=String.valueOf(number);//存放起来
				// The decimal text of the value is what gets packed into bytes. For example, 500
				// gives "500", which is padded to "0500" below and sent as bytes 05 00.
				String hexFF=String.valueOf(number);
				// Every value goes out as a 6-byte frame: FF, 1A, then the packed bytes
				// right-aligned in positions 2..5, with leading positions zero.
				byte [] sendData1 =new byte[6];//先设定6个数据
				if(hexFF.length()%2==0){
					byte [] dfs= HexString2Bytes(hexFF);
					if(dfs.length>1){
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						for(int j=0;j<num.length;j++){
							num1[j]=Integer.parseInt(num[j].substring(2,4),16);
							// With two packed bytes, positions 2 and 3 are zeroed and positions 4
							// and 5 hold the bytes. Decimal text longer than 8 digits would give
							// more than four bytes and overrun the array.
							sendData1[num.length+j]=0;
							sendData1[sendData1.length-(num.length)+j]=(byte) num1[j];
						}
					}else{
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						sendData1[2]=0;
						sendData1[3]=0;
						sendData1[4]=0;
						num1[0]=Integer.parseInt(num[0].substring(2,4),16);
						sendData1[sendData1.length-(num.length)+0]=(byte) num1[0];       
					}
				}else{
					// HexString2Bytes needs an even number of characters, so odd-length decimal
					// text gets a leading "0".
					StringBuffer sb = new StringBuffer();
					sb.append(0).append(hexFF);
					byte [] dfs= HexString2Bytes(sb.toString());
					if(dfs.length>1){
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						for(int j=0;j<num.length;j++){
							num1[j]=Integer.parseInt(num[j].substring(2,4),16);
							sendData1[num.length+j]=0;
							sendData1[sendData1.length-(num.length)+j]=(byte) num1[j];
						}

					}else{
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						sendData1[2]=0;
						sendData1[3]=0;
						sendData1[4]=0;	
						num1[0]=Integer.parseInt(num[0].substring(2,4),16);
						sendData1[sendData1.length-(num.length)+0]=(byte) num1[0];

					}
				}
				try {
					// There is a 10 ms pause before each frame is written. If the port is null,
					// the frame is silently skipped.
					Thread.sleep(10);
					if(CommActivity.TwoCodeComm!=null)
						CommActivity.TwoCodeComm.sendSerialPort(sendData1);
				} catch (InterruptedException e) {
					e.printStackTrace();				
					ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail,"please retest(3)", 1, e.getMessage());
					FaultRizhi.string2File("获取荧光值数据："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
				}

			}
			// This terminator frame of four FF bytes is sent after all value frames.
			byte [] sendData =new byte[4];//结束标志，4个0xFF
			for(int h=0;h<sendData.length;h++){
				sendData[h] =-1;
			}


			try {
				Thread.sleep(10);
				if(CommActivity.TwoCodeComm!=null){
					CommActivity.TwoCodeComm.sendSerialPort(sendData);
					ClearData();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();	
				ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail,"please retest(3)", 1, e.getMessage());
				FaultRizhi.string2File("获取荧光值数据："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
			}
			ClearData();
			ExampleCS.TestDateTime = CS.GetDateTime(3);
			// Splitting the time string assumes the date is at characters 0..9 and the time at
			// 11..18. Any other length leaves both fields empty.
			if (ExampleCS.TestDateTime.length() == 19) {
				ExampleCS.TestTime = ExampleCS.TestDateTime.substring(11, 19);
				ExampleCS.TestDate = ExampleCS.TestDateTime.substring(0, 10);
			} else {
				ExampleCS.TestTime = "";
				ExampleCS.TestDate = "";
			}
			// lb_BarError is set by AnalyseBarCode when the barcode is "00000". The flag is
			// cleared here so the next frame is checked afresh.
			if (lb_BarError) {
				ShowDefalt(CSLanguage.BarCodeMessage);
				ClearData();
				lb_BarError = false;
				return;
			}
			System.out.println(ExampleCS.ls_BarcodeNumber);

			String rl = ExampleCS.isExistBarcodeMulti();
			// "0" means the reagent item is not registered. The state is reset and write mode 9 is
			// requested instead of computing a result.
			if (rl.equals("0")) {
				// 试剂项目未注册
				ExampleCS.init();
				ExampleCS.ld_IDExist = false;
				ClearData();
				lb_ReadID = true;
				ClearByContent();
				WriteMode = 9;
				CommActivity.WriteSpeed(WriteMode);
				return;
			}
			/**
			 * 试剂注册时*
			 */
			if (!rl.equals("0")) {
			if (rl.equals("1")) {			
			// 检测试剂项目已注册
				if (CSLanguage.gi_SYStemLanguage == 2) {// 大陆使用(状态判断)
					// 取得试剂使用区域
					if (ExampleCS.cm_AreaUse) {
						String AreaUseName = ExampleCS.tb_Area;
						if (!AreaUseName.trim().equals(Busiclass.AreaName.trim())) {
							String ls_Str = "系统注册区域:%s ;\n试剂注册区域:%s ;\n使用区域不匹配,请重新注册后再使用!";
							ls_Str = String.format(ls_Str, Busiclass.AreaName,
									ExampleCS.tb_Area);
							// On an area mismatch this returns before ld_IDExist is set, so no
							// calibration or result is produced.
							ShowResultMessage("[10]", "", 1, "系统与试剂使用区域不匹配!");

							return;
						}
					}
				}
				ExampleCS.ld_IDExist = true;
				// 取得校准数据
				if (GetTC(sArray3, false, false)) {
				// 显示荧光值
				Calculate(1);
				ClearData();
			}
			return;
			}
		}

	    }
	    }
		catch(Exception e) {	
		    // Any failure while parsing or sending re-enables the buttons and the input box, so
		    // the screen is usable for a retest.
		    ls_StrRevc = "";
			btnTest.setTextColor(android.graphics.Color.BLACK);
			btnTest.setEnabled(true);
			menu.setEnabled(true);
			btnReadId.setEnabled(true);
			btnPrint1.setEnabled(true);
			edtSwatch.setEnabled(true);
			FaultRizhi.string2File("获取荧光值数据："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
			ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail,"please retest(9)", 1, CSLanguage.TestFail);
		}
	}
	
	//判断是否读条码卡
	public void ReadId(){
		try {
             mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			} 
			if (!lb_IDisExist) {
				ShowResultMessage(CSLanguage.NoInsert,"Test device not insert to correct position", 1, CSLanguage.wuxiangm);
			} else if (lb_IDisExist) {
			  String sql = "select tb_ResultName1,cm_ProduceID,tb_TitleName from ID_Record where cm_ProduceID=?";
			  // The product ID is passed as a bound argument, not spliced into the SQL.
			  cursor = mDb.rawQuery(sql, new String[] { String.valueOf(FluorescenceCSextend.ls_IDNumber) });	
			  view1= LayoutInflater.from(frmHl71.this).inflate(R.layout.alert_read, null); 
			  tiaoma = (TextView)view1.findViewById(R.id.tiaoma);
			  proName = (TextView)view1.findViewById(R.id.proName);
			  btn_que = (Button)view1.findViewById(R.id.btn_que);
			  data = new ArrayList<Map<String, String>>(); 
			  while(cursor.moveToNext()){
						  Map<String, String> item = new HashMap<String, String>();  
						  item.put("item1", cursor.getString(1));  
						  item.put("item2", cursor.getString(0));
						  item.put("item3", cursor.getString(2));
						  data.add(item);
					  } 
			  if(data.size()>0){
				  dialog3.dismiss();
				  // When several rows match, each one overwrites the labels, so the dialog shows
				  // the last row.
				  for(int i=0;i<data.size();i++){
					  tiaoma.setText("条形码："+data.get(i).get("item1"));
					  proName.setText("项目名称："+data.get(i).get("item3"));
					  nnn=data.get(i).get("item3");
				  }
				  AlertDialog.Builder builder=new AlertDialog.Builder(frmHl71.this); 
				  builder.setView(view1);
				  builder.setCancelable(false);
				  final AlertDialog dialog = builder.create();
				  dialog.setView(view1, 0, 0, 0, 0);
				  dialog.show();
				  btn_que.setOnClickListener(new View.OnClickListener() {
					  @Override
					public void onClick(View v) {
						    frmHl71.this.is_ReadID=false;
							ls_test=true;
							 if(CS.isSwitch5Check){
								 CommActivity.WriteSpeed(7);
							 }
							  // substring(4) drops the 4-character "条形码：" prefix set above,
							  // leaving only the barcode.
							  String name="("+tiaoma.getText().toString().substring(4,  tiaoma.getText().toString().length())+")"+nnn+"当前项目";
								CS.shedanq=name;
							    CSXmlClass xmlclass = new CSXmlClass(frmHl71.this,"config");
							  if(CS.Getxml(frmHl71.this,xmlclass, CS.gs_PathName, true)!=2){
								  Log.i("frmHl71", "文件写入失败！");
							  }
								  ClearData();
									btnReadId.setTextColor(CS.Cwhilte);
									is_null=false;
									enable(1);										
									dialog.dismiss();
							 	
						}
				  });
			  }
	
			}
			// The database and cursor are closed on the normal path only. An exception skips this
			// cleanup.
			db.CloseDB(mDb);
			 if (cursor != null) {
				  if (!cursor.isClosed()) {
					   cursor.close(); //释放 Cursor 所占用的资源
					  }
					  cursor = null;
					 }
					
		} catch (Exception e) {
			ShowResultMessage("ReadId："+ String.valueOf(ExampleCS.li_MultiNo) +":"+e.getMessage(), "", 1, e.getMessage());
			FaultRizhi.string2File("ReadId："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
		} 
	}  
	
	//读取条码号和批号
	public void is_null(){
	       try {
               // The barcode is at hex characters 22..29 and the batch ID at 30..51. A shorter
               // frame throws, and the catch reports it.
               ExampleCS.ls_BarcodeNumber=CS.GB2312ToString(ls_StrRevc.substring(22, 30));
		       ExampleCS.isExistBarcodeMulti();
		       ExampleCS.ls_BatchID=CS.GB2312ToString(ls_StrRevc.substring(30,52));
		       ClearData();
				WriteMode = 37;
				CommActivity.WriteSpeed(WriteMode);	      
			} catch (Exception e) {
				ShowResultMessage("is_null："+ String.valueOf(ExampleCS.li_MultiNo) +":"+e.getMessage(), "", 1, e.getMessage());				
				FaultRizhi.string2File("is_null："+e.getMessage() + "    "+textDateTime.getText().toString() , Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
				 
			}
      
	}
	
	private void StartTest() {
		CS.IsTesting = true;// 暂停读条码卡
		ShowResultMessage(CSLanguage.Testing,"Calculating, please wait..", 0, "");
		ClearData();
		WriteMode = 1;
		CommActivity.WriteSpeed(WriteMode);
		// Both full-width and ASCII "#" and "&" are removed from the swatch number. An empty
		// result switches to automatic swatch lookup.
		String str = edtSwatch.getText().toString().trim()
				.replace("＃", "").replace("＆", "").replace("#", "")
				.replace("&", "");
		edtSwatch.setText(str);
		if (!CS.isEmpty(str)) {
			// 手输试纸编号
			ExampleCS.Swatch = str;
			ExampleCS.li_GetSwatchMode = 0;//接收短串
		} else {
			// 自动获取试纸编号
			ExampleCS.li_GetSwatchMode = 1;//发送查询指令
			ExampleCS.GetSwatch();
		}
		
	}
	
	public void ShowDefalt(String tishiname){
	    final AlertDialog AlertDialog1;
	    final View view =  LayoutInflater.from(this).inflate(R.layout.alert_tishi, null); 
	    final TextView tishi =  (TextView)view.findViewById(R.id.tishi); 
	    final Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
	    tishi.setText(tishiname);
	    AlertDialog.Builder builder=new AlertDialog.Builder(this);  
	    builder.setView(view);
	    builder.setCancelable(false);
	    AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		AlertDialog1 = dialog;
		btn_save_pop.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				enable(1);
				ExampleCS.ls_BarcodeNumber = "0";
				AlertDialog1.dismiss();
				
			}
		});
   
	}
	
    /**
     * Each char is turned into hex without zero padding, so chars below 0x10 give one digit and
     * the output cannot be split back reliably.
     */
    public static String strTo16(String s) {  
        String str = "";  
        for (int i = 0; i < s.length(); i++) {  
            int ch = (int) s.charAt(i);    
            String s4 = Integer.toHexString(ch);  
            str = str + s4;  
        }  
        return str;  
    } 
    
	//清除缓存
	public void ClearByContent() {
		// ByContent must already be allocated, or this throws.
		for (int i = 0; i < ByContent.length; i++) {
			ByContent[i] = 0;
		}
	}	
	private void ClearData() {
		ls_StrRevc = "";
		ls_PrintResult = "";
	}
	// way 0: 禁用按钮和输入框; way 1: 启用
	public void enable(int way){
		switch (way) {
		case 0:
			btnTest.setTextColor(android.graphics.Color.WHITE);
			btnTest.setEnabled(false);
			menu.setEnabled(false);
			btnReadId.setEnabled(false);
			btnPrint1.setEnabled(false);
			edtSwatch.setEnabled(false);
			break;
		case 1:
			btnTest.setTextColor(android.graphics.Color.BLACK);
			btnTest.setEnabled(true);
			menu.setEnabled(true);
			btnReadId.setTextColor(android.graphics.Color.WHITE);
 			btnReadId.setEnabled(true);
			btnPrint1.setEnabled(true);
			edtSwatch.setEnabled(true);
			break;
		default:
			break;
		}	
	}

	private void ShowErrorDetail(int error) {
		ClearData();
		// Successive calls alternate li_SendRepeat between 0 and 1. The error code argument is not
		// used.
		if (li_SendRepeat == 0) {
		
				li_SendRepeat++;			
		} else {
				li_SendRepeat = 0;
		}
	}

	// 接收条码号,并处理
	private void AnalyseBarCode() {
		// 判断条码卡是否存在
		ExampleCS.ls_BarcodeNumber = ExampleCS.ls_BarcodeNumber;
		Log.i("frmHl71", ExampleCS.ls_BarcodeNumber);
		if (ExampleCS.ls_BarcodeNumber.equals("00000")) {
			ShowResultMessage(CSLanguage.NoInsert,"Reagent card is not inserted to the correct position", 1, ls_StrRevc);
			lb_BarError = true;
		} else {
			// 判断客户输入主机批号
			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				// The 5 characters at positions 18..22 are replaced by the typed lot, so the typed
				// lot is expected to be 5 characters long.
				String bar1 = ls_StrRevc.substring(0, 18);
				String bar3 = ls_StrRevc.substring(23, ls_StrRevc.length());
				ls_StrRevc = bar1 + ls_InputLot + bar3;
				lb_IntPutLot = false;
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
			}

		}
	}
	
	 /**
	  * s is treated as a regular expression. If it matches fewer than i times, start() throws
	  * IllegalStateException.
	  */
	 public static int getCharacterPosition(String url, String s, int i) {
         Pattern slashPattern = Pattern.compile(s);
         Matcher slashMatcher = slashPattern.matcher(url);
         int mIdx = 0;
         while (slashMatcher.find()) {
             mIdx++;
             //当end出现的次数为i时,就是第i次出现的位置.
             if (mIdx == i) {
                 break;
             }
         }
         return slashMatcher.start();
     }
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	     // The listed keys, including Back and Home, are consumed by returning true, so the screen
	     // cannot be left with them.
	     boolean flag=true;  
	     switch(keyCode){
	     case KeyEvent.KEYCODE_HOME:  
	       break;
	     case KeyEvent.KEYCODE_VOLUME_UP:
	       break;
	     case KeyEvent.KEYCODE_VOLUME_DOWN:
	       break;  
	     case KeyEvent.KEYCODE_STAR:
	       break;  
	     case KeyEvent.KEYCODE_SYM:
	       break;  
	     case KeyEvent.KEYCODE_BACK: 
	    	
	       break;  
	     case KeyEvent.KEYCODE_CALL:
	       break;  
	     case KeyEvent.KEYCODE_ENDCALL :
	        break;  
	     default:flag=super.onKeyDown(keyCode, event);  
	     }  
	     return flag;  
	}
 
	

private void anlalysHl7(String str, int num) {
	isRecevive=true;
	// This reads HL7-style fields split on "|". Field 4 holds barcode^title^item name^result,
	// field 5 the unit, field 8 the type and field 9 the serial number. Fewer fields throw
	// ArrayIndexOutOfBoundsException.
	String[] hl = str.split("\\|");
	String[] pronamexin=hl[4].split("\\^");
	ExampleCS.ls_BarcodeNumber=pronamexin[0];
	ExampleCS.tb_TitleName=pronamexin[1];
	ExampleCS.StructShowProName[num]=pronamexin[2];
	ExampleCS.ArrayResult[num]=pronamexin[3];
	ExampleCS.cm_liushui=hl[9];
	ExampleCS.tb_Unit[num]=hl[5];
	// li_ShowCount becomes num + 1, so results must arrive with num counting up from 0.
	ExampleCS.li_ShowCount=num+1;
	Type=hl[8];
}
// 消息显示
private void ShowResultMessage(String Str, String EnglishStr, int isError,
		String Data) {
	ClearData();// 清理变量
	// Only errors reset the barcode and delay-test state, log the message and show a blocking
	// dialog. Non-error calls just clear the buffers.
	if (isError != 0) {
		// 清空条码号
		ExampleCS.ls_BarcodeNumber = "0";
		// 清理延迟测试
		ExampleCS.li_DelayTestOrder = 0;
		ExampleCS.li_CountDownStatus = 0;
		String ls_Str = "Cotent: %s ;返回数据： %s";
		ls_Str = String.format(ls_Str, Str, ls_StrRevc);
		ReadWriteTXT.WriteTXT(this,ls_Str);
	    final View view =  LayoutInflater.from(this).inflate(R.layout.alert_tishi, null); 
	    final TextView tishi =  (TextView)view.findViewById(R.id.tishi); 
	    final Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
	    tishi.setText(Data);
	    AlertDialog.Builder builder=new AlertDialog.Builder(this);  
	    builder.setView(view);
	    builder.setCancelable(false);
	    final AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		btn_save_pop.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				is_null=false;
				is_ReadID=false;
				ls_select=false;
				enable(1);
				dialog.dismiss();
				// Dismissing this dialog also dismisses dialog3, so dialog3 must exist before any
				// error is shown.
				dialog3.dismiss();				
			}
		});
		// Test mode is released here only for errors. On success it stays set until other code
		// clears it.
		CS.IsTesting = false;
	}
}
	
	public class ReceiveThread implements Runnable {
		@Override
		public void run() {
			Socket serverSocket;
			try {
				SocketAddress sockaddr = new InetSocketAddress(CS.gs_yuanIp, Integer.parseInt(CS.Port));	// the LIS of the settings
				int index;
				while (true) {
					// a closed socket cannot reconnect, so each attempt uses a new one
					serverSocket = new Socket();
					// A connect failure or a 2 s timeout throws to the outer catch, which ends the
					// loop for good.
					serverSocket.connect(sockaddr, 2000);
					if (serverSocket.isConnected()) {
						isConnect = true;
						Message msg = new Message();
						msg.what = 290;
						handler.sendMessage(msg);
					} else {
						isConnect = false;
						Message msg = new Message();
						msg.what = 290;
						handler.sendMessage(msg);
					}
					try {
						BufferedReader in = new BufferedReader(new InputStreamReader(serverSocket.getInputStream()));
						index = 0;
						StringBuffer stringBuffer = new StringBuffer();
						String str;
						// Only lines containing "OBX" are parsed. index counts them within one
						// connection, and each parsed line posts message 291.
						while ((str = in.readLine()) != null) {
							if (str.contains("OBX")) {
								anlalysHl7(str, index);
								Message msg = new Message();
								msg.what = 291;
								handler.sendMessage(msg);
								index++;
							}
						}
						in.close();
					} catch (Exception e) {
						isConnect = false;
						e.printStackTrace();
					}finally {
						// When the peer closes the stream, the loop goes on to reconnect.
						serverSocket.close();
						System.out.println("close");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}	
	
	class HL7Thread implements Runnable {
		@Override
		public void run() {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			
			Map<String,Object> map = new HashMap<String,Object>();
			List<Map<String,Object>> hl7DataList = new ArrayList<Map<String, Object>>();

			String kindsMale = null;
			String kindsFemale = null;
			String kindsAge = null;
			String TestItemMonth = null;
			String KindsDog = null;
			String kindsCat = null;
			String kindsHorse = null;

			if (sharedPreferences.getString("language", null).equals("简体中文")) {
				kindsMale = "雄";
				kindsFemale = "雌";
				kindsAge = "岁";
				TestItemMonth = "月";
				KindsDog = "犬";
				kindsCat = "猫";
				kindsHorse = "马";
			} else if (sharedPreferences.getString("language", null).equals(
					"English")) {
				kindsMale = "male";
				kindsFemale = "female";
				kindsAge = "Year";
				TestItemMonth = "Month";
				KindsDog = "dog";
				kindsCat = "cat";
				kindsHorse = "horse";
			} else if (sharedPreferences.getString("language", null).equals(
					"Deutsch")) {
				kindsMale = "männlich";
				kindsFemale = "weiblich";
				kindsAge = "Jahr";
				TestItemMonth = "Monat";
				KindsDog = "Hund";
				kindsCat = "Katze";
				kindsHorse = "Pferd";
			} else if (sharedPreferences.getString("language", null).equals(
					"Français")) {
				kindsMale = "Male";
				kindsFemale = "femelle";
				kindsAge = "An";
				TestItemMonth = "Mois";
				KindsDog = "chien";
				kindsCat = "chat";
				kindsHorse = "cheval";
			} else if (sharedPreferences.getString("language", null).equals(
					"Italiano")) {
				kindsMale = "maschio";
				kindsFemale = "femmina";
				kindsAge = "Età";
				TestItemMonth = "mese";
				KindsDog = "cane";
				kindsCat = "gatto";
				kindsHorse = "cavallo";
			} else if (sharedPreferences.getString("language", null).equals(
					"Türkçe")) {
				kindsMale = "erkek";
				kindsFemale = "kadın";
				kindsAge = "Yıl";
				TestItemMonth = "Ay";
				KindsDog = "köpek";
				kindsCat = "kedi";
				kindsHorse = "at";
			} else if (sharedPreferences.getString("language", null).equals(
					"Português")) {
				kindsMale = "masculino";
				kindsFemale = "feminino";
				kindsAge = "Era";
				TestItemMonth = "mês";
				KindsDog = "cachorro";
				kindsCat = "gato";
				kindsHorse = "cavalo";
			} else if (sharedPreferences.getString("language", null).equals(
					"Español")) {
				kindsMale = "hombre";
				kindsFemale = "mujer";
				kindsAge = "Year";
				TestItemMonth = "Month";
				KindsDog = "perro";
				kindsCat = "gato";
				kindsHorse = "caballo";
			} else if (sharedPreferences.getString("language", null).equals(
					"Polskie")) {
				kindsMale = "Mężczyzna";
				kindsFemale = "kobieta";
				kindsAge = "Rok";
				TestItemMonth = "Miesiąc";
				KindsDog = "Psy";
				kindsCat = "Kot";
				kindsHorse = "koń";
			} else if (sharedPreferences.getString("language", null).equals(
					"Русский")) {
				kindsMale = "Мужской";
				kindsFemale = "женский";
				kindsAge = "Год";
				TestItemMonth = "Месяц";
				KindsDog = "Собачий";
				kindsCat = "Кошачий";
				kindsHorse = "лошади";
			}
			// 创建要执行的SQL语句
			String ls_select = "select liushui,Swatch,name,sex,age,Result.cm_ProduceID,Result.li_MultiProCount,txtType,mName,mResult ,Unit,Result.BatchID,CheckDateTime,kinds,zhurname,TC,mRange.mMin,mRange.mMax,TestStartDataTime,mRange.mNote1,ID_Record.tb_TestTime,ID_Record.cm_ProduceID,ID_Record.tb_TitleName"
					+ " from Result left join mRange on mRange.mProName=Result.mName inner join ID_Record on ID_Record.cm_ProduceID=Result.cm_ProduceID "
					+ " WHERE Result.liushui in (?";

			Vector<String> str = new Vector<String>();
			String sql = String.format(ls_select + ") order by CheckDateTime ");
			Log.i("sql语句======>",sql);
			// The edit box text is bound as the only value of the IN list, so a single serial
			// number is matched. Rows come out in CheckDateTime order, which sets the OBX order
			// below.
			cursor = mDb.rawQuery(sql, new String[] { edtlius.getText().toString() });
			while (cursor.moveToNext()) {
				// Columns are read by position through i, so every i++ must match the select list
				// order. Skipped columns still advance i.
				int i=0;
				map = new HashMap<String,Object>();
				map.put("serialNumber", cursor.getString(i++));//流水号
				map.put("sampleNo", cursor.getString(i++));//样本号
				map.put("petName", cursor.getString(i++));//宠物名
				
				// Sex column: matched against the localized male/female words picked above, giving
				// "M", "F" or "" when neither matches. A null sex value throws here, as does any
				// row read when the stored language is none of the listed ones, because the words
				// stay null.
				if (cursor.getString(i++).equals(kindsMale)) {
					map.put("petGender", "M");
				} else if (cursor.getString(i-1).equals(kindsFemale)) {
					map.put("petGender", "F");
				} else {
					map.put("petGender", "");
				}
				
				// Age is turned into whole months. "2 Year 3 Month" splits on the first space,
				// digits are kept from each part, giving 2*12+3 = 27. "4 Year" gives 48 and "5
				// Month" gives 5; text with neither unit becomes "".
				String age = cursor.getString(i++);
				if(age!=null&&!"".equals(age)){
					if(age.trim().contains(kindsAge)&&age.trim().contains(TestItemMonth)){
						// This branch needs a space between the year part and the month part.
						// Without it split[1] is missing, and a part with no digits makes parseInt
						// fail.
						String[] split = age.split(" ");
						Pattern p = Pattern.compile("[^0-9]");
						Matcher m1 = p.matcher(split[0]);
						Matcher m = p.matcher(split[1]);
						int num1 = Integer.parseInt(m1.replaceAll(""));
						int num2 = Integer.parseInt(m.replaceAll(""));
						age = String.valueOf(num1*12+num2);
						map.put("petAge", age);
					}else{
						if(age.trim().contains(kindsAge)){
							int end = age.indexOf(kindsAge);
							age = String.valueOf(Integer.valueOf(age.substring(0,end).trim())*12); 
							map.put("petAge", age);
						}else{
							if(age.trim().contains(TestItemMonth)){
								int end = age.indexOf(TestItemMonth);
								age = String.valueOf(Integer.valueOf(age.substring(0,end).trim())); 
								map.put("petAge", age);
							}else{
								age = "";
								map.put("petAge", age);//宠物年龄 单位月
							}
						}
					}
				}else{
					age = "";
					map.put("petAge", age);//宠物年龄 单位月
				}
				
				map.put("itemId", cursor.getString(i++));
				// li_MultiProCount is not sent
				i++;
				
				// Sample type text is compared with the localized CSLanguage labels. Serum/plasma
				// maps to "HM" and whole blood maps to "SR".
				if (cursor.getString(i++).equals(CSLanguage.SerumPlasma)) {
					map.put("sampleType", "HM");
				}else if (cursor.getString(i-1).equals(CSLanguage.WholeBlood)) {
					map.put("sampleType", "SR");
				}else if (cursor.getString(i-1).equals(CSLanguage.Urine)) {
					map.put("sampleType", "URM");
				}else if (cursor.getString(i-1).equals(CSLanguage.Excrement)) {
					map.put("sampleType", "FM");
				}else if (cursor.getString(i-1).equals(CSLanguage.QC)) {
					map.put("sampleType", "QC");
				}else if (cursor.getString(i-1).equals(CSLanguage.fenmw)) {
					map.put("sampleType", "SEC");
				}else if (cursor.getString(i-1).equals(CSLanguage.others)) {
					map.put("sampleType", "OTH");
				}else {
					map.put("sampleType", "");
				}
				
				map.put("subItemName", cursor.getString(i++));//项目名
				map.put("result", cursor.getString(i++));
				map.put("unit", cursor.getString(i++));
				// BatchID is not sent
				i++;
				// Strips "-", ":" and spaces, so "2020-01-02 03:04:05" becomes "20200102030405".
				// This throws if CheckDateTime is null.
				map.put("testEndTime", cursor.getString(i++).replace("-", "").replace(":", "").replace(" ", ""));
				// Species code: dog 1, cat 2, horse 3, anything else 0.
				if (cursor.getString(i++).equals(kindsCat)) {
					map.put("petType", 2);
				} else if (cursor.getString(i-1).equals(KindsDog)) {
					map.put("petType", 1);
				} else if (cursor.getString(i-1).equals(kindsHorse)) {
					map.put("petType", 3);
				} else {
					map.put("petType", 0);
				}
				map.put("hostName", cursor.getString(i++));//主人姓名
				map.put("T/C", cursor.getString(i++));
				map.put("low", cursor.getString(i++));
				map.put("hight", cursor.getString(i++));
				// Built from the two columns just read, so a missing bound reads as "null".
				map.put("referenceRange", cursor.getString(i-2)+"-"+cursor.getString(i-1));
				map.put("testStartTime", cursor.getString(i++).replace("-", "").replace(":", "").replace(" ", ""));
				//检测结果描述 提示
				map.put("ResultDescription", cursor.getString(i++));
				map.put("TestTime", cursor.getString(i++));
				// ID_Record.cm_ProduceID is not sent
				i++;
				map.put("itemName", cursor.getString(i++));//项目名称
				hl7DataList.add(map);
			}
			
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			String mshDate = format.format(new java.util.Date());
			// MSH, PID and OBR are taken from the last row's map, or from an empty map when the
			// query returned nothing. Either way only one header block is sent.
			String mshHl7 = HL7Util.msh(mshDate);
			map.put("id", 1);
			String pidHl7 = HL7Util.pid(map);
			map.put("id", 1);
			String obrHl7 = HL7Util.obr(map);
			String hl7StrAll = mshHl7+"\n"+pidHl7+"\n"+obrHl7+"\n";
			for (int i = 0; i < hl7DataList.size(); i++) {
				Map<String, Object> dataMap = hl7DataList.get(i);
				dataMap.put("id", i+1);
				dataMap.put("valueType", "NM");
				// Strips one non-digit character from each end, so "<5.2" or "3.1*" can be parsed
				// as a number. An empty result throws here.
				String result = dataMap.get("result").toString();
				if(result.charAt(0)<'0' || result.charAt(0)>'9'){
					result = result.substring(1);
				}
				if(result.charAt(result.length()-1)<'0' || result.charAt(result.length()-1)>'9'){
					result = result.substring(0, result.length()-1);
				}
				// Flags "L" below low, then "H" above high, otherwise "N". An empty or missing
				// bound skips that test.
				if(dataMap.get("low")!=null&&!"".equals(dataMap.get("low").toString())&&Double.parseDouble(result)<Double.parseDouble(dataMap.get("low").toString())){
					dataMap.put("abnormalSigns", "L");
				}else if(dataMap.get("hight")!=null&&!"".equals(dataMap.get("hight").toString())&&Double.parseDouble(result)>Double.parseDouble(dataMap.get("hight").toString())){
					dataMap.put("abnormalSigns", "H");
				}else{
					dataMap.put("abnormalSigns", "N");
				}
				dataMap.put("resultState", "F");
				String obxHl7 = HL7Util.obx(dataMap);
				
				// Segments are joined with "\n", and there is no separator after the final OBX.
				if(i!=hl7DataList.size()-1){
					hl7StrAll = hl7StrAll + obxHl7 +"\n";
				}else{
					hl7StrAll = hl7StrAll + obxHl7;
				}
			}
			
			try {
				Log.i("发送HL7数据", hl7StrAll);
				// The whole message is sent as one UDP datagram of UTF-8 bytes.
				byte[] buffer = hl7StrAll.getBytes("UTF-8");
				CS.SendUDP(buffer);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
		
	public class TimeThread extends Thread
	{
		@Override
		public void run()
		{// 循环显示计时
			// Posts a time tick once a second until lb_StopThread is set. An interrupt is logged,
			// but it does not stop the loop.
			while (!lb_StopThread)
			{
				if (!Thread.currentThread().isInterrupted())
				{
					Message msg = handler.obtainMessage(HANDLER_TIME, 1, 1, "TIME");
					handler.sendMessage(msg);
					try
					{
						Thread.sleep(1000);
					} catch (InterruptedException e1)
					{
						e1.printStackTrace();
						ShowResultMessage("主菜单：" + CSLanguage.TestFail,  "please retest(2)", 1,e1.getMessage());
						FaultRizhi.string2File("主菜单："+e1.getMessage()+"    "+ textDateTime.getText().toString(),// 被记录的内容
										Environment.getExternalStorageDirectory() + File.separator + "msc" + File.separator,// 保存的路径（SD卡）不要含文件名。
										"errorlog" + ".txt");// 文件名+文件后缀名
						Log.i("frmHl71", "TimeThread: " + e1.getMessage());

					}
				}
			}
		}
	}

	/**
	 * Builds an HL7 result message for the current count and sends it over TCP,
	 * with one OBX segment per result, chosen by the count of results shown.
	 */

     /**
      * Runnable that builds one HL7 result message from the values in ExampleCS and sends it to
      * CS.gs_yuanIp on CS.Port. run() reads ExampleCS and edtlius directly, so both must be set
      * before it runs. It sends one message per call and returns nothing, and a failed send is not
      * reported back here.
      */
     class myThread1 implements Runnable {
		private String threadName;

		public myThread1(String name) {
			threadName = name;
		}

		@Override
		public void run() {
			// The pattern gives fourteen digits with no separators: four for the year, then two
			// each for month, day, hour, minute and second. HH is the 24-hour clock, so afternoon
			// times are not ambiguous. It is the same timestamp shape HL7 uses, and all segments
			// below share it.
			SimpleDateFormat date = new SimpleDateFormat("yyyyMMddHHmmss");
			//设置发送Hl7格式
			String device_model = Build.MODEL;
			// The time is taken once, so the MSH, OBR and every OBX in one message carry the same
			// timestamp, even if building the string takes a while. Calling Calendar.getInstance()
			// again for each segment would let the seconds differ between segments of one message.
			Calendar now = Calendar.getInstance();
            // li_ShowCount chooses how many OBX segments are built, from 1 to 10. Any other value,
            // including 0 or a negative number, matches no branch, so nothing is built or sent.
            // Branch N reads indices 0 to N-1 of StructShowProName, ArrayResult, tb_Unit,
            // StructShowMin and StructShowMax. Each of these arrays must have at least
            // li_ShowCount entries, or the run ends with an ArrayIndexOutOfBoundsException before
            // SendTCP is called.
            if (ExampleCS.li_ShowCount==1) {//结果显示一个数值时
				// Segment order is MSH, then OBR, then one OBX per result, and each segment ends
				// with "\n". The MSH line starts with "|^~\\&". After Java escaping that is the
				// field separator | followed by the encoding characters ^~\&, so every later "|"
				// ends a field and every "^" splits a component. Field values are joined in as
				// they are. A name, unit, barcode or result that contains | or ^ moves the fields
				// that follow it, and the receiver will read the wrong field.
				String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
						+ (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
						+ "OBR|1||"
						+ "5|00001^Automated Count^99MRC||"
						+ (date.format(now.getTime())) + "|"
						+ ExampleCS.TestTime + "||||||||"
						+ "\n"
						+ "OBX|1|NM|6690-2^WBC^LN|"
						+ ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
						+ "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
						+ ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
						+ ExampleCS.StructShowMax[0] + "|"
						+ (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
						+"\n";
		    	// Only the single-result branch prints the message to standard output before
		    	// sending it. The branches for 2 to 10 results send it without printing.
		    	System.out.println(Hl7);
		    	// The message is sent to the host and port kept in CS at the moment of the call.
		    	// Changing CS.gs_yuanIp or CS.Port later does not affect a message that has
		    	// already been sent.
		    	ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
			}

            else if (ExampleCS.li_ShowCount==2) {//结果显示两个数值时
                // Two results: this is the single-result message with a second OBX added, numbered
                // 2 and built from index 1. The set ID in each OBX runs from 1 and is always one
                // more than the array index it reads.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the two-OBX message. It is not printed first.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==3) {//结果显示三个数值时
                // Three results: OBX set IDs 1 to 3, reading indices 0 to 2. All arrays in
                // ExampleCS need at least three entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the three-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==4) {//结果显示四个数值时
                // Four results: OBX set IDs 1 to 4, reading indices 0 to 3. All arrays in
                // ExampleCS need at least four entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the four-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==5) {//结果显示五个数值时
                // Five results: OBX set IDs 1 to 5, reading indices 0 to 4. All arrays in
                // ExampleCS need at least five entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the five-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==6) {//结果显示6个数值时
                // Six results: OBX set IDs 1 to 6, reading indices 0 to 5. All arrays in ExampleCS
                // need at least six entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the six-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==7) {//结果显示7个数值时
                // Seven results: OBX set IDs 1 to 7, reading indices 0 to 6. All arrays in
                // ExampleCS need at least seven entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the seven-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==8) {//结果显示8个数值时
                // Eight results: OBX set IDs 1 to 8, reading indices 0 to 7. All arrays in
                // ExampleCS need at least eight entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|8|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[7] + "^" + ExampleCS.ArrayResult[7] + "|"
                        + ExampleCS.tb_Unit[7] + "|" + ExampleCS.StructShowMin[7] + "-"
                        + ExampleCS.StructShowMax[7] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the eight-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==9) {//结果显示9个数值时
                // Nine results: OBX set IDs 1 to 9, reading indices 0 to 8. All arrays in
                // ExampleCS need at least nine entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|8|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[7] + "^" + ExampleCS.ArrayResult[7] + "|"
                        + ExampleCS.tb_Unit[7] + "|" + ExampleCS.StructShowMin[7] + "-"
                        + ExampleCS.StructShowMax[7] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|9|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[8] + "^" + ExampleCS.ArrayResult[8] + "|"
                        + ExampleCS.tb_Unit[8] + "|" + ExampleCS.StructShowMin[8] + "-"
                        + ExampleCS.StructShowMax[8] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the nine-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==10) {//结果显示10个数值时
                // Ten results is the highest count handled. It builds OBX set IDs 1 to 10 from
                // indices 0 to 9. To support more results, add another branch in the same pattern,
                // because values above 10 are silently not sent.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|8|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[7] + "^" + ExampleCS.ArrayResult[7] + "|"
                        + ExampleCS.tb_Unit[7] + "|" + ExampleCS.StructShowMin[7] + "-"
                        + ExampleCS.StructShowMax[7] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|9|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[8] + "^" + ExampleCS.ArrayResult[8] + "|"
                        + ExampleCS.tb_Unit[8] + "|" + ExampleCS.StructShowMin[8] + "-"
                        + ExampleCS.StructShowMax[8] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|10|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[9] + "^" + ExampleCS.ArrayResult[9] + "|"
                        + ExampleCS.tb_Unit[9] + "|" + ExampleCS.StructShowMin[9] + "-"
                        + ExampleCS.StructShowMax[9]+ "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the ten-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }


		}

	}
}
