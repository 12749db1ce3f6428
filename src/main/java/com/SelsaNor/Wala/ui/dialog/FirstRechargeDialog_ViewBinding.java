/*
 * Binds a FirstRechargeDialog's close icon, image, list, button and success text to views found by
 * id in a source view, defaulting to the dialog window's decor view. unbind releases them, and can
 * do so only once.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public final class FirstRechargeDialog_ViewBinding implements Unbinder {
  private FirstRechargeDialog target;

  public FirstRechargeDialog_ViewBinding(FirstRechargeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstRechargeDialog_ViewBinding(FirstRechargeDialog target, View source) {
    this.target = target;

    // Field cancelBtn maps to id cancel_dialog_btn and firstChargeView maps to first_charge_img.
    // Each lookup throws IllegalStateException naming the field if the view is absent or of
    // another type.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_dialog_btn, "field 'cancelBtn'", AppCompatImageView.class);
    target.firstChargeView = Utils.findRequiredViewAsType(source, R.id.first_charge_img, "field 'firstChargeView'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.chargeSuccessText = Utils.findRequiredViewAsType(source, R.id.charge_success_text, "field 'chargeSuccessText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FirstRechargeDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.firstChargeView = null;
    target.recyclerView = null;
    target.btn = null;
    target.chargeSuccessText = null;
  }
}
