/*
 * Delivers longitude, latitude and a city name, or signals that the lookup failed.
 */
package com.SelsaNor.Wala.myinterface;

public interface OnLocationChangeCallBack {
    void onChange(float longitude, float lat, String cityName);
    void onFail();
}
