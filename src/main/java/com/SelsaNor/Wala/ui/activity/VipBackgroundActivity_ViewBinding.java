/*
 * Finds VipBackgroundActivity's title text, back arrow, right-hand text button and background list
 * by id and assigns them to its fields. initData and setListener then use those fields, and unbind
 * nulls them again. Each lookup must find a view of the named type, so the layout needs
 * title_bar_text, iv_left_img, iv_right_tv and background_recycler.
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

public class VipBackgroundActivity_ViewBinding implements Unbinder {
  private VipBackgroundActivity target;

  @UiThread
  public VipBackgroundActivity_ViewBinding(VipBackgroundActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBackgroundActivity_ViewBinding(VipBackgroundActivity target, View source) {
    this.target = target;

    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", AppCompatTextView.class);
    target.ivLeftBtn = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftBtn'", AppCompatImageView.class);
    target.ivRightTv = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'ivRightTv'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.background_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBackgroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.titleBarText = null;
    target.ivLeftBtn = null;
    target.ivRightTv = null;
    target.recyclerView = null;
  }
}
