package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.Http.HttpUtil;
import com.Http.Msg;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Multichannel extends BaseAct {

	private SQLiteDatabase mDb;
	private List<Map<String, String>> data;
	private Cursor cursor;
	private FluorescenceCSextend ExampleCS;
	private LiteDatabase db;
	public TextView timer;
	private RadioGroup testMode;
	private RadioButton standardTest, instantTest;
	private EditText etdang;
	private TextView textDateTime;
	private String proname;
	public List<RoundProgressBar> listBars = new ArrayList<RoundProgressBar>();
	private Button menu;
	private String[] name;
	private List<ImageView> listImage = new ArrayList<ImageView>();
	private List<Button> listCancel = new ArrayList<Button>();
	private int WriteMode, testNumber, currentTest;
	private String ls_InputLot;
	private int[] testNum;
	private int[] times;
	private int timer1;
	private AlertDialog dialog3;
	AlertDialog downloadDialog;
	public Button btn_download_hex, btn_qux_download,
			btn_save_download;
	SharedPreferences sharedPreferences ;
	public Handler handler;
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
						dialog.dismiss();
					   }
					}
				});
			}
		});
		// 左边选择项目

		final TableLayout tableLayout = (TableLayout) view1
				.findViewById(R.id.TableLayout);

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
							tableLayout.removeAllViews();
							dialog.dismiss();
							input();

						}
					});
				}
			});
		}
	}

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

}
