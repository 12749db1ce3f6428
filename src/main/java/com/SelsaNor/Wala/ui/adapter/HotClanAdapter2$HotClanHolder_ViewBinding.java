/*
 * Wires the view fields of a HotClanAdapter2.HotClanHolder to the views of one inflated hot-clan
 * row, and clears them again. The constructor looks up each id under the given root view and
 * assigns the view to the matching holder field. unbind nulls those same fields and drops the
 * holder reference, so it works only once per binding.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class HotClanAdapter2$HotClanHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private HotClanAdapter2.HotClanHolder target;

  @UiThread
  public HotClanAdapter2$HotClanHolder_ViewBinding(HotClanAdapter2.HotClanHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or if the view there is not of
    // the requested class; the quoted text names the holder field in that error. roomLockFlagImg
    // is looked up as a ConstraintLayout, so the layout must use that type for the lock flag.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", ConstraintLayout.class);
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", RoundedImageView.class);
    target.roomLockFlagImg = Utils.findRequiredViewAsType(source, R.id.room_lock_flag_img, "field 'roomLockFlagImg'", ConstraintLayout.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", AppCompatImageView.class);
    target.agentServiceImg = Utils.findRequiredViewAsType(source, R.id.agent_service_img, "field 'agentServiceImg'", AppCompatImageView.class);
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_name, "field 'clanListName'", AppCompatTextView.class);
    target.clanListDesc = Utils.findRequiredViewAsType(source, R.id.clan_desc, "field 'clanListDesc'", AppCompatTextView.class);
    target.clanLevelText = Utils.findRequiredViewAsType(source, R.id.clan_level_text, "field 'clanLevelText'", AppCompatTextView.class);
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", LoadingImage.class);
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'onlineNumTv'", AppCompatTextView.class);
    target.clanRank = Utils.findRequiredViewAsType(source, R.id.clan_rank, "field 'clanRank'", AppCompatTextView.class);
    target.stickBtn = Utils.findRequiredViewAsType(source, R.id.stick_btn, "field 'stickBtn'", Button.class);
    target.mpWheelImg = Utils.findRequiredViewAsType(source, R.id.mp_wheel_img, "field 'mpWheelImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotClanAdapter2.HotClanHolder target = this.target;
    // The first call nulls target, so a repeated unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row views, so the holder no longer keeps them reachable
    // after unbind.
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
    target.clanRank = null;
    target.stickBtn = null;
    target.mpWheelImg = null;
  }
}
