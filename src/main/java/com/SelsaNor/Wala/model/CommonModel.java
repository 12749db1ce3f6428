/*
 * App-wide requests: area by IP, update check, VIP backgrounds, country list, invite info, special
 * number prices and splash download. myMicRecord and eventRecord take no callback, so they only
 * send data and give the caller no answer.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.DownloadSplashCallback;
import com.SelsaNor.Wala.callback.clan.CountryCallback;
import com.SelsaNor.Wala.callback.common.AreaCallback;
import com.SelsaNor.Wala.callback.common.CheckUpdateCallback;
import com.SelsaNor.Wala.callback.common.CommonVipCallback;
import com.SelsaNor.Wala.callback.common.InviteInfoCallBack;
import com.SelsaNor.Wala.callback.common.SpecialNumPriceCallback;
import com.SelsaNor.Wala.callback.common.VipBackgroudCallback;

public interface CommonModel {


    void getAreaInfoByIP(AreaCallback callback);


    void myMicRecord(String roomId);


    void checkUpdateApp(String platform, String version, CheckUpdateCallback callback);


    void  getVipBackgroundList(VipBackgroudCallback callback);


    void  equipBackground(String id, VipBackgroudCallback callback);


    void  vipCommonQuery(CommonVipCallback callback);


    /**
     * removeWorld and lang shape the country or area list delivered on CountryCallback.
     */
    void getCountryOrArea(boolean removeWorld, String lang, CountryCallback callback);


    void getClanInviteInfo(InviteInfoCallBack callback);


    void getSpecialNumPriceSection(SpecialNumPriceCallback callback);

    /**
     * The time is a long, while the result code and message are Strings; no result is returned.
     */
    void eventRecord(String name,long time, String resultCode,String resultMsg);


    void downLoadSplash(DownloadSplashCallback callback);
}
