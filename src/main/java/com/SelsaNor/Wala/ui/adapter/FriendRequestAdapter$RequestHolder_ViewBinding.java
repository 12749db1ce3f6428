/*
 * Binds the fourteen views of a friend-request row to the fields of a
 * FriendRequestAdapter.RequestHolder, and later clears them. The constructor finds each view under
 * the row's root by resource id and casts it to the field's type. unbind drops the holder
 * reference first and then nulls every field, so a second unbind is refused rather than repeated.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class FriendRequestAdapter$RequestHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private FriendRequestAdapter.RequestHolder target;

  /**
   * Every lookup is required. If an id is absent under source, or the view there is not of the
   * expected class, the lookup throws with the quoted field name in its message, so the row layout
   * must define all fourteen ids with matching view types.
   */
  @UiThread
  public FriendRequestAdapter$RequestHolder_ViewBinding(FriendRequestAdapter.RequestHolder target,
      View source) {
    this.target = target;

    // Assignments go straight into the holder's fields, which is why RequestHolder keeps them
    // non-private and in this package.
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.fr_item, "field 'item'", ConstraintLayout.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", AppCompatImageView.class);
    target.user_avatar_webp = Utils.findRequiredViewAsType(source, R.id.user_avatar_webp, "field 'user_avatar_webp'", SimpleDraweeView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameText'", AppCompatTextView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayout.class);
    target.userAgeText = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAgeText'", AppCompatTextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'userGender'", AppCompatImageView.class);
    target.userLevelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'userLevelText'", AppCompatTextView.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", SimpleDraweeView.class);
    target.frAgree = Utils.findRequiredViewAsType(source, R.id.fr_agree, "field 'frAgree'", AppCompatImageView.class);
    target.frRefuse = Utils.findRequiredViewAsType(source, R.id.fr_refuse, "field 'frRefuse'", AppCompatImageView.class);
    target.frRemove = Utils.findRequiredViewAsType(source, R.id.fr_remove, "field 'frRemove'", AppCompatTextView.class);
    target.frStatus = Utils.findRequiredViewAsType(source, R.id.fr_status, "field 'frStatus'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestAdapter.RequestHolder target = this.target;
    // The holder is copied to a local and checked before anything is cleared, so a second call
    // fails fast instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views; the field set here
    // must match the set filled in the constructor.
    target.swipeMenuLayout = null;
    target.item = null;
    target.userAvatarImg = null;
    target.user_avatar_webp = null;
    target.userNameText = null;
    target.userAgeGenderLayout = null;
    target.userAgeText = null;
    target.userGender = null;
    target.userLevelText = null;
    target.specialIcon = null;
    target.frAgree = null;
    target.frRefuse = null;
    target.frRemove = null;
    target.frStatus = null;
  }
}
