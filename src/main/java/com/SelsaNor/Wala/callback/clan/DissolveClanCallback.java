/*
 * Reports clan dissolution: the clan id on success, otherwise code and message.
 */
package com.SelsaNor.Wala.callback.clan;

/**
 * 解散公会回调
 */
public interface DissolveClanCallback {

    void dissolveSuccess(String clanId);

    void dissolveFailer(String code, String msg);

}
