/*
 * Binds the eight views of a VipUIAdapter row to its holder's fields and clears them again. The
 * constructor looks up each view by id in the inflated row and casts it to the field's type, so a
 * row layout that lacks one of these ids or uses another view type fails at bind time. unbind
 * succeeds only once; it nulls every field so the holder no longer holds the row's views.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class VipUIAdapter$VipUIViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that is how a second unbind is detected.
   */
  private VipUIAdapter.VipUIViewHolder target;

  @UiThread
  public VipUIAdapter$VipUIViewHolder_ViewBinding(VipUIAdapter.VipUIViewHolder target,
      View source) {
    this.target = target;

    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconImg'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", AppCompatTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subTitleTv'", AppCompatTextView.class);
    target.IvImg = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'IvImg'", AppCompatImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'levelTv'", AppCompatTextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tvTag'", AppCompatImageView.class);
    target.getWelfare = Utils.findRequiredViewAsType(source, R.id.get_welfare_btn, "field 'getWelfare'", AppCompatTextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipUIAdapter.VipUIViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.IvImg = null;
    target.levelTv = null;
    target.tvTag = null;
    target.getWelfare = null;
    target.itemContent = null;
  }
}
