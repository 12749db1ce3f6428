package com.SelsaNor.Wala.callback.dress;

/**
 * 装扮、文明关系回调
 */
public interface EquipUp {
    /**
     * The dress id is an int here, though BuyDress passes it as a string.
     */
    void equipSuccess(int dressId, String msg);

    void equipFail(String code, String msg);
}
