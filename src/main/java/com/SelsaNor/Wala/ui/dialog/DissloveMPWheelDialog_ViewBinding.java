/*
 * Binds a DissloveMPWheelDialog's hint text and its two buttons to the views with matching ids in
 * a source view, by default the window's decor view, and clears them again in unbind.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DissloveMPWheelDialog_ViewBinding implements Unbinder {
  private DissloveMPWheelDialog target;

  public DissloveMPWheelDialog_ViewBinding(DissloveMPWheelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DissloveMPWheelDialog_ViewBinding(DissloveMPWheelDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when an id is missing or its view is of
    // another type.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", AppCompatTextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatTextView.class);
    target.ensureBtn = Utils.findRequiredViewAsType(source, R.id.ensure_btn, "field 'ensureBtn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DissloveMPWheelDialog target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTv = null;
    target.cancelBtn = null;
    target.ensureBtn = null;
  }
}
