/*
 * Runs a batch of tests of one item. Samples are queued in piliangc with the item's test time; a
 * one-second tick counts them down and sends the first due sample to the unit for a card scan, and
 * the handler turns the unit's reply into results. Only one sample is on test at a time, marked by
 * li_TestId, and Finish clears it so the next one can start. The list is rebuilt from the table
 * after each change and shared through ListViewTestActivityM.data3 and
 * ListViewAdapter2.isSelected.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.PageHelper;
import com.BelvoNo.SanciYangTiao;
import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.cn.EvbeLia.ListViewAdapter2;
import com.cn.EvbeLia.ListViewTestActivityM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标准测试: a batch of samples (table piliangc) of the current item (CS.shedanq, its ID card read
 * before). Each sample added counts the item's test time down; then the unit scans the card, the
 * result is read off the item's curve as frmTest reads it, stored in Result with the sample number
 * and listed with the sample, five to a page through ListViewAdapter2.
 */
public class frmStandardTest extends BaseAct implements View.OnClickListener {
	// 当前页码, read by ListViewAdapter2
	public static int pagess;

	/**
	 * The map keys and the row views they fill, in matching order.
	 */
	private static final String[] FROM = { "CheckBoxitem1", "item1", "item2" };
	private static final int[] TO = { R.id.table_item_itemcheckBox1, R.id.table_item_item1, R.id.table_item_item2 };

	private LiteDatabase db;
	private FluorescenceCSextend ExampleCS;
	private EditText edtSwatch;
	private ListView main_listview;
	private TextView Cut1;
	private PageHelper<Object> mPageHelper;
	/**
	 * Collects reply chunks until CS.ReadFrame finds a whole frame.
	 */
	private final StringBuilder ls_Receive = new StringBuilder();
	// piliangc.id and sample number of the sample on test, -1 while none is
	private int li_TestId = -1;
	private String ls_Swatch;

