/*
 * Binds the seven views of the special number search screen into a SpecialNumSearchActivity: back
 * button, title, search button, input field, clear button, tab layout and pager. The one-argument
 * constructor uses the window's decor view as root, and unbind nulls the same fields once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SpecialNumSearchActivity_ViewBinding implements Unbinder {
  private SpecialNumSearchActivity target;

  public SpecialNumSearchActivity_ViewBinding(SpecialNumSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field name if the id is absent under source or the view has
   * another type.
   */
  public SpecialNumSearchActivity_ViewBinding(SpecialNumSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", AppCompatTextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", AppCompatTextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editText'", TextInputEditText.class);
    target.clearInputBtn = Utils.findRequiredViewAsType(source, R.id.clear_input_btn, "field 'clearInputBtn'", AppCompatImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.price_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.price_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpecialNumSearchActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.searchBtn = null;
    target.editText = null;
    target.clearInputBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
