/*
 * Construction alone sends a POST to LocalUrl.POST_OUTFIT_DRIVER through the shared
 * RetrofitClient, passing params and callback unchanged. The object keeps no state.
 */
package com.SelsaNor.Wala.engine.driver;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class OutfitDriverRequest {

    public OutfitDriverRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_OUTFIT_DRIVER, params, callback);
    }

}
