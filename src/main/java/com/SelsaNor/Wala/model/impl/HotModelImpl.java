/*
 * Fetches home-page listings from HotService over Retrofit and passes the parsed results to caller
 * callbacks. These listings are banners, hot users or clans, users by mic time or by online
 * status, hot and new clan pages, country clans and top clans. Each method enqueues one
 * asynchronous request on the shared service proxy, so results arrive through the callback after
 * the method has returned. Paged methods pass the page number they were called with back to the
 * callback. Every response body is parsed with GsonUtil using the data key. getHotClanList also
 * reads a local guide flag to tell the server whether this is a first request.
 */
package com.SelsaNor.Wala.model.impl;

import android.content.pm.PackageManager;

import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.HotUserInfo;
import com.SelsaNor.Wala.callback.CountryClanCallback;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.callback.clan.TopClanCallback;
import com.SelsaNor.Wala.callback.common.BannerCallback;
import com.SelsaNor.Wala.model.HotModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.HotService;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HotModelImpl implements HotModel{
    /**
     * One service proxy is built from the shared Retrofit client when the model is created, and
     * every request in this class reuses it.
     */
    private HotService hotService= RetrofitClient.getInstance().getRetrofit().create(HotService.class);
    @Override
    public void getBannerRequest(String stype, final BannerCallback callback) {
        // The channel comes from the application's manifest meta-data; if the package lookup
        // fails, it falls back to the string android.
        String channel;
        try {
            channel=UIUtil.getContext().getPackageManager()
                    .getApplicationInfo(UIUtil.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel="android";
        }
        hotService.getBanner(channel,stype).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModel","getBannerRequest:"+json);
                // The response's data object is parsed into a Banner, whose banner list holds the
                // individual entries.
                Banner bannerData=GsonUtil.parse(json,Banner.class,"data");
                List<Banner> data=bannerData.getBanner();
                // An entry is kept only when begin_time < now < end_time, with both read as
                // millisecond timestamps; a banner ending exactly now is removed, and a
                // non-numeric time throws NumberFormatException out of onSuccess.
                if(data!=null&&data.size()>0){
                    // The loop walks backward so that removing index i never shifts an entry not
                    // yet checked; with three entries and index 1 removed, index 0 is still
                    // visited next.
                    for(int i=data.size()-1;i>=0;i--){
                        //去除作用时间过期及尚未开始
                        if (Long.parseLong(data.get(i).getEnd_time())<=System.currentTimeMillis()||
                                Long.parseLong(data.get(i).getBegin_time())>=System.currentTimeMillis()){
                            data.remove(i);
                        }
                    }
                    // The callback fires only if at least one banner survives; an empty or fully
                    // filtered list, like a failed request, produces no callback.
                    if(callback!=null&&data.size()>0){
                        callback.onBannerData(data);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {

            }
        });
    }

    @Override
    public void getHotUserOrClan(String type, int pagenum, final HotCallback callback) {
        hotService.getHotUserOrClan(type,pagenum).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModelImpl","getHotUserOrClan="+json);
                List hotlist=new ArrayList<>();
                // type must be non-null; the exact string user selects HotUserInfo parsing and any
                // other value selects ClanInfo, so both kinds reach onHotData through the same raw
                // List.
                if(type.equals("user")){
                    hotlist=GsonUtil.parse(json,HotUserInfo.class,"data").getList();
                }
                else{
                    hotlist=GsonUtil.parse(json,ClanInfo.class,"data").getList();
                }
                if(callback!=null){
                    callback.onHotData(hotlist,pagenum);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onHotFailer(code,msg,pagenum);
                }
            }
        });
    }

    @Override
    public void getUserByUpMicTime(int pagenuber, final HotCallback callback) {
        hotService.getUserByUpMicTime(pagenuber).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModelImpl","getUserByUpMicTime="+json);
                // The response is parsed as HotUserInfo and its list goes to onHotData, the same
                // path used for hot users.
                HotUserInfo hotUserInfo=GsonUtil.parse(json,HotUserInfo.class,"data");
                if(callback!=null){
                    callback.onHotData(hotUserInfo.getList(),pagenuber);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onHotFailer(code,msg,pagenuber);
                }
            }
        });
    }

    /**
     * 告知后台是否是第一次请求家族房间列表
     */
    @Override
    public void getHotClanList(int pagenum, final HotCallback callback) {
        // The result of readGuideFile is inverted: false marks this as the first request, so the
        // server receives the string true, while true sends false.
        boolean setfirst=FileUtil.readGuideFile();
        final boolean isFirst=!setfirst;
        LogUtil.i("HotModelImpl","getHotUserOrClanisfirst="+isFirst);
        // isFirst is sent as text, so this parameter is always the string true or false.
        hotService.getHotClanList(isFirst+"",pagenum).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModelImpl","getHotUserOrClan="+json);
                List<ClanInfo> hotlist=new ArrayList<>();
                ClanInfo response=GsonUtil.parse(json,ClanInfo.class,"data");
                // A missing data object or list is reported as a failure with the message server
                // error instead of being passed on as data.
                if(response==null||response.getList()==null){
                    if(callback!=null){
                        callback.onHotFailer(code,"server error",pagenum);
                    }
                    return;
                }
                hotlist=response.getList();
                if(callback!=null&&hotlist!=null){
                    callback.onHotData(hotlist,pagenum);
                }
                else if(callback!=null){
                    callback.onHotFailer(code,"server error",pagenum);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onHotFailer(code,msg,pagenum);
                }
            }
        });
    }

    @Override
    public void getNewClanList(int pagenum, final HotCallback callback) {
        hotService.getNewClanList(pagenum).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModelImpl","getNewClanList="+json);
                ClanInfo hotlist=GsonUtil.parse(json,ClanInfo.class,"data");
                // A null parse is also reported as server error here, but success goes to
                // onNewListData rather than onHotData.
                if(hotlist==null){
                    if(callback!=null){
                        callback.onHotFailer(code,"server error",pagenum);
                    }
                    return;
                }
                if(callback!=null){
                    callback.onNewListData(hotlist.getList(),pagenum);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onHotFailer(code,msg,pagenum);
                }
            }
        });
    }

    @Override
    public void getHotUserByOnline(final int pagenum,final HotCallback callback) {
        hotService.getHotUserByOnline(pagenum).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModelImpl","getHotUserByOnline="+json);
                HotUserInfo hotUserInfo=GsonUtil.parse(json,HotUserInfo.class,"data");
                // A null user list produces no callback at all, neither data nor failure.
                if(callback!=null&&hotUserInfo.getList()!=null){
                    callback.onHotData(hotUserInfo.getList(),pagenum);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("HotModelImpl","getHotUserByOnline="+json);
                if(callback!=null){
                    callback.onHotFailer(code,msg,pagenum);
                }
            }
        });
    }

    @Override
    public void getCountryClanList(final CountryClanCallback callback) {
        hotService.getCountryClanList().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModelImpl","getCountryClanList="+json);
                ClanInfo clanInfo=GsonUtil.parse(json,ClanInfo.class,"data");
                if(callback!=null){
                    // The country clan list is passed on as parsed, and a failure reaches the
                    // caller only as its message through onError.
                    callback.onCountryClan(clanInfo.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });
    }

    @Override
    public void getClanTopList(final TopClanCallback callback) {
        hotService.getTopClanList().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("HotModelImpl","getClanTopList="+json);
                ClanInfo clanInfo=GsonUtil.parse(json,ClanInfo.class,"data");
                if(callback!=null){
                    // Top clans follow the same pattern, with failures reported by message alone
                    // through onError.
                    callback.onTopClan(clanInfo.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });
    }
}
