// Stand-in for kyleduo's SwitchButton (no registry serves it): the support library's SwitchCompat, with the thumb and track set from resources.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbDrawableRes(int resId) {
        setThumbResource(resId);
    }

    public void setBackDrawableRes(int resId) {
        setTrackResource(resId);
    }
}
