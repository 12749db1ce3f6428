/*
 * Slides a view vertically in step with RecyclerView scrolling, keeping it between 0 and a fixed
 * 88dp offset. onScrolled shifts the view by each dy, and when scrolling stops
 * onScrollStateChanged animates it to whichever end is nearer. Both methods read the view's
 * current translationY instead of storing a position of their own.
 */
package com.SelsaNor.Wala.mylistener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SelsaNor.Wala.utils.UIUtil;

public class OnRankTranslationListener extends RecyclerView.OnScrollListener {
    private View view;
    private int sumDy = 0;
    private boolean isInertia = false;
    //滑动距离
    private int y = UIUtil.dip2px(88);
    private int inertiaDy = 0;
    private int exitDy = 0;
    private int intoDy = 0;


    public OnRankTranslationListener(View view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //newState 状态码 0:停止 1:拖动(手指正在接触中) 2:惯性(松手后)
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            isInertia = true;
        } else {
            isInertia = false;
        }
        // When scrolling stops, the view snaps to the nearer end, and the duration in ms equals
        // the remaining pixel distance. If y is 264 px, a translation of 100 (at most 132)
        // animates to 0 over 100 ms, and a translation of 200 animates to 264 over 64 ms.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            float currentTranslationY = view.getTranslationY();
            if (currentTranslationY <= y / 2f) {
                animator((int) currentTranslationY, currentTranslationY, 0);
            } else {
                animator((int) (y - currentTranslationY), currentTranslationY, y);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        sumDy = sumDy + dy;
        float currentTranslationY = view.getTranslationY();
        float targetTranslationY = currentTranslationY + dy;
        // A positive dy pushes the view toward y and is capped at y. A view that had dropped below
        // 0 is first reset to 0.
        if (dy > 0) {
            if (targetTranslationY > y) {
                targetTranslationY = y;
            }
            if (currentTranslationY >= 0) {
                view.setTranslationY(targetTranslationY);
            } else {
                view.setTranslationY(0);
            }

        } else {
            // A dy of zero or less pulls the view back toward 0. There is no lower clamp here, so
            // a result below 0 is reset to 0 by the next scroll event.
            if (currentTranslationY <= 0) {
                view.setTranslationY(0);
            } else {
                view.setTranslationY(targetTranslationY);
            }
        }
    }

    private void animator(int duration, float startY, float endY) {
        // A negative duration is clamped to 0, so the view jumps straight to endY.
        if (duration < 0) {
            duration = 0;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        translationY.setDuration(duration);
        translationY.start();
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (view != null) {
                    view.setTranslationY(endY);
                }
                translationY.removeAllListeners();
            }
        });
    }

}
