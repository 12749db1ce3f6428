/*
 * Declares the radio endpoints: lists by country, type, rank, follows, recommendation, listener
 * type and search, details by id, and join, follow, enter and leave actions. Each returns the raw
 * body as a Call<String>. Paged lists take a primitive int page, which is always sent.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * radio 相关接口
 */

public interface RadioService {

    //根据国家获取台
    @GET("api/radio.list.country?_v=1.3.5")
    Call<String> getRadioListByCountry(@Query("countryId") String countryId,
                                       @Query("page") int page);

    //根据类型获取台
    @GET("api/radio.list.type?_v=1.3.5")
    Call<String> getRadioListByType(@Query("type") String type,
                                    @Query("page") int page);


    /**
     * radio.join is a separate path from radio.enter below, and this call sends only radioId.
     */
    @FormUrlEncoded
    @POST("api/radio.join?_v=1.3.5")
    Call<String> radioPlay(@Field("radioId") String radioId);

    //关注or 取消
    @FormUrlEncoded
    @POST("api/radio.follow?_v=1.3.5")
    Call<String> followRadio(@Field("radioId") String radioId,@Field("type") int type);


    //查找台详情
    @GET("api/radio.room.info?_v=1.3.5")
    Call<String> getRadioInfo(@Query("radioId") String radioId);

    //查看所有国家
    @GET("api/radio.country?_v=1.3.5")
    Call<String> getRadioCountry();

    //查看台榜单
    @GET("api/radio.rank.list?_v=1.3.5")
    Call<String> getRadioRank(@Query("page") int page);

    @GET("api/radio.home?_v=1.3.5")
    Call<String> getRadioHome();

    /**
     * ids is one String, so Retrofit sends exactly one ids query value.
     */
    @GET("api/radio.list.id?_v=1.3.5")
    Call<String> getRadioByID(@Query("ids") String ids);

    @GET("api/radio.local.recommend.list?_v=1.3.5")
    Call<String> getRadioRecommend(@Query("page") int page);

    /**
     * Lists by radioTypeId, a value the caller takes from its own data; getRadioListenerType below
     * needs no arguments.
     */
    @GET("api/radio.listener.list?_v=1.3.5")
    Call<String> getRadioListenerList(@Query("radioTypeId") String radioTypeId);

    @GET("api/radio.listener.type?_v=1.3.5")
    Call<String> getRadioListenerType();

    //进入台
    @FormUrlEncoded
    @POST("api/radio.enter?_v=1.3.5")
    Call<String> enterRadio(@Field("radioId") String radioId,
                            @Field("members")  String members);

    //退出台
    @FormUrlEncoded
    @POST("api/radio.leave?_v=1.3.5")
    Call<String> leaveRadio(@Field("radioId") String radioId);


    /**
     * Paged like the country and type lists, with page always sent.
     */
    @GET("api/radio.follow.list?_v=1.3.5")
    Call<String> getRadioFollow(@Query("page") int page);


    /**
     * Takes no parameters, unlike getRadioInfo, which needs a radioId.
     */
    @GET("api/radio.room.info.list?_v=1.3.5")
    Call<String> getRadioInfoList();

    /**
     * Retrofit URL-encodes text into the query string, and a null text leaves the key out.
     */
    @GET("api/radio.search?_v=1.3.5")
    Call<String> searchRadio(@Query("text") String text);


}
