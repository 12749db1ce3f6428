/*
 * Posts params to the literal path "api/my.sysmsg", which carries its own _v query value, instead
 * of using a LocalUrl constant.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class MySysMsgRequest {

    public MySysMsgRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost("api/my.sysmsg?_v=1.3.5", params, retrofitCallback);
    }
}
