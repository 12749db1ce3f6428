/*
 * Sends a POST to the payment endpoint as soon as it is constructed, passing the caller's params
 * and callback through unchanged.
 */
package com.SelsaNor.Wala.engine.media;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class AVPayRequest {
    public AVPayRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_PAYMENT, params, retrofitCallback);
    }
}
