/*
 * Connects a RelationDialog grid row's holder to its avatar view. The constructor finds
 * dialog_relation_avatar in the row and stores it as userImg, and unbind clears that field,
 * throwing if called a second time.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class RelationDialog$RelationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelationDialog.RelationAdapter.ViewHolder target;

  public RelationDialog$RelationAdapter$ViewHolder_ViewBinding(RelationDialog.RelationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.dialog_relation_avatar, "field 'userImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RelationDialog.RelationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
  }
}
