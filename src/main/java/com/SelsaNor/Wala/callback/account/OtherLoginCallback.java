/*
 * Reports third-party login, platform account info and tourist login results, with separate
 * failures for login and account info.
 */
package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.Person;

import java.util.Map;

public interface OtherLoginCallback {
    /**
     * data maps strings to strings; the new-user flag comes last.
     */
    void otherLoginSuccess(Person person, Map<String, String> data, boolean isNewUser);

    void loginFail(String errorCode, String desc);

    /**
     * All seven values are strings, gender included.
     */
    void getPlatformAcountInfo(String platform, String openId,String unionId, String accessToken, String name, String gender,String iconUrl);

    /**
     * Carries no detail about why the account info failed.
     */
    void failPlatformAcountInfo();

    /**
     * isNewUser comes first here, but otherLoginSuccess takes its new-user flag last.
     */
    void touristLoginSuccess(boolean isNewUser, Person person,boolean facilitySign);

    void startPlatformInfo();
}
