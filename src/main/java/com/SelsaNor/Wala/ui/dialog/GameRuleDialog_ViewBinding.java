/*
 * Binds GameRuleDialog's webView field to the WebView with id web_view under a source view and
 * nulls it on unbind. The lookup throws if the view is missing or has another type, and a second
 * unbind throws.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class GameRuleDialog_ViewBinding implements Unbinder {
  private GameRuleDialog target;

  @UiThread
  public GameRuleDialog_ViewBinding(GameRuleDialog target) {
    // The one-argument form uses the dialog's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRuleDialog_ViewBinding(GameRuleDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the field, so a later call finds it null and throws.
    GameRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
