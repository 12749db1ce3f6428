/*
 * Binds the single follow-prompt text view of a follow-room row into its holder, and releases it
 * on unbind. Only one view is bound.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatListAdapter$FollowHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.FollowHolder target;

  @UiThread
  public ChatListAdapter$FollowHolder_ViewBinding(ChatListAdapter.FollowHolder target,
      View source) {
    this.target = target;

    // Throws if the follow layout has no follow_text view or it is not an AppCompatTextView.
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.FollowHolder target = this.target;
    // The target is nulled before the field is cleared, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followText = null;
  }
}
