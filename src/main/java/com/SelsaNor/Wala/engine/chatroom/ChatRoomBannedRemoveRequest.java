package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 取消禁言 of a user in a room; the answer gives data.nickname.
 */
public class ChatRoomBannedRemoveRequest {
    public ChatRoomBannedRemoveRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_CHATROOM_BANNED_REMOVE, params, retrofitCallback);
    }
}
