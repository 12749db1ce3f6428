/*
 * Binds a ChatRoomViewHolder's avatar and noble badge views from its item view by resource id, and
 * nulls both on unbind. The binding holds the holder until unbind, and calling unbind twice throws
 * IllegalStateException.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class RadioRoomAdapter$ChatRoomViewHolder_ViewBinding implements Unbinder {
  private RadioRoomAdapter.ChatRoomViewHolder target;

  public RadioRoomAdapter$ChatRoomViewHolder_ViewBinding(RadioRoomAdapter.ChatRoomViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView and the badge a SimpleDraweeView, or the lookup fails
    // when the holder is built.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.userNobleImg = Utils.findRequiredViewAsType(source, R.id.user_noble_img, "field 'userNobleImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RadioRoomAdapter.ChatRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userNobleImg = null;
  }
}
