package com.SelsaNor.Wala.callback.clan;

public interface ApplyJoinClanCallback {
    void applyJoinSuccess(boolean isApply, String type, String msg);
    /**
     * Failure also passes a clan id, which success does not.
     */
    void applyJoinFailer(String type, String msg, String clanId);
}
