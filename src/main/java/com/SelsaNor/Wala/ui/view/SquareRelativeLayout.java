/*
 * Lays out children like a RelativeLayout, but derives its height from the width it is offered, at
 * 1.5 times that width.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 保持View的高度为宽度的1.5倍
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // The height reuses the width's measure mode. For example, a width of 200 px EXACTLY
        // yields a height of 300 px EXACTLY, and (int) truncates fractions, so 201 gives 301.
        int heightMeasure = MeasureSpec.makeMeasureSpec((int) (size * 1.5), MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasure);

    }
}
