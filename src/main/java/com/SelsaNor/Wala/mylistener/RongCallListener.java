/*
 * Reports each Rong audio or video call to the server and, in accompany-chat mode, keeps that chat
 * alive. The UserDetail constructor sets up plain reporting. The accompany constructor also turns
 * on heartbeats, which are sent through RobChatController and rescheduled on RongCallHandler.
 * Outgoing calls whose caller id matches userId send a "dialing" record, and when such a call
 * disconnects after connecting it sends an "active" record. Disconnect, error and the remote user
 * leaving each clear the handler, which ends the heartbeat chain.
 */
package com.SelsaNor.Wala.mylistener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Accompany;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.controller.RobChatController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.media.CallCountRequest;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.callkit.BaseCallActivity;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 描述:通话监听器，用来收集融云视频通话的统计数据使用
 */
public class RongCallListener implements BaseCallActivity.IBaseCallListener {
    private final String TAG = "RongCallListener";
    private final String BALANCE_NOT_ENOUGH = "2002";
    private int currentType;         // 1音频  2 视频
    private final int TYPE_AUDIO = 1;
    private Timer timer, mtime, requestPayTimer;
    private final int ONE_SECOND = 1000;
    private String RyMes;
    private int targetAudioPrice;
    private int targetVideoPrice;
    private RongCallHandler rongCallHandler;


    private UserDetail targetUserDetail;
    private String userId;
    private boolean isRobChat = false;
    private Accompany accompany;
    private RobChatController robChatController;
    private long heartTime = 60 * 1000;//心跳的时间

    /**
     * Plain mode. userId is the given user's sid, and a missing or non-numeric price becomes 0
     * through NumberUtils.toInt. isRobChat stays false, so no heartbeats or accompany end report
     * happen.
     */
    public RongCallListener(UserDetail userDetail, Context context) {
        this.targetUserDetail = userDetail;
        this.userId = userDetail.sid;
        targetAudioPrice = NumberUtils.toInt(userDetail.audio_pay);
        targetVideoPrice = NumberUtils.toInt(userDetail.video_pay);
        isRobChat = false;
        rongCallHandler = new RongCallHandler(this);
        heartCountDown = new HeartCountDown();

    }

    /**
     * Accompany mode. The context's application must be a BaseApp, because it is cast to read the
     * heartbeat interval.
     */
    public RongCallListener(String userId, Accompany accompany, Context context) {
        this.userId = userId;
        this.accompany = accompany;
        isRobChat = true;
        robChatController = new RobChatController();
        rongCallHandler = new RongCallHandler(this);
        heartCountDown = new HeartCountDown();
        // The config value is in seconds, so a heartbeat of 30 gives 30000 ms.
        heartTime = ((BaseApp) context.getApplicationContext()).getAccompanyConfig().getHeartbeat() * 1000;

    }

    /**
     * 拨出电话
     *
     * @param callActivity
     * @param rongCallSession
     * @param localVideo
     */
    @Override
    public void onCallOutgoing(Activity callActivity, RongCallSession rongCallSession, SurfaceView localVideo) {
        LogUtil.i(TAG, "onCallOutgoing");
        // Only a session whose caller id equals userId is reported, with sec 0 for the dialing
        // stage.
        if (isUserCallingOut(rongCallSession)) {
            requestCallCount(rongCallSession, "dialing", 0);
        }
    }

    /**
     * 通话接通
     *
     * @param rongCallSession
     * @param localVideo
     */
    @Override
    public void onCallConnected(RongCallSession rongCallSession, SurfaceView localVideo) {
        LogUtil.i(TAG, "onCallConnected");
        if (isUserCallingOut(rongCallSession) && !InfoDetail.is_vip) {
            LogUtil.i("tag", "主叫方");
            LogUtil.i("tag", "不是vip--->");
        }
        // The first heartbeat goes out on connection and the second after a fixed 60 s. After
        // that, HeartCountDown repeats every heartTime, so with heartTime 30000 heartbeats fall at
        // 0, 60, 90, 120 s and so on.
        if (isUserCallingOut(rongCallSession) && isRobChat) {
            if (robChatController != null) {
                robChatController.heartAccompanyChat(null);
                rongCallHandler.postDelayed(heartCountDown, 60 * 1000);
            }
        }

    }


