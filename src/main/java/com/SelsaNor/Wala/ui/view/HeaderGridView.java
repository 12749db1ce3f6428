package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Grid that a nested horizontal list can stop from taking over a gesture: while canDown is off
 * the grid leaves touches to its children.
 */
public class HeaderGridView extends GridView {
    private boolean canDown = true;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanDown(boolean canDown) {
        this.canDown = canDown;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canDown && super.onInterceptTouchEvent(ev);
    }
}
