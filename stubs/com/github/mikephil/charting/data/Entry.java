// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.data.Entry; written here from its callers.
package com.github.mikephil.charting.data;

/** One point: its value and the index of its x label. */
public class Entry {

	private float mVal;
	private int mXIndex;

	public Entry(float val, int xIndex) {
		mVal = val;
		mXIndex = xIndex;
	}

	public float getVal() {
		return mVal;
	}

	public int getXIndex() {
		return mXIndex;
	}
}
