/*
 * Connects a VipFragment to its inflated layout: the constructor finds the RecyclerView
 * gift_recycler under the source view and stores it in giftRecycler, and unbind sets that field to
 * null.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  @UiThread
  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // Running unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRecycler = null;
  }
}
