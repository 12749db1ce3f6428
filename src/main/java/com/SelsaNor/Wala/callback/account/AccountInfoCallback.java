/*
 * Delivers login type, phone, lac and five bind flags, or an error description.
 */
package com.SelsaNor.Wala.callback.account;

public interface AccountInfoCallback {

    void onAccountInfo(String loginType, String phone, String lac, boolean isMobileBind, boolean isWechatBind, boolean isFacebookBind, boolean isTwitterBind, boolean isGoogleBind);

    void onAccountError(String desc);
}
