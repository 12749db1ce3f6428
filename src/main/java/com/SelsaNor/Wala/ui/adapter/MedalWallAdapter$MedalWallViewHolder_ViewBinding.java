/*
 * Looks up the seven views of a medal-wall cell by id and stores them in the holder's fields;
 * unbind sets them back to null. The two image views and the name are fetched with a type check.
 * The four divider views are fetched as plain Views. A missing id makes either kind of lookup
 * throw.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MedalWallAdapter$MedalWallViewHolder_ViewBinding implements Unbinder {
    private MedalWallAdapter.MedalWallViewHolder target;

    public MedalWallAdapter$MedalWallViewHolder_ViewBinding(MedalWallAdapter.MedalWallViewHolder target, View source) {
        this.target = target;

        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", AppCompatImageView.class);
        target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", AppCompatTextView.class);
        target.ivMedalWebp = Utils.findRequiredViewAsType(source, R.id.iv_medal_webp, "field 'ivMedalWebp'", SimpleDraweeView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        // The left and right divider fields come from the ids line_left and line_right, not from
        // view_ ids like the top and bottom ones.
        target.viewLeft = Utils.findRequiredView(source, R.id.line_left, "field 'viewLeft'");
        target.viewRight = Utils.findRequiredView(source, R.id.line_right, "field 'viewRight'");
    }

    @Override
    public void unbind() {
        MedalWallAdapter.MedalWallViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMedal = null;
        target.tvMedalName = null;
        target.ivMedalWebp = null;
        target.viewBottom = null;
        target.viewTop = null;
        target.viewLeft = null;
        target.viewRight = null;
    }
}
