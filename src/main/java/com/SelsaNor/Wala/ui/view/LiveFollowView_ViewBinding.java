/*
 * Looks up the three views that LiveFollowView uses by id and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.SelsaNor.Wala.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class LiveFollowView_ViewBinding implements Unbinder {
    private LiveFollowView target;

    @UiThread
    public LiveFollowView_ViewBinding(LiveFollowView target) {
        // LiveFollowView inflates its layout into itself, so the view is also the root searched
        // for the ids.
        this(target, target);
    }

    @UiThread
    public LiveFollowView_ViewBinding(LiveFollowView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'circleImageView'", CircleImageView.class);
        target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv, "field 'guanzhuTv'", AppCompatTextView.class);
        target.guanzhuLiveTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_live_tv, "field 'guanzhuLiveTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFollowView target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleImageView = null;
        target.guanzhuTv = null;
        target.guanzhuLiveTv = null;
    }
}
