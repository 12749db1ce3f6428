/*
 * Returns a Person on success, or an error code and a description.
 */
package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.Person;

public interface PerfectInfoCallback {

    void onInfoSuccess(Person person);

    void onInfoFailer(String errorCode, String desc);
}
