/*
 * Declares game endpoints: game lists, invite or random matching, result upload, in-out
 * statistics, and slot machine info and spins, all returning raw text. The statistics call gives a
 * full URL, so Retrofit sends it to that host instead of the base URL and without the _v query.
 * Its @Headers line sets the content type with a UTF-8 charset.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GameService {
  // 获取游戏列表
  @GET("api/game.list?_v=1.3.5")
  Call<String> getAllGame(@Query("page") int page);

  // 获取热门游戏
  @GET("api/hot.game?_v=1.3.5")
  Call<String> getHotGame(@Query("page") int page);

  // 手动选择匹配
  @FormUrlEncoded
  @POST("api/game.invite?_v=1.3.5")
  Call<String> inviteMatchUser(@Field("id") String id, @Field("type") String type, @Field("inviteId") String inviteId);

  // 随机匹配
  @FormUrlEncoded
  @POST("api/game.match?_v=1.3.5")
  Call<String> randomMatchUser(@Field("id") String id, @Field("type") String type);

  //上传对战结果
  @FormUrlEncoded
  @POST("api/game.result?_v=1.3.5")
  Call<String> uploadGameResult(@Field("rid") String rid, @Field("my_chengji") String my_chengji, @Field("fighter_chengji") String fighter_chengji);

  //上报进出游戏统计
  @FormUrlEncoded
  @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
  @POST("http://game-server.example/web/user/game.in.out.statistics")
  Call<String> getGameInOutStatistics(@Field("gameId") int gameId, @Field("actionType") String actionType);

  //拉霸机接口
  @GET("api/slot.machine.info?_v=1.3.5")//拉霸机
  Call<String> slotMachineInfo(@Query("type") String type);

  /**
   * bet is an int sent as decimal form text beside type, the same type name the slot machine info
   * GET uses.
   */
  @FormUrlEncoded
  @POST("api/slot.machine.spin?_v=1.3.5")//拉霸机
  Call<String> slotMachineSpin(@Field("type") String type,@Field("bet") int bet);
 }
