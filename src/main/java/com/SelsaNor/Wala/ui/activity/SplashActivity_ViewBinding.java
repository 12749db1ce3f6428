/*
 * Finds the splash layout's background view, ad image, countdown text and skip container under a
 * root view. It stores them in SplashActivity's fields, and unbinding sets those fields back to
 * null. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message. This fails early, before init uses ll_skip.
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_splash_view, "field 'defaultView'", RelativeLayout.class);
    target.splashAd = Utils.findRequiredViewAsType(source, R.id.splash_ad_view, "field 'splashAd'", AppCompatImageView.class);
    target.skipTime = Utils.findRequiredViewAsType(source, R.id.skip_time, "field 'skipTime'", AppCompatTextView.class);
    target.ll_skip = Utils.findRequiredViewAsType(source, R.id.ll_skip, "field 'll_skip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind twice throws instead of passing silently. The target is cleared before its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultView = null;
    target.splashAd = null;
    target.skipTime = null;
    target.ll_skip = null;
  }
}
