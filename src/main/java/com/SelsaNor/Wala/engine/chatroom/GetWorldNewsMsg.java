package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * What a world message costs the user (userid, scene_id): data.type and data.num.
 */
public class GetWorldNewsMsg {
    public GetWorldNewsMsg(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_WORLD_NEWS, params, retrofitCallback);
    }
}
