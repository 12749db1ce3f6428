/*
 * Binds ChangeSkinActivity's back button, title and grid fields to their layout views by id,
 * checking each type, and sets them back to null on unbind. The one-argument form reads from the
 * window's decor view, so the content view must be set first.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

/**
 * @describe（换背景页）
 */

public class ChangeSkinActivity_ViewBinding implements Unbinder {
    private ChangeSkinActivity target;

    public ChangeSkinActivity_ViewBinding(ChangeSkinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeSkinActivity_ViewBinding(ChangeSkinActivity target, View source) {
        this.target = target;

        target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBackBtn'", AppCompatImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleTv'", AppCompatTextView.class);
        target.skinRecycler = Utils.findRequiredViewAsType(source, R.id.skin_recycler, "field 'skinRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChangeSkinActivity target = this.target;
        // Calling unbind a second time throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackBtn = null;
        target.titleTv = null;
        target.skinRecycler = null;
    }
}
