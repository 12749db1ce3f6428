package com.SelsaNor.Wala.engine.account;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * Looks a clan up by its nick_id; the answer holds it in data.clan.
 */
public class SearchClanRequest {
    public SearchClanRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_SEARCH_CLAN, params, retrofitCallback);
    }
}
