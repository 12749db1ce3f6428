/*
 * Looks up the title bar, its title text, the two header icons, the tab indicator and the pager in
 * a GiftActivity's view tree and stores them in that activity's fields. unbind nulls the same
 * fields again. The activity must declare fields with exactly these names and non-private access,
 * because the binding assigns them directly.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.booking.rtlviewpager.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftActivity_ViewBinding implements Unbinder {

  private GiftActivity target;

  /**
   * With no explicit root, the window's decor view is searched, so the activity's content view
   * must already be set when this runs.
   */
  public GiftActivity_ViewBinding(GiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftActivity_ViewBinding(GiftActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.rel_title_bar, "field 'titleBar'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleTv'", AppCompatTextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'backBtn'", AppCompatImageView.class);
    target.questBtn = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'questBtn'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
  }

  @Override
  public void unbind() {
    GiftActivity target = this.target;
    // Each binding may be unbound once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleTv = null;
    target.backBtn = null;
    target.questBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
