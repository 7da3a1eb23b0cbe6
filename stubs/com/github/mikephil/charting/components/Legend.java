// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.Legend; written here from its callers.
package com.github.mikephil.charting.components;

/** Legend below the chart: one form in each curve's colour, then its label. */
public class Legend extends ComponentBase {

	public enum LegendForm { SQUARE, CIRCLE, LINE }

	private LegendForm mForm = LegendForm.SQUARE;
	private float mFormSize = 8f;

	public void setForm(LegendForm form) { mForm = form; }
	public LegendForm getForm() { return mForm; }
	public void setFormSize(float size) { mFormSize = size; }
	public float getFormSize() { return mFormSize; }
}
