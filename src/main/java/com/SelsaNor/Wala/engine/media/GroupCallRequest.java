/*
 * Posts the caller's params to the group-call endpoint on construction, leaving all response
 * handling to the supplied RetrofitCallback.
 */
package com.SelsaNor.Wala.engine.media;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class GroupCallRequest {

    public GroupCallRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_GROUP_CALL, params, retrofitCallback);
    }
}
