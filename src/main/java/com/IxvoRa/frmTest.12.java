package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.Http.HttpUtil;
import com.Http.Msg;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {

	private CSXmlClass xmlclass;
	private TextView tiaoma;
	private Button btnReadId;
	private String nnn = "";
	private TextView proName;
	private Button btn_que;
	private AlertDialog dialog3;
	private boolean ls_select = false;
	private boolean ls_test = false;
	private String name;
	private List<Map<String, String>> data;
	private View view1;
	private boolean is_ReadID = false;
	private LiteDatabase db;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	private String proname;
	private FluorescenceCSextend ExampleCS = null;
	private boolean lb_IDisExist = false;
	private boolean is_null = false;
	private int WriteMode = 0;
	private RoundProgressBar roundProgressBar;

	private String ls_StrRevc = "";

	private String ls_StrTCP = "";

	private String ls_LISProName = "";
	private String ls_LISUserName = "";
	private String ls_LISBarCode = "";

	private AutoThread mAutoThread = null; // 自动测试线程
	private static TextView textDateTime;

	private boolean whetherToEnter = true;// 是否允许进入系统
	private boolean whetherTest = false;// 检测是否信号弹窗 未点击确认，继续测量

	SharedPreferences sharedPreferences;

	public class AutoThread extends Thread {

		@Override
		public void run() {
			// The interrupt flag is checked once, before the loop. After that, only clearing
			// CS.gb_AutoTest ends the thread, and an interrupt during sleep is just logged before
			// the loop goes on.
			if (!Thread.currentThread().isInterrupted()) {
				while (CS.gb_AutoTest) {
					try {
						// 发送消息
						Message msg = handler.obtainMessage(291, 1, 1, "Test");
						handler.sendMessage(msg);
						Log.i("frmTest", "AutoThread: 10s SendTest...");
						Thread.sleep(10 * 1000);
					} catch (InterruptedException e) {
						Log.i("frmTest", "AutoThread: " + e.getMessage());
					}
				}
			}
		}
	}

	public void test(int timenumber) {
		// A negative timenumber does nothing, and the progress bar is left as it was.
		if (timenumber >= 0) {
			roundProgressBar.setVisibility(View.GONE);

			// Nothing starts while an automatic run is active. Setting the flag before starting
			// the thread keeps a second call from starting another thread.
			if (!CS.gb_AutoTest) {
				if (CS.li_cKModeTest == 1) {
					// 自动测试
					CS.gb_AutoTest = true;
					mAutoThread = new AutoThread();
					mAutoThread.start();
				} else // 单次测试
				{
					StartTest();
				}
			}
		}

	}

	/**
	 * @param Str
	 *            收到的字符串
	 */
	private void AnalysisTCP(String Str) {
		Log.e("frmTest", "Messages ：  LIS服务器应答数据  " + Str);
		ls_StrTCP = ls_StrTCP + Str;
		// A reply can arrive in several reads, so each one is appended to ls_StrTCP and parsing
		// waits until "%EE" appears after the first character. The buffer is never cleared here,
		// so the later reads keep growing it.
		int Pos = ls_StrTCP.indexOf("%EE");
		if (Pos > 0) {
			String[] sArrayShow = ls_StrTCP.split("%");
			// Only a reply that splits into exactly five '%' fields is used, and the fields are
			// taken by position as barcode, user and project name. For example, "X%123%Ann%CRP%EE"
			// shows "CRP--Ann". Any other field count is ignored without a message.
			if (sArrayShow.length == 5) {
				ls_LISBarCode = sArrayShow[1];
				ls_LISUserName = "--" + sArrayShow[2];
				ls_LISProName = sArrayShow[3];
				ShowTVProName(ls_LISProName + ls_LISUserName);
			}
		}
	}

	/**
	 * ReadId 读二维码
	 */
	public void ReadId() {
		try {
			for (int i = 0; i < ExampleCS.ld_X.length; i++) {
				System.out.println(ExampleCS.ld_X[i]);
			}

			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			if (dialog3 != null) {
				dialog3.dismiss();
			}
			// With no ID card, a pending measurement (whetherTest) goes ahead without reading an
			// ID. Otherwise a missing-card message is shown.
			if (lb_IDisExist == false) {
				if (whetherTest) {
					is_ReadID = false;
					Test();
				} else {
					ShowResultMessage(CSLanguage.NoInsert,
							"Test device not insert to correct position", 1,
							CSLanguage.wuxiangm);
				}

			} else if (lb_IDisExist == true) {

				String sql = "select tb_ResultName1," +
						"cm_ProduceID,tb_TitleName," + "tb_Serum," +
						"tb_Quality," + "tb_UrineValue," +
						"tb_WholeBlood,tb_Excrement," +
						"others,fenmiw,tb_TestTime," +
						"tb_Unit1,tb_Unit2,tb_Unit3," +
						"tb_ResultName2,tb_ResultName3" +
						" from ID_Record where cm_ProduceID=?";
				// 将参数作为对应的数据存储至sql语句里
				cursor = mDb.rawQuery(sql, new String[] { String.valueOf(FluorescenceCSextend.ls_IDNumber) });

				List<String> ProductsName = new ArrayList<>();

				LayoutInflater fl = LayoutInflater.from(this);
				view1 = fl.inflate(R.layout.alert_read, null);
				tiaoma = (TextView) view1.findViewById(R.id.tiaoma);
				proName = (TextView) view1.findViewById(R.id.proName);
				btn_que = (Button) view1.findViewById(R.id.btn_que);
				data = new ArrayList<Map<String, String>>();
				List<String> subProjectName = new ArrayList<>();
				List<String> Unit = new ArrayList<>();
				Map<String, Object> StuList = new HashMap<>();
				// subProjectName and Unit are shared by all rows, so with several matching rows
				// the names and units add up across rows. Empty columns are skipped, so list
				// positions do not always line up with the column number. getString(...).isEmpty()
				// throws if a column is NULL.
				while (cursor.moveToNext()) {
					Map<String, String> list = new HashMap<String, String>();
					list.put("item1", cursor.getString(1));
					list.put("item2", cursor.getString(0));
					list.put("item3", cursor.getString(2));
					data.add(list);

					StuList.put("BarcodeValue", cursor.getString(1));
					StuList.put("ProjectName", cursor.getString(2));
					StuList.put("Serum/Plasma", cursor.getString(3));
					StuList.put("QualityControlSolution", cursor.getString(4));
					StuList.put("Urine", cursor.getString(5));
					StuList.put("WholeBlood", cursor.getString(6));
					StuList.put("Faeces", cursor.getString(7));
					StuList.put("Other", cursor.getString(8));
					StuList.put("Secretion", cursor.getString(9));
					StuList.put("TestTime", cursor.getString(10));
					if (!cursor.getString(11).isEmpty()) {
						Unit.add(cursor.getString(11));
					}
					if (!cursor.getString(12).isEmpty()) {
						Unit.add(cursor.getString(12));
					}
					if (!cursor.getString(13).isEmpty()) {
						Unit.add(cursor.getString(13));
					}

					if (!cursor.getString(0).isEmpty()) {
						subProjectName.add(cursor.getString(0));
					}
					if (!cursor.getString(14).isEmpty()) {
						subProjectName.add(cursor.getString(14));
					}
					if (!cursor.getString(15).isEmpty()) {
						subProjectName.add(cursor.getString(15));
					}

					StuList.put("subProjectName", subProjectName);
					StuList.put("Unit", Unit);
				}

				StuList.put("MachineCode", sharedPreferences.getString("jiqixuliehao", ""));
				List<String> ReferenceMin = new ArrayList<>();
				List<String> ReferenceMax = new ArrayList<>();
				List<String> ResultDescription = new ArrayList<>();
				// Busiclass.getRange leaves its answer in static fields, so each value is copied
				// right after its own call. This keeps min, max and note in the same order as
				// subProjectName.
				for (int j = 0; j < subProjectName.size(); j++) {
					Busiclass.getRange(this, subProjectName.get(j));
					ReferenceMin.add(Busiclass.gs_Min);
					ReferenceMax.add(Busiclass.gs_Max);
					ResultDescription.add(Busiclass.gs_Note1);
				}
				StuList.put("ReferenceMin", ReferenceMin);
				StuList.put("ReferenceMax", ReferenceMax);
				StuList.put("ResultDescription", ResultDescription);

				if ("Healvet".equals(CS.company) || "Healkon".equals(CS.company)) {
					HttpUtil notification = new HttpUtil("https://manage.vendor.example:9091/receive/project/details"); //发送信息
					Msg msg = new Msg(StuList,"ProjectDetails");//封装数据
					notification.sendAgentInformation(this,msg);
				}


				// When no row matches the ID, no dialog is shown and the database and cursor stay
				// open here.
				if (data.size() > 0) {
					// Only the last row ends up on screen and in nnn.
					for (int i = 0; i < data.size(); i++) {
						tiaoma.setText(CSLanguage.tiaoxma + ":"
								+ data.get(i).get("item1"));
						proName.setText(CSLanguage.proname + ":"
								+ data.get(i).get("item3"));
						nnn = data.get(i).get("item3");
					}
					// The cursor is closed after the database is closed. Both are released before
					// the test or the dialog goes on.
					db.CloseDB(mDb);
					if (cursor != null) {
						if (!cursor.isClosed()) {
							cursor.close();
						}
						cursor = null;
					}
					if (dialog3 != null) {
						dialog3.dismiss();
					}
					if (whetherTest) {
						is_ReadID = false;
						Test();
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setView(view1);
						builder.setCancelable(false);
						final AlertDialog dialog = builder.create();
						dialog.setView(view1, 0, 0, 0, 0);
						dialog.show();
						btn_que.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								is_ReadID = false;
								ls_test = true;
								if (CS.isSwitch5Check) {
									CommActivity.WriteSpeed(7);
								}
								// 初始化一级界面控件
								ExampleCS.init();
								// Only the digits of the shown barcode text are kept, so the label
								// prefix and colon are dropped. For example, "Code:AB12" gives
								// "(12)".
								String regEx = "[^0-9]";
								Pattern p = Pattern.compile(regEx);
								Matcher m = p.matcher(tiaoma.getText().toString());
								String name = "(" + m.replaceAll("").trim() + ")" + nnn
										+ CSLanguage.dangq;
								CS.shedanq = name;
								CSXmlClass xmlclass = new CSXmlClass(frmTest.this, "config");
								// A return value other than 2 counts as a failed config write. It
								// is only logged, and the flow goes on.
								if (CS.Getxml(frmTest.this, xmlclass,
										CS.gs_PathName, true) != 2) {
									Log.i("frmTest", "文件写入失败！");
								}
								ClearData(); // 清数据准备显示
								btnReadId.setTextColor(CS.Cwhilte);
								is_null = false;
								enable(1);
								dialog.dismiss();

								whetherToEnter = true;// 完成测试，允许进入系统状态主界面
							}
						});

					}
				}
			}
		} catch (Exception e) {
			ShowResultMessage("ReadId：" + String.valueOf(ExampleCS.li_MultiNo)
					+ ":" + e.getMessage(), "", 1, e.getMessage());
			FaultRizhi.string2File("ReadId：" + e.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");
			e.printStackTrace();
		}

	}

	public void is_null() {
		try {
			// ls_StrRevc must hold at least 52 characters. Characters 22 to 29 are read as the
			// barcode and 30 to 51 as the batch ID. A shorter string throws, which is reported and
			// written to errorlog.txt.
			ExampleCS.ls_BarcodeNumber = CS.GB2312ToString(ls_StrRevc
					.substring(22, 30));
			// This runs after ls_BarcodeNumber is set and before ls_BatchID is set, so it only
			// sees the new barcode.
			ExampleCS.isExistBarcodeMulti();
			ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc
					.substring(30, 52));
			ClearData();
			WriteMode = 37;
			CommActivity.WriteSpeed(WriteMode);
		} catch (Exception e) {
			ShowResultMessage("is_null："
					+ String.valueOf(ExampleCS.li_MultiNo) + ":"
					+ e.getMessage(), "", 1, e.getMessage());
			FaultRizhi.string2File("is_null：" + e.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");
		}
	}

	public void ShowDefalt(String tishiname) {
		if (dialog3 != null) {
			dialog3.dismiss();
		}
		LayoutInflater fl = LayoutInflater.from(this);
		View view1 = fl.inflate(R.layout.alert_tishi, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		final Button btn_save_pop = (Button) view1
				.findViewById(R.id.btn_save_pop);

		tishi.setText(tishiname);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view1);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.setView(view1, 0, 0, 0, 0);
		dialog.show();
		btn_save_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enable(1);
				// "0" marks the barcode as reset after the prompt is confirmed.
				ExampleCS.ls_BarcodeNumber = "0";
				dialog.dismiss();

			}
		});
	}

	public void Test() {

		// whetherTest is cleared first, so a later ReadId call opens the confirm dialog again
		// instead of starting a test straight away.
		whetherTest = false;

		enable(0);
		ls_test = true;
		ls_select = true;

		SerialPortClass.Serpor = true;
		// With switch 5 on and an ID read pending, mode 7 is only stored and nothing is sent; the
		// confirm button in ReadId sends 7 later. In every other case, mode 6 is sent at once.
		if (CS.isSwitch5Check) {
			WriteMode = 7;
			if (!is_ReadID) {
				WriteMode = 6;
				CommActivity.WriteSpeed(WriteMode);
			}
		} else {
			WriteMode = 6;
			CommActivity.WriteSpeed(WriteMode);
		}
		showloading(CSLanguage.loadTest);
	}


}
