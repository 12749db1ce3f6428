/*
 * Delivers regions with a charge string, a changed region, or an error code and description.
 */
package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.LangRegion;

import java.util.List;

public interface LangCallback {

    void onLangRegions(String charge, List<LangRegion> data);

    void onChangeLangSuccess(LangRegion region);

    void onLangError(String errorCode, String desc);
}
