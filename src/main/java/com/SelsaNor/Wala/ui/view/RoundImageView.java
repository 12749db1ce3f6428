package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round mic-seat image in the room; draws like {@link CircleImageView}.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
