/*
 * Fills LoginActivity's view fields by looking up each id in the activity's view tree, and clears
 * them all on unbind. It attaches no listeners, so LoginActivity.setListener does all the wiring
 * and depends on these fields being bound first. Each field named here must exist on LoginActivity
 * with non-private access.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as the root means the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // requested class, so the layout must contain every id below with matching types; the quoted
    // text names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_number_login_activity, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password_login_activity, "field 'et_password'", EditText.class);
    target.tv_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_forget_login_activity, "field 'tv_forget_password'", TextView.class);
    // btn_login is bound as a text view, not a Button; LoginActivity enables it and changes its
    // background itself.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login_activity, "field 'btn_login'", AppCompatTextView.class);
    // rl_area, lin_register, tv_forget_login_activity, btn_login_activity and iv_left_img are also
    // the ids that LoginActivity.onClick switches on, so renaming one means changing both places.
    target.iv_phone_src = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'iv_phone_src'", RelativeLayout.class);
    target.tv_phone_src = Utils.findRequiredViewAsType(source, R.id.tv_phone_src, "field 'tv_phone_src'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", AppCompatImageView.class);
    target.icshowPass = Utils.findRequiredViewAsType(source, R.id.ic_show_pass, "field 'icshowPass'", AppCompatImageView.class);
    // iv_left_img is bound only as a field here; LoginActivity.setListener gives it its click
    // handler.
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
    target.linResiter = Utils.findRequiredViewAsType(source, R.id.lin_register, "field 'linResiter'", LinearLayout.class);
    target.linhint = Utils.findRequiredViewAsType(source, R.id.lin_hint, "field 'linhint'", LinearLayout.class);
    target.linphonehint = Utils.findRequiredViewAsType(source, R.id.lin_phone_hint, "field 'linphonehint'", LinearLayout.class);
    target.tvphonerror = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvphonerror'", AppCompatTextView.class);
    target.tvHintPass = Utils.findRequiredViewAsType(source, R.id.tv_hint_pass, "field 'tvHintPass'", AppCompatTextView.class);
    target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Only one unbind per binding; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; after this, any use of them
    // throws NullPointerException.
    target.et_phone = null;
    target.et_password = null;
    target.tv_forget_password = null;
    target.btn_login = null;
    target.iv_phone_src = null;
    target.tv_phone_src = null;
    target.clear = null;
    target.icshowPass = null;
    target.iv_left_img = null;
    target.linResiter = null;
    target.linhint = null;
    target.linphonehint = null;
    target.tvphonerror = null;
    target.tvHintPass = null;
    target.title_bar_text = null;
  }
}
