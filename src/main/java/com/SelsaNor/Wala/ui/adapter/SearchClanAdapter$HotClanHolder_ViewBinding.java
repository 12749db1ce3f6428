/*
 * Binds the five view fields of SearchClanAdapter.HotClanHolder to views found by id in a clan
 * row, and clears them in unbind. Each required lookup throws if the id is absent or the view has
 * another type, so a layout mismatch fails at holder creation. Because unbind nulls target,
 * calling it twice throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class SearchClanAdapter$HotClanHolder_ViewBinding implements Unbinder {
  private SearchClanAdapter.HotClanHolder target;

  public SearchClanAdapter$HotClanHolder_ViewBinding(SearchClanAdapter.HotClanHolder target,
      View source) {
    this.target = target;

    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", RoundedImageView.class);
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'onlineNumTv'", AppCompatTextView.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_name, "field 'clanListName'", AppCompatTextView.class);
    target.clanListDesc = Utils.findRequiredViewAsType(source, R.id.clan_desc, "field 'clanListDesc'", AppCompatTextView.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    SearchClanAdapter.HotClanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clanListSrc = null;
    target.onlineNumTv = null;
    target.clanListName = null;
    target.clanListDesc = null;
    target.countryFlagImg = null;
  }
}
