package com.SelsaNor.Wala.ui.view.chatroom;

/**
 * Scroll speed shared by the paged grid's smooth scroller.
 */
public class PagerConfig {
    /**
     * Milliseconds to scroll one inch; smaller is faster.
     */
    private static final float MILLISECONDS_PER_INCH = 60f;

    public static float getMillisecondsPreInch() {
        return MILLISECONDS_PER_INCH;
    }
}
