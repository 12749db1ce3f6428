/*
 * Binds the four views of a MineNewAdapter row holder by resource id and writes them into the
 * holder's fields. It keeps the holder so that unbind can later set those same four fields back to
 * null.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MineNewAdapter$MineItemViewHolder_ViewBinding implements Unbinder {
  private MineNewAdapter.MineItemViewHolder target;

  public MineNewAdapter$MineItemViewHolder_ViewBinding(MineNewAdapter.MineItemViewHolder target,
      View source) {
    this.target = target;
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", AppCompatImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTitle'", AppCompatTextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItemName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MineNewAdapter.MineItemViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so call it at most once per
    // binding.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivItem = null;
    target.iv_more = null;
    target.tvTitle = null;
    target.tvItemName = null;
  }
}
