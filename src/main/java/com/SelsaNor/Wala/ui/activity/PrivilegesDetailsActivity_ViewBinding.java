/*
 * Binds the title text and back image of PrivilegesDetailsActivity under the given root and clears
 * them on unbind. It sets no listeners, because the activity attaches its own back handler in
 * setListener.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class PrivilegesDetailsActivity_ViewBinding implements Unbinder {
  private PrivilegesDetailsActivity target;
  
  public PrivilegesDetailsActivity_ViewBinding(PrivilegesDetailsActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }
  
  public PrivilegesDetailsActivity_ViewBinding(PrivilegesDetailsActivity target, View source) {
    this.target = target;
    
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
  }
  
  @Override
  public void unbind() {
    PrivilegesDetailsActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.tvTitle = null;
    target.ivBack = null;
  }
}
