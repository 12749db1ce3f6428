/*
 * Fills the six view fields of a chat-list text-message holder from its row view and clears them
 * again on unbind. The constructor runs on the UI thread with the inflated row. Unbind may run
 * only once, since it drops the target before clearing the fields and then rejects any later call.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class FMChatListAdapter$TextLayoutHolder_ViewBinding implements Unbinder {
  private FMChatListAdapter.TextLayoutHolder target;

  @UiThread
  public FMChatListAdapter$TextLayoutHolder_ViewBinding(FMChatListAdapter.TextLayoutHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or holds a
    // view of another type, so the layout and the holder's field types must change together.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.username, "field 'userNameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'contentTv'", AppCompatTextView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'userAvatarImg'", CircleImageView.class);
    target.userAgeTv = Utils.findRequiredViewAsType(source, R.id.msg_text_age, "field 'userAgeTv'", AppCompatTextView.class);
    target.userGenderLayout = Utils.findRequiredViewAsType(source, R.id.msg_text_gender_bg, "field 'userGenderLayout'", RelativeLayout.class);
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.msg_text_gende, "field 'userGenderImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FMChatListAdapter.TextLayoutHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.userNameTv = null;
    target.contentTv = null;
    target.userAvatarImg = null;
    target.userAgeTv = null;
    target.userGenderLayout = null;
    target.userGenderImg = null;
  }
}
