/*
 * Moves the view with the finger inside its parent and records whether the last gesture became a
 * drag. Intercepting every touch sends each gesture to onTouchEvent. There, DOWN saves the
 * finger's screen position and the view's position. MOVE marks a drag once the finger passes the
 * touch slop, then places the view at its start position plus the finger's offset, kept inside the
 * parent. Every event still reaches the base class, so a short tap still clicks.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating entry the user can drag anywhere inside its parent. A gesture that moved it counts as
 * a drag, and {@link #isDrag()} lets the click handler ignore it.
 */
public class FreeView extends FrameLayout {
    /**
     * System touch slop in pixels for this screen; the finger must move farther than this before
     * the view follows it.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because getX()/getY() of the event shift as the view itself
     * moves.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean isDrag;

    public FreeView(Context context) {
        this(context, null);
    }

    public FreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isDrag() {
        return isDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never get the gesture, so the whole view drags and clicks as one.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each new gesture; after UP the value stays, so a click handler fired
                // during UP can still read it.
                isDrag = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Straight-line distance, so a diagonal move of 6 and 8 pixels counts as 10.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                }
                if (isDrag) {
                    View parent = (View) getParent();
                    float x = startX + dx;
                    float y = startY + dy;
                    if (parent != null) {
                        // With a 1080 px parent and a 200 px view, x stays within 0..880; if the
                        // view is wider than its parent, the bound becomes negative and max pins x
                        // to 0.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                break;
            default:
                break;
        }
        // Lets the base class run press and click handling; returning true keeps MOVE and UP
        // events coming after DOWN.
        super.onTouchEvent(event);
        return true;
    }
}
