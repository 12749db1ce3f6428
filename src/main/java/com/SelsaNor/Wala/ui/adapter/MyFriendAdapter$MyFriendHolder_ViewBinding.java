/*
 * Looks up the eleven views of a friend row by resource id and stores them in the holder's fields;
 * unbind sets them to null again. The views are the avatar, avatar frame, name, live badge, age
 * and gender group, level, clan button with its name, and special-number icon. Each lookup names
 * its field so a missing or mistyped view is reported by that name.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyFriendAdapter$MyFriendHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live, and null once unbind has run.
   */
  private MyFriendAdapter.MyFriendHolder target;

  public MyFriendAdapter$MyFriendHolder_ViewBinding(MyFriendAdapter.MyFriendHolder target,
      View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", AppCompatImageView.class);
    target.user_img_webp = Utils.findRequiredViewAsType(source, R.id.user_img_webp, "field 'user_img_webp'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    target.mfLiving = Utils.findRequiredViewAsType(source, R.id.mf_living, "field 'mfLiving'", AppCompatTextView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayout.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'userGender'", AppCompatImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", AppCompatTextView.class);
    target.myLevelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'myLevelText'", AppCompatTextView.class);
    target.intoChatBtn = Utils.findRequiredViewAsType(source, R.id.into_chat_btn, "field 'intoChatBtn'", LinearLayout.class);
    target.itemClanName = Utils.findRequiredViewAsType(source, R.id.item_clan_name, "field 'itemClanName'", AppCompatTextView.class);
    target.special_icon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'special_icon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MyFriendAdapter.MyFriendHolder target = this.target;
    // Throws on a second unbind, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every field drops the holder's hold on the row's views.
    target.userImg = null;
    target.user_img_webp = null;
    target.userName = null;
    target.mfLiving = null;
    target.userAgeGenderLayout = null;
    target.userGender = null;
    target.userAge = null;
    target.myLevelText = null;
    target.intoChatBtn = null;
    target.itemClanName = null;
    target.special_icon = null;
  }
}
