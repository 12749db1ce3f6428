/*
 * Binds the ten view fields of RvFrFriendAdapter.RequestHolder to views found by id in an inflated
 * friend row, and clears them again in unbind. The constructor fills every field before it
 * returns, so the holder's fields can be used as soon as construction ends. unbind reverses that
 * work and may run only once per binding.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RvFrFriendAdapter$RequestHolder_ViewBinding implements Unbinder {
  private RvFrFriendAdapter.RequestHolder target;

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType. It throws an exception
   * naming the field when the id is absent from source or the view has another type, so a layout
   * mismatch fails when the holder is created, not later when data is bound.
   */
  public RvFrFriendAdapter$RequestHolder_ViewBinding(RvFrFriendAdapter.RequestHolder target,
      View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.item_fr_friends_src, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.item_fr_friends_name, "field 'userName'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.item_fr_friends_gender_age, "field 'userAge'", TextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.item_fr_friends_gender, "field 'userGender'", ImageView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayout.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.item_fr_friends_level, "field 'userLevel'", AppCompatTextView.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", AppCompatImageView.class);
    target.addFriendtext = Utils.findRequiredViewAsType(source, R.id.item_fr_add_friend_start, "field 'addFriendtext'", AppCompatTextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.item_fr_online, "field 'online'", RelativeLayout.class);
    target.lldetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'lldetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RvFrFriendAdapter.RequestHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.userAvatar = null;
    target.userName = null;
    target.userAge = null;
    target.userGender = null;
    target.userAgeGenderLayout = null;
    target.userLevel = null;
    target.specialIcon = null;
    target.addFriendtext = null;
    target.online = null;
    target.lldetail = null;
  }
}
