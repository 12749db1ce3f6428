/*
 * Manages voice-chat mic connections in a live room: it sends Zego custom commands (apply, invite,
 * cancel, agree, refuse, handUp) to single users and reacts to the same commands arriving through
 * handleReceiveMessage. Two synchronized sets hold shared state: streams has the ids of users
 * whose audio stream is present, and agreeMap has one MicMessage per agreed or connected user.
 * micUsers maps users to numbered mic slots, with slot 0 left for the liver. Most state changes
 * happen in the send callbacks, not when a command is sent, and results reach the UI through
 * ConnectionMicCallback. clearAll resets all three structures at once.
 */
package com.SelsaNor.Wala.helper;

import android.util.Log;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.live.LiveMicUserBean;
import com.SelsaNor.Wala.bean.live.LiveUser;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoaudioroom.callback.ZegoBigRoomMessageDelegate;
import com.zego.zegoaudioroom.callback.ZegoCustomCommandDelegate;
import com.zego.zegoliveroom.entity.ZegoUser;

import io.rong.imkit.RongIM;

import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ConnectionMic {

    /**
     * Starts at INIT and is changed only through setCallStatus; nothing else in this class reads
     * it.
     */
    private int callStatus = INIT; // Calling Status
    /**
     * Every use is null-checked, so commands still go out with no callback set; only the
     * notifications are skipped.
     */
    public ConnectionMicCallback callback;

    public ZegoAudioRoom zegoAudioRoom;
    public volatile Set<String> streams;
    /**
     * A MicMessage has no equals or hashCode of its own, so the set cannot remove duplicates by
     * itself; addMessage and remove scan by userId instead.
     */
    private volatile Set<MicMessage> agreeMap; // connection
    /**
     * Sized MAX_CONNECTION_NUM + 1 in the constructor, so guests use slots 1 to 8.
     */
    private LiveMicUserBean[] micUsers;

    //this value is archor id
    private String liverId = "";
    /**
     * Read by inviteConnection and handleReceiveMessage; sendSwitchChange only broadcasts a value
     * and does not set this field.
     */
    private boolean isOpenConnMic = false;

    /**
     * Lock used only by agreeConnection, separate from the instance monitor that the synchronized
     * methods take.
     */
    private Object object = new Object();

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }


    public void setCallback(ConnectionMicCallback callback) {
        this.callback = callback;
    }


    public void setLiverId(String liverId) {
        this.liverId = liverId;
    }

    public void setOpenConnMic(boolean openConnMic) {
        isOpenConnMic = openConnMic;
    }

    /**
     * Adds the stream of a user and hangs up when the connection limit is exceeded
     *
     * @param userId -> userid
     */
    public void addStreams(String userId) {
        // Does nothing while liverId is still empty, and never adds the liver to streams or a
        // guest slot.
        if(!liverId.isEmpty()&&!liverId.equals(userId)){
            streams.add(userId);
            if (!isExistAgree(userId))
                addMessage(userId, agreeMap);
            // The user takes the first free mic slot after the liver's slot 0.
            boolean placed = getCurUserPosition(userId) > 0;
            // If slots 1 to 8 are all taken, the loop ends with the user still counted in streams
            // but on no slot.
            for (int i = 1; !placed && i < micUsers.length; i++) {
                if (micUsers[i] == null) {
                    micUsers[i] = new LiveMicUserBean();
                    micUsers[i].setUserId(userId);
                    placed = true;
                }
            }
        }
        // This check runs even when the block above was skipped, and only on the liver's own
        // device; with MAX_CONNECTION_NUM 8, the ninth stream makes streams.size() 9 and that user
        // is hung up.
        if (streams.size() > MAX_CONNECTION_NUM&&liverId.equals(InfoDetail._id)) { // connecting num over max
            LogUtil.i("setEnableMic", "==userId==10==" + userId);
            handUp(userId);
        }
    }


    public void removeStreams(String userId) {
        streams.remove(userId);
        remove(userId, agreeMap);
        // A user on no mic gets 0, and slot 0 is never filled here.
        micUsers[getCurUserPosition(userId)] = null;
    }

    public void sendSwitchChange(boolean isOpenConnMic) {

        LogUtil.i("jun->", "当前连麦开关 isOpenConnMic ==" + isOpenConnMic);

        String switchState = "isOpenConnMic:" + isOpenConnMic;
        // The payload is the text "isOpenConnMic:" plus the flag, e.g. "isOpenConnMic:true"; the
        // result is only logged.
        zegoAudioRoom.sendBigRoomMessage(1, 2, switchState,
                new ZegoBigRoomMessageDelegate() {
                    @Override
                    public void onSendBigRoomMessage(int i, String s, String s1) {
                        LogUtil.i("jun->", "连麦消息发生结果== i=" + i + "  s="
                                + s + "  s1=" + s1);
                    }
                });

    }


    /**
     * Apply for MIC connection
     */
    public synchronized void buildConnection(final String userId, String plateformID) {
        ZegoUser user = new ZegoUser();
        user.userID = userId;
        user.userName = userId;
        // onSendCall runs only on result code SUCCESS_CODE (0) and gets a null LiveUser, unlike
        // inviteConnection.
        zegoAudioRoom.sendCustomCommand(new ZegoUser[]{user},
                "apply", new ZegoCustomCommandDelegate() {
                    @Override
                    public void onSendCustomCommand(int i, String s) {
                        LogUtil.i("ConnectionMic", "i==" + i);
                        if (i == SUCCESS_CODE && callback != null) {
                            callback.onSendCall(null, userId);
                        }
                    }
                });
    }


    /**
     * Caller  Use this method to invite the user who want to MIC  call
     *
     * @param userId ； user ID
     */
    public synchronized void inviteConnection(final LiveUser liveUser, final String userId) {
        // The invite is dropped without notice if the switch is off, the user is already in
        // streams or agreeMap, or either set has reached 8; in that last case a toast is shown.
        boolean fag = isOpenConnMic && !isExistInvited(userId) &&
                !isExistAgree(userId) && !isMaxConnectionNum(true);
        if (!fag)
            return;

        final ZegoUser user = new ZegoUser();
        user.userID = userId;
        user.userName = userId;
        zegoAudioRoom.sendCustomCommand(new ZegoUser[]{user},
                "invite", new ZegoCustomCommandDelegate() {
                    @Override
                    public void onSendCustomCommand(int i, String s) {
                        if (i == SUCCESS_CODE && callback != null) {
                            LogUtil.i("inviteConnection--", "---aa---");
                            callback.onSendCall(liveUser, userId);
                        }
                    }
                });
    }


    /**
     * Caller use this  method to cancel call
     */
    public synchronized void cancelConnection(final String userId) {
        ZegoUser user = new ZegoUser();
        user.userID = userId;
        user.userName = userId;
        // onLocalCancel runs for any result code, so a failed send is reported the same way as a
        // successful one.
        zegoAudioRoom.sendCustomCommand(new ZegoUser[]{user},
                "cancel", new ZegoCustomCommandDelegate() {
                    @Override
                    public void onSendCustomCommand(int i, String s) {
                        if (callback != null)
                            callback.onLocalCancel(userId);
                    }
                });
    }


    /**
     * Agree to MIC
     */
    public void agreeConnection(final String userId) {
        // The record is added before sending, so during the send the user already counts in
        // isExistAgree and isMaxConnectionNum; a non-zero result removes it again.
        synchronized (object) {
            addMessage(userId, agreeMap);
            ZegoUser user = new ZegoUser();
            user.userID = userId;
            user.userName = userId;
            zegoAudioRoom.sendCustomCommand(new ZegoUser[]{user},
                    "agree", new ZegoCustomCommandDelegate() {
                        @Override
                        public void onSendCustomCommand(int i, String s) {
                            if (i == SUCCESS_CODE) {
                                if (callback != null)
                                    callback.onLocalAgree(userId);
                            } else {
                                remove(userId, agreeMap);
                            }
                        }
                    });
        }
    }


    /**
     * refuse to MIC
     */
    public synchronized void refuseConnection(final String userId) {
        ZegoUser user = new ZegoUser();
        user.userID = userId;
        user.userName = userId;
        // The agree record is removed and onLocalRefuse fires whatever the result code.
        zegoAudioRoom.sendCustomCommand(new ZegoUser[]{user},
                "refuse", new ZegoCustomCommandDelegate() {
                    @Override
                    public void onSendCustomCommand(int i, String s) {
                        remove(userId, agreeMap);
                        if (callback != null)
                            callback.onLocalRefuse(userId);
                    }
                });
    }


    /**
     * Hung up MIC
     */
    public synchronized void handUp(final String userId) {
        ZegoUser user = new ZegoUser();
        user.userID = userId;
        user.userName = userId;
        // State changes only when the send completes, so callers such as stopAllConnection see no
        // change right after calling this.
        zegoAudioRoom.sendCustomCommand(new ZegoUser[]{user},
                "handUp", new ZegoCustomCommandDelegate() {
                    @Override
                    public void onSendCustomCommand(int i, String s) {
                        try {
                            LogUtil.i("setEnableMic", "==userId==" + userId);
                            remove(userId, agreeMap);
                            if (callback != null) {
                                // When the local user hangs up, both onLocalHandUp overloads run,
                                // first the one with no argument; for any other user only the
                                // per-user one runs.
                                if (InfoDetail._id.equals(userId))
                                    callback.onLocalHandUp();
                                callback.onLocalHandUp(userId);
                            }
                        } catch (ConcurrentModificationException e) {
                            LogUtil.i("ConcurrentModificationException", e.getMessage());
                        }

                    }
                });
    }


    /**
     * Insert value
     */
    private synchronized void addMessage(String userId, Set<MicMessage> set) {
        // An existing record for the user is reused with a fresh timestamp and isRead reset, so
        // each user has at most one entry.
        for (MicMessage message : set) {
            if (message.userId.equals(userId)) {
                message.isRead = false;
                message.timestamp = System.currentTimeMillis();
                return;
            }
        }
        MicMessage message = new MicMessage();
        message.userId = userId;
        message.isRead = false;
        message.timestamp = System.currentTimeMillis();
        set.add(message);
    }

    /**
     * Remove value
     */
    private synchronized void remove(String userId, Set<MicMessage> set) {
        Iterator<MicMessage> iterator = set.iterator();
        // Removes every entry for the user, not just the first one; an unknown id leaves the set
        // unchanged.
        while (iterator.hasNext()) {
            MicMessage message = iterator.next();

            if (message.userId.equals(userId)) {
                iterator.remove();
            }
        }
    }

    public synchronized boolean isExistInvited(String userId) {
        return false;
    }

    /**
     * Is the current user connected
     *
     * @param userId , userid
     * @return Mic connection status
     */
    public synchronized boolean isExistAgree(String userId) {
        // Checks both sets, so a user with a live stream but no agree record still counts as
        // connected.
        for (String string : streams) {
            if (string.equals(userId))
                return true;
        }

        for (MicMessage message : agreeMap) {
            if (message.userId.equals(userId))
                return true;
        }
        return false;
    }


    /**
     * get connecting message
     */
    public synchronized MicMessage getAgreeUser(String userId) {
        for (MicMessage message : agreeMap) {
            if (message.userId.equals(userId))
                return message;
        }
        return null;
    }


    /**
     * get applying list, always empty
     */
    public synchronized String getApplyAllUserId() {
        JsonArray userIds = new JsonArray();
        return userIds.toString();
    }


    /**
     * get connected user list
     *
     * @return user list
     */
    public synchronized String getAgreeAllUserId() {
        // Builds a JSON array string of the stream ids, e.g. ["a","b"], or "[]" when streams is
        // empty; the order follows HashSet iteration.
        JsonArray userIds = new JsonArray();
        for (String userId : streams) {
            userIds.add(userId);
        }
        return userIds.toString();
    }

    /**
     * get all connection people
     */
    public synchronized int getConnectingNum() {
        // Null-safe, unlike the other readers of streams.
        if (streams == null)
            return 0;
        return streams.size();
    }


    /**
     * Not synchronized, and it returns the current time when the user has no record, so an unknown
     * user looks as if the request had just arrived.
     */
    public long getTimeStamp(String userId) {
        for (MicMessage message : agreeMap) {
            if (message.userId.equals(userId)) {
                return message.timestamp;
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * 停止所有连麦
     */
    public synchronized void stopAllConnection() {
        try {
            // A user in both streams and agreeMap gets two handUp commands; the local state is
            // then cleared at once by clearAll, before any send callback runs.
            for (String userId : streams) {
                LogUtil.i("setEnableMic", "==userId==10==" + userId);
                handUp(userId);
            }
            for (MicMessage message : agreeMap) {
                LogUtil.i("setEnableMic", "==userId==9==" + message.userId);
                handUp(message.userId);
            }
        } catch (ConcurrentModificationException e) {
            LogUtil.i("ConcurrentModificationException==", e.getMessage());
        }
        clearAll();
    }


    /**
     * 停止当前用户的连麦
     */
    public synchronized void stopAudienceConnection() {
        // Only the local user is hung up, but clearAll still empties every set and slot on this
        // device.
        for (String userId : streams) {
            if (userId.equals(InfoDetail._id)) {
                handUp(userId);
            }
        }
        clearAll();
    }


    /**
     * Not synchronized; it clears agreeMap, streams and every mic slot, including slot 0.
     */
    public void clearAll() {
        agreeMap.clear();
        streams.clear();
        Arrays.fill(micUsers, null);
    }


    /**
     * 当前连麦状态
     */
    public synchronized boolean isConnection() {
        // Is true if the local user has a stream or anyone at all has an agree record.
        if (streams.contains(InfoDetail._id) || agreeMap.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * whether the num reachs max-conn-num
     *
     * @param isToast auto show toast
     */
    public synchronized boolean isMaxConnectionNum(boolean isToast) {
        boolean fag = false;
        // Is true when either set reaches 8, so a full agreeMap blocks invites even if fewer
        // streams exist.
        if ((streams.size() >= MAX_CONNECTION_NUM) || (agreeMap.size() >= MAX_CONNECTION_NUM)) {
            fag = true;
        }
        if (fag && isToast) {
            ToastUtil.getIntance().showToast(R.string.conn_mic_achieve_max);
        }
        return fag;
    }


    public synchronized void messageRead() {
    }

    public synchronized boolean isHaveUnRead() {
        return false;
    }

    /**
     * Non-static inner class, so instances belong to one ConnectionMic; isRead and timestamp are
     * set by addMessage.
     */
    public class MicMessage {
        public String userId;
        public boolean isRead = false;
        public long timestamp = 0;
    }


    /**
     * Callback operation
     */
    public interface ConnectionMicCallback {

        void onCalledAgree(String userId, String data);

        void onCalledRefuse(String userId);

        void onCancelCall(String userId);

        void onHandUp(String userId);

        // Local operation
        void onLocalAgree(String userId);

        void onLocalCancel(String userId);

        void onLocalHandUp();

        void onLocalHandUp(String userId);

        void onLocalRefuse(String userId);

        void onReceiveCall(String userId, String commend, String localId);

        void onSendCall(LiveUser liveUser, String userId);

    }

    public synchronized void synchronizationData() {
        Log.i("LiveConnectionDialog", "agreeMap:" + agreeMap.size());
        Log.i("LiveConnectionDialog", " streams:" + streams.size());
        // Only sizes are compared: with 3 records and 2 streams, records without a stream are
        // dropped; with 2 records and 3 streams, missing users are added; with equal sizes nothing
        // is done, even if the ids differ.
        if (agreeMap.size() > streams.size()) {
            Iterator<MicMessage> iterator = agreeMap.iterator();
            while (iterator.hasNext()) {
                MicMessage message = iterator.next();
                if (!streams.contains(message.userId)) {
                    iterator.remove();
                }
            }
        } else if (streams.size() > agreeMap.size()) {
            for (String connId : streams) {
                if (!isExitsAgreeList(connId)) {
                    addMessage(connId, agreeMap);
                }
            }
        }
    }

    /**
     * Looks only in agreeMap, unlike isExistAgree, which also checks streams.
     */
    private boolean isExitsAgreeList(String connId) {
        for (MicMessage message : agreeMap) {
            if (message.userId.equals(connId))
                return true;
        }
        return false;
    }


    /**
     * Returns the slot index, or 0 when the user is on no slot, which cannot be told apart from
     * the liver's slot 0.
     */
    public synchronized int getCurUserPosition(String userId) {
        int curUserPosition = 0;
        for (int i = 0; i < micUsers.length; i++) {
            if (micUsers[i] != null && micUsers[i].getUserId().equals(userId)) {
                LogUtil.e("TAG", "找到该用户信息: i=" + i);
                return i;
            }
        }
        return curUserPosition;
    }

    public synchronized void handleReceiveMessage(String userId, String commend, String data) {
        //是否是直播间的主播 主播是否开启连麦
        String archorId = RongIM.getInstance().getCurrentUserId();

        // When this device's Rong user is the liver and the switch is off, every incoming command
        // is answered with refuse, including cancel and handUp.
        if (liverId.equals(archorId) && !isOpenConnMic) {
            refuseConnection(userId);
            return;
        }

        switch (commend) {
            case "apply":
                if (callback != null) {
                    callback.onReceiveCall(userId, "apply", null);
                }
                break;
            case "invite":
                if (callback != null) {
                    callback.onReceiveCall(userId, "invite", null);
                }
                break;
            case "cancel":
                if (callback != null) {
                    callback.onCancelCall(userId);
                }
                break;
            case "agree":
                // An agree that would go past the limit is answered with handUp instead of being
                // recorded; e.g. with 8 streams the sender is hung up.
                if (isMaxConnectionNum(false)) {
                    LogUtil.i("setEnableMic", "==userId==8==" + userId);
                    handUp(userId);
                } else {
                    addMessage(userId, agreeMap);
                    if (callback != null) {
                        callback.onCalledAgree(userId, null);
                    }
                }
                break;
            case "refuse":
                // A refuse shows a toast even if no callback is set.
                remove(userId, agreeMap);
                ToastUtil.getIntance().showToast(R.string.rejected);
                if (callback != null) {
                    callback.onCalledRefuse(userId);
                }
                break;
            case "handUp":
                remove(userId, agreeMap);
                if (callback != null) {
                    callback.onHandUp(userId);
                }
                break;
        }
    }

    /**
     * Shared limit for streams.size() and agreeMap.size(); it also sets micUsers to 9 slots.
     */
    public static final int MAX_CONNECTION_NUM = 8;
    public static final int EXPIRE_TIME = 1000 * 30;

    private boolean messageExipre(long timestamp) {
        return false;
    }

    public static final int SUCCESS_CODE = 0;
    public static final int INIT = 4913;


    public ConnectionMic(ZegoAudioRoom zegoAudioRoom) {
        this.zegoAudioRoom = zegoAudioRoom;
        // Both sets are synchronized wrappers, so single calls are atomic, but the for-each loops
        // over them here do not hold the set's own lock.
        streams = Collections.synchronizedSet(new HashSet<String>());
        agreeMap = Collections.synchronizedSet(new HashSet<MicMessage>());
        micUsers = new LiveMicUserBean[MAX_CONNECTION_NUM + 1];
    }

}
