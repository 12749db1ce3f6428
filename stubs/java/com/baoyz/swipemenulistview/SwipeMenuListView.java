// Stand-in for SwipeMenuListView (no registry serves it): a ListView whose rows slide aside on a sideways swipe to show the buttons that the SwipeMenuCreator made; a tap on one is reported with the row's position.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private float downX, downY;
    private Row touchRow, openRow;
    private int startScroll;
    private boolean swiping;

    public interface OnMenuItemClickListener {
        /** Return true to keep the menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) down(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipe(ev)) {
                    int width = touchRow.menuWidth();
                    int x = startScroll + (int) (downX - ev.getX()) * (touchRow.rtl() ? -1 : 1);
                    touchRow.scrollTo(Math.max(0, Math.min(width, x)) * (touchRow.rtl() ? -1 : 1), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    boolean open = Math.abs(touchRow.getScrollX()) > touchRow.menuWidth() / 2;
                    if (open) {
                        touchRow.open();
                        openRow = touchRow;
                    } else {
                        touchRow.close();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = child instanceof Row ? (Row) child : null;
        if (openRow != null && openRow != touchRow) {
            openRow.close();
            openRow = null;
        }
        startScroll = touchRow == null ? 0 : Math.abs(touchRow.getScrollX());
    }

    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (!swiping && touchRow != null && touchRow.menuWidth() > 0
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return swiping;
    }

    /** One list row: the adapter's view, with the menu laid out just past its end edge. */
    private class Row extends ViewGroup {
        final SwipeMenu menu;
        final LinearLayout menuView;
        int position;

        Row(Context context) {
            super(context);
            menu = new SwipeMenu(context);
            if (menuCreator != null) menuCreator.create(menu);
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                button.setTextColor(item.titleColor);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setBackground(item.background);
                button.setOnClickListener(v -> {
                    boolean keep = menuItemClickListener != null
                            && menuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keep) close();
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        boolean rtl() {
            return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        }

        int menuWidth() {
            return menuView.getMeasuredWidth();
        }

        void setContent(View content) {
            if (getChildCount() > 1 && getChildAt(0) == content) return;
            if (getChildCount() > 1) removeViewAt(0);
            addView(content, 0);
        }

        void open() {
            slide(rtl() ? -menuWidth() : menuWidth());
        }

        void close() {
            slide(0);
        }

        private void slide(int to) {
            ValueAnimator anim = ValueAnimator.ofInt(getScrollX(), to);
            anim.setDuration(200);
            anim.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
            anim.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            View content = getChildAt(0);
            LayoutParams lp = content.getLayoutParams();
            int h = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l, height = b - t;
            getChildAt(0).layout(0, 0, width, height);
            int mw = menuView.getMeasuredWidth();
            if (rtl()) menuView.layout(-mw, 0, 0, height);
            else menuView.layout(width, 0, width + mw, height);
        }
    }

    /** Wraps each of the app's row views in a Row. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            View old = row.getChildCount() > 1 ? row.getChildAt(0) : null;
            row.setContent(inner.getView(position, old, row));
            row.position = position;
            row.scrollTo(0, 0);
            if (row == openRow) openRow = null;
            return row;
        }
    }
}
