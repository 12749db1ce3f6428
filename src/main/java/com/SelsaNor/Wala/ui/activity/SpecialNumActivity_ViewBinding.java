/*
 * Looks up each view of the special number screen under one root view and stores it in the
 * matching field of a SpecialNumActivity, then clears those fields again on unbind. The
 * one-argument constructor passes the activity window's decor view as the root to the two-argument
 * constructor, which does every lookup once. Unbind nulls the same sixteen fields and may run only
 * once per binding.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SpecialNumActivity_ViewBinding implements Unbinder {
  /**
   * Refers to the bound activity until unbind; null afterwards marks this binding as already
   * cleared.
   */
  private SpecialNumActivity target;

  public SpecialNumActivity_ViewBinding(SpecialNumActivity target) {
    // The decor view holds the whole window tree, so every id is searched across the activity's
    // content; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialNumActivity_ViewBinding(SpecialNumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // text names the field in that error.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'constraintLayout'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'helpBtn'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);
    target.noSpecialLayout = Utils.findRequiredViewAsType(source, R.id.no_special_num_layout, "field 'noSpecialLayout'", ConstraintLayout.class);
    target.idText = Utils.findRequiredViewAsType(source, R.id.me_id_text, "field 'idText'", AppCompatTextView.class);
    target.haveSpecialLayout = Utils.findRequiredViewAsType(source, R.id.have_special_num_layout, "field 'haveSpecialLayout'", ConstraintLayout.class);
    target.specialNumText = Utils.findRequiredViewAsType(source, R.id.special_num, "field 'specialNumText'", AppCompatTextView.class);
    target.icon_special = Utils.findRequiredViewAsType(source, R.id.icon_special, "field 'icon_special'", SimpleDraweeView.class);
    target.originId = Utils.findRequiredViewAsType(source, R.id.origin_id, "field 'originId'", AppCompatTextView.class);
    target.specialNumPriceText = Utils.findRequiredViewAsType(source, R.id.special_num_price, "field 'specialNumPriceText'", AppCompatTextView.class);
    target.expireTimeText = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expireTimeText'", AppCompatTextView.class);
    target.renewBtn = Utils.findRequiredViewAsType(source, R.id.renew_btn, "field 'renewBtn'", AppCompatButton.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a second call
    // sees null and throws.
    SpecialNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the bound views, so the fields are unusable
    // until bound again.
    target.constraintLayout = null;
    target.ivBack = null;
    target.helpBtn = null;
    target.title = null;
    target.noSpecialLayout = null;
    target.idText = null;
    target.haveSpecialLayout = null;
    target.specialNumText = null;
    target.icon_special = null;
    target.originId = null;
    target.specialNumPriceText = null;
    target.expireTimeText = null;
    target.renewBtn = null;
    target.searchLayout = null;
    target.myBalance = null;
    target.recyclerView = null;
  }
}
