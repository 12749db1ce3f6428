/*
 * Fetches the blacklist through a parameterless GET on construction; the supplied callback handles
 * the response.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

public class MyBlackListRequest {
    public MyBlackListRequest(RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.GET_MY_BLACKLIST, null, retrofitCallback);
    }
}
