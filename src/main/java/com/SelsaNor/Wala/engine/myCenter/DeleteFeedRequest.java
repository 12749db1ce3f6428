/*
 * Posts the caller's params to the feed-delete endpoint on construction; the given callback
 * receives the server's reply directly.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class DeleteFeedRequest {

    public DeleteFeedRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_FEED_DETELE, params, retrofitCallback);
    }
}
