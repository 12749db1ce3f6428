package com.SelsaNor.Wala.callback.account;

public interface AccountInfoCallback {

    /**
     * Five boolean flags in a row; swapped arguments still compile, so keep the order.
     */
    void onAccountInfo(String number, String phone, String email, boolean isPhone, boolean isEmail, boolean isGoogleBind, boolean isFB, boolean isTw);

    void onAccountError(String desc);
}
