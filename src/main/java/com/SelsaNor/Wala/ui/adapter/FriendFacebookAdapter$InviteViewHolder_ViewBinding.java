/*
 * Binds the invite button of the Facebook friend list's invite row to its holder and clears it on
 * unbind, which may run only once.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class FriendFacebookAdapter$InviteViewHolder_ViewBinding implements Unbinder {
  private FriendFacebookAdapter.InviteViewHolder target;

  @UiThread
  public FriendFacebookAdapter$InviteViewHolder_ViewBinding(
      FriendFacebookAdapter.InviteViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if R.id.item_fb_invite is missing or is not a Button.
    target.invite = Utils.findRequiredViewAsType(source, R.id.item_fb_invite, "field 'invite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFacebookAdapter.InviteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite = null;
  }
}
