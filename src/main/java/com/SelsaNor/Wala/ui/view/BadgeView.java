/*
 * Builds an unread-count badge entirely in code.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

/**
 * Small red pill with white text, used for unread counts.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 100 px radius is more than half the height of a small badge, so both ends are drawn
        // fully round.
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // This is 4 dp in pixels, for example 8 px at density 2.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}
