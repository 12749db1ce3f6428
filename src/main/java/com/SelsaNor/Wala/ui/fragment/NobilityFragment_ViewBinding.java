/*
 * Wires NobilityFragment's five view fields to views found by id in the given root, and clears
 * them on unbind. Each lookup checks both presence and type and names the field if it fails.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NobilityFragment_ViewBinding implements Unbinder {
    private NobilityFragment target;

    public NobilityFragment_ViewBinding(NobilityFragment target, View source) {
        this.target = target;

        // nobilityImg must be a SimpleDraweeView, since initData passes it to FrescoUtil to load
        // the level icon.
        target.nobilityImg = Utils.findRequiredViewAsType(source, R.id.nobility_img, "field 'nobilityImg'", SimpleDraweeView.class);
        target.nobilityPositionTv = Utils.findRequiredViewAsType(source, R.id.nobility_position, "field 'nobilityPositionTv'", AppCompatTextView.class);
        target.nobilityStatus = Utils.findRequiredViewAsType(source, R.id.nobility_status, "field 'nobilityStatus'", AppCompatTextView.class);
        target.nobilityPowerNumTv = Utils.findRequiredViewAsType(source, R.id.nobility_power_num_tv, "field 'nobilityPowerNumTv'", AppCompatTextView.class);
        target.nobilityPowerRecy = Utils.findRequiredViewAsType(source, R.id.nobility_power_recy, "field 'nobilityPowerRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NobilityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its old views.
        target.nobilityImg = null;
        target.nobilityPositionTv = null;
        target.nobilityStatus = null;
        target.nobilityPowerNumTv = null;
        target.nobilityPowerRecy = null;
    }
}
