/*
 * Fetches clan details, lists, rankings and country data by delegating to a ClanModelImpl, with
 * the country lookup going to a CommonModelImpl instead. Most methods first check that the
 * required id is non-empty and, if it is not, report a request-fail message to the callback
 * without calling a model. The member ranking requests share one model method for gold and one for
 * jewels, and differ only in the time-range string they pass.
 */
package com.SelsaNor.Wala.controller;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.clan.BatchClanInfoCallback;
import com.SelsaNor.Wala.callback.clan.ClanDetailCallback;
import com.SelsaNor.Wala.callback.clan.ClanInfoCallback;
import com.SelsaNor.Wala.callback.clan.CountryCallback;
import com.SelsaNor.Wala.callback.clan.JewelRankCallback;
import com.SelsaNor.Wala.callback.clan.RecommendApplyClanCallback;
import com.SelsaNor.Wala.callback.clan.RoomRankCallback;
import com.SelsaNor.Wala.callback.clan.StickClanCallback;
import com.SelsaNor.Wala.model.ClanModel;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.ClanModelImpl;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;

public class ClanInfoController {

    /**
     * Both models are created once in the constructor. clanModel serves every clan request, and
     * commonModel only the country lookup.
     */
    private ClanModel clanModel;
    private CommonModel commonModel;
    public ClanInfoController() {
        clanModel = new ClanModelImpl();
        commonModel = new CommonModelImpl();
    }

    /***
     * 获取家族详情
     * @param userId uid
     * @param clanId  家族id
     * @param callback 回调
     */
    public void getClanDetail(String userId, String clanId, ClanDetailCallback callback) {
        if (TextUtils.isEmpty(userId) || (TextUtils.isEmpty(clanId) && callback != null)) {
            callback.onClanDetailFailer("100999",
                    UIUtil.getString(R.string.net_word_bad_please_try));
            return;
        }
        clanModel.getClanDetail(userId, clanId, callback);
    }
    /** 获取国家和地区*/
    public void getCountryOrArea(boolean removeWorld,String langcode,CountryCallback callback){
        commonModel.getCountryOrArea(removeWorld,langcode,callback);
    }
    public void getClanByIds(String userId, String clanId, final BatchClanInfoCallback callback) {
        // A single id is wrapped in an array and joined, so "abc" goes out as "abc" with no comma,
        // in the comma-separated form the batch call takes.
        String ids = convertClanId(new String[]{clanId});
        clanModel.getClanById(userId, ids, callback);
    }

    public void getHotPicClan(int page, final ClanInfoCallback callback) {
        clanModel.getHotPicClan(page, callback);
    }

    public void getHotClan(int page, ClanInfoCallback callback) {
        // Always passes the fixed string "clan" along with the page, whereas getHotPicClan sends
        // only the page.
        clanModel.getHotClan(page, "clan", callback);
    }

    /**
     * 加入加族
     * @param page 页数
     * @param userId uid
     * @param callback 回调
     */
    public void getRecommendApplyClan(int page, String userId,RecommendApplyClanCallback callback) {
        // Page 0 is valid and only negative pages fail. The failing page is echoed back so the
        // caller can tell which page load failed.
        if(TextUtils.isEmpty(userId)|| page <0 ){
            if(callback != null){
                callback.onRecommedApplyClanFail(page,"getRecommendApplyClan Fail");
            }
            return;
        }
        clanModel.getRecommendApplyClan(page,userId, callback);
    }

    /**
     * 收藏家族
     *
     * @param userId   uid
     * @param clanId   家族id
     * @param callback 回调
     */
    public void stickClan(String userId, String clanId, StickClanCallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(clanId)) {
            if (callback != null) {
                callback.onStickClanFail("100999", "stickClan Fail");
            }
            return;
        }
        clanModel.stickClan(userId, clanId, callback);
    }


    /***获取小时家族成员贡献榜*/
    public void getHoursRankList(String clanId, RoomRankCallback callback) {
        if (!TextUtils.isEmpty(clanId)) {
            // The 24-hour list reports errors with false, while the 7-day and other rank methods
            // below pass true.
            clanModel.getRoomRankList(clanId, "24Hours", callback);
        } else {
            if (callback != null) {
                callback.onRoomRankError(false, UIUtil.getString(R.string.request_fail));
            }
        }
    }

    /***获取日家族成员贡献榜*/
    public void getDayRankList(String clanId, RoomRankCallback callback) {
        if (!TextUtils.isEmpty(clanId)) {
            clanModel.getRoomRankList(clanId, "7Days", callback);
        } else {
            if (callback != null) {
                callback.onRoomRankError(true, UIUtil.getString(R.string.request_fail));
            }
        }
    }

    /***获取周家族成员贡献榜*/
    public void getGoldRankList(String clanId, String time, RoomRankCallback callback) {
        if (!TextUtils.isEmpty(clanId)) {
            // time is passed to the model unchecked, so callers choose the range string
            // themselves, for example "7Days" as getDayRankList uses.
            clanModel.getRoomRankList(clanId, time, callback);
        } else {
            if (callback != null) {
                callback.onRoomRankError(true, UIUtil.getString(R.string.request_fail));
            }
        }
    }

    /***获取家族成员魅力榜*/
    public void getJewelRankList(String clanId, String time, RoomRankCallback callback) {
        if (!TextUtils.isEmpty(clanId)) {
            // Uses the jewel list request instead of the gold one, with the same error handling.
            clanModel.getRoomJewelList(clanId, time, callback);
        } else {
            if (callback != null) {
                callback.onRoomRankError(true, UIUtil.getString(R.string.request_fail));
            }
        }
    }

    /***获取家族魅力榜*/
    public void getClanRankList(String clanId, JewelRankCallback callback) {
        if (!TextUtils.isEmpty(clanId)) {
            clanModel.getClanJewelList(clanId, callback);
        } else {
            if (callback != null) {
                callback.onJewelRankError(UIUtil.getString(R.string.request_fail));
            }
        }
    }

    /**
     * Joins the ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one id gives
     * itself, and an empty array gives "".
     */
    private String convertClanId(String[] roomId) {
        StringBuilder uids = new StringBuilder();
        int count = roomId.length;
        for (int i = 0; i < count; i++) {
            String uid = roomId[i];
            if (i == (count - 1)) {
                uids.append(uid);
            } else {
                uids.append(uid + ",");
            }
        }
        LogUtil.i("getClanId", "getClanId" + uids.toString());
        return uids.toString();
    }

}
