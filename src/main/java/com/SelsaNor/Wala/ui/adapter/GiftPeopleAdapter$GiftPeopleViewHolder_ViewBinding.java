/*
 * Fills the four view fields of a GiftPeopleAdapter.GiftPeopleViewHolder from one gift-recipient
 * row by looking each view up by id, and nulls them again on unbind.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class GiftPeopleAdapter$GiftPeopleViewHolder_ViewBinding implements Unbinder {
  private GiftPeopleAdapter.GiftPeopleViewHolder target;

  public GiftPeopleAdapter$GiftPeopleViewHolder_ViewBinding(GiftPeopleAdapter.GiftPeopleViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the row layout, so the holder's fields are
    // set once construction returns; viewselect is kept as a plain View with no type check.
    target.viewselect = Utils.findRequiredView(source, R.id.view_select_back, "field 'viewselect'");
    target.avaterItem = Utils.findRequiredViewAsType(source, R.id.avater_item_gift, "field 'avaterItem'", CircleImageView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'ivMic'", AppCompatImageView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GiftPeopleAdapter.GiftPeopleViewHolder target = this.target;
    // The first unbind drops target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewselect = null;
    target.avaterItem = null;
    target.ivMic = null;
    target.tv_position = null;
  }
}
