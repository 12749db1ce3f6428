/*
 * Binds GameExitDialog's cancel and confirm buttons to views under a source view and nulls both on
 * unbind. Each lookup throws if the id is missing or the view is not a Button.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class GameExitDialog_ViewBinding implements Unbinder {
  private GameExitDialog target;

  @UiThread
  public GameExitDialog_ViewBinding(GameExitDialog target) {
    // Searches the dialog's decor view, which only holds the buttons after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameExitDialog_ViewBinding(GameExitDialog target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // One-shot: the target is cleared before the fields, so a second call throws.
    GameExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.sureBtn = null;
  }
}
