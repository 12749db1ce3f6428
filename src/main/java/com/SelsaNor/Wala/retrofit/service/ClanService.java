/*
 * Declares the clan endpoints: creation and settings edits uploaded as multipart parts, membership
 * requests and role changes, discovery lists, jewel and gold ranks, reports, pinning and
 * invitations. Many calls name the acting user and the clan with user_id and clan_id form fields.
 * Rank and invite calls use camel-case clanId instead, so the field name must match the endpoint.
 * Results come back as raw response text for the caller to parse.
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
import retrofit2.http.QueryMap;

/**
 * updateClanVerify sends its verify argument under the form name switch. Each role change names
 * its target member with its own field: p_user_id to promote, d_user_id to demote, kick_user_id to
 * kick. Each of these is sent beside the acting user_id.
 */
public interface ClanService {
    //创建部落
    @Multipart
    @POST("clan/create?_v=1.3.5")
    Call<String> createClan(@Part() List<MultipartBody.Part> file);

    //部落详细信息
    @GET("clan/detail?_v=1.3.5")
    Call<String> getClanDetail(@Query("user_id") String user_id, @Query("clan_id") String clan_id);

    //申请加入部落
    @POST("clan/apply?_v=1.3.5")
    @FormUrlEncoded
    Call<String> applyJoinClan(@FieldMap Map<String, String> params);
    //同意"申请加入部落"请求
    Call<String> agreeJoinClan();
    //拒绝"申请加入部落"请求
    Call<String> refuseJoinClan();

    //修改部落设置
    @Multipart
    @POST("clan/save?_v=1.3.5")
    Call<String> editClanInfo(@Part() List<MultipartBody.Part> file);
    //设置是否加入部落需要经过验证
    @FormUrlEncoded
    @POST("clan/apply.switch?_v=1.3.5")
    Call<String> updateClanVerify(@Field("user_id") String user_id, @Field("clan_id") String clan_id, @Field("switch") String verify);
    //设置部落欢迎语
    @FormUrlEncoded
    @POST("clan/greeting?_v=1.3.5")
    Call<String> editClanWelcome(@Field("user_id") String user_id, @Field("clan_id") String clan_id, @Field("greeting") String greeting);
    //部落中"提升成员权限"
    @FormUrlEncoded
    @POST("clan/promotion?_v=1.3.5")
    Call<String> promotionMemberByClan(@Field("user_id") String user_id, @Field("p_user_id") String p_user_id, @Field("clan_id") String clan_id);
    //部落中"降级成员权限"
    @FormUrlEncoded
    @POST("clan/demote?_v=1.3.5")
    Call<String> demoteMemberByClan(@Field("user_id") String user_id, @Field("d_user_id") String d_user_id, @Field("clan_id") String clan_id);
    //部落中"踢出部落"
    @FormUrlEncoded
    @POST("clan/kick?_v=1.3.5")
    Call<String> kickMemberByClan(@Field("user_id") String user_id, @Field("kick_user_id") String kick_user_id, @Field("clan_id") String clan_id);
    //解散部落
    @FormUrlEncoded
    @POST("clan/dissolve?_v=1.3.5")
    Call<String> dissolveClan(@Field("user_id") String user_id, @Field("clan_id") String clan_id);
    //退出部落
    @FormUrlEncoded
    @POST("clan/exit?_v=1.3.5")
    Call<String> exitClan(@Field("user_id") String user_id, @Field("clan_id") String clan_id);

    //关注、开启关注部落
    @FormUrlEncoded
    @POST("clan/follow?_v=1.3.5")
    Call<String> followOrCancelClan(@Field("clan_id") String clan_id, @Field("user_id") String user_id, @Field("action") String action);
    //推荐部落列表
    @GET("api/found?_v=1.3.5")
    Call<String> getHotClan(@Query("page") int page, @Query("type") String type);
    //根据国别获取推荐部落列表
    @GET("clan/recommend.list?_v=1.3.5")
    Call<String> getRecommendApplyClan(@Query("lang") String lang, @Query("page") int page);
    /**
     * The whole map becomes query parameters on clan/batch, so the caller chooses both the names
     * and the values. Retrofit rejects a null map or null entries.
     */
    @GET("clan/batch?_v=1.3.5")
    Call<String> getClanById(@QueryMap Map<String, String> map);

    //获取各个部落的用户宝石排行
    @GET("api/clan.rank.jewel?_v=1.3.5")
    Call<String> getClanJewelList(@Query("clanId") String clanId);
    /**
     * Jewel rank for a chat room. It uses the same clanId and type query pair as the gold rank
     * below; only the path differs.
     */
    @GET("api/chatroom.rank.jewel?_v=1.3.5")
    Call<String> getRoomJewelList(@Query("clanId") String clanId, @Query("type") String type);
    /**
     * Gold rank counterpart of the call above, sending the same query names.
     */
    @GET("api/chatroom.rank.gold?_v=1.3.5")
    Call<String> getRoomRankList(@Query("clanId") String clanId, @Query("type") String type);
    //获取热门照片部落
    @GET("api/found.clan?_v=1.3.5")
    Call<String> getHotPicClan(@Query("page") int page);
    //部落被举报
    @POST("api/my.report.room?_v=1.3.5")
    @FormUrlEncoded
    Call<String> reportClan(@Field("roomId") String roomId);
    //置顶部落
    @POST("clan/stick?_v=1.3.5")
    @FormUrlEncoded
    Call<String> stickClan(@Field("clan_id") String clan_id, @Field("user_id") String user_id);
    //一键拒绝
    @FormUrlEncoded
    @POST("/clan/all.apply.refuse?_v=1.3.5")
    Call<String> clanRefuseAll(@Field("user_id") String userId,@Field("apply_user_id") String apply_user_id, @Field("clan_id") String clanId);

    //发送部落邀请
    @FormUrlEncoded
    @POST("clan/invite.join?_v=1.3.5")
    Call<String> sendInviteJoinMsg(@Field("clanId") String clanId,@Field("sendUserId") String sendUserId,@Field("receiverUserId") String receiverUserId,@Field("type") String type);

    /**
     * Reads api/rocket.switch, not a clan/ path, with only a type query.
     */
    @GET("api/rocket.switch?_v=1.3.5")
    Call<String> getRocketProgress(@Query("type") String type);
}
