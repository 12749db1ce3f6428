/*
 * Returns a clan info list, or only a message on error.
 */
package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface ClanInfoCallback {
    void onClanInfo(List<ClanInfo> list);

    void onError(String msg);
}
