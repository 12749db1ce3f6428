/*
 * A ButterKnife binder that sets MyLevelActivity's title, back button and web view fields by ID,
 * and nulls them on unbind. The title and back button use the title_bar_text and iv_left_img IDs;
 * MyFollowClanActivity binds the same IDs.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLevelActivity_ViewBinding(MyLevelActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.webView = null;
  }
}
