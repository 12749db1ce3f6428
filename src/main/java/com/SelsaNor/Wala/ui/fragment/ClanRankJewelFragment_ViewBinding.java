/*
 * Connects a clan-rank fragment to its inflated layout. The constructor looks up each view by
 * resource id inside the source view and assigns it, cast to the expected widget class, to a field
 * on the fragment. unbind() later clears those fields and this object's own reference to the
 * fragment. It must run after the constructor and only once per binding.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoSlideViewPager;

public class ClanRankJewelFragment_ViewBinding implements Unbinder {
  private ClanRankJewelFragment target;

  public ClanRankJewelFragment_ViewBinding(ClanRankJewelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an exception if the id is absent from the source view or the
    // view is not of the given class; the quoted text names the field in that error.
    target.clanRank = Utils.findRequiredViewAsType(source, R.id.clan_rank, "field 'clanRank'", AppCompatTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", AppCompatTextView.class);
    target.helpbtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'helpbtn'", AppCompatImageView.class);
    target.jewelnum = Utils.findRequiredViewAsType(source, R.id.jewel_num, "field 'jewelnum'", AppCompatTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", AppCompatTextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", AppCompatTextView.class);
    // The field name and the id differ here: clanBg receives the view with id rl_clan_rank.
    target.clanBg = Utils.findRequiredViewAsType(source, R.id.rl_clan_rank, "field 'clanBg'", ConstraintLayout.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", AppCompatImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_jewl_rank, "field 'mViewPager'", NoSlideViewPager.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ClanRankJewelFragment target = this.target;
    // A second unbind() fails here, because the stored target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the fragment's references to the views, so the
    // fragment no longer holds the old layout.
    target.clanRank = null;
    target.icon = null;
    target.from = null;
    target.helpbtn = null;
    target.jewelnum = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.clanBg = null;
    target.tvJump = null;
    target.mViewPager = null;
    target.rg = null;
  }
}
