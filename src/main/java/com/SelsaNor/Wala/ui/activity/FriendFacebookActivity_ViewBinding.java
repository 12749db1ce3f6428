/*
 * Connects FriendFacebookActivity's view fields to the views with matching ids in its layout,
 * using ButterKnife's required-view lookup, and clears them again in unbind.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class FriendFacebookActivity_ViewBinding implements Unbinder {
  private FriendFacebookActivity target;

  @UiThread
  public FriendFacebookActivity_ViewBinding(FriendFacebookActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendFacebookActivity_ViewBinding(FriendFacebookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the given class. The quoted
    // field name appears in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleText'", AppCompatTextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", AppCompatImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.star_btn = Utils.findRequiredViewAsType(source, R.id.fb_star_btn, "field 'star_btn'", Button.class);
    target.start_layout = Utils.findRequiredViewAsType(source, R.id.fb_start_layout, "field 'start_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFacebookActivity target = this.target;
    // unbind may run only once, and a second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.titleText = null;
    target.ivLeftImg = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.star_btn = null;
    target.start_layout = null;
  }
}
