/*
 * Loads hot clans grouped by country and hands them to a CountryClanCallback as a list of maps,
 * one per country. Each element of the response's data array is parsed twice with GsonUtil: once
 * as a Country and once as a ClanInfo whose list holds that country's clans. The two results are
 * stored under the keys "country" and "clans". Transport failures go to onError with the error
 * string.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryClanRequest {


    public CountryClanRequest(Map<String, String> params, final CountryClanCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_HOT_COUNTRY_CLAN, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String tag, String result) {
                LogUtil.i("CountryClanRequest", "jsonObject=" + result);
                // A JSONException inside parseJson does not reach onError: the callback still gets
                // onCountryClan, with whatever list was built, possibly empty.
                List<Map<String, Object>> maps = parseJson(result);
                if (callback != null) {
                    callback.onCountryClan(maps);
                }
            }

            @Override
            public void onFail(String tag, String error, String msg) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }


    private List<Map<String, Object>> parseJson(String result) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            // placeholder entry appended to every country's clan list
            ClanInfo clanInfo = new ClanInfo();
            // One instance is shared by every country's list, so a change to it shows in all of
            // them.
            clanInfo.set_id("more");
            JSONObject js = new JSONObject(result);
            JSONArray data = js.optJSONArray("data");
            // A missing or non-array data gives zero iterations, and an empty list is returned.
            int count = data == null ? 0 : data.length();
            for (int i = 0; i < count; i++) {
                JSONObject object = data.optJSONObject(i);
                Map<String, Object> map = new HashMap<>();
                Country country = GsonUtil.parse(object, Country.class);
                ClanInfo clanInfos = GsonUtil.parse(object, ClanInfo.class);
                // Appended after the parsed clans; for example, a country with two clans ends up
                // with three entries, the last with _id "more".
                clanInfos.getList().add(clanInfo);
                map.put("country", country);
                map.put("clans", clanInfos.getList());
                list.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Receives either the parsed per-country list or the transport error string, never both for
     * one request.
     */
    public interface CountryClanCallback {
        void onCountryClan(List<Map<String, Object>> list);

        void onError(String error);
    }
}
