/*
 * Binds the nine view fields of a driver list row holder to views looked up by id in the row's
 * view, and clears them again on unbind. The constructor finds each view by id and casts it to the
 * field's declared type. unbind drops the holder reference first and then nulls every field.
 * Binding and unbinding therefore happen once each, in that order.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyNewDriverStoreAdapter$DrivierHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It stays non-null until unbind, and its null value is the
     * marker that the bindings are cleared.
     */
    private MyNewDriverStoreAdapter.DrivierHolder target;

    @UiThread
    public MyNewDriverStoreAdapter$DrivierHolder_ViewBinding(MyNewDriverStoreAdapter.DrivierHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view has another type, and
        // the quoted field name appears in that error. Field and id names differ in places:
        // drivierTime comes from validity_time and drivierSend from drivier_give.
        target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", CardView.class);
        target.drivierTime = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'drivierTime'", AppCompatTextView.class);
        target.driverImg = Utils.findRequiredViewAsType(source, R.id.driver_img, "field 'driverImg'", AppCompatImageView.class);
        target.drivierSend = Utils.findRequiredViewAsType(source, R.id.drivier_give, "field 'drivierSend'", AppCompatTextView.class);
        target.drivierPrice = Utils.findRequiredViewAsType(source, R.id.drivier_price, "field 'drivierPrice'", AppCompatTextView.class);
        target.drivierBuy = Utils.findRequiredViewAsType(source, R.id.drivier_buy, "field 'drivierBuy'", AppCompatTextView.class);
        target.tryDrivier = Utils.findRequiredViewAsType(source, R.id.try_drivier, "field 'tryDrivier'", AppCompatTextView.class);
        target.lin_gold = Utils.findRequiredViewAsType(source, R.id.lin_gold, "field 'lin_gold'", LinearLayout.class);
        target.price_icon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'price_icon'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNewDriverStoreAdapter.DrivierHolder target = this.target;
        // A second unbind finds target already null and fails here instead of silently nulling
        // fields of a holder it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.card_item = null;
        target.drivierTime = null;
        target.driverImg = null;
        target.drivierSend = null;
        target.drivierPrice = null;
        target.drivierBuy = null;
        target.tryDrivier = null;
        target.lin_gold = null;
        target.price_icon = null;
    }
}
