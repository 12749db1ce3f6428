/*
 * Keeps drags inside this right-to-left aware pager: on each move event, both when dispatching and
 * when handling its own touches, it asks the view two levels up not to intercept, so an enclosing
 * scrolling container cannot take the gesture. Down and up events pass through unchanged.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.booking.rtlviewpager.RtlViewPager;

public class InputViewPager extends RtlViewPager {

    public InputViewPager(Context context) {
        super(context);
    }

    public InputViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float angleLastX, angleLastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE)
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
