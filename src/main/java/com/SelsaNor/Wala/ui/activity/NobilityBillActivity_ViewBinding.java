/*
 * Binds four NobilityBillActivity fields with ButterKnife: the constructor looks each one up by id
 * under the decor view or a given root, and unbind clears the target and nulls those fields.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public final class NobilityBillActivity_ViewBinding implements Unbinder {
  private NobilityBillActivity target;

  @UiThread
  public NobilityBillActivity_ViewBinding(NobilityBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NobilityBillActivity_ViewBinding(NobilityBillActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleTv'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is found under the id swipe_target, whose name does not match the field rvBill.
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvBill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobilityBillActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.swipeToLoadLayout = null;
    target.rvBill = null;
  }
}
