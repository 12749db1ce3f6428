/*
 * Binds RoomRadioMemberDialog's onlineNum and recyclerView fields to the online_num and
 * recycler_view views and clears them in unbind. The one-argument constructor looks them up under
 * the dialog's window decor view, so the content view must be set first. Each lookup is required
 * and fails with an exception naming the field.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RoomRadioMemberDialog_ViewBinding implements Unbinder {
    private RoomRadioMemberDialog target;

    public RoomRadioMemberDialog_ViewBinding(RoomRadioMemberDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoomRadioMemberDialog_ViewBinding(RoomRadioMemberDialog target, View source) {
        this.target = target;

        target.onlineNum = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'onlineNum'", AppCompatTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomRadioMemberDialog target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onlineNum = null;
        target.recyclerView = null;
    }
}
