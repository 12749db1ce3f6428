/*
 * Binds the fragment's driver_store_recy view into driverRecy when constructed, failing if the
 * view is missing or is not a NoLoadRecyclerView, and sets the field back to null on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;

public class DriverShopFragment_ViewBinding implements Unbinder {
  private DriverShopFragment target;

  public DriverShopFragment_ViewBinding(DriverShopFragment target, View source) {
    this.target = target;

    target.driverRecy = Utils.findRequiredViewAsType(source, R.id.driver_store_recy, "field 'driverRecy'", NoLoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    DriverShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverRecy = null;
  }
}
