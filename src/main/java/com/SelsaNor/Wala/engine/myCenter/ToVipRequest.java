/*
 * Posts the caller's params to the to-VIP endpoint on construction, forwarding the reply to the
 * supplied callback.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class ToVipRequest {
    public ToVipRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_TO_VIP, params, retrofitCallback);
    }
}
