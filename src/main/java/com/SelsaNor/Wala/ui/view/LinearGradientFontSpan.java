/*
 * Draws a span of text with a vertical color gradient instead of a flat color. getSize reports the
 * plain measured width and the paint's font metrics, so the span takes the same space as unstyled
 * text, and draw paints the same characters at the baseline through a LinearGradient shader.
 */
package com.SelsaNor.Wala.ui.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * 给文字设置渐变色
 */
public class LinearGradientFontSpan extends ReplacementSpan {
    private int startColor;
    private int endColor;
    private int mSize;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        mSize = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // fm is null when only the width is wanted; when given, copying the paint's metrics keeps
        // the line height the same as for normal text.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        // Vertical gradient anchored to the baseline y, running from the ascent to the descent
        // so each line shows the full start-to-end color band.
        LinearGradient linearGradient = new LinearGradient(0, y + paint.ascent(), 0
                , y + paint.descent(), startColor, endColor,
                Shader.TileMode.REPEAT);
        // The shader is set on the paint passed in, and drawText fills the glyphs with it.
        paint.setShader(linearGradient);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
