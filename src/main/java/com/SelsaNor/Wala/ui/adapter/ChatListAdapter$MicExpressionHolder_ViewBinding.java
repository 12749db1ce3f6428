/*
 * Binds the one text view of an expression row and clears it on unbind. The view comes from the
 * shared default layout.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatListAdapter$MicExpressionHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.MicExpressionHolder target;

  @UiThread
  public ChatListAdapter$MicExpressionHolder_ViewBinding(ChatListAdapter.MicExpressionHolder target,
      View source) {
    this.target = target;

    // This uses the information_text id, which is the same id the default row binds. Both holders
    // are inflated from msg_defalut_view.
    target.tvchat = Utils.findRequiredViewAsType(source, R.id.information_text, "field 'tvchat'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.MicExpressionHolder target = this.target;
    // Calling unbind twice throws. The first call already cleared the target that this check
    // reads.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvchat = null;
  }
}
