/*
 * Connects the views of one special-number row to the fields of
 * SpecialNumAdapter.SpecialNumHolder, and unbind releases them again. Each lookup in the
 * constructor throws if its id is missing from the row or holds a view of another class.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SpecialNumAdapter$SpecialNumHolder_ViewBinding implements Unbinder {
  private SpecialNumAdapter.SpecialNumHolder target;

  public SpecialNumAdapter$SpecialNumHolder_ViewBinding(SpecialNumAdapter.SpecialNumHolder target,
      View source) {
    this.target = target;

    target.specialNum = Utils.findRequiredViewAsType(source, R.id.special_num, "field 'specialNum'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", AppCompatTextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'button'", Button.class);
    target.special_icon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'special_icon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SpecialNumAdapter.SpecialNumHolder target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views, including the Fresco
    // image view.
    target.specialNum = null;
    target.price = null;
    target.activityText = null;
    target.button = null;
    target.special_icon = null;
  }
}
