package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.Person;

public interface LoginCallback {
    /**
     * Success passes the account (the mobile number) before the password; keep this order when
     * calling.
     */
    void loginSuccess(Person person, String account, String password);

    void loginFail(String errorCode, String desc);
}
