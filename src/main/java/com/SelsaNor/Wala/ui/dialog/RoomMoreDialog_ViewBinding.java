/*
 * Binds RoomMoreDialog's functionRecycler to the function_recycler view and nulls it in unbind,
 * which can run once. The one-argument constructor searches the window decor view, so
 * setContentView must have run before binding.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RoomMoreDialog_ViewBinding implements Unbinder {
    private RoomMoreDialog target;

    public RoomMoreDialog_ViewBinding(RoomMoreDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoomMoreDialog_ViewBinding(RoomMoreDialog target, View source) {
        this.target = target;

        target.functionRecycler = Utils.findRequiredViewAsType(source, R.id.function_recycler, "field 'functionRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomMoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.functionRecycler = null;
    }
}
