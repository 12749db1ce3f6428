/*
 * Wraps the friend endpoints of FriendService in asynchronous Retrofit calls and reports each
 * outcome to a callback supplied by the caller. The constructor builds the service once, and every
 * public method builds one Call and enqueues it. In the RetrofitCallback, the success path either
 * parses the "data" field with GsonUtil or just echoes the action, and the failure path forwards
 * the server's code or message. Three list queries share getFriends and differ only by a type
 * string ("list", "to_me", "from_me"). The friend actions share sendFriendAnyRequest and differ by
 * an action string, which is handed back to the callback together with the caller's index.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.ContactFriend;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.callback.friend.FriendContactCallback;
import com.SelsaNor.Wala.callback.friend.FriendFacebookCallback;
import com.SelsaNor.Wala.callback.friend.FriendListCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.callback.friend.ReportCallback;
import com.SelsaNor.Wala.database.LogEventPreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.FriendModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.FriendService;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.facebook.AccessToken;

import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import retrofit2.Call;

/**
 * 好友相关
 */
public class FriendModelImpl implements FriendModel {

    private final String TAG = "FriendModel";

    /**
     * Shared by every request method; it is assigned only in the constructor.
     */
    private FriendService service;

    public FriendModelImpl() {
        // The service proxy is created once per instance from the shared RetrofitClient, so all
        // calls made through this object use the same Retrofit configuration.
        service = RetrofitClient.getInstance().getRetrofit().create(FriendService.class);
    }

