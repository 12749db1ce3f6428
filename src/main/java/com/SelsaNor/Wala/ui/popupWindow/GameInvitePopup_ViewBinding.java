/*
 * Fills the four view fields of a GameInvitePopup from a given root view and clears them again on
 * unbind. The constructor must run first, on the UI thread, and unbind may then run only once.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class GameInvitePopup_ViewBinding implements Unbinder {
  private GameInvitePopup target;

  @UiThread
  public GameInvitePopup_ViewBinding(GameInvitePopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'circleImageView'", CircleImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", AppCompatTextView.class);
    target.inviteContentText = Utils.findRequiredViewAsType(source, R.id.invite_content_text, "field 'inviteContentText'", AppCompatTextView.class);
    target.joinGameBtn = Utils.findRequiredViewAsType(source, R.id.join_game_btn, "field 'joinGameBtn'", Button.class);
  }

  @Override
  public void unbind() {
    GameInvitePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.userNameText = null;
    target.inviteContentText = null;
    target.joinGameBtn = null;
  }
}
