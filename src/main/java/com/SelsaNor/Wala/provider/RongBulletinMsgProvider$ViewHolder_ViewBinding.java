/*
 * Binds the four fields of RongBulletinMsgProvider.ViewHolder to views inside a row layout by id,
 * and clears them again. The constructor does every lookup at once. unbind first nulls the target
 * reference and then each field, so one binder can be unbound only once.
 */
package com.SelsaNor.Wala.provider;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class RongBulletinMsgProvider$ViewHolder_ViewBinding implements Unbinder {
  private RongBulletinMsgProvider.ViewHolder target;

  public RongBulletinMsgProvider$ViewHolder_ViewBinding(RongBulletinMsgProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes ButterKnife fail
    // here with the quoted field name in its error.
    target.bulletinImage = Utils.findRequiredViewAsType(source, R.id.bulletin_image, "field 'bulletinImage'", RoundedImageView.class);
    target.bulletinTimeTv = Utils.findRequiredViewAsType(source, R.id.bulletin_time_tv, "field 'bulletinTimeTv'", AppCompatTextView.class);
    target.bulletinTitleTv = Utils.findRequiredViewAsType(source, R.id.bulletin_title_tv, "field 'bulletinTitleTv'", AppCompatTextView.class);
    target.lookBtn = Utils.findRequiredViewAsType(source, R.id.look_btn, "field 'lookBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RongBulletinMsgProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bulletinImage = null;
    target.bulletinTimeTv = null;
    target.bulletinTitleTv = null;
    target.lookBtn = null;
  }
}
