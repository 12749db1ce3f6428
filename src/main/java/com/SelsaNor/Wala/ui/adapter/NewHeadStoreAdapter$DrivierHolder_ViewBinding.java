/*
 * Binds the twelve view fields of NewHeadStoreAdapter.DrivierHolder to views found by id in its
 * item layout, and releases them on unbind. The constructor fills each field with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong class. unbind
 * nulls every field and refuses a second call.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding object created through ButterKnife.bind for a DrivierHolder; it owns the reference to
 * that holder until unbind.
 */
public class NewHeadStoreAdapter$DrivierHolder_ViewBinding implements Unbinder {
  private NewHeadStoreAdapter.DrivierHolder target;

  public NewHeadStoreAdapter$DrivierHolder_ViewBinding(NewHeadStoreAdapter.DrivierHolder target,
      View source) {
    this.target = target;

    target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", CardView.class);
    target.drivierTime = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'drivierTime'", AppCompatTextView.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.drivier_img, "field 'driverImg'", AppCompatImageView.class);
    target.drivierSend = Utils.findRequiredViewAsType(source, R.id.drivier_give, "field 'drivierSend'", AppCompatTextView.class);
    target.drivierPrice = Utils.findRequiredViewAsType(source, R.id.drivier_price, "field 'drivierPrice'", AppCompatTextView.class);
    target.drivierBuy = Utils.findRequiredViewAsType(source, R.id.drivier_buy, "field 'drivierBuy'", AppCompatTextView.class);
    target.tryDrivier = Utils.findRequiredViewAsType(source, R.id.try_drivier, "field 'tryDrivier'", AppCompatTextView.class);
    // The Fresco SimpleDraweeView under svga_nobility_header is the second image slot, which the
    // adapter uses for animated webp headwear.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'svgaImageView'", SimpleDraweeView.class);
    // The id iV_activity is bound as a text view here, so the layout must declare an
    // AppCompatTextView under that id or this lookup throws.
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.iV_activity, "field 'tvActivity'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.price_icon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'price_icon'", AppCompatImageView.class);
    target.lin_gold = Utils.findRequiredViewAsType(source, R.id.lin_gold, "field 'lin_gold'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHeadStoreAdapter.DrivierHolder target = this.target;
    // A null target means unbind already ran; the exception makes a double release visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the holder first, then clears the holder's own view references.
    this.target = null;

    target.card_item = null;
    target.drivierTime = null;
    target.driverImg = null;
    target.drivierSend = null;
    target.drivierPrice = null;
    target.drivierBuy = null;
    target.tryDrivier = null;
    target.svgaImageView = null;
    target.tvActivity = null;
    target.tvContent = null;
    target.price_icon = null;
    target.lin_gold = null;
  }
}
