/*
 * Connects ChatShareMessageProvider.ViewHolder to a share row's views. It fills imageView (a
 * RoundedImageView), nameTv and the linear background container with the required views by id and
 * type, and clears all three on unbind. The target reference is nulled first, so a second unbind
 * throws IllegalStateException instead of clearing fields twice.
 */
package com.SelsaNor.Wala.provider;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class ChatShareMessageProvider$ViewHolder_ViewBinding implements Unbinder {
  private ChatShareMessageProvider.ViewHolder target;

  public ChatShareMessageProvider$ViewHolder_ViewBinding(ChatShareMessageProvider.ViewHolder target,
                                                         View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatShareMessageProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTv = null;
    target.linear = null;
  }
}
