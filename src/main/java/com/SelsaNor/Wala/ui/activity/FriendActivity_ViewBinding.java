/*
 * Binds FriendActivity's back icon, title text and right-hand icon from the activity's view tree
 * and clears them on unbind. Each lookup fails if its id is missing or belongs to another widget
 * type.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  public FriendActivity_ViewBinding(FriendActivity target) {
    // Searches from the window's decor view, so the ids must be somewhere in the full layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);

    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    // Unbinding a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftImg = null;
    target.title = null;

    target.ivRightImg = null;
  }
}
