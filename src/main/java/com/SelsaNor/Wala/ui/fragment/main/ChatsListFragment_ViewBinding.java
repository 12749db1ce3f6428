/*
 * Fills the seven ChatsListFragment view fields from views found by id under the given root view,
 * and sets them back to null in unbind.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatsListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private ChatsListFragment target;

  @UiThread
  public ChatsListFragment_ViewBinding(ChatsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'notificationLayout'", RelativeLayout.class);
    target.notificationHintTv = Utils.findRequiredViewAsType(source, R.id.notification_hint_tv, "field 'notificationHintTv'", AppCompatTextView.class);
    target.openNotificationBtn = Utils.findRequiredViewAsType(source, R.id.open_notification_btn, "field 'openNotificationBtn'", AppCompatTextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", AppCompatImageView.class);
    target.iv_left_img_bg = Utils.findRequiredViewAsType(source, R.id.iv_left_img_bg, "field 'iv_left_img_bg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsListFragment target = this.target;
    // A second call to unbind fails at once instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be garbage-collected while the fragment object
    // itself stays alive.
    target.notificationLayout = null;
    target.notificationHintTv = null;
    target.openNotificationBtn = null;
    target.ivLeftImg = null;
    target.title = null;
    target.ivRightImg = null;
    target.iv_left_img_bg = null;
  }
}
