package com.SelsaNor.Wala.callback.clan;

public interface ApplyJoinClanCallback {
    void applyJoinSuccess(boolean isJoin, String clanId, String inviterId);
    /**
     * Failure passes the inviter id first, ahead of the code and message; success passes it last.
     */
    void applyJoinFailer(String inviterId, String code, String msg);
}
