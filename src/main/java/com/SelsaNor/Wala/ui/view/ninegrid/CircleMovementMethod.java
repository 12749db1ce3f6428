/*
 * Adds a pressed highlight to link handling. A press over a clickable span lays a background
 * colour span over the same text range. Release or cancel removes that span before the base class
 * handles the event, and the base class runs the click on release. Only one highlight span is
 * tracked at a time.
 */
package com.SelsaNor.Wala.ui.view.ninegrid;

import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the name links in a likes line take taps, tinting the pressed name with the given colour
 * until the finger lifts.
 */
public class CircleMovementMethod extends LinkMovementMethod {
    private final int pressedColorRes;
    private BackgroundColorSpan pressedSpan;

    public CircleMovementMethod(int pressedColorRes) {
        this.pressedColorRes = pressedColorRes;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan span = findSpan(widget, buffer, event);
            if (span != null) {
                // The colour is looked up from the resource id on each press, using the widget's
                // context.
                pressedSpan = new BackgroundColorSpan(ContextCompat.getColor(widget.getContext(), pressedColorRes));
                buffer.setSpan(pressedSpan, buffer.getSpanStart(span), buffer.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            clearPressed(buffer);
        }
        boolean handled = super.onTouchEvent(widget, buffer, event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The base class sets a selection over the link on a press, and clearing it after
            // release or cancel leaves none behind.
            Selection.removeSelection(buffer);
        }
        return handled;
    }

    private void clearPressed(Spannable buffer) {
        if (pressedSpan != null) {
            buffer.removeSpan(pressedSpan);
            pressedSpan = null;
        }
    }

    /**
     * The clickable span under the touch point, or null.
     */
    private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns the touch point into the text layout's coordinates by removing the padding and
        // adding the scroll, so the line and character offset are right in scrolled or padded
        // text.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) {
            return null;
        }
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When spans overlap at the offset, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
