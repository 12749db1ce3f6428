/*
 * Wires a HotChatAdapter row holder to the views of its row. The constructor looks up seven views
 * by id and stores each one in the matching holder field, and unbind sets those fields back to
 * null. ButterKnife.bind, called in the holder constructor, finds this class by the holder's
 * binary name plus the "_ViewBinding" suffix, so renaming either one breaks that lookup.
 */
package com.SelsaNor.Wala.ui.adapter.home;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HotChatAdapter$HotClanHolder_ViewBinding implements Unbinder {
  private HotChatAdapter.HotClanHolder target;

  public HotChatAdapter$HotClanHolder_ViewBinding(HotChatAdapter.HotClanHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view there is
    // not of the given class. The quoted text names the field in that error.
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", RoundedImageView.class);
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", SimpleDraweeView.class);
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'onlineNumTv'", AppCompatTextView.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_name, "field 'clanListName'", AppCompatTextView.class);
    target.clanListDesc = Utils.findRequiredViewAsType(source, R.id.clan_desc, "field 'clanListDesc'", AppCompatTextView.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", RoundedImageView.class);
    target.iv_wheel = Utils.findRequiredViewAsType(source, R.id.iv_wheel, "field 'iv_wheel'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HotChatAdapter.HotClanHolder target = this.target;
    // target was set to null by the first call, so a second unbind fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clanListSrc = null;
    target.onlineImg = null;
    target.onlineNumTv = null;
    target.clanListName = null;
    target.clanListDesc = null;
    target.countryFlagImg = null;
    target.iv_wheel = null;
  }
}
