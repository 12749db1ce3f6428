/*
 * Declares two clan share calls: a GET for the share list, and a form POST that sends clanId,
 * userIds and txtMsg.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Live 界面相关接口
 */

public interface LiveService {


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @GET("/clan/share.list?_v=1.3.5")
    Call<String> shareList();

    @FormUrlEncoded
    @POST("/clan/share.send?_v=1.3.5")
    Call<String> sendShare(@Field("clanId") String clanId,
                           @Field("userIds") String userIds,
                           @Field("txtMsg") String txtMsg
                                );


}
