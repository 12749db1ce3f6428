/*
 * Binds the twelve views of a share-friend row to the fields of ShareFriendAdapter's
 * MyFriendHolder by resource id, and releases them again. The constructor looks up each view
 * inside the row's root view and casts it to the field's type. Two of them are image views used
 * for separate avatar layers, and one is the selection checkbox. unbind drops the holder reference
 * first and then nulls every field, so a second unbind call throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareFriendAdapter$MyFriendHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ShareFriendAdapter.MyFriendHolder target;

  @UiThread
  public ShareFriendAdapter$MyFriendHolder_ViewBinding(ShareFriendAdapter.MyFriendHolder target,
      View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", AppCompatImageView.class);
    // The field name as written here must match the holder's field, underscore included, or the
    // assignment does not compile.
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
    // The checkbox field is named checkBox, while the layout id is select_checkbox; the quoted
    // name in the error message follows the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.select_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendAdapter.MyFriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above fails on any later call.
    this.target = null;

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
    target.checkBox = null;
  }
}
