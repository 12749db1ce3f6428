package com.SelsaNor.Wala.ui.view.chatroom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

/**
 * Horizontal grid read in pages of rows x columns items. {@link #getSnapOffset(int)} tells how far
 * to scroll so the page holding an item starts at the left edge.
 */
public class PagerGridLayoutManager extends GridLayoutManager {
    private final int rows;
    private final int columns;

    public PagerGridLayoutManager(Context context, int rows, int columns) {
        super(context, rows, HORIZONTAL, false);
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * Returns {dx, dy}; {0, 0} while the page's first item is not laid out.
     */
    public int[] getSnapOffset(int position) {
        int pageSize = rows * columns;
        View first = findViewByPosition(position / pageSize * pageSize);
        int dx = first == null ? 0 : getDecoratedLeft(first) - getPaddingLeft();
        return new int[]{dx, 0};
    }
}
