/*
 * Binds the two medal cover views of a UserMedalAdapter.UserMedalViewHolder by id from the row
 * view. One is a plain image view and the other a Fresco SimpleDraweeView. unbind nulls both
 * fields, and a second call throws because the target is already cleared.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserMedalAdapter$UserMedalViewHolder_ViewBinding implements Unbinder {
  private UserMedalAdapter.UserMedalViewHolder target;

  @UiThread
  public UserMedalAdapter$UserMedalViewHolder_ViewBinding(UserMedalAdapter.UserMedalViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with these types, or the lookup throws with a message
    // naming the quoted field.
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal_cover, "field 'ivMedal'", AppCompatImageView.class);
    target.ivMedalWebp = Utils.findRequiredViewAsType(source, R.id.iv_medal_cover_webp, "field 'ivMedalWebp'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    UserMedalAdapter.UserMedalViewHolder target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedal = null;
    target.ivMedalWebp = null;
  }
}
