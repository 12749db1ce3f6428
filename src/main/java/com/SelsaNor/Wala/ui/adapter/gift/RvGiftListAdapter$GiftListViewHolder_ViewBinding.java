/*
 * Binds the nine view fields of a gift list cell to views looked up by id in the inflated cell,
 * and nulls them in unbind. Each lookup throws if the id is missing from the layout or the view is
 * not the requested AppCompat type, and the quoted field name appears in that error. unbind works
 * once and then throws, since it clears its target before the fields.
 */
package com.SelsaNor.Wala.ui.adapter.gift;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RvGiftListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private RvGiftListAdapter.GiftListViewHolder target;

  public RvGiftListAdapter$GiftListViewHolder_ViewBinding(RvGiftListAdapter.GiftListViewHolder target,
      View source) {
    this.target = target;

    target.giftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'giftImage'", AppCompatImageView.class);
    target.giftGoldNum = Utils.findRequiredViewAsType(source, R.id.gift_gold_num, "field 'giftGoldNum'", AppCompatTextView.class);
    target.giftCharmNum = Utils.findRequiredViewAsType(source, R.id.gift_charm_num, "field 'giftCharmNum'", AppCompatTextView.class);
    target.currencyImage = Utils.findRequiredViewAsType(source, R.id.currency_image, "field 'currencyImage'", AppCompatImageView.class);
    target.nobleImg = Utils.findRequiredViewAsType(source, R.id.noble_img, "field 'nobleImg'", AppCompatImageView.class);
    target.giftRewardImg = Utils.findRequiredViewAsType(source, R.id.gift_reward_img, "field 'giftRewardImg'", AppCompatImageView.class);
    // conItemGift is an image view, and the adapter sets its background to mark the selected cell.
    target.conItemGift = Utils.findRequiredViewAsType(source, R.id.con_item_gift, "field 'conItemGift'", AppCompatImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.cp_img = Utils.findRequiredViewAsType(source, R.id.cp_img, "field 'cp_img'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RvGiftListAdapter.GiftListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the null check above.
    this.target = null;

    target.giftImage = null;
    target.giftGoldNum = null;
    target.giftCharmNum = null;
    target.currencyImage = null;
    target.nobleImg = null;
    target.giftRewardImg = null;
    target.conItemGift = null;
    target.tvDiscount = null;
    target.cp_img = null;
  }
}
