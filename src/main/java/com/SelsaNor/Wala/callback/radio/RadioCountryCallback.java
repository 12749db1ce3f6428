/*
 * Success passes a country code string with a RadioCountry list; failure takes no arguments.
 */
package com.SelsaNor.Wala.callback.radio;

import com.SelsaNor.Wala.bean.RadioCountry;

import java.util.List;

public interface RadioCountryCallback {
    void onCountryList(String countryCode, List<RadioCountry> radioCountry);
    void onCountryFail();
}
