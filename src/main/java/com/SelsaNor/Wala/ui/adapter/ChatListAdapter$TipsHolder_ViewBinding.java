/*
 * Binds the single message text view of a system-information row and clears it on unbind.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatListAdapter$TipsHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.TipsHolder target;

  @UiThread
  public ChatListAdapter$TipsHolder_ViewBinding(ChatListAdapter.TipsHolder target, View source) {
    this.target = target;

    // This lookup uses a plain TextView type. The information layout must contain
    // chat_room_information, or holder creation throws.
    target.message = Utils.findRequiredViewAsType(source, R.id.chat_room_information, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.TipsHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because the target reference was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
