/*
 * Caches display details of other users, plus a win type, in the private "LivePkInfo" file,
 * reached through getInstance and the application from BaseApp. Per-user values are stored under a
 * prefix plus the user id, such as "name_" + userId. An empty or null id is ignored on save and
 * yields null on read.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.SelsaNor.Wala.base.BaseApp;

public class LivePkPreference {

    private SharedPreferences sp;
    private final String FILE_NAME = "LivePkInfo";

    private LivePkPreference() {
        // getInstance therefore needs BaseApp.getApplication() to return the application at the
        // first call.
        sp = BaseApp.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static LivePkPreference livePkPreference;

    public static LivePkPreference getInstance() {
        if (livePkPreference == null) {
            livePkPreference = new LivePkPreference();
        }

        return livePkPreference;
    }

    public void saveOtherUserInfo(String userId, String name, String avatar, String headWear) {
        if (TextUtils.isEmpty(userId)) return;
        // Three separate apply calls each write asynchronously. A null value removes its key, so
        // the matching getter then returns null.
        sp.edit().putString("name_" + userId, name).apply();
        sp.edit().putString("avatar_" + userId, avatar).apply();
        sp.edit().putString("headwear_" + userId, headWear).apply();
    }

    public void saveWinType(int winType) {
        sp.edit().putInt("win_type", winType).apply();
    }

    public void clearAll() {
        // Clears the win type and every user's entries at once.
        sp.edit().clear().apply();
    }

    public String getName(String userId) {
        if (TextUtils.isEmpty(userId)) return null;
        return sp.getString("name_" + userId, null);
    }

    public String getAvatar(String userId) {
        if (TextUtils.isEmpty(userId)) return null;
        return sp.getString("avatar_" + userId, null);
    }

    public String getHeadWear(String userId) {
        if (TextUtils.isEmpty(userId)) return null;
        return sp.getString("headwear_" + userId, null);
    }

    public int getWinType() {
        // Returns -1 when no win type was saved, or after clearAll.
        return sp.getInt("win_type", -1);
    }
}
