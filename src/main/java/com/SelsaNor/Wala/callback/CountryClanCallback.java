/*
 * Delivers a list of ClanInfo, or a single error string on failure.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface CountryClanCallback {
    void onCountryClan(List<ClanInfo> list);

    void onError(String error);
}
