/*
 * Wires the one text view of a default chat row into its holder and clears it again. The
 * constructor runs when the holder binds itself, and unbind releases the reference to the target.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatListAdapter$DefaultHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.DefaultHolder target;

  @UiThread
  public ChatListAdapter$DefaultHolder_ViewBinding(ChatListAdapter.DefaultHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the inflated layout has no view with this id, or if that view is not an
    // AppCompatTextView.
    target.informationText = Utils.findRequiredViewAsType(source, R.id.information_text, "field 'informationText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.DefaultHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationText = null;
  }
}
