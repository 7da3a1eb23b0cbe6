// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.charts.LineChart; written here from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * View-only line chart: axes with labels, each data set as a polyline scaled to the data's
 * range (or the left axis minimum), the legend and the description. Sizes are in dp.
 */
public class LineChart extends View {

	private LineData mData;
	private MarkerView mMarkerView;
	private String mDescription = "Description", mNoDataText = "No chart data available.", mNoDataTextDescription;
	private float mDescriptionTextSize = 12f;
	private int mDescriptionColor = Color.BLACK;
	private boolean mDrawBorders, mDrawGridBackground = true, mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;
	private final Legend mLegend = new Legend();
	private final XAxis mXAxis = new XAxis();
	private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final DecimalFormat mFormat = new DecimalFormat("#.#");

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(LineData data) {
		mData = data;
		invalidate();
	}

	/** No animation here: the chart is just drawn again. */
	public void animateX(int durationMillis) {
		invalidate();
	}

	public Legend getLegend() { return mLegend; }
	public XAxis getXAxis() { return mXAxis; }
	public YAxis getAxisLeft() { return mAxisLeft; }
	/**
	 * The right axis is kept but never drawn or used for scaling, whereas the library draws it
	 * unless it is disabled.
	 */
	public YAxis getAxisRight() { return mAxisRight; }
	/**
	 * The marker view is only kept and never drawn, while the library shows it over a touched
	 * value.
	 */
	public void setMarkerView(MarkerView v) { mMarkerView = v; }
	public void setDescription(String desc) { mDescription = desc; }
	public void setDescriptionTextSize(float size) { mDescriptionTextSize = size; }
	public void setDescriptionColor(int color) { mDescriptionColor = color; }
	public void setNoDataTextDescription(String desc) { mNoDataTextDescription = desc; }
	public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
	public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
	/**
	 * These four are only stored; this view handles no touch events, unlike the library, which
	 * pans, zooms and highlights by them.
	 */
	public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
	public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
	public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
	public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

	@Override
	protected void onDraw(Canvas c) {
		float d = getResources().getDisplayMetrics().density, w = getWidth(), h = getHeight();
		Paint p = mPaint;
		float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
		if (mData != null)
			for (LineDataSet s : mData.getDataSets())
				for (Entry e : s.getYVals()) {
					lo = Math.min(lo, e.getVal());
					hi = Math.max(hi, e.getVal());
				}
		p.setStyle(Paint.Style.FILL);
		p.setTextAlign(Paint.Align.CENTER);
		if (lo > hi) {
			p.setColor(Color.BLACK);
			p.setTextSize(12 * d);
			c.drawText(mNoDataText, w / 2, h / 2, p);
			if (mNoDataTextDescription != null && mNoDataTextDescription.length() > 0)
				c.drawText(mNoDataTextDescription, w / 2, h / 2 + 16 * d, p);
			return;
		}
		if (mAxisLeft.isStartAtZeroEnabled()) {
			lo = Math.min(lo, 0);
			hi = Math.max(hi, 0);
		}
		if (!Float.isNaN(mAxisLeft.getAxisMinValue()))
			lo = mAxisLeft.getAxisMinValue();
		if (hi <= lo)
			hi = lo + 1;
		float l = 44 * d, t = 20 * d, r = w - 12 * d, b = h - 44 * d;
		List<String> xVals = mData.getXVals();
		float sx = (r - l) / Math.max(1, xVals.size() - 1), sy = (b - t) / (hi - lo);

		if (mDrawGridBackground) {
			p.setColor(Color.rgb(240, 240, 240));
			c.drawRect(l, t, r, b, p);
		}
		if (mAxisLeft.isEnabled()) {
			text(p, mAxisLeft, d, Paint.Align.RIGHT);
			int n = Math.max(2, mAxisLeft.getLabelCount());
			for (int i = 0; i < n; i++)
				c.drawText(mFormat.format(lo + (hi - lo) * i / (n - 1)), l - 4 * d, b - (b - t) * i / (n - 1) + p.getTextSize() / 3, p);
		}
		if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
			text(p, mXAxis, d, Paint.Align.CENTER);
			float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? t - 4 * d : b + p.getTextSize() + 4 * d;
			// about six labels, so they do not overlap
			int step = Math.max(1, xVals.size() / 6);
			for (int i = 0; i < xVals.size(); i += step)
				c.drawText(xVals.get(i), l + i * sx, y, p);
		}
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(d);
		p.setColor(Color.GRAY);
		if (mDrawBorders)
			c.drawRect(l, t, r, b, p);
		c.drawLine(l, t, l, b, p);
		c.drawLine(l, b, r, b, p);

		c.save();
		c.clipRect(l, t, r, b);
		for (LineDataSet s : mData.getDataSets()) {
			List<Entry> ys = s.getYVals();
			float[] pts = new float[ys.size() * 2];
			Path path = new Path();
			for (int i = 0; i < ys.size(); i++) {
				pts[2 * i] = l + ys.get(i).getXIndex() * sx;
				pts[2 * i + 1] = b - (ys.get(i).getVal() - lo) * sy;
				if (i == 0)
					path.moveTo(pts[0], pts[1]);
				else
					path.lineTo(pts[2 * i], pts[2 * i + 1]);
			}
			p.setStyle(Paint.Style.STROKE);
			p.setColor(s.getColor());
			p.setStrokeWidth(s.getLineWidth() * d);
			c.drawPath(path, p);
			if (s.isDrawCirclesEnabled()) {
				p.setStyle(Paint.Style.FILL);
				p.setColor(s.getCircleColor());
				for (int i = 0; i < pts.length; i += 2)
					c.drawCircle(pts[i], pts[i + 1], s.getCircleSize() * d, p);
			}
		}
		c.restore();

		p.setStyle(Paint.Style.FILL);
		float base = h - 8 * d;
		if (mLegend.isEnabled()) {
			text(p, mLegend, d, Paint.Align.LEFT);
			float x = l, f = mLegend.getFormSize() * d;
			for (LineDataSet s : mData.getDataSets()) {
				String label = s.getLabel() == null ? "" : s.getLabel();
				p.setColor(s.getColor());
				if (mLegend.getForm() == Legend.LegendForm.CIRCLE)
					c.drawCircle(x + f / 2, base - f / 2, f / 2, p);
				else if (mLegend.getForm() == Legend.LegendForm.LINE)
					c.drawRect(x, base - f / 2 - d, x + f, base - f / 2 + d, p);
				else
					c.drawRect(x, base - f, x + f, base, p);
				p.setColor(mLegend.getTextColor());
				c.drawText(label, x + f + 4 * d, base, p);
				x += f + 16 * d + p.measureText(label);
			}
		}
		if (mDescription != null) {
			p.setColor(mDescriptionColor);
			p.setTextSize(mDescriptionTextSize * d);
			p.setTextAlign(Paint.Align.RIGHT);
			c.drawText(mDescription, r, base, p);
		}
	}

	private static void text(Paint p, ComponentBase cb, float density, Paint.Align align) {
		p.setColor(cb.getTextColor());
		p.setTextSize(cb.getTextSize() * density);
		p.setTextAlign(align);
	}
}
