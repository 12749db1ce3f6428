/*
 * Connects the single text view of a special-number type row, found by its content id, to
 * SpecialNumTypeAdapter.SpeacialTypeHolder. The lookup throws if that view is missing or of
 * another class, and unbind clears it and throws if run a second time.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SpecialNumTypeAdapter$SpeacialTypeHolder_ViewBinding implements Unbinder {
  private SpecialNumTypeAdapter.SpeacialTypeHolder target;

  public SpecialNumTypeAdapter$SpeacialTypeHolder_ViewBinding(
      SpecialNumTypeAdapter.SpeacialTypeHolder target, View source) {
    this.target = target;

    target.appCompatTextView = Utils.findRequiredViewAsType(source, R.id.content, "field 'appCompatTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SpecialNumTypeAdapter.SpeacialTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatTextView = null;
  }
}
