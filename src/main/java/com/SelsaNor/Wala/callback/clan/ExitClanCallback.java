package com.SelsaNor.Wala.callback.clan;

/**
 * 退出公会回调
 */
public interface ExitClanCallback {

    void exitClanSuccess(String clanId);

    /**
     * Failure carries only a message, while success carries the clan id.
     */
    void exitClanFailer(String msg);
}
