/*
 * Runs one shared audio chat room session on a ZegoAudioRoom. It joins and leaves rooms, tracks
 * the users and streams present, and drives mic-seat changes through ChatRoomNetHelper, with
 * results sent to a ChatRoomUpdateUI callback. Network results come back through the callback
 * interfaces the class implements. Zego disconnects, room messages and LiveKit events are posted
 * to an AvRoomHandler, which dispatches on message codes. A seat change goes to the server; on
 * success onChangeMicStatus broadcasts a short comma-separated room message, receivers handle it
 * in dealRoomUser (mostly by refetching mic status), and setMicUserInfoAndMicStatus applies each
 * fetched list to ChatRoomHelper and the UI. Repeating runnables poll sound levels every second
 * and, for privileged users, look for streams from users without a seat.
 */
package com.SelsaNor.Wala.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.bean.DialBitmap;
import com.SelsaNor.Wala.bean.LuckyWheelInfo;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.OutRoomUser;
import com.SelsaNor.Wala.bean.RedpacketInfo;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.UserSpeakCallBack;
import com.SelsaNor.Wala.callback.chatroom.ChatRoomNetCallBack;
import com.SelsaNor.Wala.callback.chatroom.ChatroomMicExpression;
import com.SelsaNor.Wala.callback.chatroom.ChatroomRedpacketCallback;
import com.SelsaNor.Wala.callback.chatroom.LuckyWheelCallback;
import com.SelsaNor.Wala.callback.chatroom.NetCallBack;
import com.SelsaNor.Wala.callback.chatroom.ZegoKickCallback;
import com.SelsaNor.Wala.callback.common.BannerCallback;
import com.SelsaNor.Wala.callback.roomlock.UseRoomLockCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.HotController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.Mentioned;
import com.SelsaNor.Wala.domain.MicStausList;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.myinterface.ChatRoomUpdateUI;
import com.SelsaNor.Wala.myinterface.ExitBackRoomListener;
import com.SelsaNor.Wala.myinterface.ExitRoomListener;
import com.SelsaNor.Wala.myinterface.ReConnectRoomListener;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.mylistener.LoadLuckyWheelBitmapListener;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.message.ChatRoomTxtMsg;
import com.SelsaNor.Wala.ui.message.ChatroomNobleWelMessage;
import com.SelsaNor.Wala.ui.message.SendWorldMsg;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SensitivewordFilter;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.umeng.analytics.MobclickAgent;
import com.zego.zegoaudioroom.ZegoAudioLiveEvent;
import com.zego.zegoaudioroom.ZegoAudioLiveEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAudioStreamType;
import com.zego.zegoaudioroom.ZegoAuxData;
import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;
import com.zego.zegoaudioroom.callback.ZegoRoomMessageDelegate;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

import io.rong.imkit.RongIM;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * The instance itself is handed to ChatRoomNetHelper, UserController and the Zego room as the
 * callback, so network and SDK results arrive on the overridden methods further down.
 */
public class AvRoomHelper implements ZegoAudioRoomDelegate, ZegoAudioLivePublisherDelegate, ChatRoomNetCallBack, ZegoKickCallback, ChatroomRedpacketCallback, UserDetailCallBack {
    private static String TAG = "AvRoomHelper";
    /**
     * Holds the application context passed in by getInstance, never an Activity; exitAvRoom sets
     * it to null together with the singleton.
     */
    private Context context;
    /**
     * Lazily created singleton; once exitAvRoom clears it, the next getInstance builds a new
     * helper with new collections, handler and monitors.
     */
    private static AvRoomHelper instance;
    private ZegoAudioRoom avRoom;
    private BaseApp baseApp;
    private ChatRoomHelper helper;
    private ChatRoomNetHelper netHelper;
    private ChatRoomUpdateUI callback;
    private ExitRoomListener exitRoomListener;
    private ExitBackRoomListener exitBackListener;
    /**
     * Mirrors the outcome of the last enableMic request: the requested value when the SDK reports
     * success, otherwise its opposite.
     */
    private boolean isMicState = false;
    /**
     * User ids present in the Zego room, built from onUserUpdate deltas plus the local user added
     * by onSuccess; read by the member refresh and the delayed presence check.
     */
    private List<String> roomUser;
    /**
     * Streams announced by onStreamUpdate; used for per-stream sound polling, user-to-stream
     * lookup and the check for streams from users without a seat.
     */
    private List<ZegoAudioStream> streamList;
    private AvRoomHandler handler;
    private MonitorLawLessStream monitorLawLessStream;
    /**
     * Reported to onFail and to the connection event record when login cannot start because the
     * room object or the user id or name is missing.
     */
    private final int LOCAL_ERROR_CODE = -99;
    /**
     * Starts at 11 and is replaced by onClanDetailById; 117 suppresses the greeting and 116 or
     * more (or super admin) enables the unauthorized stream check.
     */
    private int currentIdentity = 11;
    private boolean isSuperAdmin = false;
    private String clanId, zegoRoomId;
    private String clanName, clanImg, clanBackground;
    /**
     * Defaults placed into outgoing text messages until onUserDetail replaces them with the local
     * user's own values.
     */
    private String age = "18";
    private String richLevel = "80";
    private String charmLevel = "80";
    private boolean isHaveClan = false;
    /**
     * gold holds the wealth string delivered with the lucky wheel info; noble_expire_time is
     * captured while building a room text message.
     */
    private String gold = "", noble_expire_time;

    private List<LuckyWheelInfo> luckyWheelInfos;
    private String clanLevel = "1";
    private boolean isHaveLock = false;
    private boolean isLock = false;
    private boolean isVoice = true;
    private boolean isBanned = false;
    private boolean isBackRuning = false;
    /**
     * Users removed from a room with replay requested; when one of them rejoins,
     * checkOutRoomIsExis either removes them again or forgets them once their out time has passed.
     */
    private List<OutRoomUser> outRoomUsers;
    /**
     * Sound polling period in milliseconds, so MonitorSound runs once a second.
     */
    private final long monitorSoundTime = 1000;
    /**
     * 90000 ms, so the unauthorized stream check runs every 90 seconds.
     */
    private final long monitorLawlessStreamTime = 90000;
    /**
     * Delay of 3000 ms before checking whether a removed user is still in roomUser.
     */
    private final long checkUserIsOnline = 3000;
    /**
     * Sound level threshold: a stream at 0.5 or above is shown as talking, anything below stops
     * the talking indicator.
     */
    private final float soundValue = 0.5f;
    /**
     * Handler message code for the delayed presence check posted by checkOutUserExis.
     */
    public static final int CHECK_USER_ONLINE_WHAT = 2081;
    /**
     * Lets the greeting go out at most once per session; exit paths set it back to true.
     */
    private boolean isSendWelcome = true;
    /**
     * Previous mic status list, kept so setMicUser can pass the old headwear of the same entry to
     * the UI.
     */
    private MicStausList oldMicUserList = null;
    private MicStausList micUserList = new MicStausList();
    /**
     * Wheel images appended in the order each loader reports success; getLuckyWheelInfo clears it
     * before each reload.
     */
    private List<DialBitmap> dialBitmaps;
    private CommonModel commonModel;

    public boolean getMicState() {
        return isMicState;
    }

