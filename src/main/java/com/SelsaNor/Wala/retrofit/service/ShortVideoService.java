/*
 * Declares short video calls: paged recommend, like and per-user lists; watched, like and delete
 * posts keyed by videoId; a report post; and a multipart upload. Each returns the raw body as a
 * Call<String>.
 */
package com.SelsaNor.Wala.retrofit.service;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ShortVideoService {

    @GET("api/video.recommend.list?_v=1.3.5")
    Call<String> getRecommendShortVideo(@Query("page") int page);

    @GET("api/video.like.list?_v=1.3.5")
    Call<String> getLikeShortVideo(@Query("page") int page);

    @FormUrlEncoded
    @POST("api/video.watched?_v=1.3.5")
    Call<String> recordShortVideoWatched(@Field("videoId") String videoId);

    /**
     * isLike is a primitive int, so it is always present in the body.
     */
    @FormUrlEncoded
    @POST("api/video.like?_v=1.3.5")
    Call<String> likeShortVideo(@Field("videoId") String videoId,@Field("isLike") int isLike);

    @FormUrlEncoded
    @POST("api/video.delete?_v=1.3.5")
    Call<String> deleteShortVideo(@Field("videoId") String videoId);

    /**
     * Uses the generic report path with the snake_case keys video_id and user_id, unlike the
     * videoId key of the other video posts.
     */
    @FormUrlEncoded
    @POST("api/report?_v=1.3.5")
    Call<String> reportShortVideo(@Field("report_type") String report_type,@Field("video_id") String video_id,
                                  @Field("user_id") String user_id);

    @GET("api/user.video.list?_v=1.3.5")
    Call<String> getMyUploadShortVideo(@Query("page") int page,@Query("userId") String userId);

    /**
     * Each MultipartBody.Part in the list is added to the body in list order, so the caller builds
     * part names and media types itself.
     */
    @Multipart
    @POST("api/video.upload?_v=1.3.5")
    Call<String> uploadShortVideo(@Part List<MultipartBody.Part> partList);
}
