/*
 * Binds the single WebView field of a WebViewDialog from a given root view, or from the dialog
 * window's decor view, and clears it on unbind. Binding throws if the id is missing or the view is
 * not a WebView. A second unbind throws too.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  public WebViewDialog_ViewBinding(WebViewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewDialog_ViewBinding(WebViewDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewDialog target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
