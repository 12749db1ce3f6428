/*
 * Binds the eleven view fields of the holder that the adapter uses for headwear, medal and
 * homepage rows to views in its inflated item layout, and releases them again. The constructor
 * runs when ButterKnife.bind is called from the holder's constructor, looking up each id in the
 * given root view. unbind later nulls the same fields and may run only once.
 */
package com.SelsaNor.Wala.ui.adapter;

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

public class DressStoryAdapter$DressThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and that is how a second unbind call
   * is detected.
   */
  private DressStoryAdapter.DressThreeViewHolder target;

  public DressStoryAdapter$DressThreeViewHolder_ViewBinding(DressStoryAdapter.DressThreeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing id
    // or a view of another class throws, with the quoted field name in the message, so the layout
    // must contain all eleven views.
    target.llthree = Utils.findRequiredViewAsType(source, R.id.ll_three_layout, "field 'llthree'", LinearLayoutCompat.class);
    target.cardstore = Utils.findRequiredViewAsType(source, R.id.card_store, "field 'cardstore'", RelativeLayout.class);
    target.dressdesc = Utils.findRequiredViewAsType(source, R.id.dress_desc, "field 'dressdesc'", AppCompatTextView.class);
    target.storeimg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeimg'", ImageView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'svgaImageView'", SimpleDraweeView.class);
    target.storename = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storename'", AppCompatTextView.class);
    target.tvstoredesc = Utils.findRequiredViewAsType(source, R.id.tv_store_desc, "field 'tvstoredesc'", AppCompatTextView.class);
    target.expenditype = Utils.findRequiredViewAsType(source, R.id.store_expenditure_type, "field 'expenditype'", AppCompatImageView.class);
    target.expendtiem = Utils.findRequiredViewAsType(source, R.id.tv_expend_time, "field 'expendtiem'", AppCompatTextView.class);
    target.soremedal = Utils.findRequiredViewAsType(source, R.id.tv_store_medal, "field 'soremedal'", AppCompatTextView.class);
    target.sureuse = Utils.findRequiredViewAsType(source, R.id.sure_use, "field 'sureuse'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DressStoryAdapter.DressThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind stops at the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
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
  }
}
