/*
 * Declares the accompany chat calls: create with gender and type, list by gender, rob by type, end
 * with a seconds count, and a heartbeat that takes no arguments.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RobChatService {

    @FormUrlEncoded
    @POST("api/accompany.create?_v=1.3.5")
    Call<String> createAccompany(@Field("gender") String gender,@Field("type") String type
    );

    @GET("api/accompany.list?_v=1.3.5")
    Call<String> getAccompanyList(@Query("gender") String gender);

    @GET("api/accompany.rob?_v=1.3.5")
    Call<String> getRobAccompanyOrder(@Query("type") String type);

    /**
     * sec is a primitive int, so an end call always sends a number, zero included.
     */
    @FormUrlEncoded
    @POST("api/accompany.ending?_v=1.3.5")
    Call<String> AccompanyChatEnd(@Field("sec") int sec);


    @GET("api/accompany.heartbeat?_v=1.3.5")
    Call<String> heartAccompamyChat();
}
