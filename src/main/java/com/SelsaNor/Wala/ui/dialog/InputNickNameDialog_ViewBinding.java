/*
 * Assigns the four view fields of InputNickNameDialog by looking up their ids in a source view,
 * and nulls them again on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails during binding.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class InputNickNameDialog_ViewBinding implements Unbinder {
  private InputNickNameDialog target;

  public InputNickNameDialog_ViewBinding(InputNickNameDialog target) {
    // With no source view, binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InputNickNameDialog_ViewBinding(InputNickNameDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNickNameDialog target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.inputTitle = null;
    target.tvSave = null;
  }
}
