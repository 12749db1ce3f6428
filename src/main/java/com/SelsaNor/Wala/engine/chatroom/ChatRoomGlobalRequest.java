package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * Pays for a world (global) message from a room (userid, scene_id).
 */
public class ChatRoomGlobalRequest {
    public ChatRoomGlobalRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_CHATROOM_GLOBAL, params, retrofitCallback);
    }
}
