/*
 * Binds the five views of one bill row to the matching fields of a BillAdapter.BillHolder and
 * clears them again on unbind. ButterKnife.bind in the holder's init creates this object, and each
 * field is filled by looking its id up in the row view. unbind may run only once, because a second
 * call finds target already null and throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public final class BillAdapter$BillHolder_ViewBinding implements Unbinder {
    private BillAdapter.BillHolder target;

    /**
     * Each lookup throws if the id is missing from the row view or the view has a different class,
     * so a layout change that drops one of these ids fails when the holder is created.
     */
    public BillAdapter$BillHolder_ViewBinding(BillAdapter.BillHolder target, View view) {
        this.target = target;
        target.billTypeText = Utils.findRequiredViewAsType(view, R.id.bill_type_text, "field 'billTypeText'", AppCompatTextView.class);
        target.billTypeImg = Utils.findRequiredViewAsType(view, R.id.bill_type_img, "field 'billTypeImg'", AppCompatImageView.class);
        target.billMoenyText = Utils.findRequiredViewAsType(view, R.id.bill_money_text, "field 'billMoenyText'", AppCompatTextView.class);
        target.billStatusText = Utils.findRequiredViewAsType(view, R.id.bill_status_text, "field 'billStatusText'", AppCompatTextView.class);
        target.billTimeText = Utils.findRequiredViewAsType(view, R.id.bill_time_text, "field 'billTimeText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BillAdapter.BillHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind hit the null check
        // above.
        this.target = null;
        target.billTypeText = null;
        target.billTypeImg = null;
        target.billMoenyText = null;
        target.billStatusText = null;
        target.billTimeText = null;
    }
}