	// the unit's reply to the scan (WriteSpeed(1)): the card's fluorescence points
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only messages 0x105 with a positive arg1 carry reply text in obj; all others are
			// ignored.
			String frame = msg.what == 0x105 && msg.arg1 > 0 ? CS.ReadFrame(ls_Receive, msg.obj.toString()) : null;
			// A frame is used only while a sample is on test, when its fourth byte (hex 6 to 8) is
			// 01 and when it is longer than ten bytes.
			if (frame != null && li_TestId >= 0 && frame.substring(6, 8).equals("01") && frame.length() > 20) {
				String status;
				try {
					status = Test(frame);
				} catch (Exception e) {
					// Any exception while computing becomes a failed status with its message
					// shown, so the queue still moves on.
					status = CSLanguage.TestFail;
					ListViewTestActivityM.tishi(frmStandardTest.this, "荧光数据计算：" + e.getMessage());
				}
				Finish(status);
			}
		}
	};

	// 倒计时, every second
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			CountDown();
			// The tick reposts itself, so it runs until onDestroy removes it.
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmstandardtest);
		CSLanguage.init(this);
		db = new LiteDatabase(this);
		ExampleCS = new FluorescenceCSextend(this);
		// Hands this screen's handler to CommActivity for the serial replies.
		CommActivity.inithandler(handler);
		edtSwatch = (EditText) findViewById(R.id.edtSwatch);
		main_listview = (ListView) findViewById(R.id.main_listview);
		Cut1 = (TextView) findViewById(R.id.Cut1);
		if (!CS.isEmpty(CS.shedanq)) {
			((TextView) findViewById(R.id.TVproject1)).setText(CS.shedanq);
		}
		for (int id : new int[] { R.id.menu, R.id.addy, R.id.deletey, R.id.pre_page, R.id.next_page }) {
			findViewById(id).setOnClickListener(this);
		}
		// Page 1 with all checks cleared; the first tick follows a second later.
		Show(1, true);
		handler.postDelayed(tick, 1000);
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Without this, the tick would keep posting, and updating the table, after the screen is
		// gone.
		handler.removeCallbacks(tick);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (CS.isSwitch5Check) {
			// With switch 5 on, every button first sends WriteSpeed(7) to the unit.
			CommActivity.WriteSpeed(7);
		}
		int id = v.getId();
		if (id == R.id.addy) {
			Add();
		} else if (id == R.id.pre_page || id == R.id.next_page) {
			if (id == R.id.pre_page) {
				mPageHelper.prePage();
			} else {
				mPageHelper.nextPage();
			}
			Show(mPageHelper.getCurrentPage(), false);
		} else if (id == R.id.menu) {
			finish();
		} else {
			final List<Object> selected = new ArrayList<Object>();
			// isSelected keys are row positions in data3, and keys beyond the list are skipped.
			// The ids are collected before the dialog, so the delete uses the rows as they were
			// when the button was pressed.
			for (Map.Entry<Integer, Boolean> e : ListViewAdapter2.isSelected.entrySet()) {
				if (e.getValue() && e.getKey() < ListViewTestActivityM.data3.size()) {
					selected.add(ListViewTestActivityM.data3.get(e.getKey()).get("id"));
				}
			}
			if (selected.isEmpty()) {
				ListViewTestActivityM.tishi(this, CSLanguage.Pselect);
				return;
			}
			ListViewTestActivityM.confirm(this, CSLanguage.ADeletegai, new Runnable() {
				@Override
				public void run() {
					SQLiteDatabase mDb = db.OpenDB();
					for (Object sample : selected) {
						mDb.delete("piliangc", "id = ?", new String[] { String.valueOf(sample) });
					}
					db.CloseDB(mDb);
					// fresh, because the positions changed and every check must be cleared.
					Show(mPageHelper.getCurrentPage(), true);
				}
			});
		}
	}

	// 添加样本: queued with the current item and its test time as the countdown
	private void Add() {
		String swatch = edtSwatch.getText().toString().trim();
		String proname = null, time = null;
		SQLiteDatabase mDb = db.OpenDB();
		// The item must be an ID card name with its number in brackets; that number finds the card
		// in ID_Record.
		if (!swatch.equals("") && !CS.isEmpty(CS.shedanq) && CS.shedanq.contains(")")) {
			Cursor c = mDb.rawQuery("select cm_ProduceID, tb_TitleName, tb_TestTime from ID_Record where cm_ProduceID = ?",
					new String[] { IDNumber(CS.shedanq) });
			if (c.moveToFirst()) {
				// The queued name is rebuilt from the card, and the card's test time becomes the
				// countdown in ticks of one second.
				proname = "(" + c.getString(0) + ")" + c.getString(1);
				time = c.getString(2);
			}
			c.close();
		}
		// An empty sample number is reported before a missing item.
		if (swatch.equals("")) {
			ListViewTestActivityM.tishi(this, CSLanguage.addYanbc);
		} else if (proname == null) {
			ListViewTestActivityM.tishi(this, CSLanguage.selectNo1);
		} else {
			// An empty status marks a sample as waiting.
			mDb.execSQL("insert into piliangc(swatch, proname, daojishi, status) values (?, ?, ?, '')",
					new Object[] { swatch, proname, time });
			edtSwatch.setText("");
		}
		db.CloseDB(mDb);
		Show(mPageHelper.getCurrentPage(), false);
	}

	// "(12345)CRP" -> 12345
	private static String IDNumber(String proname) {
		return proname.substring(proname.indexOf("(") + 1, proname.indexOf(")"));
	}

	// one second off every waiting sample; the first that is due goes to the unit when it is free
	private void CountDown() {
		SQLiteDatabase mDb = db.OpenDB();
		// Counts every waiting sample down at once, stopping at 0; the casts make the comparison
		// numeric whatever type is stored.
		int counted = mDb.compileStatement("update piliangc set daojishi = cast(daojishi as integer) - 1"
				+ " where status = '' and cast(daojishi as integer) > 0").executeUpdateDelete();
		// Due samples start in the order they were added.
		Cursor c = mDb.rawQuery("select id, swatch, proname from piliangc where status = '' and cast(daojishi as integer) <= 0"
				+ " order by id limit 1", null);
		// While one sample is on test, the due samples keep waiting at 0.
		if (li_TestId < 0 && c.moveToFirst()) {
			li_TestId = c.getInt(0);
			ls_Swatch = c.getString(1);
			ExampleCS.ls_BarcodeNumber = IDNumber(c.getString(2));
			ExampleCS.TestStartDateTime = CS.GetDateTime(3);
			// Marked as testing at once, so later ticks do not pick this sample again.
			mDb.execSQL("update piliangc set status = ? where id = ?", new Object[] { CSLanguage.Test, li_TestId });
			CommActivity.WriteSpeed(1);	// 扫描测试卡
			// Counts as a change, so the new status is shown.
			counted++;
		}
		c.close();
		db.CloseDB(mDb);
		// The list is redrawn only when a row changed, not on every tick.
		if (counted > 0) {
			Show(mPageHelper.getCurrentPage(), false);
		}
	}

	/**
	 * The scan's points give each item's result as frmTest's GetTCFormAVR, GetTC and Calculate
	 * give it; stored with its serial number and curve. Gives the sample's status: its results,
	 * or what stopped the test.
	 */
	private String Test(String frame) {
		// Drops 14 hex digits at the front and 6 at the end and reads the rest as 8-digit points:
		// "0000012C" gives 300.
		String[] points = frame.substring(14, frame.length() - 6).replaceAll("(.{8})", "$1 ").trim().split(" ");
		for (int i = 0; i < points.length; i++) {
			points[i] = String.valueOf(Integer.parseInt(points[i], 16));
		}
		ExampleCS.kind = new String[10];
		ExampleCS.TestDateTime = CS.GetDateTime(3);
		ExampleCS.TestTime = ExampleCS.TestDateTime.substring(11, 19);
		ExampleCS.TestDate = ExampleCS.TestDateTime.substring(0, 10);
		// The checks run in order and stop at the first problem. The card must be known; then,
		// with system language 2 and area use on, the card's area must match the registered one.
		// Only then does GetTC run.
		String error = !"1".equals(ExampleCS.isExistBarcodeMulti()) ? CSLanguage.ShowInsertIDNo
				: CSLanguage.gi_SYStemLanguage == 2 && ExampleCS.cm_AreaUse
						&& !ExampleCS.tb_Area.trim().equals(Busiclass.AreaName.trim()) ? "系统与试剂使用区域不匹配!" : GetTC(points);
		if (error != null) {
			ListViewTestActivityM.tishi(this, error);
			return CSLanguage.TestFail;
		}
		String[] ls_YG = Calculate();
		// The number is taken after the result is computed and before it is saved, so the stored
		// result and its curve share it.
		String liushui = SerialNumber();
		if (!ExampleCS.SaveData(ls_YG, "", "", "", "", liushui, ls_Swatch, "", 0)) {
			ListViewTestActivityM.tishi(this, CSLanguage.SaveFail);
			return CSLanguage.TestFail;
		}
		Curve(liushui, points);
		// The day's counter moves on, and all settings are saved so that the counter survives a
		// restart.
		CS.count++;
		CS.Getxml(this, new CSXmlClass(this, "config"), CS.gs_PathName, true);
		String status = "";
		for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
			// Example status: "CRP 5.2 mg/L  SAA 10 mg/L", each entry being the item, its result
			// with the range mark, and the unit.
			status += ExampleCS.StructShowProName[i] + " " + ExampleCS.ArrayResult[i] + " " + ExampleCS.tb_Unit[i] + "  ";
		}
		return status.trim();
	}

	// the C and T lines of each region of the card, their T/C per item and the signal checks (null: all well)
	private String GetTC(String[] points) {
		FluorescenceCSextend cs = ExampleCS;
		cs.SetCurveRequirement();
		// A scan shorter than the start of region three is refused as an ID error.
		if (cs.li_ThreeBegin > points.length) {
			return CSLanguage.ReadIDError;
		}
		int[][] regions = { { cs.li_OneBegin, cs.li_OneEnd, cs.li_X1Count }, { cs.li_TwoBegin, cs.li_TwoEnd, cs.li_X2Count },
				{ cs.li_ThreeBegin, cs.li_ThreeEnd, cs.li_X3Count }, { cs.li_FourBegin, cs.li_FourEnd, cs.li_X4Count },
				{ cs.li_FiveBegin, cs.li_FiveEnd, cs.li_X5Count }, { cs.li_SixBegin, cs.li_SixEnd, cs.li_X6Count } };
		// Only the card's fenNo regions are read, at most six.
		for (int i = 0; i < cs.fenNo && i < regions.length; i++) {
			int line = cs.li_One[i];	// 0 the C line, 1..5 T1..T5
			// Average_Data gets the line plus one; a number outside 0 to 5 gives no average and
			// sets no field.
			String average = line >= 0 && line <= 5 ? cs.Average_Data(regions[i][0], regions[i][1], points, line + 1, regions[i][2]) : null;
			if (line == 0) {
				cs.C = average;
			} else if (line == 1) {
				cs.T1 = average;
			} else if (line == 2) {
				cs.T2 = average;
			} else if (line == 3) {
				cs.T3 = average;
			} else if (line == 4) {
				cs.T4 = average;
			} else if (line == 5) {
				cs.T5 = average;
			}
		}
		// The card's line numbers are kept as text and parsed here. A non-numeric one throws, and
		// the handler turns that into a failed test.
		cs.GetFengzhiPos(Integer.valueOf(cs.cm_CName), Integer.valueOf(cs.cm_T1Name), Integer.valueOf(cs.cm_T2Name),
				Integer.valueOf(cs.cm_T3Name), Integer.valueOf(cs.cm_T4Name), Integer.valueOf(cs.cm_T5Name));
		for (int i = 0; i < cs.li_ShowCount; i++) {
			cs.Calculatway(Integer.valueOf(cs.StructTxian[i]), Integer.valueOf(cs.cm_TC[i]), i);
		}
		double peak = CS.StrToDouble(cs.cPeak);
		// With the signal check on, a C peak below the card's minimum gives lowSignal when that
		// minimum is under 50, otherwise cxian; a peak above 500000 gives signalHigh. Example:
		// with minimum 100, a peak of 80 gives cxian.
		if (cs.cb_Shortage && peak < cs.ld_Shortage) {
			return cs.ld_Shortage < 50 ? CSLanguage.lowSignal : CSLanguage.cxian;
		}
		return cs.cb_Shortage && peak > 500000 ? CSLanguage.signalHigh : null;
	}

	/**
	 * Each item's T/C read off its curve (the segment it falls in; method 2 the fitted equation,
	 * otherwise the cubic spline), times the item's compensation coefficient and the sample type's
	 * factor, rounded to the item's decimals; ArrayResult gets the values with their range marks.
	 */
	private String[] Calculate() {
		FluorescenceCSextend cs = ExampleCS;
		String[] ls_YG = new String[cs.li_ShowCount];
		// Indexed by sample type, in GetExampleSelect's order.
		double[] factors = { cs.ld_Serum, cs.ld_WholeBlood, cs.ld_UrineValue, cs.ld_Excrement, cs.ld_Quality, cs.fenmiw, cs.others };
		SQLiteDatabase mDb = db.OpenDB();
		for (int i = 0; i < cs.li_ShowCount; i++) {
			CS.currentProjectName = cs.StructShowProName[i];
			int q = Integer.valueOf(cs.StructQxian[i]);
			// A curve whose fenduanNo is not 1 is split into segments.
			cs.lb_FenDuan = cs.fenduanNo[q] != 1;
			int segment = cs.lb_FenDuan ? Segment(q, cs.TC[i]) : 0;
			// A T/C that falls in no segment leaves that item's result null.
			if (segment < 0) {
				continue;
			}
			String result;
			if (cs.StructMethod[q][segment].equals("2")) {
				String power = cs.StructPrerequisite[q][segment];
				cs.li_ComAppointpower = CS.isEmpty(power) ? 0 : Integer.valueOf(power);
				result = cs.calculate(1, i);
			} else {
				result = SanciYangTiao.AddTc(cs.ld_X[q], cs.ld_Y[q], Collections.singletonList(cs.TC[i]));
			}
			// 系数补偿: no row gives 0, a blank one 1
			double xishu = 0;
			Cursor c = mDb.rawQuery("select xishu from xishubucang where proname = ?", new String[] { cs.StructShowProName[i] });
			// When several rows match, the last one wins. Example: xishu 1.1 and a result of 5
			// give 5.5 before the sample factor is applied.
			while (c.moveToNext()) {
				xishu = c.getString(0) == null || c.getString(0).trim().equals("") ? 1 : Double.parseDouble(c.getString(0));
			}
			c.close();
			double value = CS.StrToDouble(result) * xishu;
			// The sample type chosen in settings is also stored as li_initSampleType.
			CS.li_initSampleType = CS.gi_ExampleSelect;
			if (CS.li_initSampleType >= 0 && CS.li_initSampleType < factors.length) {
				value *= factors[CS.li_initSampleType];
			}
			ls_YG[i] = cs.GetResult(cs.tb_DecimalsDigit[i], value);
			cs.ShowResult(ls_YG);
		}
		db.CloseDB(mDb);
		for (int i = 0; i < cs.li_ShowCount; i++) {
			// getRange fills the static range that geUpMessage reads next, so the two calls stay
			// paired per item.
			Busiclass.getRange(this, cs.StructShowProName[i]);
			cs.ArrayResult[i] = cs.ArrayResult[i] + Busiclass.geUpMessage(ls_YG[i]);
		}
		return ls_YG;
	}

	// the segment of curve q that holds tc: between two bounds, below the first or above the last (the last that fits)
	private int Segment(int q, double tc) {
		// Example with two parts, bounds 1 and 5, ld_Y[q][0] = 0.1 and ld_Y[q][4] = 2.0: tc 0.5
		// lies between them and gives 0, 0.05 is below the first bound and gives 0, and 3 is above
		// the last and gives 1.
		int found = -1, parts = ExampleCS.fenduanNo[q];
		for (int j = 0; j < parts; j++) {
			int bound = Integer.valueOf(ExampleCS.StructSubsection[q][j]);
			// Bounds are 1-based point numbers, so 0 names no point and is skipped.
			if (bound == 0) {
				continue;
			}
			double low = ExampleCS.ld_Y[q][bound - 1];
			if (j < parts - 1 && tc >= low && tc <= ExampleCS.ld_Y[q][Integer.valueOf(ExampleCS.StructSubsection[q][j + 1]) - 1]
					|| j == 0 && tc < low || j == parts - 1 && tc > low) {
				found = j;
			}
		}
		return found;
	}

	// 流水号 as frmTest gives it: the date and the day's counter, padded to CS.houzui digits with the LIS on
	private String SerialNumber() {
		String today = CS.GetDateTime(0);
		// A new day restarts the counter at 1 and stores the new day.
		if (!today.equals(CS.day)) {
			CS.count = 1;
			CS.day = today;
		}
		// With the LIS switch on, the counter is zero-padded: houzui 3 and count 7 give the date
		// digits followed by 007. With it off, the suffix is just 7.
		return today.replace("-", "") + (CS.isSwitch1LisCheck ? String.format("%0" + CS.houzui + "d", CS.count) : String.valueOf(CS.count));
	}

	// 曲线数据: the first 177 points under the serial number
	private void Curve(String liushui, String[] points) {
		// At most 177 points are stored, one per column D1 to Dn, with bound placeholders.
		int n = Math.min(points.length, 177);
		StringBuilder columns = new StringBuilder("liushui"), marks = new StringBuilder("?");
		Object[] values = new Object[n + 1];
		values[0] = liushui;
		for (int i = 0; i < n; i++) {
			columns.append(",D").append(i + 1);
			marks.append(",?");
			values[i + 1] = points[i];
		}
		SQLiteDatabase mDb = db.OpenDB();
		mDb.execSQL("insert into Quxianshuju(" + columns + ") values (" + marks + ")", values);
		db.CloseDB(mDb);
	}

	private void Finish(String status) {
		SQLiteDatabase mDb = db.OpenDB();
		// The status replaces the countdown in the list.
		mDb.execSQL("update piliangc set status = ? where id = ?", new Object[] { status, li_TestId });
		db.CloseDB(mDb);
		// Frees the unit for the next due sample on the following tick.
		li_TestId = -1;
		Show(mPageHelper.getCurrentPage(), false);
	}

	/**
	 * The queue, page by page (5 rows): sample and item, then the countdown or the status. fresh
	 * (a new queue) unchecks every row; otherwise the rows keep their check boxes.
	 */
	private void Show(int page, boolean fresh) {
		List<Map<String, Object>> data3 = new ArrayList<Map<String, Object>>();
		SQLiteDatabase mDb = db.OpenDB();
		Cursor c = mDb.rawQuery("select id, swatch, proname, daojishi, status from piliangc order by id", null);
		while (c.moveToNext()) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("id", c.getInt(0));
			// Checks are kept by row position, so a row keeps its mark only while its position is
			// unchanged.
			item.put("CheckBoxitem1", !fresh && Boolean.TRUE.equals(ListViewAdapter2.isSelected.get(data3.size())));
			item.put("item1", c.getString(1) + "  " + c.getString(2));
			// Waiting rows show the countdown; the others show their status.
			item.put("item2", CS.isEmpty(c.getString(4)) ? CSLanguage.CountDown + ": " + c.getString(3) : c.getString(4));
			data3.add(item);
		}
		c.close();
		db.CloseDB(mDb);
		// Published for the delete in onClick.
		ListViewTestActivityM.data3 = data3;
		mPageHelper = new PageHelper<Object>(data3, 5);
		// Clamped to the pages that exist; an empty queue gives page 1 of 1.
		page = Math.max(1, Math.min(page, mPageHelper.getPageNum()));
		mPageHelper.setCurrentPage(page);
		pagess = page;
		ListViewAdapter2 adapter = new ListViewAdapter2(this, mPageHelper.currentList(), R.layout.table_item2, FROM, TO);
		ListViewAdapter2.isSe = !fresh;
		adapter.init(data3.size());
		main_listview.setAdapter(adapter);
		Cut1.setText(page + "/" + Math.max(1, mPageHelper.getPageNum()));
	}
}
