/*
 * Looks up six views in the inflated layout by id and stores them in NewFragment's package-private
 * fields. ButterKnife's findRequiredViewAsType fails if a view is missing or has another type.
 * unbind nulls those fields and the target, so the binding can be cleared only once.
 */
package com.SelsaNor.Wala.ui.fragment.main.home;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class NewFragment_ViewBinding implements Unbinder {
    private NewFragment target;

    public NewFragment_ViewBinding(NewFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.rl_jiazu_bangdan = Utils.findRequiredViewAsType(source,
                R.id.rl_jiazu_bangdan, "field 'rl_jiazu_bangdan'", RelativeLayout.class);
        target.rl_bangdan = Utils.findRequiredViewAsType(source,
                R.id.rl_bangdan, "field 'rl_bangdan'", RelativeLayout.class);
        target.countryRecycler = Utils.findRequiredViewAsType(source,
                R.id.country_recycler, "field 'countryRecycler'", RecyclerView.class);
        target.tv_more = Utils.findRequiredViewAsType(source,
                R.id.tv_more, "field 'tv_more'", AppCompatTextView.class);
        target.hcn_appBar = Utils.findRequiredViewAsType(source,
            R.id.hcn_appBar,"field 'hcn_appBar'",AppBarLayout.class);
    }

    @Override
    public void unbind() {
        NewFragment target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rl_jiazu_bangdan = null;
        target.rl_bangdan = null;
        target.countryRecycler = null;
        target.tv_more = null;
        target.hcn_appBar = null;
    }
}
