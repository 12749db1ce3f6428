/*
 * Looks up the seven views of a driver list row by resource id and stores them in the holder's
 * fields when constructed, then sets those fields back to null on unbind. Each lookup carries the
 * field's name, so ButterKnife can report which view is missing or has the wrong type.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyDrivierAdapter$MyDrivierHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. While non-null it marks the binding as live, and unbind sets
   * it to null to mark it cleared.
   */
  private MyDrivierAdapter.MyDrivierHolder target;

  public MyDrivierAdapter$MyDrivierHolder_ViewBinding(MyDrivierAdapter.MyDrivierHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'cardView'", CardView.class);
    target.drivierTime = Utils.findRequiredViewAsType(source, R.id.drivier_time, "field 'drivierTime'", TextView.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.drivier_img, "field 'driverImg'", ImageView.class);
    target.isdrivier = Utils.findRequiredViewAsType(source, R.id.is_drivier, "field 'isdrivier'", ImageView.class);
    target.drivierName = Utils.findRequiredViewAsType(source, R.id.drivier_name, "field 'drivierName'", TextView.class);
    target.drivierBuy = Utils.findRequiredViewAsType(source, R.id.drivier_buy, "field 'drivierBuy'", TextView.class);
    target.outFitBtn = Utils.findRequiredViewAsType(source, R.id.outfit_btn, "field 'outFitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDrivierAdapter.MyDrivierHolder target = this.target;
    // A second unbind call finds the target already null and throws, so a binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.cardView = null;
    target.drivierTime = null;
    target.driverImg = null;
    target.isdrivier = null;
    target.drivierName = null;
    target.drivierBuy = null;
    target.outFitBtn = null;
  }
}
