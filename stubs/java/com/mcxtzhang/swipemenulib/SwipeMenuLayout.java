// Stand-in for SwipeDelMenuLayout (no registry serves it): the first child fills the row, the other children are menu buttons beside it that a sideways swipe reveals; a tap on the row or a swipe back hides them.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Each row opens and closes on its own, unlike the library, which closes a menu left open in
 * another row when a new row is touched.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private boolean leftSwipe = true;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** true: the menu sits at the right and a swipe to the left shows it; false: the other way round. */
    public void setLeftSwipe(boolean leftSwipe) {
        if (this.leftSwipe != leftSwipe) scrollTo(0, 0);
        this.leftSwipe = leftSwipe;
        requestLayout();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = content.getMeasuredWidth();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            int w = menu.getLayoutParams().width;
            menu.measure(w > 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, top = getPaddingTop();
        if (getChildCount() == 0) return;
        View content = getChildAt(0);
        content.layout(0, top, width, top + content.getMeasuredHeight());
        int x = leftSwipe ? width : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            int w = menu.getMeasuredWidth();
            if (leftSwipe) {
                menu.layout(x, top, x + w, top + menu.getMeasuredHeight());
                x += w;
            } else {
                menu.layout(x - w, top, x, top + menu.getMeasuredHeight());
                x -= w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A tap on the content of an open row closes the menu instead of reaching the content.
                return getScrollX() != 0 && onContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    int max = leftSwipe ? menuWidth : 0, min = leftSwipe ? 0 : -menuWidth;
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(min, Math.min(max, x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && getScrollX() != 0) {
                    smoothTo(0);
                } else if (dragging) {
                    boolean open = Math.abs(getScrollX()) > menuWidth / 2;
                    smoothTo(open ? (leftSwipe ? menuWidth : -menuWidth) : 0);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && menuWidth > 0) {
            dragging = true;
            lastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private boolean onContent(float x) {
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX <= getWidth();
    }

    private void smoothTo(int x) {
        ValueAnimator anim = ValueAnimator.ofInt(getScrollX(), x);
        anim.setDuration(200);
        anim.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        anim.start();
    }
}
