/*
 * Binds the create dialog's ten views by id and releases them. The one-argument constructor
 * searches the dialog window's decor view, and the two-argument form searches any given root.
 * unbind nulls every bound field and may run only once.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MPWheelCreateDialog_ViewBinding implements Unbinder {
    private MPWheelCreateDialog target;

    @UiThread
    public MPWheelCreateDialog_ViewBinding(MPWheelCreateDialog target) {
        // The window's decor view must already hold the dialog's content, or the required lookups
        // below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MPWheelCreateDialog_ViewBinding(MPWheelCreateDialog target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view is of another type, so the
        // layout must provide all ten ids.
        target.ruleBtn = Utils.findRequiredViewAsType(source, R.id.rule_btn, "field 'ruleBtn'", AppCompatImageButton.class);
        target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", AppCompatImageButton.class);
        target.mpCostLayout = Utils.findRequiredViewAsType(source, R.id.mp_cost_layout, "field 'mpCostLayout'", RelativeLayout.class);
        target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", AppCompatTextView.class);
        target.mpUserNumLayout = Utils.findRequiredViewAsType(source, R.id.mp_user_num_layout, "field 'mpUserNumLayout'", RelativeLayout.class);
        target.userNumTv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'userNumTv'", AppCompatTextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
        // The create button field is filled from the create_race_btn id, so the layout must keep
        // that id.
        target.createMPBtn = Utils.findRequiredViewAsType(source, R.id.create_race_btn, "field 'createMPBtn'", AppCompatTextView.class);
        target.mpCostRecycler = Utils.findRequiredViewAsType(source, R.id.mp_cost_recycler, "field 'mpCostRecycler'", RecyclerView.class);
        target.mpNumRecycler = Utils.findRequiredViewAsType(source, R.id.mp_num_recycler, "field 'mpNumRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MPWheelCreateDialog target = this.target;
        // A second call throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ruleBtn = null;
        target.dismissBtn = null;
        target.mpCostLayout = null;
        target.costTv = null;
        target.mpUserNumLayout = null;
        target.userNumTv = null;
        target.checkBox = null;
        target.createMPBtn = null;
        target.mpCostRecycler = null;
        target.mpNumRecycler = null;
    }
}
