/*
 * Draws a clockwise arc that starts at the top and whose length follows a progress value out of
 * 100, with caller-given text centred inside; setProgress stores both and triggers a redraw.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Countdown ring: an arc for progress out of 100 with a text (the seconds left) in the middle.
 */
public class CustomProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private static final int MAX = 100;
    private int progress;
    private String text = "";

    public CustomProgress(Context context) {
        this(context, null);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#FF6FA0"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public String getText() {
        return text;
    }

    public void setProgress(int progress, String text) {
        this.progress = progress;
        // Null text becomes "" so that onDraw never passes null to drawText.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke width so the ring is not cut off at the view's
        // edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Progress is clamped to 0..100 before scaling: 25 gives 90°, 150 gives a full 360° and −5
        // gives nothing.
        float sweep = 360f * Math.max(0, Math.min(progress, MAX)) / MAX;
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the text's glyph box is centred vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
