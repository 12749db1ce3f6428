/*
 * Sends a POST to the POST_UNLOCK_USER endpoint as soon as it is constructed, forwarding the
 * parameters and callback unchanged to the shared client.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 解锁用户
 */
public class UnlockRequest {
    public UnlockRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_UNLOCK_USER, params, callback);
    }
}
