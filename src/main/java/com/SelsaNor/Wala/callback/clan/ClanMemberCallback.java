package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanMember;

/**
 * 公会操作：升职降职踢人
 */
public interface ClanMemberCallback {

    /**
     * Demotion, kick and promotion all share this error method; only type and msg are given.
     */
    void onOperateError(String type, String msg);

    void onDemotionSuccess(int op, String userId, ClanMember clanMember);

    void onKickOutSuccess(int op, String userId, boolean expelled, ClanMember clanMember);

    void onPromotionSuccess(int op, String userId, ClanMember clanMember);

    //开始
    void onOperateStar();


}
