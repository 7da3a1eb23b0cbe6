/*
 * Shows the sub-items of the product named in CS.shedanq, read-only, and the settings of the one
 * the user picks. The product ID is the text between the first "(" and ")" of CS.shedanq, and
 * every query filters ID_Record by it. init locks all fields and calls selectProname, which builds
 * a table of each sub-item's name, unit, minimum and maximum. It then calls select, which fills
 * the sample-type fields. Clicking a table row calls select1, which fills the C/T line,
 * calculation mode and decimal fields for that sub-item. The methods share the mDb, cursor and
 * data1 fields, and each query method reopens the database. Any exception is written to
 * msc/errorlog.txt on external storage and shown in a dialog.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//子项目
public class frmZiProgram extends BaseAct {
	private static final String TAG = "frmZiProgram";
	/**
	 * The helper that opens and closes the database; mDb and cursor below are reassigned by every
	 * query method, and select and select1 close both in their finally blocks.
	 */
	private LiteDatabase db;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	private TableLayout tableLayout;
	/**
	 * Rows of the sub-item table: item1 result name, item2 unit, item3 minimum and item4 maximum,
	 * the last two formatted to two decimals.
	 */
	private List<Map<String, String>> data;
	/**
	 * Replaced on each call: select stores seven sample-type values here, while select1 stores the
	 * T line index, cm_CName, decimals, calculation code and unit.
	 */
	private List<Map<String, String>> data1;
	
	private String proname;//项目名
	private int posit;//位置
	private EditText edtxueq,  edtquanx,  edtfenb,// 血清,全血,粪便,
			edtniaoy,  edtzhikye,        // 尿液,质控液,
			edtfenmw,  edtothers,  edtxishuxiao,// 粪免疫,其他,小数位
			edtP1,edtP2,edtP3,edtTC;
	
	private RadioGroup radioGroupId2;
	private RadioButton jishiButtonId,biaozhunButtonId;
	private RadioButton Radio1,Radio2,Radio3,Radio4,Radio5,Radio6,Radio7,Radio8,Radio9,Radio10;
	private Button btnSelect;
	/**
	 * Text of the number cell of the last clicked row; being 1-based, it doubles as the column
	 * suffix passed to select1.
	 */
	private String xuhao;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmziprogram);
		init();
		MyApplication.getInstance().addActivity(this);
	}
	
	/**
	 * Returning true consumes the listed keys so home, back, call, star, volume and sym do nothing
	 * on this screen; every other key gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// 屏蔽的按键值
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Every field is disabled because the screen only displays values; the view lookups must come
	 * before selectProname and select, which write into these fields.
	 */
	public void init() {
		CSLanguage.init(this);
		db=new LiteDatabase(this);
		tableLayout = (TableLayout) findViewById(R.id.TableLayout1);
		edtP1 = (EditText) findViewById(R.id.edtP1);
		edtP1.setEnabled(false);
		edtP2 = (EditText) findViewById(R.id.edtP2);
		edtP2.setEnabled(false);
		edtTC = (EditText) findViewById(R.id.edtTC);//计算方式
		edtTC.setEnabled(false);
		edtxueq = (EditText) findViewById(R.id.edtxueq);//血清
		edtxueq.setEnabled(false);
		edtquanx = (EditText) findViewById(R.id.edtquanx);//全血
		edtquanx.setEnabled(false);
		edtfenb = (EditText) findViewById(R.id.edtfenb);//粪便
		edtfenb.setEnabled(false);
		edtniaoy = (EditText) findViewById(R.id.edtniaoy);//尿液
		edtniaoy.setEnabled(false);
		edtzhikye = (EditText) findViewById(R.id.edtzhikye);//质控液
		edtzhikye.setEnabled(false);
		edtfenmw = (EditText) findViewById(R.id.edtfenmw);//粪免疫
		edtfenmw.setEnabled(false);
		edtothers = (EditText) findViewById(R.id.edtothers);//其他
		edtothers.setEnabled(false);
		edtxishuxiao = (EditText) findViewById(R.id.edtxishuxiao);//小数位
		edtxishuxiao.setEnabled(false);
		
		selectProname();
		select();
	}
	/**
	 * First reads ResultCount for the product, then runs one query per sub-item, building column
	 * names from the index. For each sub-item it left-joins mRange on the result name to get mMin
	 * and mMax.
	 */
	public void selectProname() {
		int i = 0, count = 0;
		String ResultName = "",Unit = "";

		try {
			// With an empty CS.shedanq nothing is queried and the table stays empty.
			if (!CS.shedanq.equals("")) {

				mDb = db.OpenDB();
				if(mDb == null){
					db.CloseDB(mDb);
				}
				
				
				this.data = new ArrayList<Map<String, String>>();
				// For example "Name(ABC)" gives the ID "ABC".
				int iHyphen = CS.shedanq.indexOf("(");
				int iHyphen2 = CS.shedanq.indexOf(")");
				String zustr = CS.shedanq.substring(iHyphen + 1, iHyphen2);

				String select = "select ResultCount from ID_Record where cm_ProduceID=?";
				cursor = mDb.rawQuery(select, new String[] { zustr });
				// If several rows match, count keeps the last one; with no row it stays 0 and no
				// sub-item query runs.
				while (cursor.moveToNext()) {
					count = Integer.valueOf(cursor.getString(0));
				}
				// For example a count of 3 queries tb_ResultName1/tb_Unit1 through
				// tb_ResultName3/tb_Unit3.
				for (i = 0; i < count; i++) {

					ResultName = "tb_ResultName" + (i + 1);
					Unit = "tb_Unit" + (i + 1);

					// Column names cannot be bound as parameters, so they are concatenated and
					// only the product ID is bound.
					String sql = "select "
							+ ResultName
							+ ", mMin, mMax,"
							+ Unit
							+ ",cm_ProduceID from ID_Record Left Join mRange on ID_Record."
							+ ResultName
							+ "=mRange.mProName where cm_ProduceID=?";
					cursor = mDb.rawQuery(sql, new String[] { zustr });
					// Pattern "0.00" always shows two decimals, so 5 becomes "5.00" and 0.1
					// becomes "0.10".
					DecimalFormat df = new DecimalFormat("0.00");
					while (cursor.moveToNext()) {
						System.out
								.println(cursor.getString(0) + cursor.getString(3) + cursor.getString(4));
						// Sub-item slots with an empty name are skipped, so they get no table row.
						if (!cursor.getString(0).equals("")) {
							Map<String, String> item = new HashMap<String, String>();
							item.put("item1", cursor.getString(0));
							item.put("item2", cursor.getString(3));
							item.put("item3", String.valueOf(df.format(cursor.getDouble(1))));// 最小
							item.put("item4", String.valueOf(df.format(cursor.getDouble(2))));// 最大
							data.add(item);
						}
					}

				}

				if (data.size() != 0) {
					tableLayout.setStretchAllColumns(true);
					for (i = 0; i < data.size(); i++) {
						
						// Loads the first sub-item's settings, using column suffix 1, so the
						// detail fields are filled before any row is clicked. select1 closes the
						// database and clears cursor when it finishes.
						select1(data.get(0).get("item1"), 1);//获得初始的数据
						
						TableRow row = new TableRow(getApplicationContext());
						TextView t1 = new TextView(getApplicationContext());
						// The row number is i + 1, which the click handler reads back as the
						// position for select1.
						t1.setText(String.valueOf(i + 1));
						t1.setTextColor(Color.BLACK);
						t1.setTextSize(16);
						t1.setWidth(40);
						t1.setGravity(Gravity.CENTER);

						t1.setBackgroundResource(R.drawable.shapes);

						TextView t2 = new TextView(getApplicationContext());
						t2.setText(data.get(i).get("item1"));
						t2.setTextColor(Color.BLACK);
						t2.setTextSize(16);
						t2.setWidth(100);
						t2.setGravity(Gravity.CENTER);

						t2.setBackgroundResource(R.drawable.shapes);

						TextView t3 = new TextView(getApplicationContext());
						t3.setText(data.get(i).get("item2"));
						t3.setTextColor(Color.BLACK);
						t3.setTextSize(16);
						t3.setWidth(65);
						t3.setGravity(Gravity.CENTER);

						t3.setBackgroundResource(R.drawable.shapes);

						TextView t4 = new TextView(getApplicationContext());
						t4.setText(data.get(i).get("item3"));
						t4.setTextColor(Color.BLACK);
						t4.setTextSize(16);
						t4.setWidth(80);
						t4.setGravity(Gravity.CENTER);

						t4.setBackgroundResource(R.drawable.shapes);
						
						TextView t5 = new TextView(getApplicationContext());
						t5.setText(data.get(i).get("item4"));
						t5.setTextColor(Color.BLACK);
						t5.setTextSize(16);
						t5.setWidth(85);
						t5.setGravity(Gravity.CENTER);

						t5.setBackgroundResource(R.drawable.shapes);

						row.addView(t1);
						row.addView(t2);
						row.addView(t3);
						row.addView(t4);
						row.addView(t5);

						row.setBackgroundColor(Color.WHITE);

						tableLayout.addView(row, new TableLayout.LayoutParams());

						// Clicking resets every row to white, reads the number (child 0) and name
						// (child 1) of the clicked row, loads that sub-item's settings and
						// highlights the row.
						row.setOnClickListener(new View.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(View v) {
								if(CS.isSwitch5Check){
									// When CS.isSwitch5Check is set, CommActivity.WriteSpeed(7)
									// runs before the row is handled.
									CommActivity.WriteSpeed(7);
								}

								for (int i = 0; i < tableLayout.getChildCount(); i++) {
									tableLayout.getChildAt(i).setBackgroundColor(
											Color.WHITE);
								}

								proname = ((TextView) ((ViewGroup) v).getChildAt(1)).getText().toString();
								xuhao = ((TextView)((ViewGroup)v).getChildAt(0)).getText().toString();
								select1(proname,Integer.valueOf(xuhao));

								v.setBackgroundColor(Color.parseColor("#77BAB1"));
							}
						});
					}
				}
			}
		} catch (Exception e) {
			// The log line holds the exception message and the current time; the dialog shows the
			// message as its text.
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");//实例化时间函数
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				String ls_CurrentDateTime = Formatter.format(curDate);
				FaultRizhi
						.string2File(
								"子项目  子项查询：" + e.getMessage() + "    "
										+ ls_CurrentDateTime, Environment
										.getExternalStorageDirectory()
										+ "/msc/", "errorlog.txt");
				ShowResultMessage("子项目  子项查询" + CSLanguage.TestFail, e.getMessage(), 1, e.getMessage());
			
		}
	}
	
	/**
	 * Fills the sample-type fields from the first matching ID_Record row, or clears them when no
	 * product is selected. It returns false only when OpenDB gives null, and true otherwise, even
	 * after an exception.
	 */
	public boolean select(){//查询样本
		boolean result = true;
		
		try {
			mDb = db.OpenDB();
			if(mDb == null){//数据库不存在
				db.CloseDB(mDb);
				return false;
			}
			
			if (!CS.shedanq.equals("")) {
				data1 = new ArrayList<Map<String, String>>();
				int iHyphen = CS.shedanq.indexOf("(");
				int iHyphen2 = CS.shedanq.indexOf(")");
				String zustr = CS.shedanq.substring(iHyphen + 1, iHyphen2);
				String ls_select = "select tb_Serum,tb_Quality, tb_UrineValue, tb_WholeBlood, tb_Excrement,others,fenmiw from ID_Record where cm_ProduceID=?";
				
				cursor = mDb.rawQuery(ls_select, new String[] { zustr });
				while (cursor.moveToNext()) {
					Map<String, String> item = new HashMap<String, String>();
					item.put("item1", cursor.getString(0));//血清
					item.put("item2", cursor.getString(1));//质控液
					item.put("item3", cursor.getString(2));//尿液
					item.put("item4", cursor.getString(3));//全血
					item.put("item5", cursor.getString(4));//粪便
					item.put("item6", cursor.getString(5));//其他
					item.put("item7", cursor.getString(6));//粪免疫
					data1.add(item);
				}
				// The map keys follow the query's column order, not the field order, so for
				// example item4 (tb_WholeBlood) goes to edtquanx.
				if (data1.size() != 0) {
					edtxueq.setText(data1.get(0).get("item1"));
					edtquanx.setText(data1.get(0).get("item4"));
					edtfenb.setText(data1.get(0).get("item5"));
					edtniaoy.setText(data1.get(0).get("item3"));
					edtzhikye.setText(data1.get(0).get("item2"));
					edtfenmw.setText(data1.get(0).get("item7"));
					edtothers.setText(data1.get(0).get("item6"));
				}
			} else {
				edtxueq.setText("");
				edtquanx.setText("");
				edtfenb.setText("");
				edtniaoy.setText("");
				edtzhikye.setText("");
				edtfenmw.setText("");
				edtothers.setText("");
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				String ls_CurrentDateTime = Formatter.format(curDate);
				FaultRizhi
						.string2File(
								"子项目  子项查询：" + e.getMessage() + "    "
										+ ls_CurrentDateTime, Environment
										.getExternalStorageDirectory()
										+ "/msc/", "errorlog.txt");
				ShowResultMessage("子项目  子项查询" + CSLanguage.TestFail, e.getMessage(), 1, "");
		} finally {
			// This runs on the early return false as well, so the database is always handed back
			// to CloseDB.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		
		return result;
	}
	
	/**
	 * position is the 1-based sub-item number that picks the column suffix. For example, 2 reads
	 * StructTxian2, tb_DecimalsDigit2, cm_TC2 and tb_Unit2, where tb_ResultName2 equals
	 * ResultName.
	 */
	public boolean select1(String ResultName,int position) {
		boolean result = true;
		try {

			mDb = db.OpenDB();
			if(mDb == null){
				db.CloseDB(mDb);
				return false;
			}
			if (!CS.shedanq.equals("")) {
				data1 = new ArrayList<Map<String, String>>();

				String name = "tb_ResultName"+position;
				String unit = "tb_Unit"+position;
				String DecimalsDigit = "tb_DecimalsDigit"+position;
				String cm_TC = "cm_TC"+position;
				String StructTxian = "StructTxian"+position;
				
				String sql = "select "
						+ StructTxian + ",cm_CName,"
						+ DecimalsDigit+"," +cm_TC+","+ unit+" from ID_Record where cm_ProduceID=? and "+name+"=?";

				int iHyphen = 0;
				int iHyphen2 = 0;
				String zustr = "";
				iHyphen = CS.shedanq.indexOf("(");
				iHyphen2 = CS.shedanq.indexOf(")");
				zustr = CS.shedanq.substring(iHyphen + 1, iHyphen2);

				cursor = mDb.rawQuery(sql, new String[] { zustr, ResultName });
				while (cursor.moveToNext()) {
					Map<String, String> item = new HashMap<String, String>();
					item.put("item1", cursor.getString(0));
					item.put("item2", cursor.getString(1));
					item.put("item3", cursor.getString(2));
					item.put("item4", cursor.getString(3));
					item.put("item5", cursor.getString(4));
					data1.add(item);
				}
				if (data1.size() != 0) {
					// StructTxian is stored from 0 and shown from 1, so "0" displays as "T1". A
					// null or non-numeric value throws and ends in the catch below.
					edtP2.setText("T" + (Integer.valueOf(data1.get(0).get("item1")) + 1));
					edtP1.setText("C");
					String way = "";
					// cm_TC codes 0 to 4 map to the formula shown; any other value leaves the
					// field empty.
					if (data1.get(0).get("item4").equals("0")) {
						way = "T/C";
					} else if (data1.get(0).get("item4").equals("1")) {
						way = "C/T";
					} else if (data1.get(0).get("item4").equals("2")) {
						way = "T";
					} else if (data1.get(0).get("item4").equals("3")) {
						way = "T+C";
					} else if (data1.get(0).get("item4").equals("4")) {
						way = "T/T+C";
					}
					edtTC.setText(way);
					edtxishuxiao.setText(data1.get(0).get("item3"));
				}
			} else {
				edtP1.setText("");
				edtP2.setText("");
				edtP3.setText("");
				edtTC.setText("");
				edtxishuxiao.setText("");
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				String ls_CurrentDateTime = Formatter.format(curDate);
				FaultRizhi
						.string2File(
								"子项目  子项查询：" + e.getMessage() + "    "
										+ ls_CurrentDateTime, Environment
										.getExternalStorageDirectory()
										+ "/msc/", "errorlog.txt");
				ShowResultMessage("子项目  子项查询" + CSLanguage.TestFail, e.getMessage(), 1, "");
		
		} finally {

			db.CloseDB(mDb);//释放掉数据库的连接
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		
		return result;
	}
	
	
	/**
	 * Does nothing when isError is 0. Otherwise it writes Str and Data through ReadWriteTXT and
	 * shows Data in a dialog that only its button can close.
	 */
	private void ShowResultMessage(String Str,String EnglishStr, int isError,String Data)
	{
		if(isError!=0)
		{
			String ls_Str=String.format("Cotent: %s ;返回数据： %s", Str,Data);
			ReadWriteTXT.WriteTXT(this,ls_Str);
			View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
			
			TextView tishi = (TextView) view.findViewById(R.id.tishi);
			Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);

			tishi.setText(Data);

			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(frmZiProgram.this); // 类名

			builder.setView(view);//让弹出框显示一个自定义界面。如果不设置，默认是一个空白的界面
			builder.setCancelable(false);
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);// 设置边距 ，否则 只 是四个角显示
			dialog.show();

			btn_save_pop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			// Clears CS.IsTesting whenever an error is reported.
			CS.IsTesting = false;	
		}
		
		
	}
}
