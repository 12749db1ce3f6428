/*
 * Fills the card holder's view fields from the inflated item layout by id, and clears them again
 * on unbind. Each lookup fails at bind time if the id is missing or the view has another type, so
 * layout and field types must stay in step.
 */
package com.SelsaNor.Wala.ui.view.momo;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.LoadingImage;

public class TanTanAdapter$TanTanHolder_ViewBinding implements Unbinder {
  private TanTanAdapter.TanTanHolder target;

  public TanTanAdapter$TanTanHolder_ViewBinding(TanTanAdapter.TanTanHolder target, View source) {
    this.target = target;

    // The string names the field in the error message raised when this lookup fails.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.clan_cover_img, "field 'imageView'", AppCompatImageView.class);
    target.activeBg = Utils.findRequiredViewAsType(source, R.id.active_bg, "field 'activeBg'", LinearLayout.class);
    target.activeImg = Utils.findRequiredViewAsType(source, R.id.active_img, "field 'activeImg'", LoadingImage.class);
    target.activeValueTv = Utils.findRequiredViewAsType(source, R.id.active_value_tv, "field 'activeValueTv'", TextView.class);
    target.clanNameTv = Utils.findRequiredViewAsType(source, R.id.clan_name_tv, "field 'clanNameTv'", TextView.class);
    target.clanDescTv = Utils.findRequiredViewAsType(source, R.id.clan_desc_tv, "field 'clanDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TanTanAdapter.TanTanHolder target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeat call fails before any field is touched.
    this.target = null;

    target.imageView = null;
    target.activeBg = null;
    target.activeImg = null;
    target.activeValueTv = null;
    target.clanNameTv = null;
    target.clanDescTv = null;
  }
}
