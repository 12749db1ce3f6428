/*
 * Declares user profile, balance, level, switch, privilege package, sign-in and bill calls. Reads
 * are GETs, mostly keyed by user_id, while switch, visibility and system message changes are form
 * POSTs. The rank/ paths resolve against the base URL without the api/ prefix.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * User 界面相关接口
 */

public interface UserService {


    @GET("api/user.detail?_v=1.3.5")
    Call<String> getUserDetail(@Query("user_id") String user_id
    );

    @GET("api/user.info?_v=1.3.5")
    Call<String> getSimpleUserDetail(@Query("user_id") String user_id
    );

    @GET("api/user.detail.medal?_v=1.3.5")
    Call<String> getUserDetailMedal(@Query("user_id") String user_id
    );

    @GET("api/my.balance?_v=1.3.5")
    Call<String> getBalance();

    @GET("rank/userlevel?_v=1.3.5")
    Call<String> getUserLevelInfo(@Query("user_id") String user_id
    );


    /**
     * The my.switch path is read here by GET and changed by modifySwitch through POST.
     */
    @GET("api/my.switch?_v=1.3.5")
    Call<String> getMySwitchInfo();


    @GET("api/privilege.package.details?_v=1.3.5")
    Call<String> getPrivilegePackageDetails(@Query("user_id") String user_id
    );

    @GET("api/privilege.package.status?_v=1.3.5")
    Call<String> getPrivilegePackageStatus(@Query("user_id") String user_id
    );


    @GET("rank/sign.in.week?_v=1.3.5")
    Call<String> getSignInWeek(@Query("user_id") String user_id
    );


    /**
     * name selects the switch and status gives its new value, both as Strings, and a null in
     * either is dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/my.switch?_v=1.3.5")
    Call<String> modifySwitch(@Field("name") String name,@Field("status") String status
    );

    /**
     * currency_type filters the bill list, and page is always sent because it is a primitive int.
     */
    @GET("api/bill.list?_v=1.3.5")
    Call<String> getUserBill(@Query("currency_type") String currency_type,
                              @Query("page") int page
    );

    @FormUrlEncoded
    @POST("api/my.visible?_v=1.3.5")
    Call<String> modifyVisibleSwitch(@Field("visual_status") String visual_status);

    @FormUrlEncoded
    @POST("api/my.sysmsg?_v=1.3.5")
    Call<String> modifySystemMsgSwitch(@Field("msg_status") String msg_status);
}
