/*
 * Fetches mentor data with a GET using the caller's params as soon as it is built, and forwards
 * the response to the callback.
 */
package com.SelsaNor.Wala.engine.mentor;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class GetMentorRequest {
    public GetMentorRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_MENTOR, params, retrofitCallback);
    }
}
