/*
 * Binds the five medal views of a WallMedalItemFragment by id in the constructor and nulls them in
 * unbind. Both cover views are required, so the layout must contain iv_cover and iv_cover_webp
 * even though only one of them is shown at a time.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WallMedalItemFragment_ViewBinding implements Unbinder {
    private WallMedalItemFragment target;

    public WallMedalItemFragment_ViewBinding(WallMedalItemFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws IllegalStateException naming the field
        // given in the quoted description.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
        target.ivCoverWebp = Utils.findRequiredViewAsType(source, R.id.iv_cover_webp, "field 'ivCoverWebp'", SimpleDraweeView.class);
        target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", AppCompatTextView.class);
        target.tvMedalStatu = Utils.findRequiredViewAsType(source, R.id.tv_medal_statue, "field 'tvMedalStatu'", AppCompatTextView.class);
        target.tvMedalExplain = Utils.findRequiredViewAsType(source, R.id.tv_medal_explain, "field 'tvMedalExplain'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        WallMedalItemFragment target = this.target;
        // Unbinding twice throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.ivCoverWebp = null;
        target.tvMedalName = null;
        target.tvMedalStatu = null;
        target.tvMedalExplain = null;
    }
}
