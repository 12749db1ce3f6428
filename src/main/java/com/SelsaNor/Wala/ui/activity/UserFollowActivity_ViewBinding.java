/*
 * Looks up UserFollowActivity's back arrow, title strip and pager by id, writes them into its
 * package-private fields, and nulls them again on unbind. Utils.findRequiredViewAsType throws if a
 * view is missing or has another type, so the layout must contain iv_left_img, tab_layout and
 * viewPager.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserFollowActivity_ViewBinding implements Unbinder {
  private UserFollowActivity target;

  @UiThread
  public UserFollowActivity_ViewBinding(UserFollowActivity target) {
    // The one-argument form searches the whole window through its decor view, so it must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFollowActivity_ViewBinding(UserFollowActivity target, View source) {
    this.target = target;

    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", AppCompatImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFollowActivity target = this.target;
    // target is nulled below, so a second unbind throws. Nulling the view fields stops the
    // activity from holding on to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftImg = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
