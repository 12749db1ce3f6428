/*
 * Single-line text that scrolls sideways, getting all its setup from MarqueeTextView.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gift description line that keeps scrolling horizontally; behaves as {@link MarqueeTextView}.
 */
public class MarqueeHorizontalTextView extends MarqueeTextView {

    /**
     * Each constructor passes straight to the matching parent one, where the marquee settings are
     * applied.
     */
    public MarqueeHorizontalTextView(Context context) {
        super(context);
    }

    public MarqueeHorizontalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeHorizontalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
