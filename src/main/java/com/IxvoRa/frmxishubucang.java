/*
 * Shows the xishubucang table as tappable rows and writes back the coefficient of the chosen row.
 * Query rebuilds the whole TableLayout from the database and tags each row with its id. A tap
 * stores that id in xuanzhongId and copies the row's coefficient into the input. Save checks that
 * a row is chosen and that the input is empty or parses as a number, then updates that id. It then
 * clears the choice and calls Query again.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.GarmeRex.GarmeRexActivity;

/**
 * 补偿系数: the fifth tab of frmxiangmu. Lists the xishubucang rows that FluorescenceCSextend writes
 * for each item of a card and sets the coefficient (xishu) the test screens multiply that item's
 * result by; an empty coefficient counts as 1 there.
 */
public class frmxishubucang extends BaseAct {

	private LiteDatabase db;
	private TableLayout xishu;
	private EditText et_input;
	private String xuanzhongId = "";	// id of the chosen row, "" while none is chosen

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmxishubucang);
		init();
		MyApplication.getInstance().addActivity(this);
	}

	private void init() {
		CSLanguage.init(this);
		db = new LiteDatabase(this);
		xishu = (TableLayout) findViewById(R.id.xishu);
		et_input = (EditText) findViewById(R.id.et_input);
		Button btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				Save();
			}
		});
		Query();
	}

	// 读取补偿系数
	private void Query() {
		xishu.removeAllViews();
		SQLiteDatabase mDb = db.OpenDB();
		Cursor cursor = mDb.rawQuery("select id,tb_TitleName,proname,xishu from xishubucang order by id", null);
		try {
			while (cursor.moveToNext()) {
				TableRow row = new TableRow(getApplicationContext());
				// The row keeps its database id as its tag, and the click handler reads it back
				// into xuanzhongId.
				row.setTag(cursor.getString(0));
				// Columns 1 to 3 are title, item and coefficient, so the coefficient is child 2 of
				// the row; the click handler copies that child into the input.
				for (int i = 1; i <= 3; i++) {
					TextView cell = new TextView(getApplicationContext());
					cell.setText(cursor.getString(i));
					cell.setTextColor(Color.BLACK);
					cell.setTextSize(20);
					cell.setBackgroundResource(R.drawable.shapes);
					row.addView(cell);
				}
				row.setBackgroundColor(Color.WHITE);
				xishu.addView(row, new TableLayout.LayoutParams());
				row.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						// All rows are repainted white first, so only the tapped row stays
						// highlighted.
						for (int i = 0; i < xishu.getChildCount(); i++) {
							xishu.getChildAt(i).setBackgroundColor(Color.WHITE);
						}
						v.setBackgroundColor(Color.parseColor("#77BAB1"));
						xuanzhongId = (String) v.getTag();
						et_input.setText(((TextView) ((TableRow) v).getChildAt(2)).getText());
					}
				});
			}
		} finally {
			// The cursor and the connection are closed in finally, so they are released even if
			// building a row throws.
			cursor.close();
			db.CloseDB(mDb);
		}
	}

	// 保存选中行的系数: a number, or empty for 1
	private void Save() {
		if ("".equals(xuanzhongId)) {
			GarmeRexActivity.AlertDialogYes(this, CS.gs_TitleName, CSLanguage.PutData, CSLanguage.OK);
			return;
		}
		String value = et_input.getText().toString().trim();
		try {
			if (!value.equals("")) {
				// The parse only validates; the trimmed text itself is stored. For example, " 1.20
				// " is saved as "1.20", while "abc" shows the Coefficient alert and writes
				// nothing.
				Double.parseDouble(value);
			}
		} catch (NumberFormatException e) {
			GarmeRexActivity.AlertDialogYes(this, CS.gs_TitleName, CSLanguage.Coefficient, CSLanguage.OK);
			return;
		}
		SQLiteDatabase mDb = db.OpenDB();
		try {
			mDb.execSQL("update xishubucang set xishu = ? where id = ?", new Object[] { value, xuanzhongId });
		} finally {
			db.CloseDB(mDb);
		}
		Toast.makeText(getApplicationContext(), CSLanguage.Saves, Toast.LENGTH_SHORT).show();
		// The choice is cleared before Query rebuilds the table, so a second Save without a new
		// tap shows the PutData alert.
		xuanzhongId = "";
		Query();
	}
}
