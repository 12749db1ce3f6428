/*
 * Sends a GET to the GET_FREE_USER endpoint when constructed; the object holds no state, so only
 * the callback sees the result.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class FreeUserRequest {
    public FreeUserRequest(Map<String, String> map,RetrofitCallback callback ){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_FREE_USER, map, callback);
    }
}
