/*
 * Fills OpenNotificationDialog's close and open button fields from a view tree and nulls them on
 * unbind. With no view given, it searches the dialog window's decor view.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class OpenNotificationDialog_ViewBinding implements Unbinder {
  private OpenNotificationDialog target;

  public OpenNotificationDialog_ViewBinding(OpenNotificationDialog target) {
    // The decor view exists only once the window has content, so this form needs setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OpenNotificationDialog_ViewBinding(OpenNotificationDialog target, View source) {
    this.target = target;

    target.colseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'colseBtn'", AppCompatImageView.class);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'openBtn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OpenNotificationDialog target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colseBtn = null;
    target.openBtn = null;
  }
}
