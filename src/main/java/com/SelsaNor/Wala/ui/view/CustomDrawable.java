/*
 * Paints a dark overlay over its bounds with one or two rounded rectangles left unpainted, each
 * hole with its own corner radius.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Guide background: a dark veil over the whole view with one or two rounded see-through holes
 * that show the part of the screen being explained.
 */
public class CustomDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * holes and radii are paired by index and fixed at construction.
     */
    private final RectF[] holes;
    private final float[] radii;

    public CustomDrawable(Context context, int left, int top, int right, int bottom, int radius) {
        holes = new RectF[]{new RectF(left, top, right, bottom)};
        radii = new float[]{radius};
        paint.setColor(Color.parseColor("#B3000000"));
    }

    public CustomDrawable(Context context, int left, int top, int right, int bottom, int radius,
                          int left2, int top2, int right2, int bottom2, int radius2) {
        holes = new RectF[]{new RectF(left, top, right, bottom), new RectF(left2, top2, right2, bottom2)};
        radii = new float[]{radius, radius2};
        paint.setColor(Color.parseColor("#B3000000"));
    }

    @Override
    public void draw(Canvas canvas) {
        path.reset();
        // Under the even-odd rule, points inside the outer rectangle and one hole are covered
        // twice and stay unpainted; where both holes overlap the count is three, so that overlap
        // is painted dark again.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(new RectF(getBounds()), Path.Direction.CW);
        for (int i = 0; i < holes.length; i++) {
            // A hole with no area, such as one whose right is not greater than its left, is
            // skipped.
            if (!holes[i].isEmpty()) {
                path.addRoundRect(holes[i], radii[i], radii[i], Path.Direction.CW);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // This replaces the alpha that came from the parsed colour rather than scaling it.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
