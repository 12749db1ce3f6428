/*
 * Connects the view fields of RoomLockActivity to views in its layout, then releases them. The
 * constructor looks up each id under a root view and assigns the typed result to the matching
 * field. unbind nulls those same five fields and may run only once per binding.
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

public class RoomLockActivity_ViewBinding implements Unbinder {
  private RoomLockActivity target;

  @UiThread
  public RoomLockActivity_ViewBinding(RoomLockActivity target) {
    // Uses the window's decor view as the root, so each id below must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomLockActivity_ViewBinding(RoomLockActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the quoted field text in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);
    target.expireTimeView = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expireTimeView'", AppCompatTextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balanceTextView'", AppCompatTextView.class);
    target.lockRecycler = Utils.findRequiredViewAsType(source, R.id.lock_recycler, "field 'lockRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomLockActivity target = this.target;
    // Because target is cleared before the fields, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.expireTimeView = null;
    target.balanceTextView = null;
    target.lockRecycler = null;
  }
}
