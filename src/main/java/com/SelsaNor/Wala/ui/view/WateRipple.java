/*
 * Draws a single filled circle in a resource color. SpreadAnimationView uses it as one ripple that
 * it scales and fades. All three constructors set up the same anti-aliased fill paint.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.SelsaNor.Wala.R;

/**
 * 水波纹 View
 */
public class WateRipple extends View {
    private Paint paint = new Paint();

    public WateRipple(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.color_01a));
        paint.setStyle(Paint.Style.FILL);
    }

    public WateRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.color_01a));
        paint.setStyle(Paint.Style.FILL);
    }

    public WateRipple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.color_01a));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // r is half the shorter side and the center sits at (r, r), so in a non-square view the
        // circle hugs the top-left corner. In SpreadAnimationView's 64×64 box, r = 32 and the
        // circle fills the box exactly.
        int r = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(r, r, r, paint);
    }
}
