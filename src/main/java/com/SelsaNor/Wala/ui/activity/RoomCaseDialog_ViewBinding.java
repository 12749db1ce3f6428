/*
 * Binds the seven views of the treasure-box screen into a RoomCaseDialog and releases them on
 * unbind. Each lookup throws, naming the field, when an id is missing or the view has the wrong
 * type, and a second unbind throws because target is cleared first. The field names here must
 * match the ones RoomCaseDialog reads in onCreate and initFragments.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CaseTopBottomBar;
import com.SelsaNor.Wala.ui.view.MyViewPager;

public class RoomCaseDialog_ViewBinding implements Unbinder {
    private RoomCaseDialog target;

    public RoomCaseDialog_ViewBinding(RoomCaseDialog target) {
        // Searching the decor view only works after setContentView; RoomCaseDialog calls that
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public RoomCaseDialog_ViewBinding(RoomCaseDialog target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomNavigationBar'", CaseTopBottomBar.class);
        target.linearVpg = Utils.findRequiredViewAsType(source, R.id.linearVpg, "field 'linearVpg'", LinearLayout.class);
        target.ruleIvLinear = Utils.findRequiredViewAsType(source, R.id.ruleIvLinear, "field 'ruleIvLinear'", LinearLayout.class);
        target.ruleIv = Utils.findRequiredViewAsType(source, R.id.ruleIv, "field 'ruleIv'", AppCompatImageView.class);
        target.titileImg = Utils.findRequiredViewAsType(source, R.id.titileImg, "field 'titileImg'", AppCompatImageView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomCaseDialog target = this.target;
        // Throws on a repeated call instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.bottomNavigationBar = null;
        target.linearVpg = null;
        target.ruleIvLinear = null;
        target.ruleIv = null;
        target.titileImg = null;
        target.imgIv = null;
    }
}
