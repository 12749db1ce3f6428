/*
 * Reports entering and leaving a room, by roomId, through a ChatRoomService built by the shared
 * RetrofitClient. Both calls are fire-and-forget: nothing is returned to the caller.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.model.ChatRoomModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.ChatRoomService;

import org.json.JSONException;

public class ChatRoomModelImpl implements ChatRoomModel {
    private ChatRoomService service;

    public ChatRoomModelImpl() {
        service = RetrofitClient.getInstance().getRetrofit().create(ChatRoomService.class);
    }

    /**
     * Both handlers are empty, so the outcome of this enqueued request is ignored and the caller
     * is never told whether it reached the server.
     */
    @Override
    public void recordJoinRoom(String roomId) {
        service.recordJoinRoom(roomId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {

            }

            @Override
            public void onFail(String s, String s1, String s2) {

            }
        });
    }

    /**
     * Mirrors recordJoinRoom against the exit endpoint, with the same ignored outcome.
     */
    @Override
    public void recordExitRoom(String roomId) {
        service.recordExitRoom(roomId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {

            }

            @Override
            public void onFail(String s, String s1, String s2) {

            }
        });
    }
}
