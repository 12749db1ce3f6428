/*
 * Wires MyHeadFragment's four view fields to views found by id in the given root, and clears them
 * again on unbind. The constructor fails if a required view is missing or of the wrong type, and
 * names the field in the error. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;

public class MyHeadFragment_ViewBinding implements Unbinder {
    private MyHeadFragment target;

    public MyHeadFragment_ViewBinding(MyHeadFragment target, View source) {
        this.target = target;

        target.driverRecy = Utils.findRequiredViewAsType(source, R.id.driver_store_recy, "field 'driverRecy'", NoLoadRecyclerView.class);
        target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.rl_no_date, "field 'rlNoDate'", RelativeLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", AppCompatTextView.class);
        target.tv_no_content = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tv_no_content'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MyHeadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.driverRecy = null;
        target.rlNoDate = null;
        target.tvBuy = null;
        target.tv_no_content = null;
    }
}
