/*
 * ButterKnife binder for MeFragment. The constructor finds each view by id inside the inflated
 * root and assigns it to the fragment field of the same name, checking its type, and unbind clears
 * those fields again. Every field marked with BindView in MeFragment has exactly one assignment
 * here and one reset in unbind.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.setting_title_bar = Utils.findRequiredViewAsType(source, R.id.iv_topsetting_title_bar, "field 'setting_title_bar'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head_me_fragment, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_me_fragment, "field 'tv_name'", AppCompatTextView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", AppCompatImageView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayout.class);
    target.userAgeText = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAgeText'", AppCompatTextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'userGender'", AppCompatImageView.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", SimpleDraweeView.class);
    target.user_id_textview = Utils.findRequiredViewAsType(source, R.id.user_id_textview, "field 'user_id_textview'", AppCompatTextView.class);
    target.mineRecycer = Utils.findRequiredViewAsType(source, R.id.mine_recycler, "field 'mineRecycer'", RecyclerView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", AppCompatImageView.class);
    target.tv_friends_num = Utils.findRequiredViewAsType(source, R.id.tv_friends_num, "field 'tv_friends_num'", AppCompatTextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", AppCompatTextView.class);
    target.ll_my_follow = Utils.findRequiredViewAsType(source, R.id.ll_my_follow, "field 'll_my_follow'", LinearLayout.class);
    target.ll_my_friends = Utils.findRequiredViewAsType(source, R.id.ll_my_friends, "field 'll_my_friends'", LinearLayout.class);
    target.sd_head_webp = Utils.findRequiredViewAsType(source, R.id.sd_head_webp, "field 'sd_head_webp'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // The binding works only once: a second unbind throws because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any fragment code that reaches a bound view after unbinding will
    // find null.
    target.setting_title_bar = null;
    target.iv_head = null;
    target.tv_name = null;
    target.bgImg = null;
    target.userAgeGenderLayout = null;
    target.userAgeText = null;
    target.userGender = null;
    target.specialIcon = null;
    target.user_id_textview = null;
    target.mineRecycer = null;
    target.ivCopy = null;
    target.tv_friends_num = null;
    target.tv_follow_num = null;
    target.ll_my_follow = null;
    target.ll_my_friends = null;
    target.sd_head_webp = null;
  }
}
