package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanMember;

/**
 * 公会操作：升职降职踢人
 */
public interface ClanMemberCallback {

    /**
     * Demotion, kick and promotion all share this error method; only code and msg are given.
     */
    void onOperateError(String code, String msg);

    void onDemotionSuccess(int position, String clanId, ClanMember clanMember);

    void onKickOutSuccess(int position, String clanId, boolean expelled, ClanMember clanMember);

    void onPromotionSuccess(int position, String clanId, ClanMember clanMember);

    //开始
    void onOperateStar();


}
