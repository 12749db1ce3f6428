/*
 * Fills CpActivity's title text and back-button fields by looking each one up by id in a source
 * view and casting it, failing if a view is absent or of the wrong type; unbind clears them again.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CpActivity_ViewBinding implements Unbinder {
  private CpActivity target;

  @UiThread
  public CpActivity_ViewBinding(CpActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpActivity_ViewBinding(CpActivity target, View source) {
    this.target = target;

    target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_text = null;
    target.iv_left_img = null;
  }
}
