/*
 * Connects SelectCountryDialog's three view fields to the views with matching ids, and clears them
 * again. Each lookup throws, naming the field, if the id is missing or the view has another type.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SelectCountryDialog_ViewBinding implements Unbinder {
  private SelectCountryDialog target;

  @UiThread
  public SelectCountryDialog_ViewBinding(SelectCountryDialog target) {
    // Looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryDialog_ViewBinding(SelectCountryDialog target, View source) {
    this.target = target;

    target.countryRecycler = Utils.findRequiredViewAsType(source, R.id.country_recycler, "field 'countryRecycler'", RecyclerView.class);
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCountryDialog target = this.target;
    // Because target is nulled below, a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecycler = null;
    target.iv_left_img = null;
    target.rl_title = null;
  }
}
