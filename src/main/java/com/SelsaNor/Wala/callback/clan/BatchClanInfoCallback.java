/*
 * Receives clan info for several clans at once as one list.
 */
package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface BatchClanInfoCallback {
    void onBatchClanInfo(List<ClanInfo> info);
}
