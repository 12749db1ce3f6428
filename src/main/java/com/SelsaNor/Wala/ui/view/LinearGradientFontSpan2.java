/*
 * Draws its characters with a horizontal colour gradient that runs from the start colour at the
 * left edge of the span to the end colour at its right edge. getSize reports the paint's own font
 * metrics and text width, so the span takes up the same space as plain text. draw then paints the
 * same characters through a temporary gradient shader.
 */
package com.SelsaNor.Wala.ui.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * Text with a left-to-right colour gradient across the spanned characters (the vertical one is
 * {@link LinearGradientFontSpan}).
 */
public class LinearGradientFontSpan2 extends ReplacementSpan {
    private final int startColor;
    private final int endColor;

    public LinearGradientFontSpan2(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when the layout only needs the width; otherwise it is filled so the line
        // height matches unstyled text.
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
        }
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader old = paint.getShader();
        // Both y values are 0, so colour changes only along x; CLAMP keeps the end colours beyond
        // the span's edges.
        paint.setShader(new LinearGradient(x, 0, x + width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the text, so its previous shader is put back.
        paint.setShader(old);
    }
}
