/*
 * Searches the Result table by date range and sample number, pages the rows six at a time, and
 * acts on the rows checked in ListViewAdapter. Query fills the static data list and a new
 * PageHelper; ShowPage hands the current page to a new ListViewAdapter and updates the page label.
 * Selected turns the adapter's isSelected indices into serial numbers (item2) for the high-info,
 * print and delete buttons. Printing takes two steps: the button stores the serials and asks the
 * unit for the printer state. The handler then prints them on a background thread only when the
 * reply reports state 3.
 */
package com.cn.EvbeLia;

import DateBase.LiteDatabase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BelvoNo.PageHelper;
import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.FileMove;
import com.CS.MyApplication;
import com.CS.USBDiskState;
import com.IxvoRa.Heigh_information;
import com.IxvoRa.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 历史记录: the stored results (Result) of a date range and sample number, six to a page through
 * ListViewAdapter; the checked records are opened in Heigh_information, printed by the unit's
 * printer or deleted, and the day's or all results are exported to the USB disk.
 */
public class ListViewTestActivityM extends BaseAct implements View.OnClickListener {
	// 查询结果 (all pages); ListViewAdapter writes the check boxes back into it
	public static List<Map<String, Object>> data;
	// frmStandardTest's sample queue, read the same way by ListViewAdapter2
	public static List<Map<String, Object>> data3;
	// 流水号
	public static String liu;
	// 当前页码
	public static int pagess;

	/**
	 * FROM and TO pair up by index. FROM[0] is the check box, and FROM[i + 1] receives the i-th
	 * column of Query's select, so CheckDateTime lands in item1, liushui in item2 and kinds in
	 * item14; there is no item9. Changing the select's columns means changing both arrays.
	 */
	private static final String[] FROM = { "CheckBoxitem1", "item1", "item2", "item3", "item4", "item5", "item6", "item7",
			"item8", "item10", "item11", "item12", "item13", "item14" };
	private static final int[] TO = { R.id.table_item_itemcheckBox1, R.id.table_item_item1, R.id.table_item_item2,
			R.id.table_item_item3, R.id.table_item_item4, R.id.table_item_item5, R.id.table_item_item6,
			R.id.table_item_item7, R.id.table_item_item8, R.id.table_item_item10, R.id.table_item_item11,
			R.id.table_item_item12, R.id.table_item_item13, R.id.table_item_item14 };

	private EditText edtBeginDate1, edtEndDate1, edtSwatch;
	private ListView main_listview1;
	private TextView Cut11;
	private PageHelper<Object> mPageHelper;
	private LiteDatabase db;
	private SharedPreferences sharedPreferences;
	/**
	 * This buffer is passed to CS.ReadFrame on every message and kept between messages, so text
	 * received earlier stays available to it.
	 */
	private final StringBuilder ls_Receive = new StringBuilder();
	// 待打印的流水号
	private List<String> ls_Print = new ArrayList<String>();

