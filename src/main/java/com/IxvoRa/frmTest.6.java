package com.IxvoRa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.BelvoNo.FluorescenceCSextend;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class frmTest extends BaseAct{
	private FluorescenceCSextend ExampleCS = null;
	private Spinner SpSample_kinds;
	private List<Map<String, String>> data2;
	public EditText edtlius, edtSwatch;
	private String ls_ShowTCTemp="",liushui,month, ls_TVProName;
	private String ls_LISUserName = "";
	private TextView txtType1;
	private TextView TVProName1, TVProName2, TVProName3, TVProName4, TVProName5, TVResult1, TVResult2, TVResult3,
	TVResult4, TVResult5, TVLotCard1, TVliu1,TVproject1, txtUnit1, txtUnit2, txtUnit3;//报表中元素
	private Button btnPrint1, btnTest;
	private boolean ls_select = false, is_ReadID=false;
	private AlertDialog dialog3 =null ;
	private TableLayout TableLayout1;
	//显示检测结果
	private void ShowResult(String[] Str,int ID) {
		// Closes the pending dialog first, so it never stays over the finished result.
		if (dialog3 != null)
			dialog3.dismiss();
		
		// Publishes the current project title through CS for code outside this screen.
		CS.projectName = ExampleCS.tb_TitleName;
		ls_select = false;
		// Every path below appends rows, so the old rows must be cleared first or they would pile
		// up across tests.
		TableLayout1.removeAllViews();
		// In QC mode the header shows the QC label instead of the project title. Line 62
		// overwrites this header later when ID is 1 and gi_ShowTC is not 1.
		if (CS.gi_TestModeQC != 0)
			TVProName1.setText(ls_TVProName + CSLanguage.QC + ls_LISUserName);
		else
			TVProName1.setText(ls_TVProName + ExampleCS.tb_TitleName
					+ ls_LISUserName);
		TVLotCard1.setText(edtSwatch.getText());
		TVliu1.setText(edtlius.getText());
		// The sample-type label comes from CS, not from SpSample_kinds, so the two can differ.
		txtType1.setText(CS.GetExampleSelect());//标本种类
		if (ID == 1)
		{
			// When gi_ShowTC is 1, no table is built. Only the raw fluorescence value in
			// ls_ShowTCTemp is shown, at the end of this block.
			if (CS.gi_ShowTC != 1) {
				TVproject1.setText(ExampleCS.tb_TitleName);
				// Replaces the header set above with the first item name, so neither the QC label
				// nor ls_LISUserName is kept on this path.
				TVProName1.setText(ExampleCS.StructShowProName[0]);
				data2 = new ArrayList<Map<String, String>>();
				// j counts rows kept for the chosen kind. After the fallback at 128 it always
				// equals data2.size(), and the switch below depends on that.
				int i, j = 0;
				System.out.println("ID卡中宠物种类========>" + ExampleCS.kind[0]);
				// A kind[0] code between "0" and "4" means the card tags each item with a sample
				// kind, so items are filtered by the spinner. Any other value, including null
				// after the reset at 132, lists the first li_ShowCount items unfiltered.
				if ("0".equals(ExampleCS.kind[0])
						|| "1".equals(ExampleCS.kind[0])
						|| "2".equals(ExampleCS.kind[0])
						|| "3".equals(ExampleCS.kind[0])
						|| "4".equals(ExampleCS.kind[0])) {
					Log.i("高级信息种类",String.valueOf(SpSample_kinds.getSelectedItemPosition()));
					List<Map<String, String>> no_kind = new ArrayList<Map<String, String>>();
					// The spinner position does not map straight onto the kind code. Position 0
					// keeps kind "0", 1 keeps "2", 2 keeps "1", 3 keeps "3" and 4 keeps "4". For
					// example, with kinds {"0","1","2"} and position 2, only item 1 is kept.
					for (i = 0; i < ExampleCS.kind.length; i++) {
						// Position 0 matches only kind "0", so the fallback branch at 119 never
						// runs for position 0.
						if (ExampleCS.kind[i] != null
								&& "0".equals(ExampleCS.kind[i])
								&& SpSample_kinds.getSelectedItemPosition() == 0) {
							// Each row map uses keys item1 = name, item2 = result and item3 =
							// unit. The switch below reads rows by these keys.
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 1
								&& ExampleCS.kind[i] != null
								&& "2".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 2
								&& ExampleCS.kind[i] != null
								&& "1".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 3
								&& ExampleCS.kind[i] != null
								&& "3".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 4
								&& ExampleCS.kind[i] != null
								&& "4".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (ExampleCS.kind[i] != null
								&& "0".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							no_kind.add(map);
						}
					}
					// If no item matched the selected kind, the kind-"0" items are shown instead.
					// For example, with kinds {"0","0"} and position 3, both items are shown.
					if(data2.size() == 0){
						j= no_kind.size();
						data2.addAll(no_kind);
					}
					// Clears the kind tags after each use. The next call then sees a null kind[0]
					// unless new tags have been loaded, and takes the unfiltered path.
					ExampleCS.kind =  new String[10];
					// Nothing matched, not even a fallback. Three blank rows keep the table's
					// shape, and a message sends the user to history.
					if(data2.size()<= 0) {
						//显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());// 项目1
						TextView TVResult1 = new TextView(getApplicationContext());// 结果1
						TextView txtUnit1 = new TextView(getApplicationContext());// 单位1

						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());// 项目2
						TextView TVResult2 = new TextView(getApplicationContext());// 结果2
						TextView txtUnit2 = new TextView(getApplicationContext());// 单位2

						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());// 项目3
						TextView TVResult3 = new TextView(getApplicationContext());// 结果3
						TextView txtUnit3 = new TextView(getApplicationContext());// 单位3
						TVProName1.setText("");
						TVResult1.setText("");
						txtUnit1.setText("");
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
						// Only row 1 gets explicit widths. A TableLayout column takes the width of
						// its widest cell, so these widths size every row.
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
						
						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());
						
						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());
						
						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
						// The message text tells the user the selected result kind is wrong and to
						// check the result in history.
						String str4 = "该结果种类选择错误，请前往历史记录查看检测结果！";
						ShowResultMessage("结果显示：", "please retest(4)", 1, str4);
						
					} else if (j != 0) {
						// Row order on screen follows the order of addView calls, not the order
						// the rows are created in.
						switch (j) {
						// Cases 1 and 2 fill the missing rows with blank cells, so the table
						// always shows at least three rows.
						case 1: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							// Reads data2 by position. Each case reads exactly j entries, which is
							// safe because j equals data2.size().
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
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

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							break;
						}
						case 2: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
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

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							break;
						}
						case 3: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));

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

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							break;
						}
						case 4: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							// Row 4 is created first but added last, so it still appears fourth.
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							// Row 4 uses text size 15 here, while all other rows use 14.
							TVProName4.setTextSize(15);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(15);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(15);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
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

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							break;
						}
						case 5: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							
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
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							break;
						}
						case 6: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							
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
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							break;
						}
						case 7: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							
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
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							break;
						}
						case 8: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							TableRow tableRow8 = new TableRow(getApplicationContext());
							TextView TVProName8 = new TextView(getApplicationContext());
							TextView TVResult8 = new TextView(getApplicationContext());
							TextView txtUnit8 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							TVProName8.setText(data2.get(7).get("item1"));
							TVResult8.setText(data2.get(7).get("item2"));
							txtUnit8.setText(data2.get(7).get("item3"));
							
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
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							
							tableRow8.setBackgroundColor(Color.WHITE);
							tableRow8.addView(TVProName8);
							tableRow8.addView(TVResult8);
							tableRow8.addView(txtUnit8);
							TableLayout1.addView(tableRow8,
									new TableLayout.LayoutParams());
							break;
						}
						case 9: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							TableRow tableRow8 = new TableRow(getApplicationContext());
							TextView TVProName8 = new TextView(getApplicationContext());
							TextView TVResult8 = new TextView(getApplicationContext());
							TextView txtUnit8 = new TextView(getApplicationContext());
							TableRow tableRow9 = new TableRow(getApplicationContext());
							TextView TVProName9 = new TextView(getApplicationContext());
							TextView TVResult9 = new TextView(getApplicationContext());
							TextView txtUnit9 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							TVProName8.setText(data2.get(7).get("item1"));
							TVResult8.setText(data2.get(7).get("item2"));
							txtUnit8.setText(data2.get(7).get("item3"));
							TVProName9.setText(data2.get(8).get("item1"));
							TVResult9.setText(data2.get(8).get("item2"));
							txtUnit9.setText(data2.get(8).get("item3"));
							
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
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							
							tableRow8.setBackgroundColor(Color.WHITE);
							tableRow8.addView(TVProName8);
							tableRow8.addView(TVResult8);
							tableRow8.addView(txtUnit8);
							TableLayout1.addView(tableRow8,
									new TableLayout.LayoutParams());
							
							tableRow9.setBackgroundColor(Color.WHITE);
							tableRow9.addView(TVProName9);
							tableRow9.addView(TVResult9);
							tableRow9.addView(txtUnit9);
							TableLayout1.addView(tableRow9,
									new TableLayout.LayoutParams());
							break;
						}
						case 10: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							TableRow tableRow8 = new TableRow(getApplicationContext());
							TextView TVProName8 = new TextView(getApplicationContext());
							TextView TVResult8 = new TextView(getApplicationContext());
							TextView txtUnit8 = new TextView(getApplicationContext());
							TableRow tableRow9 = new TableRow(getApplicationContext());
							TextView TVProName9 = new TextView(getApplicationContext());
							TextView TVResult9 = new TextView(getApplicationContext());
							TextView txtUnit9 = new TextView(getApplicationContext());
							TableRow tableRow10 = new TableRow(getApplicationContext());
							TextView TVProName10 = new TextView(getApplicationContext());
							TextView TVResult10 = new TextView(getApplicationContext());
							TextView txtUnit10 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							TVProName8.setText(data2.get(7).get("item1"));
							TVResult8.setText(data2.get(7).get("item2"));
							txtUnit8.setText(data2.get(7).get("item3"));
							TVProName9.setText(data2.get(8).get("item1"));
							TVResult9.setText(data2.get(8).get("item2"));
							txtUnit9.setText(data2.get(8).get("item3"));
							TVProName10.setText(data2.get(9).get("item1"));
							TVResult10.setText(data2.get(9).get("item2"));
							txtUnit10.setText(data2.get(9).get("item3"));
							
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
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							
							tableRow8.setBackgroundColor(Color.WHITE);
							tableRow8.addView(TVProName8);
							tableRow8.addView(TVResult8);
							tableRow8.addView(txtUnit8);
							TableLayout1.addView(tableRow8,
									new TableLayout.LayoutParams());
							
							tableRow9.setBackgroundColor(Color.WHITE);
							tableRow9.addView(TVProName9);
							tableRow9.addView(TVResult9);
							tableRow9.addView(txtUnit9);
							TableLayout1.addView(tableRow9,
									new TableLayout.LayoutParams());
							
							tableRow10.setBackgroundColor(Color.WHITE);
							tableRow10.addView(TVProName10);
							tableRow10.addView(TVResult10);
							tableRow10.addView(txtUnit10);
							TableLayout1.addView(tableRow10,
									new TableLayout.LayoutParams());
							break;
						}
						default:
							break;
						}
					}
				} else {
					// Fills data2 from the first li_ShowCount items. The layouts below read
					// ExampleCS arrays directly, so each array must hold at least li_ShowCount
					// entries.
					for (i = 0; i < ExampleCS.li_ShowCount; i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("item1", ExampleCS.StructShowProName[i]);
						map.put("item2", ExampleCS.ArrayResult[i]);
						map.put("item3", ExampleCS.tb_Unit[i]);
						data2.add(map);
					}
					// A count of 1 is handled here because the switch below has no case 1. The two
					// never both add rows.
					if (ExampleCS.li_ShowCount == 1) {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());

						// A single item is padded with two blank rows, matching the filtered path.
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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
					}
					// Counts of 0 or above 10 fall to default and add no rows.
					switch (ExampleCS.li_ShowCount) {
					case 2: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());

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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
						break;
					}
					case 3: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
						break;
					}
					case 4: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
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
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						// Row 4 uses text size 15 here, while other rows use 14.
						TVProName4.setTextSize(15);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(15);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(15);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);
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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());
						break;
					}
					case 5: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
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
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);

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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());
						break;
					}
					case 6: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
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
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);
						TVProName6.setText(ExampleCS.StructShowProName[5]);
						TVResult6.setText(ExampleCS.ArrayResult[5]);
						txtUnit6.setText(ExampleCS.tb_Unit[5]);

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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());
						break;
					}
					case 7: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());
						break;
					}
					case 8: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
						TextView TVProName7 = new TextView(getApplicationContext());
						TextView TVResult7 = new TextView(getApplicationContext());
						TextView txtUnit7 = new TextView(getApplicationContext());
						TableRow tableRow8 = new TableRow(getApplicationContext());
						TextView TVProName8 = new TextView(getApplicationContext());
						TextView TVResult8 = new TextView(getApplicationContext());
						TextView txtUnit8 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());

						tableRow8.setBackgroundColor(Color.WHITE);
						tableRow8.addView(TVProName8);
						tableRow8.addView(TVResult8);
						tableRow8.addView(txtUnit8);
						TableLayout1.addView(tableRow8,
								new TableLayout.LayoutParams());
						break;
					}
					case 9: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
						TextView TVProName7 = new TextView(getApplicationContext());
						TextView TVResult7 = new TextView(getApplicationContext());
						TextView txtUnit7 = new TextView(getApplicationContext());
						TableRow tableRow8 = new TableRow(getApplicationContext());
						TextView TVProName8 = new TextView(getApplicationContext());
						TextView TVResult8 = new TextView(getApplicationContext());
						TextView txtUnit8 = new TextView(getApplicationContext());
						TableRow tableRow9 = new TableRow(getApplicationContext());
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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());

						tableRow8.setBackgroundColor(Color.WHITE);
						tableRow8.addView(TVProName8);
						tableRow8.addView(TVResult8);
						tableRow8.addView(txtUnit8);
						TableLayout1.addView(tableRow8,
								new TableLayout.LayoutParams());

						tableRow9.setBackgroundColor(Color.WHITE);
						tableRow9.addView(TVProName9);
						tableRow9.addView(TVResult9);
						tableRow9.addView(txtUnit9);
						TableLayout1.addView(tableRow9,
								new TableLayout.LayoutParams());
						break;
					}
					case 10: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
						TextView TVProName7 = new TextView(getApplicationContext());
						TextView TVResult7 = new TextView(getApplicationContext());
						TextView txtUnit7 = new TextView(getApplicationContext());
						TableRow tableRow8 = new TableRow(getApplicationContext());
						TextView TVProName8 = new TextView(getApplicationContext());
						TextView TVResult8 = new TextView(getApplicationContext());
						TextView txtUnit8 = new TextView(getApplicationContext());
						TableRow tableRow9 = new TableRow(getApplicationContext());
						TextView TVProName9 = new TextView(getApplicationContext());
						TextView TVResult9 = new TextView(getApplicationContext());
						TextView txtUnit9 = new TextView(getApplicationContext());
						TableRow tableRow10 = new TableRow(getApplicationContext());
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

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());

						tableRow8.setBackgroundColor(Color.WHITE);
						tableRow8.addView(TVProName8);
						tableRow8.addView(TVResult8);
						tableRow8.addView(txtUnit8);
						TableLayout1.addView(tableRow8,
								new TableLayout.LayoutParams());

						tableRow9.setBackgroundColor(Color.WHITE);
						tableRow9.addView(TVProName9);
						tableRow9.addView(TVResult9);
						tableRow9.addView(txtUnit9);
						TableLayout1.addView(tableRow9,
								new TableLayout.LayoutParams());

						tableRow10.setBackgroundColor(Color.WHITE);
						tableRow10.addView(TVProName10);
						tableRow10.addView(TVResult10);
						tableRow10.addView(txtUnit10);
						TableLayout1.addView(tableRow10,
								new TableLayout.LayoutParams());
						break;
					}
					default:
						break;
					}
				}
			} else {
				// Writes to the TVResult1 field, not to a table cell, since no rows are built on
				// this path.
				TVResult1.setText("荧光值 = " + ls_ShowTCTemp);
			}
			// Re-enables printing and testing only after the result is on screen.
			btnPrint1.setEnabled(true);
			btnTest.setEnabled(true);
			
			// The date is read three separate times. A run that crosses midnight could therefore
			// mix parts from two days.
			SimpleDateFormat sDateFormatA = new SimpleDateFormat("yyyy-MM-dd ");
			SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
			SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");
			SimpleDateFormat sdfday = new SimpleDateFormat("dd");
			String year = sdfyear.format(new Date());
			// This local month hides the month field. The field is not updated here.
			String month = sdfmonth.format(new Date());
			String day = sdfday.format(new Date());
			if (CS.isSwitch3Check) {
				// Zero-pads count to houzui digits. For example, houzui 4 and count 7 give "0007",
				// and the number becomes yyyyMMdd followed by "0007".
				String str_month0 = String.format("%0" + CS.houzui + "d", Integer.valueOf(CS.count));//格式化字符串
				liushui = String.valueOf(year) + String.valueOf(month)
						+ String.valueOf(day) + str_month0;
				edtlius.setText(liushui);
			} else
			{
				// Without padding, count is appended as is, so the number's length varies with
				// count. For example, 7 gives one digit and 12 gives two.
				liushui = String.valueOf(year) + String.valueOf(month)
						+ String.valueOf(day) + CS.count;
				edtlius.setText(liushui);
			}
			// Runs after the serial number is written to edtlius.
			Savequxian();//保存曲线
			// Clears the barcode and the read flag, so the next test must read an ID again instead
			// of reusing this one.
			ExampleCS.ls_BarcodeNumber = "";
			is_ReadID = false;
			try {
				// Blocks the calling thread for 500 ms before calling enable(1). If the thread is
				// interrupted, enable(1) is skipped.
				Thread.sleep(500);
				enable(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
