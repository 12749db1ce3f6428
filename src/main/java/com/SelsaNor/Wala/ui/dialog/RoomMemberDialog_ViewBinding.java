/*
 * Binds RoomMemberDialog's onlineNum and recyclerView fields to the online_num and recycler_view
 * views found under a source view, and clears them in unbind. The one-argument constructor
 * searches the dialog's window decor view, so the content view must already be set. unbind can run
 * once, and a second call throws.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RoomMemberDialog_ViewBinding implements Unbinder {
    private RoomMemberDialog target;

    public RoomMemberDialog_ViewBinding(RoomMemberDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoomMemberDialog_ViewBinding(RoomMemberDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another class under that id, fails
        // here with an exception that names the field.
        target.onlineNum = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'onlineNum'", AppCompatTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomMemberDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onlineNum = null;
        target.recyclerView = null;
    }
}
