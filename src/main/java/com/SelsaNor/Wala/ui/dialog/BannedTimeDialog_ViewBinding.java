/*
 * Fills BannedTimeDialog's package-private view fields from their ids and clears them again in
 * unbind(). The single-argument constructor searches the dialog window's decor view, so the
 * content must already be set. Utils.findRequiredViewAsType throws if an id is missing or the view
 * has another type, and names the field in its message.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class BannedTimeDialog_ViewBinding implements Unbinder {
  private BannedTimeDialog target;

  @UiThread
  public BannedTimeDialog_ViewBinding(BannedTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannedTimeDialog_ViewBinding(BannedTimeDialog target, View source) {
    this.target = target;

    target.aeTitle = Utils.findRequiredViewAsType(source, R.id.ae_title, "field 'aeTitle'", AppCompatTextView.class);
    target.aePos = Utils.findRequiredViewAsType(source, R.id.ae_pos, "field 'aePos'", AppCompatTextView.class);
    target.aeNeg = Utils.findRequiredViewAsType(source, R.id.ae_neg, "field 'aeNeg'", AppCompatTextView.class);
    // This list order fixes the indexes BannedTimeDialog relies on: 0 is five_minute_btn through 5
    // twenty_four_hour_btn, matching the cases in getTime.
    target.radioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.five_minute_btn, "field 'radioButtons'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.ten_minute_btn, "field 'radioButtons'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.thirty_minute_btn, "field 'radioButtons'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.one_hour_btn, "field 'radioButtons'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.three_hour_btn, "field 'radioButtons'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.twenty_four_hour_btn, "field 'radioButtons'", AppCompatCheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BannedTimeDialog target = this.target;
    // target doubles as the bound flag, so a second unbind() throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the dialog once
    // unbound.
    this.target = null;

    target.aeTitle = null;
    target.aePos = null;
    target.aeNeg = null;
    target.radioButtons = null;
  }
}
