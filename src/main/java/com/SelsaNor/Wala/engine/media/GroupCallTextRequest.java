/*
 * Issues a parameterless GET for the group-call text on construction; the given callback receives
 * the raw response.
 */
package com.SelsaNor.Wala.engine.media;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

public class GroupCallTextRequest {
    public GroupCallTextRequest(RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_GROUP_CALL_TEXT,null, retrofitCallback);
    }
}
