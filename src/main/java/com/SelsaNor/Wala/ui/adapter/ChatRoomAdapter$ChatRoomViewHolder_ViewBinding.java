/*
 * Connects the two views of a chat room member row to ChatRoomAdapter.ChatRoomViewHolder. The
 * constructor finds the avatar view and the headwear image by id under source and stores them in
 * the holder. unbind works only once: it forgets the holder and nulls both fields, and a second
 * call throws IllegalStateException.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.RotatingCircleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatRoomAdapter$ChatRoomViewHolder_ViewBinding implements Unbinder {
  private ChatRoomAdapter.ChatRoomViewHolder target;

  @UiThread
  public ChatRoomAdapter$ChatRoomViewHolder_ViewBinding(
      ChatRoomAdapter.ChatRoomViewHolder target, View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RotatingCircleView.class);
    target.userNobleImg = Utils.findRequiredViewAsType(source, R.id.user_noble_img, "field 'userNobleImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomAdapter.ChatRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userNobleImg = null;
  }
}
