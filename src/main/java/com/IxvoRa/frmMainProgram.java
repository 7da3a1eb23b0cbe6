/*
 * Shows the production record chosen elsewhere as read-only fields plus a table with one row per
 * segment. onCreate calls init, which binds the views and then runs Cankao once. Cankao takes the
 * product ID from the text in CS.shedanq and reads the segment count from ID_Record. It then
 * queries each segment's own columns and collects the rows in data1. The first row fills the
 * header fields and toggles, and every row becomes one table line. Any exception is logged to a
 * file and shown to the user through ShowResultMessage.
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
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

public class frmMainProgram extends BaseAct{

	private static final String TAG = "frmMainProgram";
	/**
	 * Helper that opens and closes the SQLite handle; Cankao opens it on entry and closes it in
	 * finally.
	 */
	private LiteDatabase db; 
	private SQLiteDatabase mDb = null; 
	private Cursor cursor = null;
	private EditText edtProname;
	private EditText edtProtiaom;
	private EditText edtweijiafenx;
	private EditText edtWeijiazhi;
	private EditText youxiaoyue;
	private EditText edtHuancyl;
	private EditText edtYiqitype;
	private EditText edtProdaima;
	private EditText edttestTime1;
	private EditText edtyudutime;
	private TextView yoxiao;
	private EditText edtfenges;
	private TableLayout tableLayout; 
	/**
	 * One map per segment row, keyed "item" + (column index + 1); column 7 is stored only as the
	 * translated "item37" label, so "item8" never exists.
	 */
	private List<Map<String, String>> data1;
	private ToggleButton switch1;
	private ToggleButton chongdipd;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.frmmainprogram); 
		init();
		MyApplication.getInstance().addActivity(this);	

	}
	// 监听手机上按键点击事件，ture为屏蔽该键;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true, so every listed key is consumed and never reaches BaseAct's handling, Back
		// included.
		boolean isForse = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_BACK: 
			break;
		case KeyEvent.KEYCODE_CALL://拨号键
			break;
		case KeyEvent.KEYCODE_ENDCALL://挂机键
			break;
		case KeyEvent.KEYCODE_STAR:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP://音量加键
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN://音量减键
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			isForse = super.onKeyDown(keyCode, event);
			break;
		}
		return isForse;
	}
	
	/**
	 * Every field is disabled before Cankao runs, so the page only displays data; the two toggles
	 * stay enabled.
	 */
	private void init() {
		CSLanguage.init(this);
		db = new LiteDatabase(this);
		tableLayout = (TableLayout) findViewById(R.id.TableLayout1);
		edtProname = (EditText) findViewById(R.id.edtProname);
		edtProname.setEnabled(false);
		edtProtiaom = (EditText) findViewById(R.id.edtProtiaom);
		edtProtiaom.setEnabled(false);
		edtYiqitype=(EditText) findViewById(R.id.edtYiqitype);
		edtYiqitype.setEnabled(false);
		edtProdaima=(EditText) findViewById(R.id.edtProdaima);
		edtProdaima.setEnabled(false);
		edtfenges=(EditText) findViewById(R.id.edtfenges);
		edtfenges.setEnabled(false);
		edtyudutime=(EditText) findViewById(R.id.edtyudutime);
		edtyudutime.setEnabled(false);
		yoxiao=(TextView) findViewById(R.id.yoxiao);
		yoxiao.setEnabled(false);
		edttestTime1=(EditText) findViewById(R.id.edttestTime1);
		edttestTime1.setEnabled(false);
		youxiaoyue =(EditText) findViewById(R.id.edtyouxiaoyue);
		youxiaoyue.setEnabled(false);
		edtWeijiazhi=(EditText) findViewById(R.id.edtWeijiazhi);
		edtWeijiazhi.setEnabled(false);
		edtweijiafenx = (EditText) findViewById(R.id.edtweijiafenx);
		edtweijiafenx.setEnabled(false);
		chongdipd=(ToggleButton) findViewById(R.id.chongdipd);
		switch1=(ToggleButton) findViewById(R.id.switch1);
		Cankao();
	}

	/**
	 * Returns false only when the database cannot be opened; every other path, including a caught
	 * exception, returns true.
	 */
	public boolean Cankao() {
		try { 
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				return false;
			}
			data1 = new ArrayList<Map<String, String>>();
			String zustr = "";
			// With no selection the queries are skipped and the header fields are cleared, so the
			// table gets no rows.
			if (!CS.shedanq.equals("")) {
				// Takes the text between the first "(" and the first ")", e.g. "Name(P01)" gives
				// "P01"; a value without both brackets throws and ends in the catch block.
				zustr = CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,
						CS.shedanq.indexOf(")"));
                String  zusql = "select fenNo from ID_Record where cm_ProduceID=?";
                cursor = mDb.rawQuery(zusql, new String[] { zustr });
                int fennum = 0;
                // Each row overwrites fennum, so the count comes from the last matching row; no
                // rows leave it 0 and no segment query runs.
                while (cursor.moveToNext()) {
                	fennum = Integer.valueOf(cursor.getString(0));
                }
                String a = "";
                String b = "";
                // Segment i reads its own begin/end, count and position columns; from the seventh
                // segment on, a and b keep the Six column names.
                for (int i = 0; i < fennum; i++) {
                    if(i==0){
                    	a="OneBegin";
                    	b="OneEnd";
                    }
                    else if(i==1){
                    	a="TwoBegin";
                    	b="TwoEnd";
                    }
                    else if(i==2)
                    {
                    	a="ThreeBegin";
                    	b="ThreeEnd";
                    }
                    else if(i==3){
                    	a="FourBegin";
                    	b="FourEnd";
                    }
                    else if(i==4){
                    	a="FiveBegin";
                    	b="FiveEnd";
                    }
                    else if(i==5)
                    {
                    	a="SixBegin";
                    	b="SixEnd";
                    }
                    // For i = 0 this builds tb_X1Count and li_One1, matching OneBegin/OneEnd.
                    String j= "tb_X"+(i+1)+"Count";
                    String k= "li_One"+(i+1);
                    // Column order fixes the indexes below: 0 ID, 1 title, 4/5 begin/end, 6 count,
                    // 7 position code, 8/9 the two flags, 12 countdown, 13 test time, 18 BatchID,
                    // 19 fenNo, 20 month, 21 qishiTime, 22 tb_Qufen.
                    String sql = "select cm_ProduceID,tb_TitleName,cm_Type,cm_Produce,"+a+","+b+","+
                    		j+","+k+",cb_Overflow, cb_Shortage,"
    						+ "Overflow,Shortage,tb_CountDownTime, tb_TestTime,li_mTPos,li_mCPos,li_ShortagePos,"
    						+ "li_OverflowPos,BatchID,fenNo,month,qishiTime,tb_Qufen from ID_Record where cm_ProduceID=?";
                    cursor = mDb.rawQuery(sql, new String[] { zustr });// 查询并且获得
                    DecimalFormat df = new DecimalFormat("0.00");
                    while (cursor.moveToNext()) {
                    	System.out.println(cursor.getString(22));
                    	// Rows with an empty cm_ProduceID are skipped; a null ID throws and lands
                    	// in the catch block.
                    	if(!cursor.getString(0).equals("")){
                    	Map<String, String> item = new HashMap<String, String>();
                    	item.put("item1", cursor.getString(0));
            			item.put("item2", cursor.getString(1));
            			item.put("item3", cursor.getString(2));
            			item.put("item4", cursor.getString(3));
            			item.put("item5", cursor.getString(4));
            			item.put("item6", cursor.getString(5));
            			item.put("item7", cursor.getString(6));
            			item.put("item9", cursor.getString(8));
            			item.put("item10", cursor.getString(9));
            			item.put("item11", cursor.getString(10));
            			item.put("item12", cursor.getString(11));
            			item.put("item13", cursor.getString(12));
            			item.put("item14", cursor.getString(13));
            			item.put("item15", cursor.getString(14));
            			item.put("item16", cursor.getString(15));
            			item.put("item17", cursor.getString(16));
            			item.put("item18", cursor.getString(17));
            			item.put("item19", cursor.getString(18));
            			item.put("item20", cursor.getString(19));
            			item.put("item21", cursor.getString(20));
            			item.put("item22", cursor.getString(21));
            			// Maps tb_Qufen "0" to "12" onto the language labels qufens1 to qufens13;
            			// other values leave "item23" absent, and a null value throws.
            			switch (cursor.getString(22)) {
						case "0":
							item.put("item23", CSLanguage.qufens1);
							break;
						case "1":
							item.put("item23", CSLanguage.qufens2);
							break;
						case "2":
							item.put("item23", CSLanguage.qufens3);
							break;
						case "3":
							item.put("item23", CSLanguage.qufens4);
							break;
						case "4":
							item.put("item23", CSLanguage.qufens5);
							break;
						case "5":
							item.put("item23", CSLanguage.qufens6);
							break;
						case "6":
							item.put("item23", CSLanguage.qufens7);
							break;
						case "7":
							item.put("item23", CSLanguage.qufens8);
							break;
						case "8":
							item.put("item23", CSLanguage.qufens9);
							break;
						case "9":
							item.put("item23", CSLanguage.qufens10);
							break;
						case "10":
							item.put("item23", CSLanguage.qufens11);
							break;
						case "11":
							item.put("item23", CSLanguage.qufens12);
							break;
						case "12":
							item.put("item23", CSLanguage.qufens13);
							break;
						}
            			// Turns the li_One position code into a label, e.g. "0" gives T2 and "2"
            			// gives C; codes outside 0 to 5 leave "item37" absent.
            			switch (cursor.getString(7)) {
						case "0":
							item.put("item37", "T2");
							break;
						case "1":
							item.put("item37", "T1");
							break;
						case "2":
							item.put("item37", "C");
							break;
						case "3":
							item.put("item37", "T3");
							break;
						case "4":
							item.put("item37", "T4");
							break;
						case "5":
							item.put("item37", "T5");
							break;						
						}
            			data1.add(item);
                    	}
                    }
                    
                }
                // Only the first segment row feeds the header fields, since those columns are the
                // same for every segment of one record.
                if(data1.size()!=0){
				edtProname.setText(data1.get(0).get("item2"));
				edtProtiaom.setText(data1.get(0).get("item1"));
				edtweijiafenx.setText(data1.get(0).get("item11"));
				edtWeijiazhi.setText(data1.get(0).get("item12"));
				youxiaoyue.setText(data1.get(0).get("item21"));
				// Test time and countdown are parsed as ints and printed back, so "030" shows as
				// "30"; non-numeric text throws NumberFormatException into the catch block.
				int li=Integer.valueOf(data1.get(0).get("item14"));
				edttestTime1.setText(String.valueOf(li));
				yoxiao.setText(data1.get(0).get("item22"));
				int yudu=Integer.valueOf(data1.get(0).get("item13"));
				edtyudutime.setText(String.valueOf(yudu));
				edtfenges.setText(data1.get(0).get("item20"));
				edtProdaima.setText(data1.get(0).get("item4"));;
				edtYiqitype.setText(data1.get(0).get("item19"));
				// The toggles are on only for the exact text "true" in cb_Overflow and
				// cb_Shortage.
				if(data1.get(0).get("item9").equals("true")){
					switch1.setChecked(true);
				}else{
					switch1.setChecked(false);
				}
				if(data1.get(0).get("item10").equals("true")){
					chongdipd.setChecked(true);
				}else{
					chongdipd.setChecked(false);
				}
				}
				} else {
				// Only the text fields are cleared here; the toggles keep their previous state.
				edtProname.setText("");
				edtProtiaom.setText("");
				edtweijiafenx.setText("");
				edtWeijiazhi.setText("");
				youxiaoyue.setText("");
				edttestTime1.setText("");
				yoxiao.setText("");
				edtyudutime.setText("");
				edtfenges.setText("");
				edtProdaima.setText("");
				edtYiqitype.setText("");
			}

			tableLayout.setStretchAllColumns(true);

			// Rows are appended after whatever the table already holds; nothing here removes
			// earlier rows. The four cells are position label, begin, end and tb_Qufen label.
			for (int i = 0; i < data1.size(); i++) {
				TableRow row1 = new TableRow(getApplicationContext());	
				TextView xuhao1= new TextView(getApplicationContext());
				xuhao1.setText(data1.get(i).get("item37")); 
				xuhao1.setTextColor(Color.BLACK);
				xuhao1.setTextSize(18);
				xuhao1.setWidth(50);
				xuhao1.setGravity(Gravity.CENTER);
				xuhao1.setBackgroundResource(R.drawable.shapes);

				TextView name1 = new TextView(getApplicationContext());
				name1.setText(data1.get(i).get("item5"));
				name1.setTextColor(Color.BLACK);
				name1.setTextSize(18);
				name1.setWidth(45);
				name1.setGravity(Gravity.CENTER);
				name1.setBackgroundResource(R.drawable.shapes);

				TextView zuixiao = new TextView(getApplicationContext());
				zuixiao.setText(data1.get(i).get("item6"));
				zuixiao.setTextColor(Color.BLACK);
				zuixiao.setTextSize(18);
				zuixiao.setWidth(55);
				zuixiao.setGravity(Gravity.CENTER);
				zuixiao.setBackgroundResource(R.drawable.shapes);

				TextView zuida = new TextView(getApplicationContext());
				zuida.setText(data1.get(i).get("item23"));
				zuida.setTextColor(Color.BLACK);
				zuida.setTextSize(18);
				zuida.setWidth(180);
				zuida.setGravity(Gravity.CENTER);
				zuida.setBackgroundResource(R.drawable.shapes);
					
				row1.addView(xuhao1);
				row1.addView(name1);
				row1.addView(zuixiao);
				row1.addView(zuida);
				row1.setBackgroundColor(Color.WHITE);
				tableLayout.addView(row1,new TableLayout.LayoutParams());

				row1.setOnClickListener(new View.OnClickListener(){
				@SuppressLint("NewApi")
				@Override
				public void onClick(final View v) {
					// Clearing every child first, including any rows from the layout, keeps only
					// one row highlighted at a time.
					for( int i=0; i < tableLayout.getChildCount(); i++){
						tableLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
					}
					// Logs the first cell of the clicked row, which is the position label.
					Log.i(TAG, ((TextView)((ViewGroup)v).getChildAt(0)).getText().toString());
					v.setBackgroundColor(Color.parseColor("#77BAB1"));
				}
				
					});
			}

			return true;
		} catch (Exception e) {
			// The error line pairs the exception message with a yyyy/MM/dd HH:mm:ss timestamp and
			// goes to errorlog.txt in the msc folder of external storage.
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("主项目："+e.getMessage() + "    " + ls_CurrentDateTime,
					Environment.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");
			ShowResultMessage("主项目："+CSLanguage.TestFail, "please retest(2)", 1,
					e.getMessage());
			return true;
		} finally {
			// Runs on every path, including the early return when the database could not be
			// opened; it closes the database and then the last cursor.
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
	 * 弹出窗
	 * */
	private void ShowResultMessage(String Str, String EnglishStr,
			int isError, String Data) {
		// A zero isError returns before anything is logged or shown, so only error calls produce
		// output.
		if (isError == 0) {

			return;
		}
		String ls_Str = "";
		if (isError != 0)
			ls_Str = String.format("Cotent: %s ;返回数据： %s", Str, Data);
		// Writes the message plus the returned data to the text log before the dialog appears.
		ReadWriteTXT.WriteTXT(this, ls_Str);

		LayoutInflater inflater1 = LayoutInflater.from(this);
		View view = inflater1.inflate(R.layout.alert_tishi, null);
		TextView tishi = (TextView) view.findViewById(R.id.tishi);
		Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
		tishi.setText(Str);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(view);
		// The dialog cannot be cancelled, so it closes only through btn_save_pop; EnglishStr is
		// not shown.
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();

		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		btn_save_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});

	}
	
	
}
