/*
 * Binds the ten views of MPWheelDialog by id and releases them. One constructor searches the
 * dialog window's decor view and the other searches a given root. Every lookup is required, so a
 * missing id makes construction fail. unbind nulls all the fields and refuses to run twice.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.wheelsurf.WheelSurfView;

public class MPWheelDialog_ViewBinding implements Unbinder {

    private MPWheelDialog target;

    @UiThread
    public MPWheelDialog_ViewBinding(MPWheelDialog target) {
        // Depends on the dialog's content already being set, because the lookups search its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MPWheelDialog_ViewBinding(MPWheelDialog target, View source) {
        this.target = target;

        target.joinPersonNumTv = Utils.findRequiredViewAsType(source, R.id.join_person_num_tv, "field 'joinPersonNumTv'", AppCompatTextView.class);
        target.rightBtn1 = Utils.findRequiredViewAsType(source, R.id.right_btn_1, "field 'rightBtn1'", AppCompatImageView.class);
        target.rightBtn2 = Utils.findRequiredViewAsType(source, R.id.right_btn_2, "field 'rightBtn2'", AppCompatImageView.class);
        target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", AppCompatTextView.class);
        // The wheel view has to be a WheelSurfView in the layout, or this typed lookup throws.
        target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.mp_wheel_view, "field 'wheelSurfView'", WheelSurfView.class);
        target.chiefJoinBtn = Utils.findRequiredViewAsType(source, R.id.chief_join_btn, "field 'chiefJoinBtn'", Button.class);
        // countDownBack uses the untyped lookup, so any view class with this id is accepted.
        target.countDownBack = Utils.findRequiredView(source, R.id.count_down_back, "field 'countDownBack'");
        target.countDownImg = Utils.findRequiredViewAsType(source, R.id.count_down_img, "field 'countDownImg'", AppCompatImageView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", AppCompatTextView.class);
        target.wheelBg = Utils.findRequiredViewAsType(source, R.id.wheel_bg, "field 'wheelBg'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MPWheelDialog target = this.target;
        // A repeated unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinPersonNumTv = null;
        target.rightBtn1 = null;
        target.rightBtn2 = null;
        target.goldTv = null;
        target.wheelSurfView = null;
        target.chiefJoinBtn = null;
        target.countDownBack = null;
        target.countDownImg = null;
        target.hintTv = null;
        target.wheelBg = null;
    }
}
