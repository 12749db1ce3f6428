/*
 * Wires the three tab TextViews of a CaseTopBottomBar to its fields and routes each tab's click to
 * onViewClicked; unbind clears the fields and detaches the click listeners.
 */
package com.SelsaNor.Wala.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CaseTopBottomBar_ViewBinding implements Unbinder {
  private CaseTopBottomBar target;

  /**
   * The tab views are kept here so unbind can remove their click listeners after the target's
   * fields are nulled.
   */
  private View bar1View;
  private View bar2View;
  private View bar3View;

  public CaseTopBottomBar_ViewBinding(CaseTopBottomBar target) {
    this(target, target);
  }

  public CaseTopBottomBar_ViewBinding(final CaseTopBottomBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not a TextView; the description strings appear in those errors.
    view = Utils.findRequiredView(source, R.id.mbb_bar1, "field 'mbb_bar1' and method 'onViewClicked'");
    target.mbb_bar1 = Utils.castView(view, R.id.mbb_bar1, "field 'mbb_bar1'", TextView.class);
    bar1View = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and forwards the rest to
    // onViewClicked, which picks the tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbb_bar2, "field 'mbb_bar2' and method 'onViewClicked'");
    target.mbb_bar2 = Utils.castView(view, R.id.mbb_bar2, "field 'mbb_bar2'", TextView.class);
    bar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbb_bar3, "field 'mbb_bar3' and method 'onViewClicked'");
    target.mbb_bar3 = Utils.castView(view, R.id.mbb_bar3, "field 'mbb_bar3'", TextView.class);
    bar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseTopBottomBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    target.mbb_bar1 = null;
    target.mbb_bar2 = null;
    target.mbb_bar3 = null;

    bar1View.setOnClickListener(null);
    bar1View = null;
    bar2View.setOnClickListener(null);
    bar2View = null;
    bar3View.setOnClickListener(null);
    bar3View = null;
  }
}
