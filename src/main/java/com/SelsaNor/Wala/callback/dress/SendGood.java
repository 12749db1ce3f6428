package com.SelsaNor.Wala.callback.dress;

/**
 * 道具赠送回调
*/
public interface SendGood {
    /**
     * Both success and failure take a code and message of the same types.
     */
    void sendgoodSuccess(String code, String msg);

    void sendgoodFail(String code, String msg);

}
