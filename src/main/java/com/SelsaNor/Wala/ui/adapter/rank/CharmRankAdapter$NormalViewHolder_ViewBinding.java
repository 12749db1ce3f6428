/*
 * Binds the ten views of an ordinary charm rank row to CharmRankAdapter.NormalViewHolder and
 * clears them again, using the same ButterKnife pattern as the header binding. The constructor is
 * reached through ButterKnife.bind in the holder's constructor and fills each field from the
 * inflated row. unbind nulls the fields, and it works only once.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class CharmRankAdapter$NormalViewHolder_ViewBinding implements Unbinder {

    private CharmRankAdapter.NormalViewHolder target;

    /**
     * Each lookup throws IllegalStateException naming the quoted field if item_rank_charm lacks
     * the id or holds another view class. userMedal2 must be an SVGAImageView because the adapter
     * starts its animation on attach.
     */
    public CharmRankAdapter$NormalViewHolder_ViewBinding(CharmRankAdapter.NormalViewHolder target, View source) {
        this.target = target;

        target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", AppCompatTextView.class);
        target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
        target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", AppCompatTextView.class);
        target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGenderImg'", AppCompatImageView.class);
        target.rankValueText = Utils.findRequiredViewAsType(source, R.id.rank_value_text, "field 'rankValueText'", AppCompatTextView.class);
        // countIv is the only id here written in camel case, so the layout must use that exact
        // spelling.
        target.countIv = Utils.findRequiredViewAsType(source, R.id.countIv, "field 'countIv'", AppCompatImageView.class);
        target.userMedal1 = Utils.findRequiredViewAsType(source, R.id.user_medal1, "field 'userMedal1'", AppCompatImageView.class);
        target.userMedal2 = Utils.findRequiredViewAsType(source, R.id.user_medal2, "field 'userMedal2'", SVGAImageView.class);
        target.userMedal3 = Utils.findRequiredViewAsType(source, R.id.user_medal3, "field 'userMedal3'", AppCompatImageView.class);
        target.userMedal4 = Utils.findRequiredViewAsType(source, R.id.user_medal4, "field 'userMedal4'", AppCompatImageView.class);

    }

    @Override
    public void unbind() {
        CharmRankAdapter.NormalViewHolder target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankText = null;
        target.userAvatarImg = null;
        target.userNameText = null;
        target.userGenderImg = null;
        target.rankValueText = null;
        target.countIv = null;
        target.userMedal1 = null;
        target.userMedal2 = null;
        target.userMedal3 = null;
        target.userMedal4 = null;
    }
}
