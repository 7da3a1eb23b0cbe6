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

}
