/*
 * Connects SeverDaysFragment's package-private view fields to the views of an inflated layout, and
 * later disconnects them. The constructor looks up each field's view by its resource id inside
 * source and assigns it with the expected class. ButterKnife's findRequiredViewAsType fails with
 * an exception when an id is missing from the layout or the view has another type, and the quoted
 * field name goes into that error message. unbind clears target first and then nulls every field,
 * so a second unbind call throws instead of running again.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class SeverDaysFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SeverDaysFragment target;

  /**
   * source must be the view inflated from the fragment's layout (fragment_sever_rank in
   * onCreateView); an id from another layout makes the lookup fail.
   */
  public SeverDaysFragment_ViewBinding(SeverDaysFragment target, View source) {
    this.target = target;

    // Some field names differ from their ids, for example user_avatar_img maps to userAvater and
    // tv_title_null to tvtilenull. The lookups go by id, so renaming a field must keep its id.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.tvcontribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'tvcontribute'", AppCompatTextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    target.nullDataLayout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'nullDataLayout'", ConstraintLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", ConstraintLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", AppCompatTextView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", AppCompatImageView.class);
    target.userAvater = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvater'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userName'", AppCompatTextView.class);
    target.userAgeGender = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGender'", RelativeLayout.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGender'", AppCompatImageView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevel'", AppCompatTextView.class);
    target.ivMedel = Utils.findRequiredViewAsType(source, R.id.iv_medel, "field 'ivMedel'", AppCompatImageView.class);
    target.ivMedelActivity = Utils.findRequiredViewAsType(source, R.id.iv_medel_activity, "field 'ivMedelActivity'", AppCompatImageView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", SVGAImageView.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", AppCompatImageView.class);
    target.iconGold = Utils.findRequiredViewAsType(source, R.id.icon_gold, "field 'iconGold'", AppCompatImageView.class);
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num_text, "field 'goldNum'", AppCompatTextView.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.discover, "field 'discover'", AppCompatTextView.class);
    target.meInfoNull = Utils.findRequiredViewAsType(source, R.id.me_info_null, "field 'meInfoNull'", ConstraintLayout.class);
    target.tvtilenull = Utils.findRequiredViewAsType(source, R.id.tv_title_null, "field 'tvtilenull'", AppCompatTextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", AppCompatTextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", AppCompatTextView.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", AppCompatImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", AppCompatImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SeverDaysFragment target = this.target;
    // A repeated unbind call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call reaches the guard above.
    this.target = null;

    // Dropping every view reference stops the fragment from keeping a destroyed view hierarchy
    // reachable; after this, code that touches these fields fails.
    target.icon = null;
    target.tvcontribute = null;
    target.recycleView = null;
    target.nullDataLayout = null;
    target.infoLayout = null;
    target.tvRank = null;
    target.ivRank = null;
    target.userAvater = null;
    target.userName = null;
    target.userAgeGender = null;
    target.userGender = null;
    target.userLevel = null;
    target.ivMedel = null;
    target.ivMedelActivity = null;
    target.vipImg = null;
    target.specialIcon = null;
    target.iconGold = null;
    target.goldNum = null;
    target.discover = null;
    target.meInfoNull = null;
    target.tvtilenull = null;
    target.tvCharge = null;
    target.tvDis = null;
    target.ivJump = null;
    target.ivType = null;
    target.userAge = null;
  }
}
