/*
 * Posts the caller's params to the bill-withdraw endpoint when constructed, handing the server's
 * reply to the supplied callback.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class WithdrawRequest {
    public WithdrawRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_BILL_WITHDRAW, params, retrofitCallback);
    }
}
