/*
 * Binds FriendRequestActivity's title bar, list, refresh layout and empty-state views to their
 * layout ids through ButterKnife, and releases them in unbind.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class FriendRequestActivity_ViewBinding implements Unbinder {
  private FriendRequestActivity target;

  @UiThread
  public FriendRequestActivity_ViewBinding(FriendRequestActivity target) {
    // This overload searches the whole window's decor view, so it depends on the content view
    // already being inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendRequestActivity_ViewBinding(FriendRequestActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw. The quoted text names the
    // field in that message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleText'", AppCompatTextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", AppCompatImageView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", AppCompatImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.noContentLayout = Utils.findRequiredViewAsType(source, R.id.no_content_layout, "field 'noContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are reset, so the activity holds no views after unbinding.
    target.titleText = null;
    target.ivLeftImg = null;
    target.ivRightImg = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.noContentLayout = null;
  }
}
