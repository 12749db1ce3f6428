package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call sends mobile together with lac. postChangePhone adds type, verify_code and (binding only) password, whose
 * names must match the server's field names exactly.
 */
public interface ChangeService {

    @POST("api/change.verify?_v=1.3.5")
    @FormUrlEncoded
    Call<String> postChangeVerify(@Field("mobile") String mobile, @Field("lac") String lac);

    @POST("api/change.sms?_v=1.3.5")
    @FormUrlEncoded
    Call<String> getChangeSms(@Field("mobile") String mobile, @Field("lac") String lac);

    @POST("api/change.phone?_v=1.3.5")
    @FormUrlEncoded
    Call<String> postChangePhone(@Field("type") String type, @Field("mobile") String mobile, @Field("lac") String lac, @Field("verify_code") String verify_code, @Field("password") String password);
}
