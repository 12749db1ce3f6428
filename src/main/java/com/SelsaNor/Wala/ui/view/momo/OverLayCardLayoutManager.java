/*
 * Lays out the adapter's items as a centred stack of at most four cards, adding them bottom first
 * so that item 0 ends up drawn on top. Each card below the front one is shrunk by DEFAULT_SCALE
 * and pushed down by a twenty-fifth of its height for each level. The fourth card copies the third
 * card's pose so it stays hidden behind it. MoMoCallback animates from these same poses during a
 * swipe, and the next layout after a removal stacks the remaining items again. The recycler view
 * and touch helper passed in must not be null.
 */
package com.SelsaNor.Wala.ui.view.momo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    private RecyclerView mRecyclerView;
    private ItemTouchHelper mItemTouchHelper;

    public OverLayCardLayoutManager(RecyclerView recyclerView, ItemTouchHelper mItemTouchHelper) {
        this.mRecyclerView = checkIsNull(recyclerView);
        this.mItemTouchHelper = checkIsNull(mItemTouchHelper);
    }

    private <T> T checkIsNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * 子项默认使用 WRAP_CONTENT 布局参数
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 当页面第一次请求数据或者更新数据，会调用 onLayoutChildren ，重新测量 ChildView 的宽高并且布局 ChildView
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 把当前Recycler中的ViewHolder移除并放到一个叫scrap堆中
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // With more than DEFAULT_SHOW_ITEM items, only positions 3 down to 0 are laid out, so four
        // views exist and later items get none until earlier ones are removed.
        if(itemCount>CardConfig.DEFAULT_SHOW_ITEM){
            // Adding from the highest position down means later addView calls draw above earlier
            // ones, which puts position 0 in front.
            for (int position = CardConfig.DEFAULT_SHOW_ITEM; position >= 0; position--) {
                // 从下往上添加，使第一项位于最上层
                View itemView = recycler.getViewForPosition(position);
                // 添加Child
                addView(itemView);
                // 测量
                measureChildWithMargins(itemView, 0, 0);
                // The leftover space is split evenly to centre the card; a 1080 px wide list with
                // a 900 px card gives a left offset of 90.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(itemView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(itemView);
                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 2;
                // 居中布局子项
                layoutDecoratedWithMargins(itemView, leftOffset, topOffset,
                        leftOffset + getDecoratedMeasuredWidth(itemView), topOffset + getDecoratedMeasuredHeight(itemView));
                // The fourth card uses level 2 like the third, so with a card height of 500 both
                // get scale 0.9 and a 40 px drop, and the fourth is covered.
                if (position == CardConfig.DEFAULT_SHOW_ITEM) {
                    itemView.setScaleX(1 - (position - 1) * CardConfig.DEFAULT_SCALE);
                    itemView.setScaleY(1 - (position - 1) * CardConfig.DEFAULT_SCALE);
                    // This is integer division, so a fraction of a pixel is dropped; for example 2
                    // × 510 / 25 gives 40, not 40.8.
                    itemView.setTranslationY((position - 1) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                } else if (position > 0){
                    itemView.setScaleX(1 - position * CardConfig.DEFAULT_SCALE);
                    itemView.setScaleY(1 - position * CardConfig.DEFAULT_SCALE);
                    itemView.setTranslationY((position ) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }
            }
        }else {
            // With three or fewer items all of them are laid out, and each position below the
            // front is its own level. For example, 3 items give positions 2 and 1 scales of 0.9
            // and 0.95.
            for (int position = itemCount-1; position >= 0; position--) {
                View itemView = recycler.getViewForPosition(position);
                addView(itemView);
                measureChildWithMargins(itemView, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(itemView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(itemView);
                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 2;
                layoutDecoratedWithMargins(itemView, leftOffset, topOffset,
                        leftOffset + getDecoratedMeasuredWidth(itemView), topOffset + getDecoratedMeasuredHeight(itemView));
                if (position > 0){
                    itemView.setScaleX(1 - position * CardConfig.DEFAULT_SCALE);
                    itemView.setScaleY(1 - position * CardConfig.DEFAULT_SCALE);
                    itemView.setTranslationY((position ) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }
            }
        }

    }
}
