/*
 * Binds the follow button and RotatingCircleView avatar of FollowLiverWindow by resource id,
 * looking them up in the dialog window's decor view unless a source view is passed. A missing or
 * wrongly typed view makes findRequiredViewAsType throw. unbind() nulls both fields and throws
 * IllegalStateException on a second call.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.RotatingCircleView;

public class FollowLiverWindow_ViewBinding implements Unbinder {
    private FollowLiverWindow target;

    @UiThread
    public FollowLiverWindow_ViewBinding(FollowLiverWindow target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowLiverWindow_ViewBinding(FollowLiverWindow target, View source) {
        this.target = target;

        target.tvFollowClan = Utils.findRequiredViewAsType(source, R.id.tv_follow_clan, "field 'tvFollowClan'", AppCompatTextView.class);
        target.liverAvater = Utils.findRequiredViewAsType(source, R.id.liver_avater, "field 'liverAvater'", RotatingCircleView.class);
    }

    @Override
    public void unbind() {
        FollowLiverWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeated unbind hits the guard above.
        this.target = null;

        target.tvFollowClan = null;
        target.liverAvater = null;
    }
}
