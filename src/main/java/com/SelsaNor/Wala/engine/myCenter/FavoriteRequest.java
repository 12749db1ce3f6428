/*
 * Posts params to either the like-add or the like-remove endpoint on construction; unlike
 * BlackListRequest, state comes after params here.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class FavoriteRequest {

    /**添加喜欢**/
    private static final int ADD = 0;
    /**取消喜欢**/
    private static final int REMOVE = 1;

    public FavoriteRequest(Map<String, String> params, int state, RetrofitCallback retrofitCallback){
        // Only state 0 adds a like; any other value, including 1, removes it.
        if (state == ADD){
            RetrofitClient.getInstance().onPost(LocalUrl.POST_MY_LIKE_ADD, params, retrofitCallback);
        }else {
            RetrofitClient.getInstance().onPost(LocalUrl.POST_MY_LIKE_REMOVE, params, retrofitCallback);
        }
    }
}
