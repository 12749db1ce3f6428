/*
 * Looks up the eleven views ClanRankGoldFragment reads, by resource id, and assigns them to its
 * package-private fields; unbind releases them. Each lookup is required: ButterKnife fails at bind
 * time if a view is missing or has another type, and the quoted field name identifies the failing
 * field in that error.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoSlideViewPager;

public class ClanRankGoldFragment_ViewBinding implements Unbinder {
  private ClanRankGoldFragment target;

  public ClanRankGoldFragment_ViewBinding(ClanRankGoldFragment target, View source) {
    this.target = target;

    target.rlClanRank = Utils.findRequiredViewAsType(source, R.id.rl_clan_rank, "field 'rlClanRank'", ConstraintLayout.class);
    target.clanRank = Utils.findRequiredViewAsType(source, R.id.clan_rank, "field 'clanRank'", AppCompatTextView.class);
    target.helpbtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'helpbtn'", AppCompatImageView.class);
    target.jewelnum = Utils.findRequiredViewAsType(source, R.id.jewel_num, "field 'jewelnum'", AppCompatTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", AppCompatTextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", AppCompatTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_jewl_rank, "field 'mViewPager'", NoSlideViewPager.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // rb_sever and rb_total are the same ids the fragment's radio listener switches on to pick a
    // page.
    target.rbSever = Utils.findRequiredViewAsType(source, R.id.rb_sever, "field 'rbSever'", RadioButton.class);
    target.rbTotal = Utils.findRequiredViewAsType(source, R.id.rb_total, "field 'rbTotal'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ClanRankGoldFragment target = this.target;
    // Calling unbind twice throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views of a layout that is being
    // released.
    target.rlClanRank = null;
    target.clanRank = null;
    target.helpbtn = null;
    target.jewelnum = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.mViewPager = null;
    target.rg = null;
    target.rbSever = null;
    target.rbTotal = null;
  }
}
