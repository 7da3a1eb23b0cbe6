/*
 * Adapter for a 14-cell table row: SimpleAdapter binds the row, then fixed pixel widths are forced
 * on the check box and its columns, and the check box records its own state. A click converts the
 * on-screen row to an index in the whole list using ListViewTestActivityM.pagess at 6 rows a page,
 * writes the state into that row's map in ListViewTestActivityM.data and into the static
 * isSelected map, and tints the row. isSelected and isSe are static, so every instance and every
 * screen using this class shares one selection state.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListViewAdapter extends SimpleAdapter {
	/**
	 * Keyed by full-list row index, not by on-screen position, and lives as long as the class
	 * rather than any one adapter.
	 */
	public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();	 
	/**
	 * When true, init keeps any selection already in isSelected; when false, init discards it.
	 */
	public static boolean isSe = true;
	private List<Map<String, Object>> list = null;
	private String[] keyString = null;
	private String itemString = null;
	private int[] idValue = null;

	private CountDownTimer countDownTimer = null;	
	private Context context;	
	private int screenWidth;

	/**
	 * With isSe false, replaces isSelected by count entries all false. With isSe true, fills only
	 * an empty map, so selections made through an earlier adapter survive, and a non-empty map is
	 * left as is even if count differs from its size.
	 */
	public void init(int count) {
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
	private int selectedPosition = -1;
	private int c = Color.rgb(255, 165, 0);

	private List<? extends Map<String, ?>> datas;
	private int res;
	private String[] from;
	private int[] to;
	
	public int getScreenWidth() {
		return screenWidth;
	}
	
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	public ListViewAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);

	}
	
	private int[] colors = new int[]{0x30FF0000, 0x300000FF};

	/**
	 * Stores the 1-based pos as a 0-based index and returns it, for example 3 gives 2.
	 */
	public int setSelectedPosition(int pos) {
		selectedPosition = pos - 1;
		return selectedPosition;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	public View getView(final int position, View convertView,ViewGroup parent)
	{
		// SimpleAdapter inflates or reuses the row and binds the from keys to the to views before
		// the widths below are applied.
		View view = super.getView(position, convertView, parent);		
		CheckBox table_item_itemcheckBox1 = (CheckBox)view.findViewById(R.id.table_item_itemcheckBox1);
		
		final View table_item_item1=view.findViewById(R.id.table_item_item1);
	    final View table_item_item2=view.findViewById(R.id.table_item_item2);
	    final View table_item_item3=view.findViewById(R.id.table_item_item3);
	    final View table_item_item4=view.findViewById(R.id.table_item_item4);
	    final View table_item_item5=view.findViewById(R.id.table_item_item5);
	    final View table_item_item6=view.findViewById(R.id.table_item_item6);
	    final View table_item_item7=view.findViewById(R.id.table_item_item7);
	    final View table_item_item8=view.findViewById(R.id.table_item_item8);
	    final View table_item_item10=view.findViewById(R.id.table_item_item10);
	    final View table_item_item11=view.findViewById(R.id.table_item_item11);
	    final View table_item_item12=view.findViewById(R.id.table_item_item12);
	    final View table_item_item13=view.findViewById(R.id.table_item_item13);
	    final View table_item_item14=view.findViewById(R.id.table_item_item14);
	    
	  
        
		    // Widths are in pixels, each id must exist in the row layout and each cell must sit in
		    // a LinearLayout for these casts; the fourteen widths below add up to 1495 px.
		    LinearLayout.LayoutParams linearParamscheckBox1 =(LinearLayout.LayoutParams)table_item_itemcheckBox1.getLayoutParams(); 
	        linearParamscheckBox1.width=38;
	        table_item_itemcheckBox1.setLayoutParams(linearParamscheckBox1);	
	        
	          
	        LinearLayout.LayoutParams linearParams1 =(LinearLayout.LayoutParams)table_item_item1.getLayoutParams(); 
	        linearParams1.width=113;
	        table_item_item1.setLayoutParams(linearParams1);
	        
	        
	        LinearLayout.LayoutParams linearParams2 =(LinearLayout.LayoutParams)table_item_item2.getLayoutParams(); 
	        linearParams2.width=113;
	        table_item_item2.setLayoutParams(linearParams2);
	        
	        LinearLayout.LayoutParams linearParams3 =(LinearLayout.LayoutParams)table_item_item3.getLayoutParams(); 
	        linearParams3.width=93;
	        table_item_item3.setLayoutParams(linearParams3);
	        
	        LinearLayout.LayoutParams linearParams4 =(LinearLayout.LayoutParams)table_item_item4.getLayoutParams(); 
	        linearParams4.width=113;
	        table_item_item4.setLayoutParams(linearParams4);
	        
	        LinearLayout.LayoutParams linearParams5 =(LinearLayout.LayoutParams)table_item_item5.getLayoutParams(); 
	        linearParams5.width=93;
	        table_item_item5.setLayoutParams(linearParams5);
	        
	        LinearLayout.LayoutParams linearParams6 =(LinearLayout.LayoutParams)table_item_item6.getLayoutParams(); 
	        linearParams6.width=53;
	        table_item_item6.setLayoutParams(linearParams6);
	        
	        LinearLayout.LayoutParams linearParams7 =(LinearLayout.LayoutParams)table_item_item7.getLayoutParams(); 
	        linearParams7.width=125;
	        table_item_item7.setLayoutParams(linearParams7);
	        
	        LinearLayout.LayoutParams linearParams8 =(LinearLayout.LayoutParams)table_item_item8.getLayoutParams(); 
	        linearParams8.width=125;
	        table_item_item8.setLayoutParams(linearParams8);
	        
	        LinearLayout.LayoutParams linearParams10 =(LinearLayout.LayoutParams)table_item_item10.getLayoutParams(); 
	        linearParams10.width=135;
	        table_item_item10.setLayoutParams(linearParams10);
	        
	        LinearLayout.LayoutParams linearParams11 =(LinearLayout.LayoutParams)table_item_item11.getLayoutParams(); 
	        linearParams11.width=135;
	        table_item_item11.setLayoutParams(linearParams11);
	        
		       
	        LinearLayout.LayoutParams linearParams12 =(LinearLayout.LayoutParams)table_item_item12.getLayoutParams(); 
	        linearParams12.width=123;
	        table_item_item12.setLayoutParams(linearParams12);
	        
	        LinearLayout.LayoutParams linearParams13 =(LinearLayout.LayoutParams)table_item_item13.getLayoutParams(); 
	        linearParams13.width=113;
	        table_item_item13.setLayoutParams(linearParams13);
	        LinearLayout.LayoutParams linearParams14 =(LinearLayout.LayoutParams)table_item_item14.getLayoutParams(); 
	        linearParams14.width=123;
	        table_item_item14.setLayoutParams(linearParams14);

		// 勾选时记录当前页对应的数据行，并改变行背景色
		table_item_itemcheckBox1.setOnClickListener(new View.OnClickListener() {
			
			// A new listener is set on every getView, replacing the one from the row's previous
			// position when the view is recycled.
			@Override
			public void onClick(View v) {
				int pos = position;
				CheckBox cb = (CheckBox) v;
				// Pages 0 and 1 both map to the row's own position; from page 2 on, 6 rows per
				// earlier page are added, for example page 3, row 2 gives 2 + 2 × 6 = 14.
				switch (ListViewTestActivityM.pagess) {
				case 0:
					pos = position;
					break;
				case 1:
					pos = position;
					break;
				default:
					pos = position+(ListViewTestActivityM.pagess-1)*6;
					break;
				}
				Map<String, Object> map = null;
				// Changes the row's map in place in ListViewTestActivityM.data; a pos past its end
				// throws IndexOutOfBoundsException.
				map = ListViewTestActivityM.data.get(pos);
				map.put("CheckBoxitem1", cb.isChecked());
				isSelected.put(pos, cb.isChecked());
				// Checked rows take #77BAB1 and unchecked rows white, applied to the whole row
				// view.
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
