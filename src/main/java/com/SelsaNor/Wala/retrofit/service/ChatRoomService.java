/*
 * Declares two form posts that record joining or leaving a room; each sends only clanId.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatRoomService {

    //记录加入或退出房间
    @POST("api/chatroom.join?_v=1.3.5")
    @FormUrlEncoded
    Call<String> recordJoinRoom(@Field("clanId") String clanId);

    @POST("api/chatroom.signout?_v=1.3.5")
    @FormUrlEncoded
    Call<String> recordExitRoom(@Field("clanId") String clanId);
}
