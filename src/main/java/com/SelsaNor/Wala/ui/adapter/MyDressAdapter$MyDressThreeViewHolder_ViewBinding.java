/*
 * Wires the twelve views of a MyDressThreeViewHolder to its fields from the inflated item view,
 * and clears them all in unbind. The constructor runs when the holder calls ButterKnife.bind in
 * its own constructor, so every field is set before the adapter's bind methods read them. After
 * unbind, the holder's fields are null again.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyDressAdapter$MyDressThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; it is set to null in unbind so the binding drops its
   * reference.
   */
  private MyDressAdapter.MyDressThreeViewHolder target;

  @UiThread
  public MyDressAdapter$MyDressThreeViewHolder_ViewBinding(
      MyDressAdapter.MyDressThreeViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the source view with the given class; otherwise
    // ButterKnife throws, and the quoted field description appears in the message.
    target.llthree = Utils.findRequiredViewAsType(source, R.id.ll_three_layout, "field 'llthree'", LinearLayoutCompat.class);
    target.cardstore = Utils.findRequiredViewAsType(source, R.id.card_store, "field 'cardstore'", RelativeLayout.class);
    target.dressdesc = Utils.findRequiredViewAsType(source, R.id.dress_desc, "field 'dressdesc'", AppCompatTextView.class);
    target.storeimg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeimg'", ImageView.class);
    // The SimpleDraweeView is the view that the adapter feeds headwear images to through Fresco.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'svgaImageView'", SimpleDraweeView.class);
    target.storename = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storename'", AppCompatTextView.class);
    target.tvstoredesc = Utils.findRequiredViewAsType(source, R.id.tv_store_desc, "field 'tvstoredesc'", AppCompatTextView.class);
    target.expenditype = Utils.findRequiredViewAsType(source, R.id.store_expenditure_type, "field 'expenditype'", AppCompatImageView.class);
    target.expendtiem = Utils.findRequiredViewAsType(source, R.id.tv_expend_time, "field 'expendtiem'", AppCompatTextView.class);
    target.soremedal = Utils.findRequiredViewAsType(source, R.id.tv_store_medal, "field 'soremedal'", AppCompatTextView.class);
    target.sureuse = Utils.findRequiredViewAsType(source, R.id.sure_use, "field 'sureuse'", AppCompatImageView.class);
    target.expendtip = Utils.findRequiredViewAsType(source, R.id.tv_expend_tip, "field 'expendtip'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDressAdapter.MyDressThreeViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbinding.
    target.llthree = null;
    target.cardstore = null;
    target.dressdesc = null;
    target.storeimg = null;
    target.svgaImageView = null;
    target.storename = null;
    target.tvstoredesc = null;
    target.expenditype = null;
    target.expendtiem = null;
    target.soremedal = null;
    target.sureuse = null;
    target.expendtip = null;
  }
}
