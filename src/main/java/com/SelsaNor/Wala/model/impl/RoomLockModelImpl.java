/*
 * Handles entering a chat room and setting or clearing its password lock. enterRoom goes through
 * Volley with one lazily built, process-wide request queue, and every other method goes through
 * the Retrofit RoomLockService. The entry flow has two steps: enterRoom either reports that a
 * password is needed (server code 3000) or reports entry directly. After onNeedPwd, the caller can
 * send the password through verifyRoomPwd. Both entry paths derive a "new UI" flag from
 * data.enterNewChatRoom, treating anything but "off" as on. Locking and unlocking share one
 * endpoint and differ only in the action string and password sent.
 */
package com.SelsaNor.Wala.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.live.EnterRoomBean;
import com.SelsaNor.Wala.callback.roomlock.EnterRoomCallback;
import com.SelsaNor.Wala.callback.roomlock.UseRoomLockCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.model.RoomLockModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.StringRequestWithAuth;
import com.SelsaNor.Wala.retrofit.service.RoomLockService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomLockModelImpl implements RoomLockModel
{
    private RoomLockService roomLockService;
    /**
     * Used only for the LogUtil calls; the android Log calls in enterRoom log under the literal
     * tag "TAG" instead.
     */
    private final String TAG = "RoomLockMode";
    /**
     * Static, so every instance of this class shares one Volley queue. It is created only on first
     * use by getQueue.
     */
    private static RequestQueue sQueue;

    /**
     * synchronized so that two threads calling enterRoom for the first time cannot each build a
     * queue. The queue is built from BaseApp.mContext, which must already be set by then.
     */
    private static synchronized RequestQueue getQueue()
    {
        if (sQueue == null)
        {
            sQueue = Volley.newRequestQueue(BaseApp.mContext);
        }
        return sQueue;
    }

    public RoomLockModelImpl()
    {
        roomLockService = RetrofitClient.getInstance().getRetrofit().create(RoomLockService.class);
    }


    @Override
    public void enterRoom(final boolean isSkip, final String clanId, final EnterRoomCallback callback)
    {
        // This call uses Volley instead of the Retrofit service. One shared request queue is built
        // from the application context on first use.
        RequestQueue mQueue = getQueue();
        // The clan id is appended as the clanId query parameter after a fixed _v parameter. The
        // path and query are built here by hand rather than by the Retrofit service.
        String url = LocalUrl.getBaseUrl() + "api/chatroom.enter?_v=1.3.3&clanId=" + clanId;
        // Captured before the request is queued; both listeners subtract it from the current time
        // to log how long the round trip took in milliseconds.
        long startTime = System.currentTimeMillis();
        Log.d("TAG", "<-- 200 start " + url);
        // The GET request is sent through StringRequestWithAuth, and the success and error
        // listeners are supplied inline.
        Request stringRequest = new StringRequestWithAuth(Request.Method.GET, url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // The Chinese label means elapsed time. The value is milliseconds since startTime,
                // followed by the raw response text.
                Log.d("TAG", "<-- 200   " + " 耗时:" + (System.currentTimeMillis() - startTime) + "    " + response);
                LogUtil.i(TAG, "enterRoom= sucess" + response);

                // The whole response text is mapped, so the status code is read from the top level
                // and the UI flag from the nested data object.
                final EnterRoomBean bean = GsonUtil.parse(response, EnterRoomBean.class);
                // Code 3000 returns right after onNeedPwd, so enterRoom is never called in that
                // case and the flag below is not read.
                if (bean.getCode() == 3000)
                {
                    //需要输入密码的状态
                    if (null != callback)
                    {
                        callback.onNeedPwd(isSkip, clanId);
                    }
                    return;
                }
                // This is a case-sensitive check, and a null value also counts as on. For example,
                // "off" gives false, while "on", "OFF" or null give true. parseJsonByBoolean
                // instead ignores case.
                boolean mWithNewUi = !"off".equals(bean.getData().getEnterNewChatRoom());
                if (null != callback)
                {
                    callback.enterRoom(isSkip, mWithNewUi, clanId);
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("TAG", error.getMessage(), error);
                LogUtil.i(TAG, "enterRoom= error" + error.getMessage());
                Log.d("TAG", "<-- 200   " + " 耗时:" + (System.currentTimeMillis() - startTime) + "    " + error.getMessage(), error);

                if (null != callback)
                {
                    // Every Volley error is reported with the fixed code "1" and message "error",
                    // not the error's own text.
                    callback.enterRoomFail(isSkip, "1", "error");
                }

            }
        });
        mQueue.add(stringRequest);

    }

    /**
     * This is the second step after onNeedPwd. Success reports the new-UI flag parsed from the
     * body, and failure goes through the same enterRoomFail callback that enterRoom's error path
     * uses, with the server's code and message.
     */
    @Override
    public void verifyRoomPwd(final boolean isSkip, final String clanId, String pwd, final EnterRoomCallback callback)
    {
        roomLockService.verifyRoomPwd(clanId, pwd).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i(TAG, "verifyRoomPwd=" + body);
                boolean isNewUi = parseJsonByBoolean(body);
                if (callback != null)
                {
                    callback.verifyPwdSuccess(isSkip, isNewUi, clanId);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                LogUtil.i(TAG, "verifyRoomPwd=" + body);
                if (callback != null)
                {
                    callback.enterRoomFail(isSkip, failCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void roomLock(final String clanId, String pwd, final UseRoomLockCallback callback)
    {
        // Sends action "lock" with the caller's password; roomUnlock uses the same service call
        // with "unlock" and an empty password.
        roomLockService.useRoomLock(clanId, "lock", pwd).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i(TAG, "roomLock=" + body);
                if (callback != null)
                {
                    // true tells the callback the room is now locked; the response body is only
                    // logged, not checked.
                    callback.onUseLockSuccess(clanId, true);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                LogUtil.i(TAG, "roomLock=" + body);
                if (callback != null)
                {
                    callback.onUseLockFail(clanId, failCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void roomUnlock(final String clanId, final UseRoomLockCallback callback)
    {
        roomLockService.useRoomLock(clanId, "unlock", "").enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {

                LogUtil.i(TAG, "roomUnlock=" + body);
                if (callback != null)
                {
                    // false tells the callback the room is now unlocked, mirroring roomLock's
                    // success report.
                    callback.onUseLockSuccess(clanId, false);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                LogUtil.i(TAG, "roomUnlock=" + body);
                if (callback != null)
                {
                    callback.onUseLockFail(clanId, failCode, errorMsg);
                }
            }
        });
    }

    /**
     * Returns false for a null or empty body, a JSON parse error, a missing enterNewChatRoom key,
     * or the value "off" in any letter case, and true otherwise. For example,
     * {"data":{"enterNewChatRoom":"on"}} gives true, and "Off" gives false.
     */
    private boolean parseJsonByBoolean(String s)
    {
        // Starting from "off" makes every path that never reads the key, such as empty input or a
        // parse error, end up returning false.
        String mWithNewUi = "off";
        if (!TextUtils.isEmpty(s))
        {
            JSONObject result;
            try
            {
                result = new JSONObject(s);
                JSONObject data = result.optJSONObject("data");
                mWithNewUi = data.optString("enterNewChatRoom", "off");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        // The comparison ignores case, so "OFF" turns the flag off here, though enterRoom would
        // treat it as on.
        return !mWithNewUi.equalsIgnoreCase("off");
    }
}
