/*
 * Formats a touched chart entry's value, with at most two decimals, and the unit for the chart
 * library's pop-up.
 */
package com.BelvoNo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.IxvoRa.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Chart pop-up that shows a point's value followed by the unit, in the TextView txt_tips of
 * the given layout (nothing is shown if the layout has none).
 */
public class CustomMarkerView extends MarkerView {

	private TextView tvContent;
	private String unitName;

	public CustomMarkerView(Context context, int layoutResource, String unitName) {
		super(context, layoutResource);
		this.unitName = unitName;
		// The view is looked up once; a layout without a TextView txt_tips leaves tvContent null,
		// and refreshContent then does nothing.
		View v = findViewById(R.id.txt_tips);
		if (v instanceof TextView)
			tvContent = (TextView) v;
	}

	@Override
	public void refreshContent(Entry e) {
		// #.## drops trailing zeros: 3.14159 gives "3.14" and 2.0 gives "2". The unit follows with
		// no space.
		if (tvContent != null)
			tvContent.setText(new DecimalFormat("#.##").format(e.getVal()) + unitName);
	}
}
