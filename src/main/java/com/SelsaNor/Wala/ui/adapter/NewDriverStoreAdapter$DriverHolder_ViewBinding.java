/*
 * Binds the eleven view fields of NewDriverStoreAdapter.DriverHolder to views found by id in one
 * item layout, and releases them on unbind. The constructor keeps the holder and fills each field
 * through Butter Knife's Utils.findRequiredViewAsType, which throws if the id is absent or the
 * view has a different class. unbind clears the fields and may succeed only once per binding
 * object.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

/**
 * Butter Knife-style binding object that ButterKnife.bind returns for a DriverHolder; holding it
 * lets the views be released later.
 */
public class NewDriverStoreAdapter$DriverHolder_ViewBinding implements Unbinder {
  private NewDriverStoreAdapter.DriverHolder target;

  public NewDriverStoreAdapter$DriverHolder_ViewBinding(NewDriverStoreAdapter.DriverHolder target,
      View source) {
    this.target = target;

    // Field names and ids differ (driverTime reads validity_time, driverSend reads drivier_give);
    // the quoted string is only the field name reported in the exception when a lookup fails.
    target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", CardView.class);
    target.driverTime = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'driverTime'", AppCompatTextView.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.driver_img, "field 'driverImg'", AppCompatImageView.class);
    target.driverSend = Utils.findRequiredViewAsType(source, R.id.drivier_give, "field 'driverSend'", AppCompatTextView.class);
    target.driverPrice = Utils.findRequiredViewAsType(source, R.id.drivier_price, "field 'driverPrice'", AppCompatTextView.class);
    target.driverBuy = Utils.findRequiredViewAsType(source, R.id.drivier_buy, "field 'driverBuy'", AppCompatTextView.class);
    target.tryDriver = Utils.findRequiredViewAsType(source, R.id.try_drivier, "field 'tryDriver'", AppCompatTextView.class);
    target.iVactivity = Utils.findRequiredViewAsType(source, R.id.iV_activity, "field 'iVactivity'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.lin_gold = Utils.findRequiredViewAsType(source, R.id.lin_gold, "field 'lin_gold'", LinearLayout.class);
    target.price_icon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'price_icon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NewDriverStoreAdapter.DriverHolder target = this.target;
    // A cleared target marks this binding as spent, so a second unbind fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder's views can be
    // garbage-collected once the caller lets go of the holder.
    this.target = null;

    target.card_item = null;
    target.driverTime = null;
    target.driverImg = null;
    target.driverSend = null;
    target.driverPrice = null;
    target.driverBuy = null;
    target.tryDriver = null;
    target.iVactivity = null;
    target.tvContent = null;
    target.lin_gold = null;
    target.price_icon = null;
  }
}
