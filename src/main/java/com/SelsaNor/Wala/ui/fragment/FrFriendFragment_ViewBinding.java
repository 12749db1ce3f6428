/*
 * Binds the five views the friend fragment uses into its fields when constructed and sets them
 * back to null on unbind. Each lookup fails at construction if its view is missing or of another
 * type. Because the target is cleared first, a second unbind throws IllegalStateException. The
 * null swipeToLoadLayout left after unbind is what the friend fragment's request callbacks check
 * before touching the layout.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class FrFriendFragment_ViewBinding implements Unbinder {
  private FrFriendFragment target;

  public FrFriendFragment_ViewBinding(FrFriendFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.fr_friend_null_bg = Utils.findRequiredViewAsType(source, R.id.fr_friend_null_bg, "field 'fr_friend_null_bg'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FrFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.fr_friend_null_bg = null;
    target.iv = null;
    target.tv = null;
  }
}
