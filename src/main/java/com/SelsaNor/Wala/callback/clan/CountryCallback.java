/*
 * Receives the country list, with no separate failure method.
 */
package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.Country;

import java.util.List;

public interface CountryCallback {
    void onCountryList(List<Country> countries);
}
