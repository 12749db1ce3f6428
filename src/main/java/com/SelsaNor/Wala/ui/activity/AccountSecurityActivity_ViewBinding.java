/*
 * Connects the activity's view fields to views in the inflated layout and later clears them. The
 * constructor looks up each view by resource ID under a root view and assigns it straight to the
 * activity's package-private fields, which the activity's listeners and render methods then use.
 * unbind drops the activity reference first and then nulls every one of those fields.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private AccountSecurityActivity target;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or the view has a
    // different type, so binding stops at the first absent view. iv_back and tv_title come from
    // the IDs iv_left_img and title_bar_text, and onClick matches iv_left_img for its back case.
    target.accountPhoneNum = Utils.findRequiredViewAsType(source, R.id.account_phone_num, "field 'accountPhoneNum'", TextView.class);
    target.accountPhoneText = Utils.findRequiredViewAsType(source, R.id.account_phone_text, "field 'accountPhoneText'", TextView.class);
    target.accountPhoneSrc = Utils.findRequiredViewAsType(source, R.id.account_phone_src, "field 'accountPhoneSrc'", ImageView.class);
    target.accountPhonePhonebind = Utils.findRequiredViewAsType(source, R.id.account_phone_phonebind, "field 'accountPhonePhonebind'", TextView.class);
    target.accountPhoneBind = Utils.findRequiredViewAsType(source, R.id.account_phone_bind, "field 'accountPhoneBind'", Button.class);
    target.accountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'accountPhone'", RelativeLayout.class);
    target.accountAlterUsername = Utils.findRequiredViewAsType(source, R.id.account_alter_username, "field 'accountAlterUsername'", RelativeLayout.class);
    target.accountFacebookBind = Utils.findRequiredViewAsType(source, R.id.account_facebook_bind, "field 'accountFacebookBind'", Button.class);
    target.accountFacebook = Utils.findRequiredViewAsType(source, R.id.account_facebook, "field 'accountFacebook'", RelativeLayout.class);
    target.accountFacebookSrc = Utils.findRequiredViewAsType(source, R.id.account_facebook_src, "field 'accountFacebookSrc'", ImageView.class);
    target.accountGoogleBind = Utils.findRequiredViewAsType(source, R.id.account_google_bind, "field 'accountGoogleBind'", Button.class);
    target.accountGoogle = Utils.findRequiredViewAsType(source, R.id.account_google, "field 'accountGoogle'", RelativeLayout.class);
    target.accountGoogleSrc = Utils.findRequiredViewAsType(source, R.id.account_google_src, "field 'accountGoogleSrc'", ImageView.class);
    target.accountTwitterBind = Utils.findRequiredViewAsType(source, R.id.account_twitter_bind, "field 'accountTwitterBind'", Button.class);
    target.accountTwitter = Utils.findRequiredViewAsType(source, R.id.account_twitter, "field 'accountTwitter'", RelativeLayout.class);
    target.accountTwitterSrc = Utils.findRequiredViewAsType(source, R.id.account_twitter_src, "field 'accountTwitterSrc'", ImageView.class);
    target.accountWechatBind = Utils.findRequiredViewAsType(source, R.id.account_wechat_bind, "field 'accountWechatBind'", Button.class);
    target.accountWechat = Utils.findRequiredViewAsType(source, R.id.account_wechat, "field 'accountWechat'", RelativeLayout.class);
    target.accountWechatSrc = Utils.findRequiredViewAsType(source, R.id.account_wechat_src, "field 'accountWechatSrc'", ImageView.class);
    target.accountText = Utils.findRequiredViewAsType(source, R.id.account_text, "field 'accountText'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second call throws instead of clearing again.
    // After this, the activity's render methods would meet null fields.
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountPhoneNum = null;
    target.accountPhoneText = null;
    target.accountPhoneSrc = null;
    target.accountPhonePhonebind = null;
    target.accountPhoneBind = null;
    target.accountPhone = null;
    target.accountAlterUsername = null;
    target.accountFacebookBind = null;
    target.accountFacebook = null;
    target.accountFacebookSrc = null;
    target.accountGoogleBind = null;
    target.accountGoogle = null;
    target.accountGoogleSrc = null;
    target.accountTwitterBind = null;
    target.accountTwitter = null;
    target.accountTwitterSrc = null;
    target.accountWechatBind = null;
    target.accountWechat = null;
    target.accountWechatSrc = null;
    target.accountText = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
