/*
 * Connects six view fields of a DrivierStoreActivity to views in its layout and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument form looks up each view by ID and casts it to the field's type. unbind empties the
 * fields and may run only once per binding.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

public class DrivierStoreActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private DrivierStoreActivity target;

    public DrivierStoreActivity_ViewBinding(DrivierStoreActivity target) {
        // The decor view covers the whole window, so the layout must already be set before this
        // runs, because every lookup below is required.
        this(target, target.getWindow().getDecorView());
    }

    public DrivierStoreActivity_ViewBinding(DrivierStoreActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType puts the quoted field description in the exception it throws when
        // the ID is missing or the view has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
        target.drivierRecy = Utils.findRequiredViewAsType(source, R.id.drivier_store_recy, "field 'drivierRecy'", NoLoadRecyclerView.class);
        target.preViewLayout = Utils.findRequiredViewAsType(source, R.id.preview_layout, "field 'preViewLayout'", RelativeLayout.class);
        target.preViewAnimImg = Utils.findRequiredViewAsType(source, R.id.preview_anim_img, "field 'preViewAnimImg'", AppCompatImageView.class);
        target.preViewImg = Utils.findRequiredViewAsType(source, R.id.preview_img, "field 'preViewImg'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        DrivierStoreActivity target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.iv_back = null;
        target.drivierRecy = null;
        target.preViewLayout = null;
        target.preViewAnimImg = null;
        target.preViewImg = null;
    }
}
