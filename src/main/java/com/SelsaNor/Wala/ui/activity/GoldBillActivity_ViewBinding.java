/*
 * Binds GoldBillActivity's title text, swipe layout and list by id and sends clicks on the back
 * icon to onViewClicked. The icon is kept in viewLeftImg, so unbind can detach its listener as
 * well as clear the activity's fields.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class GoldBillActivity_ViewBinding implements Unbinder {
  private GoldBillActivity target;

  /**
   * Held only so that unbind can remove the click listener set in the constructor.
   */
  private View viewLeftImg;

  public GoldBillActivity_ViewBinding(GoldBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldBillActivity_ViewBinding(final GoldBillActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", AppCompatTextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_img, "method 'onViewClicked'");
    viewLeftImg = view;
    // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoldBillActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarText = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped; otherwise the icon would keep
    // calling into the old activity.
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
