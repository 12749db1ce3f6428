/*
 * Fills the five view fields of a noble-entry welcome row and clears them again. The adapter uses
 * these fields for the avatar, the name, the welcome text and the webp headwear overlay. unbind
 * nulls each field after dropping the target.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatListAdapter$NobilityWelHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.NobilityWelHolder target;

  @UiThread
  public ChatListAdapter$NobilityWelHolder_ViewBinding(ChatListAdapter.NobilityWelHolder target,
      View source) {
    this.target = target;

    // Every lookup throws when the id is missing or has the wrong type. Here nobility_header_img
    // must be a SimpleDraweeView, because the adapter loads a webp headwear image into it.
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", AppCompatTextView.class);
    target.nobilityWelImg = Utils.findRequiredViewAsType(source, R.id.nobility_wel_img, "field 'nobilityWelImg'", AppCompatImageView.class);
    target.nobilityWelText = Utils.findRequiredViewAsType(source, R.id.nobility_wel_text, "field 'nobilityWelText'", AppCompatTextView.class);
    target.headImgWebp = Utils.findRequiredViewAsType(source, R.id.nobility_header_img, "field 'headImgWebp'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.NobilityWelHolder target = this.target;
    // The target is cleared before its fields. A second unbind therefore fails fast rather than
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarImg = null;
    target.userNameText = null;
    target.nobilityWelImg = null;
    target.nobilityWelText = null;
    target.headImgWebp = null;
  }
}
