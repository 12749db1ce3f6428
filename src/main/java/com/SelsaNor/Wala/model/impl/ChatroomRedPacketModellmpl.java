/*
 * Draws, queries and triggers chat-room red packets through a ChatroomRedPacketService built by
 * the shared RetrofitClient. Draw and query parse success the same way: the body's "data" object
 * is read for status, gold, totalCount and gotCount as strings. That same object is also mapped by
 * Gson into RedpacketInfo for its list, and everything goes to ChatroomRedpacketCallback. The
 * query passes its caller's View back in both outcomes, while the draw passes null. Trigger only
 * logs.
 */
package com.SelsaNor.Wala.model.impl;

import android.view.View;

import com.SelsaNor.Wala.bean.RedpacketInfo;
import com.SelsaNor.Wala.callback.chatroom.ChatroomRedpacketCallback;
import com.SelsaNor.Wala.model.ChatroomRedPacketModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.ChatroomRedPacketService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatroomRedPacketModellmpl implements ChatroomRedPacketModel {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    private ChatroomRedPacketService redPacketService;

    public ChatroomRedPacketModellmpl() {
        redPacketService = RetrofitClient.getInstance().getRetrofit().create(ChatroomRedPacketService.class);
    }

    /**
     * The redPacketId is captured and echoed back in the success callback alongside the parsed
     * values.
     */
    @Override
    public void drawChatroomPacket(final String redPacketId, final ChatroomRedpacketCallback chatroomRedpacketCallback) {
        redPacketService.drawChatroomPacket(redPacketId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {
                LogUtil.i("ChatroomRedPacketModellmpl", "drawChatroomPacket=" + s1);
                JSONObject json = new JSONObject(s1);
                JSONObject data = json.optJSONObject("data");
                // optString returns an empty string for any of these four keys that is absent, so
                // a partial data object gives blanks instead of an exception.
                String status = data.optString("status");
                String gold = data.optString("gold");
                String totalCount = data.optString("totalCount");
                String gotCount = data.optString("gotCount");
                // Gson maps the same data object into RedpacketInfo. Only its list is used,
                // because the scalar fields were already read above as strings.
                RedpacketInfo parse = GsonUtil.parse(data, RedpacketInfo.class);
                if (null != chatroomRedpacketCallback) {
                    chatroomRedpacketCallback.onRedpacketSuccess(null, redPacketId, status, gold, totalCount, gotCount, parse.getList());
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                if (null != chatroomRedpacketCallback) {
                    // This method takes no View, so null fills that slot. The first two failure
                    // strings are passed on and the third is not used.
                    chatroomRedpacketCallback.onRedpacketFail(null, s, s1);
                }
            }
        });
    }

    /**
     * Parses exactly as drawChatroomPacket does. The given view and redpacketId are handed back
     * unchanged so the callback can match the answer to its request.
     */
    @Override
    public void getChatroomRedPacketInfo(final View view, final String redpacketId, final ChatroomRedpacketCallback chatroomRedpacketCallback) {
        redPacketService.getChatroomRedPacketInfo(redpacketId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {
                LogUtil.i("ChatroomRedPacketModellmpl", "getChatroomRedPacketInfo=" + s1);
                JSONObject json = new JSONObject(s1);
                JSONObject data = json.optJSONObject("data");
                String status = data.optString("status");
                String gold = data.optString("gold");
                String totalCount = data.optString("totalCount");
                String gotCount = data.optString("gotCount");
                RedpacketInfo parse = GsonUtil.parse(data, RedpacketInfo.class);
                if (null != chatroomRedpacketCallback) {
                    chatroomRedpacketCallback.onRedpacketSuccess(view, redpacketId, status, gold, totalCount, gotCount, parse.getList());
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                if (null != chatroomRedpacketCallback) {
                    chatroomRedpacketCallback.onRedpacketFail(view, s, s1);
                }
            }
        });
    }

    /**
     * No callback is taken, and both outcomes only log the string s1, so the caller never learns
     * the result.
     */
    @Override
    public void triggetChatroomRedPacket(String redpacketId) {
        redPacketService.triggetChatroomRedPacket(redpacketId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {
                LogUtil.i("ChatroomRedPacketModellmpl", "triggetChatroomRedPacket=" + s1);
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                LogUtil.i("ChatroomRedPacketModellmpl", "triggetChatroomRedPacket=" + s1);
            }
        });
    }
}
