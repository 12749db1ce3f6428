/*
 * Binds the refresh layout, the list and the empty-state layout of a UserFollowClanFragment in the
 * constructor, and clears them in unbind.
 */
package com.SelsaNor.Wala.ui.fragment.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class UserFollowClanFragment_ViewBinding implements Unbinder {
    private UserFollowClanFragment target;

    public UserFollowClanFragment_ViewBinding(UserFollowClanFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The list field is bound from the swipe_target id, not from an id named after the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.noContentLayout = Utils.findRequiredViewAsType(source, R.id.no_content_layout, "field 'noContentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserFollowClanFragment target = this.target;
        // Calling unbind again after the first call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.recyclerView = null;
        target.noContentLayout = null;
    }
}
