/*
 * Binds the text view of an MP game winner row, into which the adapter writes an HTML-formatted
 * winner message. unbind releases it.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatListAdapter$MPWheelHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.MPWheelHolder target;

  @UiThread
  public ChatListAdapter$MPWheelHolder_ViewBinding(ChatListAdapter.MPWheelHolder target,
      View source) {
    this.target = target;

    // Throws if the mp_wheel_tv id is absent from the inflated layout, or if that view is not an
    // AppCompatTextView.
    target.mpWheelTv = Utils.findRequiredViewAsType(source, R.id.mp_wheel_tv, "field 'mpWheelTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.MPWheelHolder target = this.target;
    // After the first unbind the target is null, so calling unbind again raises
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpWheelTv = null;
  }
}
