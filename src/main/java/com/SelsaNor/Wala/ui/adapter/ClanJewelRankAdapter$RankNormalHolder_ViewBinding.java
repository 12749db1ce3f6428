/*
 * Fills each view field of a RankNormalHolder from its row layout and clears the fields again on
 * unbind. The constructor looks up every field by its resource id in the given root view and casts
 * it to the declared type. Unbind nulls the same fields and drops the holder reference, so a
 * second unbind call throws instead of silently doing nothing.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class ClanJewelRankAdapter$RankNormalHolder_ViewBinding implements Unbinder {
  private ClanJewelRankAdapter.RankNormalHolder target;

  public ClanJewelRankAdapter$RankNormalHolder_ViewBinding(
      ClanJewelRankAdapter.RankNormalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not of
    // the requested class; the quoted field name is used only in that error message.
    target.ranImg = Utils.findRequiredViewAsType(source, R.id.rank_img, "field 'ranImg'", AppCompatImageView.class);
    target.ranText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'ranText'", AppCompatTextView.class);
    target.clanImg = Utils.findRequiredViewAsType(source, R.id.clan_img, "field 'clanImg'", RoundedImageView.class);
    target.clanName = Utils.findRequiredViewAsType(source, R.id.tv_clan_name, "field 'clanName'", AppCompatTextView.class);
    target.clanLevel = Utils.findRequiredViewAsType(source, R.id.clan_level_text, "field 'clanLevel'", AppCompatTextView.class);
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num_text, "field 'goldNum'", AppCompatTextView.class);
    target.iconGold = Utils.findRequiredViewAsType(source, R.id.icon_gold, "field 'iconGold'", AppCompatImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", AppCompatTextView.class);
    target.clanback = Utils.findRequiredViewAsType(source, R.id.clan_back, "field 'clanback'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClanJewelRankAdapter.RankNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the views means any later unbind call fails the null check
    // above.
    this.target = null;

    target.ranImg = null;
    target.ranText = null;
    target.clanImg = null;
    target.clanName = null;
    target.clanLevel = null;
    target.goldNum = null;
    target.iconGold = null;
    target.tvType = null;
    target.clanback = null;
  }
}
