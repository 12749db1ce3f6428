/*
 * Declares chatroom extras: lucky number, mic expression list, and lucky wheel info and result.
 * All are GET requests, and only the wheel result takes a query value, clan_id.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RoomActivityService {

    @GET("api/chatroom.send.luckynumber?_v=1.3.5")
    Call<String> sendLuckNum();

    @GET("api/chatroom.expression.list?_v=1.3.5")
    Call<String> getChatRoomMicExpression();

    @GET("api/chatroom.luckywheel.info?_v=1.3.5")
    Call<String> getLuckWheelInfo();

    @GET("api/chatroom.luckywheel.send?_v=1.3.5")
    Call<String> getLuckWheelResult(@Query("clan_id") String clan_id);
}
