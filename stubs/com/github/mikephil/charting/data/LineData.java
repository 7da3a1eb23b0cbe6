// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.data.LineData; written here from its callers.
package com.github.mikephil.charting.data;

import java.util.List;

/** The x labels and the curves of a LineChart. */
public class LineData {

	private List<String> mXVals;
	private List<LineDataSet> mDataSets;

	public LineData(List<String> xVals, List<LineDataSet> dataSets) {
		mXVals = xVals;
		mDataSets = dataSets;
	}

	public List<String> getXVals() {
		return mXVals;
	}

	public List<LineDataSet> getDataSets() {
		return mDataSets;
	}
}
