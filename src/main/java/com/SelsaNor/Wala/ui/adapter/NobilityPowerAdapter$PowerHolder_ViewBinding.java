/*
 * Binds a PowerHolder's icon and text views from its item view by resource id, and nulls both
 * fields on unbind. The constructor fills the holder at once, and unbind may run only once per
 * binding.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class NobilityPowerAdapter$PowerHolder_ViewBinding implements Unbinder {
  private NobilityPowerAdapter.PowerHolder target;

  public NobilityPowerAdapter$PowerHolder_ViewBinding(NobilityPowerAdapter.PowerHolder target, View source) {
    this.target = target;

    target.nobilityPowerImg = Utils.findRequiredViewAsType(source, R.id.nobility_power_img, "field 'nobilityPowerImg'", AppCompatImageView.class);
    target.nobilityPowerTv = Utils.findRequiredViewAsType(source, R.id.nobility_power_tv, "field 'nobilityPowerTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NobilityPowerAdapter.PowerHolder target = this.target;
    // A second unbind finds target already null and throws, so the same binding must not be
    // unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobilityPowerImg = null;
    target.nobilityPowerTv = null;
  }
}
