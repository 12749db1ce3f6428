/*
 * Fills the seven view fields of a Facebook-friend row holder from its row view and releases them
 * on unbind. The constructor runs on the UI thread with the row's root view. Unbind clears the
 * target first, so a second call throws instead of nulling the fields twice.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class FriendFacebookAdapter$FacebookFriendHolder_ViewBinding implements Unbinder {
  private FriendFacebookAdapter.FacebookFriendHolder target;

  @UiThread
  public FriendFacebookAdapter$FacebookFriendHolder_ViewBinding(
      FriendFacebookAdapter.FacebookFriendHolder target, View source) {
    this.target = target;

    // Each id must exist in the row and hold a view of the declared type, or an exception naming
    // the quoted field is thrown; renaming a holder field or changing its type needs the same
    // change here.
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameText'", AppCompatTextView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayout.class);
    target.userAgeText = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAgeText'", AppCompatTextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'userGender'", AppCompatImageView.class);
    target.addFriendBtn = Utils.findRequiredViewAsType(source, R.id.add_friend_btn, "field 'addFriendBtn'", Button.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFacebookAdapter.FacebookFriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the holder's view fields are null, so no code that touches them may run after
    // unbind.
    this.target = null;

    target.userAvatarImg = null;
    target.userNameText = null;
    target.userAgeGenderLayout = null;
    target.userAgeText = null;
    target.userGender = null;
    target.addFriendBtn = null;
    target.specialIcon = null;
  }
}
