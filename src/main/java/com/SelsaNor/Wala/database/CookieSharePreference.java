/*
 * Stores two cookie strings in the private "CookieStore" preferences file through one
 * application-scoped instance. The slot is chosen by what the cookie contains, and the values are
 * read back with empty strings as defaults.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class CookieSharePreference {


    private SharedPreferences sp;
    private final String FILE_NAME = "CookieStore";
    private static CookieSharePreference preferenceUtil;
    private SharedPreferences.Editor editor;

    private CookieSharePreference(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // One editor is created here and reused for every write; each write commits synchronously.
        editor = sp.edit();
    }

    public static CookieSharePreference getAppConfig(Context context) {

        if (preferenceUtil == null)
            preferenceUtil = new CookieSharePreference(context.getApplicationContext());

        return preferenceUtil;
    }

    /**
     * server_token is tested first, so a cookie holding both markers is saved only as the token. A
     * cookie with neither marker is dropped, and null throws NullPointerException.
     */
    public void saveCookie(String cookie) {
        if (cookie.contains("server_token")) {
            saveServerToken(cookie);
        } else if (cookie.contains("SERVERID")) {
            saveServerId(cookie);
        }
    }


    public String readServerToken() {
        // The whole cookie string saved by saveServerToken sits under the key "Cookie".
        return sp.getString("Cookie", "");
    }

    public String readServerId() {
        return sp.getString("ServerId", "");
    }


    private void saveServerToken(String cookie) {
        editor.putString("Cookie", cookie);
        editor.commit();
    }

    private void saveServerId(String serverId) {
        editor.putString("ServerId", serverId);
        editor.commit();
    }



    /**
     * Clears every key in the file, the token and the server id alike.
     */
    public void clearCookie() {
        editor.clear();
        editor.commit();
    }
}
