/*
 * Sets PaySucDialog's root view, spinning image and text fields from a view tree and nulls them on
 * unbind. Its one-argument form searches the dialog window's decor view.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class PaySucDialog_ViewBinding implements Unbinder {
  private PaySucDialog target;

  public PaySucDialog_ViewBinding(PaySucDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySucDialog_ViewBinding(PaySucDialog target, View source) {
    this.target = target;

    // The root is looked up without a type check because it is only used as a plain View.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaySucDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind is one-shot: target is cleared here, so a second call throws.
    this.target = null;

    target.rootView = null;
    target.iv = null;
    target.contentTv = null;
  }
}
