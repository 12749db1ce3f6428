/*
 * Draws a rounded frame of a settable colour over the image, after the image itself is drawn; the
 * frame stays invisible until setBorderColor is called.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view with a coloured frame around it; the magic list sets the frame to the magic's colour.
 */
public class BorderImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Invalidating makes the new colour show on the next draw without any other change.
     */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle, so it is inset by half its width to stay inside
        // the view; at density 3 the 6 px stroke is inset by 3 px.
        float half = borderPaint.getStrokeWidth() / 2;
        float radius = 4 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, radius, radius, borderPaint);
    }
}
