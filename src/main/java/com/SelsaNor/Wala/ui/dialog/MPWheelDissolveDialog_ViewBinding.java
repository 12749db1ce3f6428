/*
 * Binds the dissolve dialog's message text and OK button by id and releases them. Lookups search
 * either the dialog window's decor view or a given root, and unbind nulls both fields and may run
 * only once.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MPWheelDissolveDialog_ViewBinding implements Unbinder {
    private MPWheelDissolveDialog target;

    @UiThread
    public MPWheelDissolveDialog_ViewBinding(MPWheelDissolveDialog target) {
        // The dialog's content must already be set, because the lookups search its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MPWheelDissolveDialog_ViewBinding(MPWheelDissolveDialog target, View source) {
        this.target = target;

        target.dissolveTv = Utils.findRequiredViewAsType(source, R.id.dissolve_tv, "field 'dissolveTv'", AppCompatTextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MPWheelDissolveDialog target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dissolveTv = null;
        target.okBtn = null;
    }
}
