/*
 * Draws a countdown ring: two thin background circles, a thick arc between them whose sweep is
 * currentProgress/maxProgress of a full turn, and centered text. Callers set the maximum with way
 * and push the value with setCurrentProgress, which redraws. The paints are made only in the
 * two-argument constructor, the one used when the view is inflated from a layout.
 */
package com.BelvoNo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.CS.CSLanguage;

public class RoundProgressBar extends View {
    private Paint mPaintText;
    private Paint mPaintBackCircle;
    private Paint mPaintInfrontCircle;
    private int mwidth;
    private int mheight;
    private RectF mOval;
    public int currentProgress;

    /**
     * Stays 0 until way is called; onDraw divides by it.
     */
    float maxProgress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置背景圆环
        mPaintBackCircle = new Paint();
        mPaintBackCircle.setColor(Color.parseColor("#8AAEAA"));
        mPaintBackCircle.setStrokeWidth(1);
        mPaintBackCircle.setAntiAlias(true);
        mPaintBackCircle.setStyle(Paint.Style.STROKE);

        //设置内部圆环
        mPaintInfrontCircle = new Paint();
        mPaintInfrontCircle.setColor(Color.parseColor("#8FB4AD"));
        mPaintInfrontCircle.setStrokeWidth(10);
        mPaintInfrontCircle.setAntiAlias(true);
        mPaintInfrontCircle.setStyle(Paint.Style.STROKE);

        //设置text
        mPaintText = new Paint();
        mPaintText.setColor(Color.BLACK);
        mPaintText.setTextSize(15);
        mPaintText.setTextAlign(Paint.Align.CENTER);

    }

    // 设置最大进度
    public void way(int maxProgress) {
        // Builds text such as "90f" from 90 and parses it back, giving 90.0f.
        this.maxProgress = Float.parseFloat(maxProgress + "f");
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }
    //设置父View对自己的需求的宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height are kept so onDraw can find the center.
        mwidth=getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        mheight=getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
    /**
     * 绘制背景圆环,内部弧形圆环,文字信息
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画背景圆
        canvas.drawCircle(mwidth/2,mheight/2, 50, mPaintBackCircle);
        canvas.drawCircle(mwidth/2,mheight/2, 40, mPaintBackCircle);
        //绘制内部弧长
        RectF oval = new RectF(mwidth/2-45,mheight/2-45,mwidth/2+45,mheight/2+45);
        // Float division: with maxProgress 60 and currentProgress 15 the sweep is 360 * 0.25 = 90
        // degrees, starting at the 3 o'clock point and going clockwise.
        canvas.drawArc(oval, 0, 360*(currentProgress/maxProgress), false, mPaintInfrontCircle);
        canvas.drawText(CSLanguage.CountDown+"\n" + currentProgress + CSLanguage.miao, mwidth/2, mheight/2, mPaintText);
    }

}
