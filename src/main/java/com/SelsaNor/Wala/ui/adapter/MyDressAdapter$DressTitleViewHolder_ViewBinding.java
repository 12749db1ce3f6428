/*
 * Binds the one title text view of a DressTitleViewHolder by looking it up by id in the item view,
 * and releases it again in unbind; the holder's constructor reaches this class through
 * ButterKnife.bind.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyDressAdapter$DressTitleViewHolder_ViewBinding implements Unbinder {
  private MyDressAdapter.DressTitleViewHolder target;

  @UiThread
  public MyDressAdapter$DressTitleViewHolder_ViewBinding(MyDressAdapter.DressTitleViewHolder target,
      View source) {
    this.target = target;

    target.gametitle = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'gametitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDressAdapter.DressTitleViewHolder target = this.target;
    // Clearing target makes unbind single-use, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gametitle = null;
  }
}
