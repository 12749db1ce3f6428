/*
 * Wraps the shared REST endpoints of CommonService: each public method builds a Retrofit call,
 * enqueues it asynchronously and, inside a RetrofitCallback, turns the JSON reply into plain
 * values or beans for the caller's callback. Replies are read from their "data" section, either by
 * hand with org.json or through GsonUtil. Every callback is null-checked, so a caller may pass
 * null to fire a request without listening. The methods share only the service proxy and keep no
 * other state, so they can be called in any order. Several of them drop failures, leaving the
 * callback uncalled.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.ClanInviteInfoData;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.bean.UpdateNotify;
import com.SelsaNor.Wala.bean.VipBackground;
import com.SelsaNor.Wala.callback.DownloadSplashCallback;
import com.SelsaNor.Wala.callback.clan.CountryCallback;
import com.SelsaNor.Wala.callback.common.AreaCallback;
import com.SelsaNor.Wala.callback.common.CheckUpdateCallback;
import com.SelsaNor.Wala.callback.common.CommonVipCallback;
import com.SelsaNor.Wala.callback.common.InviteInfoCallBack;
import com.SelsaNor.Wala.callback.common.SpecialNumPriceCallback;
import com.SelsaNor.Wala.callback.common.VipBackgroudCallback;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.CommonService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CommonModelImpl implements CommonModel {

    /**
     * One proxy per model instance, created from the RetrofitClient singleton's Retrofit; every
     * request method below goes through it.
     */
    private CommonService commonService = RetrofitClient.getInstance().getRetrofit().
            create(CommonService.class);//请求数据接口

    /**
     * Drops every entry whose country name contains the lowercase text "world" and returns the
     * same list object, changed in place. Matches are collected first and removed afterwards with
     * removeAll, because removing inside the indexed loop would shift later indexes and skip
     * items, while size stays fixed. Example: names [A, "world", B] become [A, B].
     */
    private List<Country> removeWorld(List<Country> countryList) {
        int size = countryList.size();
        List<Country> needRemove = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Country country = countryList.get(i);
            String name = country.getCountry();
            if (name.contains("world")) {//需要去掉的国家列表
                needRemove.add(country);
            }
        }
        countryList.removeAll(needRemove);
        return countryList;
    }

    /**
     * 查询国家列表或者地区列表
     *
     * @param removeWorld  true 去掉名称包含 world 的项
     */
    @Override
    public void getCountryOrArea(final boolean removeWorld, String lang,  final CountryCallback countryCallback) {
        Call<String> call = commonService.getAllCountry(lang);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                // The list comes from the reply's data section through GsonUtil and may be null,
                // which is why the filter below checks for null before using it.
                List<Country> countryList = GsonUtil.parse(json, Country.class, "data").getList();//返回的国家列表

                // Filtering runs only when the caller asked for it and the list has items; a null
                // or empty list reaches the callback unchanged.
                if (removeWorld && countryList != null && countryList.size() > 0) {//地区列表，去掉多余的国家 world
                    countryList = removeWorld(countryList);
                }
                if (countryCallback != null) {
                    countryCallback.onCountryList(countryList);
                }
            }

            // A failed request is dropped: onCountryList is not called at all, so callers must not
            // block waiting for it.
            @Override
            public void onFail(String code, String msg, String json) {
            }
        });
    }


    @Override
    public void downLoadSplash(final DownloadSplashCallback downloadSplashCallback) {
        // The fixed argument "launch" selects the splash request; the reply's data.launch array
        // carries the image URLs.
        Call<String> call = commonService.getSplashImg("launch");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.optJSONObject("data");
                final JSONArray launch = data.optJSONArray("launch");
                // optString gives an empty string when update_time is absent, and imgList stays an
                // empty list, not null, when launch is missing or empty.
                String update_time = data.optString("update_time");
                final List<String> imgList = new ArrayList<>();
                if (launch != null && launch.length() > 0) {
                    int length = launch.length();
                    for (int i = 0; i < length; i++) {
                        // Each array element is read as a string, in array order, so the callback
                        // sees the images in the server's order.
                        String url = launch.optString(i);
                        imgList.add(url);
                    }
                }
                if (downloadSplashCallback != null) {
                    downloadSplashCallback.downloadSplash(update_time, imgList);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {

            }
        });
    }

    @Override
    public void checkUpdateApp(String platform, String version, final CheckUpdateCallback checkUpdateCallback) {
        // platform and version are passed through unchanged; the reply's data section is turned
        // into an UpdateNotify for the callback.
        Call<String> call = commonService.checkUpdate(platform, version);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("checkUpdateApp", "json=" + json);
                UpdateNotify updateNotify = GsonUtil.parse(json, UpdateNotify.class, "data");
                if (checkUpdateCallback != null) {
                    checkUpdateCallback.checkUpdateCallback(updateNotify);//回调
                }
            }

            // Failure leaves checkUpdateCallback uncalled, so the caller gets no notice of it.
            @Override
            public void onFail(String code, String msg, String json) {
            }
        });
    }

    @Override
    public void getAreaInfoByIP(final AreaCallback areaCallback) {
        Call<String> call = commonService.getAreaInfo();
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObj = jsonObject.optJSONObject("data");
                // optString returns empty strings for a missing areaName or areaCode, so the
                // callback receives "" rather than null.
                String areaNameLocal = dataObj.optString("areaName");
                String areaCodeLocal = dataObj.optString("areaCode");
                if (areaCallback != null) {
                    areaCallback.onAreaInfo(areaNameLocal, areaCodeLocal);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
            }
        });
    }

    @Override
    public void eventRecord(String name, long time, String resultCode, String resultMsg) {
        // time is a start timestamp in milliseconds and the elapsed span is what gets sent.
        // Example: a time taken 2,500 ms before this call gives enterTime 2500.
        long enterTime = System.currentTimeMillis() - time;
        Call<String> call = commonService.eventRecord(name, enterTime, resultCode, resultMsg);
        // Fire-and-forget: both outcomes are only logged and nothing is reported back to the
        // caller.
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("CommonModel", "eventRecord:" + json);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("CommonModel", "eventRecord:" + json);
            }
        });
    }

    @Override
    public void getSpecialNumPriceSection(final SpecialNumPriceCallback specialNumPriceCallback) {
        Call<String> call = commonService.getSpecialNumPriceSection();
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                JSONArray sectionArray = dataObject.optJSONArray("section");
                // Turns the section boundaries into range labels: each boundary is paired with the
                // next one and the last boundary becomes open-ended.
                int size = sectionArray.length();
                // One extra slot in front holds the "All" entry, so the array has size + 1 entries
                // and label i sits at index i + 1.
                String[] prices = new String[size + 1];// 前面加一个All
                prices[0] = "All";
                for (int i = 0; i < size; i++) {
                    String optString = sectionArray.optString(i);
                    // Example: section ["0", "30000", "60000"] gives All, 0-30000, 30000-60000,
                    // 60000+; an empty section gives just All.
                    if (i != size - 1)
                        prices[i + 1] = optString + "-" + sectionArray.optString(i + 1);
                    else
                        prices[i + 1] = optString + "+";
                }
                if (specialNumPriceCallback != null) specialNumPriceCallback.onPriceSection(prices);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                // On failure a fixed set of five default labels is reported instead, so the price
                // filter still receives options and the callback fires on this path too.
                String[] prices = new String[5];// 前面加一个All
                prices[0] = "All";
                prices[1] = "0-30000";
                prices[2] = "30000-60000";
                prices[3] = "60000-200000";
                prices[4] = "200000+";
                if (specialNumPriceCallback != null) specialNumPriceCallback.onPriceSection(prices);

            }
        });

    }

    @Override
    public void myMicRecord(String roomId) {
        // Only logs the result; this request has no callback.
        Call<String> call = commonService.myMicRecord(roomId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("CommonModel", "myMicRecord:" + json);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("CommonModel", "myMicRecord:" + json);
            }
        });
    }

    @Override
    public void vipCommonQuery(final CommonVipCallback callback) {
        Call<String> call = commonService.vipCommonQuery();
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("CommonModel", "vipCommonQuery:" + json);
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                // Missing keys fall back to false and 0 instead of failing the parse.
                boolean firstBuyVip = dataObject.optBoolean("firstBuyVip", false);//true表示首次购买
                int clanCall = dataObject.optInt("clanCallNum", 0);
                if (callback != null) callback.onVipParams(firstBuyVip, clanCall);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                // Failure is only logged; onVipParams is not called.
                LogUtil.i("CommonModel", "vipCommonQuery:" + json);
            }
        });
    }

    @Override
    public void getVipBackgroundList(final VipBackgroudCallback callback) {
        Call<String> call = commonService.getVipBackgroundList();
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("CommonModel", "getVipBackgroundList:" + json);
                // The parsed bean's vipPrivite and list are handed to the callback as two separate
                // arguments.
                VipBackground parseBean = GsonUtil.parse(json, VipBackground.class, "data");
                if (callback != null)
                callback.onBackgroundList(parseBean.vipPrivite, parseBean.list);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                // Failures are only logged here and the callback is not told.
                LogUtil.i("CommonModel", "getVipBackgroundList:" + json);
            }
        });
    }

    @Override
    public void equipBackground(final String wardrobe_theme_id, final VipBackgroudCallback callback) {
        Call<String> call = commonService.equipVipBackground(wardrobe_theme_id);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("CommonModel", "equipBackground:" + json);
                // Both outcomes call onBackgroundEquip with the same id, true on success and false
                // on failure, so the caller can match the answer to the item it tried to equip;
                // the reply body is not read.
                if (callback != null) callback.onBackgroundEquip(true, wardrobe_theme_id);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("CommonModel", "equipBackground:" + json);
                if (callback != null) callback.onBackgroundEquip(false, wardrobe_theme_id);
            }
        });
    }

    /**
     * 获取邀请码相关数据
     *
     */
    @Override
    public void getClanInviteInfo(final InviteInfoCallBack callBack) {
        Call<String> call =commonService.getClanInviteInfo();
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("CommonModel", "getClanInviteInfo:" + json);
                ClanInviteInfoData parseBean = GsonUtil.parse(json, ClanInviteInfoData.class, "data");
                if (callBack != null) {
                    callBack.onGetInviteInfoSuccess(parseBean);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callBack != null) {
                    // Only the server message reaches the caller on failure; code and body are
                    // dropped.
                    callBack.onGetInviteInfoFailed(msg);
                }
            }
        });
    }
}
