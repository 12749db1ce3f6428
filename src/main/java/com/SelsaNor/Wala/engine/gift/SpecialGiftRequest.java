/*
 * Construction alone sends a POST to LocalUrl.GIFT_SPECIAL through the shared RetrofitClient,
 * passing params and callback unchanged. The object keeps no state.
 */
package com.SelsaNor.Wala.engine.gift;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class SpecialGiftRequest {

    public SpecialGiftRequest(Map<String, String> params, RetrofitCallback callback) {
        RetrofitClient.getInstance().onPost(LocalUrl.GIFT_SPECIAL, params, callback);
    }

}
