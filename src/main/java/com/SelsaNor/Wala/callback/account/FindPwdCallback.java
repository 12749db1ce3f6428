/*
 * Covers sending a verification code and completing the reset, each failing with a code and a
 * description.
 */
package com.SelsaNor.Wala.callback.account;

public interface FindPwdCallback {

    void sendVerificationCodeSuccess(String desc);

    void sendVerificationCodeFailer(String errorCode, String desc);

    void onFindPwdSuccess(String account,String pwd);

    void onFindPwdFailer(String errorCode, String desc);
}
