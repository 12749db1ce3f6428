package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 踢出聊天室: removes a user from a room (chatroom_id, user_id, time).
 */
public class ChatRoomKicOutRequest {
    public ChatRoomKicOutRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_CHATROOM_KICK_OUT, params, retrofitCallback);
    }
}
