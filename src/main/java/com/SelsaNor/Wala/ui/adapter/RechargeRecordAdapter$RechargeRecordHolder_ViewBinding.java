/*
 * Connects a recharge-record row holder to the views of its row. The constructor finds five views
 * in the row by resource id and stores each one in a field of the holder. unbind clears those
 * fields again. It works only once per binding, because it drops the target reference first and a
 * second call then throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class RechargeRecordAdapter$RechargeRecordHolder_ViewBinding implements Unbinder {
  private RechargeRecordAdapter.RechargeRecordHolder target;

  public RechargeRecordAdapter$RechargeRecordHolder_ViewBinding(
      RechargeRecordAdapter.RechargeRecordHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the row layout lacks the id or holds a view of another
    // type, so the layout ids and the field types must change together.
    target.recharge_time = Utils.findRequiredViewAsType(source, R.id.recharge_time, "field 'recharge_time'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.recharge_num = Utils.findRequiredViewAsType(source, R.id.recharge_num, "field 'recharge_num'", TextView.class);
    target.user_layout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeRecordAdapter.RechargeRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_time = null;
    target.user_img = null;
    target.user_name = null;
    target.recharge_num = null;
    target.user_layout = null;
  }
}
