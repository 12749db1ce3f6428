/*
 * Binds the image and text views of one row in the create dialog's option lists, and releases them
 * again. The constructor looks up each view by id inside the row's view and stores it in the
 * holder. unbind clears those fields and can succeed only once per binding.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MPWheelCreateDialog$MPAdapter$MPHolder_ViewBinding implements Unbinder {
    private MPWheelCreateDialog.MPAdapter.MPHolder target;

    @UiThread
    public MPWheelCreateDialog$MPAdapter$MPHolder_ViewBinding(MPWheelCreateDialog.MPAdapter.MPHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // row layout must contain both ids.
        target.dataImg = Utils.findRequiredViewAsType(source, R.id.data_img, "field 'dataImg'", AppCompatImageView.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MPWheelCreateDialog.MPAdapter.MPHolder target = this.target;
        // The first unbind nulls the target, so a second call lands here and throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataImg = null;
        target.dataTv = null;
    }
}
