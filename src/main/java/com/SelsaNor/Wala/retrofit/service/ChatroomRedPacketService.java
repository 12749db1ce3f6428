/*
 * Declares a room red packet's calls. A form post triggers one for a clanId. Two calls are keyed
 * by redPacketId: a GET that reads its info and a form post that draws from it.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatroomRedPacketService {

    //触发红包信息
    @FormUrlEncoded
    @POST("api/chatroom.redPacket.trigger?_v=1.3.5")
    Call<String> triggetChatroomRedPacket(@Field("clanId") String clanId);

    //获取红包信息
    @GET("api/chatroom.redPacket.info?_v=1.3.5")
    Call<String> getChatroomRedPacketInfo(@Query("redPacketId") String redPacketId);

    //抽取红包
    @FormUrlEncoded
    @POST("api/chatroom.redPacket.get?_v=1.3.5")
    Call<String> drawChatroomPacket(@Field("redPacketId") String redPacketId);
}
