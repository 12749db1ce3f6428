/*
 * Filters incoming Rong messages: bulletins whose language is neither "all" nor the current
 * InfoDetail.lang are deleted locally and intercepted, and intercept returns false for every other
 * message.
 */
package com.SelsaNor.Wala.mylistener;

import android.text.TextUtils;

import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.message.RongBulletinMsg;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MessageInterceptor implements RongIM.MessageInterceptor{
    @Override
    public boolean intercept(Message message) {
        if (message.getObjectName().equals("SPD:Bulletin")) {
            RongBulletinMsg bulletinMsg = (RongBulletinMsg) message.getContent();
            // When InfoDetail.lang is empty, only bulletins tagged "all" are kept.
            if (bulletinMsg.lang.equals("all") || (!TextUtils.isEmpty(InfoDetail.lang) && bulletinMsg.lang.equals(InfoDetail.lang))) {

            } else {
                deleteMessage(message.getMessageId());
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the stored message by id. The callback results are not used, and intercept has
     * already chosen to return true whatever the outcome.
     */
    private void deleteMessage(int messageId) {
        RongIM.getInstance().deleteMessages(new int[]{messageId}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
