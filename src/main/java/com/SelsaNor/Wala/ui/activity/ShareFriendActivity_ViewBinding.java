/*
 * Assigns ShareFriendActivity's view fields from the layout by resource id, using Butter Knife's
 * Utils, and nulls them again in unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the content view exists. Each lookup throws if the id is missing or
 * the view has another type.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class ShareFriendActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that is how a second unbind is detected.
     */
    private ShareFriendActivity target;

    public ShareFriendActivity_ViewBinding(ShareFriendActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content view are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ShareFriendActivity_ViewBinding(ShareFriendActivity target, View source) {
        this.target = target;

        // The quoted field description only appears in the exception message when a lookup fails.
        target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", AppCompatImageView.class);
        target.ivLeftImgbg = Utils.findRequiredViewAsType(source, R.id.iv_left_img_bg, "field 'ivLeftImgbg'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);
        target.ivRightTv = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'ivRightTv'", AppCompatTextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
        target.noContenntLayout = Utils.findRequiredViewAsType(source, R.id.no_content_layout, "field 'noContenntLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading into a local first lets the guard and the clearing use the same reference after
        // the field is nulled.
        ShareFriendActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the views are cleared, so any later unbind call throws
        // IllegalStateException.
        this.target = null;

        target.ivLeftImg = null;
        target.ivLeftImgbg = null;
        target.title = null;
        target.ivRightTv = null;
        target.relativeLayout = null;
        target.swipeToLoadLayout = null;
        target.nestedScrollView = null;
        target.noContenntLayout = null;
        target.recyclerView = null;
    }
}
