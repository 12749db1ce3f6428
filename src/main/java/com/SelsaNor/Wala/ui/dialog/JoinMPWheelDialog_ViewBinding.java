/*
 * Connects JoinMPWheelDialog's four view fields to the views with matching ids in a source view
 * and clears them again on unbind. The single-argument constructor uses the dialog window's decor
 * view as the source.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class JoinMPWheelDialog_ViewBinding implements Unbinder {
  private JoinMPWheelDialog target;

  public JoinMPWheelDialog_ViewBinding(JoinMPWheelDialog target) {
    // The decor view holds the views only after the dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinMPWheelDialog_ViewBinding(JoinMPWheelDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type; the quoted field name is used in that error
    // message.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", AppCompatTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatImageView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatTextView.class);
    target.ensureBtn = Utils.findRequiredViewAsType(source, R.id.ensure_btn, "field 'ensureBtn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    JoinMPWheelDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTv = null;
    target.checkBox = null;
    target.cancelBtn = null;
    target.ensureBtn = null;
  }
}
