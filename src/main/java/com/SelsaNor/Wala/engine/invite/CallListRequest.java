/*
 * Sends a GET to the GET_CALL_LIST endpoint when constructed, passing the caller's query map and
 * callback unchanged to the shared client.
 */
package com.SelsaNor.Wala.engine.invite;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class CallListRequest {

    public CallListRequest(Map<String, String> map,RetrofitCallback callback ){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_CALL_LIST, map, callback);
    }
}
