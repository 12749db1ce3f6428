/*
 * Connects SearchActivity's twelve view fields to views in its layout, then releases them. The
 * constructor looks up each id under a root view and assigns the typed result to the matching
 * field. unbind nulls all twelve fields and may run only once per binding.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.google.android.flexbox.FlexboxLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id below must exist in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the error. The layout and the field types must stay in step.
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", AppCompatImageView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", AppCompatImageView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.local_search_layout = Utils.findRequiredViewAsType(source, R.id.local_search_layout, "field 'local_search_layout'", LinearLayout.class);
    target.net_search_layout = Utils.findRequiredViewAsType(source, R.id.net_search_layout, "field 'net_search_layout'", RelativeLayout.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.local_search_flexbox, "field 'flexboxLayout'", FlexboxLayout.class);
    target.clear_search = Utils.findRequiredViewAsType(source, R.id.clear_search, "field 'clear_search'", TextView.class);
    target.mishi_id = Utils.findRequiredViewAsType(source, R.id.mishi_id, "field 'mishi_id'", TextView.class);
    target.net_clan_search_layout = Utils.findRequiredViewAsType(source, R.id.net_clan_search_layout, "field 'net_clan_search_layout'", RelativeLayout.class);
    target.mishi_clan_id = Utils.findRequiredViewAsType(source, R.id.mishi_clan_id, "field 'mishi_clan_id'", TextView.class);
    target.countryRecycler = Utils.findRequiredViewAsType(source, R.id.country_recycler, "field 'countryRecycler'", RecyclerView.class);
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.clan_search_recycler, "field 'searchResultRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_btn = null;
    target.tv_cancle = null;
    target.search_edit = null;
    target.local_search_layout = null;
    target.net_search_layout = null;
    target.flexboxLayout = null;
    target.clear_search = null;
    target.mishi_id = null;
    target.net_clan_search_layout = null;
    target.mishi_clan_id = null;
    target.countryRecycler = null;
    target.searchResultRecyclerView = null;
  }
}
