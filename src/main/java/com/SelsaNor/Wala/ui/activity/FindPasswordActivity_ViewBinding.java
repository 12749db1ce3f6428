/*
 * Connects the password-reset layout to FindPasswordActivity's view fields and disconnects them.
 * The constructor resolves each view id under a root view, failing if a view is missing or of
 * another widget type, and stores it in the matching field. unbind nulls the same fields after
 * dropping the back-reference. The activity's watchers, click handlers and callbacks dereference
 * these fields, so they only work between construction and unbind.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the root, so every bound id must be present in the
    // activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    this.target = target;

    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number_find_password, "field 'et_number'", EditText.class);
    target.et_verification = Utils.findRequiredViewAsType(source, R.id.et_verification_find_password, "field 'et_verification'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_find_password_reset, "field 'et_new_password'", EditText.class);
    target.et_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_find_password_reset, "field 'et_confirm_new_password'", EditText.class);
    // The send-code and submit controls are bound as AppCompatTextView, matching their declared
    // field types; a view of another class under these ids would make the lookup throw.
    target.btn_verification = Utils.findRequiredViewAsType(source, R.id.btn_verification_find_password, "field 'btn_verification'", AppCompatTextView.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_next_step_find_password, "field 'btnEnsure'", AppCompatTextView.class);
    target.iv_phone_src = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'iv_phone_src'", RelativeLayout.class);
    target.tv_phone_src = Utils.findRequiredViewAsType(source, R.id.tv_phone_src, "field 'tv_phone_src'", AppCompatTextView.class);
    target.linhintPhone = Utils.findRequiredViewAsType(source, R.id.lin_hint_phone, "field 'linhintPhone'", LinearLayout.class);
    target.tvphonehint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvphonehint'", AppCompatTextView.class);
    target.linhintcode = Utils.findRequiredViewAsType(source, R.id.lin_hint_code, "field 'linhintcode'", LinearLayout.class);
    target.tvcodeHint = Utils.findRequiredViewAsType(source, R.id.tv_code_hint, "field 'tvcodeHint'", AppCompatTextView.class);
    target.linhint = Utils.findRequiredViewAsType(source, R.id.lin_hint, "field 'linhint'", LinearLayout.class);
    target.tvhint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvhint'", AppCompatTextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", AppCompatImageView.class);
    target.isshowpass = Utils.findRequiredViewAsType(source, R.id.ic_show_pass, "field 'isshowpass'", AppCompatImageView.class);
    target.isshowpassagain = Utils.findRequiredViewAsType(source, R.id.ic_show_pass_again, "field 'isshowpassagain'", AppCompatImageView.class);
    target.linhintOne = Utils.findRequiredViewAsType(source, R.id.lin_hint_one, "field 'linhintOne'", LinearLayout.class);
    target.tvhintone = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tvhintone'", AppCompatTextView.class);

    // The title text and back arrow belong to the shared title bar and are resolved from the same
    // root as the form fields.
    target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);

    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The back-reference is dropped before the fields are nulled, so this binding no longer holds
    // the activity afterwards.
    this.target = null;

    target.et_number = null;
    target.et_verification = null;
    target.et_new_password = null;
    target.et_confirm_new_password = null;
    target.btn_verification = null;
    target.btnEnsure = null;
    target.iv_phone_src = null;
    target.tv_phone_src = null;
    target.linhintPhone = null;
    target.tvphonehint = null;
    target.linhintcode = null;
    target.tvcodeHint = null;
    target.linhint = null;
    target.tvhint = null;
    target.clear = null;
    target.isshowpass = null;
    target.isshowpassagain = null;
    target.linhintOne = null;
    target.tvhintone = null;
    target.title_bar_text = null;

    target.iv_left_img = null;
  }
}
