package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;

/**
 * 公会详情
 */
public interface ClanDetailCallback {

    /**
     * Success passes both the clan and a member object along with the user's position in the clan
     * (e.g. tourist, member, deputychief or chief).
     */
    void onClanDetailInfo(String position, ClanInfo clanInfo, ClanMember clanMember);

    void onClanDetailFailer(String code, String msg);
}
