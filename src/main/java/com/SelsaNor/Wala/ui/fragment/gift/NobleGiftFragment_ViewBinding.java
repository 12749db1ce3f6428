/*
 * Connects a NobleGiftFragment to its inflated layout: the constructor finds the RecyclerView with
 * id gift_recycler under the source view and stores it in giftRecycler, and unbind sets that field
 * back to null.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class NobleGiftFragment_ViewBinding implements Unbinder {
  private NobleGiftFragment target;

  @UiThread
  public NobleGiftFragment_ViewBinding(NobleGiftFragment target, View source) {
    this.target = target;

    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobleGiftFragment target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRecycler = null;
  }
}
