package com.SelsaNor.Wala.callback.accompany;

import com.SelsaNor.Wala.bean.Accompany;

public interface AccompanyRobCallback {
    void onRobOrderSuccess(Accompany mAccompany );
    /**
     * Description comes before error code, the reverse of most failure callbacks here.
     */
    void onRobOrderFailer(String desc, String errorCode);

    void onRobStart();
}
