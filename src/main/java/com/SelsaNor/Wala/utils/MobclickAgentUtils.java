/*
 * Reports an analytics event to Umeng's MobclickAgent, using the application context and
 * putOnState as the event id; onEventState is not sent.
 */
package com.SelsaNor.Wala.utils;

import android.text.TextUtils;

import com.SelsaNor.Wala.base.BaseApp;
import com.umeng.analytics.MobclickAgent;

public class MobclickAgentUtils {

    public static void onEvent(String context, String putOnState, String onEventState) {
        MobclickAgent.onEvent(BaseApp.getApplication(), putOnState);
        if (!TextUtils.isEmpty(context)) {
            context.equals("3.1.3");
        }
    }
}
