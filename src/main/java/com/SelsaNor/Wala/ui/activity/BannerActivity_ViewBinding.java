/*
 * Binds four views of a BannerActivity to its fields by id with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another class, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. Nulling target at the start of unbind makes a
 * second unbind throw IllegalStateException.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  public BannerActivity_ViewBinding(BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivShare'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_banner, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivShare = null;
    target.ivBack = null;
    target.webView = null;
  }
}
