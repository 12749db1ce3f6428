/*
 * Fills the fourteen view fields of a chat text row, which is the most detailed row type. It
 * covers the name, content, avatar, level and label badges, the age and gender views, the bubble
 * container and the headwear images. The adapter's text binder reads all of these fields, and
 * unbind nulls every one of them.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatListAdapter$TextLayoutHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.TextLayoutHolder target;

  @UiThread
  public ChatListAdapter$TextLayoutHolder_ViewBinding(ChatListAdapter.TextLayoutHolder target,
      View source) {
    this.target = target;

    // The name and content views are bound under the same ids that the fans and old-text rows use.
    // Each row type inflates its own layout, so the ids do not clash.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.username, "field 'userNameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'contentTv'", AppCompatTextView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'userAvatarImg'", CircleImageView.class);
    target.userLevelTv = Utils.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevelTv'", AppCompatTextView.class);
    // The adapter fills the two label slots with level badges, and can hide either slot depending
    // on the clan, charm and rich levels.
    target.userLabelImg1 = Utils.findRequiredViewAsType(source, R.id.user_label_1, "field 'userLabelImg1'", AppCompatImageView.class);
    target.userLabelImg2 = Utils.findRequiredViewAsType(source, R.id.user_label_2, "field 'userLabelImg2'", AppCompatImageView.class);
    target.userAgeTv = Utils.findRequiredViewAsType(source, R.id.msg_text_age, "field 'userAgeTv'", AppCompatTextView.class);
    target.userGenderLayout = Utils.findRequiredViewAsType(source, R.id.msg_text_gender_bg, "field 'userGenderLayout'", LinearLayout.class);
    // The id msg_text_gende is used exactly as the layout declares it. If the layout and this
    // string drift apart, the lookup throws at holder creation.
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.msg_text_gende, "field 'userGenderImg'", AppCompatImageView.class);
    target.item_msg_content = Utils.findRequiredViewAsType(source, R.id.item_msg_content, "field 'item_msg_content'", ConstraintLayout.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", SimpleDraweeView.class);
    // Here nobility_header_img is bound as an AppCompatImageView. In the noble welcome row the
    // same id must be a SimpleDraweeView.
    target.nobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.nobility_header_img, "field 'nobilityHeaderImg'", AppCompatImageView.class);
    target.sd_header_img = Utils.findRequiredViewAsType(source, R.id.sd_header_img, "field 'sd_header_img'", SimpleDraweeView.class);
    target.nobilityImg = Utils.findRequiredViewAsType(source, R.id.nobility_img, "field 'nobilityImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.TextLayoutHolder target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, the global-layout listener that the adapter registered for this
    // row would find null views if it ran afterwards.
    target.userNameTv = null;
    target.contentTv = null;
    target.userAvatarImg = null;
    target.userLevelTv = null;
    target.userLabelImg1 = null;
    target.userLabelImg2 = null;
    target.userAgeTv = null;
    target.userGenderLayout = null;
    target.userGenderImg = null;
    target.item_msg_content = null;
    target.specialIcon = null;
    target.nobilityHeaderImg = null;
    target.sd_header_img = null;
    target.nobilityImg = null;
  }
}
