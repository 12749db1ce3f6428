/*
 * Wires NewPhoneFragment's six view fields to views found by id in the given root, and clears them
 * on unbind. Each typed lookup fails with the quoted field name if the view is missing or of the
 * wrong type. unbind works once, and a second call throws because target is already null.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class NewPhoneFragment_ViewBinding implements Unbinder {
    private NewPhoneFragment target;

    public NewPhoneFragment_ViewBinding(NewPhoneFragment target, View source) {
        this.target = target;

        target.lacName = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'lacName'", AppCompatTextView.class);
        target.tvLac = Utils.findRequiredViewAsType(source, R.id.tv_lac, "field 'tvLac'", AppCompatTextView.class);
        target.ivlacType = Utils.findRequiredViewAsType(source, R.id.iv_lac_type, "field 'ivlacType'", AppCompatImageView.class);
        // viewChoose is kept as a plain View, so it is looked up without a type check; the
        // fragment only sets a click listener on it.
        target.viewChoose = Utils.findRequiredView(source, R.id.view_choose, "field 'viewChoose'");
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma, "field 'edPhone'", AppCompatEditText.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NewPhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lacName = null;
        target.tvLac = null;
        target.ivlacType = null;
        target.viewChoose = null;
        target.edPhone = null;
        target.tvNext = null;
    }
}
