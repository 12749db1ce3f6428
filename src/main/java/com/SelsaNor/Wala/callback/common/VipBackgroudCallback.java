/*
 * Passes a background alongside the background list, and equip results as a success flag with
 * background id.
 */
package com.SelsaNor.Wala.callback.common;

import com.SelsaNor.Wala.bean.VipBackground;

import java.util.List;

public interface VipBackgroudCallback {
    void onBackgroundList(VipBackground backgrounding, List<VipBackground> vipList);
    void onBackgroundEquip(boolean success, String backgroundId);
}
