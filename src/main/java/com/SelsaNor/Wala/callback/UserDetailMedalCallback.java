/*
 * Delivers a medal bean on success, or error and message strings on failure.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.UserDetailMedalBean;

public interface UserDetailMedalCallback {
    void onMedalSuccess(UserDetailMedalBean medalBean);
    void onMedalFail(String error, String msg);
}
