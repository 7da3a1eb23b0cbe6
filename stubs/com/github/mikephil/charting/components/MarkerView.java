// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.MarkerView; written here from its callers.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

/** Pop-up for a touched point, built from a layout; subclasses fill it in refreshContent. */
public abstract class MarkerView extends RelativeLayout {

	public MarkerView(Context context, int layoutResource) {
		super(context);
		LayoutInflater.from(context).inflate(layoutResource, this);
	}

	/** Shows the values of the given point. */
	public abstract void refreshContent(Entry e);
}
