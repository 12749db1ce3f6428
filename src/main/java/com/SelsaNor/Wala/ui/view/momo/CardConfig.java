/*
 * Shared constants for the stacked-card effect: the number of cards shown beneath the front one,
 * how much each lower level shrinks and drops, and the tilt applied per unit of drag.
 */
package com.SelsaNor.Wala.ui.view.momo;

public class CardConfig {
    public static final int DEFAULT_TRANSLATE_Y = 25;
    public static final float DEFAULT_SCALE = 0.05f;
    public static final float DEFAULT_ROTATE_DEGREE = 0f;
    public static final int DEFAULT_SHOW_ITEM = 3;
    public static final int SWIPING_NONE = 1;
    public static final int SWIPING_LEFT = 1 << 2;
    public static final int SWIPING_RIGHT = 1 << 3;
    public static final int SWIPED_LEFT = 1;
    public static final int SWIPED_RIGHT = 1 << 2;
}
