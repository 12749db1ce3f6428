/*
 * Binds the box image, the claim button, the user name and the avatar of a treasure-box row.
 * unbind releases all four views.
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

public class ChatListAdapter$TreasureBoxViewHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.TreasureBoxViewHolder target;

  @UiThread
  public ChatListAdapter$TreasureBoxViewHolder_ViewBinding(
      ChatListAdapter.TreasureBoxViewHolder target, View source) {
    this.target = target;

    // The ids imageIv and buttonTv are looked up exactly as written. A missing view or a wrong
    // type in provider_treasure throws here.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", AppCompatImageView.class);
    // The adapter restyles this button when the box is claimed, and attaches the click handler
    // that sends the open request to it.
    target.buttonTv = Utils.findRequiredViewAsType(source, R.id.buttonTv, "field 'buttonTv'", AppCompatTextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.username, "field 'userNameTv'", AppCompatTextView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'userAvatarImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.TreasureBoxViewHolder target = this.target;
    // Because the target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.buttonTv = null;
    target.userNameTv = null;
    target.userAvatarImg = null;
  }
}
