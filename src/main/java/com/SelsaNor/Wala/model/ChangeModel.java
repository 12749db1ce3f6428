package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.ChangeCallback;
import com.SelsaNor.Wala.callback.ChangeSmsCallback;

public interface ChangeModel {

    /**
     * Carries the codes for both the old and the new phone in one call.
     */
    void postChangePhone(String oldPhone, String vcode, String newPhone, String newVcode, String password, ChangeCallback callback);


    void getChangeSms(String phone, String type, ChangeSmsCallback callback);


    void postChangeVerify(String phone, String vcode, ChangeCallback callback);

}
