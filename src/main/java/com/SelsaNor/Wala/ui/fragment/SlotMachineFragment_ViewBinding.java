/*
 * Assigns nine package-private view fields of SlotMachineFragment from an inflated layout, finding
 * each by resource id and checking its class with ButterKnife's findRequiredViewAsType. That call
 * fails with an exception if an id is missing or the view has another type, and the quoted field
 * name appears in the error. unbind sets target to null first and then clears each field, so
 * calling it twice throws IllegalStateException.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.MyViewPager;

public final class SlotMachineFragment_ViewBinding implements Unbinder {
  private SlotMachineFragment target;

  /**
   * Every lookup is searched under source, so all nine ids must exist in the one layout passed in.
   */
  public SlotMachineFragment_ViewBinding(SlotMachineFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.goldBalanceText = Utils.findRequiredViewAsType(source, R.id.gold_balance_text, "field 'goldBalanceText'", AppCompatTextView.class);
    target.jewelBalanceText = Utils.findRequiredViewAsType(source, R.id.jewel_balance_text, "field 'jewelBalanceText'", AppCompatTextView.class);
    target.slotRuleBtn = Utils.findRequiredViewAsType(source, R.id.slot_rule_btn, "field 'slotRuleBtn'", AppCompatImageView.class);
    target.cloudImg1 = Utils.findRequiredViewAsType(source, R.id.bg_cloud_img_1, "field 'cloudImg1'", AppCompatImageView.class);
    target.spinBtn = Utils.findRequiredViewAsType(source, R.id.spin_btn, "field 'spinBtn'", AppCompatImageButton.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_img_btn, "field 'leftImage'", AppCompatImageButton.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_img_btn, "field 'rightImage'", AppCompatImageButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    SlotMachineFragment target = this.target;
    // This guard rejects a second unbind call after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.goldBalanceText = null;
    target.jewelBalanceText = null;
    target.slotRuleBtn = null;
    target.cloudImg1 = null;
    target.spinBtn = null;
    target.leftImage = null;
    target.rightImage = null;
    target.viewPager = null;
  }
}
