/*
 * Construction starts a GET to LocalUrl.GET_USER_GIFTS with one parameter, user_id, set to the
 * given id. On success the response text is parsed into a UserDetail and handed to the callback.
 * On failure only a log line is written, and the callback is never called.
 */
package com.SelsaNor.Wala.engine.gift;

import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UserGifts {

    public interface UserGiftsCallback {
        void onUserDetailGifts(UserDetail userDetail);
    }

    public UserGifts(String userId, UserGiftsCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        RetrofitClient.getInstance().onGet(LocalUrl.GET_USER_GIFTS, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                // Parses the msg argument with GsonUtil, reading the part under the "data" key,
                // into a UserDetail.
                UserDetail userDetail = GsonUtil.parse(msg, UserDetail.class, "data");
                // A null callback is allowed: the parse still runs, but its result is dropped.
                if (callback != null) {
                    callback.onUserDetailGifts(userDetail);
                }
            }

            @Override
            public void onFail(String code, String msg, String data) {
                LogUtil.i("UserGifts", "json=" + data);
            }
        });
    }

}
