/*
 * Sends a POST to the clan-call endpoint when constructed, passing the caller's params and
 * callback through unchanged.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class ClanCallRequest {

    public ClanCallRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_CLAN_CLANCALL, params, callback);
    }
}
