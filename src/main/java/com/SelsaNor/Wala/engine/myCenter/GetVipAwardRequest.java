/*
 * Posts params to the VIP award endpoint on construction; QueryVipAwardRequest uses the same URL
 * with a GET instead.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class GetVipAwardRequest {
    public GetVipAwardRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.VIP_AWARD, params, retrofitCallback);
    }
}
