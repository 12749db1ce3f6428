/*
 * Looks up the twelve view fields of a ClanListViewHolder in its row layout by resource id and
 * casts each to its declared type; on unbind it sets the same fields back to null. The holder
 * reference is kept only between these two steps. Once unbind has run, a second call throws
 * because the reference is gone.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClanListAdapter$ClanListViewHolder_ViewBinding implements Unbinder {
  private ClanListAdapter.ClanListViewHolder target;

  public ClanListAdapter$ClanListViewHolder_ViewBinding(ClanListAdapter.ClanListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // class, so the row layout must contain all twelve ids; the quoted text is used only in that
    // error.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", ConstraintLayout.class);
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", RoundedImageView.class);
    // roomLockFlagImg is bound as a ConstraintLayout, so the layout must hold a ConstraintLayout
    // or a subclass under room_lock_flag_img.
    target.roomLockFlagImg = Utils.findRequiredViewAsType(source, R.id.room_lock_flag_img, "field 'roomLockFlagImg'", ConstraintLayout.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", AppCompatImageView.class);
    target.agentServiceImg = Utils.findRequiredViewAsType(source, R.id.agent_service_img, "field 'agentServiceImg'", AppCompatImageView.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_name, "field 'clanListName'", AppCompatTextView.class);
    target.clanListDesc = Utils.findRequiredViewAsType(source, R.id.clan_desc, "field 'clanListDesc'", AppCompatTextView.class);
    target.clanLevelText = Utils.findRequiredViewAsType(source, R.id.clan_level_text, "field 'clanLevelText'", AppCompatTextView.class);
    // onlineImg must be a Fresco SimpleDraweeView, since the adapter loads its image through
    // FrescoUtil.
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", SimpleDraweeView.class);
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'onlineNumTv'", AppCompatTextView.class);
    target.stickBtn = Utils.findRequiredViewAsType(source, R.id.stick_btn, "field 'stickBtn'", Button.class);
    target.mpWheelImg = Utils.findRequiredViewAsType(source, R.id.mp_wheel_img, "field 'mpWheelImg'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ClanListAdapter.ClanListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.clanListSrc = null;
    target.roomLockFlagImg = null;
    target.countryFlagImg = null;
    target.agentServiceImg = null;
    target.clanListName = null;
    target.clanListDesc = null;
    target.clanLevelText = null;
    target.onlineImg = null;
    target.onlineNumTv = null;
    target.stickBtn = null;
    target.mpWheelImg = null;
  }
}
