package com.SelsaNor.Wala.engine.chatroom;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * The frame pictures of an effect (type, _id, last_update); data maps each effect id to its pictures.
 */
public class EffectImageRequest {
    public EffectImageRequest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_EFFECT_IMAGE, params, retrofitCallback);
    }
}
