/*
 * Puts the view with id swipe_target into TanSuoFragment.recyclerView and nulls it on unbind.
 * Binding fails with an exception when the layout lacks that id or the view there is not a
 * RecyclerView.
 */
package com.SelsaNor.Wala.ui.fragment.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

/**
 * Binds the list that ButterKnife.bind(this, rootView) fills; the other views are looked up by the fragment itself.
 */
public class TanSuoFragment_ViewBinding implements Unbinder {
    private TanSuoFragment target;

    public TanSuoFragment_ViewBinding(TanSuoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TanSuoFragment target = this.target;
        // The target is nulled on the first unbind, so calling unbind again throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
