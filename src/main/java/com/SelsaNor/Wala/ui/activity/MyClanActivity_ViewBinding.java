/*
 * Finds the title bar, refresh layout, buttons, empty-state views and three clan grids in a
 * MyClanActivity's view tree, assigns them to its package-visible fields, and clears all of them
 * on unbind. The fields must be bound before MyClanActivity's initData and setListener use them.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as cleared.
 */
public class MyClanActivity_ViewBinding implements Unbinder {
  private MyClanActivity target;

  public MyClanActivity_ViewBinding(MyClanActivity target) {
    // With no root given, the views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyClanActivity_ViewBinding(MyClanActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the named type; the quoted
    // text names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.look_all_clan_btn = Utils.findRequiredViewAsType(source, R.id.look_all_clan_btn, "field 'look_all_clan_btn'", AppCompatTextView.class);
    target.no_clan_layout = Utils.findRequiredViewAsType(source, R.id.no_clan_layout, "field 'no_clan_layout'", LinearLayout.class);
    target.me_clan_recy = Utils.findRequiredViewAsType(source, R.id.me_clan_recy, "field 'me_clan_recy'", RecyclerView.class);
    target.join_clan_btn = Utils.findRequiredViewAsType(source, R.id.join_clan_btn, "field 'join_clan_btn'", AppCompatTextView.class);
    target.create_clan_btn = Utils.findRequiredViewAsType(source, R.id.create_clan_btn, "field 'create_clan_btn'", AppCompatTextView.class);
    target.history_clan_recy = Utils.findRequiredViewAsType(source, R.id.history_clan_recy, "field 'history_clan_recy'", RecyclerView.class);
    target.service_clan_recy = Utils.findRequiredViewAsType(source, R.id.service_clan_recy, "field 'service_clan_recy'", RecyclerView.class);
    target.no_history_text = Utils.findRequiredViewAsType(source, R.id.no_history_text, "field 'no_history_text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyClanActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MyClanActivity's later callbacks see null views, which its checks on the refresh
    // layout, grids and empty-state views allow for.
    target.iv_back = null;
    target.tv_title = null;
    target.swipeRefreshLayout = null;
    target.look_all_clan_btn = null;
    target.no_clan_layout = null;
    target.me_clan_recy = null;
    target.join_clan_btn = null;
    target.create_clan_btn = null;
    target.history_clan_recy = null;
    target.service_clan_recy = null;
    target.no_history_text = null;
  }
}
