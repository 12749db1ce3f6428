/*
 * Draws a pill-shaped track and, over it, a fill as wide as progress / max with white diagonal
 * stripes clipped to the fill. Setters for max, type and progress store the value and request a
 * redraw. All drawing happens in onDraw, which reuses one rect and one path for every pass.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded bar filled with diagonal stripes up to progress / max. The type (0, 1, 2 for the three
 * treasure box levels) picks the fill colour.
 */
public class StripeProgressBar extends View {
    /**
     * Indexed by setType's argument, clamped to 0..2.
     */
    private static final int[] TYPE_COLORS = {Color.parseColor("#FF9500"), Color.parseColor("#3FA9FF"),
            Color.parseColor("#B455FF")};

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clip = new Path();
    /**
     * Default 100; zero or less draws only the track.
     */
    private int max = 100;
    private int progress;

    public StripeProgressBar(Context context) {
        this(context, null);
    }

    public StripeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#33000000"));
        fillPaint.setColor(TYPE_COLORS[0]);
        stripePaint.setColor(Color.parseColor("#40FFFFFF"));
        stripePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setType(int type) {
        // Out-of-range types are clamped: 5 uses the last colour, -1 the first.
        fillPaint.setColor(TYPE_COLORS[Math.max(0, Math.min(type, TYPE_COLORS.length - 1))]);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A radius of half the height gives fully round ends.
        float radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The track is drawn even when there is nothing to fill.
        if (max <= 0 || progress <= 0) {
            return;
        }
        // Capped at the full width: 30 of 100 on a 300 px bar fills 90 px, and 150 of 100 fills
        // all 300.
        float fillWidth = getWidth() * Math.min(1f, progress / (float) max);
        rect.set(0, 0, fillWidth, h);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // Clipping to the rounded fill keeps stripes off the rounded ends and the empty part of
        // the track.
        canvas.clipPath(clip);
        // Gap between stripes is three stroke widths: at density 2 the stroke is 8 px and the step
        // 24 px.
        float step = stripePaint.getStrokeWidth() * 3;
        // Each stripe rises 45 degrees from bottom-left to top-right; starting at -h lets the
        // first one cover the left end.
        for (float x = -h; x < fillWidth; x += step) {
            canvas.drawLine(x, h, x + h, 0, stripePaint);
        }
        canvas.restore();
    }
}
