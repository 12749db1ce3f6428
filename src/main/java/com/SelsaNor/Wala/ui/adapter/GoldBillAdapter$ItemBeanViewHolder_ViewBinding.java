/*
 * Fills the type, time and amount text views of a normal bill row into a
 * GoldBillAdapter.ItemBeanViewHolder, and nulls them on unbind.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class GoldBillAdapter$ItemBeanViewHolder_ViewBinding implements Unbinder {
  private GoldBillAdapter.ItemBeanViewHolder target;

  public GoldBillAdapter$ItemBeanViewHolder_ViewBinding(GoldBillAdapter.ItemBeanViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an AppCompatTextView.
    target.tvGoldType = Utils.findRequiredViewAsType(source, R.id.tv_gold_type, "field 'tvGoldType'", AppCompatTextView.class);
    target.tvGoldTime = Utils.findRequiredViewAsType(source, R.id.tv_gold_time, "field 'tvGoldTime'", AppCompatTextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoldBillAdapter.ItemBeanViewHolder target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldType = null;
    target.tvGoldTime = null;
    target.tvGoldNum = null;
  }
}
