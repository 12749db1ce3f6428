// Stand-in for the AppLog analytics client (no registry serves it): accepts every call and sends nothing.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public class AppLog {

    public static void init(Context context, InitConfig config) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
