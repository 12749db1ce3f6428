/*
 * Sends a GET to the GET_NEWEST endpoint when constructed; nothing is stored, so the passed
 * callback is the only result path.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class NewestUserRequest {


    public NewestUserRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_NEWEST, params, callback);
    }
}
