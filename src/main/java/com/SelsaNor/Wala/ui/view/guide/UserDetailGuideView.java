/*
 * Shows a two-step overlay on a user-detail screen. The first step highlights the bounds of a view
 * the caller passes in, and a tap replaces it with a second full-overlay step whose tap hides this
 * whole view. Each step fades in when added and fades out before it is removed.
 */
package com.SelsaNor.Wala.ui.view.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CustomDrawable;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

public class UserDetailGuideView extends RelativeLayout {

    public UserDetailGuideView(Context context) {
        super(context);
    }

    public void start(View layoutUserDetail) {
        // Posting to the target view defers reading its bounds to a later turn of the message
        // queue, after it has had a chance to be laid out; an immediate read could give zero
        // bounds.
        layoutUserDetail.post(() -> initGuide1(layoutUserDetail));
    }


    private void initGuide1(View layoutUserDetail) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_detail_guide1, this, false);
        addView(view);
        View areaView = view.findViewById(R.id.guide_view);
        View guideLayout = view.findViewById(R.id.guide_layout);
        // Hidden first, then startAnimatorRobot below makes the guide layout visible and fades it
        // in over 600 ms.
        guideLayout.setVisibility(GONE);
        // These bounds are in the target's parent coordinates and are used as this view's
        // coordinates.
        int top = layoutUserDetail.getTop();
        int bottom = layoutUserDetail.getBottom();
        int left = layoutUserDetail.getLeft();
        int right = layoutUserDetail.getRight();
        setBackground(new CustomDrawable(getContext(), left, top, right, bottom, UIUtil.dip2px(3)));
        RelativeLayout.LayoutParams params = (LayoutParams) areaView.getLayoutParams();
        params.width = layoutUserDetail.getWidth();
        params.topMargin = top;
        areaView.setLayoutParams(params);
        startAnimatorAreaView(areaView);
        startAnimatorRobot(guideLayout);
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Step one fades out while step two is added at once, so the two overlap during the
            // 400 ms fade.
            removeAnimatorRobot(view, false);
            initGuide2();
        });
    }

    private void initGuide2(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_detail_guide2, this, false);
        addView(view);
        // Replaces the highlight drawable with a plain overlay colour.
        setBackgroundColor(0xB3000000);
        startAnimatorRobot(view);
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            removeAnimatorRobot(view, true);
        });
    }

    /**
     * 出规则时淡入移动动画
     *
     * @param view 动画要移动的view
     */
    private void startAnimatorRobot(View view) {
        view.setVisibility(VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", UIUtil.dip2px(20), 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator2);
        set.setDuration(600);
        set.start();
    }

    /**
     * 移除规则时淡出动画
     *
     * @param view 要淡出的view
     * @param end  是否结束引导页
     */
    private void removeAnimatorRobot(View view, boolean end) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alpha.setDuration(400);
        alpha.start();
        // The listener is added after start, which still works because the end callback fires
        // about 400 ms later. When end is true, this overlay is also hidden after the last step is
        // removed.
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                if (end) {
                    setVisibility(GONE);
                }
            }
        });
    }

    /**
     * 出规则时遮罩淡出动画
     *
     * @param view 高亮区域 view
     */

    private void startAnimatorAreaView(View view) {
        view.setBackgroundColor(0xB3000000);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(400);
        animator.start();
    }
}
