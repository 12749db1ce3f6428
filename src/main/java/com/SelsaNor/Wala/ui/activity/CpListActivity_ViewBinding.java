/*
 * Fills CpListActivity's list, tips, title and back-button fields from a source view by id,
 * casting each one and failing if any is absent or of the wrong type; unbind sets them back to
 * null.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CpListActivity_ViewBinding implements Unbinder {
  private CpListActivity target;

  @UiThread
  public CpListActivity_ViewBinding(CpListActivity target) {
    // Without an explicit source view, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpListActivity_ViewBinding(CpListActivity target, View source) {
    this.target = target;

    // The list field is found under the id swipe_target rather than an id that matches its name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpListActivity target = this.target;
    // Guards against a second unbind: once target is cleared, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_tips = null;
    target.title_bar_text = null;
    target.iv_left_img = null;
  }
}
