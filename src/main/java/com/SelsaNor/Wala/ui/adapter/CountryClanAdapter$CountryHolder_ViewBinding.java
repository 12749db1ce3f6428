/*
 * Attaches the container and name text of a CountryClanAdapter.CountryHolder to the widgets of one
 * inflated row. unbind nulls both fields and throws if it is called a second time.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CountryClanAdapter$CountryHolder_ViewBinding implements Unbinder {
  private CountryClanAdapter.CountryHolder target;

  @UiThread
  public CountryClanAdapter$CountryHolder_ViewBinding(CountryClanAdapter.CountryHolder target,
      View source) {
    this.target = target;

    // itemView is the holder's own RelativeLayout field with id item_view, looked up under source.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.countryNameText = Utils.findRequiredViewAsType(source, R.id.country_name_text, "field 'countryNameText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryClanAdapter.CountryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.countryNameText = null;
  }
}
