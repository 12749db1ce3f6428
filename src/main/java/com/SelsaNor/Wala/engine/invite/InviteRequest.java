/*
 * Sends a POST to the POST_INVITE endpoint when constructed, with the caller's map sent as the
 * parameters and results delivered to the callback.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class InviteRequest {
    public InviteRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_INVITE, params, callback);
    }
}
