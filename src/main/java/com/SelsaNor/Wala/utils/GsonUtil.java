package com.SelsaNor.Wala.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSON 转对象: json is a String or a JSONObject; keys name the nested objects to descend into,
 * e.g. parse(json, ClanInfo.class, "data").
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parse(Object json, Class<T> cls, String... keys) {
        if (json == null) {
            return null;
        }
        try {
            String text = json.toString();
            if (keys != null && keys.length > 0) {
                JSONObject obj = json instanceof JSONObject ? (JSONObject) json : new JSONObject(text);
                for (String key : keys) {
                    obj = obj == null ? null : obj.optJSONObject(key);
                }
                if (obj == null) {
                    return null;
                }
                text = obj.toString();
            }
            return gson.fromJson(text, cls);
        } catch (Exception e) {
            LogUtil.e("GsonUtil", "parse " + cls.getSimpleName() + " failed: " + e.getMessage());
            return null;
        }
    }
}
