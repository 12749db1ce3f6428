/*
 * Binds the web_view view into RocketPopWindow's webView field, looking it up in the window's
 * decor view by default, and clears the field on unbind. findRequiredViewAsType throws if the id
 * is absent.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RocketPopWindow_ViewBinding implements Unbinder {
  private RocketPopWindow target;

  public RocketPopWindow_ViewBinding(RocketPopWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  public RocketPopWindow_ViewBinding(RocketPopWindow target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RocketPopWindow target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
