/*
 * Connects a room-lock row holder to its day-count text, its price text and its buy button layout,
 * each found by resource id in the row. unbind nulls those fields and may be called only once,
 * because a second call throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RoomLockAdapter$RoomLockHolder_ViewBinding implements Unbinder {
  private RoomLockAdapter.RoomLockHolder target;

  public RoomLockAdapter$RoomLockHolder_ViewBinding(RoomLockAdapter.RoomLockHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or names a view of another type.
    // The field names in the messages must match the holder's field names.
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", AppCompatTextView.class);
    target.lockPrice = Utils.findRequiredViewAsType(source, R.id.lock_price, "field 'lockPrice'", AppCompatTextView.class);
    target.buyLockBtn = Utils.findRequiredViewAsType(source, R.id.buy_lock_btn, "field 'buyLockBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomLockAdapter.RoomLockHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days = null;
    target.lockPrice = null;
    target.buyLockBtn = null;
  }
}
