package com.SelsaNor.Wala.callback.dress;

/**
 * 装扮、文明关系回调
 */
public interface EquipUp {
    /**
     * equip is the int equip value that was sent (1 equips, -1 takes off), echoed back with the
     * item's good id.
     */
    void equipSuccess(int equip, String goodId);

    void equipFail(String code, String msg);
}
