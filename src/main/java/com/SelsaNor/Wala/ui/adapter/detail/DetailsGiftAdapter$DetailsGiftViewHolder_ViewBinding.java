/*
 * Attaches a DetailsGiftAdapter row holder to its gift picture and count text, and releases them
 * on unbind. The constructor runs on the UI thread, and unbind works once; a repeated call throws
 * IllegalStateException.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DetailsGiftAdapter$DetailsGiftViewHolder_ViewBinding implements Unbinder {
  private DetailsGiftAdapter.DetailsGiftViewHolder target;

  @UiThread
  public DetailsGiftAdapter$DetailsGiftViewHolder_ViewBinding(
      DetailsGiftAdapter.DetailsGiftViewHolder target, View source) {
    this.target = target;

    // Views are looked up as the AppCompat types the holder declares; a missing view or one of
    // another type makes the lookup fail with the quoted field name.
    target.itemDetailsGift = Utils.findRequiredViewAsType(source, R.id.item_details_gift, "field 'itemDetailsGift'", AppCompatImageView.class);
    target.itemDetailsCount = Utils.findRequiredViewAsType(source, R.id.item_details_count, "field 'itemDetailsCount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsGiftAdapter.DetailsGiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDetailsGift = null;
    target.itemDetailsCount = null;
  }
}
