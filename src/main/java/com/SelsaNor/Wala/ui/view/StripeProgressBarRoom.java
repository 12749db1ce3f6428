package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The room screen's treasure box progress bar; draws like {@link StripeProgressBar}.
 */
public class StripeProgressBarRoom extends StripeProgressBar {

    public StripeProgressBarRoom(Context context) {
        super(context);
    }

    public StripeProgressBarRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StripeProgressBarRoom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
