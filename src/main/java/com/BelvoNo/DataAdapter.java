/*
 * Feeds a ListView from a list of maps, one plain TextView per row holding the map's item1 to
 * item6 values; setData swaps the list and redraws.
 */
package com.BelvoNo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * One QC result per row (frmzhikong): the values item1..item6 side by side.
 */
public class DataAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> data;

	public DataAdapter(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
	}

	public void setData(List<Map<String, Object>> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView; any other view is replaced.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		Map<String, Object> map = data.get(position);
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= 6; i++) {
			Object value = map.get("item" + i);
			// A missing key counts as empty, and each value is followed by two spaces; trim drops
			// the trailing separators, so {item1=A, item2=B} gives "A  B".
			text.append(value == null ? "" : value).append("  ");
		}
		row.setText(text.toString().trim());
		return row;
	}
}
