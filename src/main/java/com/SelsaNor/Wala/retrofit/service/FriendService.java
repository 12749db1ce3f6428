/*
 * Declares friend endpoints: lists and requests on api/friend, user reports, friend lookup from
 * contacts and Facebook ids, and recommendations that can be read and dismissed.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FriendService {
  @GET("api/friend?_v=1.3.5")//好友列表
  Call<String> getFriends(@Query("page") int page, @Query("type") String type);

  /**
   * POST on the same api/friend path as the list GET; the to_id argument is sent under the field
   * name to.
   */
  @FormUrlEncoded
  @POST("api/friend?_v=1.3.5")//加好友
  Call<String> sendFriendAnyRequest(@Field("to") String to_id, @Field("type") String type);

  @FormUrlEncoded
  @POST("api/report?_v=1.3.5")//举报用户
  Call<String> report(@Field("user_id") String user_id);

  @GET("api/friend/contact?_v=1.3.5")
  Call<String> getContactFriendByApp(@Query("phone_list") String phone_list);

  @GET("api/friend/facebook?_v=1.3.5")
  Call<String> getFacebookFriendByApp(@Query("fb_ids") String fb_ids);

  //推荐朋友
  @GET("api/friend/recommend?_v=1.3.5")
  Call<String> getRecommendFriend(@Query("page") int page);
  @FormUrlEncoded
  @HTTP(method = "DELETE", path = "api/friend/recommend?_v=1.3.5", hasBody = true)
  Call<String> deleteRecommendFriend(@Field("_id") String _id);
}
