/*
 * Loads, likes, deletes, shields, publishes and comments on dynamics, with results on per-action
 * callbacks. The per-item actions pass the item's list position along with its id or comment.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.bean.DynamicComment;
import com.SelsaNor.Wala.callback.dynamic.CommentCallback;
import com.SelsaNor.Wala.callback.dynamic.DelCommentCallback;
import com.SelsaNor.Wala.callback.dynamic.DynamicListCallback;
import com.SelsaNor.Wala.callback.dynamic.LikeDynamicResultCallback;
import com.SelsaNor.Wala.callback.dynamic.PublishDynamicCallback;
import com.SelsaNor.Wala.callback.dynamic.ShieldDynamicCallback;

import java.util.List;

import okhttp3.MultipartBody;

public interface DynamicModel {


    void getDynamicList(int page, DynamicListCallback callback);


    void likeDynamic(String dynamicId,  boolean isLiked,int position,LikeDynamicResultCallback callback);


    void deleteDynamic(String dynamicId,int position,DelCommentCallback callback);


    void shieldDynamic(String dynamicId,int position, ShieldDynamicCallback callback);


    /**
     * Publishing takes prebuilt OkHttp multipart parts, so the caller assembles every text and
     * media field itself.
     */
    void publishDynamic(List<MultipartBody.Part> parts, PublishDynamicCallback callback);


    void publishDynamicComment(String dynamicId, String comment,int position,CommentCallback callback);


    /**
     * Deletion takes the whole DynamicComment rather than an id.
     */
    void deleteDynamicComment(DynamicComment comment, int position,CommentCallback callback);

}
