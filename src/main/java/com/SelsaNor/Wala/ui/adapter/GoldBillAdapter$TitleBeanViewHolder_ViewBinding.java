/*
 * Fills the title text view of a month header row into a GoldBillAdapter.TitleBeanViewHolder and
 * clears it again on unbind.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class GoldBillAdapter$TitleBeanViewHolder_ViewBinding implements Unbinder {
  private GoldBillAdapter.TitleBeanViewHolder target;

  public GoldBillAdapter$TitleBeanViewHolder_ViewBinding(GoldBillAdapter.TitleBeanViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoldBillAdapter.TitleBeanViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
