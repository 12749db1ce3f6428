/*
 * Connects SendGoodsDialog's eight view fields to their layout ids, including the Fresco
 * SimpleDraweeView used for webp headwear, and clears them on unbind. A lookup throws, naming the
 * field, when an id is missing or the view has a different type.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SendGoodsDialog_ViewBinding implements Unbinder {
  private SendGoodsDialog target;

  @UiThread
  public SendGoodsDialog_ViewBinding(SendGoodsDialog target) {
    // Looks up from the dialog window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodsDialog_ViewBinding(SendGoodsDialog target, View source) {
    this.target = target;

    // Several field names differ from their ids, such as tvSendName for tv_user_name and cancle
    // for drivier_cancle, so renaming one means matching the other.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'svgaImageView'", SimpleDraweeView.class);
    target.drivierPrice = Utils.findRequiredViewAsType(source, R.id.drivier_price, "field 'drivierPrice'", AppCompatTextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvSendName'", AppCompatTextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.drivier_cancle, "field 'cancle'", AppCompatTextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.drivier_send, "field 'send'", AppCompatTextView.class);
    target.price_icon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'price_icon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SendGoodsDialog target = this.target;
    // After the first unbind() the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivCover = null;
    target.svgaImageView = null;
    target.drivierPrice = null;
    target.tvSendName = null;
    target.cancle = null;
    target.send = null;
    target.price_icon = null;
  }
}
