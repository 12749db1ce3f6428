/*
 * Looks up the slot-machine screen's root layout, balance texts, buttons, cloud image and
 * MyViewPager by resource id and stores them in SlotMachinePop's fields, then nulls them on
 * unbind. Either constructor must run after the layout is set on the target's window, because the
 * lookups read the existing view tree.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.MyViewPager;

public final class SlotMachinePop_ViewBinding implements Unbinder {
  private SlotMachinePop target;

  public SlotMachinePop_ViewBinding(SlotMachinePop target) {
    // Uses the window's decor view as the search root, so every id is resolved across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public SlotMachinePop_ViewBinding(SlotMachinePop target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not of the requested class, and
    // the message names the quoted field. If the layout drops or retypes one of these views, the
    // failure therefore shows up when binding, not on a later use of the field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.slotBack = Utils.findRequiredViewAsType(source, R.id.slot_back, "field 'slotBack'", AppCompatImageButton.class);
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
    SlotMachinePop target = this.target;
    // A null target means unbind already ran; the binder holds no other state to reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.slotBack = null;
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
