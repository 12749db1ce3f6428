/*
 * Posts the caller's params to the mentor endpoint on construction; both success and failure go
 * straight to the supplied callback.
 */
package com.SelsaNor.Wala.engine.mentor;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class PostMentorRequest {
    public PostMentorRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_MENTOR, params, retrofitCallback);
    }
}
