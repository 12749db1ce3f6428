/*
 * Declares the wheel game calls for a room. A GET and a POST share the create path: the GET takes
 * no arguments, and the POST sends roomId, admission, max and selfJoin. Dissolve, join and start
 * posts are keyed by roomId and gameId, and an info lookup takes roomId alone.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MPWheelService {

    //创建轮盘信息接口
    @GET("api/new.mp.wheel.create?_v=1.3.5")
    Call<String> createWheelInfo();

    //创建轮盘游戏
    @FormUrlEncoded
    @POST("api/new.mp.wheel.create?_v=1.3.5")
    Call<String> createWheel(@Field("roomId") String roomId,
                            @Field("admission") String time,
                            @Field("max") String max,
                            @Field("selfJoin") int selfJoin);

    /**
     * Dissolve, join and start all send the same roomId and gameId pair and differ only in path.
     */
    @FormUrlEncoded
    @POST("api/new.mp.wheel.dissolution?_v=1.3.5")
    Call<String> dissolutionWheel(@Field("roomId") String roomId,
                                  @Field("gameId") String gameId);


    @FormUrlEncoded
    @POST("api/new.mp.wheel.join?_v=1.3.5")
    Call<String> joinWheel(@Field("roomId") String roomId,
                           @Field("gameId") String gameId);

    @FormUrlEncoded
    @POST("api/new.mp.wheel.start?_v=1.3.5")
    Call<String> startWheel(@Field("roomId") String roomId,
                           @Field("gameId") String gameId);


    /**
     * The only wheel lookup that takes an argument; roomId is sent as a query value.
     */
    @GET("api/new.mp.wheel.info?_v=1.3.5")
    Call<String> wheelInfo(@Query("roomId") String roomId);

}
