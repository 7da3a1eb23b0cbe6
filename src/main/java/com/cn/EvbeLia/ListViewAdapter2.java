/*
 * Adapter for a two-column row with a check box, used by two screens that page differently.
 * getView lets SimpleAdapter bind the row, fixes the three widths in pixels and sets a click
 * listener; the listener works out from the row view's context which screen it is on, turns the
 * on-screen row into a full-list index and records the check state in that row's map, in the
 * static isSelected map and in the row's background.
 */
package com.cn.EvbeLia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.IxvoRa.R;
import com.IxvoRa.frmStandardTest;
import com.IxvoRa.frmzhikong;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Same row handling as ListViewAdapter, with its own static map and three columns; pages are
 * counted by the screen that shows it: frmStandardTest (5 rows) or frmzhikong (6 rows).
 */
public class ListViewAdapter2 extends SimpleAdapter {
	/**
	 * Static and so shared by both screens; indexes from frmzhikong.data and
	 * ListViewTestActivityM.data3 land in the same map.
	 */
	public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
	public static boolean isSe = true;
	
	/**
	 * isSe false rebuilds count entries all false; isSe true fills only an empty map and otherwise
	 * keeps what it holds.
	 */
	public void init(int count) {//初始化
		if (!isSe) {
			isSelected = new HashMap<Integer, Boolean>();
			for (int i = 0; i < count; i++)
				isSelected.put(i, false);
		} else {
			if (isSelected.size() == 0)
				for (int i = 0; i < count; i++)
					isSelected.put(i, false);
		}
		
	}
	
	

	private List<Map<String, Object>> list = null;
	private String[] keyString = null;
	private String itemString = null;
	private int[] idValue = null;

	private CountDownTimer countDownTimer = null;	
	
	private int screenWidth;

	
	private int selectedPosition = -1;
	private int c = Color.rgb(255, 165, 0);

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public ListViewAdapter2(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}

	private int[] colors = new int[]{0x30FF0000, 0x300000FF};
	

	/**
	 * Converts the 1-based pos to a 0-based index and returns it, for example 1 gives 0.
	 */
	public int setSelectedPosition(int pos) {
		selectedPosition = pos - 1;
		return selectedPosition;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		CheckBox table_item_itemcheckBox1 = (CheckBox) view.findViewById(R.id.table_item_itemcheckBox1);

		
		final View table_item_item1 = view.findViewById(R.id.table_item_item1);
		final View table_item_item2 = view.findViewById(R.id.table_item_item2);


			// Pixel widths of 39, 383 and 360, 782 px in total; the casts need each cell inside a
			// LinearLayout.
			LinearLayout.LayoutParams linearParamscheckBox1 = (LinearLayout.LayoutParams) table_item_itemcheckBox1.getLayoutParams();
			linearParamscheckBox1.width = 39;
			table_item_itemcheckBox1.setLayoutParams(linearParamscheckBox1);

			LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) table_item_item1.getLayoutParams();
			linearParams1.width = 383;
			table_item_item1.setLayoutParams(linearParams1);

			LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) table_item_item2.getLayoutParams();
			linearParams2.width = 360;
			table_item_item2.setLayoutParams(linearParams2);

		
		// Set again on each getView, so a recycled row view always reports its current position.
		table_item_itemcheckBox1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int pos = position;
				CheckBox cb = (CheckBox) v;
				// frmzhikong pages its own list frmzhikong.data by 6 rows; the standard test
				// pages ListViewTestActivityM.data3 by 5
				boolean qc = v.getContext() instanceof frmzhikong;
				int pagess = qc ? frmzhikong.pagess : frmStandardTest.pagess;
				// Pages 0 and 1 both use the position unchanged; on frmzhikong, page 3 row 0 gives
				// 0 + 2 × 6 = 12.
				switch (pagess) {
				case 0:
					pos = position;
					break;
				case 1:
					pos = position;
					break;
				default:
					 // From page 2 on, for example page 4, row 1 gives 1 + 3 × 5 = 16 at 5 rows a
					 // page.
					 pos = position+(pagess-1)*(qc ? 6 : 5);
					break;
				}
				// The map is changed in place; an index past the end of the chosen list throws
				// IndexOutOfBoundsException.
				Map<String, Object> map = null;
				map = (qc ? frmzhikong.data : ListViewTestActivityM.data3).get(pos);
				map.put("CheckBoxitem1", cb.isChecked());
				isSelected.put(pos, cb.isChecked());
				if (cb.isChecked()) {
			
					view.setBackgroundColor(Color.parseColor("#77BAB1"));
					
				} else {
				
					view.setBackgroundColor(Color.WHITE);
					
				}

			}
		});

		return view;
	}

}
