/*
 * Sends a POST to the POST_REPORT endpoint when constructed, handing the caller's parameters and
 * callback unchanged to the shared client.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 举报某人
 */
public class ReportRequest {
    public ReportRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_REPORT, params, callback);
    }
}
