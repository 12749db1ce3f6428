/*
 * Fills the four view fields of WebViewAcitivity from the views carrying their @BindView ids, and
 * sets them back to null on unbind. findRequiredViewAsType throws, naming the field, when an id is
 * missing or the view has another type.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class WebViewAcitivity_ViewBinding implements Unbinder {
  private WebViewAcitivity target;

  @UiThread
  public WebViewAcitivity_ViewBinding(WebViewAcitivity target) {
    // With no source view given, it searches the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAcitivity_ViewBinding(WebViewAcitivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_help, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvTitle'", AppCompatTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivHelp'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAcitivity target = this.target;
    // A second unbind throws instead of passing silently. target is dropped first so the binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivHelp = null;
  }
}
