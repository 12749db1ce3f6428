package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 禁言: bans a user from speaking in a room; the answer gives data.minute and data.nickname.
 */
public class ChatRoomBannedRequest {
    public ChatRoomBannedRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_CHATROOM_BANNED, params, retrofitCallback);
    }
}
