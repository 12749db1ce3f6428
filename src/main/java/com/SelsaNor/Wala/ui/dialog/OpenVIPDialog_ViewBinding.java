/*
 * Fills the seven view fields of OpenVIPDialog, the three plan rows, discount label, buy button,
 * service link and close button, by id from a view tree. All seven are set back to null on unbind.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class OpenVIPDialog_ViewBinding implements Unbinder {
  private OpenVIPDialog target;

  public OpenVIPDialog_ViewBinding(OpenVIPDialog target) {
    // OpenVIPDialog binds itself as the source, which lands here and searches its window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVIPDialog_ViewBinding(OpenVIPDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. No field is left null
    // after a successful construction.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", AppCompatImageButton.class);
    target.vipLayout1 = Utils.findRequiredViewAsType(source, R.id.vip_layout_1, "field 'vipLayout1'", LinearLayout.class);
    target.vipLayout2 = Utils.findRequiredViewAsType(source, R.id.vip_layout_2, "field 'vipLayout2'", LinearLayout.class);
    target.vipLayout3 = Utils.findRequiredViewAsType(source, R.id.vip_layout_3, "field 'vipLayout3'", LinearLayout.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", AppCompatTextView.class);
    target.openVipBtn = Utils.findRequiredViewAsType(source, R.id.open_vip_btn, "field 'openVipBtn'", AppCompatTextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OpenVIPDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.vipLayout1 = null;
    target.vipLayout2 = null;
    target.vipLayout3 = null;
    target.discountTv = null;
    target.openVipBtn = null;
    target.serviceTv = null;
  }
}
