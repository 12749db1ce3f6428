/*
 * Binds the back button, title, swipe layout and RecyclerView of the special number list screen
 * into a SpecialNumListActivity, and nulls them on unbind. The one-argument constructor searches
 * the window's decor view.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class SpecialNumListActivity_ViewBinding implements Unbinder {
  private SpecialNumListActivity target;

  public SpecialNumListActivity_ViewBinding(SpecialNumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialNumListActivity_ViewBinding(SpecialNumListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);
    // The RecyclerView is found separately by its own id under the same root; each lookup throws
    // with the field name if the view is absent or has another type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialNumListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
