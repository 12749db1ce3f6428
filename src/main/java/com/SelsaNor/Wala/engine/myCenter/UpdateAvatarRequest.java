/*
 * Posts the caller's params to the avatar-update endpoint on construction; both success and
 * failure go straight to the callback.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class UpdateAvatarRequest {
    public UpdateAvatarRequest(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_AVATAR_UPDATE, params, retrofitCallback);
    }
}
