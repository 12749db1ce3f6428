/*
 * Signals success with no data, or failure with an error code and a description.
 */
package com.SelsaNor.Wala.callback;

public interface ChangeSmsCallback {
    void onChangeSmsSuccess();

    void onChangeSmsFail(String errorCode, String desc);
}
