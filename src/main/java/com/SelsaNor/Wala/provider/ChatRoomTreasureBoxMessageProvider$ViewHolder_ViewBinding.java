/*
 * Connects ChatRoomTreasureBoxMessageProvider.ViewHolder to a row's views. It fills imageIv and
 * buttonTv with the required views by id and type, and nulls them again on unbind. Butter Knife's
 * bind call finds binding classes by the target's class name plus _ViewBinding, which this class's
 * name matches. unbind clears the target reference first, so calling it a second time throws
 * IllegalStateException.
 */
package com.SelsaNor.Wala.provider;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatRoomTreasureBoxMessageProvider$ViewHolder_ViewBinding implements Unbinder {
  private ChatRoomTreasureBoxMessageProvider.ViewHolder target;

  public ChatRoomTreasureBoxMessageProvider$ViewHolder_ViewBinding(
      ChatRoomTreasureBoxMessageProvider.ViewHolder target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", AppCompatImageView.class);
    target.buttonTv = Utils.findRequiredViewAsType(source, R.id.buttonTv, "field 'buttonTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomTreasureBoxMessageProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.buttonTv = null;
  }
}
