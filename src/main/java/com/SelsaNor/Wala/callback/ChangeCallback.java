/*
 * Signals success with no data, or failure with an error code and a description.
 */
package com.SelsaNor.Wala.callback;

public interface ChangeCallback {
    void onChangeSuccess();

    void onChangeFail(String errorCode, String desc);
}
