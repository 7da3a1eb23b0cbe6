// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.ComponentBase; written here from its callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What the legend and the axes share: on/off and their text colour and size (dp). */
public class ComponentBase {

	private boolean mEnabled = true;
	private int mTextColor = Color.BLACK;
	private float mTextSize = 10f;

	public void setEnabled(boolean enabled) { mEnabled = enabled; }
	public boolean isEnabled() { return mEnabled; }
	public void setTextColor(int color) { mTextColor = color; }
	public int getTextColor() { return mTextColor; }
	/**
	 * Stored as given in dp; the library clamps it to 6..24 and converts it to pixels.
	 */
	public void setTextSize(float size) { mTextSize = size; }
	public float getTextSize() { return mTextSize; }
}
