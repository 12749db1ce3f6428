/*
 * Requests recharge data with a GET on the bill-recharge endpoint when constructed, passing params
 * and callback through unchanged.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class ChargeRequest {
    public ChargeRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_BILL_RECHARGE, params, retrofitCallback);
    }
}
