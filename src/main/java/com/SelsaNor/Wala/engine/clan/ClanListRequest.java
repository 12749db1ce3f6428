/*
 * Sends a GET to the clan-list endpoint when constructed, passing the caller's query map and
 * callback through unchanged.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class ClanListRequest {

    public ClanListRequest(Map<String, String> map, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_CLAN_LIST, map, callback);
    }
}
