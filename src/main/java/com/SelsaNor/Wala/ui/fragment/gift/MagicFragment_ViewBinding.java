/*
 * Connects MagicFragment's magicRecycler to R.id.magic_recy, which must exist in the inflated
 * magic_fragment_popu view, and clears it in unbind.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MagicFragment_ViewBinding implements Unbinder {
  private MagicFragment target;

  public MagicFragment_ViewBinding(MagicFragment target, View source) {
    this.target = target;

    target.magicRecycler = Utils.findRequiredViewAsType(source, R.id.magic_recy, "field 'magicRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MagicFragment target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicRecycler = null;
  }
}