	// the unit's replies: the printer's state after WriteSpeed(11)
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only messages with what 0x105 and a positive arg1 are passed to CS.ReadFrame. For
			// any other message, or when ReadFrame yields null, nothing happens.
			String frame = msg.what == 0x105 && msg.arg1 > 0 ? CS.ReadFrame(ls_Receive, msg.obj.toString()) : null;
			// Only frames with "0A" in characters 6 and 7 are handled, and only while serials wait
			// in ls_Print, so replies with no pending print are dropped.
			if (frame == null || !frame.substring(6, 8).equals("0A") || ls_Print.isEmpty()) {
				return;
			}
			// 打印机状态 00H：通讯失败 01H：缺纸 02H：繁忙 03H：打印 04H：完成
			int state = Integer.parseInt(frame.substring(12, 14), 16);
			if (state == 3) {
				// The pending list is handed to the thread and the field is replaced, so a new
				// print request during printing cannot change the list being printed.
				final List<String> print = ls_Print;
				ls_Print = new ArrayList<String>();
				new Thread() {
					@Override
					public void run() {
						for (String liushui : print) {
							Print(liushui);
							try {
								Thread.sleep(6000);		// one report after the other
							} catch (InterruptedException e) {
								// An interrupt ends the loop, and the remaining records are not
								// printed.
								return;
							}
						}
					}
				}.start();
			} else if (state < 3) {
				// States 0, 1 and 2 index the fail, no-paper and busy messages, and the pending
				// serials are dropped, so print must be pressed again. State 4 and higher leave
				// the list waiting.
				ls_Print.clear();
				tishi(ListViewTestActivityM.this, new String[] { CSLanguage.printFail, CSLanguage.printwuzhi, CSLanguage.printFanm }[state]);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmquerym);
		CSLanguage.init(this);
		db = new LiteDatabase(this);
		sharedPreferences = getSharedPreferences("config", 0);
		// The handler is registered with CommActivity before any button can send a request.
		CommActivity.inithandler(handler);
		edtBeginDate1 = (EditText) findViewById(R.id.edtBeginDate1);
		edtEndDate1 = (EditText) findViewById(R.id.edtEndDate1);
		edtSwatch = (EditText) findViewById(R.id.edtSwatch);
		main_listview1 = (ListView) findViewById(R.id.main_listview1);
		Cut11 = (TextView) findViewById(R.id.Cut11);
		// Both dates start at CS.GetDateTime(0), so the first query covers that one day.
		edtBeginDate1.setText(CS.GetDateTime(0));
		edtEndDate1.setText(CS.GetDateTime(0));
		for (int id : new int[] { R.id.menu, R.id.btnBeginDate1, R.id.btnEndDate1, R.id.btnQue, R.id.pre_page1,
				R.id.next_page1, R.id.btnheigh, R.id.btnPrint1, R.id.btnDao, R.id.btndelete }) {
			findViewById(id).setOnClickListener(this);
		}
		// The opening query passes false, so an empty first result shows no message.
		Query(false);
		MyApplication.getInstance().addActivity(this);
	}

	// back from Heigh_information, whose edits show
	@Override
	protected void onRestart() {
		// The query re-runs with the current fields, which also returns to page 1 and clears the
		// checks.
		super.onRestart();
		Query(false);
	}

	@Override
	public void onClick(View v) {
		// When CS.isSwitch5Check is set, every click first writes code 7 through
		// CommActivity.WriteSpeed.
		if (CS.isSwitch5Check) {
			CommActivity.WriteSpeed(7);
		}
		int id = v.getId();
		if (id == R.id.menu) {
			finish();
		} else if (id == R.id.btnBeginDate1 || id == R.id.btnEndDate1) {
			PickDate(id == R.id.btnBeginDate1 ? edtBeginDate1 : edtEndDate1);
		} else if (id == R.id.btnQue) {
			Query(true);
		} else if (id == R.id.pre_page1) {
			// prePage and nextPage move PageHelper's page, and ShowPage then builds a new adapter
			// for it.
			mPageHelper.prePage();
			ShowPage(mPageHelper.getCurrentPage());
		} else if (id == R.id.next_page1) {
			mPageHelper.nextPage();
			ShowPage(mPageHelper.getCurrentPage());
		} else if (id == R.id.btnDao) {
			Export();
		} else {
			// The remaining buttons (high info, print and delete) need at least one checked
			// record; with none, the Pselect message shows.
			final List<String> selected = Selected();
			if (selected.isEmpty()) {
				tishi(this, CSLanguage.Pselect);
			} else if (id == R.id.btnheigh) {
				// 高级信息 of the (last) checked record, editable in history mode
				liu = selected.get(selected.size() - 1);
				// CS.whichActivity is set before Heigh_information starts, and liu carries the
				// serial to it.
				CS.whichActivity = "lishijilu";
				startActivity(new Intent(this, Heigh_information.class));
			} else if (id == R.id.btnPrint1) {
				ls_Print = selected;
				CommActivity.WriteSpeed(11);	// asks the printer's state first
			} else {
				confirm(this, CSLanguage.ADeletegai, new Runnable() {
					@Override
					public void run() {
						Delete(selected);
					}
				});
			}
		}
	}

	/**
	 * 查询: the results between the two dates (yyyy-MM-dd, either may be empty) and of the sample
	 * number if one is given, newest first, shown from page 1; tell shows the message of an empty
	 * result.
	 */
	private void Query(boolean tell) {
		// A filter is added only for a non-empty field, each with a bound argument. For example,
		// with the begin date and sample 12 filled and the end date empty, the query becomes "...
		// from Result where CheckDate >= ? and Swatch = ? order by id desc" with two arguments.
		String sql = "select CheckDateTime,liushui,Swatch,mName,mResult,Unit,txtType,BatchID,name,zhurname,age,sex,kinds from Result";
		List<String> args = new ArrayList<String>();
		String[] where = { "CheckDate >= ?", "CheckDate <= ?", "Swatch = ?" };
		EditText[] fields = { edtBeginDate1, edtEndDate1, edtSwatch };
		for (int i = 0; i < fields.length; i++) {
			String value = fields[i].getText().toString().trim();
			if (!value.equals("")) {
				sql += (args.isEmpty() ? " where " : " and ") + where[i];
				args.add(value);
			}
		}
		data = new ArrayList<Map<String, Object>>();
		SQLiteDatabase mDb = db.OpenDB();
		Cursor cursor = mDb.rawQuery(sql + " order by id desc", args.toArray(new String[0]));
		while (cursor.moveToNext()) {
			Map<String, Object> item = new HashMap<String, Object>();
			// Each row starts unchecked, and every selected column is read with getString.
			item.put("CheckBoxitem1", false);
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				item.put(FROM[i + 1], cursor.getString(i));
			}
			data.add(item);
		}
		cursor.close();
		db.CloseDB(mDb);
		// A new PageHelper over the new list is built at six rows a page; the old helper and its
		// page position are dropped.
		mPageHelper = new PageHelper<Object>(data, 6);
		ListViewAdapter.isSe = false;	// a new result: nothing checked
		// Page 1 is shown, and the returned adapter's init gets the full row count, not the page's
		// count.
		ShowPage(1).init(data.size());
		if (tell && data.isEmpty()) {
			tishi(this, CSLanguage.Wujilu);
		}
	}

	private ListViewAdapter ShowPage(int page) {
		page = Math.max(1, page);	// PageHelper counts no pages for no rows
		mPageHelper.setCurrentPage(page);
		pagess = page;
		ListViewAdapter adapter = new ListViewAdapter(this, mPageHelper.currentList(), R.layout.table_item, FROM, TO);
		main_listview1.setAdapter(adapter);
		// The label never shows a zero; with no rows it reads "1/1".
		Cut11.setText(page + "/" + Math.max(1, mPageHelper.getPageNum()));
		return adapter;
	}

	// 勾选记录的流水号, each once, in list order
	private List<String> Selected() {
		// A LinkedHashSet drops repeated serials while keeping first-seen order, since one serial
		// can own several Result rows (Print loops over them).
		Set<String> selected = new LinkedHashSet<String>();
		for (Map.Entry<Integer, Boolean> e : ListViewAdapter.isSelected.entrySet()) {
			// Keys are taken as indices into data, and keys past its end are skipped.
			if (e.getValue() && e.getKey() < data.size()) {
				selected.add(String.valueOf(data.get(e.getKey()).get("item2")));
			}
		}
		return new ArrayList<String>(selected);
	}

	private void PickDate(final EditText field) {
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker's month is zero-based, hence the + 1. Year Y, month 0, day 5 gives
				// "Y-01-05", the text the date filters compare with.
				field.setText(String.format("%d-%02d-%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
	}

	// one report of a record: its items with their ranges, sent through the unit to its printer
	private void Print(String liushui) {
		// The language, institution name, address and print flags are read from the "config"
		// preferences on every print.
		String language = sharedPreferences.getString("language", null);
		SQLiteDatabase mDb = db.OpenDB();
		Cursor c = mDb.rawQuery("select ProName,cm_ProduceID,CheckDateTime,txtType,Swatch,name,sex,age,kinds,zhurname,"
				+ "TestStartDataTime,mName,mResult,Unit from Result where liushui = ? order by id", new String[] { liushui });
		// The record's first row supplies the header fields. Every row, the first included, then
		// prints one item line.
		for (boolean first = true; c.moveToNext(); first = false) {
			if (first) {
				CS.PrintBegin(c.getString(0), c.getString(1), liushui, c.getString(2), c.getString(3), c.getString(4),
						c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), language,
						sharedPreferences.getString("jigouname", null), c.getString(10));
			}
			// getRange is called with the trimmed item name before gs_Min, gs_Max and gs_Note1 are
			// read for this line.
			Busiclass.getRange(this, c.getString(11).trim());
			// The item name is padded with spaces to nine characters to line up the columns.
			CS.PrinterContent(CS.rightPad(c.getString(11), 9, ' '), c.getString(12), c.getString(13),
					"(" + CSLanguage.RangeValue + ":" + Busiclass.gs_Min + "-" + Busiclass.gs_Max + ")", Busiclass.gs_Note1,
					language, sharedPreferences.getBoolean("isPirntResultDescription", true));
		}
		boolean found = c.getCount() > 0;
		c.close();
		db.CloseDB(mDb);
		// The footer is sent only when the serial has rows, so a serial with no rows left prints
		// nothing.
		if (found) {
			CS.PrinterEnd(CommActivity.AVRComm, CSLanguage.TestDeclaration.trim(), CSLanguage.PrintDate + CS.GetDateTime(3),
					language, sharedPreferences.getString("jigouadress", null),
					sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true));
		}
	}

	// 导出当天 / 全部数据 to the USB disk
	private void Export() {
		// Without a mounted USB disk, the Inputu message shows and no dialog opens.
		if (!USBDiskState.isMounted(this)) {
			tishi(this, CSLanguage.Inputu);
			return;
		}
		DialogInterface.OnClickListener export = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel only closes the dialog. Export runs only when FileMove.FileMoveDo returns
				// true; the positive button passes 0 and the neutral button passes 1 to
				// CS.ExportSQLite.
				if (which != DialogInterface.BUTTON_NEGATIVE && FileMove.FileMoveDo(ListViewTestActivityM.this)) {
					boolean done = CS.ExportSQLite(ListViewTestActivityM.this, which == DialogInterface.BUTTON_POSITIVE ? 0 : 1);
					// A failed export shows the same Inputu message as a missing disk.
					tishi(ListViewTestActivityM.this, done ? CSLanguage.ExportCompleted : CSLanguage.Inputu);
				}
				dialog.dismiss();
			}
		};
		new AlertDialog.Builder(this).setTitle(CSLanguage.Export).setCancelable(false)
				.setPositiveButton(CSLanguage.ExportToday, export).setNeutralButton(CSLanguage.ExportAll, export)
				.setNegativeButton(CSLanguage.Cancel, export).show();
	}

	// the records go; their serial numbers are kept for the portal's deleted-history report
	private void Delete(List<String> selected) {
		SQLiteDatabase mDb = db.OpenDB();
		for (String liushui : selected) {
			// Each serial's rows are deleted from both Result and Quxianshuju, one statement per
			// table and serial.
			mDb.delete("Result", "liushui = ?", new String[] { liushui });
			mDb.delete("Quxianshuju", "liushui = ?", new String[] { liushui });
			mDb.execSQL("insert into historical_record(serial_number) values (?)", new Object[] { liushui });
		}
		db.CloseDB(mDb);
		// The list is queried again, which also clears all checks and returns to page 1.
		Query(false);
		tishi(this, CSLanguage.DeleteSu);
	}

	/** The message dialog (alert_tishi) with its OK button. */
	public static void tishi(Activity activity, String text) {
		View view = LayoutInflater.from(activity).inflate(R.layout.alert_tishi, null);
		((TextView) view.findViewById(R.id.tishi)).setText(text);
		// Because setCancelable is false, only the OK button closes the dialog.
		final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).show();
		view.findViewById(R.id.btn_save_pop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/** The question dialog (alert_warnning): yes runs on its OK button. */
	public static void confirm(Activity activity, String text, final Runnable yes) {
		View view = LayoutInflater.from(activity).inflate(R.layout.alert_warnning, null);
		((TextView) view.findViewById(R.id.content)).setText(text);
		final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).show();
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Both buttons close the dialog; yes runs only for the OK button, and only after
				// dismissal.
				if (v.getId() == R.id.btn_save_pop) {
					yes.run();
				}
			}
		};
		view.findViewById(R.id.btn_save_pop).setOnClickListener(close);
		view.findViewById(R.id.btn_quxiao_pop).setOnClickListener(close);
	}
}
