/*
 * Binds the one text view of a lucky-wheel banner row, which the adapter later makes clickable.
 * unbind clears that reference.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatListAdapter$LuckWheelHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.LuckWheelHolder target;

  @UiThread
  public ChatListAdapter$LuckWheelHolder_ViewBinding(ChatListAdapter.LuckWheelHolder target,
      View source) {
    this.target = target;

    // The layout id luck_wheel_text maps to the field textView. A missing id or a different view
    // type throws here.
    target.textView = Utils.findRequiredViewAsType(source, R.id.luck_wheel_text, "field 'textView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.LuckWheelHolder target = this.target;
    // A repeated unbind throws, because the target reference was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
