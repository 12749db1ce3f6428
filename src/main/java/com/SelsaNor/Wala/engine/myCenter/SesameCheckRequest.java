/*
 * Posts params to the Zhima verification check endpoint on construction, whereas
 * SesameVerifyRequest uses a GET on the related verify endpoint.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class SesameCheckRequest {
    public SesameCheckRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_VERIFY_ZHIMA_CHECK, params, retrofitCallback);
    }
}
