/*
 * Looks up the five views of a magic list row inside the inflated item view and stores them in the
 * holder's fields, then clears them again on unbind. Each lookup needs the id to exist and the
 * view to have the stated type, or it throws an exception that names the field.
 */
package com.SelsaNor.Wala.ui.adapter.gift;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RvMagicAdapter$MagicHolder_ViewBinding implements Unbinder {
  private RvMagicAdapter.MagicHolder target;

  public RvMagicAdapter$MagicHolder_ViewBinding(RvMagicAdapter.MagicHolder target, View source) {
    this.target = target;

    target.item_magic = Utils.findRequiredViewAsType(source, R.id.item_magic, "field 'item_magic'", RelativeLayout.class);
    target.magic_mame = Utils.findRequiredViewAsType(source, R.id.magic_name, "field 'magic_mame'", TextView.class);
    target.magic_num = Utils.findRequiredViewAsType(source, R.id.magic_num, "field 'magic_num'", TextView.class);
    target.magic_img = Utils.findRequiredViewAsType(source, R.id.magic_img, "field 'magic_img'", ImageView.class);
    target.magicLevelText = Utils.findRequiredViewAsType(source, R.id.magic_level_text, "field 'magicLevelText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvMagicAdapter.MagicHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the row's views after unbinding.
    target.item_magic = null;
    target.magic_mame = null;
    target.magic_num = null;
    target.magic_img = null;
    target.magicLevelText = null;
  }
}
