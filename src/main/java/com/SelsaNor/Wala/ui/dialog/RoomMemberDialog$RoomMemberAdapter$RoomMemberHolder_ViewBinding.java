/*
 * Connects a RoomMemberDialog row holder to its ten views. The constructor finds each view in the
 * row by id with Utils.findRequiredViewAsType, casts it to the field's type and assigns it. A
 * missing or wrongly typed view makes that call throw, so the row layout must contain all ten ids
 * with matching types. unbind clears the same fields and drops the target reference, and a second
 * call throws IllegalStateException because the target is already null.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class RoomMemberDialog$RoomMemberAdapter$RoomMemberHolder_ViewBinding implements Unbinder {
  private RoomMemberDialog.RoomMemberAdapter.RoomMemberHolder target;

  public RoomMemberDialog$RoomMemberAdapter$RoomMemberHolder_ViewBinding(
      RoomMemberDialog.RoomMemberAdapter.RoomMemberHolder target, View source) {
    this.target = target;

    // Each assignment names the holder field exactly as written, including drivierVehicleImg and
    // special_icon. Renaming a holder field means changing the matching assignment here and the
    // one in unbind.
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", AppCompatTextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayoutCompat.class);
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGenderImg'", AppCompatImageView.class);
    target.userAgeTv = Utils.findRequiredViewAsType(source, R.id.user_age_tv, "field 'userAgeTv'", AppCompatTextView.class);
    target.userLevelTv = Utils.findRequiredViewAsType(source, R.id.user_level_tv, "field 'userLevelTv'", AppCompatTextView.class);
    target.drivierVehicleImg = Utils.findRequiredViewAsType(source, R.id.drivier_vehicle_img, "field 'drivierVehicleImg'", AppCompatImageView.class);
    target.userMicStateImg = Utils.findRequiredViewAsType(source, R.id.user_micstate_img, "field 'userMicStateImg'", AppCompatImageView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.special_icon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'special_icon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RoomMemberDialog.RoomMemberAdapter.RoomMemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call stops at the null check
    // above.
    this.target = null;

    target.userAvatarImg = null;
    target.userNameTv = null;
    target.userInfoLayout = null;
    target.userGenderImg = null;
    target.userAgeTv = null;
    target.userLevelTv = null;
    target.drivierVehicleImg = null;
    target.userMicStateImg = null;
    target.simpleDraweeView = null;
    target.special_icon = null;
  }
}
