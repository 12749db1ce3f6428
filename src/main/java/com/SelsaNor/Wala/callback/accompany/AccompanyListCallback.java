/*
 * Delivers a list of Accompany items, or a failure that carries no detail.
 */
package com.SelsaNor.Wala.callback.accompany;

import com.SelsaNor.Wala.bean.Accompany;

import java.util.List;

public interface AccompanyListCallback {
    void onAccompanyList(List<Accompany> mAccompanies);
    void onAccompanyListFailer();
}
