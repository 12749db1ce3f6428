/*
 * Connects the balance text, the recharge grid and the agreement link of ConchPayDialog to their
 * views in the layout. It sends clicks on the agreement to onViewClicked through a debouncing
 * listener. unbind clears the fields and takes the listener off the agreement view again.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ConchPayDialog_ViewBinding implements Unbinder {
  private ConchPayDialog target;

  /**
   * Keeps the agreement view, so that unbind can remove its click listener after the target's
   * fields are nulled.
   */
  private View agreementView;

  @UiThread
  public ConchPayDialog_ViewBinding(ConchPayDialog target) {
    // The lookup root is the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConchPayDialog_ViewBinding(final ConchPayDialog target, View source) {
    this.target = target;

    target.cpBalance = Utils.findRequiredViewAsType(source, R.id.cp_balance, "field 'cpBalance'", AppCompatTextView.class);
    target.cpRecycler = Utils.findRequiredViewAsType(source, R.id.cp_recycler, "field 'cpRecycler'", RecyclerView.class);
    // The agreement view is looked up once, then used both as the cpAgreement field and as the
    // click source.
    View view = Utils.findRequiredView(source, R.id.cp_agreement, "field 'cpAgreement' and method 'onViewClicked'");
    target.cpAgreement = Utils.castView(view, R.id.cp_agreement, "field 'cpAgreement'", AppCompatTextView.class);
    agreementView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so
    // onViewClicked is not run twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConchPayDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpBalance = null;
    target.cpRecycler = null;
    target.cpAgreement = null;

    // Removing the listener stops it from holding the dialog after unbind; the agreement view
    // reference is then dropped too.
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
