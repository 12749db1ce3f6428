/*
 * Thin front over a UserModel that it builds itself as a UserModelImpl. Each public method
 * forwards its arguments and callback to one model call, so results reach callers only through the
 * callbacks and never as return values. Methods that take a user id check it first. The detail
 * lookups report "UserInfo Fail" through onUserDetailError when the id is empty, while the level
 * and medal lookups just return. The three switch-changing methods disable the given SwitchCompat
 * before forwarding it.
 */
package com.SelsaNor.Wala.controller;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;

import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.BillCallBack;
import com.SelsaNor.Wala.callback.SwitchCallback;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.UserDetailMedalCallback;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;

public class UserController {

    /**
     * Set to a UserModelImpl by the constructor and never replaced, so every instance talks to
     * that implementation.
     */
    private UserModel userModel;

    public UserController() {
        userModel = new UserModelImpl();

    }

    /**
     * Forwards without any checks; the callback is handed on as given, even if null.
     */
    public void getBalance(final BalanceCallback balanceCallback) {

        userModel.getBalance(balanceCallback);
    }

    /**
     * An empty or null id makes the call a no-op: the callback is never invoked, so a caller
     * waiting on it gets no answer.
     */
    public void getUserLevelInfo(String userId, final UserLevelResultCallback callback) {
        if (!TextUtils.isEmpty(userId)) {
            userModel.getUserLevelInfo(userId, callback);
        }

    }

    /**
     * On an empty or null id the error is raised synchronously before returning, and only when a
     * callback exists; otherwise the model delivers the result.
     */
    public void getUserDetail(String userId, final UserDetailCallBack callBack) {
        if (!TextUtils.isEmpty(userId)) {
            userModel.getUserDetail(userId, callBack);
        } else if (callBack != null) {
            callBack.onUserDetailError("UserInfo Fail");
        }

    }
    public void getSimpleUserDetail(String userId, final UserDetailCallBack callBack) {
        if (!TextUtils.isEmpty(userId)) {
            userModel.getSimpleUserDetail(userId, callBack);
        } else if (callBack != null) {
            callBack.onUserDetailError("UserInfo Fail");
        }

    }

    /**
     * Only ownerId is validated; operate, amount, roomId and data go to the model unchecked.
     */
    public void getSendGiftUserDetail(String ownerId
            , int operate
            , double amount
            , String roomId
            , Object data
            , final UserDetailCallBack callBack) {
        if (!TextUtils.isEmpty(ownerId)) {
            userModel.getSendGiftUserDetail(ownerId, operate, amount, roomId, data, callBack);
        } else if (callBack != null) {
            callBack.onUserDetailError("UserInfo Fail");
        }

    }

    public void getChatRoomUserDetail(final int micIndex
            , final String clanId
            , final String userId
            , final boolean isMyself
            , final boolean isMicSelClosed
            , final boolean isMicBanClosed
            , final boolean isBanSpeakClosed
            , final boolean isUpMic
            , final UserDetailCallBack callBack) {
        // Only userId is checked here; clanId is passed on even when empty.
        if (userId != null && !(TextUtils.isEmpty(userId))) {
            userModel.getChatRoomUserDetail(micIndex, clanId, userId, isMyself, isMicSelClosed, isMicBanClosed, isBanSpeakClosed, isUpMic, callBack);
        } else if (callBack != null) {
            callBack.onUserDetailError("UserInfo Fail");
        }

    }



    /**
     * flowId is an Integer and reaches the model unchanged, null included.
     */
    public void getUserBill(int type, final Integer flowId, final BillCallBack callBack) {
        userModel.getUserBill(type, flowId, callBack);
    }

    /**
     * A disabled SwitchCompat ignores taps while the request runs. This class never enables it
     * again, and a null compat throws NullPointerException here before the model is reached.
     */
    public void modifySystemMsgSwitch(final boolean isOpen, final SwitchCompat compat, final SwitchCallback callback) {
        compat.setEnabled(false);
        userModel.modifySystemMsgSwitch(isOpen, compat, callback);
    }

    public void modifyVisibleSwitch(final boolean isOpen, final SwitchCompat compat, final SwitchCallback callback) {
        compat.setEnabled(false);
        userModel.modifyVisibleSwitch(isOpen, compat, callback);
    }

    /**
     * Unlike the two methods above, this goes through the generic modifySwitch with the key
     * "strangerMsgSwitch", after the same disabling step.
     */
    public void modifyStrangerMsgSwitch(boolean isOpen, SwitchCompat compat, SwitchCallback callback) {
        compat.setEnabled(false);
        userModel.modifySwitch("strangerMsgSwitch", isOpen, compat, callback);
    }

    public void getMySwitchInfo(SwitchCallback callback) {
        userModel.getMySwitchInfo(callback);
    }

    /**
     * Medal data comes from getUserDetailMedal; like getUserLevelInfo, an empty id returns
     * silently without calling back.
     */
    public void getUserMedalWallInfo(String userId, UserDetailMedalCallback callback) {
        if (!TextUtils.isEmpty(userId)) {
            userModel.getUserDetailMedal(userId, callback);
        }

    }

}
