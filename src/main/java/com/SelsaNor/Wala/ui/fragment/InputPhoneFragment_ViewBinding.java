/*
 * Butter Knife binder that fills the fragment's five view fields from the inflated layout and
 * nulls them in unbind. Each lookup throws IllegalStateException if its id is missing or the view
 * has another type, and unbind may run only once.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class InputPhoneFragment_ViewBinding implements Unbinder {
  private InputPhoneFragment target;

  public InputPhoneFragment_ViewBinding(InputPhoneFragment target, View source) {
    this.target = target;

    // The phone number is bound as a text view, so it is shown but not edited.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", AppCompatTextView.class);
    target.edYan = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma, "field 'edYan'", AppCompatEditText.class);
    target.btnVerifica = Utils.findRequiredViewAsType(source, R.id.btn_verification, "field 'btnVerifica'", AppCompatTextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InputPhoneFragment target = this.target;
    // A second unbind lands here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edYan = null;
    target.btnVerifica = null;
    target.tvNext = null;
    target.tvTip = null;
  }
}
