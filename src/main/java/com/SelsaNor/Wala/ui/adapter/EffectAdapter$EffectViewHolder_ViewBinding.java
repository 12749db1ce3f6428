/*
 * Binds the three views of an EffectAdapter.EffectViewHolder row. The constructor looks up the
 * circular image, the name text and the countdown ring by id, casts each and stores it on the
 * holder. unbind nulls the three fields and throws if the bindings were already cleared.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.combo.CircularProgressView;

public class EffectAdapter$EffectViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, so a repeat call is rejected.
   */
  private EffectAdapter.EffectViewHolder target;

  @UiThread
  public EffectAdapter$EffectViewHolder_ViewBinding(EffectAdapter.EffectViewHolder target,
      View source) {
    this.target = target;

    target.circleItem = Utils.findRequiredViewAsType(source, R.id.circle_item, "field 'circleItem'", CircleImageView.class);
    target.tvEffectName = Utils.findRequiredViewAsType(source, R.id.tv_effect_name, "field 'tvEffectName'", AppCompatTextView.class);
    // Each lookup throws when the id is missing from source or the view has a different class. The
    // quoted field name goes into that message.
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.crc_circleProgressBar, "field 'circularProgressView'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectAdapter.EffectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws instead of running again.
    this.target = null;

    target.circleItem = null;
    target.tvEffectName = null;
    target.circularProgressView = null;
  }
}
