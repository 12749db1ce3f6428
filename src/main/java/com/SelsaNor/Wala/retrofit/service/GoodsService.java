/*
 * Declares the Retrofit endpoints for gifts, magic, vehicles, nobility, special numbers, chatroom
 * backgrounds and room locks, each returning a Call<String> that holds the raw response body for
 * the caller to parse. Nothing is sent until the caller executes or enqueues the returned Call,
 * and each Call can be run only once. Every path already carries the _v=1.3.5 query, and Retrofit
 * appends any @Query values after it. POST methods send their @Field values form-url-encoded, and
 * Retrofit leaves out any field or query whose argument is null. Several methods share one
 * endpoint and differ only in which parameters they send.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商品相关的接口
 */

public interface GoodsService {

	//发送礼物
	@FormUrlEncoded
	@POST("api/gift.send.to?_v=1.3.5")
	Call<String> sendGiftRequest(@Field("user_id") String user_id,
								 @Field("gift_id") String gift_id,
								 @Field("num") String num,
								 @Field("msg") String msg,
								 @Field("scene_type") String scene_type
	);


    /**
     * Posts to the same gift.send.to endpoint as sendGiftRequest but adds animation_url, scene_id,
     * type, basisNum, comboId and gift_type. Passing null for all of these drops those keys from
     * the body, so the request then matches the shorter method's.
     */
    @FormUrlEncoded
    @POST("api/gift.send.to?_v=1.3.5")
    Call<String> sendGiftRequestInChatRoom(@Field("user_id") String user_id,
                                           @Field("gift_id") String gift_id,
                                           @Field("animation_url") String animation_url,
                                           @Field("num") String num,
                                           @Field("msg") String msg,
                                           @Field("scene_type") String scene_type,
                                           @Field("scene_id") String scene_id,
                                           @Field("type") String type,
                                           @Field("basisNum") String basisNum,
                                           @Field("comboId") String comboId,
                                           @Field("gift_type") String gift_type
	);

    //群发礼物
    @FormUrlEncoded
    @POST("api/group.gift.send.to?_v=1.3.5")
    Call<String> sendGroupGiftRequestInChatRoom(@Field("user_id") String user_id,
                                                @Field("gift_id") String gift_id,
                                                @Field("num") String num,
                                                @Field("clan_id") String clan_id,
                                                @Field("receiveUserType") String receiveUserType,
                                                @Field("sumSel") String sumSel,
                                                @Field("send_type") String send_type,
                                                @Field("type") String type,
                                                @Field("basisNum") String basisNum,
                                                @Field("comboId") String comboId,
                                                @Field("gift_type") String gift_type
                                                );

    /**
     * Uses the same comboId, user_id, gift_id and basisNum form keys as the chat-room gift posts
     * above, on its own combo.gift.end path.
     */
    @FormUrlEncoded
    @POST("api/combo.gift.end?_v=1.3.5")
    Call<String> sendComboGiftEnd(@Field("comboId") String comboId,
                                  @Field("user_id") String user_id,
                                  @Field("gift_id") String gift_id,
                                  @Field("basisNum") String basisNum);


	//发送魔法
    @FormUrlEncoded
    @POST("api/magic.send.to?_v=1.3.5")
    Call<String> sendMagicRequest(@Field("user_id") String user_id,
								  @Field("magic_id") String magic_id
								);


    /**
     * Same magic.send.to endpoint as sendMagicRequest with an extra chatroom_id field. A null
     * chatroom_id is omitted, which yields the same body as the two-argument method.
     */
    @FormUrlEncoded
    @POST("api/magic.send.to?_v=1.3.5")
    Call<String> sendMagicRequestInChatRoom(@Field("user_id") String user_id,
                                            @Field("magic_id") String magic_id,
                                            @Field("chatroom_id") String chatroom_id
    );


    //获取所有礼物列表
	@GET("api/show.batch?_v=1.3.5")
	Call<String> getAllGiftList(@Query("type") String type
	);

    //购买坐驾
    @FormUrlEncoded
    @POST("api/vehicle.buy?_v=1.3.5")
    Call<String> buyDriverRequest(@Field("user_id") String user_id,
                                  @Field("vehicle_id") String vehicle_id,
                                  @Field("scene_type") String scene_type
    );

