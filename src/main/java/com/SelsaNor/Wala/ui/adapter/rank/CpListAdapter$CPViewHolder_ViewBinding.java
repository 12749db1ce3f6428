/*
 * Looks up the two avatars, the two names, and the level and score views of a
 * CpListAdapter.CPViewHolder row by id and stores them in the holder's fields, then clears them in
 * unbind. Both avatars must be CircleImageView instances in the layout or the lookup throws.
 * Unbind can run once; a second call throws because target was already cleared.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class CpListAdapter$CPViewHolder_ViewBinding implements Unbinder {
  private CpListAdapter.CPViewHolder target;

  public CpListAdapter$CPViewHolder_ViewBinding(CpListAdapter.CPViewHolder target, View source) {
    this.target = target;

    // Each failed lookup reports the quoted field name in its exception message.
    target.head_left = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'head_left'", CircleImageView.class);
    target.name_left = Utils.findRequiredViewAsType(source, R.id.name_left, "field 'name_left'", AppCompatTextView.class);
    target.head_right = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'head_right'", CircleImageView.class);
    target.name_right = Utils.findRequiredViewAsType(source, R.id.name_right, "field 'name_right'", AppCompatTextView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lvTv, "field 'lvTv'", AppCompatTextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CpListAdapter.CPViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.head_left = null;
    target.name_left = null;
    target.head_right = null;
    target.name_right = null;
    target.lvTv = null;
    target.scoreTv = null;
  }
}
