/*
 * Looks up the six views of a mentor-recommendation row by id and stores them in the holder's
 * fields; unbind sets those fields back to null. Each lookup fails with an exception if the id is
 * missing from the row or the view has another type. The holder's constructor calls
 * ButterKnife.bind, which leads here.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MasterRecommendAdapter$GuideRecommendHolder_ViewBinding implements Unbinder {
    private MasterRecommendAdapter.GuideRecommendHolder target;

    public MasterRecommendAdapter$GuideRecommendHolder_ViewBinding(MasterRecommendAdapter.GuideRecommendHolder target, View source) {
        this.target = target;

        // The quoted field description is only used in the exception message when the view cannot
        // be found or cast.
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatar'", AppCompatImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userName'", TextView.class);
        target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGender'", AppCompatImageView.class);
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevel'", TextView.class);
        target.takeTeacherBtn = Utils.findRequiredViewAsType(source, R.id.take_teacher_btn, "field 'takeTeacherBtn'", Button.class);
    }

    @Override
    public void unbind() {
        MasterRecommendAdapter.GuideRecommendHolder target = this.target;
        // unbind works once: the first call clears target, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.item_view = null;
        target.userAvatar = null;
        target.userName = null;
        target.userGender = null;
        target.userLevel = null;
        target.takeTeacherBtn = null;
    }
}
