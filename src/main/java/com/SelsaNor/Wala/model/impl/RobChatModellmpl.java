/*
 * Sends the accompany-chat requests of RobChatService and relays each outcome to a caller-supplied
 * callback, which may be null. Every method enqueues one asynchronous call. On success the raw
 * body is logged and, where data is needed, its "data" member is parsed into Accompany with
 * GsonUtil. Failure handlers log, then forward either nothing or the server code and message. The
 * only state kept is the service proxy built in the constructor.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.Accompany;
import com.SelsaNor.Wala.callback.accompany.AccompanyChatEndCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyHeartCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyListCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyRobCallback;
import com.SelsaNor.Wala.callback.accompany.CreateAccompanyCallback;
import com.SelsaNor.Wala.model.RobChatModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.RobChatService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import org.json.JSONException;

public class RobChatModellmpl implements RobChatModel {


    private RobChatService robChatService;


    public RobChatModellmpl() {
        // The proxy is built once per instance and reused by every request method.
        robChatService = RetrofitClient.getInstance().getRetrofit().create(RobChatService.class);
    }

    @Override
    public void getAccompanyList(String gender, AccompanyListCallback accompanyListCallback) {

        robChatService.getAccompanyList(gender).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("RobChatModel", "getAccompanyList" + msg);
                Accompany accompanyData = GsonUtil.parse(msg, Accompany.class, "data");
                // The callback runs only when the parsed data and its accompany list both exist;
                // otherwise a successful response triggers neither the list method nor the failure
                // method.
                if (accompanyListCallback != null && accompanyData != null && accompanyData.getAccompany() != null) {
                    accompanyListCallback.onAccompanyList(accompanyData.getAccompany());
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                LogUtil.i("RobChatModel", "getAccompanyList" + message);
                if (accompanyListCallback != null) {
                    accompanyListCallback.onAccompanyListFailer();
                }
            }
        });

    }

    @Override
    public void createAccompany(String gender, String chatType, CreateAccompanyCallback createAccompanyCallback) {
        robChatService.createAccompany(gender, chatType).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("RobChatModel", "createAccompany:" + msg);
                // The response body is not read, so any success response is reported as a created
                // accompany.
                if (createAccompanyCallback != null) {
                    createAccompanyCallback.onCreateAccompanySuccess();
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                LogUtil.i("RobChatModel", "createAccompany:" + code + message);
                if (createAccompanyCallback != null) {
                    // Unlike the list and heart failures, the server code and message are
                    // forwarded here.
                    createAccompanyCallback.onCreateAccompanyFailer(code, message);
                }
            }
        });
    }

    @Override
    public void robAccompanyOrder(String id, AccompanyRobCallback accompanyRobCallback) {
        robChatService.getRobAccompanyOrder(id).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("RobChatModel", "robAccompanyOrder:" + msg);
                // The parsed Accompany is logged and handed on as parsed, with no null check here.
                Accompany accompany = GsonUtil.parse(msg, Accompany.class, "data");
                LogUtil.i("RobChatModel", "Accompany:" + accompany);
                if (accompanyRobCallback != null) {
                    accompanyRobCallback.onRobOrderSuccess(accompany);
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                LogUtil.i("RobChatModel", "robAccompanyOrder:" + code + message);
                if (accompanyRobCallback != null) {
                    accompanyRobCallback.onRobOrderFailer(code, message);
                }
            }
        });
    }

    @Override
    public void heartAccompanyChat(AccompanyHeartCallback accompanyHeartCallback) {
        robChatService.heartAccompamyChat().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("RobChatModel", "heartAccompanyChat:" + msg);
                if (accompanyHeartCallback != null) {
                    // Only a signal is sent; nothing from the response body reaches the caller.
                    accompanyHeartCallback.onHeartSuccess();
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                LogUtil.i("RobChatModel", "heartAccompanyChat:" + message);
                if (accompanyHeartCallback != null) {
                    accompanyHeartCallback.onHeartFailer();
                }
            }
        });
    }

    @Override
    public void endAccompanyChat(int sec, AccompanyChatEndCallback accompanyChatEndCallback) {
        // Reports the call's length in seconds; the outcome is written to the log only.
        robChatService.AccompanyChatEnd(sec).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("RobChatModel", "endAccompanyChat" + msg);
            }

            @Override
            public void onFail(String code, String message, String data) {
                LogUtil.i("RobChatModel", "endAccompanyChat" + message);
            }
        });
    }


}
