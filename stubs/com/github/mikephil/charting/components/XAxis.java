// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.XAxis; written here from its callers.
package com.github.mikephil.charting.components;

/** X axis: its labels above or below the plot; the grid settings are only kept. */
public class XAxis extends ComponentBase {

	public enum XAxisPosition { TOP, BOTTOM }

	private XAxisPosition mPosition = XAxisPosition.TOP;
	private boolean mDrawLabels = true, mDrawGridLines = true;
	private float[] mGridDash;

	public void setPosition(XAxisPosition position) { mPosition = position; }
	public XAxisPosition getPosition() { return mPosition; }
	public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
	public boolean isDrawLabelsEnabled() { return mDrawLabels; }
	/**
	 * The library draws grid lines by default; this stub draws none, whatever is set.
	 */
	public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
	public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { mGridDash = new float[] { lineLength, spaceLength, phase }; }
}
