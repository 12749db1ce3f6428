/*
 * Attaches the seven view fields of a ContactFrAdapter.ContactFriendHolder to the widgets of one
 * inflated friend row, and detaches them again on request. The constructor looks up each id under
 * the source view and stores the widget in the holder. unbind clears the same fields, and it drops
 * its own reference first so that the release happens once per binding.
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

public class ContactFrAdapter$ContactFriendHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ContactFrAdapter.ContactFriendHolder target;

  @UiThread
  public ContactFrAdapter$ContactFriendHolder_ViewBinding(ContactFrAdapter.ContactFriendHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id under source that is of the given class; the quoted
    // field name only labels the exception thrown when it is not.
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
    ContactFrAdapter.ContactFriendHolder target = this.target;
    // A second call finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
