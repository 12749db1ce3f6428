/*
 * Binds the three views of one pending-charge row to a ChargeNoDoneAdapter.ChargeNoDoneHolder. The
 * constructor looks each id up in the row view and stores the result. unbind clears those fields,
 * and because target is nulled first, a second call throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public final class ChargeNoDoneAdapter$ChargeNoDoneHolder_ViewBinding implements Unbinder {
    private ChargeNoDoneAdapter.ChargeNoDoneHolder target;

    public ChargeNoDoneAdapter$ChargeNoDoneHolder_ViewBinding(ChargeNoDoneAdapter.ChargeNoDoneHolder target, View view) {
        this.target = target;
        target.chargeNumText = Utils.findRequiredViewAsType(view, R.id.charge_num, "field 'chargeNumText'", AppCompatTextView.class);
        target.chargeTimeText = Utils.findRequiredViewAsType(view, R.id.charge_time_text, "field 'chargeTimeText'", AppCompatTextView.class);
        // The retry control must be a Button in the layout, and a missing id or a different view
        // class throws when the holder is built.
        target.retryBtn = Utils.findRequiredViewAsType(view, R.id.retry_charge_btn, "field 'retryBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ChargeNoDoneAdapter.ChargeNoDoneHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.chargeNumText = null;
        target.chargeTimeText = null;
        target.retryBtn = null;
    }
}
