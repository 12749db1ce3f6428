package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.Person;

import java.util.Map;

public interface OtherLoginCallback {
    void otherLoginSuccess(Person person, Map<String, String> data, boolean isBind);

    void loginFail(String errorCode, String desc);

    /**
     * Seven strings in a row; argument order must match exactly.
     */
    void getPlatformAcountInfo(String accountBean, String platformName,String nickname, String imgUrl, String sex, String email,String ipAddress);

    void failPlatformAcountInfo();

    /**
     * isBind comes first here, but last in otherLoginSuccess.
     */
    void touristLoginSuccess(boolean isBind, Person person,boolean isFirstTourist);

    void startPlatformInfo();
}
