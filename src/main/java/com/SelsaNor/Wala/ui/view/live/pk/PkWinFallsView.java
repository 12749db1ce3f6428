/*
 * Plays a burst of falling, spinning images. start runs a 6 s driver animator over 0..90 and adds
 * one piece each time the integer value changes, so at most 91 pieces appear. Each piece gets a
 * random image, size and horizontal path and falls for 3.5 s; its set then removes it from the
 * layout and from animatorSets. clear, which also runs on detach, stops the driver and ends every
 * running piece.
 */
package com.SelsaNor.Wala.ui.view.live.pk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.utils.UIUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PkWinFallsView extends RelativeLayout {
    private static final int[] imgRes = {R.mipmap.ic_caidai_1, R.mipmap.ic_caidai_2, R.mipmap.ic_caidai_3, R.mipmap.ic_caidai_4, R.mipmap.ic_caidai_5, R.mipmap.ic_caidai_6, R.mipmap.ic_caidai_7, R.mipmap.ic_caidai_8, R.mipmap.ic_caidai_9, R.mipmap.ic_caidai_10};
    /**
     * Piece sizes lie between minWidth and maxWidth. xMargin keeps the start x away from the side
     * edges, and yMargin is added to the end height of pieces that leave through a side.
     */
    private static final int maxWidth = UIUtil.dip2px(25);
    private static final int minWidth = UIUtil.dip2px(5);
    private static final int xMargin = UIUtil.dip2px(30);
    private static final int yMargin = UIUtil.dip2px(100);

    private ValueAnimator valueAnimator;
    private List<AnimatorSet> animatorSets = null;
    /**
     * The last driver value that added a piece, so frames that repeat a value add nothing.
     */
    private int lastInt = -1;
    private boolean isAr;
    /**
     * -1 for Arabic and 1 otherwise; it multiplies both x translation values to mirror the
     * horizontal path.
     */
    private int arValue;

    public PkWinFallsView(Context context) {
        this(context, null);
    }

    public PkWinFallsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkWinFallsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isAr = "ar".equals(LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage());
        arValue = isAr ? -1 : 1;

    }


    public void start() {
        lastInt = -1;
        clear();
        animatorSets = new ArrayList<>();
        valueAnimator = ValueAnimator.ofInt(0, 90);
        valueAnimator.setDuration(6000);
        valueAnimator.addUpdateListener((valueAnimator) -> {
            int currentValue = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
            if (lastInt != currentValue) {
                lastInt = currentValue;
                addChildView();
            }
        });
        valueAnimator.start();
    }

    private void addChildView() {
        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
        appCompatImageView.setImageResource(imgRes[(int) (Math.random() * imgRes.length)]);

        //子view大小
        int size = (int) (Math.random() * (maxWidth - minWidth) + minWidth);
        LayoutParams layoutParams = new LayoutParams(size, size);
        // The negative top margin starts the piece just above the top edge, out of view.
        layoutParams.topMargin = -size;
        addView(appCompatImageView, layoutParams);

        //按Z轴旋转
        ObjectAnimator rotation = ObjectAnimator.ofFloat(appCompatImageView, "rotation", 360);
        rotation.setDuration((long) (500 + Math.random() * 1500));
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(20);

        AnimatorSet animatorSet = new AnimatorSet();
        //动画有三个部分 旋转 水平移动 垂直移动
        float startX = (float) (xMargin + Math.random() * (getWidth() - xMargin * 2));
        float endX = (float) (Math.random() * (getWidth() + size)) - size;
        //终点只露出一部分时移到边缘之外
        if (endX < 0 && endX > layoutParams.topMargin) {
            endX = layoutParams.topMargin;
        } else if (endX > getWidth() - size && endX < getWidth()) {
            endX = getWidth();
        }

        ObjectAnimator translationX = ObjectAnimator.ofFloat(appCompatImageView, "translationX", arValue * startX, arValue * endX);
        translationX.setInterpolator(new LinearInterpolator());

        float startY = 0;
        float endY;
        // Pieces that end within the width fall past the bottom; pieces pushed past a side stop at
        // a random height plus yMargin and leave through that side.
        if (endX >= 0 && endX <= getWidth() - size) {
            endY = getHeight() + size;
        } else {
            endY = (float) (Math.random() * getHeight() + yMargin);
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(appCompatImageView, "translationY", startY, endY);
        translationY.setInterpolator(new LinearInterpolator());
        // The rotation repeats, so the set would outlast the fall; ending the set here, when the
        // vertical move finishes, triggers the piece's removal.
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                translationY.removeAllListeners();
                if (animatorSet.isRunning()) {
                    animatorSet.end();
                }
                if (rotation.isRunning()) {
                    rotation.end();
                }
            }
        });

        animatorSet.playTogether(rotation, translationX, translationY);
        animatorSet.setDuration(3500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.removeAllListeners();
                animatorSets.remove(animatorSet);
                removeView(appCompatImageView);
            }
        });
        animatorSet.start();
        animatorSets.add(animatorSet);
    }

    public void clear() {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            // Update listeners are removed first because end() jumps to the final value and would
            // otherwise add one more piece.
            valueAnimator.end();
            valueAnimator = null;
        }
        // Each set's listeners are removed before end(), so its removal callback cannot change
        // animatorSets while this loop iterates over it.
        if (getChildCount() > 0) {
            //动画移除
            if (!CollectionUtils.isEmpty(animatorSets)) {
                for (AnimatorSet item :
                        animatorSets) {
                    if (item.isRunning()) {
                        item.removeAllListeners();
                        item.end();
                    }
                }
                animatorSets.clear();
                animatorSets = null;
            }
            removeAllViews();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops animations that would otherwise keep running for a detached view.
        clear();
    }
}
