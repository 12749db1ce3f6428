/*
 * Assigns RechargeRecordActivity's title bar, summary, list and empty-state view fields by
 * resource id, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, so the activity's layout must already be set. Utils.findRequiredViewAsType
 * fails with an exception when an id is absent or its view has another type, and the quoted field
 * name appears in that error. The popup's pop_view and pop_text come from a separately inflated
 * layout, so they are set in initData rather than bound here. unbind works once per binding; a
 * second call throws.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; null after unbind, which makes a repeat call throw.
     */
    private RechargeRecordActivity target;

    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
        // Uses the decor view as the search root, so the layout with all of these ids must already
        // be in place.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
        this.target = target;

        // go_back, recharge_help and recharge_title come from the shared title bar ids, not from
        // ids named after the fields.
        target.go_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'go_back'", ImageView.class);
        target.recharge_help = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'recharge_help'", ImageView.class);
        target.recharge_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'recharge_title'", TextView.class);
        // Bound as an ImageView, matching the image that initTitle shows to non-agents.
        target.no_agent_layout = Utils.findRequiredViewAsType(source, R.id.no_agent_layout, "field 'no_agent_layout'", ImageView.class);
        target.agent_layout = Utils.findRequiredViewAsType(source, R.id.agent_layout, "field 'agent_layout'", RelativeLayout.class);
        target.recharge_open_popu = Utils.findRequiredViewAsType(source, R.id.recharge_open_popu, "field 'recharge_open_popu'", LinearLayout.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        target.recharge_money_text = Utils.findRequiredViewAsType(source, R.id.recharge_money_text, "field 'recharge_money_text'", TextView.class);
        target.recharge_money = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'recharge_money'", TextView.class);
        target.recharge_award_text = Utils.findRequiredViewAsType(source, R.id.recharge_award_text, "field 'recharge_award_text'", TextView.class);
        target.recharge_award = Utils.findRequiredViewAsType(source, R.id.recharge_award, "field 'recharge_award'", TextView.class);

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The list is found under swipe_target, the id of the child inside swipeToLoadLayout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.noUserComeRecharge = Utils.findRequiredViewAsType(source, R.id.no_user_come_recharge, "field 'noUserComeRecharge'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the fields can still be cleared after the binding's own reference
        // is dropped.
        RechargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call throws.
        this.target = null;

        target.go_back = null;
        target.recharge_help = null;
        target.recharge_title = null;
        target.no_agent_layout = null;
        target.agent_layout = null;
        target.recharge_open_popu = null;
        target.month = null;
        target.recharge_money_text = null;
        target.recharge_money = null;
        target.recharge_award_text = null;
        target.recharge_award = null;
        target.swipeToLoadLayout = null;
        target.recyclerView = null;
        target.noUserComeRecharge = null;
    }
}
