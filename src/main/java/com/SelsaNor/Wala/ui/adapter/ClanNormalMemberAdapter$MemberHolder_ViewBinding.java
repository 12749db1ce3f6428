/*
 * Connects the fields of a ClanNormalMemberAdapter.MemberHolder to the eight views in its row
 * layout, and later clears them. The constructor looks up each id in source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. The
 * quoted field names feed that error message. unbind nulls every field and can succeed only once.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class ClanNormalMemberAdapter$MemberHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ClanNormalMemberAdapter.MemberHolder target;

  public ClanNormalMemberAdapter$MemberHolder_ViewBinding(ClanNormalMemberAdapter.MemberHolder target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.member_avatar_img, "field 'circleImageView'", CircleImageView.class);
    target.memberNameText = Utils.findRequiredViewAsType(source, R.id.member_name_text, "field 'memberNameText'", AppCompatTextView.class);
    target.memberOnlineTime = Utils.findRequiredViewAsType(source, R.id.member_online_time, "field 'memberOnlineTime'", AppCompatTextView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayout.class);
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'userGenderImg'", AppCompatImageView.class);
    target.userAgeText = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAgeText'", AppCompatTextView.class);
    target.promoteBtn = Utils.findRequiredViewAsType(source, R.id.promote_btn, "field 'promoteBtn'", Button.class);
    target.kickOutBtn = Utils.findRequiredViewAsType(source, R.id.kick_out_btn, "field 'kickOutBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ClanNormalMemberAdapter.MemberHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.circleImageView = null;
    target.memberNameText = null;
    target.memberOnlineTime = null;
    target.userAgeGenderLayout = null;
    target.userGenderImg = null;
    target.userAgeText = null;
    target.promoteBtn = null;
    target.kickOutBtn = null;
  }
}
