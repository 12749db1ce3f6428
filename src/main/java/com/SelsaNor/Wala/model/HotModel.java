/*
 * Home page lists: banners by location, paged hot and new clans, clans by country, hot users or
 * clans by type, users by online or mic time, and the top clans. The paged user and clan queries
 * share HotCallback.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.CountryClanCallback;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.callback.clan.TopClanCallback;
import com.SelsaNor.Wala.callback.common.BannerCallback;

public interface HotModel {


    void getBannerRequest(String location, BannerCallback callback);

    void getHotClanList(int page, HotCallback callback);

    void getNewClanList(int page, HotCallback callback);


    void getCountryClanList(CountryClanCallback hotCallback);

    void getHotUserOrClan(String type, int page, HotCallback hotCallback);

    void getHotUserByOnline(int page, HotCallback hotCallback);

    void getUserByUpMicTime(int page, HotCallback hotCallback);

    void getClanTopList(TopClanCallback callback);

}
