/*
 * Binds the eight views of a DrivierStoreAdapter.DrivierHolder row. The constructor looks up each
 * view by id in the row's root view, casts it to the expected widget class and stores it on the
 * holder. unbind sets those same fields back to null. The holder is kept in target between the two
 * calls, so unbind can succeed only once and a second call throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DrivierStoreAdapter$DrivierHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private DrivierStoreAdapter.DrivierHolder target;

  @UiThread
  public DrivierStoreAdapter$DrivierHolder_ViewBinding(DrivierStoreAdapter.DrivierHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id or if the view is of
    // another class. The quoted field name is used in that error message.
    target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", CardView.class);
    target.drivierTime = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'drivierTime'", AppCompatTextView.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.drivier_img, "field 'driverImg'", AppCompatImageView.class);
    target.drivierName = Utils.findRequiredViewAsType(source, R.id.drivier_name, "field 'drivierName'", AppCompatTextView.class);
    target.drivierPrice = Utils.findRequiredViewAsType(source, R.id.drivier_price, "field 'drivierPrice'", AppCompatTextView.class);
    target.drivierBuy = Utils.findRequiredViewAsType(source, R.id.drivier_buy, "field 'drivierBuy'", AppCompatTextView.class);
    target.tryDrivier = Utils.findRequiredViewAsType(source, R.id.try_drivier, "field 'tryDrivier'", AppCompatTextView.class);
    target.priceicon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'priceicon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivierStoreAdapter.DrivierHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees null and throws instead of clearing a
    // holder twice.
    this.target = null;

    target.card_item = null;
    target.drivierTime = null;
    target.driverImg = null;
    target.drivierName = null;
    target.drivierPrice = null;
    target.drivierBuy = null;
    target.tryDrivier = null;
    target.priceicon = null;
  }
}
