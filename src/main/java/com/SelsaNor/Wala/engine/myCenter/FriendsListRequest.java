/*
 * Fetches the list through a GET on the my-like-list endpoint on construction, forwarding params
 * and callback unchanged.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class FriendsListRequest {

    public FriendsListRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_MY_LIKE_LIST, params, retrofitCallback);
    }
}
