/*
 * Reports dress purchase: dress id and info, or code and message.
 */
package com.SelsaNor.Wala.callback.dress;

/**
 * 购买装扮回调
 */
public interface BuyDress {
    void buySuccess(String dressId, String info);

    void buyFail(String code, String msg);
}
