/*
 * Connects the views of one skin row to the fields of SkinAdapter.SkinHolder, and later releases
 * them. The constructor looks up each view in the row by its id and stores it on the holder.
 * unbind clears those fields again and can run only once per binding.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SkinAdapter$SkinHolder_ViewBinding implements Unbinder {
  private SkinAdapter.SkinHolder target;

  public SkinAdapter$SkinHolder_ViewBinding(SkinAdapter.SkinHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view found is not of the
    // given class, so the row layout must contain all eleven of these views.
    target.skinImage = Utils.findRequiredViewAsType(source, R.id.skin_img, "field 'skinImage'", AppCompatImageView.class);
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", AppCompatTextView.class);
    target.ownedImg = Utils.findRequiredViewAsType(source, R.id.owned_img, "field 'ownedImg'", AppCompatImageView.class);
    target.skinNameTv = Utils.findRequiredViewAsType(source, R.id.skin_name, "field 'skinNameTv'", AppCompatTextView.class);
    target.exprireTv = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'exprireTv'", AppCompatTextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", AppCompatTextView.class);
    target.usingImg = Utils.findRequiredViewAsType(source, R.id.using_img, "field 'usingImg'", AppCompatImageView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.owned_Rela = Utils.findRequiredViewAsType(source, R.id.owned_Rela, "field 'owned_Rela'", RelativeLayout.class);
    target.expireRelat = Utils.findRequiredViewAsType(source, R.id.expire_Relat, "field 'expireRelat'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SkinAdapter.SkinHolder target = this.target;
    // A second call finds the target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.skinImage = null;
    target.activityText = null;
    target.ownedImg = null;
    target.skinNameTv = null;
    target.exprireTv = null;
    target.priceTv = null;
    target.usingImg = null;
    target.buyBtn = null;
    target.icon = null;
    target.owned_Rela = null;
    target.expireRelat = null;
  }
}
