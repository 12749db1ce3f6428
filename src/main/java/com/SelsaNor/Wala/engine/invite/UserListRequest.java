/*
 * Sends a GET to the GET_LIST endpoint as soon as it is constructed, and also exposes three int
 * constants, 0 to 2, naming user-list categories.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 获取用户列表
 */
public class UserListRequest {
    public UserListRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_LIST, params, callback);
    }

    public static final int POPULAR = 0; // 热门
    public static final int CITY = 1; // 同城
    public static final int NEWEST = 2; // 最新
}
