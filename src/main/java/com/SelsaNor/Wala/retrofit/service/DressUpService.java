/*
 * Declares store calls for goods. Two GETs list the store and the user's package. Form posts buy,
 * equip or unequip, and send a good, each keyed by good_id. equipdress's int equip goes out as
 * decimal text.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DressUpService {
    //获取座驾
    @GET("api/store/good.list?_v=1.3.5")
    Call<String> storylist();
    //购买座驾
    @POST("api/store/good.buy?_v=1.3.5")
    @FormUrlEncoded
    Call<String> storebuy(@Field("good_id") String good_id);
    //背包座驾
    @GET("api/store/package.list?_v=1.3.5")
    Call<String> packlist();
    //装备座驾 卸载
    @POST("api/store/package.equip?_v=1.3.5")
    @FormUrlEncoded
    Call<String> equipdress(@Field("good_id") String good_id,@Field("equip") int equip);

    //礼物赠送
    @POST("api/store/good.send?_v=1.3.5")
    @FormUrlEncoded
    Call<String> goodsend(@Field("good_id") String good_id, @Field("user_id") String user_id);
}
