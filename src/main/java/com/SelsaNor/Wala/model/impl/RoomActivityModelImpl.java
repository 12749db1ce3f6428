/*
 * Wraps a Retrofit service for chat-room activity requests: fetching a lucky number, the
 * lucky-wheel setup, a lucky-wheel spin result and the mic-expression list. Each method enqueues
 * one asynchronous call and returns at once. On success it reads the body's "data" object and
 * passes selected values or a Gson-mapped bean to the caller's callback. On failure it passes the
 * failure code and message instead. A null callback is allowed: the request still runs, but
 * nothing is reported.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.LuckyWheelInfo;
import com.SelsaNor.Wala.bean.MicExpressionList;
import com.SelsaNor.Wala.callback.chatroom.ChatRoomNetCallBack;
import com.SelsaNor.Wala.callback.chatroom.ChatroomMicExpression;
import com.SelsaNor.Wala.callback.chatroom.LuckyWheelCallback;
import com.SelsaNor.Wala.model.RoomActivityModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.RoomActivityService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomActivityModelImpl implements RoomActivityModel
{
    /**
     * Built once in the constructor and reused by every request method, so each call only differs
     * in which service method it enqueues.
     */
    private RoomActivityService roomActivityService;

    public RoomActivityModelImpl()
    {
        roomActivityService = RetrofitClient.getInstance().getRetrofit().create(RoomActivityService.class);
    }

    @Override
    public void getLuckNum(final ChatRoomNetCallBack callBack)
    {
        // enqueue is asynchronous, so callBack is only ever reached from the RetrofitCallback
        // below, never before this method returns.
        roomActivityService.sendLuckNum().enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                JSONObject jsonObject = new JSONObject(body);
                JSONObject data = jsonObject.optJSONObject("data");
                String message = jsonObject.optString("msg");
                // The lucky number is read as text, so a numeric JSON value arrives as its string
                // form and a missing key yields an empty string.
                String mData = data.optString("lucky_number");
                if (callBack != null)
                {
                    // The server's success code and "msg" are forwarded with the number so the
                    // caller can show the server's own message.
                    callBack.onSendLuckNum(true, mData, successCode, message);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (callBack != null)
                {
                    // Failure reports an empty number plus the failure code and message; the error
                    // body is not read.
                    callBack.onSendLuckNum(false, "", failCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getLuckWheelInfo(final LuckyWheelCallback callback)
    {
        roomActivityService.getLuckWheelInfo().enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("RoomActivityModel", "getLuckWheelInfo ==" + body);
                JSONObject obj = new JSONObject(body);
                JSONObject data = obj.optJSONObject("data");
                // gold is taken straight from the JSON rather than from the mapped bean and falls
                // back to an empty string when absent.
                String gold = data.optString("gold", "");
                // The same data object is also mapped onto LuckyWheelInfo, but only its list
                // reaches the callback, alongside gold.
                LuckyWheelInfo luckyWheelInfo = GsonUtil.parse(data, LuckyWheelInfo.class);
                if (callback != null)
                {
                    callback.onLuckWheelInfo(gold, luckyWheelInfo.getList());
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (callback != null)
                {
                    callback.onFailer(failCode, errorMsg);
                }
            }
        });

    }

    @Override
    public void getLuckWheelResult(String clanId, final LuckyWheelCallback callback)
    {
        roomActivityService.getLuckWheelResult(clanId).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("RoomActivityModel", "getLuckWheelResult ==" + body);
                JSONObject obj = new JSONObject(body);
                JSONObject result = obj.optJSONObject("data");
                // position falls back to 0 when the key is missing or not numeric, so the callback
                // cannot tell an absent position from a real value of 0.
                int position = result.optInt("position", 0);
                if (callback != null)
                {
                    callback.onLuckWheelResult(position);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                // Unlike the other failure paths here, this one logs the error body before
                // reporting.
                LogUtil.i("RoomActivityModel", "getLuckWheelResult ==" + body);
                if (callback != null)
                {
                    callback.onFailer(failCode, errorMsg);
                }
            }
        });

    }

    @Override
    public void getChatroomMicExpression(final ChatroomMicExpression chatroomMicCallback)
    {
        roomActivityService.getChatRoomMicExpression().enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                JSONObject obj = new JSONObject(body);
                JSONObject data = obj.optJSONObject("data");
                LogUtil.i("RoomActivityModel", "getChatroomMicExpression ==" + body);
                // The whole data object is mapped to MicExpressionList and handed over unchanged,
                // with no filtering of its contents.
                MicExpressionList micExpressionList = GsonUtil.parse(data, MicExpressionList.class);
                if (chatroomMicCallback != null)
                {
                    chatroomMicCallback.onMicExpressSuccess(micExpressionList);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (chatroomMicCallback != null)
                {
                    chatroomMicCallback.onMicExpressFail(failCode, errorMsg);
                }
            }
        });

    }
}
