/*
 * Draws a full background ring and, over it, an arc whose sweep is proportional to a progress
 * value clamped to 0..100. Each setter stores its value and redraws.
 */
package com.SelsaNor.Wala.ui.view.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a 0..100 progress as an arc from the top, clockwise, or counter-clockwise once
 * setOrder(true) is set.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean order;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFD200"));
    }

    public void setOrder(boolean order) {
        this.order = order;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke width, so the stroke, which is centred on the
        // outline, stays inside the view.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, backPaint);
        float sweep = 360f * progress / 100;
        // The arc starts at -90°, the top. A progress of 25 gives a 90° sweep that ends at the
        // right side, or at the left side when order makes the sweep negative.
        canvas.drawArc(oval, -90, order ? -sweep : sweep, false, progressPaint);
    }
}
