/*
 * Checks inputs for the accompany-chat features and forwards them to a RobChatModellmpl. These
 * cover fetching the accompany list for the current user's gender, creating a chat request,
 * grabbing an order by reservation id, sending heartbeats and ending a chat.
 */
package com.SelsaNor.Wala.controller;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.accompany.AccompanyChatEndCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyHeartCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyListCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyRobCallback;
import com.SelsaNor.Wala.callback.accompany.CreateAccompanyCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.RobChatModel;
import com.SelsaNor.Wala.model.impl.RobChatModellmpl;
import com.SelsaNor.Wala.utils.UIUtil;

/**
 * description: 抢聊天，创建聊天
 */
public class RobChatController {

    private RobChatModel robChatModel;

    public RobChatController() {
        robChatModel = new RobChatModellmpl();
    }

    public void getAppcompanyList(AccompanyListCallback callback) {
        // While InfoDetail.gender is null, nothing is requested and the callback is never called.
        if (InfoDetail.gender != null) {
            robChatModel.getAccompanyList(InfoDetail.gender, callback);
        }
    }

    public void createAccompany(String gender, String chatType, CreateAccompanyCallback callback) {
        // A null callback stops the request with no report; otherwise an empty gender is reported
        // before an empty chat type, both with code 100999.
        if (TextUtils.isEmpty(gender) || TextUtils.isEmpty(chatType) || callback == null) {
            if (callback != null && TextUtils.isEmpty(gender)) {
                callback.onCreateAccompanyFailer("100999", UIUtil.getString(R.string.please_choose_chat_obj));
            } else if (callback != null && TextUtils.isEmpty(chatType)) {
                callback.onCreateAccompanyFailer("100999", UIUtil.getString(R.string.please_choose_chat_type));
            }
        } else {
            // Reached only when both fields are set and callback exists; onCreateStar is called
            // before the model request starts.
            callback.onCreateStar();
            robChatModel.createAccompany(gender, chatType, callback);
        }

    }

    public void robAccompanyOrder(String reservationId, AccompanyRobCallback callback) {
        // An empty reservation id is reported with the network-error hint string and code 100999;
        // onRobStart is called only when the request is actually sent.
        if (TextUtils.isEmpty(reservationId) || callback == null) {
            if (callback != null) {
                callback.onRobOrderFailer("100999", UIUtil.getString(R.string.net_word_bad_please_try));
            }
        } else {
            callback.onRobStart();
            robChatModel.robAccompanyOrder(reservationId, callback);
        }

    }

    public void heartAccompanyChat(AccompanyHeartCallback callback) {

        robChatModel.heartAccompanyChat(callback);
    }

    public void endAccompanyChat(int sec, AccompanyChatEndCallback callback) {

        // sec is forwarded without any range check.
        robChatModel.endAccompanyChat(sec, callback);

    }


}
