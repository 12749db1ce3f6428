/*
 * Posts params to the literal path "api/my.visible", which carries its own _v query value, rather
 * than using a LocalUrl constant.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class VisibleRequest {
    public VisibleRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost("api/my.visible?_v=1.3.5", params, retrofitCallback);
    }
}
