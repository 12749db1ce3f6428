/*
 * Wires the nine view fields of GiftFragment.MyHolder to views inside one gift grid item and
 * clears them again. The constructor looks up each id under the given item view and casts it to
 * the field's type. ButterKnife's findRequiredViewAsType fails at once if an id is absent or has
 * another type, so the item layout must hold all nine views. unbind must follow the constructor
 * and works only once.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class GiftFragment$MyHolder_ViewBinding implements Unbinder {
  private GiftFragment.MyHolder target;

  public GiftFragment$MyHolder_ViewBinding(GiftFragment.MyHolder target, View source) {
    this.target = target;

    target.giftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'giftImage'", AppCompatImageView.class);
    target.giftGoldNum = Utils.findRequiredViewAsType(source, R.id.gift_gold_num, "field 'giftGoldNum'", AppCompatTextView.class);
    target.giftCharmNum = Utils.findRequiredViewAsType(source, R.id.gift_charm_num, "field 'giftCharmNum'", AppCompatTextView.class);
    target.currencyImage = Utils.findRequiredViewAsType(source, R.id.currency_image, "field 'currencyImage'", AppCompatImageView.class);
    target.nobleImg = Utils.findRequiredViewAsType(source, R.id.noble_img, "field 'nobleImg'", AppCompatImageView.class);
    target.giftRewardImg = Utils.findRequiredViewAsType(source, R.id.gift_reward_img, "field 'giftRewardImg'", AppCompatImageView.class);
    target.conItemGift = Utils.findRequiredViewAsType(source, R.id.con_item_gift, "field 'conItemGift'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GiftFragment.MyHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeat call hit the check above.
    this.target = null;

    target.giftImage = null;
    target.giftGoldNum = null;
    target.giftCharmNum = null;
    target.currencyImage = null;
    target.nobleImg = null;
    target.giftRewardImg = null;
    target.conItemGift = null;
    target.ivBack = null;
    target.tvDiscount = null;
  }
}
