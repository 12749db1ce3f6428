package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Input panel container that pads itself for the system bars and keyboard, so the input row stays
 * above them.
 */
public class FitSystemWindowLayout extends FrameLayout {

    public FitSystemWindowLayout(Context context) {
        this(context, null);
    }

    public FitSystemWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFitsSystemWindows(true);
    }
}
