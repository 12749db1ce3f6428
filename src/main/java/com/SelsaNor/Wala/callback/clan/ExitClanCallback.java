package com.SelsaNor.Wala.callback.clan;

/**
 * 退出公会回调
 */
public interface ExitClanCallback {

    void exitClanSuccess(String userId);

    /**
     * Failure carries only a message, while success carries the id of the user who left.
     */
    void exitClanFailer(String msg);
}
