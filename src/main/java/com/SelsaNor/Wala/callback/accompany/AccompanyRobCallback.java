package com.SelsaNor.Wala.callback.accompany;

import com.SelsaNor.Wala.bean.Accompany;

public interface AccompanyRobCallback {
    void onRobOrderSuccess(Accompany mAccompany );
    /**
     * Error code comes before description, as in most failure callbacks here.
     */
    void onRobOrderFailer(String errorCode, String desc);

    void onRobStart();
}
