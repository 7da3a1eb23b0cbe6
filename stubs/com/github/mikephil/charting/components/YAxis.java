// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.YAxis; written here from its callers.
package com.github.mikephil.charting.components;

/** Y axis: where its range starts and how many labels it shows. */
public class YAxis extends ComponentBase {

	public enum AxisDependency { LEFT, RIGHT }

	private boolean mStartAtZero = true;
	private float mAxisMinValue = Float.NaN;
	private int mLabelCount = 6;
	private boolean mForceLabels;

	public void setStartAtZero(boolean enabled) { mStartAtZero = enabled; }
	public boolean isStartAtZeroEnabled() { return mStartAtZero; }
	/** NaN (the default) takes the minimum from the data. */
	public void setAxisMinValue(float min) { mAxisMinValue = min; }
	public float getAxisMinValue() { return mAxisMinValue; }
	/**
	 * Force is ignored; the library treats the count as a hint unless forced.
	 */
	public void setLabelCount(int count, boolean force) { mLabelCount = count; mForceLabels = force; }
	public int getLabelCount() { return mLabelCount; }
}
