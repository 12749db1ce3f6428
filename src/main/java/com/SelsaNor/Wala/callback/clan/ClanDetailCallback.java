package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;

/**
 * 公会详情
 */
public interface ClanDetailCallback {

    /**
     * Success passes both the clan and a member object along with a type string.
     */
    void onClanDetailInfo(String type, ClanInfo clanInfo, ClanMember clanMember);

    void onClanDetailFailer(String type, String msg);
}
