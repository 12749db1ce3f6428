/*
 * Wires the six views of a magic list row into a UserMagicAdapter.MagicHolder and clears them
 * again. The constructor looks up each view by id inside the given row view and casts it to the
 * type of the matching holder field. unbind sets every one of those fields back to null and may
 * run only once per binding.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.BorderImageView;

public class UserMagicAdapter$MagicHolder_ViewBinding implements Unbinder {
  private UserMagicAdapter.MagicHolder target;

  @UiThread
  public UserMagicAdapter$MagicHolder_ViewBinding(UserMagicAdapter.MagicHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type,
    // and the message names the quoted field, so the item layout must hold all six ids with these
    // types.
    target.item_magic = Utils.findRequiredViewAsType(source, R.id.item_magic, "field 'item_magic'", LinearLayout.class);
    target.magic_mame = Utils.findRequiredViewAsType(source, R.id.magic_name, "field 'magic_mame'", TextView.class);
    target.magic_num = Utils.findRequiredViewAsType(source, R.id.magic_num, "field 'magic_num'", TextView.class);
    target.magic_img = Utils.findRequiredViewAsType(source, R.id.magic_img, "field 'magic_img'", BorderImageView.class);
    target.magicLevelText = Utils.findRequiredViewAsType(source, R.id.magic_level_text, "field 'magicLevelText'", AppCompatTextView.class);
    target.star_layout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'star_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserMagicAdapter.MagicHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding holds no
    // holder afterwards.
    this.target = null;

    target.item_magic = null;
    target.magic_mame = null;
    target.magic_num = null;
    target.magic_img = null;
    target.magicLevelText = null;
    target.star_layout = null;
  }
}