    /**
     * 获取好友列表
     *
     * @param page     切换页的标识
     * @param callback
     */
    @Override
    public void getMyFriends(final int page, final FriendListCallback callback) {
        // The "list" type selects the user's own friends. The page is captured and passed back
        // because responses arrive asynchronously, and the caller needs to know which page a reply
        // belongs to.
        Call<String> call = service.getFriends(page, "list");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i(TAG, "getMyFriends=" + data);
                // GsonUtil reads the "data" member of the response into a Friend wrapper, whose
                // list is handed to the callback as received.
                Friend friend = GsonUtil.parse(data, Friend.class, "data");
                if (callback != null) {
                    // A count of -1 is sent because this query reads no count. getFriendRequest
                    // sends the parsed count in the same position instead.
                    callback.onFriends(page, -1, friend.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    // The page is returned with the error so the caller can handle the failure for
                    // that particular page.
                    callback.onFriendError(code, msg, page);
                }
            }
        });
    }

    /**
     * 好友请求
     *
     * @param page     切换页的标识
     * @param callback
     */
    @Override
    public void getFriendRequest(final int page, final FriendListCallback callback) {
        // The "to_me" type selects requests that other users sent to this user.
        Call<String> call = service.getFriends(page, "to_me");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i(TAG, "getFriendRequest=" + data);
                Friend friend = GsonUtil.parse(data, Friend.class, "data");
                if (callback != null) {
                    // NumberUtils.toInt gives 0 when count is null or not numeric. For example,
                    // "12" becomes 12, and both "abc" and null become 0, so the callback always
                    // receives an int.
                    int count = NumberUtils.toInt(friend.count);
                    callback.onFriends(page, count, friend.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendError(code, msg, page);
                }
            }
        });
    }

    /**
     * 添加好友
     *
     * @param page     切换页的标识
     * @param callback
     */
    @Override
    public void getAddFriendRequest(final int page, final FriendListCallback callback) {
        // The "from_me" type selects requests this user sent. On success the response is only
        // logged, so the callback hears from this method only through onFriendError.
        Call<String> call = service.getFriends(page, "from_me");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i(TAG, "getAddFriendRequest=" + data);
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendError(code, msg, page);
                }
            }
        });
    }

    /**
     * 获取通讯录中正在使用app的好友
     *
     * @param reqType  请求类型标记
     * @param phones
     * @param callback
     */
    @Override
    public void getContactFriendByApp(final int reqType, String phones, final FriendContactCallback callback) {
        // The phones string is sent to the server unchanged. reqType is never sent; it is only
        // echoed back in onContactFriends so the caller can tell which of its requests this reply
        // answers.
        Call<String> call = service.getContactFriendByApp(phones);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i(TAG, "getContactFriendByApp=" + data);
                ContactFriend contactFriend = GsonUtil.parse(data, ContactFriend.class, "data");
                if (callback != null) {
                    callback.onContactFriends(reqType, contactFriend.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onContactFriendError(code, msg);
                }
            }
        });
    }

    /**
     * 获取在使用APP中的Facebook好友
     *
     * @param facebookIds
     * @param callback
     */
    @Override
    public void getFacebookFriendByApp(String facebookIds, final FriendFacebookCallback callback) {
        Call<String> call = service.getFacebookFriendByApp(facebookIds);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i(TAG, "getFacebookFriendByApp=" + data);
                Friend friend = GsonUtil.parse(data, Friend.class, "data");
                // The filter runs only on a non-null, non-empty list. Because removeData edits
                // that same list in place, the callback receives the filtered list.
                if (friend.getList() != null && friend.getList().size() > 0) {
                    removeData(friend.getList());
                }
                if (callback != null) {
                    callback.getUsingAppByFacebookFriend(friend.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendsError(msg);
                }
            }
        });
    }

    @Override
    public void getFacebookFriend(AccessToken accessToken, final FriendFacebookCallback callback) {
    }

    /**
     * Removes, in place, every user who is already a friend and the current user (matched by
     * InfoDetail._id). For example, [A is_friend, B with the own id, C] becomes [C].
     * Iterator.remove is used because removing through the list inside a for-each loop would throw
     * ConcurrentModificationException. The list must support removal.
     */
    private void removeData(List<Friend> list) {
        Iterator<Friend> it = list.iterator();
        while (it.hasNext()) {
            Friend x = it.next();
            if (x.isIs_friend() || x.get_id().equals(InfoDetail._id)) {
                it.remove();
            }
        }
    }

    /**
     * 接受好友请求
     *
     * @param index    点击的index
     * @param userId   发请求的，请求好友的
     * @param callback
     */
    @Override
    public void agreeFriendRequest(final int index, String userId, final FriendRequestCallback callback) {
        // The "accept" action accepts the request from userId.
        Call<String> call = service.sendFriendAnyRequest(userId, "accept");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                // The accepted-friend count is saved and the analytics event is logged before the
                // null check, so both happen even when no callback was given. The preference store
                // is reached through the current activity.
                LogEventPreference.getAppConfig(ActivityUtil.getCurrentActivity()).saveAgreeFriendNum();
                LogEvents.getInstance().agreeFriend();
                if (callback != null) {
                    // The action string and index are passed back so that one
                    // FriendRequestCallback can serve every action and still know which action and
                    // which row finished.
                    callback.onFriendRequstSuccess("accept", index);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendRequestFail(msg);
                }
            }
        });
    }

    /**
     * 删除好友请求....取消添加好友
     *
     * @param index    点击的index
     * @param userId   发请求的，请求好友的
     * @param callback
     */
    @Override
    public void removeFriendRequest(final int index, String userId, final FriendRequestCallback callback) {
        // The "request_delete" action removes a pending request.
        Call<String> call = service.sendFriendAnyRequest(userId, "request_delete");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    // The log calls sit inside the null checks, so nothing is logged when the
                    // callback is null.
                    LogUtil.i("removeFriendRequest", "=========" + data);
                    callback.onFriendRequstSuccess("request_delete", index);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    LogUtil.i("removeFriendRequest", "=====fail====" + ret);
                    callback.onFriendRequestFail(msg);
                }
            }
        });
    }

    /**
     * 拒绝添加某人好友
     *
     * @param index    点击的index
     * @param userId   发请求的，请求好友的
     * @param callback
     */
    @Override
    public void refuseFriendRequest(final int index, String userId, final FriendRequestCallback callback) {
        // The "refuse" action declines the request from userId.
        Call<String> call = service.sendFriendAnyRequest(userId, "refuse");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onFriendRequstSuccess("refuse", index);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendRequestFail(msg);
                }
            }
        });
    }

    /**
     * 添加好友
     *
     * @param index    点击的index
     * @param userId   发请求的，请求好友的
     * @param callback
     */
    @Override
    public void sendAddFriendRequest(final int index, String userId, final FriendRequestCallback callback) {
        // The "request" action sends a friend request to userId.
        Call<String> call = service.sendFriendAnyRequest(userId, "request");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                // The sendFriendReq analytics event is logged only after the server confirms the
                // request, and it is logged whether or not a callback was given.
                LogEvents.getInstance().sendFriendReq();
                if (callback != null) {
                    callback.onFriendRequstSuccess("request", index);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendRequestFail(msg);
                }
            }
        });
    }

    /**
     * 将好友添加到黑名单
     *
     * @param index    点击的index
     * @param userId   发请求的，请求好友的
     * @param callback
     */
    @Override
    public void addBlackRequest(final int index, String userId, final FriendRequestCallback callback) {
        // The "blacklist" action puts userId on the blacklist.
        Call<String> call = service.sendFriendAnyRequest(userId, "blacklist");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onFriendRequstSuccess("blacklist", index);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendRequestFail(msg);
                }
            }
        });
    }

    /**
     * 把好友删除
     *
     * @param index    点击的index
     * @param userId   发请求的，请求好友的
     * @param callback
     */
    @Override
    public void deleteFriendRequest(final int index, String userId, final FriendRequestCallback callback) {
        // The "delete" action removes userId from the friend list.
        Call<String> call = service.sendFriendAnyRequest(userId, "delete");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onFriendRequstSuccess("delete", index);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onFriendRequestFail(msg);
                }
            }
        });
    }

    /**
     * 举报
     *
     * @param userId   被举报的ID
     * @param callback
     */
    @Override
    public void report(String userId, final ReportCallback callback) {
        // Reports userId. Success carries no data, so the callback gets no arguments; a failure
        // forwards only the message.
        Call<String> call = service.report(userId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onReportSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onReportFail(msg);
                }
            }
        });
    }

}
