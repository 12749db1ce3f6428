/*
 * Binds the gift row holder's image and count fields to views found by id in the row, and clears
 * both on unbind. Missing or mistyped views make the constructor throw. A second unbind call
 * throws because the target is already null.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DetailsSendGiftAdapter$detailsSendGiftViewHolder_ViewBinding implements Unbinder {
  private DetailsSendGiftAdapter.detailsSendGiftViewHolder target;

  public DetailsSendGiftAdapter$detailsSendGiftViewHolder_ViewBinding(
      DetailsSendGiftAdapter.detailsSendGiftViewHolder target, View source) {
    this.target = target;

    target.itemDetailsGift = Utils.findRequiredViewAsType(source, R.id.item_details_gift, "field 'itemDetailsGift'", ImageView.class);
    target.itemDetailsCount = Utils.findRequiredViewAsType(source, R.id.item_details_count, "field 'itemDetailsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsSendGiftAdapter.detailsSendGiftViewHolder target = this.target;
    // Stops a repeat unbind, which would otherwise null the fields of a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDetailsGift = null;
    target.itemDetailsCount = null;
  }
}
