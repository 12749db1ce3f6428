package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager that tells its {@link ChangeViewCallback} which way a page is being dragged and which page
 * it settled on.
 */
public class DirectionViewPager extends ViewPager {
    private ChangeViewCallback changeViewCallback;
    private float lastOffset;

    public DirectionViewPager(Context context) {
        this(context, null);
    }

    public DirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                float currentOffset = position + positionOffset;
                if (changeViewCallback != null && currentOffset != lastOffset) {
                    // A growing offset moves toward the next page (finger going left).
                    boolean isLeft = currentOffset > lastOffset;
                    changeViewCallback.changeView(isLeft, !isLeft, position, positionOffset, positionOffsetPixels);
                }
                lastOffset = currentOffset;
            }

            @Override
            public void onPageSelected(int position) {
                if (changeViewCallback != null) {
                    changeViewCallback.getCurrentPageIndex(position);
                }
            }
        });
    }

    public void setChangeViewCallback(ChangeViewCallback changeViewCallback) {
        this.changeViewCallback = changeViewCallback;
    }

    public interface ChangeViewCallback {
        /**
         * Called while a page moves; isLeft and isRight give the drag direction.
         */
        void changeView(boolean isLeft, boolean isRight, int position, float positionOffset, int positionOffsetPixels);

        void getCurrentPageIndex(int currentPageIndex);
    }
}
