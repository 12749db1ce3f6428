package com.SelsaNor.Wala.utils;

import android.graphics.Bitmap;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * JSON 转对象: json is a String or a JSONObject; keys name the nested objects to descend into,
 * e.g. parse(json, ClanInfo.class, "data").
 */
public class GsonUtil {
    /** Pictures never come in JSON: beans that hold a loaded Bitmap (MPWheel's players) skip it. */
    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return type == Bitmap.class;
        }
    }).create();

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
