/*
 * Looks up the four text views of one bill row by id and stores them in the holder's fields;
 * unbind nulls them again so the holder no longer references the views.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

/**
 * Fills the four NobleBillViewHolder views from adapter_noble_bill by id. It is created through
 * ButterKnife.bind in the holder's init.
 */
public final class NobleBillAdapter$NobleBillViewHolder_ViewBinding implements Unbinder {
    private NobleBillAdapter.NobleBillViewHolder target;

    public NobleBillAdapter$NobleBillViewHolder_ViewBinding(NobleBillAdapter.NobleBillViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if a view with that id is missing or is not an
        // AppCompatTextView, and names the field in the message.
        target.subTitle = Utils.findRequiredViewAsType(view, R.id.my_sub_title, "field 'subTitle'", AppCompatTextView.class);
        target.billType = Utils.findRequiredViewAsType(view, R.id.bill_type, "field 'billType'", AppCompatTextView.class);
        target.tvSum = Utils.findRequiredViewAsType(view, R.id.tv_sum, "field 'tvSum'", AppCompatTextView.class);
        target.nobleTime = Utils.findRequiredViewAsType(view, R.id.tv_noble_time, "field 'nobleTime'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NobleBillAdapter.NobleBillViewHolder target = this.target;
        // A binding can be cleared only once; a second unbind throws instead of silently nulling
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.subTitle = null;
        target.billType = null;
        target.tvSum = null;
        target.nobleTime = null;
    }
}
