package com.SelsaNor.Wala.helper;

import android.content.Context;

import com.SelsaNor.Wala.bean.UserDetail;

/**
 * Decides whether a voice or video call may be placed to a user: friends and service accounts
 * always, other users only when they take messages from strangers (switch not "off").
 */
public class StrangerRongCall {
    private static final StrangerRongCall instance = new StrangerRongCall();

    public interface onCallStatus {
        void onCanCall();

        void onNotCall();
    }

    public static StrangerRongCall getInstance() {
        return instance;
    }

    public void isCallVideoOrAudio(Context context, UserDetail userDetail, onCallStatus callback) {
        if (callback == null) {
            return;
        }
        boolean open = userDetail != null && (userDetail.is_friend || userDetail.is_service
                || !"off".equalsIgnoreCase(userDetail.strangerMsgSwitch));
        if (open) {
            callback.onCanCall();
        } else {
            callback.onNotCall();
        }
    }
}