    public int getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(int currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public boolean isSuperAdmin() {
        return isSuperAdmin;
    }

    public void setSuperAdmin(boolean superAdmin) {
        isSuperAdmin = superAdmin;
    }

    public String getClanId() {
        return clanId;
    }

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    public String getZegoRoomId() {
        return zegoRoomId;
    }

    public String getClanName() {
        return clanName;
    }

    public String getClanImg() {
        return clanImg;
    }

    public String getClanBackground() {
        return clanBackground;
    }

    public String getClanLevel() {
        return clanLevel;
    }

    public boolean isHaveLock() {
        return isHaveLock;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setHaveLock(boolean haveLock) {
        isHaveLock = haveLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    public boolean isBackRuning() {
        return isBackRuning;
    }

    public void setBackRuning(boolean backRuning) {
        isBackRuning = backRuning;
    }

    public boolean isIsSendWelcome() {
        return isSendWelcome;
    }

    public void setIsSendWelcome(boolean sendWelcome) {
        isSendWelcome = sendWelcome;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public List<LuckyWheelInfo> getLuckyWheelInfos() {
        return luckyWheelInfos;
    }

    public void setLuckyWheelInfos(List<LuckyWheelInfo> luckyWheelInfos) {
        this.luckyWheelInfos = luckyWheelInfos;
    }

    public void getMicExpression(ChatroomMicExpression callback) {
        netHelper.getMicExpression(callback);
    }

    public List<DialBitmap> getDialBitmaps() {
        return dialBitmaps;
    }

    /**
     * Synchronized so concurrent callers share one helper; it keeps the application context, so no
     * Activity is retained. Creating it also starts sound polling and attaches the Zego delegates.
     */
    public static synchronized AvRoomHelper getInstance(Context context) {
        if (null == instance) instance = new AvRoomHelper(context.getApplicationContext());
        return instance;
    }

    /**
     * Lets callers test for a live helper without creating one.
     */
    public static synchronized boolean isInstanceNull() {
        return instance == null;
    }

    /**
     * initTool must run before initAvRoom because addLiveKit registers the handler that initTool
     * creates; in the other order LiveKit would get a null handler.
     */
    private AvRoomHelper(Context context) {
        this.context = context;
        baseApp = (BaseApp) this.context.getApplicationContext();
        avRoom = baseApp.zegoAudioRoom;
        initTool();
        initAvRoom();
    }

    public ChatRoomHelper getHelper() {
        return helper;
    }

    public void setChatRoomUpdateUiCallback(ChatRoomUpdateUI chatRoomUI) {
        this.callback = chatRoomUI;
    }

    public void setExitRoomListener(ExitRoomListener exitRoomListener) {
        this.exitRoomListener = exitRoomListener;
    }

    /**
     * Scans every stream and keeps the last match, so it returns the stream id of the user's
     * latest entry, or an empty string when the user has none.
     */
    public String getStremgByUserId(String userId) {
        String stremId = "";
        for (int i = 0; i < streamList.size(); i++) {
            ZegoAudioStream zegoAudioStream = streamList.get(i);
            if (zegoAudioStream.getUserId().equals(userId)) {
                stremId = zegoAudioStream.getStreamId();
            }
        }
        return stremId;
    }

    /**
     * Creates fresh collections, controllers and the handler, grabs the ChatRoomHelper and
     * ChatRoomNetHelper singletons, and starts sound polling after one second. The unauthorized
     * stream runnable is only created here; onClanDetailById schedules it.
     */
    private void initTool() {
        roomUser = new ArrayList<>();
        streamList = new ArrayList<>();
        outRoomUsers = new ArrayList<>();
        dialBitmaps = new ArrayList<>();
        userController = new UserController();
        hotController = new HotController();
        commonModel = new CommonModelImpl();
        netHelper = ChatRoomNetHelper.getInstance();
        helper = ChatRoomHelper.getInstance();
        handler = new AvRoomHandler(this);
        MonitorSound monitorSound = new MonitorSound();
        handler.postDelayed(monitorSound, monitorSoundTime);
        monitorLawLessStream = new MonitorLawLessStream();
    }

    /**
     * Drops both helper singletons and removes every pending callback and message on the handler,
     * which stops both monitors and any delayed presence check.
     */
    private void removeTool() {
        helper.setInstanceNull();
        netHelper.setInstanceNull();
        handler.removeCallbacksAndMessages(null);
    }

    private synchronized boolean isExisOutRoomUser(String userId) {
        for (int i = 0; i < outRoomUsers.size(); i++) {
            OutRoomUser outRoomUser = outRoomUsers.get(i);
            if (outRoomUser.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty id is ignored; when the same user appears more than once, only the last matching
     * entry is removed.
     */
    private synchronized void removeOutRoomUser(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            int index = -1;
            for (int i = 0; i < outRoomUsers.size(); i++) {
                OutRoomUser outRoomUser = outRoomUsers.get(i);
                if (outRoomUser.getUserId().equals(userId)) {
                    index = i;
                }
            }
            if (index != -1) {
                outRoomUsers.remove(index);
            }
        }
    }

    /**
     * Registers the handler with LiveKit, makes this object the publisher and room delegate, then
     * resets the audio state.
     */
    private void initAvRoom() {
        addLiveKit();
        if (avRoom != null) {
            avRoom.setAudioPublisherDelegate(this);
            avRoom.setAudioRoomDelegate(this);
        }
        initZeGo();
    }

    /**
     * Resets to a listening state: remote streams play without manual start, user and stream lists
     * are emptied, publishing stops, the mic is off, speaker output is on and the built-in speaker
     * is selected.
     */
    private void initZeGo() {
        if (avRoom != null) {
            avRoom.setManualPlay(false);
        }
        clearRoomUser();
        clearStream();
        stopPublish();
        setEnableMic(false);
        setEnableMute(true);
        setEnableSpeak(true);
    }

    public void clearRoomUser() {
        if (roomUser != null) {
            roomUser.clear();
        } else {
            roomUser = new ArrayList<>();
        }
    }

    /**
     * Uses two modes. With a non-empty list, states whose updateFlag is 1 are joins and other
     * states are leaves. Example: roomUser [A, B] with updates C joined and A left removes A,
     * collects [C], then removeAll and addAll give [B, C] without duplicates. With an empty list,
     * every state is added whatever its flag.
     */
    private synchronized void setRoomUser(ZegoUserState[] userList) {
        List<String> newUser = new ArrayList<>();
        if (roomUser.size() > 0) {
            for (ZegoUserState zegoUserState : userList) {
                if (zegoUserState.updateFlag == 1) {
                    Log.i(TAG, "setRoomUser  add" + zegoUserState.userID);
                    newUser.add(zegoUserState.userID);
                } else {
                    Log.i(TAG, " setRoomUser remove" + zegoUserState.userID);
                    roomUser.remove(zegoUserState.userID);
                }
            }
            roomUser.removeAll(newUser);
            roomUser.addAll(newUser);
        } else {
            for (int i = 0; i < userList.length; i++) {
                Log.i(TAG, "setRoomUser else" + userList[i].userID);
                newUser.add(userList[i].userID);
            }
            roomUser.addAll(newUser);
        }
    }

    /**
     * Collects recorded out-room entries whose user just joined (updateFlag 1) and sends them on
     * for handling; leaves are ignored.
     */
    private synchronized void checkOutRoomIsExis(ZegoUserState[] userList) {
        List<OutRoomUser> newUser = new ArrayList<>();
        if (outRoomUsers != null && outRoomUsers.size() > 0) {
            for (ZegoUserState zegoUserState : userList) {
                for (OutRoomUser outRoomUser : outRoomUsers) {
                    if (zegoUserState.updateFlag == 1 && zegoUserState.userID.equals(outRoomUser.getUserId())) {
                        Log.i(TAG, "setRoomUser  add" + zegoUserState.userID);
                        newUser.add(outRoomUser);
                    }
                }
            }
            if (newUser.size() > 0) {
                foshanHasNoShadowFoot(newUser);
            }
        }
    }

    /**
     * Handles rejoining users recorded as removed, but only entries for the current clanId. A
     * magic entry whose outTime is still ahead gets the user kicked from Zego again; once the
     * current time passes outTime the entry is forgotten. Example: outTime at now plus 60000 ms
     * and a rejoin after 10 seconds leads to a new kick, while a rejoin after 70 seconds drops the
     * entry. Entries without magic repeat outRoom.
     */
    private synchronized void foshanHasNoShadowFoot(List<OutRoomUser> outRoomUsers) {
        long currentTime = System.currentTimeMillis();
        LogUtil.i("executeMagicEffect", "Av currentTime=" + TimeUtil.stamp2DateHour(currentTime));
        for (int i = 0; i < outRoomUsers.size(); i++) {
            OutRoomUser outRoomUser = outRoomUsers.get(i);
            if (outRoomUser.getRoomId().equals(clanId)) {
                if (outRoomUser.isMagic()) {
                    if (currentTime > outRoomUser.getOutTime()) {
                        LogUtil.i("executeMagicEffect", "Av if" + TimeUtil.stamp2DateHour(outRoomUser.getOutTime()));
                        removeOutRoomUser(outRoomUser.getUserId());
                    } else {
                        LogUtil.i("executeMagicEffect", "Av else" + TimeUtil.stamp2DateHour(outRoomUser.getOutTime()));
                        netHelper.kickOutZego(true, outRoomUser.getRoomId(), outRoomUser.getUserId(), this);
                    }
                } else {
                    outRoom(outRoomUser.getRoomId(), outRoomUser.getUserId(), "", false);
                }
            }
        }

    }

    /**
     * Returns the live list rather than a copy, so callers see later updates and must not assume
     * it stays fixed.
     */
    public synchronized List<String> getRoomUsers() {
        if (roomUser == null) roomUser = new ArrayList<>();
        return roomUser;
    }

    /**
     * Refreshes only once: if any removed user held a seat, the mic status is refetched, and since
     * onMicStatus itself refreshes members the separate member refresh is skipped. Example:
     * removing [A, B] with A seated fetches mic status once and skips getRoomUserByIds.
     */
    private synchronized void removeUser(List<String> strings) {
        roomUser.removeAll(strings);
        LogUtil.i(TAG, "removeUser= roomUser" + roomUser.toString());
        //有麦上用户离开时刷新麦位，否则只刷新成员
        boolean isUpdateMic = false;
        for (int i = 0; i < strings.size(); i++) {
            String userId = strings.get(i);
            LogUtil.i(TAG, "removeUser= strings" + userId);
            if (helper.getMicPostionStateByUserId(userId)) {
                isUpdateMic = true;
                getMicStatus(false, clanId, "OnRoomUsersUpdate");
            }
        }
        if (!isUpdateMic) getRoomUserByIds("OnRoomUsersUpdate");
    }

    private void clearStream() {
        if (streamList != null) {
            streamList.clear();
        } else {
            streamList = new ArrayList<>();
        }
    }

    /**
     * Appends without checking for an existing entry with the same stream id.
     */
    private synchronized void addStream(ZegoAudioStream listStream) {
        streamList.add(listStream);
    }

    /**
     * An entry matches only when both stream id and user id agree; the first match is removed and
     * all talking indicators are cleared with position -1.
     */
    private synchronized void removeStream(ZegoAudioStream listStream) {
        for (int i = 0; i < streamList.size(); i++) {
            ZegoAudioStream zegoAudioStream = streamList.get(i);
            if (listStream.getStreamId().equals(zegoAudioStream.getStreamId()) &&
                    listStream.getUserId().equals(zegoAudioStream.getUserId())) {
                streamList.remove(zegoAudioStream);
                if (callback != null) callback.stopTalk(-1);
                return;
            }
        }
    }

    /**
     * Returns the users who publish a stream but hold no seat. It returns null when there are no
     * streams or the room id is not the current clan, and an empty list when every publisher is
     * seated.
     */
    private synchronized List<String> compareStreamByMicUser(String roomId) {
        if (streamList == null || streamList.size() <= 0 || !roomId.equals(clanId)) return null;
        List<String> useIds = new ArrayList<>();
        for (int i = 0; i < streamList.size(); i++) {
            ZegoAudioStream zegoAudioStream = streamList.get(i);
            if (helper.getMicIndexByUserId(zegoAudioStream.getUserId()) == -1)
                useIds.add(zegoAudioStream.getUserId());
        }
        return useIds;
    }

    /**
     * For each remote stream, compares its current level with soundValue and lights or clears the
     * talking indicator at that user's seat index, which is -1 for unseated users.
     */
    private void monitorStreamSound() {
        if (avRoom != null) {
            for (int i = 0; i < streamList.size(); i++) {
                ZegoAudioStream zegoAudioStream = streamList.get(i);
                int position = helper.getMicIndexByUserId(zegoAudioStream.getUserId());
                float soundLevel = avRoom.getSoundLevelOfStream(zegoAudioStream.getStreamId());
                if (soundLevel >= soundValue) {
                    if (callback != null) {
                        callback.talkingByNow(position);
                    }
                } else {
                    if (callback != null) {
                        callback.stopTalk(position);
                    }
                }
            }
        }
    }

    /**
     * Uses the capture level of the local microphone, and only while the mic is on; otherwise all
     * talking indicators are cleared with position -1.
     */
    private void monitorOneselfStreamSound() {
        String userId = RongIM.getInstance().getCurrentUserId();
        if (avRoom != null && isMicState) {
            int position = helper.getMicIndexByUserId(userId);
            float soundLevel = avRoom.getCaptureSoundLevel();
            if (soundLevel >= soundValue) {
                if (callback != null) {
                    callback.talkingByNow(position);
                }
            } else {
                if (callback != null) {
                    callback.stopTalk(position);
                }
            }
        } else {
            if (callback != null) {
                callback.stopTalk(-1);
            }
        }
    }

    /**
     * Sets the Zego user before login and reports the result through onSuccess or onFail. The
     * connection event, with its start time, is recorded only while the stored connection flag is
     * false, and the flag is then set so later logins skip recording.
     */
    public synchronized void intoAvRoom(final String roomId, String userId, String userName) {
        final long joinZegoTime = System.currentTimeMillis();
        ZegoAudioRoom.setUser(userId, userName);
        if (avRoom != null && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
            Log.i(TAG, "JoinRoom Start  roomId: " + roomId);
            avRoom.setUserStateUpdate(true);
            avRoom.loginRoom(roomId, new ZegoLoginAudioRoomCallback() {
                @Override
                public void onLoginCompletion(int i) {
                    Log.i(TAG, "code=" + i);
                    String msg = "JoinZego Success";
                    // A completion value of 0 is the success case; any other value goes to onFail
                    // and the failure analytics event.
                    if (i == 0) {
                        Log.i(TAG, "JoinRoom Success");
                        AvRoomHelper.this.onSuccess(roomId);
                    } else {
                        MobclickAgent.onEvent(context, "joinZegoFailed");
                        msg = "JoinZego Fail";
                        Log.i(TAG, "JoinRoom Fail" + i);
                        AvRoomHelper.this.onFail(i);
                    }

                    if (!SharePreferenceUtil.getAppConfig(context).readConnZego()) {
                        SharePreferenceUtil.getAppConfig(context).saveConnZego(true);
                        commonModel.eventRecord("连接Zego", joinZegoTime, i +
                                "", msg);
                    }
                }
            });
        } else {
            // Reached when the room object is missing or the user id or name is empty; the failure
            // uses LOCAL_ERROR_CODE.
            Log.i(TAG, "走了else");
            AvRoomHelper.this.onFail(LOCAL_ERROR_CODE);
            if (!SharePreferenceUtil.getAppConfig(context).readConnZego()) {
                SharePreferenceUtil.getAppConfig(context).saveConnZego(true);
                commonModel.eventRecord("连接Zego", joinZegoTime, LOCAL_ERROR_CODE +
                        "", "info丢失");
            }
        }
    }

    /**
     * Installs a live event delegate and does not reconnect by itself. An event value of 1 reports
     * reconnecting, 2 reports success, and any other value reports failure.
     */
    public synchronized void reIntoAvRoom(final ReConnectRoomListener reConnectRoom) {
        if (avRoom != null) {
            avRoom.setAudioLiveEventDelegate(new ZegoAudioLiveEventDelegate() {
                @Override
                public void onAudioLiveEvent(ZegoAudioLiveEvent zegoAudioLiveEvent, HashMap<String, String> hashMap) {
                    int errorCode = zegoAudioLiveEvent.intValue();
                    if (reConnectRoom != null) {
                        if (errorCode == 1) {
                            reConnectRoom.onNowReconnect();
                        } else if (errorCode == 2) {
                            reConnectRoom.onReconnectSuccess();
                        } else {
                            reConnectRoom.onReconnectFail();
                        }
                    }
                }
            });
        }
    }

    public synchronized void setEnableAux(boolean enableAux) {
        if (avRoom != null) {
            avRoom.enableAux(enableAux);
        }
    }

    /**
     * isVoice follows the requested state only when enableSpeaker succeeds; for example, a failed
     * request to enable leaves isVoice false.
     */
    public void setEnableMute(boolean enable) {
        if (avRoom != null) {
            boolean successTag = avRoom.enableSpeaker(enable);
            if (successTag) {
                isVoice = enable;
            } else {
                isVoice = !enable;
            }
        }
    }

    public void setEnableSpeak(boolean enable) {
        if (avRoom != null) {
            avRoom.setBuiltinSpeakerOn(enable);
        }
    }

    /**
     * Same pattern as setEnableMute: a failed enableMic(true) leaves isMicState false, and a
     * failed enableMic(false) leaves it true.
     */
    public void setEnableMic(boolean enable) {
        if (avRoom != null) {
            boolean successTag = avRoom.enableMic(enable);
            if (successTag) {
                isMicState = enable;
            } else {
                isMicState = !enable;
            }
        }
    }

    public void logoutRoom() {
        if (avRoom != null) {
            avRoom.logoutRoom();
        }
    }

    public synchronized void pauseAudio() {
        if (avRoom != null) {
            avRoom.pauseAudioModule();
        }
    }

    public synchronized void resumeAudio() {
        if (avRoom != null) {
            avRoom.resumeAudioModule();
        }
    }

    /**
     * Logs the up-mic event before publishing, even when the room object is missing.
     */
    public void startPublish() {
        LogEvents.getInstance().upMic();
        if (avRoom != null) {
            avRoom.startPublish();
        }
    }

    public void stopPublish() {
        if (avRoom != null) {
            avRoom.stopPublish();
        }
    }

    /**
     * Sends only while the joined Zego room is the current clan. The string delivered to the send
     * callback goes to the UI as the third argument of updateClanRoomId.
     */
    public void sendAVRoomMsg(String msg) {
        if (isEqulaZego()) {
            avRoom.sendRoomMessage(1, 2, msg, new ZegoRoomMessageDelegate() {
                @Override
                public void onSendRoomMessage(int status, String s, long a) {
                    if (callback != null)
                        callback.updateClanRoomId(clanId, zegoRoomId, s);
                }
            });
        }
    }

    /**
     * True only when clanId and zegoRoomId are both non-empty and equal, that is, the Zego login
     * room is the clan whose details were loaded.
     */
    public boolean isEqulaZego() {
        if (!TextUtils.isEmpty(clanId) && !TextUtils.isEmpty(zegoRoomId) && clanId.equals(zegoRoomId)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEqulasZego(String clanId) {
        if (!TextUtils.isEmpty(clanId) && !TextUtils.isEmpty(zegoRoomId) && clanId.equals(zegoRoomId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The foreground listener is notified with 0 whenever it is set; the background listener only
     * when alsoBackGroundApp is true.
     */
    public void exitRoomNotifity(boolean alsoBackGroundApp) {
        if (exitRoomListener != null) {
            LogUtil.i("TEST JOIN", "通知前端运行的房间");
            exitRoomListener.exitChatRoom(0);
        }
        if (alsoBackGroundApp && exitBackListener != null) {
            LogUtil.i("TEST JOIN", "通知后台运行的房间");
            exitBackListener.onExitBackSuccess();
        }
    }

    /**
     * Tears down and rebuilds the same instance in place so another clan can be joined without
     * clearing the singleton. It logs out, detaches the room delegate, clears helper singletons
     * and pending handler work, resets the welcome and background flags, then reattaches delegates
     * and re-creates tools.
     */
    private synchronized void exitSkipClanAvroom() {
        if (avRoom != null) {
            avRoom.logoutRoom();
            avRoom.setAudioRoomDelegate(null);
        }
        removeTool();
        removeLiveKit();
        setIsSendWelcome(true);
        setBackRuning(false);
        setExitRoomListener(null);
        initAvRoom();
        initTool();
    }

    /**
     * Full exit: logs out and, inside the room check, clears context and the singleton. It records
     * the exit for clanId, resets flags, unregisters the handler from LiveKit, drops pending
     * handler work and helper singletons, and re-enables the ClanEntrance update switch.
     */
    public synchronized void exitAvRoom() {
        LogUtil.i(TAG, "exitAvRoom =");
        if (avRoom != null) {
            avRoom.logoutRoom();
            avRoom.setAudioRoomDelegate(null);
            context = null;
            instance = null;
        }
        netHelper.recordExitClan(clanId);
        setIsSendWelcome(true);
        setBackRuning(false);
        removeLiveKit();
        setExitRoomListener(null);
        removeTool();
        ClanEntrance.getInstance().setUpdateSwitch(true);
    }

    /**
     * The handler then receives LiveKit events such as MESSAGE_PRIVARE_MAGIC in handleMessage.
     */
    public void addLiveKit() {
        LiveKit.addEventHandler(handler);
    }

    public void removeLiveKit() {
        LiveKit.removeEventHandler(handler);
    }

    /**
     * Only logs the state and every entry of the extra info map; no state changes here.
     */
    @Override
    public void onPublishStateUpdate(int i, String s, HashMap<String, Object> hashMap) {
        Log.i(TAG, "onPublishStateUpdate:" + s + "，i=" + i);
        for (Map.Entry<String, Object> stringObjectEntry : hashMap.entrySet()) {
            HashMap.Entry<String, Object> entry = stringObjectEntry;
            Log.i(TAG, "onPublishStateUpdate : key=" + entry.getKey() + "，value=" + entry.getValue());
        }
    }

    /**
     * A server kick notifies both foreground and background listeners before tearing the session
     * down.
     */
    @Override
    public void onKickOut(int i, String s, String s1) {
        LogUtil.i(TAG, "onKickOut reason==" + i);
        LogUtil.i(TAG, "onKickOut roomId==" + s);
        exitRoomNotifity(true);
        exitAvRoom();
    }

    /**
     * Posted to the handler so the toast and exit or lost-connection handling run on the handler's
     * looper thread.
     */
    @Override
    public void onDisconnect(int i, String s) {
        handler.sendEmptyMessage(LocalConfig.VOICE_LOST_CONNECTION);
    }

    /**
     * Any type other than ZEGO_AUDIO_STREAM_ADD is treated as a removal.
     */
    @Override
    public void onStreamUpdate(ZegoAudioStreamType zegoAudioStreamType, ZegoAudioStream zegoAudioStream) {
        Log.i(TAG, "onStreamUpdate=" + zegoAudioStream.getStreamId() + "，type=" + zegoAudioStreamType);
        if (zegoAudioStreamType == ZegoAudioStreamType.ZEGO_AUDIO_STREAM_ADD) {
            addStream(zegoAudioStream);
        } else {
            removeStream(zegoAudioStream);
        }
    }

    /**
     * roomUser is updated first so the member refresh below sees the new list. When the second
     * argument is 1 and at least nine states arrive, a red packet trigger is requested. Rejoining
     * removed users are handled next. Then every state starts its own refresh, so three joins give
     * three member requests.
     */
    @Override
    public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {
        setRoomUser(zegoUserStates);
        LogUtil.i(TAG, "onUserUpdate==" + i);
        if (i == 1 && zegoUserStates.length >= 9) {
            LogUtil.i(TAG, "userList size=" + zegoUserStates.length);
            netHelper.triggetRedpacket(clanId);
        }
        checkOutRoomIsExis(zegoUserStates);
        for (ZegoUserState zegoUserState : zegoUserStates) {
            if (zegoUserState.updateFlag == 1) {
                getRoomUserByIds("OnRoomUsersUpdate");
                LogUtil.e("聊天室人数变化", "用户: " + zegoUserState.userID + "加入了房间!!");
            } else {
                LogUtil.e("聊天室人数变化", "用户: " + zegoUserState.userID + "离开了了房间!!");
                // A leaving user who held a seat needs a mic status fetch, which also refreshes
                // members through onMicStatus; otherwise only the member list is fetched.
                if (helper.getMicPostionStateByUserId(zegoUserState.userID)) {
                    getMicStatus(false, clanId, "OnRoomUsersUpdate");
                } else {
                    getRoomUserByIds("OnRoomUsersUpdate");
                }
            }
        }
    }

    /**
     * Linear search over roomUser using exact string equality.
     */
    public boolean checkIsInRoom(String userId) {
        for (int i = 0; i < roomUser.size(); i++) {
            String user = roomUser.get(i);
            if (user.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Messages for any room other than the current clan are dropped. Each non-empty content is
     * posted to the handler and parsed later by dealAvRoomMsg.
     */
    @Override
    public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {
        if (s.equals(clanId) && zegoRoomMessages.length > 0) {
            for (ZegoRoomMessage msg : zegoRoomMessages) {
                if (msg != null && !TextUtils.isEmpty(msg.content)) {
                    LogUtil.i(TAG, "msg.content=" + msg.content);
                    sendMessage(LocalConfig.RECIVE_ZEGO_MESSAGE, msg.content);
                }
            }
        }
    }

    /**
     * Big room messages, online counts, custom commands, stream extra info and publish quality are
     * not used by this session.
     */
    @Override
    public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

    }

    @Override
    public void onUpdateOnlineCount(String s, int i) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoAudioStream[] zegoAudioStreams, String s) {

    }

    @Override
    public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {
    }

    /**
     * Returns null, so no aux audio data is supplied.
     */
    @Override
    public ZegoAuxData onAuxCallback(int i) {
        return null;
    }

    /**
     * Stops FM playback only if an FM helper already exists, and stores the joined room id, which
     * makes isEqulaZego true when it matches clanId. It adds the local user through a synthetic
     * join state. 500 ms later the handler either fetches mic status or reports a lost connection.
     * It also records the join and loads the lucky wheel.
     */
    public void onSuccess(String zegoRoomId) {
        if (!FMRoomHelper.isInstanceNull()) {
            FMRoomHelper.getInstance(context).stopPlay();
        }
        this.zegoRoomId = zegoRoomId;
        ZegoUserState[] userLists = new ZegoUserState[1];
        ZegoUserState userState = new ZegoUserState();
        userState.userID = RongIM.getInstance().getCurrentUserId();
        userState.updateFlag = 1;
        userLists[0] = userState;
        setRoomUser(userLists);
        handler.sendEmptyMessageDelayed(LocalConfig.INTO_ZEGO_ROOM_SUCCESS, 500);
        if (callback != null) {
            callback.joinZegoSuccess();
            callback.updateClanRoomId(clanId, zegoRoomId, "");
            callback.onShowGuide(0);
        }
        netHelper.recordJoinClan(clanId);
        getLuckyWheelInfo();
    }

    /**
     * Used when returning to a session that is still running: it clears the background flag and
     * runs the join check at once instead of after 500 ms.
     */
    public void resumeRoom() {
        setBackRuning(false);
        handler.sendEmptyMessage(LocalConfig.INTO_ZEGO_ROOM_SUCCESS);
        if (callback != null) {
            callback.joinZegoSuccess();
            callback.updateClanRoomId(clanId, zegoRoomId, "");
        }
    }

    public void skipClanSuccess(String clanId) {
        if (callback != null) {
            callback.skipClanSuccess(clanId);
        }
    }

    public void onFail(int code) {
        if (callback != null) {
            callback.joinZegoFail(code);
        }
    }

    private void sendGreetingText(ClanInfo clanInfo) {
        if (getCurrentIdentity() == 117 || !isSendWelcome) {
            return;
        }
        if (TextUtils.isEmpty(clanInfo.getGreeting()))
            clanInfo.setGreeting(UIUtil.getString(R.string.default_welcome_hint));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("@");
        stringBuffer.append(InfoDetail.nick_name);
        stringBuffer.append("\n");
        stringBuffer.append(clanInfo.getGreeting());
        if (helper != null && helper.getChief() != null) {
            String sex = helper.getChief().getGender();
            String age = helper.getChief().getAge();
            if (InfoDetail.is_noble != null && !TextUtils.isEmpty(InfoDetail.is_noble.getNoble_type())) {
                ChatroomNobleWelMessage roomTxtMsg = ChatroomNobleWelMessage.obtain(InfoDetail.is_noble.getNoble_type(),
                        stringBuffer.toString(), helper.getChief(), "");
                if (callback != null) callback.sendGreetingText(roomTxtMsg);
            } else {
                // Plain variant with fixed identity "117" and levels "80", no mentions, and the
                // chief's own level.
                ChatRoomTxtMsg roomTxtMsg = ChatRoomTxtMsg.obtain(stringBuffer.toString(), age,
                        sex, "117", "80",
                        "80", new ArrayList<Mentioned>(), "0", helper.getChief().getLevel() + "", "true", "", false,
                        helper.getChief(), "");
                if (callback != null) callback.sendGreetingText(roomTxtMsg);
            }
        }
        // Cleared even when no chief is available, so the greeting is not attempted again in this
        // session.
        setIsSendWelcome(false);
    }

    /**
     * The view is passed through so onRedpacketSuccess or onRedpacketFail can re-enable it.
     */
    public void getRedPacketInfo(View view, String packetSendId) {
        netHelper.getRedpacketInfo(view, packetSendId, this);
    }

    public void banSpeakRequest(String stopClanId, String targetUserId) {
        netHelper.banSpeak(stopClanId, targetUserId);
    }

    public void openSpeakRequest(String stopClanId, String targetUserId) {
        netHelper.openSpeak(stopClanId, targetUserId);
    }

    /**
     * Marks the request as needed before issuing it; the list arrives at onMicStatus, and
     * onNeedGetMic can ask for a retry. The who label only names the caller in the request.
     */
    public void getMicStatus(boolean requestQueue, String clanId, String who) {
        if (netHelper != null) {
            netHelper.setNeedGetMicStatusRequest(true);
            netHelper.getMicStatus(requestQueue, clanId, who, this);
        }
    }

    /**
     * Chooses by the local mic state: with the mic off it sends status "2" with MUTE_MIC, with it
     * on it sends "1" with RELIVE_MUTE_MIC.
     */
    public void muteMicStatus(String clanId, String senderId, String userId, int micPosition) {
        if (!getMicState()) {
            changeMicStatus(false, clanId, senderId, userId, micPosition, "2", LocalConfig.MUTE_MIC, null);
        } else {
            changeMicStatus(false, clanId, senderId, userId, micPosition, "1", LocalConfig.RELIVE_MUTE_MIC, null);
        }
    }

    /**
     * Keeps a banned seat banned by sending status "3", otherwise "1"; the NetCallBack is passed
     * to the network call.
     */
    public void upMicStatus(String clanId, String senderId, String userId, int micPosition, NetCallBack net) {
        if (helper.getAppointMicIsBan(micPosition)) {
            changeMicStatus(false, clanId, senderId, userId, micPosition, "3", LocalConfig.UP_MIC, net);
        } else {
            changeMicStatus(false, clanId, senderId, userId, micPosition, "1", LocalConfig.UP_MIC, net);
        }
    }

    /**
     * The occupant argument is always sent empty; status "3" keeps an existing ban, otherwise "0"
     * empties the seat.
     */
    public void downMicStatus(boolean request, String clanId, String senderId, String userId, int micPosition) {
        if (helper.getAppointMicIsBan(micPosition)) {
            changeMicStatus(request, clanId, senderId, "", micPosition, "3", LocalConfig.DOWN_MIC, null);
        } else {
            changeMicStatus(request, clanId, senderId, "", micPosition, "0", LocalConfig.DOWN_MIC, null);
        }
    }

    /**
     * getAppointMicState is true for an empty seat, matching setMicPositionIsNull. Every failing
     * condition shows its own toast, so a closed seat requested for a user who is already seated
     * gives two toasts. A valid request keeps the ban status "3" on banned seats and otherwise
     * sends "1".
     */
    public void helpMicStatus(String clanId, String senderId, String userId, int micPosition) {
        boolean isClose = helper.getAppointMicIsClose(micPosition);
        boolean isNull = helper.getAppointMicState(micPosition);
        boolean isExistMic = helper.getMicPostionStateByUserId(userId);
        if (isClose || isExistMic || !isNull) {
            if (isClose) ToastUtil.getIntance().showToast(R.string.mic_is_closed);
            if (isExistMic) ToastUtil.getIntance().showToast(R.string.you_hasbeen_mic_position);
            if (!isNull) ToastUtil.getIntance().showToast(R.string.no_mic_available);
        } else {
            if (helper.getAppointMicIsBan(micPosition)) {
                changeMicStatus(false, clanId, senderId, userId, micPosition, "3", LocalConfig.HELP_UP_MIC, null);
            } else {
                changeMicStatus(false, clanId, senderId, userId, micPosition, "1", LocalConfig.HELP_UP_MIC, null);
            }
        }
    }

    /**
     * Toggles the ban. On a banned seat, a real user id (not empty and not "n") is kept seated
     * with status "1"; otherwise the seat is emptied with "0". On an unbanned seat status "3" is
     * sent, with the user id when one is given.
     */
    public void banMicStatus(String clanId, String senderId, String userId, int micPositon) {
        if (helper.getAppointMicIsBan(micPositon)) {
            //已经禁麦
            if (!TextUtils.isEmpty(userId) && !userId.equalsIgnoreCase("n")) {
                changeMicStatus(false, clanId, senderId, userId, micPositon, "1", LocalConfig.RELIVE_BAN_MIC, null);//直接解除禁麦
            } else {
                changeMicStatus(false, clanId, senderId, "", micPositon, "0", LocalConfig.RELIVE_BAN_MIC, null);
            }
        } else {
            //没有禁麦
            if (TextUtils.isEmpty(userId)) {
                changeMicStatus(false, clanId, senderId, "", micPositon, "3", LocalConfig.BAN_MIC, null);
            } else {
                changeMicStatus(false, clanId, senderId, userId, micPositon, "3", LocalConfig.BAN_MIC, null);
            }
        }
    }

    /**
     * Toggles between status "4" and "0", always without an occupant, so closing or reopening a
     * seat also clears whoever was on it.
     */
    public void closeMicStatus(String clanId, String senderId, int micPosition) {
        if (helper.getAppointMicIsClose(micPosition)) {
            //已经封麦
            changeMicStatus(false, clanId, senderId, "", micPosition, "0", LocalConfig.RELIVE_CLOSE_MIC, null);//直接解除封麦
        } else {
            changeMicStatus(false, clanId, senderId, "", micPosition, "4", LocalConfig.CLOSE_MIC, null);
        }
    }

    /**
     * Uses EXIT_CHAT_ROOM as the code, so the server's success reply reaches notityAllUser, which
     * broadcasts and tears the session down.
     */
    private void exitRoomMicStatus(String clanId, String senderId, int micPosition) {
        if (helper.getAppointMicIsBan(micPosition)) {
            changeMicStatus(false, clanId, senderId, "", micPosition, "3", LocalConfig.EXIT_CHAT_ROOM, null);
        } else {
            changeMicStatus(false, clanId, senderId, "", micPosition, "0", LocalConfig.EXIT_CHAT_ROOM, null);
        }
    }

    /**
     * Uses RESUME_CHAT_ROOM, so on success onChangeMicStatus empties the seat locally and asks the
     * UI to move to the other clan.
     */
    public void resumeRoomMicStatus(String clanId, String senderId, int micPosition) {
        if (helper.getAppointMicIsBan(micPosition)) {
            changeMicStatus(false, clanId, senderId, "", micPosition, "3", LocalConfig.RESUME_CHAT_ROOM, null);
        } else {
            changeMicStatus(false, clanId, senderId, "", micPosition, "0", LocalConfig.RESUME_CHAT_ROOM, null);
        }
    }

    /**
     * The result arrives at onClanDetailById, which sets the clan fields and the identity used
     * elsewhere.
     */
    public void getClanDetailById(String clanId) {
        String currentUserId = RongIM.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId))
            currentUserId = RongIM.getInstance().getCurrentUserId();
        netHelper.getClanDetailById(clanId, currentUserId, this);
    }

    /**
     * userId is the sender and upMicId the user to place on the seat; code is returned to
     * onChangeMicStatus or onChangeMicFail to choose the follow-up.
     */
    private void changeMicStatus(boolean orderDown, String clanId, String userId, String upMicId, int index, String status, int code, NetCallBack net) {
        netHelper.changeMicStatus(orderDown, clanId, userId, upMicId, index, status, code, this, net);
    }

    private UserController userController;
    private HotController hotController;

    public void getUserDetail(String userId) {
        userController.getUserDetail(userId, this);
    }

    public void getUserDetail(int type, String clanId, String userId,
                              boolean requestInfo, boolean isQueue, boolean isChief, boolean isMySelf, boolean is4C) {
        userController.getChatRoomUserDetail(type, clanId, userId, requestInfo, isQueue, isChief,
                isMySelf, is4C, this);
    }

    public void getBannedQuery(String clanId, String uerId, UserSpeakCallBack userSpeakCallBack) {
        netHelper.BannedQuery(clanId, uerId, userSpeakCallBack);
    }

    /**
     * The result arrives at onSendWordMessage with the same text, mention type and map.
     */
    public void sendWordMessage(String worldText, String mentionedType, Map<String, String> map) {
        netHelper.chatRoomGlobalRequest(RongIM.getInstance().getCurrentUserId(), worldText, this,
                mentionedType, map, clanId);
    }

    /**
     * Sends both the current clan id and the target clan id.
     */
    public void clanCallRequest(String callMessage, String clanId) {
        netHelper.callClanRequest(callMessage, this.clanId, clanId, this);
    }

    public void followClanRequest(String followClanId) {
        netHelper.followClan(clanId, followClanId, this);
    }

    /**
     * Success is applied only when it concerns the current clan. Code "2111" for the current clan
     * clears both lock flags; any other failure shows the server message.
     */
    public void roomLock(String clanId, String lockType) {
        netHelper.roomLock(clanId, lockType, new UseRoomLockCallback() {
            @Override
            public void onUseLockSuccess(String clanId, boolean isLock) {
                if (clanId.equals(AvRoomHelper.this.clanId)) {
                    setLock(true);
                    ToastUtil.getIntance().showToast(R.string.room_lock_success);
                }
            }

            @Override
            public void onUseLockFail(String clanId, String code, String errorMessage) {
                if (code.equals("2111") &&
                        clanId.equals(AvRoomHelper.this.clanId)) {
                    setHaveLock(false);
                    setLock(false);
                    ToastUtil.getIntance().showToast(R.string.room_lock_already_expire);
                } else {
                    ToastUtil.getIntance().showToast(errorMessage);
                }
            }
        });
    }

    /**
     * Same result handling as roomLock, except success clears the lock flag.
     */
    public void roomUnLock(String clanId) {
        netHelper.roomUnLock(clanId, new UseRoomLockCallback() {
            @Override
            public void onUseLockSuccess(String clanId, boolean isLock) {
                if (clanId.equals(AvRoomHelper.this.clanId)) {
                    setLock(false);
                    ToastUtil.getIntance().showToast(R.string.room_unlock_success);
                }
            }

            @Override
            public void onUseLockFail(String clanId, String code, String errorMessage) {
                if (code.equals("2111") &&
                        clanId.equals(AvRoomHelper.this.clanId)) {
                    setHaveLock(false);
                    setLock(false);
                    ToastUtil.getIntance().showToast(R.string.room_lock_already_expire);
                } else {
                    ToastUtil.getIntance().showToast(errorMessage);
                }
            }
        });
    }

    public void getRoomBanner(BannerCallback bannerCallback) {
        hotController.getBannerData("clan", bannerCallback);
    }

    /**
     * The result arrives at onSendLuckNum, which posts the number as a room text message.
     */
    public void sendLuckNum() {
        netHelper.sendLuckNum(this);
    }

    /**
     * Stores wealth and wheel entries. When entries exist, the bitmap list is cleared and one
     * loader is started per entry with its index and picture URL. Results and failures from the
     * wheel are ignored here.
     */
    private void getLuckyWheelInfo() {
        netHelper.getLuckyWheelInfo(new LuckyWheelCallback() {
            @Override
            public void onLuckWheelInfo(String wealth, List<LuckyWheelInfo> luckyWheelInfos) {
                LogUtil.i("getLuckyWheelInfo", "gold=" + wealth);
                setGold(wealth);
                setLuckyWheelInfos(luckyWheelInfos);
                if (luckyWheelInfos != null && luckyWheelInfos.size() > 0) {
                    dialBitmaps.clear();
                    for (int i = 0; i < luckyWheelInfos.size(); i++) {
                        LuckyWheelInfo info = luckyWheelInfos.get(i);
                        String url = LocalUrl.getPicUrl(info.getImage());
                        new LoadLuckyWheelBitmapListener(i, url,
                                new LoadLuckyWheelBitmapListener.DialBitmapListener() {
                                    @Override
                                    public void onLoadSuccess(DialBitmap dialBitmap) {
                                        dialBitmaps.add(dialBitmap);
                                    }
                                });
                    }
                }
            }

            @Override
            public void onLuckWheelResult(int position) {
            }

            @Override
            public void onFailer(String code, String message) {
            }
        });
    }

    private synchronized void sendMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Expects three comma-separated parts: command, position and user id. Example: "上麦,3,u1" gives
     * command "上麦", position "3" and user id "u1". An empty message leaves all three empty, and
     * dealRoomUser drops it.
     */
    private void dealAvRoomMsg(String avMsg) {
        String who = "";
        String positon = "";
        String userId = "";
        if (!TextUtils.isEmpty(avMsg)) {
            String[] array = avMsg.split(",");
            who = array[0];
            positon = array[1];
            userId = array[2];
        }
        dealRoomUser(who, positon, userId);
    }

    /**
     * A message with any empty part is dropped, which is why senders use "n" for a missing user.
     * Most commands only refetch mic status. The help-up prompt is shown only to the targeted
     * user, a kick of the local user exits the room, and the last three commands take no action.
     */
    private void dealRoomUser(String who, String position, String userId) {
        String ourseUserId = RongIM.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(who) || TextUtils.isEmpty(position) || TextUtils.isEmpty(userId))
            return;
        if (who.equals("上麦")) {
            //上麦
            getMicStatus(false, clanId, "dealRoomUser_method_someone_up_mic");
        } else if (who.equals("下麦")) {
            getMicStatus(false, clanId, "dealRoomUser_method_someone_down_mic");
        } else if (who.equals("帮访客上麦")) {
            //帮访客上麦
            if (userId.equals(ourseUserId)) showAgreeMicDialog(userId, NumberUtils.toInt(position));
        } else if (who.equals("禁麦")) {
            //禁麦
            getMicStatus(false, clanId, "dealRoomUser_method_someone_ban_mic");
        } else if (who.equals("解除禁麦")) {
            //解除禁麦
            getMicStatus(false, clanId, "dealRoomUser_method_someone_relive_down_mic");
        } else if (who.equals("封麦")) {
            //封麦
            closeMicPostion(NumberUtils.toInt(position), userId);
            // The local user's mic is shut off first, then the fresh status is fetched.
            getMicStatus(false, clanId, "dealRoomUser_method_someone_close_mic");
        } else if (who.equals("解除封麦")) {
            //解除封麦
            getMicStatus(false, clanId, "dealRoomUser_method_someone_relive_close_mic");
        } else if (who.equals("踢人")) {
            //踢人
            if (userId.equals(ourseUserId)) {
                exitChatRoom(true, clanId, userId);
            } else {
                getMicStatus(false, clanId, "dealRoomUser_method_out_someone_room");
            }
        } else if (who.equals("更新")) {
            //更新房间
            getMicStatus(false, clanId, "dealRoomUser_method_update_chatroom_people");
        } else if (who.equals("静音")) {
            //静音
            getMicStatus(false, clanId, "dealRoomUser_method_someone_mute");
        } else if (who.equals("解除静音")) {
            //解除静音
            getMicStatus(false, clanId, "dealRoomUser_method_someone_relive_mute");
        } else if (who.equals("送礼物")) {
            //送礼物
        } else if (who.equals("禁言")) {
            //禁言
        } else if (who.equals("解除禁言")) {
            //解除禁言
        }
    }

    /**
     * An empty user id is sent as "n" so the receiver's empty check still passes; for example
     * ("下麦", "2", "") becomes "下麦,2,n".
     */
    private void sendZeGoMessage(String who, String position, String userId) {
        sendAVRoomMsg(who + "," + position + "," + (TextUtils.isEmpty(userId) ? "n" : userId));
    }

    /**
     * Broadcast directly without a server status change; only the targeted user sees the agree
     * dialog.
     */
    public void sendHelpMicRequest(int micPosition, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            sendAVRoomMsg("帮访客上麦" + "," + micPosition + "," + userId);
            ToastUtil.getIntance().showToast(R.string.already_send_up_mic_request);
        } else {
            ToastUtil.getIntance().showToast(R.string.please_select_mic_user);
        }
    }

    /**
     * Called after the server accepted a change: it tells other clients through the room message,
     * then refetches locally. The mute commands always send position "1" and user "n".
     */
    private void notityAllUser(String clanId, int code, int positon, String userId) {
        switch (code) {
            case LocalConfig.UP_MIC:
                sendZeGoMessage("上麦", positon + "", userId);
                getMicStatus(false, clanId, "Hanlder_someone_up_mic");
                break;
            case LocalConfig.DOWN_MIC:
                sendZeGoMessage("下麦", positon + "", userId);
                getMicStatus(false, clanId, "Hanlder_someone_down_mic");
                break;
            case LocalConfig.CLOSE_MIC:
                sendZeGoMessage("封麦", positon + "", userId);
                getMicStatus(false, clanId, "Hanlder_someone_close_mic");
                break;
            case LocalConfig.RELIVE_CLOSE_MIC:
                sendZeGoMessage("解除封麦", positon + "", userId);
                getMicStatus(false, clanId, "Hanlder_someone_relive_close_mic");
                break;
            case LocalConfig.BAN_MIC:
                sendZeGoMessage("禁麦", positon + "", userId);
                //需要大家更新的不是用户，而是麦位
                getMicStatus(false, clanId, "Hanlder,someone ban mic");
                break;
            case LocalConfig.RELIVE_BAN_MIC:
                sendZeGoMessage("解除禁麦", positon + "", userId);
                getMicStatus(false, clanId, "Hanlder_someone_relive_ban_mic");
                break;
            case LocalConfig.HELP_UP_MIC:
                sendZeGoMessage("上麦", positon + "", userId);
                getMicStatus(false, clanId, "Hanlder_help_someone_up_mic");
                break;
            case LocalConfig.MUTE_MIC:
                sendZeGoMessage("静音", "1", "n");
                getMicStatus(false, clanId, "Hanlder_someone_mute_mic");
                break;
            // Both messages go out before exitAvRoom logs out of the room; this exit path also
            // notifies the background listener.
            case LocalConfig.EXIT_CHAT_ROOM:
                sendZeGoMessage("更新", "1", "n");
                sendZeGoMessage("下麦", positon + "", "n");
                exitRoomNotifity(true);
                exitAvRoom();
                break;
            // Refetches first, then broadcasts an update and a down-mic for the seat it left.
            case LocalConfig.RESUME_CHAT_ROOM:
                getMicStatus(false, clanId, "Hanlder_someone_resume_chat");
                sendZeGoMessage("更新", positon + "", "n");
                sendZeGoMessage("下麦", positon + "", "n");//重置麦位
                break;
            case LocalConfig.RELIVE_MUTE_MIC:
                sendZeGoMessage("解除静音", "1", "n");
                getMicStatus(false, clanId, "Hanlder_someone_relive_mute_mic");
                break;
        }
    }

    /**
     * Returns early without a clan id. While joined to the clan's Zego room, the member ids go to
     * the server in the string built by ChatRoomHelper and the reply reaches onRoomUsers;
     * otherwise the UI gets an empty member list.
     */
    public void getRoomUserByIds(String message) {
        List<String> users = getRoomUsers();
        LogUtil.i(TAG, "当前房间人数=" + users.size());
        if (TextUtils.isEmpty(clanId)) return;
        ArrayList<ChatRoomUser> chatRoomUsers = new ArrayList<>();
        if (isEqulaZego() && helper != null) {
            String ids = helper.getRoomUserId(users);
            LogUtil.i(TAG, "ids=" + ids);
            netHelper.setNeedUserbatchRequest(true);
            netHelper.getRoomUserByIds(clanId, ids, message, this);
        } else {
            if (callback != null) callback.updateRoomMember(chatRoomUsers);
        }
    }

    /**
     * Whitespace-only text is dropped, but the text is sent untrimmed. International text goes out
     * as a world message after sensitive-word replacement. Local text becomes a ChatRoomTxtMsg
     * carrying the sender's level, noble, headwear, bubble and medal data, sent through LiveKit
     * with a sensitive-word flag.
     */
    public void sendRoomTextMessage(boolean international, String msg, String backGroundId, String remindType, Map<String, String> map) {
        if (international) {
            if (!TextUtils.isEmpty(msg.trim()))
                sendWordMessage(SensitivewordFilter.replaceWord(msg), remindType, map);
        } else {
            if (!TextUtils.isEmpty(msg.trim())) {
                ArrayList<Mentioned> mentionedList = helper.dealMentionedMessage(remindType, map);
                // Defaults to level 1 when no level info is loaded.
                int user_level = InfoDetail.user_level == null ? 1 : InfoDetail.user_level.getUser_level();
                String noble_type = "";
                if (InfoDetail.is_noble != null) {
                    noble_type = InfoDetail.is_noble.getNoble_type();
                    // Without noble info, the field keeps whatever value an earlier message
                    // stored.
                    noble_expire_time = InfoDetail.is_noble.getNoble_expire_time();
                }
                String headWearImg_url = "";
                String headwearHeadwearsNew = "";
                String headwearSvga = "";
                String headwearWebp = "";
                if (InfoDetail.packages != null) {
                    if (InfoDetail.packages.getHeadwear() != null) {
                        headWearImg_url = InfoDetail.packages.getHeadwear().getCover();
                        headwearHeadwearsNew = InfoDetail.packages.getHeadwear().getHeadwearsNew();
                        headwearSvga = InfoDetail.packages.getHeadwear().getHeadwearsSvga();
                        headwearWebp = InfoDetail.packages.getHeadwear().getHeadwearWebp();
                    }
                }
                String bubble = "";
                String bubble_ar = "";
                String bubble_ios = "";
                String bubble_ARM64 = "";
                String text_color = "";

                if (InfoDetail.packages != null) {
                    if (InfoDetail.packages.getBubble() != null) {
                        bubble_ios = InfoDetail.packages.getBubble().getUsecover_ios();
                        bubble = InfoDetail.packages.getBubble().getUsecover_android();
                        bubble_ar = InfoDetail.packages.getBubble().getUsecover_android_ar();
                        bubble_ARM64 = InfoDetail.packages.getBubble().getUsecover_ios_ar();
                        text_color = InfoDetail.packages.getBubble().getText_color();
                    }
                }

                String medal_img_url = "";
                if (InfoDetail.packages != null) {
                    if (InfoDetail.packages.getMedal() != null) {
                        medal_img_url = InfoDetail.packages.getMedal().getCover();
                    }
                }
                boolean rongMsgGMInfo = InfoDetail.is_agent_gm;
                boolean rongMsgClanInfo = isHaveClan;
                // The entries are positional; keep their order in step with what
                // ChatRoomTxtMsg.obtain reads.
                String[] msgInfo = new String[]{msg, age, InfoDetail.gender, currentIdentity + "",
                        richLevel, charmLevel, remindType, user_level + "", InfoDetail.specialNum, noble_type,
                        backGroundId, headWearImg_url, bubble_ios, bubble, bubble_ARM64, bubble_ar, text_color,
                        medal_img_url, headwearHeadwearsNew, headwearSvga, headwearWebp, noble_expire_time};
                ChatRoomTxtMsg roomTxtMsg = ChatRoomTxtMsg.obtain(rongMsgGMInfo, rongMsgClanInfo, mentionedList, msgInfo);
                // The original text is checked, and the flag travels with the message instead of
                // blocking it.
                boolean isSensitiveWords = SensitivewordFilter.isSensitive(msg);
                LiveKit.sendMessage(clanId, roomTxtMsg, isSensitiveWords);
                Log.i("Chatroom", "sendRongMessage id=" + clanId);
            }
        }
    }

    /**
     * Acts only when the seat user is the local user; empty ids and "n" are ignored. The UI mic
     * button is disabled, publishing stops and the mic is turned off.
     */
    private void downMic(int micPosition, String userId) {
        String ourseUserId = RongIM.getInstance().getCurrentUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (!userId.equals("n")) {
                if (userId.equals(ourseUserId)) {
                    if (callback != null) callback.updateMyMicIsEnable(false, false);
                    stopPublish();
                    setEnableMic(false);
                }
            }
        }
    }

    /**
     * In the current clan, a kick of the local user shows a toast and exits, and any other user
     * goes to the server. In another room the server is asked only when an id is given. The server
     * reply arrives at onOutTherRoom.
     */
    public void outRoom(String roomId, String kickedId, String callClanId, boolean isKickedByMySelf) {
        String ourseUserId = RongIM.getInstance().getCurrentUserId();
        if (roomId.equals(clanId)) {
            if (!TextUtils.isEmpty(kickedId)) {
                if (ourseUserId.equals(kickedId)) {
                    ToastUtil.getIntance().showToast(R.string.you_cover_out_room);
                    exitChatRoom(true, roomId, kickedId);
                } else {
                    netHelper.otherOutRoom(roomId, kickedId, callClanId, isKickedByMySelf, this);
                }
            }
        } else {
            if (!TextUtils.isEmpty(kickedId))
                netHelper.otherOutRoom(roomId, kickedId, callClanId, isKickedByMySelf, this);
        }
    }

    /**
     * Index -1 is ignored. When the seat user is the local user, the mic is enabled, publishing
     * starts, the UI shows an active mic and guide step 4 is shown.
     */
    private void upMic(int micPosition, String userId) {
        if (micPosition != -1) {
            if (helper.isMySelf(userId)) {
                //自己上麦了
                setEnableMic(true);
                startPublish();
                if (callback != null) {
                    callback.updateMyMicIsEnable(true, true);
                    callback.onShowGuide(4);
                }
            }
        }
    }

    /**
     * A ban on the local user keeps publishing but turns the mic off. For other ids, including
     * "n", it checks the seat occupant and applies the same to the local user only if still listed
     * in roomUser.
     */
    private void banMic(int micPosition, String userId) {
        String ourseUserId = RongIM.getInstance().getCurrentUserId();
        if (userId.equals(ourseUserId) && !userId.equalsIgnoreCase("n")) {
            //禁麦
            startPublish();
            setEnableMic(false);
            if (callback != null) callback.updateMyMicIsEnable(false, false);
        } else {
            ChatRoomUser chatRoomUser = helper.getMicUser(micPosition);
            if (chatRoomUser != null) {
                boolean isExis = helper.isExisRoom(chatRoomUser.get_id(), getRoomUsers());
                if (isExis && chatRoomUser.get_id().equals(ourseUserId)) {
                    startPublish();
                    setEnableMic(false);
                    if (callback != null) callback.updateMyMicIsEnable(false, false);
                }
            }
        }
    }

    /**
     * Only the local user is affected: UI mic disabled, publishing stopped and mic off.
     */
    private void closeMicPostion(int micPosition, String userId) {
        if (userId.equals(RongIM.getInstance().getCurrentUserId())) {
            if (callback != null) callback.updateMyMicIsEnable(false, false);
            stopPublish();
            setEnableMic(false);
        }
    }

    /**
     * A seated user first releases the seat; the teardown then happens in notityAllUser on success
     * or in onChangeMicFail. If the user counts as seated but has no index, nothing happens.
     * Unseated users exit at once.
     */
    public void exitChatRoom(boolean alsoBackGround, String clanId, String myId) {
        if (helper.getMicPostionStateByUserId(myId)) {
            int micPosition = helper.getMicIndexByUserId(myId);
            if (micPosition != -1) {
                //需要修改麦位状态
                exitRoomMicStatus(clanId, "", micPosition);
            }
        } else {
            exitRoomNotifity(alsoBackGround);
            exitAvRoom();
        }
    }

    /**
     * Same flow as the three-argument form, but it first stores the background listener that the
     * exit paths notify.
     */
    public void exitChatRoom(boolean alsoBackGround, String clanId, String myId, ExitBackRoomListener
            exitListener) {
        this.exitBackListener = exitListener;
        if (helper.getMicPostionStateByUserId(myId)) {
            int micPosition = helper.getMicIndexByUserId(myId);
            if (micPosition != -1) {
                //需要修改麦位状态
                exitRoomMicStatus(clanId, "", micPosition);
            }
        } else {
            exitRoomNotifity(alsoBackGround);
            exitAvRoom();
        }
    }

    /**
     * For a seated user, switching clans with an anchor id releases the seat through the resume
     * path, otherwise through the exit path. For an unseated user, switching rebuilds the helper
     * in place and reports success, while a plain exit tears down and notifies both listeners.
     */
    public void exitBackChatRoom(boolean isSkipFamily, String clanId, String anchopId, String myId, ExitBackRoomListener
            exitListener) {
        this.exitBackListener = exitListener;
        if (helper.getMicPostionStateByUserId(myId)) {
            int micPosition = helper.getMicIndexByUserId(myId);
            if (micPosition != -1) {
                //需要修改麦位状态
                if (isSkipFamily && !TextUtils.isEmpty(anchopId)) {
                    resumeRoomMicStatus(clanId, anchopId, micPosition);
                } else {
                    exitRoomMicStatus(clanId, "", micPosition);
                }
            }
        } else {
            if (isSkipFamily) {
                exitSkipClanAvroom();
                if (exitBackListener != null) exitBackListener.onExitBackSuccess();
            } else {
                exitAvRoom();
                exitRoomNotifity(true);
            }
        }
    }

    public MicStausList getOldMicUserList() {
        return oldMicUserList;
    }

    public void setOldMicUserList(MicStausList oldMicUserList) {
        this.oldMicUserList = oldMicUserList;
    }

    /**
     * Applies one fetched mic status list. An empty or missing list changes nothing. Each entry is
     * matched with the previous list at the same position to find old headwear. The close flag
     * setter also clears the seat user, so it must run before setMicUser. The list is stored as
     * previous at the end.
     */
    private synchronized void setMicUserInfoAndMicStatus(MicStausList micStausList, boolean isNeedRequest) {
        if (micStausList == null || micStausList.getMicstatus() == null ||
                micStausList.getMicstatus().size() <= 0) return;
        List<MicStausList> micstatus = micStausList.getMicstatus();
        List<MicStausList> oldMicstatus = null;
        MicStausList.UserBean userBeanOld = null;
        if (oldMicUserList != null) {
            oldMicstatus = oldMicUserList.getMicstatus();
        }
        for (int i = 0; i < micstatus.size(); i++) {
            int index = micstatus.get(i).getIndex();
            int status = micstatus.get(i).getStatus();
            MicStausList.UserBean tempUser = micstatus.get(i).getUser();
            if (oldMicstatus != null)
                userBeanOld = oldMicstatus.get(i).getUser();
            /**
             * status：0表示无人，1表示有人，2表示静麦，3表示禁麦，4表示封麦
             */
            if (status == 0 && helper != null) {
                ChatRoomUser removeUser = helper.getMicUser(index);
                if (removeUser != null) {
                    downMic(index, removeUser.get_id());
                }
                setMicPositionIsNull(index, true);
                setMicPostionIsClose(index, false);
                setMicPostionIsBan(index, false);
            } else if (status == 1 && helper != null) {
                setMicPositionIsNull(index, false);
                setMicPostionIsClose(index, false);
                setMicPostionIsBan(index, false);
                upMic(index, tempUser.get_id());
                setMicUser(index, tempUser, userBeanOld);
                dealMicDefunct(tempUser.get_id(), index, isNeedRequest);
            } else if (status == 2 && helper != null) {
                setMicPositionIsNull(index, false);
                setMicPostionIsClose(index, false);
                setMicPostionIsBan(index, false);
                if (helper.isMySelf(tempUser.get_id())) {
                    setEnableMic(false);
                    //需要更新按钮的状态
                    if (callback != null) callback.updateMyMicIsEnable(true, false);
                }
                setMicUser(index, tempUser, userBeanOld);
                setMicMute(index);
                dealMicDefunct(tempUser.get_id(), index, isNeedRequest);
            } else if (status == 3 && helper != null) {
                //设置禁麦
                if (tempUser != null && !TextUtils.isEmpty(tempUser.get_id())) {
                    LogUtil.i(TAG, "tempUser not null" + tempUser.get_id());
                    setMicPositionIsNull(index, false);
                    setMicPostionIsClose(index, false);
                    setMicUser(index, tempUser, userBeanOld);
                    banMic(index, tempUser.get_id());
                    dealMicDefunct(tempUser.get_id(), index, isNeedRequest);
                } else {
                    LogUtil.i(TAG, "tempUser is null" + (tempUser != null ? tempUser.get_id() : null));
                    banMic(index, "n");
                    setMicPositionIsNull(index, true);
                    setMicPostionIsClose(index, false);
                }
                setMicPostionIsBan(index, true);
            } else if (status == 4 && helper != null) {
                LogUtil.i(TAG, "tempUser is null" + (tempUser != null ? tempUser.get_id() : null));
                //设置封麦
                ChatRoomUser chatRoomUser = helper.getMicUser(index);
                if (chatRoomUser != null) {
                    closeMicPostion(index, chatRoomUser.get_id());
                } else {
                    closeMicPostion(index, "n");
                }
                setMicPostionIsClose(index, true);
                setMicPositionIsNull(index, true);
                setMicPostionIsBan(index, false);
            }
        }
        oldMicUserList = micStausList;
    }

    /**
     * The UI update runs from ChatRoomHelper's callback with the index it reports.
     */
    private void setMicMute(int micIndex) {
        helper.setupMicMute(micIndex, new ChatRoomHelper.SetupUICallback() {
            @Override
            public void onSetIndex(int micIndex) {
                if (callback != null) callback.updateMicMute(micIndex);
            }
        });
    }

    /**
     * A null user is ignored. The index is stamped on the bean before storing it, and the UI gets
     * the new avatar, the new headwear, the previous headwear and the nick name.
     */
    private void setMicUser(int micIndex, MicStausList.UserBean tempUser, MicStausList.UserBean userBeanOld) {
        if (tempUser != null) {
            tempUser.setIndex(micIndex);
            helper.setAppointMicUser(micIndex, tempUser);
            if (callback != null) {
                String oldWearImgUrl = "";
                if (userBeanOld != null) {
                    oldWearImgUrl = userBeanOld.getHeadwearsWebp();
                }
                callback.updateMicAvatarImg(micIndex, LocalUrl.getPicUrl(tempUser.getAvatar()),
                        tempUser.getHeadwearsWebp(), oldWearImgUrl, tempUser.getNick_name());
            }
        }
    }

    /**
     * Always clears the stored seat user, whichever way the flag goes, and clears the talking
     * indicator when closing.
     */
    private void setMicPostionIsClose(int micPosition, boolean isClose) {
        helper.setAppointMicUser(micPosition, null);
        helper.setAppointMicIsClose(micPosition, isClose);
        //需要更新麦位
        if (callback != null) callback.updateMicIsCloseImg(micPosition, isClose);
        if (isClose) if (callback != null) callback.stopTalk(micPosition);
    }

    /**
     * Clears the stored seat user only when marking the seat empty; marking it occupied leaves the
     * user as set.
     */
    private void setMicPositionIsNull(int micPosition, boolean isNullPosition) {
        if (isNullPosition) helper.setAppointMicUser(micPosition, null);
        helper.setAppointMicState(micPosition, isNullPosition);
        //需要更新UI
        if (callback != null) callback.updateMicIsNullImg(micPosition, isNullPosition);
        if (isNullPosition) if (callback != null) callback.stopTalk(micPosition);
    }

    /**
     * The talking indicator is cleared on every call, and a second time when banning.
     */
    private void setMicPostionIsBan(int micPosition, boolean isBan) {
        helper.setAppointMicIsBan(micPosition, isBan);
        //需要更新UI
        if (callback != null) {
            callback.updateMicIsBan(micPosition, isBan);
            callback.stopTalk(micPosition);
        }
        if (isBan) if (callback != null) callback.stopTalk(micPosition);
    }

    /**
     * Runs only when the caller asked for a check, roomUser has more than one entry and the seat
     * user is not the local user. A seat user missing from roomUser is taken down through the
     * server. Example: seat 2 held by X while roomUser is [me, Y] leads to downMicStatus for seat
     * 2 with request true.
     */
    private void dealMicDefunct(String userId, int micPositon, boolean isNeedRequest) {
        if (isNeedRequest) {
            if (getRoomUsers().size() > 1 && !helper.isMySelf(userId)) {
                boolean exist = helper.isExisRoom(userId, getRoomUsers());
                if (!exist) {
                    LogUtil.i(TAG, " dealMicDefunct getRoomUsers" + getRoomUsers().size());
                    for (int i = 0; i < getRoomUsers().size(); i++) {
                        LogUtil.i(TAG, "dealMicDefunct userid=" + getRoomUsers().get(i));
                    }
                    downMicStatus(true, clanId, "", userId, micPositon);
                    //下麦
                }
            }
        }
    }

    @Override
    public void onUserDetail(int type, String clanId, UserDetail userDetail, boolean... isOk) {
        if (callback != null) {
            callback.onUserDetail(type, clanId, userDetail, isOk);
            callback.onDismissProgressDialog();
        }
    }

    @Override
    public void onUserDetail(UserDetail userDetail, int distance, double newest_version, String user_id, Object event_bus_tag) {

    }

    @Override
    public void onUserDetailError(String code) {
        if (callback != null) callback.onDismissProgressDialog();
    }

    /**
     * Forwards the magic to ChatRoomHelper with the current clan name; the selected flag travels
     * as the string "true" or "false".
     */
    public void pasreMagicData(UserDetail selectedUser, Magic magic, boolean isSelectedUser,
                               String reserved, String senderId, String
                                       senderName, String bgUrl, String bgName, String count, String heatLevel
    ) {
        helper.sendMagicMessage(selectedUser, senderId, magic.get_id(), magic.getCover(),
                reserved, clanName, heatLevel,
                bgUrl, bgName, count,
                Boolean.toString(isSelectedUser)
        );
    }

    //延时检查该对象是否还在房间里面
    public void checkOutUserExis(String roomId, String userId) {
        Message msg = new Message();
        msg.what = CHECK_USER_ONLINE_WHAT;
        Bundle bundle = new Bundle();
        bundle.putString("clanId", roomId);
        bundle.putString("userId", userId);
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, checkUserIsOnline);
        LogUtil.i(TAG, "send CHECK_USER_ONLINE_WHAT");
    }

    /**
     * A kick of the local user in the current clan exits; otherwise the current room is told with
     * a "踢人" message. When replay is requested, the user is recorded once by id. The delayed
     * presence check is scheduled in every case.
     */
    @Override
    public void onOutTherRoom(String roomId, String userId, long outTime, boolean isMagicEffect, boolean isNeedReplay) {
        LogUtil.i(TAG, "onOutTherRoom 收到回调");
        String ourseUserId = RongIM.getInstance().getCurrentUserId();
        if (userId.equals(ourseUserId) && clanId.equals(roomId)) {
            exitChatRoom(true, roomId, userId);
        } else {
            //通知房间里的其他人
            if (roomId.equals(clanId))
                sendZeGoMessage("踢人", "n", userId);
        }
        //将指定用户保存
        if (isNeedReplay) {
            if (!TextUtils.isEmpty(userId)) {
                if (!isExisOutRoomUser(userId)) {
                    OutRoomUser outRoomUser = new OutRoomUser();
                    outRoomUser.setUserId(userId);
                    outRoomUser.setMagic(isMagicEffect);
                    outRoomUser.setOutTime(outTime);
                    outRoomUser.setRoomId(roomId);
                    outRoomUsers.add(outRoomUser);
                }
            }
        }
        checkOutUserExis(roomId, userId);
    }

    /**
     * Does nothing when the user holds no seat.
     */
    @Override
    public void executeDownMic(String clanId, String userId) {
        int position = helper.getMicIndexByUserId(userId);
        if (position != -1) {
            downMicStatus(false, clanId, "", userId, position);
        }
    }

    /**
     * Stores the clan fields and identity. The unauthorized stream check is cancelled before it
     * may be rescheduled, so repeated detail loads never stack two copies, and it runs only when
     * the app enables it for super admins or identity 116 and above. The greeting goes out last.
     */
    @Override
    public void onClanDetailById(ClanMember clanMember, ClanInfo clanInfo, int currentIdentity, boolean isSuperAdmin) {
        this.currentIdentity = currentIdentity;
        this.isSuperAdmin = isSuperAdmin;
        clanId = clanInfo.get_id();
        clanName = clanInfo.getName();
        clanImg = clanInfo.getAvatar();
        clanLevel = clanInfo.getClanLevel();
        isHaveLock = clanInfo.isCanLock();
        isLock = clanInfo.isLock();
        clanBackground = clanInfo.getBackground_image();
        if (helper != null) helper.setClanMemberInfo(clanMember);
        handler.removeCallbacks(monitorLawLessStream);
        //管理员才检查非法推流
        if (baseApp.isOpenLawLessCheck() && (isSuperAdmin || currentIdentity >= 116)) {
            handler.postDelayed(monitorLawLessStream, monitorLawlessStreamTime);
        }
        if (callback != null) callback.setClanInfo(clanInfo);
        sendGreetingText(clanInfo);
    }

    /**
     * A missing or empty user list becomes an empty list. Lists of two or more are sorted by the
     * elements' natural order before the UI gets them and their count.
     */
    @Override
    public void onRoomUsers(ChatRoomUser chatRoomUser) {
        Log.i(TAG, "onRoomUsers 获取成员成功");
        List users;
        if (chatRoomUser.getUsers() != null && chatRoomUser.getUsers().size() > 0) {
            users = chatRoomUser.getUsers();
            LogUtil.e(TAG, "onRoomUsers 获取房间成员" + chatRoomUser.getUsers().size());
        } else {
            users = new ArrayList<>();
        }
        if (users.size() > 1) {
            Collections.sort(users);
        }
        if (callback != null) {
            callback.updateRoomMember(users);
            callback.updateRoomMemberNumBer(users.size());
        }
    }

    @Override
    public void onNeedUserBatch(boolean isNeed, String who) {
        if (isNeed) {
            getRoomUserByIds(who);
        }
    }

    /**
     * On the resume path the seat is emptied locally and the UI moves to the other clan before the
     * broadcast.
     */
    @Override
    public void onChangeMicStatus(String clanId, String skipClanId, String userId, int micPosition, int code) {
        if (code == LocalConfig.RESUME_CHAT_ROOM && callback != null) {
            setMicPositionIsNull(micPosition, true);
            callback.skipClan(skipClanId);
        }
        notityAllUser(clanId, code, micPosition, userId);
    }

    /**
     * A failed exit still tears down when a foreground listener exists; with only a background
     * listener, that listener is told of the failure and the session stays. The UI is told of the
     * failure in every case.
     */
    @Override
    public void onChangeMicFail(String clanId, int currentStatus) {
        if (currentStatus == LocalConfig.EXIT_CHAT_ROOM) {
            if (exitBackListener != null) exitBackListener.onExitBackFail();
            if (exitRoomListener != null) {
                exitRoomListener.exitChatRoom(0);
                exitAvRoom();
            }
        }
        if (callback != null) callback.changeMicFail();
    }

    /**
     * The list is applied before being stored as micUserList, then members are refreshed with the
     * same label.
     */
    @Override
    public void onMicStatus(boolean isNeedRequest, String who, MicStausList micUserList) {
        setMicUserInfoAndMicStatus(micUserList, isNeedRequest);
        this.micUserList = micUserList;
        getRoomUserByIds(who);
        if (callback != null) callback.getMicStatus();
    }

    public MicStausList getMicUserList() {
        return micUserList;
    }

    public void setMicUserList(MicStausList micUserList) {
        this.micUserList = micUserList;
    }

    @Override
    public void onNeedGetMic(boolean requestQueue, String clanId, boolean isNeed, String who) {
        if (isNeed) {
            getMicStatus(requestQueue, clanId, who);
        }
    }

    /**
     * The map is read for logging before the switch, so it must not be null. Code "0" announces
     * the send to the room and broadcasts the world message, with a single mention only for type
     * "2". Code "202" opens the balance dialog through the handler, and any other code shows the
     * error text.
     */
    @Override
    public void onSendWordMessage(String code, String worldText, String errorMsg, String mentionedType, Map<String, String> map) {
        LogUtil.i("remindUser---", "onSendWordMessage---" + map.get("receiveisVip"));
        switch (code) {
            case "0":
                ArrayList<Mentioned> mentionedList = new ArrayList<>();
                if (mentionedType.equals("2")) {
                    Mentioned mentioned = new Mentioned();
                    mentioned.setUser_id(map.get("user_id"));
                    mentioned.setNick_name(map.get("nick_name"));
                    mentioned.setGender(map.get("gender"));
                    mentioned.setAvatar(map.get("avatar"));
                    mentionedList.add(mentioned);
                }
                String ourseUserId = RongIM.getInstance().getCurrentUserId();
                SendWorldMsg sendWorldMsg = SendWorldMsg.obtain(clanId, ourseUserId);
                LiveKit.sendSeriverMessage(clanId, sendWorldMsg);
                helper.AllsendWorldMessage(context, worldText, clanId, clanName, InfoDetail.gender, "", "", "", "", "", "", "", "",
                        "", mentionedType, "1", mentionedList, map.get("headwear"), "", null, "", "", map.get("receiveisVip"),
                        map.get("receiveHeadwearWebp"));
                break;
            case "202":
                handler.sendEmptyMessage(LocalConfig.BALNACE_INSUFFICIENT);
                break;
            default:
                ToastUtil.getIntance().showToast(errorMsg);
                break;
        }
    }

    /**
     * "0" shows success, "203" opens the balance dialog through the handler, and any other code
     * shows the server message.
     */
    @Override
    public void onCallClanResult(String code, String message) {
        switch (code) {
            case "0":
                ToastUtil.getIntance().showToast(R.string.call_success_text);
                break;
            case "203":
                handler.sendEmptyMessage(LocalConfig.BALNACE_INSUFFICIENT);
                break;
            default:
                ToastUtil.getIntance().showToast(message);
                break;
        }
    }

    @Override
    public void onFollowSuccess(boolean isSuccess, String clanId, String message) {
        ToastUtil.getIntance().showToast(message);
        if (callback != null && isSuccess) callback.updateFollowClan(clanId);
    }

    /**
     * On success the lucky number goes out as the local user's own text message, with the number
     * in the background id slot. On failure the message is shown, and code "2002" also opens the
     * balance dialog.
     */
    @Override
    public void onSendLuckNum(boolean isSuccess, String luckNumber, String code, String message) {
        if (isSuccess) {
            sendRoomTextMessage(false, UIUtil.getString(R.string.lucky_number), luckNumber, "0", new HashMap<String, String>());
        } else {
            ToastUtil.getIntance().showToast(message);
            if (code.equals("2002")) {
                if (callback != null) callback.showInsufficientBalanceDialog();
            }
        }
    }

    /**
     * Static, with a weak reference, so pending delayed messages do not keep the helper alive
     * after exit.
     */
    private static class AvRoomHandler extends Handler {
        WeakReference<AvRoomHelper> weakReference;

        public AvRoomHandler(AvRoomHelper avRoomHelper) {
            weakReference = new WeakReference<>(avRoomHelper);
        }

        @Override
        public void handleMessage(Message msg) {
            // May be null once the helper has been collected; most cases check before use.
            AvRoomHelper avRoomHelper = weakReference.get();
            String ourseUserId = RongIM.getInstance().getCurrentUserId();
            switch (msg.what) {
                case 2032:
                    int upPosition = (int) msg.obj;
                    break;
                case 2033:
                    int downPosition = (int) msg.obj;
                    break;
                // Posted 500 ms after login success, or at once on resume. If the Zego room
                // matches the clan, the seat list is fetched; otherwise a background session exits
                // and a foreground one shows lost connection.
                case LocalConfig.INTO_ZEGO_ROOM_SUCCESS:
                    Log.i(TAG, "JoinRoom Notity into Room");
                    if (avRoomHelper != null) {
                        if (avRoomHelper.isEqulaZego()) {
                            avRoomHelper.getMicStatus(true, avRoomHelper.clanId,
                                    "Hanlder_into_chatroom_success");
                        } else {
                            if (avRoomHelper.isBackRuning) {
                                avRoomHelper.exitBackChatRoom(false, avRoomHelper.clanId,
                                        "", ourseUserId, null);
                            } else {
                                if (avRoomHelper.callback != null) avRoomHelper.callback.lostConnection();
                            }
                        }
                    }
                    break;
                // Shows the disconnect toast, then exits a background session or reports lost
                // connection to the foreground UI.
                case LocalConfig.VOICE_LOST_CONNECTION:
                    ToastUtil.getIntance().showToast(R.string.network_disconnect_please_agin_go);
                    if (avRoomHelper != null) {
                        if (avRoomHelper.isBackRuning) {
                            avRoomHelper.exitBackChatRoom(false, avRoomHelper.clanId, "", ourseUserId, null);
                        } else {
                            if (avRoomHelper.callback != null) avRoomHelper.callback.lostConnection();
                        }
                    }
                    break;
                case LocalConfig.RECIVE_ZEGO_MESSAGE:
                    String avMsg = (String) msg.obj;
                    avRoomHelper.dealAvRoomMsg(avMsg);
                    break;
                // The LiveKit message is handed to ChatRoomNetHelper with the current clan; its
                // results return through this helper's callbacks.
                case LiveKit.MESSAGE_PRIVARE_MAGIC:
                    LogUtil.i(TAG, "PRIVARE_MAGIC:收到魔法私聊消息");
                    if (avRoomHelper != null)
                        avRoomHelper.netHelper.executeMagicEffect(avRoomHelper.clanId, msg, avRoomHelper);
                    break;
                case CHECK_USER_ONLINE_WHAT:
                    checkUserIsOut(avRoomHelper, msg.getData());
                    break;
                case LocalConfig.BALNACE_INSUFFICIENT:
                    if (avRoomHelper != null && avRoomHelper.callback != null)
                        avRoomHelper.callback.showInsufficientBalanceDialog();
                    break;
            }
        }

        /**
         * The user id and clan id come from the bundle built in checkOutUserExis; a user still in
         * roomUser after the delay is kicked from Zego again.
         */
        private void checkUserIsOut(AvRoomHelper avRoomHelper, Bundle data) {
            if (avRoomHelper != null) {
                String userId = data.getString("userId", "");
                String clanId = data.getString("clanId", "");
                LogUtil.i(TAG, "rec" + userId);
                boolean isExis = avRoomHelper.helper.userIsExist(userId, avRoomHelper.roomUser);
                if (isExis) {
                    //仍在房间，需要踢人
                    avRoomHelper.netHelper.kickOutZego(true, clanId, userId, avRoomHelper);
                }
            }
        }
    }

    /**
     * Reposts itself after each run, so polling continues until removeTool clears the handler.
     */
    private class MonitorSound implements Runnable {
        @Override
        public void run() {
            monitorOneselfStreamSound();
            monitorStreamSound();
            handler.postDelayed(this, monitorSoundTime);
        }
    }

    /**
     * Every 90 seconds, users who publish a stream without holding a seat in the current clan are
     * passed to a Zego kick, with the app setting deciding whether the kick is enabled. The
     * runnable reposts itself until the handler is cleared.
     */
    private class MonitorLawLessStream implements Runnable {
        @Override
        public void run() {
            LogUtil.i(TAG, "MonitorLawLessStream");
            String roomId = clanId;
            List<String> users = compareStreamByMicUser(roomId);
            if (users != null && users.size() > 0 && roomId.equals(clanId)) {
                //踢人
                LogUtil.i(TAG, "MonitorLawLessStream if");
                netHelper.kickOutZego(baseApp.isEnableZegoKick(), AvRoomHelper.this.clanId, users, instance);
            }
            handler.postDelayed(this, monitorLawlessStreamTime);
        }
    }

    /**
     * Kicked users who hold a seat are first taken down through the server; then all of them leave
     * roomUser, which refreshes members or mic status.
     */
    @Override
    public void onZegoKickSuccess(String clanId, List<String> userIds) {
        for (int i = 0; i < userIds.size(); i++) {
            String kickId = userIds.get(i);
            LogUtil.i(TAG, "onZegoKickSuccess" + kickId);
            if (helper.getMicPostionStateByUserId(kickId)) {
                int position = helper.getMicIndexByUserId(kickId);
                if (position != -1) {
                    //逻辑停播下麦
                    AvRoomHelper.this.downMicStatus(false, clanId, "", kickId, position);
                }
            }
        }
        removeUser(userIds);
    }

    /**
     * The view is re-enabled first so it can be tapped again even without a UI callback.
     */
    @Override
    public void onRedpacketSuccess(View view, String redpacketId, String status, String gold, String totalCount, String gotCount, List<RedpacketInfo> redpacketInfoList) {
        view.setEnabled(true);
        view.setClickable(true);
        if (callback != null) {
            callback.onDismissProgressDialog();
            callback.openRedPacketDialog(redpacketId, status, gold, totalCount, gotCount, redpacketInfoList);
        }
    }

    @Override
    public void onRedpacketFail(View view, String code, String error) {
        view.setEnabled(true);
        view.setClickable(true);
        ToastUtil.getIntance().showLongToast(error);
        if (callback != null) callback.onDismissProgressDialog();
    }

    /**
     * Updates the local user's age, charm and rich levels and clan membership, which later room
     * text messages carry.
     */
    @Override
    public void onUserDetail(final UserDetail userDetail) {
        //更新自己的用户信息 包含 财富等级和魅力等级
        String myId = RongIM.getInstance().getCurrentUserId();
        age = userDetail.age;
        charmLevel = helper.setMyCharmLevel(userDetail, myId);
        richLevel = helper.setMyRichLevel(userDetail, myId);
        isHaveClan = !TextUtils.isEmpty(userDetail.clan_id);
        if (callback != null) callback.onDismissProgressDialog();

    }

    /**
     * Only one agree dialog is kept, and a showing one is dismissed before a new one is built.
     */
    private MyAlertDialog agreeUpMicDialog;

    /**
     * Needs a current Activity that is not finishing, otherwise no dialog is shown. Accepting logs
     * an analytics event and asks for the seat for the invited user through helpMicStatus;
     * refusing only logs an event.
     */
    private void showAgreeMicDialog(final String userId, final int index) {
        final BaseApp baseApp = (BaseApp) context.getApplicationContext();
        Activity activity = baseApp.getCurrentAcivity();
        if (agreeUpMicDialog != null && agreeUpMicDialog.isShowing()) {
            agreeUpMicDialog.dismiss();
        }
        if (activity != null && !activity.isFinishing()) {
            agreeUpMicDialog = new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
                @Override
                public void onAlter() {
                    //同意上麦
                    MobclickAgent.onEvent(baseApp, "FM7_14_1");
                    helpMicStatus(clanId, "", userId, index);
                }
            });

            agreeUpMicDialog.setOnNegativeAlterListener(new MyAlertDialog.OnNegativeAlterListener() {
                @Override
                public void onAlter() {
                    MobclickAgent.onEvent(baseApp, "FM7_14_2");
                }
            });
            agreeUpMicDialog.showAlertDialog(UIUtil.getString(R.string.invite_up_mic_chat),
                    UIUtil.getString(R.string.accept_text),
                    UIUtil.getString(R.string.refuse_text));
        }
    }
}
