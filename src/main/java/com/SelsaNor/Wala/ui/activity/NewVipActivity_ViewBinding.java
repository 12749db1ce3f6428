/*
 * Binds NewVipActivity's @BindView fields with ButterKnife. The constructor looks up each view by
 * id under the source view and assigns it to the matching activity field, so all fields are set
 * once construction finishes. unbind clears the target reference first and then nulls every bound
 * field; after that, a second unbind throws.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class NewVipActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity and is set to null by unbind, which marks these bindings as
     * cleared.
     */
    private NewVipActivity target;

    @UiThread
    public NewVipActivity_ViewBinding(NewVipActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewVipActivity_ViewBinding(NewVipActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_title_bar, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right_tv, "field 'tvRight'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.vip_bar, "field 'appbar'", AppBarLayout.class);
        target.conAlready = Utils.findRequiredViewAsType(source, R.id.con_already, "field 'conAlready'", ConstraintLayout.class);
        target.conFault = Utils.findRequiredViewAsType(source, R.id.con_fault, "field 'conFault'", ConstraintLayout.class);
        // The avatar field is spelled avater in the activity, and the binding must use that exact
        // name.
        target.avater = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avater'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvAlreadDate = Utils.findRequiredViewAsType(source, R.id.tv_alread_date, "field 'tvAlreadDate'", AppCompatTextView.class);
        target.normalVip = Utils.findRequiredViewAsType(source, R.id.normal_vip_expire_tv, "field 'normalVip'", AppCompatTextView.class);
        target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", AppCompatTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", AppCompatTextView.class);
        target.vipRecycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vipRecycler'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.rltvCharge = Utils.findRequiredViewAsType(source, R.id.rl_tv_charge, "field 'rltvCharge'", AppCompatTextView.class);
        target.tvFreeuse = Utils.findRequiredViewAsType(source, R.id.tv_freeuse, "field 'tvFreeuse'", AppCompatTextView.class);
        target.rlTvFreeuse = Utils.findRequiredViewAsType(source, R.id.rl_tv_freeuse, "field 'rlTvFreeuse'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVipActivity target = this.target;
        // Clearing target before the fields makes any later unbind fail here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.appbar = null;
        target.conAlready = null;
        target.conFault = null;
        target.avater = null;
        target.tvName = null;
        target.tvAlreadDate = null;
        target.normalVip = null;
        target.tvRenew = null;
        target.tvDesc = null;
        target.tvCharge = null;
        target.vipRecycler = null;
        target.toolbar = null;
        target.rlBottom = null;
        target.rltvCharge = null;
        target.tvFreeuse = null;
        target.rlTvFreeuse = null;
    }
}
