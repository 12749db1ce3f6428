/*
 * Butter Knife binder: the constructor assigns the fragment's grid from the inflated layout and
 * unbind nulls it; a second unbind throws IllegalStateException.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;

public class HeadWearShopFragment_ViewBinding implements Unbinder {
  private HeadWearShopFragment target;

  public HeadWearShopFragment_ViewBinding(HeadWearShopFragment target, View source) {
    this.target = target;

    // Throws if head_store_recy is missing or is not a NoLoadRecyclerView.
    target.headRecy = Utils.findRequiredViewAsType(source, R.id.head_store_recy, "field 'headRecy'", NoLoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    HeadWearShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRecy = null;
  }
}
