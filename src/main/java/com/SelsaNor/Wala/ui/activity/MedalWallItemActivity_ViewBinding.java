/*
 * Looks up the back icon, medal grid and page pager in a MedalWallItemActivity's view tree, stores
 * them in its fields, and clears those fields again on unbind.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MedalWallItemActivity_ViewBinding implements Unbinder {
  private MedalWallItemActivity target;

  public MedalWallItemActivity_ViewBinding(MedalWallItemActivity target) {
    // With no root given, the views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MedalWallItemActivity_ViewBinding(MedalWallItemActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_medal_statue, "field 'recyclerView'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MedalWallItemActivity target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.vp = null;
  }
}
