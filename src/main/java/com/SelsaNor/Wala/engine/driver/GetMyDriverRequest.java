/*
 * Construction alone sends a GET to LocalUrl.GET_MY_DRIVER through the shared RetrofitClient,
 * passing params and callback unchanged. The object keeps no state.
 */
package com.SelsaNor.Wala.engine.driver;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class GetMyDriverRequest {

    public GetMyDriverRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_MY_DRIVER, params, callback);
    }

}
