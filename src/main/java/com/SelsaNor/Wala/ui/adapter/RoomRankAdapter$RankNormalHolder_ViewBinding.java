/*
 * Connects a room-ranking row holder to the fifteen views of its row. The constructor finds each
 * view by resource id and stores it in a field of the holder: rank text, avatar, name, age and
 * gender layout, level, amount and its icon, two medal images, VIP animation, special icon, rank
 * badge image and a container layout. unbind nulls every field, and a second call throws because
 * the target reference is cleared first.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomRankAdapter$RankNormalHolder_ViewBinding implements Unbinder {
  private RoomRankAdapter.RankNormalHolder target;

  public RoomRankAdapter$RankNormalHolder_ViewBinding(RoomRankAdapter.RankNormalHolder target,
      View source) {
    this.target = target;

    // The field and id names differ here (ranText and rank_text), and each message names the
    // holder field. Any lookup throws if its id is missing from the row layout or its view is of
    // another type.
    target.ranText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'ranText'", AppCompatTextView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", AppCompatTextView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", RelativeLayout.class);
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGenderImg'", AppCompatImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", AppCompatTextView.class);
    target.userLevelText = Utils.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevelText'", AppCompatTextView.class);
    target.goldNumText = Utils.findRequiredViewAsType(source, R.id.gold_num_text, "field 'goldNumText'", AppCompatTextView.class);
    // The field iconType is bound to the icon_gold id. The adapter sets either a gold or a jewel
    // image on it.
    target.iconType = Utils.findRequiredViewAsType(source, R.id.icon_gold, "field 'iconType'", AppCompatImageView.class);
    target.ivMedel = Utils.findRequiredViewAsType(source, R.id.iv_medel, "field 'ivMedel'", AppCompatImageView.class);
    // vipImg must be an SVGAImageView, because the adapter calls startAnimation on it when a VIP
    // row attaches.
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", SVGAImageView.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", SimpleDraweeView.class);
    target.ivMedelActivity = Utils.findRequiredViewAsType(source, R.id.iv_medel_activity, "field 'ivMedelActivity'", AppCompatImageView.class);
    target.user_toushi = Utils.findRequiredViewAsType(source, R.id.user_toushi, "field 'user_toushi'", AppCompatImageView.class);
    target.clanback = Utils.findRequiredViewAsType(source, R.id.clan_back, "field 'clanback'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RoomRankAdapter.RankNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order does not matter here, since this only releases the holder's view references after
    // the target has been detached.
    target.ranText = null;
    target.userAvatarImg = null;
    target.userNameText = null;
    target.userAgeGenderLayout = null;
    target.userGenderImg = null;
    target.userAge = null;
    target.userLevelText = null;
    target.goldNumText = null;
    target.iconType = null;
    target.ivMedel = null;
    target.vipImg = null;
    target.specialIcon = null;
    target.ivMedelActivity = null;
    target.user_toushi = null;
    target.clanback = null;
  }
}
