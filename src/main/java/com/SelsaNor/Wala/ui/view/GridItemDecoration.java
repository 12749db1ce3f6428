/*
 * Reserves gaps between grid cells in getItemOffsets and paints the theme's list divider into them
 * in onDraw. Offsets depend on whether an item sits in the last row or the last column, worked out
 * from the GridLayoutManager span count and the adapter's item count. Drawing covers every visible
 * child, placing one strip below and one to the right of each.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider    //系统主题中定义的listDivider，如@android:drawable/list_divider.9
    };

    private Drawable mDivider;        //用来绘制分割线

    /**
     * The divider's intrinsic width and height set both the offset sizes and the strip
     * thicknesses.
     */
    public GridItemDecoration(Context context) {
        //获取自定义参数
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);        //绘制水平分割线
        drawVertical(c, parent);        //绘制垂直分割线

    }

    //RecycleView通过LayoutManager管理item位置
    //通过这个可以知道列数，4？3？
    private int getSpanCount(RecyclerView parent) {
        // Returns -1 when the layout manager is not a GridLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    //每个item之间的水平分割线
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;

            // Extends the right end by the divider width so the horizontal strip also fills the
            // corner where it meets the vertical strip.
            final int right = child.getRight() + params.rightMargin
                    + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            //注意后面的getIntrinsicHeight，如果省略就没分割线了
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    //每个item之间的垂直分割线
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

    }

    //是否是最后一列
    private boolean isLastColum(RecyclerView parent, int childCount, View view) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = layoutManager.getPosition(view);
        if ((layoutManager instanceof GridLayoutManager)) {
            // childCount here receives the span count, so with 3 columns position 5 gives 6 % 3 ==
            // 0 and counts as last in its row.
            if ((position + 1) % childCount == 0) {        //最后一列
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    //是否是最后一行
    private boolean isLastRaw(RecyclerView parent, int childCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // With 3 columns and 8 items, position 7 starts its row at 6 and leaves 2 ≤ 3, so it is in
        // the last row; position 4 leaves 5 and is not.
        if (layoutManager instanceof GridLayoutManager) {
            // itemCount counts the items from the start of this item's row to the end of the list.
            if (itemCount <= childCount) {    //如果是最后一行，则不需要绘制底部
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int spanCount = getSpanCount(parent);        //获取有几列
        int childCount = parent.getAdapter().getItemCount();
        int position = parent.getLayoutManager().getPosition(view);
        // rowStart is the first position in this item's row. For a non-grid manager the span count
        // is -1, position % -1 is 0, and neither last-row nor last-column applies.
        int rowStart = position - position % spanCount;
        // The last-row check wins, so the final cell of the last row still gets a right gap but no
        // bottom gap.
        if (isLastRaw(parent, spanCount, childCount - rowStart)) {        //如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else if (isLastColum(parent, spanCount, view)) {    //如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
        }
    }
}
