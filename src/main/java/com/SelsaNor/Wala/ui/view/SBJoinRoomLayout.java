package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Room banner area for a special guest's entry; holds whatever the room layout puts in it.
 */
public class SBJoinRoomLayout extends RelativeLayout {

    public SBJoinRoomLayout(Context context) {
        super(context);
    }

    public SBJoinRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SBJoinRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
