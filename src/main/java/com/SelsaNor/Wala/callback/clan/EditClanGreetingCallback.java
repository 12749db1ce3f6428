package com.SelsaNor.Wala.callback.clan;

/**
 * 修改公会口号
 */
public interface EditClanGreetingCallback {
    void onStarEditGreenting();

    /**
     * Success passes back the greeting text; failure passes a code and message.
     */
    void onEditGreetingSuccess(String greeting);

    void onEditGreetingFailer(String code, String msg);
}
