/*
 * Runs the app's Rong Cloud IM session from the main screen and passes a few account calls through
 * to model objects built in the constructor. connectionRongCloud connects with the token stored in
 * LoginSharePreference. On success it loads the conversation list, fetches the users behind those
 * conversations and puts them in the IM user cache. It then registers this class as the IM user
 * info provider, forwards private unread counts to the MainCallback and joins the world room.
 * Update checks, level info and online/offline status go straight to the models.
 */
package com.SelsaNor.Wala.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.MainCallback;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.callback.account.UserStatusCallback;
import com.SelsaNor.Wala.callback.common.CheckUpdateCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.invite.UserInfoRequest;
import com.SelsaNor.Wala.model.AcountModel;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainController implements RongIM.UserInfoProvider {

    private final String TAG = MainController.class.getSimpleName();
    private CommonModel commonModel;
    private UserModel userModel;
    private AcountModel acountModel;
    /**
     * Read at every unread-count change; while it is null the counts are not delivered anywhere.
     */
    private MainCallback mainCallback;

    public MainController() {
        commonModel = new CommonModelImpl();
        userModel = new UserModelImpl();
        acountModel = new AcountModelImpl();
    }

    public void setCallback(MainCallback callback) {
        this.mainCallback = callback;
    }

    /**
     * Sends the platform "android" with the installed versionName; if the package lookup fails,
     * the trace is printed and callback is never invoked.
     */
    public void checkUpdateApp(Activity activity, CheckUpdateCallback callback) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            commonModel.checkUpdateApp("android", packageInfo.versionName, callback);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void getUserLevelInfo(UserLevelResultCallback callback) {
        // Uses the static InfoDetail._id, so the current user's details must be loaded before this
        // call gives a meaningful result.
        userModel.getUserLevelInfo(InfoDetail._id, callback);
    }

    public void requestOnline(UserStatusCallback callback) {
        acountModel.requestOnline(callback);
    }

    public void requestOffline(UserStatusCallback callback) {
        acountModel.requestOffline(callback);
    }

    public void connectionRongCloud(final String sign, final Context mContext) {
        // Taken before connecting, so every recorded event carries the time the attempt began
        // rather than when the result arrived.
        final long clickBtnTime = System.currentTimeMillis();
        String ryToken = LoginSharePreference.getAppConfig(mContext).readToken();
        // Connects only in the app's main process, where the process name equals the package name;
        // in any other process the method returns with no connection, no callback and no event.
        if (BaseApp.getApplication().getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(BaseApp.getApplication()))) {
            LogUtil.e(TAG, "rykey:=  " + LocalConfig.RONGCLOUD_KEY);
            RongIM.connect(ryToken, new RongIMClient.ConnectCallback() {
                public void onSuccess(String result) { // 用户信息连接成功
                    Log.i(TAG, "onSuccess" + result);
                    BaseApp.isRongYunInit = true;
                    // Events are recorded only when sign is non-empty; sign has no other use here.
                    if (!TextUtils.isEmpty(sign)) {
                        commonModel.eventRecord("连接融云", clickBtnTime, "0", "onSuccess");
                    }
                    // result is the connected user's id; getChatList adds it to the id list, so
                    // the current user's profile is fetched along with the conversation partners.
                    getChatList(result);
                    LogUtil.i(TAG, "链接成功");
                    // These setup steps run after each successful connect, never on an error.
                    initRongIMUserInfo();
                    initRongIMUnReadListener();
                    initWordRoom();
                }

                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus arg0) {
                }

                public void onError(RongIMClient.ConnectionErrorCode errorCode) { // 连接融云失败
                    Log.i(TAG, "--onError" + errorCode.getValue());
                    // A bad token is recorded with code "-1"; any other error records its numeric
                    // value as both code and message.
                    if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        Log.i(TAG, "--onTokenIncorrect");
                        MobclickAgent.onEvent(mContext, "022");
                        if (!TextUtils.isEmpty(sign)) {
                            commonModel.eventRecord("连接融云", clickBtnTime, "-1", "onTokenIncorrect");
                        }

                    } else {
                        Log.i(TAG, "--onError" + errorCode.getValue());
                        MobclickAgent.onEvent(mContext, "022");
                        if (!TextUtils.isEmpty(sign)) {
                            commonModel.eventRecord("连接融云", clickBtnTime, "" + errorCode.getValue(), "" + errorCode.getValue());
                        }
                    }
                }
            });
        }
    }

    private void getChatList(final String result) {
        Log.e("MainController", "getChatList");
        // Asks the SDK to attach the sender's user info to messages.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationTitles) {
                List<String> userId = new ArrayList<>();
                Log.i(TAG, "有用户数据");
                // A null list sends no request; an empty list still sends one containing only the
                // current user's id.
                if (conversationTitles != null) {
                    for (Conversation item :
                            conversationTitles) {
                        userId.add(item.getTargetId());
                        LogUtil.i(TAG, "getChatList:" + item.getTargetId());
                    }
                    userId.add(result);
                    requestUserInfo(userId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i(TAG, "ErrorCode: " + errorCode);
            }
        });
    }


    /**
     * 对获取的userId集合进行转变
     */
    private String getStringIds(List<String> userId) {
        // Example: ids "12" and "34" give ["12","34"]; null or empty input gives an empty string,
        // and duplicates are kept.
        String ids = "";
        if (userId != null && userId.size() > 0) {
            JsonArray ja = new JsonArray();
            for (int i = 0; i < userId.size(); i++) {
                ja.add(userId.get(i));
            }
            ids = ja.toString();
        }
        return ids;
    }


    /**
     * 向服务器请求用户信息
     */
    private void requestUserInfo(List<String> userId) {
        Log.e("MainController", "requestUserInfo");
        Map<String, String> params = new HashMap<>();
        // user_ids carries the JSON array string from getStringIds, and target names the
        // server-side handler.
        params.put("user_ids", getStringIds(userId));
        params.put("target", "ConnectRongHelper");
        LogUtil.i("tag", "ConnectRongHelper==" + getStringIds(userId));
        new UserInfoRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                ChatRoomUser chatRoomUser = new ChatRoomUser();
                // Reads the "data" field of the response; a null result leaves the IM cache
                // unchanged and the object built above is discarded.
                chatRoomUser = GsonUtil.parse(msg, ChatRoomUser.class, "data");
                if (chatRoomUser != null) {
                    initRongIMUn(chatRoomUser.getUsers());
                }
            }

            @Override
            public void onFail(String code, String msg, String orginMsg) {
                Log.e("tag", "获取对话列表错误--》" + msg);
            }
        });
    }


    /**
     * 初始化融云用户数据,方法立即返回，从缓存中获取
     */
    private void initRongIMUserInfo() {
        // The true flag lets the SDK cache what this provider supplies; getUserInfo below fills
        // that cache asynchronously.
        RongIM.setUserInfoProvider(this, true);
    }


    /**
     * 融云未读消息监听器
     */
    private void initRongIMUnReadListener() {
        LogUtil.d("MainActivity", "initRongIMUnReadListener");
        if (RongIM.getInstance() != null) {
            LogUtil.d("MainActivity", "RongIM.getInstance() != null");
            // Only private conversations are counted; mainCallback is read at each change, so a
            // callback set after connecting still receives later counts.
            RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
                @Override
                public void onCountChanged(int i) {
                    LogUtil.i("tag", "onMessageIncreased" + i);
                    if (mainCallback != null) {
                        mainCallback.getRongCloundUnReadMessage(i);
                    }
                }
            }, Conversation.ConversationType.PRIVATE);

        }
    }


    private void initRongIMUn(List<ChatRoomUser> users) {
        if (users != null) {
            for (
                    ChatRoomUser item : users
                    ) {

                // Each user becomes an IM UserInfo with id, nickname and a full avatar URL from
                // LocalUrl.getPicUrl, refreshing the cached entry for that id.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(item.get_id(),item.getNick_name(), Uri.parse(LocalUrl.getPicUrl(item.getAvatar()))));
            }
        }
    }

    public void downLoadSplash(){

    }

    public void clearRongIM(){
        // Removes every listed conversation except those whose target id is "1", "2", "3" or "13";
        // each removal is issued as a private conversation, and a list error is ignored.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if(conversations!=null&&conversations.size()>0){
                    for (Conversation item : conversations) {
                        String TargetId = item.getTargetId();
                        if (!TargetId.equals("1") && !TargetId.equals("2") && !TargetId.equals("3") && !TargetId.equals("13")) {
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, TargetId, null);
                        }
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    /**
     * 加入世界聊天室用的
     */
    private void initWordRoom() {
        // Join results are only logged; nothing else waits on them.
        LiveKit.joinWordRoom(-1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("wordMsg", "进入世界房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.i("wordMsg", "进入世界房间失败-->" + errorCode);
            }
        });

    }


    /**
     * 向融云提供用户数据,用户信息异步获取后刷新到缓存中
     */
    @Override
    public UserInfo getUserInfo(final String userId) {
        LogUtil.i("RongCould", "getUserInfo=" + userId);

        // Empty ids and the id "rong", in any letter case, skip the lookup.
        if (!TextUtils.isEmpty(userId) && !userId.equalsIgnoreCase("rong")) {
            userModel.getSimpleUserDetail(userId, new UserDetailCallBack() {
                @Override
                public void onUserDetail(UserDetail userDetail) {
                    UserInfo userInfo = new UserInfo(userId, userDetail.nick_name, Uri.parse(LocalUrl.getPicUrl(userDetail.avatar)));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    LogUtil.i("RongCould", "getUserInfo =" + RongIM.getInstance().getCurrentUserId());
                }

                @Override
                public void onUserDetail(UserDetail userDetail, int status, double balance, String emotion, Object relation) {

                }

                @Override
                public void onUserDetail(int status, String msg, UserDetail userDetail, boolean... isDown) {

                }

                @Override
                public void onUserDetailError(String msg) {

                }
            });
        }

        // Always returns null; the user's info becomes available only through refreshUserInfoCache
        // above.
        return null;
    }


}
