/*
 * Declares the Google billing calls: a preorder GET with sum, isFirstGift and channel, a form POST
 * that checks a payment from a field map, and a recharge activity lookup.
 */
package com.SelsaNor.Wala.retrofit.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayService {

    /**
     * isFirstGift is a primitive boolean, so the query always carries isFirstGift=true or
     * isFirstGift=false.
     */
    @GET("api/bill.google.preorder?_v=1.3.5")
    Call<String> getPerpayOrder(@Query("sum") String sum,
                                @Query("isFirstGift") boolean isFirstGift,
                                @Query("channel") String channel);

    /**
     * Each map entry becomes one form field, and Retrofit rejects the request if any key or value
     * is null.
     */
    @FormUrlEncoded
    @POST("api/bill.google.check?_v=1.3.5")
    Call<String> paymentOrder(@FieldMap Map<String, String> fields);

    @GET("api/bill.recharge.activity?_v=1.3.5")
    Call<String> getRechargeActivity();
}
