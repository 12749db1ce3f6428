/*
 * Binds the six views of one member row to a RoomMemberHolder's fields by id under the row's view:
 * avatar, name, info layout, gender icon, age and vehicle icon. It nulls all six in unbind. Every
 * lookup is required, so if the row layout lacks one of these ids or holds a different view class
 * there, construction fails with an exception naming the field. A layout change must therefore
 * keep all six ids and their types.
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

public class RoomRadioMemberDialog$RoomMemberAdapter$RoomMemberHolder_ViewBinding implements Unbinder {
    private RoomRadioMemberDialog.RoomMemberAdapter.RoomMemberHolder target;

    public RoomRadioMemberDialog$RoomMemberAdapter$RoomMemberHolder_ViewBinding(RoomRadioMemberDialog.RoomMemberAdapter.RoomMemberHolder target, View source) {
        this.target = target;

        target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", AppCompatTextView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayoutCompat.class);
        target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGenderImg'", AppCompatImageView.class);
        target.userAgeTv = Utils.findRequiredViewAsType(source, R.id.user_age_tv, "field 'userAgeTv'", AppCompatTextView.class);
        target.drivierVehicleImg = Utils.findRequiredViewAsType(source, R.id.drivier_vehicle_img, "field 'drivierVehicleImg'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        RoomRadioMemberDialog.RoomMemberAdapter.RoomMemberHolder target = this.target;
        // Nulling target first makes a second unbind throw instead of running twice, and after
        // unbind the holder's fields stay null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userAvatarImg = null;
        target.userNameTv = null;
        target.userInfoLayout = null;
        target.userGenderImg = null;
        target.userAgeTv = null;
        target.drivierVehicleImg = null;
    }
}
