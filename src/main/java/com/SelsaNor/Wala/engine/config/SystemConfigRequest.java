/*
 * Requests the system configuration when constructed, adding the app version from BaseApp to the
 * query under android_version. The raw result goes to the caller's callback.
 */
package com.SelsaNor.Wala.engine.config;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class SystemConfigRequest {

    public SystemConfigRequest(RetrofitCallback callback) {
        Map<String, String> map = new HashMap<>();
        String version = BaseApp.getVersion();
        map.put("android_version", version);
        RetrofitClient.getInstance().onGet(LocalUrl.GET_SYS_CONFIG, map, callback);
    }
}
