/*
 * A RecyclerView that adjusts the HeaderGridView given to setHeaderGridView on each touch event it
 * sees for interception. While a gesture is under way (down and move), it passes false to
 * setCanDown and lets the grid and its ancestors intercept. When the gesture ends (up and cancel),
 * it passes true and forbids their interception. Its own interception decision is left to
 * RecyclerView.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class HorizontalRecyerView extends RecyclerView {
    private int lastX, lastY;
    private int lastXIntercept, lastYIntercept;

    /**
     * Must be called before the first touch, because every down, move, up and cancel event uses
     * gridView without a null check.
     */
    public void setHeaderGridView(HeaderGridView gridView) {
        this.gridView = gridView;
    }

    private HeaderGridView gridView;

    public HorizontalRecyerView(Context context) {
        super(context);
    }

    public HorizontalRecyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // Down and move give the same settings, so the grid and its ancestors may take the
            // gesture over while it is under way.
            case MotionEvent.ACTION_DOWN:
                gridView.setCanDown(false);
                gridView.requestDisallowInterceptTouchEvent(false);
                gridView.getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("HorizontalRecyerView", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                //父view需要拦截事件
                gridView.setCanDown(false);
                gridView.requestDisallowInterceptTouchEvent(false);
                gridView.getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("HorizontalRecyerView", "ACTION_MOVE");
                break;
            // Up and cancel undo the down and move settings, so both the normal end of a gesture
            // and an aborted one put the grid back the same way.
            case MotionEvent.ACTION_UP:
                gridView.setCanDown(true);
                gridView.requestDisallowInterceptTouchEvent(true);
                gridView.getParent().requestDisallowInterceptTouchEvent(true);
                Log.i("HorizontalRecyerView", "ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                gridView.setCanDown(true);
                gridView.requestDisallowInterceptTouchEvent(true);
                gridView.getParent().requestDisallowInterceptTouchEvent(true);
                Log.i("HorizontalRecyerView", "ACTION_CANCEL");
                break;
            default:
                break;
        }

        // The toggling above never changes the result; RecyclerView's own logic decides whether
        // this view intercepts.
        return super.onInterceptTouchEvent(ev);
    }
}
