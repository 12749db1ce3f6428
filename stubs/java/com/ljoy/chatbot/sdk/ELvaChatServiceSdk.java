// Stand-in for the customer-service chat SDK (its service can't be had): accepts every call; no chat screen opens.
package com.ljoy.chatbot.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class ELvaChatServiceSdk {

    public static void init(Context context, String appKey, String domain, String appId) {
    }

    public static void setSDKLanguage(String language) {
    }

    public static void showElva(String userName, String userId, String serverId, String showConversationFlag,
                                HashMap<String, Object> customMetadata) {
        Log.i("ELvaChatServiceSdk", "customer-service chat is not available in this build");
    }
}
