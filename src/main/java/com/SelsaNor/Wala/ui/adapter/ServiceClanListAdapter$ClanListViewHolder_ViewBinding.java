/*
 * Binds the seven views of a clan list row to the fields of ServiceClanListAdapter's
 * ClanListViewHolder by resource id, and releases them again. The constructor looks up each view
 * inside the row's root view and casts it to the field's type. unbind drops the holder reference
 * first and then nulls every field, so the holder stops pointing at the row's views. A second
 * unbind call therefore throws instead of silently repeating.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ServiceClanListAdapter$ClanListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ServiceClanListAdapter.ClanListViewHolder target;

  @UiThread
  public ServiceClanListAdapter$ClanListViewHolder_ViewBinding(ServiceClanListAdapter.ClanListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field name appears in that error message.
    target.myClan = Utils.findRequiredViewAsType(source, R.id.my_clan, "field 'myClan'", ImageView.class);
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", ImageView.class);
    target.roomLockFlagImg = Utils.findRequiredViewAsType(source, R.id.room_lock_flag_img, "field 'roomLockFlagImg'", ConstraintLayout.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_list_name, "field 'clanListName'", TextView.class);
    target.clanListNumLimit = Utils.findRequiredViewAsType(source, R.id.clan_list_num_limit, "field 'clanListNumLimit'", TextView.class);
    target.clanListNumXie = Utils.findRequiredViewAsType(source, R.id.clan_list_num_xie, "field 'clanListNumXie'", TextView.class);
    target.clanListNum = Utils.findRequiredViewAsType(source, R.id.clan_list_num, "field 'clanListNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceClanListAdapter.ClanListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above fails on any later call.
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
