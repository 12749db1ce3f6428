/*
 * Wraps user lookups against three endpoints, and each argument-taking constructor sends its GET
 * immediately. The no-argument constructor sends nothing, so such an instance is only useful for
 * calling requestRankUserInfo. That method turns a uid list into a bracketed, space-free string
 * and fetches those users. It then maps each returned record back to its position among the first
 * three requested uids and hands a fixed three-slot list to the rank callback.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.bean.live.PkRankUser;
import com.SelsaNor.Wala.callback.live.LivePkRankUserCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.LogUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息
 */
public class UserInfoRequest {
    public UserInfoRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_BATCH, params, callback);
    }

    /**
     * Builds the query from the three arguments and sends it to CHAT_ROOM_USERS rather than
     * GET_BATCH.
     */
    public UserInfoRequest(String clan_id, String user_ids, String target, RetrofitCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("clan_id", clan_id);
        params.put("user_ids", user_ids);
        params.put("target", target);
        RetrofitClient.getInstance().onGet(LocalUrl.CHAT_ROOM_USERS, params, callback);
    }

    /**
     * 获取用户信息
     */
    public UserInfoRequest(String user_ids, RetrofitCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The caller's ids are wrapped in brackets, e.g. "12,34" is sent as "[12,34]", the same
        // shape requestRankUserInfo builds from a List.
        params.put("user_ids", "[" + user_ids + "]");
        RetrofitClient.getInstance().onGet(LocalUrl.GET_USER_HEAD, params, callback);
    }

    public UserInfoRequest() {

    }

    public void requestRankUserInfo(List<String> uids, boolean isMyself, LivePkRankUserCallback callback) {
        // An empty list sends no request, so the callback is never invoked.
        if (CollectionUtils.isEmpty(uids))
            return;
        // List.toString gives "[12, 34, 56]", and stripping spaces yields "[12,34,56]"; any space
        // inside an id is removed too.
        String stringUid = uids.toString()
                .replaceAll(" ", "");
        Map<String, String> params = new HashMap<>();
        params.put("user_ids", stringUid);
        RetrofitClient.getInstance().onGet(LocalUrl.GET_USER_HEAD, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String url, String string) throws JSONException {
                LogUtil.i("PkView", "request RankUserInfo suc =" + string);
                // Three null slots are pre-filled so set(index) works. A slot stays null when its
                // uid is absent from the response, and uids after the third are never placed.
                List<PkRankUser> users = new ArrayList<>(3);
                users.add(null);
                users.add(null);
                users.add(null);

                JSONObject jsonObject = new JSONObject(string);
                // getJSONObject and getJSONArray throw JSONException when data or users is
                // missing; onSuccess declares it, so the callback is skipped in that case.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONArray usersArray = dataObject.getJSONArray("users");
                for (int i = 0, length = usersArray.length(); i < length; i++) {
                    JSONObject rankObject = usersArray.getJSONObject(i);
                    // Missing fields become empty strings, and an empty _id matches no requested
                    // uid unless that uid is itself empty.
                    String uid = rankObject.has("_id") ? rankObject.getString("_id") : "";
                    String nickName = rankObject.has("nick_name") ? rankObject.getString("nick_name") : "";
                    String avatar = rankObject.has("avatar") ? rankObject.getString("avatar") : "";
                    String headwearWebp = rankObject.has("headwearWebp") ? rankObject.getString("headwearWebp") : "";

                    // The size checks keep get() in range for lists shorter than three; e.g. uids
                    // [7,9] with a returned _id of 9 fills slot 1. Only the first matching branch
                    // runs, so a uid listed twice fills only its earliest slot.
                    int size = uids.size();
                    if (size >= 1 && uid.equals(uids.get(0))) {
                        users.set(0, new PkRankUser(uid, nickName, avatar, headwearWebp));
                    } else if (size >= 2 && uid.equals(uids.get(1))) {
                        users.set(1, new PkRankUser(uid, nickName, avatar, headwearWebp));
                    } else if (size >= 3 && uid.equals(uids.get(2))) {
                        users.set(2, new PkRankUser(uid, nickName, avatar, headwearWebp));
                    }
                }
                // The callback gets the slot list together with the original uid list and the
                // isMyself flag, both unchanged.
                if (callback != null)
                    callback.getRankUser(users, uids, isMyself);
            }

            @Override
            public void onFail(String url, String code, String string) {
                // Failures are only logged and the rank callback is not notified.
                LogUtil.i("PkView", "request RankUserInfo fail =" + string);
            }
        });
    }
}
