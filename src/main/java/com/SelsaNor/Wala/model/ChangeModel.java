package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.ChangeCallback;
import com.SelsaNor.Wala.callback.ChangeSmsCallback;

public interface ChangeModel {

    /**
     * One call per step: type is "1" with the old phone's verify code and "2" with the new one's.
     */
    void postChangePhone(String phone, String lac, String type, String verifyCode, String password, ChangeCallback callback);


    void getChangeSms(String phone, String lac, ChangeSmsCallback callback);


    void postChangeVerify(String phone, String lac, ChangeCallback callback);

}
