/*
 * Fetches a token with a GET on the ry-token endpoint when constructed; the raw reply goes to the
 * given callback.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class RyTokenRequest {
    public RyTokenRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_RYTOKEN, params, retrofitCallback);
    }
}
