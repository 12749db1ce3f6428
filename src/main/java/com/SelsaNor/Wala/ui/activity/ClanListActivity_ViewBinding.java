/*
 * Connects the swipe layout, its target list, the title text and the back icon of a
 * ClanListActivity to its fields, and nulls them again in unbind().
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class ClanListActivity_ViewBinding implements Unbinder {
  private ClanListActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content must be set first.
   */
  public ClanListActivity_ViewBinding(ClanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClanListActivity_ViewBinding(ClanListActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
  }

  /**
   * Nulls the target reference first, so a second call throws IllegalStateException rather than
   * clearing again. The fields listed match those set by the constructor.
   */
  @Override
  public void unbind() {
    ClanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.iv_back = null;
  }
}
