/*
 * Copies six views from a layout into the fields of a PasswordResetActivity and later clears them.
 * Construction does all lookups up front, and unbind reverses them once, guarded by the stored
 * target.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private PasswordResetActivity target;

  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordResetActivity_ViewBinding(PasswordResetActivity target, View source) {
    this.target = target;

    // The ids and field names differ here, for example iv_left_img feeds iv_back, so renaming
    // either side means updating this line.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password_reset, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password_reset, "field 'et_new_password'", EditText.class);
    target.et_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_reset, "field 'et_confirm_new_password'", EditText.class);
    target.btn_ensure = Utils.findRequiredViewAsType(source, R.id.btn_ensure_password_reset, "field 'btn_ensure'", Button.class);
  }

  @Override
  public void unbind() {
    PasswordResetActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference set in the constructor.
    target.iv_back = null;
    target.tv_title = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_confirm_new_password = null;
    target.btn_ensure = null;
  }
}
