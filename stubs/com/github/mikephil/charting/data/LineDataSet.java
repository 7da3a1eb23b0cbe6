// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.data.LineDataSet; written here from its callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * One curve and its look. LineChart draws it as a polyline with its colour, line width and
 * (if enabled) circles; the other settings are only kept.
 */
public class LineDataSet {

	private List<Entry> mYVals;
	private String mLabel;
	private int mColor = Color.BLUE, mCircleColor = Color.BLUE, mHighLightColor, mFillColor, mFillAlpha;
	private float mLineWidth = 1f, mCircleSize = 4f, mValueTextSize, mCubicIntensity;
	private boolean mDrawCircles = true, mDrawValues, mHighlightEnabled, mDrawCircleHole, mDrawFilled, mDrawCubic;
	private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

	public LineDataSet(List<Entry> yVals, String label) {
		mYVals = yVals;
		mLabel = label;
	}

	public List<Entry> getYVals() {
		return mYVals;
	}

	public String getLabel() {
		return mLabel;
	}

	public int getColor() {
		return mColor;
	}

	public int getCircleColor() {
		return mCircleColor;
	}

	public float getLineWidth() {
		return mLineWidth;
	}

	public float getCircleSize() {
		return mCircleSize;
	}

	public boolean isDrawCirclesEnabled() {
		return mDrawCircles;
	}

	public void setColor(int color) { mColor = color; }
	public void setCircleColor(int color) { mCircleColor = color; }
	public void setLineWidth(float width) { mLineWidth = width; }
	public void setCircleSize(float size) { mCircleSize = size; }
	public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
	/**
	 * Unlike the library, which draws values by default and applies the fill, cubic and highlight
	 * settings, these setters only store their values.
	 */
	public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
	public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
	public void setHighLightColor(int color) { mHighLightColor = color; }
	public void setFillColor(int color) { mFillColor = color; }
	public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
	public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
	public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
	public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
	public void setValueTextSize(float size) { mValueTextSize = size; }
	public void setCubicIntensity(float intensity) { mCubicIntensity = intensity; }
	public void setDrawCubic(boolean enabled) { mDrawCubic = enabled; }
}
