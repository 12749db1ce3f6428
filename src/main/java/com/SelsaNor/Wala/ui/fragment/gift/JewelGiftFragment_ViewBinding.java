/*
 * Connects JewelGiftFragment's giftRecycler to R.id.gift_recycler in the inflated view, fails if
 * that view is absent, and nulls the field on unbind.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class JewelGiftFragment_ViewBinding implements Unbinder {
  private JewelGiftFragment target;

  public JewelGiftFragment_ViewBinding(JewelGiftFragment target, View source) {
    this.target = target;

    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JewelGiftFragment target = this.target;
    // Repeat unbind calls throw, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRecycler = null;
  }
}
