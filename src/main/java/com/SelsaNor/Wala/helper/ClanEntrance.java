package com.SelsaNor.Wala.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.roomlock.EnterRoomCallback;
import com.SelsaNor.Wala.controller.DealAcountController;
import com.SelsaNor.Wala.database.LogEventPreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.RoomLockModel;
import com.SelsaNor.Wala.model.impl.RoomLockModelImpl;
import com.SelsaNor.Wala.myinterface.ExitBackRoomListener;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class ClanEntrance implements EnterRoomCallback {
    private static ClanEntrance instance;
    private Context mContext;
    private final String TAG="ClanEntrance";
    private EnterRoomListener listener;
    private RoomLockModel roomLockModel;
    private boolean isUpdateSwitch = true;
    private boolean isworldClan = false;

    /**
     * 改变进家族开关
     * @return
     */
    public boolean isUpdateSwitch() {
        return isUpdateSwitch;
    }

    public void setUpdateSwitch(boolean isUpdateSwitch) {
        this.isUpdateSwitch = isUpdateSwitch;
    }

    private  ClanEntrance() {
        roomLockModel = new RoomLockModelImpl();
    }

    /**
     * Created lazily on first use. Every caller shares this one instance, its model and its stored
     * listener.
     */
    public static ClanEntrance getInstance() {
        if (instance == null) {
            instance = new ClanEntrance();
        }
        return instance;
    }

    /**
     * Will enter the appointed group
     * @param isSkip true进入家族界面  false进入聊天室
     * @param roomId
     * @param context
     * @param listener
     */
    public void enterRoom(final boolean isSkip, final String roomId, final Context context, EnterRoomListener listener) {
        this.isworldClan = false;
        // Radio playback is stopped before any entry attempt, even one that later fails.
        RadioService.stopRun();
        LogUtil.i("enertRoom000", "roomId: " + roomId);
        // Each call replaces the stored context and listener. Replies to an earlier request still
        // in flight then go to the most recent listener and use the most recent context.
        this.mContext = context;
        this.listener = listener;
        // Already into the current room
        if (!AvRoomHelper.isInstanceNull() && roomId.equals(AvRoomHelper.getInstance(mContext).getClanId())) {
            starChatRoom(isSkip, mContext, roomId);
        } else {
            if (this.listener != null) {
                this.listener.onStarPre();
            }
            LogUtil.i("enertRoom000", "----enterRoom----");
            // Request whether the interface needs a password to enter the position
            roomLockModel.enterRoom(isSkip, roomId, this);
        }
    }

    /**
     * Will enter the appointed group
     * @param isSkip true进入家族界面  false进入聊天室
     * @param roomId
     * @param context
     * @param listener
     */
    public void enterRoom(final boolean isSkip, final String roomId, final Context context,boolean isworldClan, EnterRoomListener listener) {
        // isworldClan stays set after this call. The other overload resets it to false, so its
        // joins do not carry the "world" extra.
        this.isworldClan = isworldClan;
        RadioService.stopRun();
        LogUtil.i("enertRoom000", "roomId: " + roomId);
        this.mContext = context;
        this.listener = listener;
        // Already into the current room
        if (!AvRoomHelper.isInstanceNull() && roomId.equals(AvRoomHelper.getInstance(mContext).getClanId())) {
            starChatRoom(isSkip, mContext, roomId);
        } else {
            if (this.listener != null) {
                this.listener.onStarPre();
            }
            LogUtil.i("enertRoom","此处为真正进入聊天室入口 ");
            // Request whether the interface needs a password to enter the position
            roomLockModel.enterRoom(isSkip, roomId, this);
        }
    }

    /**
     * Password box Call this method after input
     * @param isSkip
     * @param roomId
     * @param roomPwd
     * @param context
     * @param listener
     */
    public void verifyRoomPwd(boolean isSkip, String roomId, String roomPwd, Context context, EnterRoomListener listener) {
        this.mContext = context;
        this.listener = listener;
        if (listener != null) {
            listener.onStarPre();
        }
        // The result arrives in verifyPwdSuccess or enterRoomFail.
        roomLockModel.verifyRoomPwd(isSkip, roomId, roomPwd, this);
    }

    /**
     * The fate of each family closure, killing
     * 1.AvRoom Whether the connection regardless of what state, need to reconnect to exit
     * 2.AvRoom Background there is no room in the status of closure, direct switching
     * 3.AvRoom Background is room status, need to reconnect to exit
     * @param context
     * @param isSkip
     * @param roomId
     */
    public void starChatRoom(boolean isSkip, Context context, String roomId) {
        // Before whether have been entering the chatroom status for receipt unknown should we enter the room was a problem A, or enter the room again when B
        String rongId = RongIM.getInstance().getCurrentUserId();
        LogUtil.i("enertRoom", "isSkip: " + isSkip + " InfoDetail._id: " + InfoDetail._id + " rongId:" + rongId);
        // Entry needs the RongIM user id and InfoDetail._id to be non-empty and equal. Two
        // different non-empty ids fail the entry and call acountNoLogin. If either id is empty,
        // the AV room is exited instead.
        if (!TextUtils.isEmpty(rongId) && !TextUtils.isEmpty(InfoDetail._id) && rongId.equals(InfoDetail._id)) {
            // In the chatroom
            if (!AvRoomHelper.isInstanceNull() && AvRoomHelper.getInstance(context).isBackRuning()) {
                // Already in the family did not exit join when
                if (roomId.equals(AvRoomHelper.getInstance(context).getClanId())) {
                    joinRoom(isSkip, context, roomId);
                } else {
                    // Running in the background, should close the current room, to join the
                    exitBackChatRoom(context, isSkip, roomId);
                }
            } else if (!AvRoomHelper.isInstanceNull()) {
                // Unknown status
                if (isSkip) {
                    // If you want to skip to the chat room should also clean unknown state
                    exitBackChatRoom(context, true, roomId);
                } else {
                    exitUnknownStatusChatRoom(context, false, roomId);
                }
            } else {
                // Not in the chat room directly joined when poor network is unknown state should just join will not
                joinRoom(isSkip, context, roomId);
            }
        } else  if(!TextUtils.isEmpty(rongId) && !TextUtils.isEmpty(InfoDetail._id) && !rongId.equals(InfoDetail._id)){
            if(listener != null){
                listener.onEnterRoomFail();
            }
            //TODO 提示请退出登录重新登录
            DealAcountController.getInstance().acountNoLogin();
        } else {
            AvRoomHelper.getInstance(context).onFail(10099);
            AvRoomHelper.getInstance(context).exitAvRoom();
            if(listener != null){
                listener.onEnterRoomFail();
            }
        }
    }

    /**
     * Join voice room
     * @param isSkip
     * @param ctx
     * @param roomId
     */
    private void joinRoom(boolean isSkip, final Context ctx, final String roomId) {
        final long startTime = System.currentTimeMillis();
        Log.i("enertRoom","joinRoom id="+roomId);
        LiveKit.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                long endTime = System.currentTimeMillis();
                Log.i("enertRoom", "LiveKit joinRoom id=" + roomId+"耗时: "+(endTime-startTime));
                // Non-skip entry records the entry time and counters, then opens the chat room
                // screen. Skip entry only updates AvRoomHelper with the new clan, not as super
                // admin. Both end in onEnterRoomFinish.
                if (!isSkip) {
                    LiveKit.SendChatRoomTime = System.currentTimeMillis();
                    LogUtil.i("resume", "加入家族成功");
                    Log.i("enertRoom", "开始跳转");
                    LogEventPreference.getAppConfig(ctx).saveIntoClanNum();
                    LogEvents.getInstance().intoClan();
                    Intent intent = new Intent(ctx, ChatRoomNewActivity.class);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("world",isworldClan);
                    ActivityCompat.startActivity(ctx, intent, null);
                } else {
                    AvRoomHelper.getInstance(ctx).setClanId(roomId);
                    AvRoomHelper.getInstance(ctx).setSuperAdmin(false);
                    AvRoomHelper.getInstance(ctx).setCurrentIdentity(11);
                    AvRoomHelper.getInstance(ctx).skipClanSuccess(roomId);
                    Log.i("enertRoom", "skipClanSuccess=" + roomId);
                }
                if (listener != null) {
                    listener.onEnterRoomFinish();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Any join error exits the AV room before the toast. A kick from the chat room
                // gets its own message.
                AvRoomHelper.getInstance(ctx).exitRoomNotifity(false);
                AvRoomHelper.getInstance(ctx).exitAvRoom();
                if (errorCode == RongIMClient.ErrorCode.KICKED_FROM_CHATROOM) {
                    ToastUtil.getIntance().showToast(R.string.toast_out_room);
                } else {
                    ToastUtil.getIntance().showToast(R.string.join_group_chat_fail);
                }
                LogUtil.i("enertRoom", "errorCode: " + errorCode);
                if (listener != null) {
                    listener.onEnterRoomFail();
                }
            }
        });
    }

    /** Back in the room interface exit current room */
    private void exitUnknownStatusChatRoom(final Context ctx, final boolean isSkip, final String roomId) {
        // When roomId already equals the current clan id nothing happens here: no join starts, and
        // the listener gets neither onEnterRoomFinish nor onEnterRoomFail.
        if (!roomId.equals(AvRoomHelper.getInstance(ctx).getClanId())) {
            AvRoomHelper.getInstance(ctx).exitChatRoom(true, AvRoomHelper.getInstance(ctx).getClanId(), InfoDetail._id, new ExitBackRoomListener() {
                @Override
                public void onExitBackSuccess() {
                    // Success into voice rooms
                    joinRoom(isSkip, ctx, roomId);
                }

                @Override
                public void onExitBackFail() {
                    // Back exits the room fails
                    AvRoomHelper.getInstance(ctx).onFail(10099);
                    AvRoomHelper.getInstance(ctx).exitAvRoom();
                    ToastUtil.getIntance().showToast(R.string.net_word_bad_please_try);
                    if (listener != null) {
                        listener.onEnterRoomFail();
                    }
                }
            });
        }
    }

    private void exitBackChatRoom(final Context ctx, final Boolean isSkip, final String roomId) {
        // After the current clan is left, joinRoom enters roomId with the same isSkip. On failure
        // the AV room is exited and the listener told.
        AvRoomHelper.getInstance(ctx).exitBackChatRoom(isSkip,AvRoomHelper.getInstance(ctx).getClanId() , roomId, InfoDetail._id, new ExitBackRoomListener() {
            @Override
            public void onExitBackSuccess() {
                // Success into voice rooms
                joinRoom(isSkip, ctx, roomId);
            }

            @Override
            public void onExitBackFail() {
                // Back exits the room fails
                AvRoomHelper.getInstance(ctx).onFail(10099);
                AvRoomHelper.getInstance(ctx).exitAvRoom();
                ToastUtil.getIntance().showToast(R.string.net_word_bad_please_try);
                if (listener != null) {
                    listener.onEnterRoomFail();
                }
            }
        });
    }

    /**
     * Jump into the current room need passwords
     * @param isSkip
     * @param roomId
     */
    @Override
    public void onNeedPwd(boolean isSkip, String roomId) {
        // The listener is expected to ask for the password and then call verifyRoomPwd.
        if (listener != null) {
            listener.verifyRoomPwd(isSkip, roomId);
        }
    }

    /**
     * Successful entry into the new voice chat room
     * @param isSkip
     * @param enterNewChatRoom
     * @param clanId
     */
    @Override
    public void enterRoom(boolean isSkip, boolean enterNewChatRoom, final String clanId) {
        // Cleared by the first successful check and set again only through setUpdateSwitch.
        if (isUpdateSwitch) {
            isUpdateSwitch = false;
        }
        LogUtil.i("enertRoom", "isSkip: " + isSkip + " enterNewChatRoom: " + enterNewChatRoom + " clanId:" + clanId);
        // With no listener a successful check ends here, because starChatRoom is only reached
        // inside this branch. For isSkip the caller's onInitiativeNext decides what follows
        // instead of a join.
        if (listener != null) {
            if (isSkip) {
                listener.onInitiativeNext(clanId);
            } else {
                starChatRoom(isSkip, mContext, clanId);
            }
        }
    }

    /**
     * Password verification is successful
     * @param isSkip
     * @param enterNewChatRoom
     * @param clanId
     */
    @Override
    public void verifyPwdSuccess(boolean isSkip, boolean enterNewChatRoom, final String clanId) {
        if (isUpdateSwitch) {
            isUpdateSwitch = false;
        }
        if (listener != null) {
            if (isSkip) {
                listener.onInitiativeNext(clanId);
            } else {
                starChatRoom(isSkip, mContext, clanId);
            }
        }
    }

    /**
     * Into room fails
     * @param isSkip
     * @param errorCode
     * @param msg
     */
    @Override
    public void enterRoomFail(boolean isSkip, String errorCode, String msg) {
        if (listener != null) {
            listener.onEnterRoomFail();
        }
        // Code "2114" is shown as a wrong password, and any other code shows the server's message.
        // errorCode must not be null. The listener is told before the toast.
        if (errorCode.equals("2114")) {
            ToastUtil.getIntance().showToast(R.string.pwd_error_try_again);
        } else {
            ToastUtil.getIntance().showToast(msg);
        }
    }

    public interface EnterRoomListener {
        /**
         * Preparation work before joining the room
         */
        void onStarPre();

        /**
         * Jump into the current room need passwords
         * @param isSkip
         * @param clanId
         */
        void verifyRoomPwd(boolean isSkip, String clanId);

        /**
         * Instructs the failure into voice rooms
         */
        void onEnterRoomFail();

        /**
         * Some actions that initiate jump
         * @param clanId
         */
        void onInitiativeNext(String clanId);

        /**
         * The success or failure of the enter room is located in the chat room
         */
        void onEnterRoomFinish();
    }
}
