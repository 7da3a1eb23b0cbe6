/*
 * Sets up an MPAndroidChart LineChart to show one smoothed curve. showChart first installs the
 * data built by setLineData, then attaches a CustomMarkerView given unitName. It then styles the
 * description, legend, axes and grid, and starts a 2500 ms animation along X. Touch, drag, scaling
 * and pinch zoom are all switched off, so the chart only displays. setLineData wraps the y entries
 * in a single LineDataSet bound to the left axis and pairs it with the x labels.
 */
package com.BelvoNo;

import android.content.Context;

import com.IxvoRa.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartUtil {

    public static void showChart(Context context,LineChart lineChart, List<String> xDataList, List<Entry> yDataList, String title, String curveLable,String unitName){
        // The x labels in xDataList and the entries in yDataList reach the chart together through
        // one LineData, with curveLable as the curve's legend name.
        lineChart.setData(setLineData(context,xDataList,yDataList,curveLable));

        CustomMarkerView mv = new CustomMarkerView(context, R.layout.chart_marker_view, unitName);
        lineChart.setMarkerView(mv);

        // Borders are turned on here and off again below, so the later call decides.
        lineChart.setDrawBorders(true);
        lineChart.setDescription(title);
        lineChart.setDescriptionTextSize(16f);
        lineChart.setDescriptionColor(context.getApplicationContext().getResources().getColor(R.color.txt_black));

        lineChart.setNoDataTextDescription("");
        lineChart.setDrawGridBackground(false);

        // 不显示边框
        lineChart.setDrawBorders(false);

        // With touch off the chart ignores all gestures; the three calls after it only repeat that
        // for dragging and zooming.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // 获取图例
        Legend mLegend = lineChart.getLegend();
        // 图例形状
        mLegend.setForm(Legend.LegendForm.SQUARE);
        // 图例形状大小
        mLegend.setFormSize(8f);
        // 颜色
        mLegend.setTextColor(context.getApplicationContext().getResources().getColor(R.color.bg_blue));
        // 大小
        mLegend.setTextSize(12f);
        // 显示图例
        mLegend.setEnabled(true);


        // 隐藏右侧坐标
        lineChart.getAxisRight().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        YAxis YAxis1 = lineChart.getAxisLeft();
        //设置虚线
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);// 不显示与背景色一样的网格水平线


        // Y轴不从0开始，最小值为负数
        YAxis1.setStartAtZero(false);
        // Disabling start-at-zero lets this fixed minimum of -30 apply; the top of the left axis
        // is not set, so the library chooses it.
        YAxis1.setAxisMinValue(-30f);
        // Asks for ten labels without forcing the count, so the library may adjust the spacing.
        YAxis1.setLabelCount(10, false);
        // 动画效果
        lineChart.animateX(2500);
    }
    private static LineData setLineData(Context context,List<String> xDataList, List<Entry> yDataList, String curveLable) {
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();

        LineDataSet lineDataSet = new LineDataSet(yDataList,curveLable);

        lineDataSet.setDrawValues(false);
        // Circles are off, so the circle size, circle color and hole settings below show nothing
        // while this stays false.
        lineDataSet.setDrawCircles(false);//设置定点的圆是否隐藏
        lineDataSet.setHighlightEnabled(true);//启用点击高亮线
        lineDataSet.setLineWidth(2f); //折线宽度
        lineDataSet.setCircleSize(4f);//显示的圆的大小
        lineDataSet.setColor(context.getApplicationContext().getResources().getColor(R.color.bg_blue));//显示颜色
        lineDataSet.setCircleColor(context.getApplicationContext().getResources().getColor(R.color.bg_blue));//圆形的颜色
        lineDataSet.setHighLightColor(context.getApplicationContext().getResources().getColor(R.color.text_yellow));//高亮的线的颜色
        lineDataSet.setFillColor(context.getApplicationContext().getResources().getColor(R.color.bg_blue));
        lineDataSet.setDrawCircleHole(false);
        // Alpha 65 of 255 and the fill color only matter if setDrawFilled is later turned on.
        lineDataSet.setFillAlpha(65);
        lineDataSet.setDrawFilled(false);//是否填充颜色
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setValueTextSize(14f);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawCubic(true);//设置曲线为圆滑的线
        lineDataSets.add(lineDataSet);

        LineData lineData=new LineData(xDataList,lineDataSets);
        return lineData;
    }
}
