/*
 * Binds MyDriverFragment's grid, empty-state layout and buy text view by id with type checks, and
 * nulls them in unbind. A missing or wrongly typed view throws in the constructor with the field
 * name in the message.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;

public class MyDriverFragment_ViewBinding implements Unbinder {
    private MyDriverFragment target;

    @UiThread
    public MyDriverFragment_ViewBinding(MyDriverFragment target, View source) {
        this.target = target;

        target.driverRecy = Utils.findRequiredViewAsType(source, R.id.driver_store_recy, "field 'driverRecy'", NoLoadRecyclerView.class);
        target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.rl_no_date, "field 'rlNoDate'", RelativeLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDriverFragment target = this.target;
        // unbind succeeds only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding counts as released even if a later
        // step fails.
        this.target = null;

        target.driverRecy = null;
        target.rlNoDate = null;
        target.tvBuy = null;
    }
}
