/*
 * Connects the follow-row holder of the chat list to its views: the constructor fills its one text
 * field from the row's view tree, and unbind releases it once, after which a second call fails.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class FMChatListAdapter$FollowHolder_ViewBinding implements Unbinder {
  private FMChatListAdapter.FollowHolder target;

  @UiThread
  public FMChatListAdapter$FollowHolder_ViewBinding(FMChatListAdapter.FollowHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no follow_text view or that view is not an AppCompatTextView; the
    // quoted field name goes into the error.
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FMChatListAdapter.FollowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followText = null;
  }
}
