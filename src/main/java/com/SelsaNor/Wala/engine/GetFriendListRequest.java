package com.SelsaNor.Wala.engine;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 好友列表: one page of the user's friends (params type=list, page).
 */
public class GetFriendListRequest {
    public GetFriendListRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_FRIEND_LIST, params, retrofitCallback);
    }
}
