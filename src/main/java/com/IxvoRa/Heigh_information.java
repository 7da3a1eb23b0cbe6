/*
 * Shows one stored test record in detail, lets the user step to neighbouring records and edit the
 * subject details, and plots the record's curve. The static CS.whichActivity picks the mode: in
 * "lishijilu" mode select() loads the Result rows sharing the record number in
 * ListViewTestActivityM.liu, and in "zhikong" mode selectZhikong() loads the zhikong rows whose
 * swatch equals frmzhikong.liu and locks the subject fields. Both loaders open the shared mDb and
 * set id and count, which the prev and next handlers use to find the neighbouring record by row
 * id. Savequxian() then reads the curve for ListViewTestActivityM.liu through that same mDb. The
 * confirm button writes the edited fields back to the current record's Result rows, and failures
 * are logged to a file and shown in a dialog.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.CS.ReadWriteTXT;
import com.BelvoNo.ChartUtil;
import com.BelvoNo.FaultRizhi;
import com.TalviRo.ClientSock;
import com.cn.EvbeLia.ListViewTestActivityM;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Heigh_information extends BaseAct {

	/**
	 * Database helper; each loader and handler calls OpenDB on it and keeps the result in mDb.
	 */
	private LiteDatabase db;
	// 设置全局的Socket通信类变量
	private ClientSock mClientSock = null;

	/**
	 * Rows chosen for display by the last loader. In history mode item1 to item3 hold name, result
	 * and unit; in quality-control mode item4 to item6 hold them and item1 to item3 feed the
	 * header.
	 */
	private List<Map<String, Object>> data;// 存放基本信息的数据

	private TextView TVLotCard1, txtType1, TVliu1;
	private Button btnpre, btnnext;
	/**
	 * The ten name, result and unit slots are filled by index: select() can use all ten,
	 * selectZhikong() only the first four.
	 */
	private TextView TVProName1, TVProName2, TVProName3, TVProName4,
			TVProName5, TVProName6, TVProName7, TVProName8, TVProName9,
			TVProName10, TVproject1;// 项目名称
	private TextView TVResult1, TVResult2, TVResult3, TVResult4, TVResult5,
			TVResult6, TVResult7, TVResult8, TVResult9, TVResult10;// 检测结果
	private TextView textDateTime, textEndDataTime;// 检测时间
	private Button btnQue,btnclose;// 确认按钮
	/**
	 * 在该窗口显示信息的控件 姓名，动物种类，年龄，主人姓名。。。。
	 */
	private EditText edName;
	private TextView txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5,
			txtUnit6, txtUnit7, txtUnit8, txtUnit9, txtUnit10;// 定性或者定量
	private EditText edAge;
	private EditText edZhurName;
	private TableLayout tableLayout;
	/**
	 * Table rows that selectZhikong() appended after the four fixed result rows, kept so that the
	 * next load can remove them.
	 */
	private List<TableRow> addedRows = new ArrayList<TableRow>();
	/**
	 * id is the row id of the last row the current loader read, and count is how many rows that
	 * record has; the prev and next handlers compute the neighbouring row id from both.
	 * kindPosition and SexPosition hold the spinner positions read on confirm.
	 */
	private int id = 0, count = 0,kindPosition,SexPosition;
	
	/**
	 * 主人姓名，动物年龄，动物姓名
	 */
	private String zhurname, age, name,kind,sex,ages;

	/**
	 * Shared by every query in this class; each query assigns its own cursor to this field.
	 */
	private Cursor cursor = null;

	/**
	 * Opened by select(), selectZhikong() and the button handlers. Savequxian() uses it without
	 * opening it, so it must run after one of them.
	 */
	private SQLiteDatabase mDb = null;
	private EditText edmonth;
	private ListViewTestActivityM lta;
	
	/**
	 * 质控
	 */
	private frmzhikong zhi;
	private CSXmlClass xmlclass;
	// 获取控件
	private Spinner SpSample_kind, SpSample_sex;
	/**
	 * 曲线图
	 */
	private LineChart lineChart;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heigh_information);
		init();
		MyApplication.getInstance().addActivity(this);
	}

	private void init() {
		// 语言
		CSLanguage.init(this);

		db = new LiteDatabase(this);
	   xmlclass=new CSXmlClass(this, "config");
	  
		InitComponent();
		// The mode string decides which table is loaded. Any other value loads nothing, so mDb is
		// still unopened when Savequxian() runs below.
		if(CS.whichActivity.equals("lishijilu")){
			//页面调用的是历史记录
			select();
		}else if(CS.whichActivity.equals("zhikong")){
			
			/**
			 * 质控时该表格不可编辑
			 */
			edName.setEnabled(false);
			edAge.setEnabled(false);
			edmonth.setEnabled(false);
			edZhurName.setEnabled(false);
			SpSample_sex.setEnabled(false);
			SpSample_kind.setEnabled(false);
			
			// Savequxian finds the curve by ListViewTestActivityM.liu, which the record steps
			// below set together with frmzhikong.liu
			ListViewTestActivityM.liu = frmzhikong.liu;
			selectZhikong();
		}
		// Runs in both modes, looking the curve up by ListViewTestActivityM.liu through the mDb
		// that the loader above opened.
		Savequxian();
		
	}

	private void InitComponent() {
		TVLotCard1 = (TextView) findViewById(R.id.TVLotCard1);

		txtType1 = (TextView) findViewById(R.id.txtType1);
		btnpre = (Button) findViewById(R.id.btnpre);
		btnnext = (Button) findViewById(R.id.btnnext);

		TVliu1 = (TextView) findViewById(R.id.TVliu1);

		TVProName1 = (TextView) findViewById(R.id.TVProName1);
		TVProName2 = (TextView) findViewById(R.id.TVProName2);
		TVProName3 = (TextView) findViewById(R.id.TVProName3);
		TVProName4 = (TextView) findViewById(R.id.TVProName4);
		TVProName5 = (TextView) findViewById(R.id.TVProName5);
		TVProName6 = (TextView) findViewById(R.id.TVProName6);
		TVProName7 = (TextView) findViewById(R.id.TVProName7);
		TVProName8 = (TextView) findViewById(R.id.TVProName8);
		TVProName9 = (TextView) findViewById(R.id.TVProName9);
		TVProName10 = (TextView) findViewById(R.id.TVProName10);

		TVproject1 = (TextView) findViewById(R.id.TVproject1);

		TVResult1 = (TextView) findViewById(R.id.TVResult1);
		TVResult2 = (TextView) findViewById(R.id.TVResult2);
		TVResult3 = (TextView) findViewById(R.id.TVResult3);
		TVResult4 = (TextView) findViewById(R.id.TVResult4);
		TVResult5 = (TextView) findViewById(R.id.TVResult5);
		TVResult6 = (TextView) findViewById(R.id.TVResult6);
		TVResult7 = (TextView) findViewById(R.id.TVResult7);
		TVResult8 = (TextView) findViewById(R.id.TVResult8);
		TVResult9 = (TextView) findViewById(R.id.TVResult9);
		TVResult10 = (TextView) findViewById(R.id.TVResult10);

		// 检测开始时间
		textDateTime = (TextView) findViewById(R.id.textDateTime);
		// 结束时间
		textEndDataTime = (TextView) findViewById(R.id.textEndDataTime);

		edName = (EditText) findViewById(R.id.edName);

		txtUnit1 = (TextView) findViewById(R.id.txtUnit1);
		txtUnit2 = (TextView) findViewById(R.id.txtUnit2);
		txtUnit3 = (TextView) findViewById(R.id.txtUnit3);
		txtUnit4 = (TextView) findViewById(R.id.txtUnit4);
		txtUnit5 = (TextView) findViewById(R.id.txtUnit5);
		txtUnit6 = (TextView) findViewById(R.id.txtUnit6);
		txtUnit7 = (TextView) findViewById(R.id.txtUnit7);
		txtUnit8 = (TextView) findViewById(R.id.txtUnit8);
		txtUnit9 = (TextView) findViewById(R.id.txtUnit9);
		txtUnit10 = (TextView) findViewById(R.id.txtUnit10);
		// 年龄
		edAge = (EditText) findViewById(R.id.edAge);
		edAge.setSelection(edAge.getText().length());
		// 主人姓名
		edZhurName = (EditText) findViewById(R.id.edZhurName);

		// tablayout布局
		tableLayout = (TableLayout) findViewById(R.id.TableLayout);

		edmonth = (EditText) findViewById(R.id.edmonth);
		//性别
		SpSample_sex = (Spinner) findViewById(R.id.SpSample_sex);
		//种类
		SpSample_kind = (Spinner) findViewById(R.id.SpSample_kind);
		btnclose=(Button) findViewById(R.id.btnclose);
		// Prev button: queries the row just before the current record, takes its record number and
		// reloads that record, or shows a dialog when there is nothing to move to.
		btnpre.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					try{
						// Each button first calls CommActivity.WriteSpeed(7) when
						// CS.isSwitch5Check is set, before doing its own work.
						if(CS.isSwitch5Check){
							CommActivity.WriteSpeed(7);
						}
					mDb = db.OpenDB();
					if (mDb == null) {
						db.CloseDB(mDb);
					}
					// Stays empty when the query finds no row, which is how the handler detects
					// that it has run past the table.
					String liu="";
					if(CS.whichActivity.equals("lishijilu")){
					// Relies on the rows of one record having consecutive ids that end at id, as
					// select() leaves it, so stepping back by count lands just before the record's
					// first row.
					id =id-count;
					System.out.println(id);;
					String sql = String
							.format("select CheckDateTime,Swatch,mName,mResult,Unit,"
									+ "BatchID,ProName,ProNo,mResultDetail,TC, cm_ProduceID,txtType,name,age,sex,kinds,liushui from "
									+ "Result where id='%s'", id);
					cursor = mDb.rawQuery(sql, null);
					
					// Column 16 is liushui; if several rows matched, the last one wins.
					while (cursor.moveToNext()) {
						liu=cursor.getString(16);
						
					}
					// No row at that id: id is restored and the current record number is reused,
					// so the check below shows the dialog instead of loading.
					if(liu.equals("")){
						liu=ListViewTestActivityM.liu;
						id =id+count;
					}
					// Reached both when no row exists and when the row found still belongs to the
					// current record; the CSLanguage.diyitiao text is shown and nothing is
					// reloaded.
					if(ListViewTestActivityM.liu.equals(liu)){
						View view = LayoutInflater.from(Heigh_information.this).inflate(
		                        R.layout.alert_tishi, null);
		                TextView tishi = (TextView) view.findViewById(R.id.tishi);
		                Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
		               
		                tishi.setText(CSLanguage.diyitiao);
		                AlertDialog.Builder builder = new AlertDialog.Builder(Heigh_information.this);
		                builder.setView(view);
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
		                return;
					}
					
					// All ten result slots are cleared, so no text from the previous record
					// remains when the new record has fewer rows.
					clearDate();
					// The record number must change before select() and Savequxian(), because both
					// query by it.
					ListViewTestActivityM.liu=liu;
					select();//查询数据库的值
					Savequxian();
					
					}
					// Quality-control mode steps id by count in both directions, because
					// selectZhikong() leaves count at the row count of the current swatch and id
					// at its last row. With count 3 and id 12, prev queries id 9 and next queries
					// id 15.
					if(CS.whichActivity.equals("zhikong")){
						id =id-count;
						System.out.println(id);;
						String sql = String
								.format("select proname,shuzhi,creattime,swatch,cm_ProduceID,"
										+ "Unite,tb_TitleName from zhikong where id='%s'", id);
						cursor = mDb.rawQuery(sql, null);
						while (cursor.moveToNext()) {
							// Column 3 of this query is swatch, which serves as the record number
							// in quality-control mode.
							liu=cursor.getString(3);
							
						}
						if(liu.equals("")){
							liu=frmzhikong.liu;
							id =id+count;
						}
						if(frmzhikong.liu.equals(liu)){
							View view = LayoutInflater.from(Heigh_information.this).inflate(
			                        R.layout.alert_tishi, null);
			                TextView tishi = (TextView) view.findViewById(R.id.tishi);
			                Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
			               
			                tishi.setText(CSLanguage.diyitiao);
			                AlertDialog.Builder builder = new AlertDialog.Builder(Heigh_information.this);
			                builder.setView(view);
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
			                return;
						}
						
						clearDate();
						// Both statics are set, because selectZhikong() queries by frmzhikong.liu
						// and Savequxian() queries by ListViewTestActivityM.liu.
						frmzhikong.liu=liu;
						ListViewTestActivityM.liu=liu;
						selectZhikong();//查询数据库的值
						Savequxian();
					}		
					}catch(Exception e)
					{
						// Writes the exception message with a yyyy/MM/dd HH:mm:ss timestamp to
						// errorlog.txt in the msc folder of external storage, then shows it
						// through ShowResultMessage; the other catch blocks here do the same under
						// their own labels.
						SimpleDateFormat Formatter = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
						String ls_CurrentDateTime = Formatter.format(curDate);
						// 写日志
						FaultRizhi.string2File("高级信息  上一条：" + e.getMessage()
								+ "    " + ls_CurrentDateTime,Environment
								.getExternalStorageDirectory() + "/msc/",
								"errorlog.txt");

						ShowResultMessage("高级信息  上一条： "
								+ e.getMessage().toString()+"", "",1, e.getMessage());
					}
			}
		});
		// Next button: mirrors prev, but in history mode it moves one row past the current record
		// instead of back by count.
		btnnext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					if(CS.isSwitch5Check){
						CommActivity.WriteSpeed(7);
					}
					mDb = db.OpenDB();
					if (mDb == null) {
						db.CloseDB(mDb);
					}
					String liu="";
					if(CS.whichActivity.equals("lishijilu")){
						System.out.println(id);
						// id holds the last row of the current record, so one more is the first
						// row after it.
						id =id+1;
						String sql = String
								.format("select CheckDateTime,Swatch,mName,mResult,Unit,"
										+ "BatchID,ProName,ProNo,mResultDetail,TC, cm_ProduceID,txtType,name,age,sex,kinds,liushui,zhurname from "
										+ "Result where id='%s'", id);
						cursor = mDb.rawQuery(sql, null);
						
						while (cursor.moveToNext()) {
							liu=cursor.getString(16);
							
						}
						// No row: the increment is undone, so id still points at the current
						// record's last row.
						if(liu.equals("")){
							liu=ListViewTestActivityM.liu;
							id =id-1;
						}
						// Shows CSLanguage.zuihtiao; this dialog's button also calls WriteSpeed(7)
						// when the flag is set, which the prev dialog's button does not.
						if(ListViewTestActivityM.liu.equals(liu)){
							View view = LayoutInflater.from(Heigh_information.this).inflate(
			                        R.layout.alert_tishi, null);
			                TextView tishi = (TextView) view.findViewById(R.id.tishi);
			                Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
			               
			                tishi.setText(CSLanguage.zuihtiao);
			                AlertDialog.Builder builder = new AlertDialog.Builder(Heigh_information.this);
			                builder.setView(view);
			                builder.setCancelable(false);
			                final AlertDialog dialog = builder.create();
			                dialog.setView(view, 0, 0, 0, 0);
			                dialog.show();
			                btn_save_pop.setOnClickListener(new View.OnClickListener() {
			                    @Override
			                    public void onClick(View v) {
			                    	if(CS.isSwitch5Check){
										CommActivity.WriteSpeed(7);
									}
			                        dialog.dismiss();
			                    }
			                });
			                return;
						}
						clearDate();
						ListViewTestActivityM.liu=liu;
						select();//查询数据库的值
						Savequxian();
					}
					if(CS.whichActivity.equals("zhikong")){
						// The same step that prev subtracts.
						id =id+count;
						System.out.println(id+"--");;
						String sql = String
								.format("select proname,shuzhi,creattime,swatch,cm_ProduceID,"
										+ "Unite,tb_TitleName from zhikong where id='%s'", id);
						cursor = mDb.rawQuery(sql, null);
						while (cursor.moveToNext()) {
							liu=cursor.getString(3);
							
						}
						if(liu.equals("")){
							liu=frmzhikong.liu;
							// The step is undone when no row is found at the new id.
							id =id-count;
						}
						if(frmzhikong.liu.equals(liu)){
							View view = LayoutInflater.from(Heigh_information.this).inflate(
			                        R.layout.alert_tishi, null);
			                TextView tishi = (TextView) view.findViewById(R.id.tishi);
			                Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
			               
			                tishi.setText(CSLanguage.zuihtiao);
			                AlertDialog.Builder builder = new AlertDialog.Builder(Heigh_information.this);
			                builder.setView(view);
			                builder.setCancelable(false);
			                final AlertDialog dialog = builder.create();
			                dialog.setView(view, 0, 0, 0, 0);
			                dialog.show();
			                btn_save_pop.setOnClickListener(new View.OnClickListener() {
			                    @Override
			                    public void onClick(View v) {
			                    	if(CS.isSwitch5Check){
										CommActivity.WriteSpeed(7);
									}
			                        dialog.dismiss();
			                    }
			                });
			                return;
						}
						
						clearDate();
						
						frmzhikong.liu=liu;
						ListViewTestActivityM.liu=liu;
						selectZhikong();//查询数据库的值
						Savequxian();
					}
				}catch(Exception e)
				{
					SimpleDateFormat Formatter = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					// 写日志
					FaultRizhi.string2File("高级信息 下一条："+ e.getMessage()
							+ "    " + ls_CurrentDateTime,Environment
							.getExternalStorageDirectory() + "/msc/",
							"errorlog.txt");

					ShowResultMessage("高级信息 下一条: "
							+ e.getMessage().toString()+"", "",1, e.getMessage());
				}
			}
		});
		
		// Closes the screen without writing the edited fields.
		btnclose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				finish();
			}
		});
		btnQue = (Button) findViewById(R.id.btnQue);
		// Confirm button: writes the edited subject fields to every Result row whose liushui
		// equals the current record number, then closes the screen.
		btnQue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					if(CS.isSwitch5Check){
						CommActivity.WriteSpeed(7);
					}
					mDb = db.OpenDB();
					if (mDb == null) {
						db.CloseDB(mDb);
					}
					edName.getText().toString();
					edAge.getText().toString();
					SexPosition = SpSample_sex
							.getSelectedItemPosition();
					kindPosition =SpSample_kind.getSelectedItemPosition() ;
					name=edName.getText().toString().trim();
					zhurname=edZhurName.getText().toString().trim();
					edAge.getText().toString().trim();
					int kinds=0;
					// Spinner positions 1 and 2 become stored codes 2 and 1; select() applies the
					// reverse pair when it turns the code back into a position. kind receives the
					// localized label and kinds the code; a position above 3 leaves kind at its
					// previous value and kinds at 0.
					switch (kindPosition) {
					case 0:
						kind = "";
						kinds=0;
						break;
					case 1:
						kind = CSLanguage.cat;
						kinds=2;
						break;
					case 2:
						kind = CSLanguage.dog;
						kinds=1;
						break;
					case 3:
						kind = CSLanguage.horse;
						kinds=3;
						break;
					default:
						break;
					}
					
					// Position 0 stores an empty sex. select() maps an empty value back to
					// position 0 and any value other than the lowercased female label to position
					// 2.
					switch (SexPosition) {
					case 0:
						sex = "";
						break;
					case 1:
						sex = CSLanguage.female;
						break;
					case 2:
						sex = CSLanguage.male;
						break;
				
					default:
						break;
					}
					// The four checks run in order and the last one that applies wins. With Y and
					// M as example year and month labels, age 5 and month 2 give "5 Y2 M", age
					// alone gives "5 Y", month alone gives "2 M", and both empty give an empty
					// string; select() parses this layout back.
					if(edAge.getText().toString().equals("")&&edmonth.getText().toString().equals("")){
						ages="";
					}
					if(!edAge.getText().toString().equals("")){
						ages=edAge.getText().toString()+" "+CSLanguage.year;
					}
					if(!edmonth.getText().toString().equals("")){
						ages=edmonth.getText().toString()+" "+CSLanguage.month;
					}
					if(!edAge.getText().toString().equals("")&&!edmonth.getText().toString().equals("")){
						ages=edAge.getText().toString()+" "+CSLanguage.year+
								edmonth.getText().toString()+" "+ CSLanguage.month;
					}
			
					// 单引号转义，防止输入内容破坏SQL语句
					String sql = String.format("update Result set name='%s',age='%s',sex='%s',kinds='%s',zhurname='%s', kind='%s' where liushui='%s'",
							escapeQuotes(name),escapeQuotes(ages),escapeQuotes(sex),escapeQuotes(kind),escapeQuotes(zhurname),kinds,escapeQuotes(ListViewTestActivityM.liu));
					// The text label is written to column kinds and the numeric code to column
					// kind, the column that select() reads back as an integer.
					int k =CS.ExcelSQL(Heigh_information.this, sql);
					// finish() runs only when CS.ExcelSQL returns a positive value; otherwise the
					// screen stays open with no message.
					if(k>0){
						finish();
					}
				}catch(Exception e)
				{
					SimpleDateFormat Formatter = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					// 写日志
					FaultRizhi.string2File("高级信息    保存信息："+ e.getMessage()
							+ "    " + ls_CurrentDateTime,Environment
							.getExternalStorageDirectory() + "/msc/",
							"errorlog.txt");

					ShowResultMessage("高级信息    保存信息："
							+ e.getMessage().toString(), "",1, e.getMessage());
				}
			}
		});
	}

	/**
	 * 从表中查询需要的字段
	 */
	@SuppressWarnings("resource")
	public void select() {
		
		// Loads every Result row of record ListViewTestActivityM.liu, joined to the ID_Record row
		// with the same cm_ProduceID. It fills the header and subject fields, filters the rows by
		// animal kind into data, and shows up to ten of them.
		try{
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}

			data = new ArrayList<Map<String, Object>>();// 存放基本信息的数据
			List<int[]> idCard=new ArrayList<int[]>();//存放传下来的id
			List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();//存放全部的数据
			String sql = "select CheckDateTime,Swatch,mName,mResult,Unit,"
							+ "Result.BatchID,Result.ProName,ProNo,mResultDetail,TC, Result.cm_ProduceID,txtType,name,age,sex,kinds,liushui,zhurname,Result.id,TestStartDataTime,kind, kind1, kind2, kind3, kind4, kind5, kind6, kind7, kind8, kind9, kind10,ID_Record.cm_ProduceID,ResultCount  from Result LEFT JOIN ID_Record ON"
							+ " ID_Record.cm_ProduceID = Result.cm_ProduceID WHERE liushui = ?";
			cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ListViewTestActivityM.liu) });

			String result;
			
			
			//将结果放在LIST里面
			while (cursor.moveToNext()) {
				cursor.getString(2);
				result = cursor.getString(3);
				
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("item1", cursor.getString(2));
				map.put("item2", result);
				map.put("item3", cursor.getString(4));
				// Header and subject fields are overwritten for each row, so they end up holding
				// the last row's values.
				TVLotCard1.setText(cursor.getString(1));

				txtType1.setText(cursor.getString(11));

				TVliu1.setText(cursor.getString(10));

				TVproject1.setText(cursor.getString(2));
				//姓名
				edName.setText(cursor.getString(12));
				//主人姓名
				edZhurName.setText(cursor.getString(17));
				//检测开始时间
				textDateTime.setText(cursor.getString(19));
				//检测结束时间
				textEndDataTime.setText(cursor.getString(0));
				// Ends as the Result.id of the last row read, which is where the prev and next
				// handlers step from.
				id = cursor.getInt(18);
				System.out.println(cursor.getString(14)+"****"+cursor.getString(15));
				//性别
				if (cursor.getString(14).equals("") || cursor.getString(14).equals("null")) {
					SpSample_sex.setSelection(0);
				} else if (cursor.getString(14).equals(CSLanguage.female.toLowerCase())) {
					SpSample_sex.setSelection(1);
				} else {
					SpSample_sex.setSelection(2);
				}
				// Everything before the year label is taken as years, so "5 Y2 M" gives "5 " with
				// its trailing space.
				if(cursor.getString(13).contains(CSLanguage.year)){
					int i=cursor.getString(13).indexOf(CSLanguage.year);
					edAge.setText(cursor.getString(13).substring(0, i));
				}
				if(cursor.getString(13).contains(CSLanguage.month)){
					// i is the index of the year label, or -1 when there is none, so the month
					// text starts one character after the label's first character, or at the
					// start, and runs to the month label. Stripping non-digits then removes the
					// rest of a longer label: "5 Y2 M" gives "2 " and then "2", and "2 M" gives
					// "2".
					int i=cursor.getString(13).indexOf(CSLanguage.year);
					int j=cursor.getString(13).indexOf(CSLanguage.month);
					String month=cursor.getString(13).substring(i+1, j);
					String regEx="[^0-9]";
					Pattern p = Pattern.compile(regEx);   
					Matcher m1 = p.matcher(month);   
					edmonth.setText(m1.replaceAll("").trim());			
				}
			
	
				// The record's stored animal code, and the ResultCount of its ID_Record row.
				map.put("kind", cursor.getInt(20));
				map.put("count", cursor.getInt(32));

				// The inverse of the confirm button's mapping: codes 1 and 2 become positions 2
				// and 1, and unknown codes show position 0.
				switch (cursor.getInt(20)) {
				case 0:
					SpSample_kind.setSelection(0);
					break;
				case 1:
					SpSample_kind.setSelection(2);
					break;
				case 2:
					SpSample_kind.setSelection(1);
					break;
				case 3:
					SpSample_kind.setSelection(3);
					break;
				default:
					SpSample_kind.setSelection(0);
					break;
				}
				// This row's codes from kind1 to kind10 of ID_Record, kept in the same order as
				// list.
				int[] kindId={cursor.getInt(21),cursor.getInt(22),cursor.getInt(23),
						cursor.getInt(24),cursor.getInt(25), cursor.getInt(26),
						cursor.getInt(27),cursor.getInt(28),cursor.getInt(29),
						cursor.getInt(30)};
				idCard.add(kindId);
				list.add(map);
			}
			
			
			
			// Rows are taken in groups of ResultCount. n is a row's position in its group and
			// picks its kind slot, and the row is kept when the record's kind equals that slot's
			// code. If nothing in a group matched, the rows whose slot is 0 are kept instead. With
			// ResultCount 3, kind 1 and slots {1,0,2}, only the first row is kept; with kind 3
			// nothing matches and the second row is kept.
			int n=0;//循环k次
			int ksize = 0;//符合条件的项目数
			boolean iffalse=false;//循环的时候用来判断是否有物种的检测项目
			List<Map<String, Object>> listKung=new ArrayList<Map<String, Object>>();//存放公共的数据
			for (int i = 0; i < idCard.size(); i++) {
				// A row whose kind CS.isEmpty reports as empty is kept outright and counts as a
				// match for its group.
				if(CS.isEmpty(String.valueOf(list.get(i).get("kind")))){
					//只要有一项为空，说明是公共项目
					data.add(list.get(i));
					iffalse=true;
					ksize++;
				}
				// n indexes a ten-slot array and resets only when it equals this count, so
				// ResultCount must be between 1 and 10.
				int k = (Integer) list.get(i).get("count");
				if((Integer)list.get(i).get("kind")==idCard.get(i)[n]){
					data.add(list.get(i));
					iffalse=true;
					ksize++;
				}
				// A slot code of 0 marks the row as a fallback for its group.
				if(idCard.get(i)[n]==0){
					listKung.add(list.get(i));
				}
				n++;
				// End of a group: fallback rows are added only when nothing in it matched, and the
				// group state is reset in either case.
				if(n==k){
					n=0;
					if(iffalse==false){
						data.addAll(listKung);
					}
					iffalse=false;
					listKung.clear();
				}
				
			}
			// count holds how many rows the current record has. The prev handler steps id back
			// by this amount and the next handler one row on, so a record with 3 rows whose
			// first id is 40 moves to id 39 or 43.
			count = list.size();
			//将data里面的值放在权页面控件上
			for (int g = 0; g < data.size(); g++) {
				// Entries after the tenth have no slot and are not shown; slots beyond data's size
				// keep what clearDate() or the layout left there.
				if (g == 0) {
					TVProName1.setText(data.get(g).get("item1").toString());
					TVResult1.setText(data.get(g).get("item2").toString());
					txtUnit1.setText(data.get(g).get("item3").toString());
				} else if (g == 1) {
					TVProName2.setText(data.get(g).get("item1").toString());
					TVResult2.setText(data.get(g).get("item2").toString());
					txtUnit2.setText(data.get(g).get("item3").toString());
				} else if (g == 2) {
					TVProName3.setText(data.get(g).get("item1").toString());
					TVResult3.setText(data.get(g).get("item2").toString());
					txtUnit3.setText(data.get(g).get("item3").toString());
				} else if (g == 3) {
					TVProName4.setText(data.get(g).get("item1").toString());
					TVResult4.setText(data.get(g).get("item2").toString());
					txtUnit4.setText(data.get(g).get("item3").toString());
				} else if (g == 4) {
					TVProName5.setText(data.get(g).get("item1").toString());
					TVResult5.setText(data.get(g).get("item2").toString());
					txtUnit5.setText(data.get(g).get("item3").toString());
				} else if (g == 5) {
					TVProName6.setText(data.get(g).get("item1").toString());
					TVResult6.setText(data.get(g).get("item2").toString());
					txtUnit6.setText(data.get(g).get("item3").toString());
				} else if (g == 6) {
					TVProName7.setText(data.get(g).get("item1").toString());
					TVResult7.setText(data.get(g).get("item2").toString());
					txtUnit7.setText(data.get(g).get("item3").toString());
				} else if (g == 7) {
					TVProName8.setText(data.get(g).get("item1").toString());
					TVResult8.setText(data.get(g).get("item2").toString());
					txtUnit8.setText(data.get(g).get("item3").toString());
				} else if (g == 8) {
					TVProName9.setText(data.get(g).get("item1").toString());
					TVResult9.setText(data.get(g).get("item2").toString());
					txtUnit9.setText(data.get(g).get("item3").toString());
				} else if (g == 9) {
					TVProName10.setText(data.get(g).get("item1").toString());
					TVResult10.setText(data.get(g).get("item2").toString());
					txtUnit10.setText(data.get(g).get("item3").toString());
				}
			}
		}catch(Exception e)
		{
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			// 写日志
			FaultRizhi.string2File("高级信息    查询历史记录："+ e.getMessage()
					+ "    " + ls_CurrentDateTime,Environment
					.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");

			ShowResultMessage("高级信息    查询历史记录："
					+ e.getMessage().toString(), "", 1, e.getMessage());
		}

	}

	
	/**
	 * Empties all ten fixed name, result and unit slots. The steppers call it before reloading,
	 * because neither loader writes to slots it has no rows for.
	 */
	public void clearDate() {
		TVProName1.setText("");
		TVResult1.setText("");
		txtUnit1.setText("");

		TVProName2.setText("");
		TVResult2.setText("");
		txtUnit2.setText("");

		TVProName3.setText("");
		TVResult3.setText("");
		txtUnit3.setText("");

		TVProName4.setText("");
		TVResult4.setText("");
		txtUnit4.setText("");

		TVProName5.setText("");
		TVResult5.setText("");
		txtUnit5.setText("");

		TVProName6.setText("");
		TVResult6.setText("");
		txtUnit6.setText("");

		TVProName7.setText("");
		TVResult7.setText("");
		txtUnit7.setText("");

		TVProName8.setText("");
		TVResult8.setText("");
		txtUnit8.setText("");

		TVProName9.setText("");
		TVResult9.setText("");
		txtUnit9.setText("");

		TVProName10.setText("");
		TVResult10.setText("");
		txtUnit10.setText("");
	}
	///////////////////////质控//////////////////////////////////
	public void selectZhikong() {
		// Loads every zhikong row whose swatch equals frmzhikong.liu. The first four rows go into
		// fixed slots 1 to 4 and any further rows are appended as new table rows, so slots 5 to 10
		// are left as they were.
		try{
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}

			data = new ArrayList<Map<String, Object>>();// 存放基本信息的数据

			String sql = "select proname,testResult," +
					"creattime,swatch,cm_ProduceID,Unite,tb_TitleName,id" +
					" from zhikong  WHERE swatch = ?";
			cursor = mDb.rawQuery(sql, new String[] { String.valueOf(frmzhikong.liu) });

			int k = 0;
			while (cursor.moveToNext()) {
				k++;
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("item1", cursor.getString(3));
				map.put("item2", cursor.getString(4));
				map.put("item3", cursor.getString(6));
				map.put("item4", cursor.getString(0));
				map.put("item5", cursor.getString(1));
				map.put("item6", cursor.getString(5));
				TVLotCard1.setText(cursor.getString(3));
				TVliu1.setText(cursor.getString(4));
				TVproject1.setText(cursor.getString(6));
				// As in select(), id ends at the last row read and count at the number of rows.
				id=cursor.getInt(7);
				data.add(map);
			}
			count=k;
			// Rows past the fourth get new table rows appended. Rows appended for the previous
			// record are removed first, so stepping between records does not accumulate them.
			for (TableRow row : addedRows) {
				tableLayout.removeView(row);
			}
			addedRows.clear();
			if (data.size() > 4) {

				tableLayout.setStretchAllColumns(true);
				for (int i = 4; i < data.size(); i++) {
					// Each extra row gets three centred black text cells with text size 20 on the
					// shapes2 background, built in code because no layout row exists for them.
					TableRow tableRow = new TableRow(getApplicationContext());
					TextView TVProName = new TextView(getApplicationContext());
					TextView TVResult = new TextView(getApplicationContext());
					TextView txtUnit = new TextView(getApplicationContext());
					TVProName.setText(data.get(i).get("item4").toString());
					TVResult.setText(data.get(i).get("item5").toString());
					txtUnit.setText(data.get(i).get("item6").toString());

					// 设置字体颜色
					TVProName.setTextColor(Color.BLACK);
					TVResult.setTextColor(Color.BLACK);
					txtUnit.setTextColor(Color.BLACK);
					TVProName.setTextSize(20F);
					TVProName.setGravity(Gravity.CENTER);
					TVResult.setTextSize(20F);
					TVResult.setGravity(Gravity.CENTER);
					txtUnit.setTextSize(20F);
					txtUnit.setGravity(Gravity.CENTER);

					// 设置背景
					TVProName.setBackgroundResource(R.drawable.shapes2);
					TVResult.setBackgroundResource(R.drawable.shapes2);
					txtUnit.setBackgroundResource(R.drawable.shapes2);

					tableRow.setBackgroundColor(Color.WHITE);

					// 将初始化好的组件添加到一个集合
					tableRow.addView(TVProName);
					tableRow.addView(TVResult);
					tableRow.addView(txtUnit);

					// 将行添加到表格中
					tableLayout.addView(tableRow, new TableLayout.LayoutParams());
					addedRows.add(tableRow);
				}
			}
			// Only indexes 0 to 3 have fixed slots here; the rest were shown in the rows appended
			// above.
			for (int g = 0; g < data.size(); g++) {
				if (g == 0) {
					TVProName1.setText(data.get(g).get("item4").toString());
					TVResult1.setText(data.get(g).get("item5").toString());
					txtUnit1.setText(data.get(g).get("item6").toString());
				} else if (g == 1) {
					TVProName2.setText(data.get(g).get("item4").toString());
					TVResult2.setText(data.get(g).get("item5").toString());
					txtUnit2.setText(data.get(g).get("item6").toString());
				} else if (g == 2) {
					TVProName3.setText(data.get(g).get("item4").toString());
					TVResult3.setText(data.get(g).get("item5").toString());
					txtUnit3.setText(data.get(g).get("item6").toString());
				} else if (g == 3) {
					TVProName4.setText(data.get(g).get("item4").toString());
					TVResult4.setText(data.get(g).get("item5").toString());
					txtUnit4.setText(data.get(g).get("item6").toString());
				} 
			}
		}catch(Exception e)
		{
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			// 写日志
			FaultRizhi.string2File("高级信息    查询质控记录："+ e.getMessage()
					+ "    " + ls_CurrentDateTime,Environment
					.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");

			ShowResultMessage("高级信息    查询质控记录： "
					+ e.getMessage().toString() , "", 1, e.getMessage());
		}
	}
	
	/**
	 * 读取曲线数据并显示
	 */
	public void Savequxian() {
		
		// Reads the Quxianshuju rows of record ListViewTestActivityM.liu and plots column i+3 as
		// point i for 178 points, passing the result to ChartUtil.
		try {
		lineChart=(LineChart) findViewById(R.id.lineChart);
		
		List<String> xDataList = new ArrayList<String>();// 存放X轴数据
		List<Entry> yDataList = new ArrayList<Entry>();// 存放Y轴数据
		String select = "select * from Quxianshuju where liushui=?";
		cursor = mDb.rawQuery(select, new String[] { String.valueOf(ListViewTestActivityM.liu) });
		String xishu[]=new String[178];
		while (cursor.moveToNext()) {
			
			for (int i = 0; i < 178; i++) {
				// A slot takes its value from the first row that gives a non-null value in that
				// column, so later rows only fill gaps left by earlier ones.
				if(xishu[i]==null){
					xishu[i]=cursor.getString(i+3);
				}
				
			}

		}
		for (int i = 0; i < xishu.length; i++) {
			// Every index gets an x label even when its value is missing, so the axis always has
			// 178 labels.
			xDataList.add(String.valueOf(i));
			
			if (xishu[i] != null) {
				// The regex deletes everything up to the last non-digit that is followed by
				// digits, leaving the trailing run of digits: "T:123" becomes "123", "1.5" becomes
				// "5", and plain "123" has no match and stays as it is. A value with no digits
				// makes parseInt throw, which ends the plot in the catch block.
				yDataList.add(new Entry(
						Integer.parseInt(xishu[i].replaceAll(
								".*[^\\d](?=(\\d+))", "")),
						i));
			}
		}
		
		String title="";//标题
		// Uses an empty title and "T/C" as the axis label.
		ChartUtil.showChart(this, lineChart, xDataList, yDataList, title, "T/C", "");
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			// 写日志
			FaultRizhi.string2File("高级信息    确认：" + e.getMessage()
					+ "    " + ls_CurrentDateTime,Environment
					.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");

			ShowResultMessage("高级信息    确认："
					+ e.getMessage().toString(), "",
					1, e.getMessage());

		}
	}

	/**
	 * 将字符串中的单引号转义后用于SQL字符串常量
	 */
	private static String escapeQuotes(String value) {
		// Doubling each single quote keeps the value inside its quoted SQL literal, so "it's"
		// becomes "it''s". Null is returned as null, and String.format then writes the text null
		// into the statement.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 写日志并弹出提示
	 * 
	 * @param Str
	 *            显示的内容
	 * @param EnglishStr
	 *            对应内容的英文
	 * @param isError
	 *            不为0时记录并提示
	 */
	private void ShowResultMessage(String Str,
			String EnglishStr, int isError, String Data) {
		// Every call in this class passes 1, so each report is saved through ReadWriteTXT and
		// shown in a dialog.
		if (0 != isError) {
			String ls_Str = String.format("Cotent: %s ;返回数据： %s",
					Str, Data);

			ReadWriteTXT.WriteTXT(this, ls_Str);
			
			 View view = LayoutInflater.from(this).inflate(
                     R.layout.alert_tishi, null);
             TextView tishi = (TextView)view.findViewById(R.id.tishi);
             Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
            
             tishi.setText(Str);
             AlertDialog.Builder builder = new AlertDialog.Builder(this);
             builder.setView(view);
             builder.setCancelable(false);
             // The dialog cannot be cancelled, so its button is the only way to close it.
             final AlertDialog dialog = builder.show();
             btn_save_pop.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     dialog.dismiss();
                 }
             });
        
			// The shared testing flag is cleared whenever this screen reports an error.
			CS.IsTesting = false;
		
		}
		
	}
	

	
}
