/*
 * Looks up the seven views of one clan row by id and assigns them to a
 * HistoryClanListAdapter.ClanListViewHolder. unbind nulls every field and rejects a second call,
 * because target is cleared on the first one.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class HistoryClanListAdapter$ClanListViewHolder_ViewBinding implements Unbinder {
  private HistoryClanListAdapter.ClanListViewHolder target;

  public HistoryClanListAdapter$ClanListViewHolder_ViewBinding(HistoryClanListAdapter.ClanListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class, so a holder never holds a null or mistyped field after construction.
    target.myClan = Utils.findRequiredViewAsType(source, R.id.my_clan, "field 'myClan'", ImageView.class);
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", ImageView.class);
    // roomLockFlagImg is checked as a ConstraintLayout, not an ImageView, so the layout's view
    // with this id must be a ConstraintLayout.
    target.roomLockFlagImg = Utils.findRequiredViewAsType(source, R.id.room_lock_flag_img, "field 'roomLockFlagImg'", ConstraintLayout.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_list_name, "field 'clanListName'", TextView.class);
    target.clanListNumLimit = Utils.findRequiredViewAsType(source, R.id.clan_list_num_limit, "field 'clanListNumLimit'", TextView.class);
    target.clanListNumXie = Utils.findRequiredViewAsType(source, R.id.clan_list_num_xie, "field 'clanListNumXie'", TextView.class);
    target.clanListNum = Utils.findRequiredViewAsType(source, R.id.clan_list_num, "field 'clanListNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryClanListAdapter.ClanListViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
