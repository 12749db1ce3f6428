/*
 * Sends a GET for one page of a user's clan follow list when constructed, building the query map
 * from the page and user id.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ClanFollowListRequest {

    public ClanFollowListRequest(int page, String user_id, RetrofitCallback callback) {
        Map<String, String> map = new HashMap<>();
        // The map holds only strings, so the page becomes its decimal text; for example, 2 is sent
        // as "2".
        map.put("page", page + "");
        map.put("user_id", user_id);
        RetrofitClient.getInstance().onGet(LocalUrl.GET_CLAN_FOLLOW_LIST, map, callback);
    }
}
