/*
 * A ButterKnife view binder for MyFollowClanActivity. It fills the activity's package-private view
 * fields by ID from a root view, and clears them again on unbind. The one-argument constructor
 * uses the window's decor view as that root, so the activity's content must already be set when it
 * is called.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class MyFollowClanActivity_ViewBinding implements Unbinder {
  private MyFollowClanActivity target;

  public MyFollowClanActivity_ViewBinding(MyFollowClanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowClanActivity_ViewBinding(MyFollowClanActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the ID is missing from the layout or the view is not
    // of the requested class; the quoted field name is used in that exception's message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.connoClan = Utils.findRequiredViewAsType(source, R.id.con_no_clan, "field 'connoClan'", ConstraintLayout.class);
    target.conmeClan = Utils.findRequiredViewAsType(source, R.id.con_me_clan, "field 'conmeClan'", ConstraintLayout.class);
    target.create_clan_btn = Utils.findRequiredViewAsType(source, R.id.create_clan_btn, "field 'create_clan_btn'", AppCompatTextView.class);
    target.join_clan_btn = Utils.findRequiredViewAsType(source, R.id.join_clan_btn, "field 'join_clan_btn'", AppCompatTextView.class);
    target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", ConstraintLayout.class);
    target.clanListSrc = Utils.findRequiredViewAsType(source, R.id.clan_list_src, "field 'clanListSrc'", RoundedImageView.class);
    target.roomLockFlagImg = Utils.findRequiredViewAsType(source, R.id.room_lock_flag_img, "field 'roomLockFlagImg'", ConstraintLayout.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", AppCompatImageView.class);
    target.agentServiceImg = Utils.findRequiredViewAsType(source, R.id.agent_service_img, "field 'agentServiceImg'", AppCompatImageView.class);
    // The field names and IDs differ here: clanListName binds to clan_name, and clanListDesc to
    // clan_desc.
    target.clanListName = Utils.findRequiredViewAsType(source, R.id.clan_name, "field 'clanListName'", AppCompatTextView.class);
    target.clanListDesc = Utils.findRequiredViewAsType(source, R.id.clan_desc, "field 'clanListDesc'", AppCompatTextView.class);
    target.clanLevelText = Utils.findRequiredViewAsType(source, R.id.clan_level_text, "field 'clanLevelText'", AppCompatTextView.class);
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", LoadingImage.class);
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'onlineNumTv'", AppCompatTextView.class);
    target.mpWheelImg = Utils.findRequiredViewAsType(source, R.id.mp_wheel_img, "field 'mpWheelImg'", AppCompatImageView.class);
    // The empty-state container that getSpecailClan shows or hides.
    target.ll_no_content = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'll_no_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowClanActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbind.
    target.recyclerView = null;
    target.connoClan = null;
    target.conmeClan = null;
    target.create_clan_btn = null;
    target.join_clan_btn = null;
    target.title_bar_text = null;
    target.iv_left_img = null;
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
    target.mpWheelImg = null;
    target.ll_no_content = null;
  }
}
