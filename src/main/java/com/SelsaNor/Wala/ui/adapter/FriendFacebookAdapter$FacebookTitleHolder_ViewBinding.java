/*
 * Binds the one title text view of a Facebook friend list section header and clears it on unbind;
 * a second unbind throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class FriendFacebookAdapter$FacebookTitleHolder_ViewBinding implements Unbinder {
  private FriendFacebookAdapter.FacebookTitleHolder target;

  @UiThread
  public FriendFacebookAdapter$FacebookTitleHolder_ViewBinding(
      FriendFacebookAdapter.FacebookTitleHolder target, View source) {
    this.target = target;

    // Fails with an exception naming 'titleText' if the row has no R.id.title view or that view is
    // not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFacebookAdapter.FacebookTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
