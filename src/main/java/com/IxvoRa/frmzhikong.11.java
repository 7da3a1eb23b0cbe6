package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class frmzhikong extends BaseAct
implements AbsListView.OnScrollListener, View.OnClickListener {

	private CSXmlClass xmlclass;
	private String name;
	private String proname;
	private Button test;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	private int WriteMode=0x00;		



	/**
	 * 质控计算：取各峰位平均值并计算各 TC 值
	 * @param sArray   读到的数据
	 * @return 计算成功且样本充足时为 true
	 */
	public boolean GetTC(String[] sArray,  boolean bd,boolean addsample) {

		try {
			double mc;
			boolean xian;
			xian=true;

			// The data must reach at least li_ThreeBegin entries. Otherwise a read-ID error is
			// shown and false is returned.
			if (ExampleCS.li_ThreeBegin <= sArray.length) {
				// PositionS must run before GetFengzhiPos and Calculatway, because they use the C
				// and T averages it fills in.
				PositionS();
				Log.e("frmzhikong", "T1 Vaule : "+ExampleCS.T1);
				Log.e("frmzhikong", "T2 Vaule : "+ExampleCS.T2);
				Log.e("frmzhikong", "C  Vaule : "+ExampleCS.C);
				System.out.println(String.valueOf(ExampleCS.cm_T4Name)+ExampleCS.cm_T5Name+ExampleCS.cm_CName);
				// Every cm_*Name must parse as an integer. A non-numeric value throws, and the
				// catch block logs it, clears the data and returns false.
				ExampleCS.GetFengzhiPos(Integer.valueOf(ExampleCS.cm_CName),
						Integer.valueOf(ExampleCS.cm_T1Name),
						Integer.valueOf(ExampleCS.cm_T2Name),
						Integer.valueOf(ExampleCS.cm_T3Name),
						Integer.valueOf(ExampleCS.cm_T4Name),
						Integer.valueOf(ExampleCS.cm_T5Name));
				for(int i = 0; i < ExampleCS.li_ShowCount; i++)
				{
					System.out.println(ExampleCS.StructTxian[i]);
					// This fills TC[i] for each shown item. StructTxian and cm_TC need at least
					// li_ShowCount entries.
					ExampleCS.Calculatway(Integer.valueOf(ExampleCS.StructTxian[i]),Integer.valueOf(ExampleCS.cm_TC[i]),i);
					Log.e("frmzhikong", "TC  Vaule : "+ExampleCS.TC[i]);
				}
				mc = CS.StrToDouble(ExampleCS.C);
				Log.i("frmzhikong", String.valueOf(ExampleCS.StructShowProName[0])+FluorescenceCSextend.ls_IDNumber);
				//样本不足
				if(ExampleCS.cb_Shortage==true){
					if( mc<ExampleCS.ld_Shortage)
					{
						ShowResultMessage(CSLanguage.NoSample,"Sample unloaded!", 1, CSLanguage.cxian);
						xian=false;

					}
				}
				return xian;
			}
			ShowResultMessage(CSLanguage.ReadIDError+"(C3)!", "", 1, "");
			return false;

		} catch (Exception ex) {
			//保存异常信息
			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System
					.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 GetTc：" + ex.getMessage() + "    " +ls_CurrentDateTime
					,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
			ShowResultMessage("质控功能 GetTc：" + CSLanguage.CrestError,
					 "", 1, ex.getMessage());
			ClearData();
			return false;
		}

	}

	/**
	 * PositionS averages each of up to fenNo peak regions over sArray3. Index i picks the region
	 * bounds and count. li_One[i] picks which value is stored (0 for C, 1 to 5 for T1 to T5) and
	 * the column passed, which is li_One[i]+1. For example, li_One[2]=1 stores in T1 the average
	 * over li_ThreeBegin to li_ThreeEnd from column 2. Regions past the sixth, and codes outside 0
	 * to 5, are skipped.
	 */
	public void PositionS()
	{
		for (int i = 0; i < ExampleCS.fenNo; i++) {
			System.out.println(ExampleCS.li_One[i]);
			switch (i) {
			case 0:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,1,ExampleCS.li_X1Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,2,ExampleCS.li_X1Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,3,ExampleCS.li_X1Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,4,ExampleCS.li_X1Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,5,ExampleCS.li_X1Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd,
							sArray3,6,ExampleCS.li_X1Count);
					break;
				}
				break;
			case 1:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,1,ExampleCS.li_X2Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,2,ExampleCS.li_X2Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,3,ExampleCS.li_X2Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,4,ExampleCS.li_X2Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,5,ExampleCS.li_X2Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd,
							sArray3,6,ExampleCS.li_X2Count);
					break;
				}
				break;
			case 2:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,1,ExampleCS.li_X3Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,2,ExampleCS.li_X3Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,3,ExampleCS.li_X3Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,4,ExampleCS.li_X3Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,5,ExampleCS.li_X3Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,
							ExampleCS.li_ThreeEnd,
							sArray3,6,ExampleCS.li_X3Count);
					break;
				}
				break;
			case 3:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,1,ExampleCS.li_X4Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,2,ExampleCS.li_X4Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,3,ExampleCS.li_X4Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,4,ExampleCS.li_X4Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,5,ExampleCS.li_X4Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,
							ExampleCS.li_FourEnd,
							sArray3,6,ExampleCS.li_X4Count);
					break;
				}
				break;
			case 4:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,1,ExampleCS.li_X5Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,2,ExampleCS.li_X5Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,3,ExampleCS.li_X5Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,4,ExampleCS.li_X5Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,5,ExampleCS.li_X5Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd,
							sArray3,6,ExampleCS.li_X5Count);
					break;
				}
				break;
			case 5:
				switch (ExampleCS.li_One[i]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,1,ExampleCS.li_X6Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,2,ExampleCS.li_X6Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,3,ExampleCS.li_X6Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,4,ExampleCS.li_X6Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,5,ExampleCS.li_X6Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd,
							sArray3,6,ExampleCS.li_X6Count);
					break;
				}
				break;
			default:
				break;
			}
		}
	}

	
	public static List<Map<String, Object>> data;
	private String[] sArray;
	private String[] sArray3;
	private EditText etdang;
	private AlertDialog dialog3;
	private LiteDatabase db;
	private String ls_InputLot = "";
	private boolean lb_IntPutLot = false;
	private boolean ls_test = false;//可以点击试卡
	private boolean ls_select = false;//选择了标签
	private int li_InputLot = 0;
	private boolean is_ReadID = false;

	private FluorescenceCSextend ExampleCS=null;

	private void input() {

		// Any earlier dialog is dismissed so that a rebuilt dialog does not stack on top of the
		// old one.
		if (null != dialog3) {
			dialog3.dismiss();
		}
		final View view1 = LayoutInflater.from(frmzhikong.this).inflate(
				R.layout.frmselectno, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
		builder.setCancelable(false);
		builder.setView(view1);
		final AlertDialog dialog = builder.create();
		dialog.setView(view1, 0, 0, 0, 0);//视图四周不留间距
		dialog.show();
		//这里设置尺寸一定要在show（）后面，否则不显示                  
		dialog.getWindow().setLayout(820, 700);  
		etdang = (EditText) view1.findViewById(R.id.eddanqx);
		final EditText edtiaoma = (EditText) view1.findViewById(R.id.edtiaoma);
		final Button shedang = (Button) view1.findViewById(R.id.btn_she);
		edtiaoma.setText(ExampleCS.ls_BarcodeNumber);//显示条码
		if(!CS.shedanq.equals("")){
			// The text between the first "(" and the first ")" of the saved selection is shown as
			// the Lot# field. If CS.shedanq is non-empty but has no parentheses, indexOf returns
			// -1 and substring throws.
			String quStr=CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"));
			etdang.setText(quStr);
		}
		Button btn_qux_pop = (Button) view1.findViewById(R.id.btn_qux_pop);
		Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
		Button btn_readId = (Button) view1.findViewById(R.id.btn_readId);
		btn_qux_pop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With switch 5 on, mode 7 is written before the dialog closes, the same as on the
				// other buttons.
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				ClearData();//初始化
				test.setEnabled(true);
				ls_select = false;
				ls_test = false;
				ExampleCS.ls_BarcodeNumber="";
				dialog.dismiss();
			}
		});
		btn_save_pop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				test.setEnabled(true);
				ls_InputLot = etdang.getText().toString();//获取Lot#
				lb_IntPutLot = true;

				ls_test = false;
				showloading(CSLanguage.loadTest);
				ClearData();//初始化
				ClearByContent();//清除内容
				ExampleCS.ls_BarcodeNumber=ls_InputLot;
				// When li_InputLot is 2, the typed value is parsed as a barcode. Otherwise the
				// test starts directly with speed mode 1.
				if (li_InputLot == 2) {
					//如果为2则分析条码
					AnalyseBarCode(1);
				} else {//否则直接测试
					ClearData();//初始化
					WriteMode = 1;

					CommActivity.WriteSpeed(WriteMode);
				}
				dialog.dismiss();
			}
		});
		btn_readId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				is_ReadID = true;
				ls_test = false;
				test.setEnabled(true);
				// With switch 5 on, mode 7 is written first and mode 9 follows. is_ReadID was set
				// to true just above, so both writes always happen.
				if(CS.isSwitch5Check){
					WriteMode = 7;
					if(is_ReadID==true){
						CommActivity.WriteSpeed(WriteMode);
						WriteMode = 9;
					}
					CommActivity.WriteSpeed(WriteMode);
				}else{
					WriteMode = 9;
					CommActivity.WriteSpeed(WriteMode);
				}
				dialog.dismiss();
				showloading(CSLanguage.load);

			}
		});
		final TableLayout tableLayout = (TableLayout) view1
				.findViewById(R.id.TableLayout);

		try {
			// If OpenDB returns null, the rawQuery below throws. The finally block still closes
			// the database and the cursor.
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			data = new ArrayList<Map<String, Object>>();
			String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record";
			int i = 0;
			cursor = mDb.rawQuery(ls_select, null);
			while (cursor.moveToNext()) {
				i++;
				Map<String, Object> item = new HashMap<String, Object>();
				// Each row label has the form "(ProduceID)TitleName". The parsing below relies on
				// this parenthesised prefix.
				item.put("item1", "(" + cursor.getString(1) + ")"
						+ cursor.getString(0));
				data.add(item);
				Log.i("frmzhikong", cursor.getString(2));
			}

			tableLayout.setStretchAllColumns(true); // 设置列自行伸缩

			for (int ls_selectcount = 0; ls_selectcount < data.size(); ls_selectcount++) {
				final TableRow row = new TableRow(getApplicationContext());
				TextView name = new TextView(getApplicationContext());
				if(!CS.shedanq.equals("")){
					Log.i("frmzhikong", CS.shedanq.substring(0, CS.shedanq.toString().length()-4));
					// This assumes the saved selection is a row label plus a four-character
					// suffix. A value shorter than four characters makes substring throw.
					if(data.get(ls_selectcount).get("item1").equals(CS.shedanq.substring(0, CS.shedanq.toString().length()-4))){
						name.setText(CS.shedanq);
					}else{
						name.setText(data.get(ls_selectcount).get("item1")
								.toString());
					}
				}else{
					name.setText(data.get(ls_selectcount).get("item1")
							.toString());
				}
				if(!CS.shedanq.equals("")){
					// A row counts as the saved selection when the text inside its parentheses,
					// the ProduceID, equals the one inside CS.shedanq. That row's label is
					// rewritten with the current marker, and the config is saved.
					if(data.get(ls_selectcount).get("item1").toString().substring(data.get(ls_selectcount).get("item1").toString().indexOf("(")+1, data.get(ls_selectcount).get("item1").toString().indexOf(")")).equals(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")))){
						CS.shedanq=data.get(ls_selectcount).get("item1").toString()+"("+CSLanguage.dangq+")";
						CSXmlClass xmlclass = new CSXmlClass(this, "config");
						if (CS.Getxml(this, xmlclass,
								CS.gs_PathName, true) != 2) {
							Log.i("frmzhikong", "文件写入失败！");
						}
						name.setText(CS.shedanq);
					}else{
						name.setText(data.get(ls_selectcount).get("item1")
								.toString());
					}
				}else{
					name.setText(data.get(ls_selectcount).get("item1")
							.toString());//把查询的内容放到布局中
				}

				name.setTextColor(Color.BLACK);
				row.addView(name);
				row.setBackgroundColor(Color.WHITE);
				tableLayout.addView(row, new TableLayout.LayoutParams());

				row.setOnClickListener(new View.OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(final View v) {

						// All rows are reset to white first, so only the clicked row stays
						// highlighted.
						for (int ls_selectcount = 0; ls_selectcount < tableLayout
								.getChildCount(); ls_selectcount++) {
							tableLayout.getChildAt(ls_selectcount)
									.setBackgroundColor(Color.WHITE); // 全部行恢复白色
						}
						proname = ((TextView) ((ViewGroup) v).getChildAt(0))
								.getText().toString();
						Log.i("frmzhikong", proname);
						v.setBackgroundColor(Color.parseColor("#77BAB1"));
						// Each row click replaces the listener on the confirm button, so
						// confirming always acts on the row clicked last.
						shedang.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								if(CS.isSwitch5Check){
									CommActivity.WriteSpeed(7);
								}
								// v 为被选中的行
								if(!(((TextView) ((ViewGroup) v).getChildAt(0))
										.getText().toString()).substring(
												(((TextView) ((ViewGroup) v).getChildAt(0))
														.getText().toString()).length()-4,
														((TextView) ((ViewGroup) v).getChildAt(0))
														.getText().toString().length()).equals(CSLanguage.dangq)){
									String name = (((TextView) ((ViewGroup) v)
											.getChildAt(0)).getText().toString())+CSLanguage.dangq;
									((TextView) ((ViewGroup) v).getChildAt(0))
									.setText(name);
									CS.shedanq=name;
									CSXmlClass xmlclass = new CSXmlClass(frmzhikong.this, "config");
									if (CS.Getxml(frmzhikong.this, xmlclass,
											CS.gs_PathName, true) != 2) {
										Log.i("frmzhikong", "文件写入失败！");
									}
									// This takes characters 1 to 5 of the saved label, the text
									// just after the leading "(". It assumes a five-character
									// ProduceID and a label of at least six characters.
									etdang.setText(CS.shedanq.substring(1, 6));
								}else{
									etdang.setText(CS.shedanq.substring(1, 6));
								}
								// The table is cleared and the dialog rebuilt through input(), so
								// every row is redrawn from the database with the new marker
								// applied.
								tableLayout.removeAllViews();
								dialog.dismiss();
								input();
							}
						});
					}
				});
			}

		} finally {
			// This runs on every path, including a failed query, so the database and the cursor
			// are released before the dialog is used. The rows already hold copies of their text.
			db.CloseDB(mDb);
			if (null != cursor) {
				if (cursor.isClosed() == false) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}

}
