/*
 * Plays a five-second burst of spinning coin images that drop from above the view's top edge.
 * start runs a counter from 0 to 45 and adds one coin each time the counter's integer value
 * changes, up to 46 coins. addChildView gives each coin its own AnimatorSet of rotation plus
 * straight-line x and y travel, and keeps that set in animatorSets. A coin's set removes its image
 * when it ends. clear, which also runs on detach, stops the counter, ends the running sets and
 * removes all children.
 */
package com.SelsaNor.Wala.ui.view;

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

public class RocketFallsView extends RelativeLayout {

    private static final int[] imgRes = new int[] {
            R.mipmap.ic_jinbi_1,
            R.mipmap.ic_jinbi_2,
            R.mipmap.ic_jinbi_3,
            R.mipmap.ic_jinbi_1,
            R.mipmap.ic_jinbi_2,
            R.mipmap.ic_jinbi_3
    };

    private static final int maxWidth = UIUtil.dip2px(35);
    private static final int minWidth = UIUtil.dip2px(10);
    private static final int xMargin = UIUtil.dip2px(30);
    private static final int yMargin = UIUtil.dip2px(100);

    private ValueAnimator valueAnimator;
    private List<AnimatorSet> animatorSets = null;
    private int lastInt = -1;
    private boolean isAr;
    /**
     * -1 when the language is "ar"; it negates horizontal translations so the coins' x positions
     * are mirrored.
     */
    private int arValue;


    public RocketFallsView(Context context) {
        this(context, null);
    }

    public RocketFallsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketFallsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String language = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage();
        isAr = "ar".equals(language);
        arValue = isAr ? -1 : 1;
    }


    public void start() {
        // Reset so that the first animated value, 0, differs from lastInt and spawns a coin.
        lastInt = -1;
        clear();
        animatorSets = new ArrayList<>();
        valueAnimator = ValueAnimator.ofInt(0, 45);
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(animation -> {
            // The animated value is an Integer. A value can be skipped when a frame lands late, so
            // fewer than 46 coins may appear.
            int temp = Integer.parseInt(animation.getAnimatedValue().toString());
            if (lastInt != temp) {
                lastInt = temp;
                addChildView();
            }
        });
        valueAnimator.start();
    }


    private void addChildView() {
        final AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageResource(imgRes[(int) (Math.random() * imgRes.length)]);
        // Example: with minWidth 30 px and maxWidth 105 px (10 dp and 35 dp at density 3), a
        // random 0.5 gives a coin 67 pixels wide.
        int width = (int) (minWidth + (maxWidth - minWidth) * Math.random());
        LayoutParams params = new LayoutParams(
                width, width);
        // A negative top margin equal to the coin's size places it just above the visible top
        // edge.
        params.topMargin = -width;
        addView(imageView, params);

        ObjectAnimator rotationValueAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 360);
        rotationValueAnimator.setDuration((long) (500 + Math.random() * 1500));
        rotationValueAnimator.setInterpolator(new LinearInterpolator());
        rotationValueAnimator.setRepeatCount(20);


        final AnimatorSet animatorSet = new AnimatorSet();
        // The start x lies between xMargin and the width minus half an xMargin.
        float startX = (float) (xMargin + (getWidth() - 1.5 * xMargin) * Math.random());
        float rightX = (float) ((getWidth() + width) * Math.random()) - width;
        float endX;
        // An end x that would leave the coin partly clipped at a side is pushed fully off that
        // side: to -width on the left or to getWidth() on the right.
        if (rightX < 0 && rightX > params.topMargin) {
            endX = params.topMargin;
        } else if (rightX > (getWidth() - width) && rightX < getWidth()) {
            endX = getWidth();
        } else {
            endX = rightX;
        }
        ObjectAnimator translationXValueAnimator = ObjectAnimator.ofFloat(imageView, "translationX", startX * arValue, endX * arValue);
        translationXValueAnimator.setInterpolator(new LinearInterpolator());

        final float endY;
        // A coin that ends fully inside horizontally falls past the bottom edge. One that leaves
        // sideways stops at a random height between yMargin and yMargin plus the view height.
        if (endX >= 0 && endX <= getWidth() - width) {
            endY = getHeight() + width;
        } else {
            endY = (float) (yMargin + getHeight() * Math.random());
        }
        ObjectAnimator translationYValueAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY);
        translationYValueAnimator.setInterpolator(new LinearInterpolator());
        translationYValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends the set and the rotation when the fall finishes, so the set's end listener
                // removes the image even though the rotation is set to repeat.
                translationYValueAnimator.removeAllListeners();
                if (animatorSet.isRunning()) {
                    animatorSet.end();
                }
                if (rotationValueAnimator.isRunning()) {
                    rotationValueAnimator.end();
                }
            }
        });
        animatorSet.playTogether(rotationValueAnimator, translationXValueAnimator, translationYValueAnimator);
        // The set's duration applies to all three children, so every coin falls for 2000 ms.
        animatorSet.setDuration(2000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.removeAllListeners();
                animatorSets.remove(animatorSet);
                removeView(imageView);
            }
        });
        animatorSet.start();
        animatorSets.add(animatorSet);
    }

    public void clear() {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.end();
            valueAnimator = null;
        }
        if (getChildCount() > 0) {
            if (!CollectionUtils.isEmpty(animatorSets)) {
                for (AnimatorSet animatorSet : animatorSets) {
                    if (animatorSet.isRunning()) {
                        // Listeners are removed before end so the per-coin cleanup does not run,
                        // and animatorSets is not modified while it is being iterated;
                        // removeAllViews below drops every image at once.
                        animatorSet.removeAllListeners();
                        animatorSet.end();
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
        clear();
    }
}
