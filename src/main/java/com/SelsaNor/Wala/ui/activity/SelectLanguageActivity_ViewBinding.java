/*
 * Binds the three views of SelectLanguageActivity by resource id into its package-visible fields,
 * looking them up under a given root view or the window's decor view. unbind nulls those fields
 * again and may run only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  private SelectLanguageActivity target;

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target) {
    // With no root given, the views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.language_list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectLanguageActivity target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.listView = null;
  }
}
