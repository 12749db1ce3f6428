/*
 * Requests Zhima verification with a GET using the caller's params when constructed, leaving all
 * response handling to the callback.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class SesameVerifyRequest {

    public SesameVerifyRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_VERIFY_ZHIMA, params, retrofitCallback);
    }
}
