/*
 * Sends a GET to the country-list-by-language endpoint when constructed, passing the map and
 * callback through unchanged.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class CountryListRequest {

    public CountryListRequest(Map<String, String> map, RetrofitCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_COUNTRY_LIST_BY_LANG, map, callback);
    }
}
