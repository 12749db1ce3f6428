/*
 * Asks the server to drop users from a voice room's stream and reports the result. The single-user
 * constructor wraps the id in a one-element list and defers to the list constructor, which builds
 * the form fields and posts them through the shared client. A success is forwarded to the callback
 * with the room and users, while a failure is only logged.
 */
package com.SelsaNor.Wala.engine.chatroom;

import android.text.TextUtils;

import com.SelsaNor.Wala.callback.chatroom.ZegoKickCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 踢出zego房间: asks the server to drop users from the room's voice stream (room_id, user_ids as a
 * comma list, mute_audio_device). Only a success reaches the callback, with the room and the users.
 */
public class ZegoKickoutRequest {
    public ZegoKickoutRequest(boolean muteAudioDevice, String roomID, String kickUser, ZegoKickCallback callback) {
        this(muteAudioDevice, roomID, Collections.singletonList(kickUser), callback);
    }

    public ZegoKickoutRequest(boolean muteAudioDevice, String roomID, final List<String> kickUsers, final ZegoKickCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomID);
        // The list is sent as one comma-joined field, so users "a" and "b" go out as
        // user_ids="a,b", and an empty list gives an empty string.
        params.put("user_ids", TextUtils.join(",", kickUsers));
        // The flag is sent as the text "true" or "false".
        params.put("mute_audio_device", String.valueOf(muteAudioDevice));
        RetrofitClient.getInstance().onPost(LocalUrl.POST_ZEGO_KICK_OUT, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonobject) {
                // The callback may be null: the kick is still sent and the success is dropped.
                if (callback != null) {
                    callback.onZegoKickSuccess(roomID, kickUsers);
                }
            }

            @Override
            public void onFail(String code, String msg, String jsonobject) {
                LogUtil.i("ZegoKickoutRequest", "fail " + code + " " + msg);
            }
        });
    }
}
