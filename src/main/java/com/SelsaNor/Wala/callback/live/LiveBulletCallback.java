/*
 * Success passes three Strings, userId, userName and message, while failure passes a code and a
 * message.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveBulletCallback {
    void getLiveBulletBanFail(String errorCode, String message);

    void getLiveBulletBanSuccess(String userId, String userName, String message);
}
