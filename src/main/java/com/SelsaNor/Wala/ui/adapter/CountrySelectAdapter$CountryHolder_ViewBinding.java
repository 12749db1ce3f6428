/*
 * Fills a CountrySelectAdapter row holder's view fields from its row layout and empties them
 * again: the constructor finds three views by id under source, and unbind drops them.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CountrySelectAdapter$CountryHolder_ViewBinding implements Unbinder {
  private CountrySelectAdapter.CountryHolder target;

  public CountrySelectAdapter$CountryHolder_ViewBinding(CountrySelectAdapter.CountryHolder target,
                                                        View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not of the given
    // class, so the row layout must supply all three with these types.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.countryFlagImg = Utils.findRequiredViewAsType(source, R.id.country_flag_img, "field 'countryFlagImg'", AppCompatImageView.class);
    target.countryNameText = Utils.findRequiredViewAsType(source, R.id.country_name_text, "field 'countryNameText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CountrySelectAdapter.CountryHolder target = this.target;
    // Clearing target first means a second unbind call throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.countryFlagImg = null;
    target.countryNameText = null;
  }
}
