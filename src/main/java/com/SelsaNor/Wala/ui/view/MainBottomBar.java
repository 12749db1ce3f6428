/*
 * Builds the bottom tabs in code and tracks which one is selected. initView must run first. It
 * creates one equal-width cell per title and adds a badge to the chats cell, then reapplies any
 * unread count stored earlier. selectTab recolours the old and new tabs and tells the listener
 * whether the tap was a new selection or a reselection. setMessageUnCount always stores the count,
 * even before the badge exists.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: rooms, chats and me. A tap selects a tab and reports it; the chats
 * tab carries the unread message count.
 */
public class MainBottomBar extends LinearLayout {
    /**
     * Array order is tab order: the position passed to selectTab and the listener is an index into
     * this array.
     */
    private static final int[] TITLES = {R.string.main_bar_home, R.string.main_bar_chats, R.string.main_bar_me};
    private static final int CHATS_TAB = 1;
    private static final int SELECTED_COLOR = Color.parseColor("#FF4F8B");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    /**
     * Title views by position, used by selectTab to recolour; empty until initView.
     */
    private final List<TextView> tabs = new ArrayList<>();
    private TextView unreadBadge;
    /**
     * Kept so a count set before initView, or before a rebuild, is shown when the badge is
     * created.
     */
    private int unreadCount;
    /**
     * -1 means no tab selected.
     */
    private int curSelPosition = -1;
    private OnTabSelectedListener onTabSelectedListener;

    public MainBottomBar(Context context) {
        this(context, null);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Builds the tabs, none selected until {@link #selectTab(int)}.
     */
    public void initView() {
        // Rebuilding starts with no selection, so the caller must call selectTab again afterwards.
        removeAllViews();
        tabs.clear();
        curSelPosition = -1;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            TextView tab = new TextView(getContext());
            tab.setText(TITLES[i]);
            tab.setTextColor(NORMAL_COLOR);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            if (i == CHATS_TAB) {
                unreadBadge = new TextView(getContext());
                GradientDrawable dot = new GradientDrawable();
                dot.setColor(Color.RED);
                dot.setCornerRadius(100);
                unreadBadge.setBackground(dot);
                unreadBadge.setTextColor(Color.WHITE);
                unreadBadge.setTextSize(10);
                unreadBadge.setGravity(Gravity.CENTER);
                // Sizes are in dp; at density 3 the padding is 12 px and the badge is 48 px tall.
                int pad = (int) (4 * density);
                unreadBadge.setPadding(pad, 0, pad, 0);
                FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // The badge is centred horizontally at the top, and this margin pushes it right of
                // the centre, over the title's corner.
                badgeParams.leftMargin = (int) (24 * density);
                badgeParams.topMargin = (int) (4 * density);
                cell.addView(unreadBadge, badgeParams);
            }
            // Width 0 with weight 1 splits the bar equally among the three cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        setMessageUnCount(unreadCount);
    }

    /**
     * Shows the unread count on the chats tab (99+ above 99); zero or less hides it.
     */
    public void setMessageUnCount(int count) {
        unreadCount = count;
        if (unreadBadge == null) {
            return;
        }
        unreadBadge.setVisibility(count > 0 ? VISIBLE : GONE);
        // Zero still gets its text set, but the badge is hidden; 150 shows as 99+.
        unreadBadge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void selectTab(int position) {
        // Also ignores every call before initView, while the list is empty.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int oldPosition = curSelPosition;
        // Colours change only when the position changes; a tap on the current tab leaves them as
        // they are.
        if (oldPosition != position) {
            if (oldPosition != -1) {
                tabs.get(oldPosition).setTextColor(NORMAL_COLOR);
            }
            tabs.get(position).setTextColor(SELECTED_COLOR);
            curSelPosition = position;
        }
        if (onTabSelectedListener != null) {
            // The listener still hears a tap on the current tab, as a reselect. On a switch from
            // tab 0 to tab 2, it first gets onTabSelected(2) and then onTabUnselected(0).
            if (oldPosition == position) {
                onTabSelectedListener.onTabReselected(position);
            } else {
                onTabSelectedListener.onTabSelected(position);
                if (oldPosition != -1) {
                    onTabSelectedListener.onTabUnselected(oldPosition);
                }
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
