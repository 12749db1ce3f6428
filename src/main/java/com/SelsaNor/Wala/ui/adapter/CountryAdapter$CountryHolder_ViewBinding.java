/*
 * Attaches the row container, flag image and name text of a CountryAdapter.CountryHolder to the
 * widgets of one inflated country row. unbind nulls the three fields and throws if it is called a
 * second time.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CountryAdapter$CountryHolder_ViewBinding implements Unbinder {
  private CountryAdapter.CountryHolder target;

  @UiThread
  public CountryAdapter$CountryHolder_ViewBinding(CountryAdapter.CountryHolder target,
      View source) {
    this.target = target;

    // This itemView is the holder's own LinearLayout field with id item_view, which hides
    // ViewHolder's itemView; it is found under source, not taken as source itself.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", AppCompatImageView.class);
    target.countryNameText = Utils.findRequiredViewAsType(source, R.id.country_name_text, "field 'countryNameText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.CountryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.countryFlagImg = null;
    target.countryNameText = null;
  }
}
