/*
 * Declares room entry and lock calls: entering by clanId, verifying a password, and applying a
 * lock with a type and password.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RoomLockService {

    @GET("api/chatroom.enter?_v=1.3.5")
    Call<String> enterRoom(@Query("clanId") String clanId);

    /**
     * The password is sent in the form-encoded body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/chatroom.lock.verify?_v=1.3.5")
    Call<String> verifyRoomPwd(@Field("clanId") String clanId,
                               @Field("password") String password);

    @FormUrlEncoded
    @POST("api/chatroom.lock.use?_v=1.3.5")
    Call<String> useRoomLock(@Field("clanId") String clanId,
                               @Field("type") String type,
                               @Field("password") String password);

}
