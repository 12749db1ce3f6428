package com.SelsaNor.Wala.myinterface;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface ResultCallback {
    /**
     * Delivers one clan plus two lists: the joined clans and a general list. onError carries a code
     * and a message.
     */
    void onSuccess(String code, ClanInfo clanInfo, List<ClanInfo> joinedList, List<ClanInfo> list);

    void onError(String code, String msg);
}
