/*
 * Switch whose thumb is resized and animated on every draw: onDraw fixes the thumb's bounds, then
 * starts a 200 ms translationX animation toward the side that matches the checked state, before
 * the normal drawing runs.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.nineoldandroids.animation.ObjectAnimator;

public class WorldSwitch extends SwitchCompat {

    private int translationX = 0;
    private boolean isFrist = true;
    /**
     * Thumb drawable as it stood at construction.
     */
    private Drawable drawable;

    public WorldSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = getThumbDrawable();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.i("WorldSwitch", "onDraw=" + getHeight());
        LogUtil.i("WorldSwitch", "onDraw=" + getWidth());
        int right = UIUtil.dip2px(18);
        int left = UIUtil.dip2px(2);
        int Height = UIUtil.dip2px(18);
        // Centres the 18 dp thumb vertically, e.g. if dip2px(18) gives 36 and the view is 90 tall,
        // top is 27 and the bounds span y 27 to 63.
        int top = (getHeight() - Height) / 2;
        getThumbDrawable().setBounds(left, top, right, top + Height);
        // Checked animates from 0 to the full width, unchecked from the full width back to 0.
        if (isChecked()) {
            translation(0, getWidth());
        } else {
            translation(getWidth(), 0);
        }
        super.onDraw(canvas);
    }

    private void translation(int from, int to) {
        // Uses the nineoldandroids ObjectAnimator, which resolves the property by name on the
        // thumb drawable.
        ObjectAnimator.ofFloat(getThumbDrawable(), "translationX", from, to)
                .setDuration(200).start();
    }


}
