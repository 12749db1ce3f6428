/*
 * Binds the magic row holder's five view fields to views found by id in the inflated row, and
 * clears them again on unbind. The constructor fills the fields from the given source view. unbind
 * nulls them and can run only once, since it drops its own target first.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DetailsMagicAdapter$DatailsMagicHolder_ViewBinding implements Unbinder {
  private DetailsMagicAdapter.DatailsMagicHolder target;

  public DetailsMagicAdapter$DatailsMagicHolder_ViewBinding(DetailsMagicAdapter.DatailsMagicHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class. The quoted string names the field in that error message.
    target.item_magic = Utils.findRequiredViewAsType(source, R.id.item_magic, "field 'item_magic'", LinearLayout.class);
    target.magic_mame = Utils.findRequiredViewAsType(source, R.id.magic_name, "field 'magic_mame'", TextView.class);
    target.magic_img = Utils.findRequiredViewAsType(source, R.id.magic_img, "field 'magic_img'", ImageView.class);
    target.magicLevelText = Utils.findRequiredViewAsType(source, R.id.magic_level_text, "field 'magicLevelText'", AppCompatTextView.class);
    target.star_layout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'star_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsMagicAdapter.DatailsMagicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_magic = null;
    target.magic_mame = null;
    target.magic_img = null;
    target.magicLevelText = null;
    target.star_layout = null;
  }
}
