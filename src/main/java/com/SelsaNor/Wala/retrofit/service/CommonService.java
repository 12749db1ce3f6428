/*
 * Declares general endpoints: area codes, VIP backgrounds and status, clan invite limits, country
 * codes, update checks, event reporting, mic records, special number pricing and effect images.
 * All return raw response text. eventRecord sends its long time as decimal text in the form body.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonService {
  @GET("api/signup.areaCode?_v=1.3.5")
  Call<String> getAreaInfo();

  @GET("api/vip.background.list?_v=1.3.5")//获取后台皮肤列表
  Call<String> getVipBackgroundList();
  @GET("api/vip.common.query?_v=1.3.5")//用户VIP信息
  Call<String> vipCommonQuery();
  @POST("api/vip.background.equip?_v=1.3.5")//用户使用VIP皮肤
  @FormUrlEncoded
  Call<String> equipVipBackground(@Field("backgroundId") String backgroundId);

  @GET("clan/invite.conf?_v=1.3.5")//获取发送部落邀请和赠送钻石限制
  Call<String> getClanInviteInfo();

  //获取各个国家的代号
  @GET("clan/country.list?_v=1.3.5")
  Call<String> getAllCountry(@Query("lang") String lang);

  //版本更新
  @GET("api/update?_v=1.3.5")
  Call<String> checkUpdate(@Query("platform") String platform, @Query("version") String version);
    //事件上报
  @POST("api/event.record?_v=1.3.5")
  @FormUrlEncoded
  Call<String> eventRecord(@Field("name") String name, @Field("time") long time, @Field("code") String code, @Field("msg") String msg);

  //用户麦位记录
  @GET("api/my.mic.record?_v=1.3.5")
  Call<String> myMicRecord(@Query("mic_type") String mic_type);

  /**
   * Parameterless read of the special number price configuration.
   */
  @GET("api/specialNum.config?_v=1.3.5")
  Call<String> getSpecialNumPriceSection();

  @GET("api/effect.images?_v=1.3.5")
  Call<String> getSplashImg(@Query("type") String type);
}
