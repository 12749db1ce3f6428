/*
 * Sends a GET for clan invite details when constructed, using an inline path literal instead of a
 * LocalUrl constant.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class ClanInviteDetailRequest {
    public ClanInviteDetailRequest(Map<String, String> map, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet("clan/invite.detail?_v=1.3.5", map, callback);
    }
}
