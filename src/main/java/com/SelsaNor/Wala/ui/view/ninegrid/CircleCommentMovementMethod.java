package com.SelsaNor.Wala.ui.view.ninegrid;

/**
 * Movement method for a comment row: the commenter's name takes taps and tints while pressed, as
 * in {@link CircleMovementMethod}.
 */
public class CircleCommentMovementMethod extends CircleMovementMethod {

    public CircleCommentMovementMethod(int pressedColorRes) {
        super(pressedColorRes);
    }
}
