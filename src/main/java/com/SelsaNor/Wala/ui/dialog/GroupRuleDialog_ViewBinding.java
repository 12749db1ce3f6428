/*
 * Binds GroupRuleDialog's title text, back icon and WebView to views under a source view, and
 * nulls all three on unbind. Each lookup throws if its id is missing or the view has another type,
 * and unbinding a second time throws.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class GroupRuleDialog_ViewBinding implements Unbinder {
  private GroupRuleDialog target;

  @UiThread
  public GroupRuleDialog_ViewBinding(GroupRuleDialog target) {
    // The one-argument form searches the dialog's decor view, so it only finds the views after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRuleDialog_ViewBinding(GroupRuleDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    // The webView field is looked up by the id web_rule, so the field name and id differ; renaming
    // either must keep this pair in step.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_rule, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, making unbind one-shot.
    GroupRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.webView = null;
  }
}
