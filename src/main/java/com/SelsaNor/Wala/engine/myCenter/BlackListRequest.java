/*
 * Posts params to either the add-blacklist or the remove-blacklist endpoint on construction,
 * choosing between them by the state argument.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class BlackListRequest {
    /**添加黑名单**/
    private static final int ADD = 0;
    /**移除黑名单**/
    private static final int REMOVE = 1;

    public BlackListRequest(int state, Map<String, String> params, RetrofitCallback retrofitCallback){
        // Only state 0 adds; any other value, including 1, goes to the remove endpoint.
        if (state == ADD){
            RetrofitClient.getInstance().onPost(LocalUrl.POST_ADD_BLACKLIST, params, retrofitCallback);
        }else {
            RetrofitClient.getInstance().onPost(LocalUrl.POST_REMOVE_BLACKLIST, params, retrofitCallback);
        }
    }
}
