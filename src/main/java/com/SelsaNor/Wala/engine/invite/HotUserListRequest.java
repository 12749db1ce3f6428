/*
 * Sends a GET to the GET_HOT endpoint as soon as it is constructed, forwarding the query map and
 * callback to the shared client.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

// 热门用户专用
public class HotUserListRequest {
    public HotUserListRequest(Map<String, String> map,RetrofitCallback callback ){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_HOT, map, callback);
    }
}
