/*
 * Sends a GET to the GET_GIFT_LIST endpoint when constructed, forwarding the caller's parameters
 * and callback unchanged to the shared client.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class GiftListRequest {
    public GiftListRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_GIFT_LIST, params, callback);
    }
}
