/*
 * Loads the album through a GET on the feed-list endpoint when constructed, passing params and
 * callback to RetrofitClient unchanged.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class AlbumRequest {

    public AlbumRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_FEED_LIST, params, retrofitCallback);
    }
}