    /**
     * Same vehicle.buy endpoint as buyDriverRequest with an extra scene_id field, which is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("api/vehicle.buy?_v=1.3.5")
    Call<String> buyDriverRequestInChatRoom(@Field("user_id") String user_id,
                                            @Field("vehicle_id") String vehicle_id,
                                            @Field("scene_type") String scene_type,
                                            @Field("scene_id") String scene_id
    );

    /**
     * Posts to a separate group path and sends clan_id, with no scene_type or scene_id fields.
     */
    @FormUrlEncoded
    @POST("api/group.vehicle.to?_v=1.3.5")
    Call<String> sendGroupDriverRequestInChatRoom(@Field("user_id") String user_id,
                                                  @Field("vehicle_id") String vehicle_id,
                                                  @Field("clan_id") String clan_id);

    //查询所有贵族列表
    @GET("api/noble.privilege.list?_v=1.3.5")
    Call<String> getNobilityList(@Query("language") String language);

    /**
     * Takes no parameters, so the request URL is the fixed path with only the _v query.
     */
    @GET("api/noble.price?_v=1.3.5")
    Call<String> getNobilityPrice();

    //购买贵族
    @FormUrlEncoded
    @POST("api/noble.buy?_v=1.3.5")
    Call<String> buyNobility(@Field("nobleId") String nobleId);

    //查询靓号列表
    @GET("api/specialNum.hot?_v=1.3.5")
    Call<String> getHotSpecialNumList();

    /**
     * The three specialNum.list methods hit one endpoint and differ only in their filters: text
     * here, type in the next, and text plus price_range in the third. page is an int and is always
     * sent, while null String filters are left out, e.g. searchSpecialNum(1, null, "1") requests
     * api/specialNum.list?_v=1.3.5&page=1&onsale=1.
     */
    @GET("api/specialNum.list?_v=1.3.5")
    Call<String> searchSpecialNum(@Query("page") int page,@Query("text") String text,@Query("onsale") String onsale);

    @GET("api/specialNum.list?_v=1.3.5")
    Call<String> searchSpecialNumByType(@Query("page") int page,@Query("type") String type,@Query("onsale") String onsale);

    /**
     * Sends both text and price_range, so passing null for text gives a search by price range
     * alone on the same endpoint.
     */
    @GET("api/specialNum.list?_v=1.3.5")
    Call<String> searchSpecialNumByPrice(@Query("page") int page, @Query("text") String text,
                                         @Query("price_range") String price_range, @Query("onsale") String onsale);

    //购买靓号
    @FormUrlEncoded
    @POST("api/specialNum.buy?_v=1.3.5")
    Call<String> buySpecialNum(@Field("specialNum") String specialNum);

    //查询所有聊天室人物背景列表
    @GET("api/chatroom.background.list?_v=1.3.5")
    Call<String> getChatroomSkinList(@Query("clanId") String clanId);

    //购买聊天室换肤
     @FormUrlEncoded
     @POST("api/chatroom.background.buy?_v=1.3.5")
     Call<String> buyChatroomSkin(@Field("clanId") String clanId,@Field("backgroundId") String backgroundId);


    /**
     * Shares the clanId and backgroundId form keys with buyChatroomSkin but posts to the use path
     * instead of the buy path.
     */
    @FormUrlEncoded
    @POST("api/chatroom.background.use?_v=1.3.5")
    Call<String> useChatroomSkin(@Field("clanId") String clanId,@Field("backgroundId") String backgroundId);


    /**
     * page is a primitive int, so it is always present in the query string, zero included.
     */
    @GET("api/noble.bill.list?_v=1.3.5")
    Call<String> getNobleBillList(@Query("page") int page);

    //房间锁
    @GET("api/chatroom.lock.list?_v=1.3.5")
    Call<String> getRoomLockList(@Query("clanId") String clanId);

    @FormUrlEncoded
    @POST("api/chatroom.lock.buy?_v=1.3.5")
    Call<String> buyRoomLock(@Field("clanId") String clanId,@Field("lockId") String lockId);
}
