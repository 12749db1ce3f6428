/*
 * Declares the feed endpoints. A multipart publish sends the caller-built parts as its body, in
 * list order. A paged GET reads the list. Form posts like a post, comment on it, delete a comment,
 * delete a post or hide a post. Posts are keyed by the dynamicID field and comments by commentID.
 * likeDynamic's is_like int travels as decimal text, and page 3 becomes page=3 in the list query.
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

public interface DynamicService {
    //发布动态
    @Multipart
    @POST("api/dynamic.publish?_v=1.3.5")
    Call<String> publishDynamic(@Part() List<MultipartBody.Part> file);

    //获取动态列表
    @GET("api/dynamic.list?_v=1.3.5")
    Call<String> getDynamicList(@Query("page") int page);

    //点赞
    @POST("api/dynamic.like?_v=1.3.5")
    @FormUrlEncoded
    Call<String> likeDynamic(@Field("dynamicID") String dynamicID, @Field("is_like") int is_like);


    //发布动态的评论
    @POST("api/dynamic.comment?_v=1.3.5")
    @FormUrlEncoded
    Call<String> publishDynamicComment(@Field("dynamicID") String dynamicID, @Field("content") String content);


    //删除动态的评论
    @POST("api/dynamic.comment.delete?_v=1.3.5")
    @FormUrlEncoded
    Call<String> deleteDynamicComment(@Field("commentID") String commentID);

    //删除动态
    @POST("api/dynamic.delete?_v=1.3.5")
    @FormUrlEncoded
    Call<String> deleteDynamic(@Field("dynamicID") String dynamicID);

    //屏蔽某人动态
    @POST("api/dynamic.hide?_v=1.3.5")
    @FormUrlEncoded
    Call<String> shieldDynamic(@Field("dynamicID") String dynamicID);
}
