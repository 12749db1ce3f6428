/*
 * Declares the account endpoints: login and logout, phone sign-up, password recovery, guest
 * one-tap sign-up, third-party login and binding, online status, language and first-recharge gift
 * queries. Many calls post a caller-built @FieldMap whose keys become the form field names.
 * Profile-completion calls upload a List of MultipartBody.Part instead. All return the raw
 * response text.
 */
package com.SelsaNor.Wala.retrofit.service;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AcountService {

  //登录信息
  @POST("api/login?_v=1.3.5")
  @FormUrlEncoded
  Call<String> acountLogin(@FieldMap Map<String, String> params);

  // 登出
  @GET("api/logout?_v=1.3.5")
  Call<String> acountLogout(@Query("UDID") String UDID);

  //注册获取验证码
  @POST("api/signup.sms?_v=1.3.5")
  @FormUrlEncoded
  Call<String> sendVerificationCode(@FieldMap Map<String, String> params);

  //注册手机号
  @POST("api/signup.mobile?_v=1.3.5")
  @FormUrlEncoded
  Call<String> registerAcount(@FieldMap Map<String, String> params);

  //设置帐号密码
  @POST("api/signup.password?_v=1.3.5")
  @FormUrlEncoded
  Call<String> setAcountPassword(@FieldMap Map<String, String> params);

  //完善帐号信息
  @Multipart
  @POST("api/signup.info?_v=1.3.5")
  Call<String> perfectAcountInfo(@Part() List<MultipartBody.Part> file);

  //找回密码
  @POST("api/findpwd.mobile?_v=1.3.5")
  @FormUrlEncoded
  Call<String> verificationAcountByFindPwd(@FieldMap Map<String, String> params);
  /**
   * This is the middle findpwd path, between mobile and reset. Like the others it takes a
   * free-form map, so the field names the server expects are set by the caller.
   */
  @POST("api/findpwd.sms?_v=1.3.5")
  @FormUrlEncoded
  Call<String> verificationCodeByFindPwd(@FieldMap Map<String, String> params);
  @POST("api/findpwd.reset?_v=1.3.5")
  @FormUrlEncoded
  Call<String> findPassword(@FieldMap Map<String, String> params);

  //游客登录
  @POST("api/signup/onetap.pre?_v=1.3.5")
  @FormUrlEncoded
  Call<String> touristLogin(@FieldMap Map<String, String> params);
  /**
   * Multipart follow-up on signup/onetap, beside touristLogin's onetap.pre form post. The list's
   * parts are sent in list order.
   */
  @Multipart
  @POST("api/signup/onetap?_v=1.3.5")
  Call<String> perfectTouristInfo(@Part() List<MultipartBody.Part> file);

  //double check登录
  @POST("api/my.status?_v=1.3.5")
  @FormUrlEncoded
  Call<String> requestOnline(@Field("UDID") String UDID, @Field("status") String status);
  /**
   * Same path and fields as requestOnline; the two differ only in the status value the caller
   * passes.
   */
  @POST("api/my.status?_v=1.3.5")
  @FormUrlEncoded
  Call<String> requestOffline(@Field("UDID") String UDID, @Field("status") String status);

  //切换语言
  @POST("api/lang?_v=1.3.5")
  @FormUrlEncoded
  Call<String> changeLang(@Field("init") boolean init, @Field("source") String source, @Field("lang") String lang);
  /**
   * Same api/lang path as changeLang but a GET, so the two do not clash. changeLang's boolean init
   * goes out as true or false.
   */
  @GET("api/lang?_v=1.3.5")
  Call<String> getAllLangs();

  //第三方平台登录
  @POST("api/platform.login?_v=1.3.5")
  @FormUrlEncoded
  Call<String> otherLogin(@FieldMap Map<String, String> params);

  //第三方平台登录完善信息
  @Multipart
  @POST("api/platform.signup?_v=1.3.5")
  Call<String> perfectPlatAcountInfo(@Part() List<MultipartBody.Part> file);

  //账号安全信息
  @GET("api/account.security?_v=1.3.5")
  Call<String> getAccountSecurityInfo();

  //绑定第三方账号
  @FormUrlEncoded
  @POST("api/bindplatform?_v=1.3.5")
  Call<String> bindPlatformAccount(@Field("platform") String platform, @Field("openid") String openid, @Field("access_token") String access_token, @Field("unionid") String unionid, @Field("nick_name") String nick_name);
  //解除第三方账号绑定
  @FormUrlEncoded
  @POST("api/unbind?_v=1.3.5")
  Call<String> unBindPlatformAccount(@Field("platform") String platform);

    //首充礼包
    @GET("api/first.recharge.gift?_v=1.3.5")
    Call<String> firstChargeGift();
    /**
     * A separate .new path beside first.recharge.gift; both are parameterless GETs.
     */
    @GET("api/first.recharge.gift.new?_v=1.3.5")
    Call<String> firstChargeGiftNew();
}
