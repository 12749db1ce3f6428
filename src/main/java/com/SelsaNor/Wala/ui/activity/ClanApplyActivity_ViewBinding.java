/*
 * Binds the four view fields of ClanApplyActivity to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ClanApplyActivity_ViewBinding implements Unbinder {
    private ClanApplyActivity target;

    @UiThread
    public ClanApplyActivity_ViewBinding(ClanApplyActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClanApplyActivity_ViewBinding(ClanApplyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given type; the quoted string
        // names the field in the error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'back'", ImageView.class);
        target.delListBtn = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'delListBtn'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.clan_apply_recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClanApplyActivity target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binding no longer holds the activity, then each bound field is
        // nulled.
        this.target = null;

        target.title = null;
        target.back = null;
        target.delListBtn = null;
        target.recyclerView = null;
    }
}
