/*
 * Signals clan edit start, success with clan id, or code-and-message failure.
 */
package com.SelsaNor.Wala.callback.clan;

/**
 * 修改公会信息
 */
public interface EditClanCallback {

    void onEditClanStar();

    void onEditClanSuccess(String clanId);

    void onEditClanFailer(String code, String msg);


}
