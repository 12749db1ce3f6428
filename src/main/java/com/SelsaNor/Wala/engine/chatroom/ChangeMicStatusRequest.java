package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 上下麦: changes one mic of a room (chatroom_id, index, user_id, change, is_check).
 */
public class ChangeMicStatusRequest {
    public ChangeMicStatusRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_CHATROOM_MIC_CHANGE, params, retrofitCallback);
    }
}
