/*
 * ButterKnife binding for MsgContentView. The constructor looks up each widget by id in the source
 * view and stores it in the matching package-private field, and unbind sets those fields back to
 * null. MsgContentView.initView triggers it through ButterKnife.bind, with the inflated layout as
 * the source.
 */
package com.SelsaNor.Wala.ui.view.chatroom;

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

public class MsgContentView_ViewBinding implements Unbinder {
  private MsgContentView target;

  /**
   * With no separate source given, the target view itself is searched for the ids.
   */
  public MsgContentView_ViewBinding(MsgContentView target) {
    this(target, target);
  }

  public MsgContentView_ViewBinding(MsgContentView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.username, "field 'userNameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'contentTv'", AppCompatTextView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'userAvatarImg'", CircleImageView.class);
    target.userLevelTv = Utils.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevelTv'", AppCompatTextView.class);
    target.userAgeTv = Utils.findRequiredViewAsType(source, R.id.msg_text_age, "field 'userAgeTv'", AppCompatTextView.class);
    target.userGenderLayout = Utils.findRequiredViewAsType(source, R.id.msg_text_gender_bg, "field 'userGenderLayout'", RelativeLayout.class);
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.msg_text_gende, "field 'userGenderImg'", AppCompatImageView.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", AppCompatImageView.class);
    target.agentServiceImg = Utils.findRequiredViewAsType(source, R.id.agent_service_img, "field 'agentServiceImg'", AppCompatImageView.class);
    target.nobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.nobility_header_img, "field 'nobilityHeaderImg'", AppCompatImageView.class);
    target.sd_header_img = Utils.findRequiredViewAsType(source, R.id.sd_header_img, "field 'sd_header_img'", SimpleDraweeView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", SVGAImageView.class);
    target.nobilityImg = Utils.findRequiredViewAsType(source, R.id.nobility_img, "field 'nobilityImg'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MsgContentView target = this.target;
    // A second unbind throws rather than doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in MsgContentView, such as a later setContent, meets
    // null.
    target.userNameTv = null;
    target.contentTv = null;
    target.userAvatarImg = null;
    target.userLevelTv = null;
    target.userAgeTv = null;
    target.userGenderLayout = null;
    target.userGenderImg = null;
    target.specialIcon = null;
    target.agentServiceImg = null;
    target.nobilityHeaderImg = null;
    target.sd_header_img = null;
    target.vipImg = null;
    target.nobilityImg = null;
  }
}
