/*
 * Connects BlackListActivity's list, title, back and right-title fields to their layout views,
 * looking each one up by id and checking its type, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * 黑名单列表
 */

public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    public BlackListActivity_ViewBinding(BlackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;
        target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", SwipeMenuListView.class);
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title_bar'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'back'", ImageView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'title_right'", TextView.class);
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        // A second unbind fails fast here instead of silently clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuList = null;
        target.tv_title_bar = null;
        target.back = null;
        target.title_right = null;
    }
}
