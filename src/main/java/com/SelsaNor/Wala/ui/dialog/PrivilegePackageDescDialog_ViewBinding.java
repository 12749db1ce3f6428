/*
 * Binds the six view fields of PrivilegePackageDescDialog by looking each one up by id under a
 * source view, and clears them again in unbind. The one-argument constructor uses the dialog
 * window's decor view as the source, so the dialog's content must already be set. Each lookup
 * fails if its id is absent or the view has another type.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class PrivilegePackageDescDialog_ViewBinding implements Unbinder {
  private PrivilegePackageDescDialog target;

  public PrivilegePackageDescDialog_ViewBinding(PrivilegePackageDescDialog target) {
    // Searching from the decor view lets the lookups reach every view in the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegePackageDescDialog_ViewBinding(PrivilegePackageDescDialog target, View source) {
    this.target = target;

    target.closeDialogBtn = Utils.findRequiredViewAsType(source, R.id.close_dialog_btn, "field 'closeDialogBtn'", AppCompatImageButton.class);
    target.descRecyclerView = Utils.findRequiredViewAsType(source, R.id.desc_recycler, "field 'descRecyclerView'", RecyclerView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", AppCompatImageButton.class);
    target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previous_btn, "field 'previousBtn'", AppCompatImageButton.class);
    target.ppGold = Utils.findRequiredViewAsType(source, R.id.pp_gold, "field 'ppGold'", AppCompatTextView.class);
    target.ppDress = Utils.findRequiredViewAsType(source, R.id.pp_dress, "field 'ppDress'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PrivilegePackageDescDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialogBtn = null;
    target.descRecyclerView = null;
    target.nextBtn = null;
    target.previousBtn = null;
    target.ppGold = null;
    target.ppDress = null;
  }
}
