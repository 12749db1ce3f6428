/*
 * Binds the seven views of a clan list row holder by resource id, checking each against its
 * declared type; the lock flag is found as a ConstraintLayout, not an image.
 * findRequiredViewAsType throws when a required view is missing or has the wrong type, so the
 * layout and the holder fields must agree. unbind sets all seven fields back to null and releases
 * the holder, so those views are no longer reachable through this binding.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyClanListAdapter$ClanListViewHolder_ViewBinding implements Unbinder {
  private MyClanListAdapter.ClanListViewHolder target;

  public MyClanListAdapter$ClanListViewHolder_ViewBinding(MyClanListAdapter.ClanListViewHolder target,
      View source) {
    this.target = target;
    target.myClan = Utils.findRequiredViewAsType(source, R.id.my_clan, "field 'myClan'", ImageView.class);
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", ImageView.class);
    target.roomLockFlagImg = Utils.findRequiredViewAsType(source, R.id.room_lock_flag_img, "field 'roomLockFlagImg'", ConstraintLayout.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_list_name, "field 'clanListName'", TextView.class);
    target.clanListNumLimit = Utils.findRequiredViewAsType(source, R.id.clan_list_num_limit, "field 'clanListNumLimit'", TextView.class);
    target.clanListNumXie = Utils.findRequiredViewAsType(source, R.id.clan_list_num_xie, "field 'clanListNumXie'", TextView.class);
    target.clanListNum = Utils.findRequiredViewAsType(source, R.id.clan_list_num, "field 'clanListNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyClanListAdapter.ClanListViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set the target to null.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.myClan = null;
    target.clanListSrc = null;
    target.roomLockFlagImg = null;
    target.clanListName = null;
    target.clanListNumLimit = null;
    target.clanListNumXie = null;
    target.clanListNum = null;
  }
}
