/*
 * Copies views from a layout into fields of an OtherLoginActivity and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root view it is given. unbind may run only once after binding, because it nulls the
 * stored target and throws on a second call.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class OtherLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private OtherLoginActivity target;

  public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public OtherLoginActivity_ViewBinding(OtherLoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source, and the quoted string names
    // the field in that error; the AsType form also casts to the given class.
    target.touristLogin = Utils.findRequiredViewAsType(source, R.id.test_login, "field 'touristLogin'", AppCompatImageView.class);
    // This field and the next five are bound as plain View without a cast.
    target.signFacebook = Utils.findRequiredView(source, R.id.sign_facebook, "field 'signFacebook'");
    target.signGoogle = Utils.findRequiredView(source, R.id.sign_google, "field 'signGoogle'");
    target.signTwitter = Utils.findRequiredView(source, R.id.sign_twitter, "field 'signTwitter'");
    target.signWechat = Utils.findRequiredView(source, R.id.sign_wechat, "field 'signWechat'");
    target.signPhone = Utils.findRequiredView(source, R.id.sign_phone, "field 'signPhone'");
    target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckbox'", AppCompatCheckBox.class);
    target.home_user_deal = Utils.findRequiredView(source, R.id.home_user_deal, "field 'home_user_deal'");
    target.termsTv = Utils.findRequiredViewAsType(source, R.id.terms_tv, "field 'termsTv'", AppCompatTextView.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", AppCompatTextView.class);
    target.signBgImg = Utils.findRequiredViewAsType(source, R.id.sign_bgImg, "field 'signBgImg'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    OtherLoginActivity target = this.target;
    // A second unbind reaches this check, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.touristLogin = null;
    target.signFacebook = null;
    target.signGoogle = null;
    target.signTwitter = null;
    target.signWechat = null;
    target.signPhone = null;
    target.agreeCheckbox = null;
    target.home_user_deal = null;
    target.termsTv = null;
    target.privacyTv = null;
    target.signBgImg = null;
  }
}
