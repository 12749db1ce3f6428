/*
 * Resolves ten views of a BindPhoneActivity by id from a root view, casts each to its declared
 * class and assigns it to the matching activity field, then clears all of them in unbind. The
 * one-argument constructor searches the activity window's decor view. Whether the views are bound
 * is tracked only by the target field, where non-null means bound. unbind nulls target before
 * clearing the views, so it succeeds only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // The title-bar views use the shared ids iv_left_img and title_bar_text, which are also bound
    // by the banner and bill bindings, so this layout must provide both.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.accountBindPhoneText = Utils.findRequiredViewAsType(source, R.id.account_bind_phone_text, "field 'accountBindPhoneText'", EditText.class);
    target.accountBindPhoneAuthcode = Utils.findRequiredViewAsType(source, R.id.account_bind_phone_authcode, "field 'accountBindPhoneAuthcode'", Button.class);
    target.accountBindMesText = Utils.findRequiredViewAsType(source, R.id.account_bind_mes_text, "field 'accountBindMesText'", EditText.class);
    target.accountBindPhone = Utils.findRequiredViewAsType(source, R.id.account_bind_phone, "field 'accountBindPhone'", Button.class);
    target.accountBindPasText = Utils.findRequiredViewAsType(source, R.id.account_bind_pas_text, "field 'accountBindPasText'", EditText.class);
    // This id is bound as a RelativeLayout, and a view of any other class under it makes the cast
    // check throw.
    target.iv_phone_src = Utils.findRequiredViewAsType(source, R.id.iv_phone_src, "field 'iv_phone_src'", RelativeLayout.class);
    target.tv_phone_src = Utils.findRequiredViewAsType(source, R.id.tv_phone_src, "field 'tv_phone_src'", TextView.class);
    target.tv_phone_txt = Utils.findRequiredViewAsType(source, R.id.tv_phone_txt, "field 'tv_phone_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind reaches this line because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.accountBindPhoneText = null;
    target.accountBindPhoneAuthcode = null;
    target.accountBindMesText = null;
    target.accountBindPhone = null;
    target.accountBindPasText = null;
    target.iv_phone_src = null;
    target.tv_phone_src = null;
    target.tv_phone_txt = null;
  }
}
