/*
 * Binds six views of a VipPowerDescDialog into the dialog's fields and clears them again on
 * unbind. One constructor takes an explicit root view. The other uses the dialog window's decor
 * view, so the dialog's content must already be set when the binding is made. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which throws if the id is missing or the view has
 * a different type. After one unbind, another call throws.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class VipPowerDescDialog_ViewBinding implements Unbinder {
  private VipPowerDescDialog target;

  public VipPowerDescDialog_ViewBinding(VipPowerDescDialog target) {
    // Searches the whole window hierarchy, so it finds ids anywhere in the dialog's content view.
    this(target, target.getWindow().getDecorView());
  }

  public VipPowerDescDialog_ViewBinding(VipPowerDescDialog target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when this id is missing or has
    // the wrong view type.
    target.closeDialogBtn = Utils.findRequiredViewAsType(source, R.id.close_dialog_btn, "field 'closeDialogBtn'", AppCompatImageButton.class);
    target.descRecyclerView = Utils.findRequiredViewAsType(source, R.id.desc_recycler, "field 'descRecyclerView'", RecyclerView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", AppCompatImageButton.class);
    target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previous_btn, "field 'previousBtn'", AppCompatImageButton.class);
    target.numBtn = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numBtn'", AppCompatTextView.class);
    target.upgradeVipBtn = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_btn, "field 'upgradeVipBtn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VipPowerDescDialog target = this.target;
    // The target reference doubles as the "still bound" flag, so a second unbind fails fast
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialogBtn = null;
    target.descRecyclerView = null;
    target.nextBtn = null;
    target.previousBtn = null;
    target.numBtn = null;
    target.upgradeVipBtn = null;
  }
}
