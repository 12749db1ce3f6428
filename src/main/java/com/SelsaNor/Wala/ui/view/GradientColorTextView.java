/*
 * Draws its own text, centered in the view and painted with a horizontal linear gradient between
 * two fixed colors across the full view width.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 渐变色的textview
 */

public class GradientColorTextView extends TextView {

    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();

    /**
     * 构造函数
     */
    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // super.onDraw is not called, so only this drawText output appears; the gradient is
        // rebuilt on each pass, so it follows width changes.
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String str = getText().toString();
        mPaint.getTextBounds(str, 0, str.length(), mTextBound);

        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[] {
                Color.parseColor("#FF9500"), Color.parseColor("#FFE620")}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
        // Centers the text bounds, so a width of 200 and a bounds width of 80 give x = 60; y adds
        // half the bounds height to the vertical middle to set the baseline.
        canvas.drawText(str, getMeasuredWidth() / 2 - mTextBound.width() / 2,
                getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }
}
