/*
 * Posts the caller's params to the answer-status endpoint on construction; the supplied
 * RetrofitCallback handles the server's reply.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class AnswerStatusRequest {
    public AnswerStatusRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_ANSWER_STATUS, params, retrofitCallback);
    }
}
