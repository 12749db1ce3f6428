/*
 * Binds the eight views of a DrivierStoreAdapter.DrivierNoBuyHolder row, the purchase-free layout.
 * The constructor looks up each view by id, casts it and assigns it to the holder's field, and
 * unbind clears the same fields. Because target is nulled on the first unbind, calling it again
 * throws IllegalStateException.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DrivierStoreAdapter$DrivierNoBuyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. A null value means unbind has already run.
   */
  private DrivierStoreAdapter.DrivierNoBuyHolder target;

  @UiThread
  public DrivierStoreAdapter$DrivierNoBuyHolder_ViewBinding(
      DrivierStoreAdapter.DrivierNoBuyHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the found view has a different
    // class. The quoted text names the field in that error.
    target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", CardView.class);
    // The layout that wraps the validity time. The adapter hides it for type 5 entries.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.drivierTime = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'drivierTime'", AppCompatTextView.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.drivier_img, "field 'driverImg'", AppCompatImageView.class);
    target.drivierName = Utils.findRequiredViewAsType(source, R.id.drivier_name, "field 'drivierName'", AppCompatTextView.class);
    target.drivierDesc = Utils.findRequiredViewAsType(source, R.id.drivier_desc, "field 'drivierDesc'", AppCompatTextView.class);
    target.tryDrivier = Utils.findRequiredViewAsType(source, R.id.try_drivier, "field 'tryDrivier'", AppCompatTextView.class);
    target.drivierIdentity = Utils.findRequiredViewAsType(source, R.id.drivier_identity, "field 'drivierIdentity'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivierStoreAdapter.DrivierNoBuyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind call hits the check above instead of clearing again.
    this.target = null;

    target.card_item = null;
    target.timeLayout = null;
    target.drivierTime = null;
    target.driverImg = null;
    target.drivierName = null;
    target.drivierDesc = null;
    target.tryDrivier = null;
    target.drivierIdentity = null;
  }
}
