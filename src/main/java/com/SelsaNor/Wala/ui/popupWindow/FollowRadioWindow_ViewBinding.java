/*
 * Binds the image, name and follow views of FollowRadioWindow by resource id, by default from the
 * dialog window's decor view; findRequiredViewAsType throws when a view is absent or of another
 * type. unbind() drops the target reference, nulls the three fields, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class FollowRadioWindow_ViewBinding implements Unbinder {
    private FollowRadioWindow target;

    @UiThread
    public FollowRadioWindow_ViewBinding(FollowRadioWindow target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowRadioWindow_ViewBinding(FollowRadioWindow target, View source) {
        this.target = target;

        target.radioImg = Utils.findRequiredViewAsType(source, R.id.radio_img, "field 'radioImg'", RoundedImageView.class);
        target.radioName = Utils.findRequiredViewAsType(source, R.id.radio_name, "field 'radioName'", AppCompatTextView.class);
        // The follow field is bound to the id pop_radio_follow, so the layout must use that id.
        target.radioFollow = Utils.findRequiredViewAsType(source, R.id.pop_radio_follow, "field 'radioFollow'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        FollowRadioWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioImg = null;
        target.radioName = null;
        target.radioFollow = null;
    }
}
