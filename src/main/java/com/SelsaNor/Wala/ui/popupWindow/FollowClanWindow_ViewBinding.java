/*
 * Binds the four text-view fields of FollowClanWindow by resource id and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must be set before binding. findRequiredViewAsType throws when an id is missing or the view
 * has a different type. unbind() nulls the fields and throws IllegalStateException if it is called
 * a second time.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class FollowClanWindow_ViewBinding implements Unbinder {
    private FollowClanWindow target;

    @UiThread
    public FollowClanWindow_ViewBinding(FollowClanWindow target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowClanWindow_ViewBinding(FollowClanWindow target, View source) {
        this.target = target;

        target.clanName = Utils.findRequiredViewAsType(source, R.id.clan_name, "field 'clanName'", AppCompatTextView.class);
        target.clanLevel = Utils.findRequiredViewAsType(source, R.id.clan_level, "field 'clanLevel'", AppCompatTextView.class);
        target.tvFollowClan = Utils.findRequiredViewAsType(source, R.id.tv_follow_clan, "field 'tvFollowClan'", AppCompatTextView.class);
        target.tvJionClan = Utils.findRequiredViewAsType(source, R.id.tv_jion_clan, "field 'tvJionClan'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        FollowClanWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clanName = null;
        target.clanLevel = null;
        target.tvFollowClan = null;
        target.tvJionClan = null;
    }
}
