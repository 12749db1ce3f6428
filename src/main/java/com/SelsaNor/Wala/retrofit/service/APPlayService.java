/*
 * Declares the Retrofit endpoints for the anchor-booking feature: anchor listings, order
 * submission and handling, an anchor's game and schedule settings, and anchor profile and
 * earnings. Every method returns a Call<String>, so the caller gets the raw response body as text
 * and parses it itself. Nothing is sent until that Call is executed or enqueued. Each path carries
 * the fixed query _v=1.3.5, and Retrofit appends any @Query or @QueryMap values to it. POST
 * methods send their @Field values as a form-encoded body.
 */
package com.SelsaNor.Wala.retrofit.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Some paths serve more than one method. api/ap.order.receive is read by GET getOrderReceiveList
 * and written by POST receiveOrder. Both setGame overloads post to api/ap.game.set, one sending
 * isReceive and the other price and unit, so only the fields present set them apart. becomeAnchor
 * alone sits under share/ rather than api/. An int page goes out as decimal text, so page 2
 * becomes page=2. gameDetail's map keys become the query names exactly as given. submitOrder's map
 * must hold no null key or value, since Retrofit rejects those.
 */
public interface APPlayService {

    // 主页-主播
    // play.ap.recommend (主页：主播推荐)
    @GET("api/ap.recommend?_v=1.3.5")
    Call<String> recommend(@Query("page") int page);

    // play.ap.anchor.list (主页：主播列表)
    @GET("api/ap.anchor.list?_v=1.3.5")
    Call<String> getAnchorList(@Query("page") int page, @Query("week") String week);

    // play.ap.game.list (主页：主播筛选)
    @GET("api/ap.game.list?_v=1.3.5")
    Call<String> gameList(@Query("userId") String userId);

    // 主页-订单

    // play.ap.order.submit (主页-订单用户点击预约主播提交订单)
    @FormUrlEncoded
    @POST("api/ap.order.submit?_v=1.3.5")
    Call<String> submitOrder(@FieldMap Map<String, String> map);

    // play.ap.order.place (主页：别人官的单地点来开单接口)
    @GET("api/ap.order.place?_v=1.3.5")
    Call<String> getOrderPlaceList(@Query("page") int page, @Query("type") String type);

    // play.ap.order.receive.list (主页：我能接的单列表接口)
    @GET("api/ap.order.receive?_v=1.3.5")
    Call<String> getOrderReceiveList(@Query("page") int page, @Query("type") String type);

    // play.ap.order.refuse(主页：别人官的单地点来开单接口，拒接该订单)
    @FormUrlEncoded
    @POST("api/ap.order.refuse?_v=1.3.5")
    Call<String> refuseOrder(@Field("orderId") String orderId);

    // play.ap.order.receive
    @FormUrlEncoded
    @POST("api/ap.order.receive?_v=1.3.5")
    Call<String> receiveOrder(@Field("orderId") String orderId);

    // play.ap.order.complete
    @FormUrlEncoded
    @POST("api/ap.order.complete?_v=1.3.5")
    Call<String> completeOrder(@Field("orderId") String orderId);

    // play.ap.order.server
    @FormUrlEncoded
    @POST("api/ap.order.server?_v=1.3.5")
    Call<String> serverOrder(@Field("orderId") String orderId, @Field("type") String type);

    // play.ap.order.pre 获取预接单接口
    @GET("api/ap.order.pre?_v=1.3.5")
    Call<String> getPreOrder(@Query("anchorId") String anchorId);

    // play.ap.order.opposite 获取对方方的尚在进行订单接口
    @GET("api/ap.order.opposite?_v=1.3.5")
    Call<String> oppositeOrder(@Query("userId") String userId);

    // ====================================
    // 设置

    // play.ap.game.set (用户设置自己接受的游戏类型)
    @FormUrlEncoded
    @POST("api/ap.game.set?_v=1.3.5")
    Call<String> setGame(@Field("gameId") String gameId, @Field("isReceive") String isReceive);

    // play.ap.game.set (用户设置自己接受的游戏的定价)
    @FormUrlEncoded
    @POST("api/ap.game.set?_v=1.3.5")
    Call<String> setGame(@Field("gameId") String gameId, @Field("price") String price, @Field("unit") String unit);

    // play.ap.time.set
    @FormUrlEncoded
    @POST("api/ap.time.set?_v=1.3.5")
    Call<String> setReceiveTime(@Field("time") String time);

    // ===================================
    // 个人主页

    // play.ap.anchor.detail (获取主播信息)
    @GET("api/ap.anchor.detail?_v=1.3.5")
    Call<String> getAnchorDetail();

    // play.ap.game.detail (获取主播接受的游戏类型信息)
    @GET("api/ap.game.detail?_v=1.3.5")
    Call<String> gameDetail(@QueryMap Map<String, String> gameId);

    // play.ap.earning.list (主播收入明细)
    @GET("api/ap.earning.list?_v=1.3.5")
    Call<String> getEarningList(@Query("page") int page, @Query("week") String week);

    // play.ap.games 所有游戏类型
    @GET("api/ap.games?_v=1.3.5")
    Call<String> games();

    // play.ap.become.anchor
    @FormUrlEncoded
    @POST("share/ap.become.anchor?_v=1.3.5")
    Call<String> becomeAnchor(@Field("userId") String userId);
}
