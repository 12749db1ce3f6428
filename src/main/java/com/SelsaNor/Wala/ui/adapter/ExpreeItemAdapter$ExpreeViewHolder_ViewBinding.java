/*
 * Binds an ExpreeItemAdapter.ExpreeViewHolder row by looking up its image and its selection-marker
 * view by id. unbind clears both fields and throws if the bindings were already cleared.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ExpreeItemAdapter$ExpreeViewHolder_ViewBinding implements Unbinder {
  private ExpreeItemAdapter.ExpreeViewHolder target;

  @UiThread
  public ExpreeItemAdapter$ExpreeViewHolder_ViewBinding(ExpreeItemAdapter.ExpreeViewHolder target,
      View source) {
    this.target = target;

    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", AppCompatImageView.class);
    // The field is a plain View, so findRequiredView does no cast. It still throws when the id is
    // missing.
    target.viewNormal = Utils.findRequiredView(source, R.id.view_normal, "field 'viewNormal'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpreeItemAdapter.ExpreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails the check above.
    this.target = null;

    target.ivNormal = null;
    target.viewNormal = null;
  }
}
