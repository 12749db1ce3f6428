package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 获取禁言状态 of a user in a room; the answer holds it in data.status.
 */
public class BannedQueryRequest {
    public BannedQueryRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_CHATROOM_BANNED_QUERY, params, retrofitCallback);
    }
}
