/*
 * Persists purchases per user in the private "GooglePayOrders" file as a string set under "orders"
 * + userId. Each element is a JSON object with "sign" (the signature) and "data" (the original
 * JSON). saveOrder and removeOrder rebuild that JSON from a Purchase, add or remove the exact
 * string, then log the set. checkOrder rebuilds a Purchase from the first readable element. Errors
 * while building or saving are printed and swallowed, so callers get no failure signal.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.googleutils.Purchase;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayPreference {


    private SharedPreferences sp;
    private final String FILE_NAME = "GooglePayOrders";
    private static GooglePayPreference preferenceUtil;

    private GooglePayPreference(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static GooglePayPreference getAppConfig(Context context) {

        if (preferenceUtil == null)
            preferenceUtil = new GooglePayPreference(context.getApplicationContext());

        return preferenceUtil;
    }

    public void saveOrder(String userId, Purchase purdata) {

        try {
            // The set returned by getStringSet must not be modified in place, hence the copy into
            // a new HashSet before adding.
            Set<String> stringSet = sp.getStringSet("orders" + userId, null);
            if (stringSet == null) {
                stringSet = new HashSet<>();
            }
            Set<String> set = new HashSet<>(stringSet);
            JSONObject order = new JSONObject();
            order.put("sign", purdata.getSignature());
            order.put("data", purdata.getOriginalJson());
            // Set semantics: saving a purchase whose serialized JSON string equals a stored one
            // leaves a single element.
            set.add(order.toString());
            SharedPreferences.Editor edit = sp.edit();
            edit.putStringSet("orders" + userId, set);
            // apply updates the in-memory preferences at once and writes to disk later, so the log
            // call right after already sees the change.
            edit.apply();
            log("添加完成", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void removeOrder(String userId, Purchase purdata) {
        try {
            Set<String> stringSet = sp.getStringSet("orders" + userId, null);
            if (stringSet == null) {
                stringSet = new HashSet<>();
            }
            Set<String> set = new HashSet<>(stringSet);
            JSONObject order = new JSONObject();
            order.put("sign", purdata.getSignature());
            order.put("data", purdata.getOriginalJson());
            // Removal matches by string equality, so it succeeds only when the signature and
            // original JSON serialize to exactly the stored string; otherwise the set is rewritten
            // unchanged.
            set.remove(order.toString());
            SharedPreferences.Editor edit = sp.edit();
            edit.putStringSet("orders" + userId, set);
            edit.apply();
            log("移除完成", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the user has no set, an empty set, or only empty or unparseable elements.
     * Otherwise it returns the first parseable element in whatever order the stored set iterates,
     * so with several orders the one returned is not fixed.
     */
    public Purchase checkOrder(String id) {
        log("检查订单", id);
        Set<String> orders = sp.getStringSet("orders" + id, null);
        if (CollectionUtils.isEmpty(orders)) {
            return null;
        } else {

            for (String data : orders) {
                if (TextUtils.isEmpty(data))
                    continue;
                try {
                    JSONObject body = new JSONObject(data);
                    String sign = body.getString("sign");
                    String data1 = body.getString("data");
                    // The item type is always given as "inapp", whatever the stored data says.
                    return new Purchase("inapp", data1, sign);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        return null;
    }


    /**
     * Reads the user's set again instead of taking it as an argument, and prints each element
     * between start and end marker lines.
     */
    private void log(String action, String userId) {
        Set<String> stringSet = sp.getStringSet("orders" + userId, null);
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }
        Set<String> set = new HashSet<>(stringSet);
        LogUtil.i("PayUtils", "---------------    " + action + " 开始 " + userId + "    ---------------");
        for (String s : set) {
            LogUtil.i("PayUtils", userId + "  " + s);
        }
        LogUtil.i("PayUtils", "---------------    " + action + " 结束 " + userId + "    ---------------");


    }

}
