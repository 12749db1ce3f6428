/*
 * Declares the lookups behind the hot screen: banners, found users or clans, and country, new, top
 * and hot clan lists, plus users by mic time and online users. Each returns the raw body as a
 * Call<String>.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Hot 界面相关接口
 */

public interface HotService {


    @GET("api/banner?_v=1.3.5")
    Call<String> getBanner(@Query("name") String name,
                           @Query("type") String type);


    @GET("api/found?_v=1.3.5")
    Call<String> getHotUserOrClan(@Query("type") String type,
                                  @Query("page") int page);

    @GET("api/country.clan.list?_v=1.3.5")
    Call<String> getCountryClanList();


    @GET("api/clan.new?_v=1.3.5")
    Call<String> getNewClanList(@Query("page") int page);


    @GET("api/clan.top?_v=1.3.5")
    Call<String> getTopClanList();


    @GET("api/user.upmic.time?_v=1.3.5")
    Call<String> getUserByUpMicTime(@Query("page") int page);


    /**
     * Unlike the other lists here, this one is fetched with a form-encoded POST, so page travels
     * in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("api/user.list.online?_v=1.3.5")
    Call<String> getHotUserByOnline(@Field("page") int page);


    @GET("api/clan.hot?_v=1.3.5")
    Call<String> getHotClanList(@Query("isfirst") String isfirst,@Query("page") int page);



}
