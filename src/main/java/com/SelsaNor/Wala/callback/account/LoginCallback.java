package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.Person;

public interface LoginCallback {
    /**
     * Success passes password before account; keep this order when calling.
     */
    void loginSuccess(Person person, String password, String account);

    void loginFail(String errorCode, String desc);
}
