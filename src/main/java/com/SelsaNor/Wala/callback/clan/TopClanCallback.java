/*
 * Returns the top clan list, or only a message on error.
 */
package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface TopClanCallback {
    void onTopClan(List<ClanInfo> list);
    void onError(String msg);
}
