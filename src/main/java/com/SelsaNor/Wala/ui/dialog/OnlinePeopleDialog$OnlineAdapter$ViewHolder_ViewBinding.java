/*
 * Binds a grid row's avatar and name views into a ViewHolder's fields by id, and clears those
 * fields again on unbind. The ViewHolder constructor starts this through ButterKnife.bind.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class OnlinePeopleDialog$OnlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlinePeopleDialog.OnlineAdapter.ViewHolder target;

  public OnlinePeopleDialog$OnlineAdapter$ViewHolder_ViewBinding(
      OnlinePeopleDialog.OnlineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or the view has another type; the quoted
    // string names the field in that error.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlinePeopleDialog.OnlineAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
  }
}
