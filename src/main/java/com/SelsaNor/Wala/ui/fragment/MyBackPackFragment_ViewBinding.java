/*
 * Binds the four views MyBackPackFragment uses by looking each one up by id in the source view and
 * casting it to the field's type, and clears them again in unbind. A missing or wrongly typed view
 * fails in the constructor with a message that names the field.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyBackPackFragment_ViewBinding implements Unbinder {
    private MyBackPackFragment target;

    @UiThread
    public MyBackPackFragment_ViewBinding(MyBackPackFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'mViewPager'", ViewPager.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rbSever = Utils.findRequiredViewAsType(source, R.id.rb_sever, "field 'rbSever'", RadioButton.class);
        target.rbTotal = Utils.findRequiredViewAsType(source, R.id.rb_total, "field 'rbTotal'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBackPackFragment target = this.target;
        // unbind can succeed only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so a failure partway
        // through still leaves this binding marked as cleared.
        this.target = null;

        target.mViewPager = null;
        target.rg = null;
        target.rbSever = null;
        target.rbTotal = null;
    }
}
