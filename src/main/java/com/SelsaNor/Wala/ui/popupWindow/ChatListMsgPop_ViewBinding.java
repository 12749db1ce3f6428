/*
 * Binds the popup's root layout and system-message list by view id onto ChatListMsgPop's fields,
 * and clears them on unbind. The one-argument constructor searches the target's window decor view,
 * so the target's content must already be set.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public final class ChatListMsgPop_ViewBinding implements Unbinder {
  private ChatListMsgPop target;

  public ChatListMsgPop_ViewBinding(ChatListMsgPop target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatListMsgPop_ViewBinding(ChatListMsgPop target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.systemRecy = Utils.findRequiredViewAsType(source, R.id.system_recycler, "field 'systemRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatListMsgPop target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.systemRecy = null;
  }
}
