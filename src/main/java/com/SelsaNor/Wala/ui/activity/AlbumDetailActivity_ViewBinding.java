/*
 * Fills AlbumDetailActivity's vp_album pager from a view tree, by default the activity's decor
 * view, and nulls it on unbind; a second unbind throws.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  private AlbumDetailActivity target;

  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target, View source) {
    this.target = target;

    // Fails at binding time if the layout has no ViewPager with this id.
    target.vp_album = Utils.findRequiredViewAsType(source, R.id.vp_album, "field 'vp_album'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_album = null;
  }
}
