/*
 * Binds the back button and title text of DressGiveActivity by id from a view tree and nulls them
 * again in unbind, which may run only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DressGiveActivity_ViewBinding implements Unbinder {
  private DressGiveActivity target;

  @UiThread
  public DressGiveActivity_ViewBinding(DressGiveActivity target) {
    // Uses the decor view, so it must be called after the content view is set, or both required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressGiveActivity_ViewBinding(DressGiveActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressGiveActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
  }
}
