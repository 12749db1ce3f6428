/*
 * Binds the single create-button view of the clan list's create row to the holder and clears it on
 * unbind. It throws if the view is missing or has the wrong type.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyClanListAdapter$CreateClanViewHolder_ViewBinding implements Unbinder {
  private MyClanListAdapter.CreateClanViewHolder target;

  public MyClanListAdapter$CreateClanViewHolder_ViewBinding(
      MyClanListAdapter.CreateClanViewHolder target, View source) {
    this.target = target;
    target.createBtnItem = Utils.findRequiredViewAsType(source, R.id.create_btn_item, "field 'createBtnItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyClanListAdapter.CreateClanViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.createBtnItem = null;
  }
}
