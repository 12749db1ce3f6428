/*
 * Connects DriverAndHeadWearActivity's annotated fields to the views of its layout, and clears
 * them again. The two-argument constructor looks up each id in source; findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls every field and may run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.booking.rtlviewpager.RtlViewPager;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DriverAndHeadWearActivity_ViewBinding implements Unbinder {
  private DriverAndHeadWearActivity target;

  @UiThread
  public DriverAndHeadWearActivity_ViewBinding(DriverAndHeadWearActivity target) {
    // The decor view is the window's root, so every view of the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAndHeadWearActivity_ViewBinding(DriverAndHeadWearActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // the wrong class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleTv'", AppCompatTextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'backBtn'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.preViewLayout = Utils.findRequiredViewAsType(source, R.id.preview_layout, "field 'preViewLayout'", RelativeLayout.class);
    target.preViewAnimImg = Utils.findRequiredViewAsType(source, R.id.preview_anim_img, "field 'preViewAnimImg'", AppCompatImageView.class);
    target.preViewImg = Utils.findRequiredViewAsType(source, R.id.preview_img, "field 'preViewImg'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    DriverAndHeadWearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.preViewLayout = null;
    target.preViewAnimImg = null;
    target.preViewImg = null;
  }
}
