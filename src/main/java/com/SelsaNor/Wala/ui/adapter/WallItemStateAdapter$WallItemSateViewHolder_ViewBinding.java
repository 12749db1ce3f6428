/*
 * Binds the four medal image views of a WallItemStateAdapter row to its holder's fields and
 * releases them. Each view is found by id and cast to AppCompatImageView in the constructor;
 * unbind nulls the saved holder first, so only the first call succeeds and a later one throws
 * IllegalStateException.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class WallItemStateAdapter$WallItemSateViewHolder_ViewBinding implements Unbinder {
  private WallItemStateAdapter.WallItemSateViewHolder target;

  @UiThread
  public WallItemStateAdapter$WallItemSateViewHolder_ViewBinding(
      WallItemStateAdapter.WallItemSateViewHolder target, View source) {
    // Kept so unbind can reach the same holder's fields.
    this.target = target;

    target.ivMedalGuang = Utils.findRequiredViewAsType(source, R.id.iv_medal_guang, "field 'ivMedalGuang'", AppCompatImageView.class);
    target.ivMedalCover = Utils.findRequiredViewAsType(source, R.id.iv_medal_cover, "field 'ivMedalCover'", AppCompatImageView.class);
    target.ivMedalSure = Utils.findRequiredViewAsType(source, R.id.iv_medal_sure, "field 'ivMedalSure'", AppCompatImageView.class);
    target.ivMedalLine = Utils.findRequiredViewAsType(source, R.id.iv_medal_line, "field 'ivMedalLine'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallItemStateAdapter.WallItemSateViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedalGuang = null;
    target.ivMedalCover = null;
    target.ivMedalSure = null;
    target.ivMedalLine = null;
  }
}
