/*
 * Binds the five fields of a TanSuoAdapter row holder to views in its row by id, and sets them
 * back to null on unbind. There is no online-icon or wheel field, matching the smaller holder.
 * ButterKnife.bind locates this class by the holder's binary name plus "_ViewBinding".
 */
package com.SelsaNor.Wala.ui.adapter.home;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class TanSuoAdapter$HotClanHolder_ViewBinding implements Unbinder {
  private TanSuoAdapter.HotClanHolder target;

  public TanSuoAdapter$HotClanHolder_ViewBinding(TanSuoAdapter.HotClanHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row has no view with this id or the view is of
    // another class.
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", RoundedImageView.class);
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'onlineNumTv'", AppCompatTextView.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_name, "field 'clanListName'", AppCompatTextView.class);
    target.clanListDesc = Utils.findRequiredViewAsType(source, R.id.clan_desc, "field 'clanListDesc'", AppCompatTextView.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    TanSuoAdapter.HotClanHolder target = this.target;
    // Guards against unbinding twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clanListSrc = null;
    target.onlineNumTv = null;
    target.clanListName = null;
    target.clanListDesc = null;
    target.countryFlagImg = null;
  }
}