    /**
     * 对端用户离开
     *
     * @param remoteUserId
     * @param reason
     */
    @Override
    public void onRemoteUserLeft(String remoteUserId, RongCallCommon.CallDisconnectedReason reason) {
        LogUtil.i(TAG, "onRemoteUserLeft");
        // Removes any pending heartbeat, which stops the chain.
        rongCallHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 通话被挂断.挂断的原因reason。
     *
     * @param rongCallSession
     * @param reason
     */
    @Override
    public void onCallDisconnected(RongCallSession rongCallSession, RongCallCommon.CallDisconnectedReason reason) {
        LogUtil.i(TAG, "onCallDisconnected");
        if (rongCallSession != null && isUserCallingOut(rongCallSession) && isRobChat) {
            if (robChatController != null) {
                // An active time of zero or less means the call never connected, so the accompany
                // chat ends with 0 seconds.
                if (rongCallSession.getActiveTime() <= 0) {
                    robChatController.endAccompanyChat(0, null);
                    LogUtil.i("onCallDisconnected", "sec:" + "通话时间为<=0");
                } else {
                    // Counts whole seconds since connection: a call connected 95500 ms ago gives
                    // 95.
                    long sec = (System.currentTimeMillis() - rongCallSession.getActiveTime()) / 1000;
                    LogUtil.i("onCallDisconnected", "sec:" + sec);
                    robChatController.endAccompanyChat((int) sec, null);

                }
            }
        }

        // Heartbeats stop here on every disconnect, in either mode.
        rongCallHandler.removeCallbacksAndMessages(null);
        // Only calls that connected and whose caller id matches userId send the "active" record.
        if (rongCallSession != null && isUserCallingOut(rongCallSession) && rongCallSession.getActiveTime() > 0) {
            LogUtil.i("onCallDisconnected", "通话结束原因" + reason);
            int sec = (int) (System.currentTimeMillis() - rongCallSession.getActiveTime()) / 1000; //通话时长（秒）
            int num = (sec / 60 + 1) * (currentType == TYPE_AUDIO ? targetAudioPrice : targetVideoPrice);//商票数
            LogUtil.d("onCallDisconnected", "sec:" + sec + "num" + num);
            requestCallCount(rongCallSession, "active", sec);
        }
    }

    private HeartCountDown heartCountDown;

    /**
     * Each run sends one heartbeat and posts itself again after heartTime. The chain continues
     * until the handler's callbacks are removed.
     */
    private class HeartCountDown implements Runnable {

        @Override
        public void run() {
            if (isRobChat) {
                if (robChatController != null) {
                    robChatController.heartAccompanyChat(null);
                    rongCallHandler.postDelayed(this, heartTime);
                }
            }
        }
    }

    /**
     * 出现错误
     *
     * @param code
     */
    @Override
    public void onError(RongCallCommon.CallErrorCode code) {
        LogUtil.i(TAG, "onError");
        // Stops heartbeats on any call error.
        rongCallHandler.removeCallbacksAndMessages(null);
    }


    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so the listener
     * must be built on a thread that has one. handleMessage adds nothing, so the handler only runs
     * posted runnables.
     */
    private static class RongCallHandler extends Handler {
        private WeakReference<RongCallListener> weakReference;

        public RongCallHandler(RongCallListener rongCallListener) {
            weakReference = new WeakReference<>(rongCallListener);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }


    /**
     * 向服务器上传通话详情统计
     * <p>
     * status：dialing（开始拨打或被拨打时）、active（通话结束）
     * sec：通话时长（单位：秒），按会话接通时间重新计算
     */
    public void requestCallCount(RongCallSession rongCallSession, final String status, int sec) {
        Map<String, String> map = new HashMap<>();
        map.put("to_user_id", rongCallSession.getTargetId());
        // A media type value of 1 is sent as "audio", and any other value as "video".
        map.put("type", rongCallSession.getMediaType().getValue() == 1 ? "audio" : "video");
        map.put("status", status);
        if (status.equals("active")) {
            LogUtil.d("initAVInterface CallCountRequest", "active");
            // For example, a session active for 125.4 s sends "125".
            map.put("sec", "" + (int) (System.currentTimeMillis() - rongCallSession.getActiveTime()) / 1000);
        }
        // Both paths only log the result, and a failed upload is not retried.
        new CallCountRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String response) {
                LogUtil.d("initAVInterface CallCountRequest", "response:" + response);
                LogUtil.i("tag", "上传通话信息统计数据" + response);

            }

            @Override
            public void onFail(String code, String msg, String responses) {
                LogUtil.i(TAG, "上传通话信息统计数据" + msg);
            }
        });
    }

    private boolean isUserCallingOut(RongCallSession rongCallSession) {
        LogUtil.i("userid", "获取到的用户id--->" + rongCallSession.getCallerUserId() + "用户详情的用户id-->" + userId);
        // Compares the session's caller id with the userId given at construction.
        if (rongCallSession.getCallerUserId().equals(userId)) {
            return true;
        } else {
            return false;
        }
    }

}
