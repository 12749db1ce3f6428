/*
 * Binds the name, message, avatar and bubble-background views of a plain text-message row. unbind
 * nulls all four fields.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class ChatListAdapter$OldTextHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.OldTextHolder target;

  @UiThread
  public ChatListAdapter$OldTextHolder_ViewBinding(ChatListAdapter.OldTextHolder target,
      View source) {
    this.target = target;

    // Lookups throw if msg_text_before_view lacks any of these ids or holds a view of another
    // type. The bubble background is bound too, although the adapter's binder never reads it.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.msgText = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msgText'", AppCompatTextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'img_avatar'", CircleImageView.class);
    target.msg_text_bg = Utils.findRequiredViewAsType(source, R.id.msg_text_bg, "field 'msg_text_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.OldTextHolder target = this.target;
    // A repeated unbind throws, since this binding only ever holds one target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.msgText = null;
    target.img_avatar = null;
    target.msg_text_bg = null;
  }
}
