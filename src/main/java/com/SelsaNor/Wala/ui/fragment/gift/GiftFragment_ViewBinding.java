/*
 * Connects GiftFragment's giftRecycler and hIndicator fields to views in the inflated popup layout
 * and clears them in unbind. A missing or mistyped id fails inside findRequiredViewAsType.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.chatroom.PageIndicatorView;

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
    target.hIndicator = Utils.findRequiredViewAsType(source, R.id.hIndicator, "field 'hIndicator'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    GiftFragment target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRecycler = null;
    target.hIndicator = null;
  }
}
