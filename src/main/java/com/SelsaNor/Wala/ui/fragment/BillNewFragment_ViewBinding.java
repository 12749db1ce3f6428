/*
 * Binds the two views BillNewFragment uses, by resource id, from the inflated layout and clears
 * them again on unbind.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class BillNewFragment_ViewBinding implements Unbinder {
  private BillNewFragment target;

  public BillNewFragment_ViewBinding(BillNewFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The RecyclerView is looked up under the swipe_target id rather than an id of its own name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillNewFragment target = this.target;
    // A second unbind fails fast instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
