/*
 * Connects InvitedConnectionMicLayout's four view fields to the views with matching ids, and
 * clears them again on unbind. ButterKnife.bind in that layout creates this class, which is why
 * those fields are package-private.
 */
package com.SelsaNor.Wala.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InvitedConnectionMicLayout_ViewBinding implements Unbinder {
    private InvitedConnectionMicLayout target;

    @UiThread
    public InvitedConnectionMicLayout_ViewBinding(InvitedConnectionMicLayout target) {
        // Uses the layout itself as the search root, since its children were inflated into it.
        this(target, target);
    }

    @UiThread
    public InvitedConnectionMicLayout_ViewBinding(InvitedConnectionMicLayout target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so a mismatched layout fails at bind time.
        target.hangUpBtn = Utils.findRequiredViewAsType(source, R.id.hangup_btn, "field 'hangUpBtn'", AppCompatImageView.class);
        target.jietingBtn = Utils.findRequiredViewAsType(source, R.id.jieting_btn, "field 'jietingBtn'", AppCompatImageView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImageView'", CircleImageView.class);
        target.circleImageViewWebp = Utils.findRequiredViewAsType(source, R.id.circle_img_webp, "field 'circleImageViewWebp'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitedConnectionMicLayout target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hangUpBtn = null;
        target.jietingBtn = null;
        target.circleImageView = null;
        target.circleImageViewWebp = null;
    }
}
