/*
 * Binds ChargePhoneActivity's title text, back arrow and page container to its fields, and clears
 * them again on unbind.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoSlideViewPager;

public class ChargePhoneActivity_ViewBinding implements Unbinder {
  private ChargePhoneActivity target;

  public ChargePhoneActivity_ViewBinding(ChargePhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChargePhoneActivity_ViewBinding(ChargePhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleText'", AppCompatTextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", AppCompatImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSlideViewPager.class);
  }

  @Override
  public void unbind() {
    ChargePhoneActivity target = this.target;
    // Clearing twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivLeftImg = null;
    target.viewPager = null;
  }
}
