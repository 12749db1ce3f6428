/*
 * Binds the gift fragment's user_gift grid into its field when constructed, failing if the view is
 * missing or is not a RecyclerView, and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    target.user_gift = Utils.findRequiredViewAsType(source, R.id.user_gift, "field 'user_gift'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_gift = null;
  }
}
