/*
 * Assigns the position, score, two name and two avatar views of a CpRankAdapter.CPViewHolder row
 * by id and nulls them in unbind. The avatars must be CircleImageView and the other four views
 * AppCompatTextView in the row layout, or the constructor throws and names the field. A second
 * unbind call throws because target is already null.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class CpRankAdapter$CPViewHolder_ViewBinding implements Unbinder {
  private CpRankAdapter.CPViewHolder target;

  public CpRankAdapter$CPViewHolder_ViewBinding(CpRankAdapter.CPViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the views under source for the id and casts the result, and the quoted
    // field name is used in the error if that fails.
    target.posTv = Utils.findRequiredViewAsType(source, R.id.posTv, "field 'posTv'", AppCompatTextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", AppCompatTextView.class);
    target.name_left = Utils.findRequiredViewAsType(source, R.id.name_left, "field 'name_left'", AppCompatTextView.class);
    target.name_right = Utils.findRequiredViewAsType(source, R.id.name_right, "field 'name_right'", AppCompatTextView.class);
    target.head_left = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'head_left'", CircleImageView.class);
    target.head_right = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'head_right'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CpRankAdapter.CPViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.posTv = null;
    target.scoreTv = null;
    target.name_left = null;
    target.name_right = null;
    target.head_left = null;
    target.head_right = null;
  }
}
