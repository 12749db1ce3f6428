/*
 * Connects the old-phone screen to its layout on the UI thread. It finds four views by id and
 * casts each one to its declared type. A missing view or a wrong type fails at binding time.
 * unbind clears the same four fields so the fragment no longer holds the views.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class OldPhoneFragment_ViewBinding implements Unbinder {
  private OldPhoneFragment target;

  @UiThread
  public OldPhoneFragment_ViewBinding(OldPhoneFragment target, View source) {
    this.target = target;

    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", AppCompatTextView.class);
    target.edYan = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma, "field 'edYan'", AppCompatEditText.class);
    target.btnVerifica = Utils.findRequiredViewAsType(source, R.id.btn_verification, "field 'btnVerifica'", AppCompatTextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OldPhoneFragment target = this.target;
    // A second unbind fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first means the binding cannot reach the fragment again after
    // this call.
    this.target = null;

    target.edPhone = null;
    target.edYan = null;
    target.btnVerifica = null;
    target.tvNext = null;
  }
}
