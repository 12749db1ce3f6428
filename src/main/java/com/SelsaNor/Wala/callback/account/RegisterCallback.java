/*
 * Mirrors FindPwdCallback: verification code sending, then registration, with failures as a code
 * and a description.
 */
package com.SelsaNor.Wala.callback.account;

public interface RegisterCallback {
    void sendVerificationCodeSuccess(String desc);

    void sendVerificationCodeFailer(String errorCode, String desc);

    void onRegisterSuccess(String account,String pwd);

    void onRegisterFailer(String errorCode, String desc);
}
