/*
 * Binds the five view fields of a TipDialog to views looked up by id in a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the dialog window's decor view as
 * that source. A binding can be cleared once only; a second unbind throws.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class TipDialog_ViewBinding implements Unbinder {
    private TipDialog target;

    public TipDialog_ViewBinding(TipDialog target) {
        // Searches the whole window content, so the dialog's content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TipDialog_ViewBinding(TipDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source, or for the text views, if the
        // view is not an AppCompatTextView; the string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", AppCompatTextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        TipDialog target = this.target;
        // Clearing the target first makes any later unbind on this object fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.view = null;
    }
}
