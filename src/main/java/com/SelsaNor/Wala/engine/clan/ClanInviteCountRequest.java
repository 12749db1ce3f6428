/*
 * Sends a GET to the invite-count endpoint when constructed, handing the caller's map and callback
 * straight to the shared client.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class ClanInviteCountRequest {
    public ClanInviteCountRequest(Map<String, String> map, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_INVITECOUNT, map, retrofitCallback);
    }
}
