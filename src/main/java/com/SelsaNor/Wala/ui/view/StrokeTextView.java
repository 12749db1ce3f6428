/*
 * Draws text with an outline by painting a stroke pass under the normal TextView rendering. init
 * reads the stroke width (default 1 dp) and color (default white) from the StrokeTextView
 * attributes. onDraw copies size, typeface, flags and alpha from the view's own paint so the
 * outline matches the glyphs drawn on top.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;

/**
 * 带描边的TextView
 */
public class StrokeTextView extends AppCompatTextView {
    private TextPaint strokePaint;
    private float strokeWidth;
    private int color;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeWidth = ta.getDimension(R.styleable.StrokeTextView_textStrokeWidth, UIUtil.dip2px(1));
        color = ta.getColor(R.styleable.StrokeTextView_textStrokeColor, Color.WHITE);
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Created once, but re-synced on every draw, so later changes to text size or typeface
        // carry over to the outline.
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }
        final TextPaint p = getPaint();
        strokePaint.setTextSize(p.getTextSize());
        strokePaint.setTypeface(p.getTypeface());
        strokePaint.setFlags(p.getFlags());
        strokePaint.setAlpha(p.getAlpha());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);
        String text = getText().toString();
        final float w = strokePaint.measureText(text);
        // x centers the whole string across the full view width, ignoring padding and gravity. y
        // is the first line's baseline, so the outline lines up with a single line of horizontally
        // centered text.
        canvas.drawText(text, (getWidth() - w) / 2, getBaseline(), strokePaint);
        // The fill is drawn after the stroke, so it covers the inner half of the outline and only
        // the outer edge shows.
        super.onDraw(canvas);
    }
}
