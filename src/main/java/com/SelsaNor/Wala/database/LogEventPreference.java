/*
 * Counts a few user events in the private preferences file "LogEvent". Each count is an integer
 * that its save method raises by one up to a cap, and that its read method returns, with 0 when
 * never saved.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class LogEventPreference {

    private static LogEventPreference preferenceUtil;

    private LogEventPreference(Context mContext) {
        sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    // SharedPreferences 对象
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final String FILE_NAME = "LogEvent";

    /**
     * Created once; later calls ignore the context passed in.
     */
    public static LogEventPreference getAppConfig(Context mContext) {
        if (preferenceUtil == null) {
            preferenceUtil = new LogEventPreference(mContext.getApplicationContext());
        }
        return preferenceUtil;
    }

    /**
     * The count is capped at 10: a stored 9 becomes 10, and a stored 10 stays 10.
     */
    public void saveIntoClanNum() {
        int num = 0;
        int now = readIntoClanNum();
        if (now < 10) {
            num = now + 1;
        } else {
            num = 10;
        }
        editor.putInt("intoClanNum", num);
        editor.apply();
    }

    public int readIntoClanNum() {
        int num = sp.getInt("intoClanNum", 0);
        return num;
    }

    public void saveAgreeFriendNum() {
        int num = 0;
        int now = readAgreeFriendNum();
        if (now < 10) {
            num = now + 1;
        } else {
            num = 10;
        }
        editor.putInt("agreeFriendNum", num);
        editor.apply();
    }

    public int readAgreeFriendNum() {
        int num = sp.getInt("agreeFriendNum", 0);
        return num;
    }

    public void saveChatMsgNum() {
        int num = 0;
        int now = readChatMsgNum();
        if (now < 10) {
            num = now + 1;
        } else {
            num = 10;
        }
        editor.putInt("chatMsgNum", num);
        editor.apply();
    }

    public int readChatMsgNum() {
        int num = sp.getInt("chatMsgNum", 0);
        return num;
    }

    /**
     * The cap here is 7 rather than 10: 6 becomes 7, and 7 stays 7.
     */
    public void saveSignNum() {
        int num = 0;
        int now = readSignNum();
        if (now < 7) {
            num = now + 1;
        } else {
            num = 7;
        }
        editor.putInt("signNum", num);
        editor.apply();
    }

    public int readSignNum() {
        int num = sp.getInt("signNum", 0);
        return num;
    }

    /**
     * Removes all keys, so every counter reads 0 again; commit writes before returning.
     */
    public void clearCookie() {
        editor.clear();
        editor.commit();
    }

}
