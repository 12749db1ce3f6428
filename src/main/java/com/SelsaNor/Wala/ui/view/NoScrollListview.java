/*
 * A ListView that lays out at the full height of all its rows instead of scrolling within a
 * bounded height.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListview extends ListView {


    public NoScrollListview(Context context) {

        super(context);

    }



    public NoScrollListview(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }



    public NoScrollListview(Context context, AttributeSet attrs) {

        super(context, attrs);

    }



    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so AT_MOST with it
        // lets the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
