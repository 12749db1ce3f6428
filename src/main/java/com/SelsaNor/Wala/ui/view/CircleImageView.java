/*
 * Clips the normal image drawing to a circle that is rebuilt from the current size on every draw.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view clipped to the largest circle that fits its bounds, so any picture shows round.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-side: a 100×60 view gets a circle of radius 30 centred at
        // (50, 30).
        clipPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        // Save and restore keep the clip from affecting drawing done after this view's image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
