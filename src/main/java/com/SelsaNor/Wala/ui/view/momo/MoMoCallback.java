/*
 * Swipe handling for a stacked card list. Dragging to reorder is off, and a card swiped past a
 * small distance is removed from the list it was given. While a card is being dragged, onChildDraw
 * turns the drag distance into a ratio from -1 to 1 and uses it to enlarge and raise the cards
 * beneath, so the next card reaches the front pose as the swipe completes. After each removal the
 * adapter is refreshed, and the optional CardSwipeCallback is told when no items remain. The
 * adapter and list are held by reference, not copied.
 */
package com.SelsaNor.Wala.ui.view.momo;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

public class MoMoCallback extends ItemTouchHelper.SimpleCallback {

    private final RecyclerView.Adapter adapter;
    private List dataList;
    private CardSwipeCallback mListener;

    /**
     * Allows swiping in all four directions with no drag directions, and sets no listener, so
     * onClear is never called unless setCardSwipeCallback is used later.
     */
    public MoMoCallback(RecyclerView.Adapter adapter, List mList) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN | ItemTouchHelper.UP);
        this.adapter = checkIsNull(adapter);
        this.dataList = checkIsNull(mList);
    }

    /**
     * Allows only left and right swipes; the callback may be null, in which case emptying the list
     * is not reported.
     */
    public MoMoCallback(RecyclerView.Adapter adapter, List mList,CardSwipeCallback callback) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = checkIsNull(adapter);
        this.dataList = checkIsNull(mList);
        this.mListener=callback;
    }

    /**
     * Rejects a null adapter or list at construction with a NullPointerException, so later uses of
     * these fields need no null checks.
     */
    private <T> T checkIsNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public void setCardSwipeCallback(CardSwipeCallback callback){
        mListener=callback;
    }

    /**
     * 设置拖动项目滑动的百分比
     * @return  返回一个0 -1 的float, 默认0.5f
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper multiplies this value by the RecyclerView width, so on a 1000 px wide
        // list a card counts as swiped after moving 90 px.
        return 0.09f;
    }

    /**
     * 是否开启滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The holder's layout position is used as the index into the list, so the list must be in
        // the same order the adapter shows.
        int position = viewHolder.getLayoutPosition();
        dataList.remove(position);
        // The whole adapter is refreshed rather than a single removal, which triggers a full new
        // layout of the remaining stack.
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount()==0){
            if(mListener!=null){
                mListener.onClear();
            }
        }
    }


    /**
     * 手指抬起时触发滑动的速度临界值
     * @param defaultValue 默认速度临界值
     */
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // The given default is ignored and a very low minimum fling speed is returned, so a quick
        // flick can dismiss a card before it reaches the distance threshold.
        return 0.09f;
    }

    /**
     * 当滑动时CardView视觉效果
     * @param actionState 1为滑动
     * @param isCurrentlyActive 是否由用户正在操作
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        float ratio;
        // Only swipe motion changes the stack; other action states leave the views as the
        // superclass drew them.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: width 1000 gives a threshold of 90; dX -180 gives ratio -2, which becomes
            // -1. A dX of 45 gives 0.5, which is kept. So Math.abs(ratio) grows with the drag up
            // to 1.
            ratio = dX / getThreshold(recyclerView, viewHolder);
            // 限制在 -1 到 1 之间
            if (ratio < -1) {
                ratio = -1;
            } else if (ratio > 1) {
                ratio = 1;
            }
            // DEFAULT_ROTATE_DEGREE is 0, so the dragged card stays upright; a nonzero value would
            // tilt it in proportion to the ratio.
            itemView.setRotation(ratio * CardConfig.DEFAULT_ROTATE_DEGREE);
            // 一共显示三张卡片
            int childCount = recyclerView.getChildCount();
            // With more than three children, child 0 is the hidden fourth card and is skipped so
            // it keeps its layout pose. For example, with 4 children, children 1 and 2 get levels
            // 2 and 1, and the last child, the dragged front card, is never changed.
            if ( childCount> CardConfig.DEFAULT_SHOW_ITEM) {
                for (int position = 1; position < childCount-1; position++) {
                    View itemViewAt = recyclerView.getChildAt(position);
                    int level = childCount - position - 1;
                    // The scale is one step larger at full drag: for a level 1 card it goes from
                    // 0.95 at ratio 0 to 1.0 at ratio 1, the front card's size.
                    itemViewAt.setScaleX(1 - level * CardConfig.DEFAULT_SCALE + CardConfig.DEFAULT_SCALE * Math.abs(ratio));
                    itemViewAt.setScaleY(1 - level * CardConfig.DEFAULT_SCALE + CardConfig.DEFAULT_SCALE * Math.abs(ratio));
                    // With a card height of 500, a level 1 card sits 20 px down at ratio 0 and
                    // rises to 0 px at ratio 1.
                    itemViewAt.setTranslationY((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / (float) CardConfig.DEFAULT_TRANSLATE_Y);
                }
            }
            else{
                // With three or fewer children, every card below the front one takes part,
                // starting at child 0.
                for (int position = 0; position < childCount-1; position++) {
                    View itemViewAt = recyclerView.getChildAt(position);
                    int level = childCount - position - 1;
                    itemViewAt.setScaleX(1 - level * CardConfig.DEFAULT_SCALE + CardConfig.DEFAULT_SCALE * Math.abs(ratio));
                    itemViewAt.setScaleY(1 - level * CardConfig.DEFAULT_SCALE + CardConfig.DEFAULT_SCALE * Math.abs(ratio));
                    itemViewAt.setTranslationY((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / (float) CardConfig.DEFAULT_TRANSLATE_Y);
                }
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Puts the released card's rotation back to zero after the swipe ends or is cancelled.
        viewHolder.itemView.setRotation(0);
    }

    /**
     * 获取阈值，判定为需要消失的点
     */
    private float getThreshold(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Uses the same width times fraction rule as the swipe decision, so a ratio of 1 is
        // reached exactly where the swipe becomes final.
        return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
    }
}
