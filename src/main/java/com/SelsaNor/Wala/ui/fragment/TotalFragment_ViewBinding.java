/*
 * Binds the views of a TotalFragment layout to the fragment's package-visible fields, and later
 * releases them, as a ButterKnife Unbinder. The constructor looks up each id in the source view
 * and stores the typed result on the fragment. unbind nulls every one of those fields again. The
 * fragment may only use the fields between these two calls, and the same instance cannot be
 * unbound twice. A new field needs both a lookup in the constructor and a reset in unbind, or the
 * fragment keeps a stale view.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class TotalFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields get filled. unbind sets it to null so that a second call
     * can be detected.
     */
    private TotalFragment target;

    /**
     * source must be the inflated root that contains every id below. Each lookup is required: a
     * missing id, or a view of another class, throws IllegalStateException naming the quoted
     * field, and the constructor stops there.
     */
    public TotalFragment_ViewBinding(TotalFragment target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
        target.tvcontribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'tvcontribute'", AppCompatTextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
        target.nullDataLayout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'nullDataLayout'", ConstraintLayout.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", ConstraintLayout.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", AppCompatTextView.class);
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", AppCompatImageView.class);
        // The declared class must match the widget in the layout. Here user_avatar_img is expected
        // to be the app's CircleImageView.
        target.userAvater = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvater'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userName'", AppCompatTextView.class);
        target.userAgeGender = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGender'", RelativeLayout.class);
        target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGender'", AppCompatImageView.class);
        target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", AppCompatTextView.class);
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevel'", AppCompatTextView.class);
        target.ivMedel = Utils.findRequiredViewAsType(source, R.id.iv_medel, "field 'ivMedel'", AppCompatImageView.class);
        // vip_img must be an SVGAImageView, or the type check fails at bind time.
        target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", SVGAImageView.class);
        target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", AppCompatImageView.class);
        target.iconGold = Utils.findRequiredViewAsType(source, R.id.icon_gold, "field 'iconGold'", AppCompatImageView.class);
        target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num_text, "field 'goldNum'", AppCompatTextView.class);
        target.discover = Utils.findRequiredViewAsType(source, R.id.discover, "field 'discover'", AppCompatTextView.class);
        target.ivMedelActivity = Utils.findRequiredViewAsType(source, R.id.iv_medel_activity, "field 'ivMedelActivity'", AppCompatImageView.class);
        // The description strings only appear in error messages, so they name the Java field, such
        // as 'tvtilenull' for tv_title_null, rather than the layout id.
        target.meInfoNull = Utils.findRequiredViewAsType(source, R.id.me_info_null, "field 'meInfoNull'", ConstraintLayout.class);
        target.tvtilenull = Utils.findRequiredViewAsType(source, R.id.tv_title_null, "field 'tvtilenull'", AppCompatTextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", AppCompatTextView.class);
        target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", AppCompatTextView.class);
        target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", AppCompatImageView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // The field is copied into a local before it is cleared, so the resets below still reach
        // the fragment after this.target becomes null.
        TotalFragment target = this.target;
        // A second unbind finds null here and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here. This drops the fragment's references
        // to the views so they can be freed with the layout.
        target.icon = null;
        target.tvcontribute = null;
        target.recycleView = null;
        target.nullDataLayout = null;
        target.infoLayout = null;
        target.tvRank = null;
        target.ivRank = null;
        target.userAvater = null;
        target.userName = null;
        target.userAgeGender = null;
        target.userGender = null;
        target.userAge = null;
        target.userLevel = null;
        target.ivMedel = null;
        target.vipImg = null;
        target.specialIcon = null;
        target.iconGold = null;
        target.goldNum = null;
        target.discover = null;
        target.ivMedelActivity = null;
        target.meInfoNull = null;
        target.tvtilenull = null;
        target.tvCharge = null;
        target.tvDis = null;
        target.ivJump = null;
        target.ivType = null;
    }
}
