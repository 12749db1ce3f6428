/*
 * Binds BillActivity's tab strip, pager, back arrow and title text by id, casts each to its
 * declared class and stores it in the activity's package-visible field for init to use. Without an
 * explicit root it searches the activity window's decor view. unbind nulls the stored target first
 * and then the four fields, so a second call throws IllegalStateException.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.booking.rtlviewpager.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
    target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.iv_left_img = null;
    target.title_bar_text = null;
  }
}
