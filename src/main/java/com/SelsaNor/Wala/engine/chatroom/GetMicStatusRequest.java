package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 麦的状态 of a room (chatroom_id); data is the mic list.
 */
public class GetMicStatusRequest {
    public GetMicStatusRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_CHATROOM_MIC_STATUS, params, retrofitCallback);
    }
}
