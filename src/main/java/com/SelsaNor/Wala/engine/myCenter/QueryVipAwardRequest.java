/*
 * Reads VIP award data with a GET on the same URL that GetVipAwardRequest posts to, forwarding
 * params and callback unchanged.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class QueryVipAwardRequest {
    public QueryVipAwardRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.VIP_AWARD, params, retrofitCallback);
    }
}
