/*
 * Binds the title holder's container and title text to their views when ButterKnife.bind runs, and
 * clears both fields on unbind, which throws if called a second time.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DressStoryAdapter$DressTitleViewHolder_ViewBinding implements Unbinder {
  private DressStoryAdapter.DressTitleViewHolder target;

  public DressStoryAdapter$DressTitleViewHolder_ViewBinding(DressStoryAdapter.DressTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or its view is not of the stated class.
    target.gametitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'gametitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DressStoryAdapter.DressTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gametitle = null;
    target.tvTitle = null;
  }
}
