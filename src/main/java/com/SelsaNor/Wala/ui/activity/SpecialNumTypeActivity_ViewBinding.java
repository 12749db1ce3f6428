/*
 * Finds the four views of the pattern-type screen under a root view and stores them in the
 * activity's package-private fields. Unbinding sets those fields back to null. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content view must
 * already be set.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SpecialNumTypeActivity_ViewBinding implements Unbinder {
  private SpecialNumTypeActivity target;

  public SpecialNumTypeActivity_ViewBinding(SpecialNumTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialNumTypeActivity_ViewBinding(SpecialNumTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type. The quoted text names
    // the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.special_type_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialNumTypeActivity target = this.target;
    // A second unbind throws here instead of passing silently. The target reference is cleared
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.searchLayout = null;
    target.recyclerView = null;
  }
}
