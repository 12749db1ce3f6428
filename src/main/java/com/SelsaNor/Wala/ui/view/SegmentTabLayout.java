/*
 * Builds a row of equal-width text segments inside a rounded outline and highlights one of them.
 * setTabData rebuilds the row from the titles and keeps the current index, pulling it back in
 * range when there are fewer titles. A tap compares its position with currentTab before moving the
 * highlight, so the listener can tell a new selection from a reselect. setCurrentTab repaints
 * every child and never calls the listener.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Row of segment buttons with one highlighted. A tap highlights it and reports onTabSelect (or
 * onTabReselect for the current one); setCurrentTab only moves the highlight.
 */
public class SegmentTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#FF4F8B");
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#666666");

    private OnTabSelectListener listener;
    /**
     * Survives setTabData, so the same index stays selected after new titles when it still exists.
     */
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        // A 1 dp outline, truncated to whole pixels: density 2.75 gives 2 px.
        frame.setStroke((int) getResources().getDisplayMetrics().density, SELECTED_COLOR);
        frame.setCornerRadius(100);
        setBackground(frame);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must be read before setCurrentTab, which overwrites currentTab.
                    boolean reselect = position == currentTab;
                    setCurrentTab(position);
                    if (listener != null) {
                        if (reselect) {
                            listener.onTabReselect(position);
                        } else {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Current 3 with two titles gives 1; with no titles it gives 0, and the repaint loop has
        // no children to touch.
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Not range-checked: a position with no matching child leaves every segment unhighlighted.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Assumes every child is a TextView added by setTabData.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? Color.WHITE : NORMAL_TEXT_COLOR);
            // Each segment gets a new rounded drawable, filled for the selected one and clear for
            // the rest.
            GradientDrawable background = new GradientDrawable();
            background.setColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            background.setCornerRadius(100);
            tab.setBackground(background);
        }
    }
}
