/*
 * Forwards home-page listing requests to a HotModel, passing page numbers, type strings and
 * callbacks through unchanged. The listings are banners, hot users or clans, users ranked by mic
 * time or online status, new, overseas and top clans.
 */
package com.SelsaNor.Wala.controller;

import com.SelsaNor.Wala.callback.CountryClanCallback;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.callback.clan.TopClanCallback;
import com.SelsaNor.Wala.callback.common.BannerCallback;
import com.SelsaNor.Wala.model.HotModel;
import com.SelsaNor.Wala.model.impl.HotModelImpl;

/**
 * HotController
 */
public class HotController {
    /**
     * Set in the constructor. getBannerData, getHotClanList and getNewClan rebuild it if it is
     * null. The other methods use it as is.
     */
    private HotModel hotModel;

    public HotController() {
        hotModel = new HotModelImpl();
    }

    /**
     * 广告位
     */
    public void getBannerData(String whichSence, BannerCallback callback) {
        if (hotModel == null) {
            hotModel = new HotModelImpl();
        }
        hotModel.getBannerRequest(whichSence, callback);
    }

    /**
     * 热门页面
     *
     * @param page     当前第几页
     * @param callback 回调函数
     */
    public void getHotClanOrUserData(int page, String type, HotCallback callback) {
        // The model takes type before page, the reverse of this method's parameter order.
        hotModel.getHotUserOrClan(type, page, callback);
    }

    /**
     * 根据用户上麦时长获取用户列表
     *
     * @param page     当前第几页
     * @param callback 回调函数
     */
    public void getUserByUpMicTime(int page, HotCallback callback) {
        // Pages through users ordered by how long they have been on the mic.
        hotModel.getUserByUpMicTime(page, callback);
    }

    /**
     * 获取家族技术列表以及用户技术列表
     *
     * @param page     当前页数
     * @param callback 回调函数
     */
    public void getHotClanList(int page, HotCallback callback) {
        if (hotModel == null) {
            hotModel = new HotModelImpl();
        }
        hotModel.getHotClanList(page, callback);
    }

    /**
     * 获取新手家族
     *
     * @param page     当前第几页
     * @param callback 回调函数
     */
    public void getNewClan(int page, HotCallback callback) {
        if (hotModel == null) {
            hotModel = new HotModelImpl();
        }
        hotModel.getNewClanList(page, callback);
    }

    /**
     * 获取在线用户列表
     *
     * @param page     当前第几页
     * @param callback 回调函数
     */
    public void getHotUserByOnline(int page, HotCallback callback) {
        hotModel.getHotUserByOnline(page, callback);
    }


    /**
     * 获取海外区家族列表
     */
    public void getCountryClanList(CountryClanCallback callback) {
        hotModel.getCountryClanList(callback);
    }


    /**
     * 获取超级家族列表
     */
    public void getTopClanList(TopClanCallback callback) {

        // The callback here is a TopClanCallback rather than HotCallback.
        hotModel.getClanTopList(callback);

    }
}
