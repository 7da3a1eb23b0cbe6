/*
 * Keeps each test item's reference range in SQLite and marks results against it. getRange loads
 * one item's range into static fields that geUpMessage then reads, so the two must be called in
 * that order for the same item.
 */
package com.CS;

import DateBase.LiteDatabase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reference ranges (table mRange) and users (table user).
 */
public class Busiclass {
	// 系统注册区域
	public static String AreaName = "";
	// 最近一次 getRange 的参考范围和结果说明
	public static String gs_Min = "";
	public static String gs_Max = "";
	public static String gs_Note1 = "";
	public static boolean lb_OldCRPIDCard = false;

	/**
	 * 参考范围初始化: rangeStatus 1 (first start, factory reset) empties mRange; every call then
	 * gives each item named in ID_Record a row in mRange, so the ranges of the stored cards can be
	 * set again. language is not needed for this.
	 */
	public static void InitRange(Context context, int rangeStatus, String language) {
		LiteDatabase db = new LiteDatabase(context);
		SQLiteDatabase mDb = db.OpenDB();
		try {
			// Other values keep the existing ranges and only add missing items.
			if (rangeStatus == 1) {
				mDb.execSQL("delete from mRange");
			}
			// Each of the ten result-name columns of every card adds its distinct non-empty names
			// that mRange does not hold yet, so repeated calls add no duplicates.
			for (int i = 1; i <= 10; i++) {
				String col = "tb_ResultName" + i;
				mDb.execSQL("insert into mRange(mProName) select distinct " + col + " from ID_Record where ifnull("
						+ col + ",'')<>'' and " + col + " not in (select ifnull(mProName,'') from mRange)");
			}
		} finally {
			db.CloseDB(mDb);
		}
	}

	// 消除所有的用户信息 (mode 0)
	public static void InitUser(Context context, int mode) {
		if (mode != 0) {
			return;
		}
		LiteDatabase db = new LiteDatabase(context);
		SQLiteDatabase mDb = db.OpenDB();
		try {
			mDb.delete("user", null, null);
		} finally {
			db.CloseDB(mDb);
		}
	}

	/**
	 * Looks up the range of item proName; sets gs_Min, gs_Max and gs_Note1 (empty when there is
	 * none) and returns "min-max".
	 */
	public static String getRange(Context context, String proName) {
		// These are cleared first, so an item without a row leaves all three empty and the method
		// returns "-".
		gs_Min = "";
		gs_Max = "";
		gs_Note1 = "";
		LiteDatabase db = new LiteDatabase(context);
		SQLiteDatabase mDb = db.OpenDB();
		Cursor cursor = null;
		try {
			// Names match after trimming on both sides; when several rows match, only the first is
			// used.
			cursor = mDb.rawQuery("select mMin,mMax,mNote1 from mRange where trim(mProName)=trim(?)",
					new String[] { String.valueOf(proName) });
			if (cursor.moveToFirst()) {
				gs_Min = text(cursor.getString(0));
				gs_Max = text(cursor.getString(1));
				gs_Note1 = text(cursor.getString(2));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.CloseDB(mDb);
		}
		return gs_Min + "-" + gs_Max;
	}

	/**
	 * Marker for result against the range of the last getRange: "↑" above gs_Max, "↓" below
	 * gs_Min, otherwise (or when a value is not a number) "".
	 */
	public static String geUpMessage(String result) {
		try {
			double value = Double.parseDouble(result.trim());
			// The upper bound is tested first, and an empty bound is skipped. With min 3 and max
			// 10, "12" gives "↑", "2" gives "↓" and "5" gives "".
			if (!gs_Max.trim().equals("") && value > Double.parseDouble(gs_Max)) {
				return "↑";
			}
			if (!gs_Min.trim().equals("") && value < Double.parseDouble(gs_Min)) {
				return "↓";
			}
		} catch (Exception e) {
		}
		return "";
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
