/*
 * Looks up the ranking screen's background layout, tab indicator and pager by id and assigns them
 * to ClanRankPop's fields, then nulls them on unbind. Each lookup is required, so a layout that
 * lacks one of these ids, or holds the wrong view type, fails at binding time.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClanRankPop_ViewBinding implements Unbinder {
  private ClanRankPop target;

  public ClanRankPop_ViewBinding(ClanRankPop target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClanRankPop_ViewBinding(ClanRankPop target, View source) {
    this.target = target;

    target.clanRankbg = Utils.findRequiredViewAsType(source, R.id.clan_rank_bg, "field 'clanRankbg'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClanRankPop target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clanRankbg = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
