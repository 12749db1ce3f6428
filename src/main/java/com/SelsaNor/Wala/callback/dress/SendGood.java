package com.SelsaNor.Wala.callback.dress;

/**
 * 道具赠送回调
*/
public interface SendGood {
    /**
     * Success takes the item's expiry time and the receiving user's id; failure takes a code and
     * message.
     */
    void sendgoodSuccess(String expireTime, String userId);

    void sendgoodFail(String code, String msg);

}
