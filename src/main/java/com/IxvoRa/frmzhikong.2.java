package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener, View.OnClickListener {

	private String proname;
	private String pihao = ""; //批号
	private  String crattime="";
	private String swach = ""; //选择的选项
	private TableLayout tableLayout;
	private List<Map<String, Object>> data1;

	private LiteDatabase db;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	private String proname1 = "";

	private String shuzhi = "";
	private boolean ls_select = false;

	/**
	 * Rebuilds the quality-control table from the zhikong table, one clickable row per record.
	 * Clicking a row stores its name, batch, result, time and swatch in fields.
	 */
	private void ReadZhikong1() {
		try {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			// Cleared first so that repeated calls do not stack duplicate rows.
			tableLayout.removeAllViews();
			data1 = new ArrayList<Map<String, Object>>();
			// The getString indexes below follow this column list. For example, index 4 is proname
			// and index 7 is creattime. Rows come newest first.
			String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,proname,testResult,swatch,creattime from zhikong order by creattime desc";
			cursor = mDb.rawQuery(ls_select, null);
			while (cursor.moveToNext()) {
				// After the loop this holds the proname of the last row read, which is the oldest
				// record.
				proname1 = cursor.getString(4);
				Map<String, Object> item = new HashMap<>();
				item.put("item1", cursor.getString(4)); // 名称
				item.put("item2", cursor.getString(3));//最大值
				item.put("item3", cursor.getString(2));//最小值
				item.put("item4", cursor.getString(1));//批号
				item.put("item5", cursor.getString(5));//结果
				item.put("item6", cursor.getString(6));//选择的类型。。
				item.put("item7", cursor.getString(7));//时间。
				data1.add(item);
			}
			DecimalFormat df = new DecimalFormat("0.00");
			if (data1.size() != 0) {
				for (int j = 0; j < data1.size(); j++) {
					TableRow row = new TableRow(getApplicationContext());
					TextView name = new TextView(getApplicationContext());
					name.setText(String.valueOf(data1.get(j).get("item1")));
					name.setTextColor(Color.BLACK); // 颜色
					name.setTextSize(15);  //字体大小
					name.setBackgroundResource(R.drawable.shapes);//边框
					name.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView shuzhi1 = new TextView(getApplicationContext());
					shuzhi1.setText(String.valueOf(data1.get(j).get("item4")));
					shuzhi1.setTextColor(Color.BLACK); // 颜色
					shuzhi1.setTextSize(15);  //字体大小
					shuzhi1.setBackgroundResource(R.drawable.shapes);//边框
					shuzhi1.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView zuixiao = new TextView(getApplicationContext());
					zuixiao.setText(String.valueOf(data1.get(j).get("item2")));
					zuixiao.setTextColor(Color.BLACK); // 颜色
					zuixiao.setTextSize(15);  //字体大小
					zuixiao.setBackgroundResource(R.drawable.shapes);//边框
					zuixiao.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView zuida = new TextView(getApplicationContext());
					// toString throws on a null column value, which aborts the whole rebuild into
					// the catch block. String.valueOf, used for the first three columns, shows
					// "null" instead.
					zuida.setText(data1.get(j).get("item3").toString());
					zuida.setTextColor(Color.BLACK); // 颜色
					zuida.setTextSize(15);  //字体大小
					zuida.setBackgroundResource(R.drawable.shapes);//边框
					zuida.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView TestResult = new TextView(getApplicationContext());
					TestResult.setText(data1.get(j).get("item5").toString());
					TestResult.setTextColor(Color.BLACK); // 颜色
					TestResult.setTextSize(15);  //字体大小
					TestResult.setBackgroundResource(R.drawable.shapes);//边框
					TestResult.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView TestTime = new TextView(getApplicationContext());
					TestTime.setText(data1.get(j).get("item7").toString());
					TestTime.setTextColor(Color.BLACK); // 颜色
					TestTime.setTextSize(15);  //字体大小
					TestTime.setBackgroundResource(R.drawable.shapes);//边框
					TestTime.setGravity(Gravity.CENTER);//TextView 内容居中

					TextView swtach = new TextView(getApplicationContext());
					swtach.setText(data1.get(j).get("item6").toString());
					swtach.setTextColor(Color.BLACK); // 颜色
					swtach.setTextSize(15);  //字体大小
					swtach.setBackgroundResource(R.drawable.shapes);//边框
					swtach.setGravity(Gravity.CENTER);//TextView 内容居中

					// Only five columns get a fixed width. Time and swatch size to their content.
					name.setWidth(80);
					shuzhi1.setWidth(70);
					zuixiao.setWidth(70);
					zuida.setWidth(70);
					TestResult.setWidth(70);

					// The order of these seven views must match the child indexes used in the
					// click handler.
					row.addView(name);
					row.addView(shuzhi1);
					row.addView(zuixiao);
					row.addView(zuida);
					row.addView(TestResult);
					row.addView(TestTime);
					row.addView(swtach);
					row.setBackgroundColor(Color.WHITE);

					tableLayout.addView(row, new TableLayout.LayoutParams());
					row.setOnClickListener(new View.OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							// 清除所有行的选中底色
							for (int i = 0; i < tableLayout.getChildCount(); i++) {
								// Every row is reset to white before the clicked one is
								// highlighted, so only one row is shown as selected.
								tableLayout.getChildAt(i).setBackgroundColor(
										Color.WHITE);
							}
							proname = ((TextView) ((ViewGroup) v).getChildAt(0))
									.getText().toString();
							shuzhi =((TextView) ((ViewGroup) v).getChildAt(4))
									.getText().toString();
							pihao = ((TextView) ((ViewGroup) v).getChildAt(1))
									.getText().toString();
							crattime = ((TextView) ((ViewGroup) v).getChildAt(5))
									.getText().toString();
							swach = ((TextView) ((ViewGroup) v).getChildAt(6)).getText().toString();
							v.setBackgroundColor(Color.parseColor("#77BAB1"));
						}
					});
				}

			} else {
				// An empty result leaves the table with no rows.
				tableLayout.removeAllViews();
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter1 = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			e.printStackTrace();
				// Errors go to msc/errorlog.txt on external storage with a timestamp, and are also
				// shown to the user.
				Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				String ls_CurrentDateTime = Formatter1.format(curDate);
				FaultRizhi.string2File("质控功能  读取数据信息：" + e.getMessage()+"    " + ls_CurrentDateTime,
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			ShowDefalt("质控功能  读取数据信息："+e.getMessage());
		} finally {

			// Runs on success and on failure alike. The cursor is nulled so a later call starts
			// clean.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}

		}
	}
}
