/*
 * Looks up the five views of a prop list row inside the inflated item view and stores them in the
 * holder's fields, then clears them again on unbind. Each lookup needs the id to exist and the
 * view to have the stated type, or it throws an exception that names the field.
 */
package com.SelsaNor.Wala.ui.adapter.gift;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RvPropListAdapter$PropHolder_ViewBinding implements Unbinder {
  private RvPropListAdapter.PropHolder target;

  public RvPropListAdapter$PropHolder_ViewBinding(RvPropListAdapter.PropHolder target, View source) {
    this.target = target;

    target.item_prop = Utils.findRequiredViewAsType(source, R.id.item_prop, "field 'item_prop'", AppCompatImageView.class);
    target.prop_img = Utils.findRequiredViewAsType(source, R.id.prop_img, "field 'prop_img'", ImageView.class);
    target.prop_name = Utils.findRequiredViewAsType(source, R.id.prop_name, "field 'prop_name'", TextView.class);
    target.prop_price = Utils.findRequiredViewAsType(source, R.id.prop_price, "field 'prop_price'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    RvPropListAdapter.PropHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the row's views after unbinding.
    target.item_prop = null;
    target.prop_img = null;
    target.prop_name = null;
    target.prop_price = null;
    target.ivType = null;
  }
}
