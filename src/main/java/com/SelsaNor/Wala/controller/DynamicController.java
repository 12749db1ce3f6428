/*
 * Validates input for feed post actions and forwards them to a DynamicModellmpl, which reports
 * each outcome through the callback that is passed in. Methods that take an id return early when
 * it is empty. The like and delete methods report a failure string to the callback, and the
 * comment and shield methods return without any callback. publishDynamic turns the post text and
 * picked files into multipart parts before handing them to the model.
 */
package com.SelsaNor.Wala.controller;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.DynamicComment;
import com.SelsaNor.Wala.callback.dynamic.CommentCallback;
import com.SelsaNor.Wala.callback.dynamic.DelCommentCallback;
import com.SelsaNor.Wala.callback.dynamic.DynamicListCallback;
import com.SelsaNor.Wala.callback.dynamic.LikeDynamicResultCallback;
import com.SelsaNor.Wala.callback.dynamic.PublishDynamicCallback;
import com.SelsaNor.Wala.callback.dynamic.ShieldDynamicCallback;
import com.SelsaNor.Wala.model.DynamicModel;
import com.SelsaNor.Wala.model.impl.DynamicModellmpl;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.UIUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class DynamicController {
    private DynamicModel dynamicModel;
    public DynamicController() {
        this.dynamicModel = new DynamicModellmpl();
    }

    public void getDynamicList(int page, DynamicListCallback callback){
        dynamicModel.getDynamicList(page,callback);
    }

    public void publishDynamic(String text, List<File> files, PublishDynamicCallback callback){
        // A post needs non-blank text or at least one file, and it needs a callback. The text
        // itself must not be null because it is trimmed. The failure string is reported only when
        // a callback exists.
        if((TextUtils.isEmpty(text.trim())&&files.size()<=0)||callback==null){
            if(callback!=null){
                callback.onPublishFailer(UIUtil.getString(R.string.fail));
            }
            return;
        }
        // The start callback fires before the multipart parts are built.
        callback.onStarPublish();
        // Stays null for blank text, so only file parts are built. Non-blank text is sent
        // untrimmed.
        Map<String, String> stringMap = null;
        if (!TextUtils.isEmpty(text.trim())) {
            stringMap = new HashMap<>();
            stringMap.put("text", text);
        }
        Map<String, File> fileMap = null;
        if (files.size() > 0) {
            fileMap = new HashMap<>();
            for (File file : files) {
                // Keyed by file name; a repeated name gets a numeric prefix so every file is
                // uploaded.
                String key = file.getName();
                int n = 1;
                while (fileMap.containsKey(key)) {
                    // Example: three files each named "a.jpg" get the keys "a.jpg", "1_a.jpg" and
                    // then "2_a.jpg", since the third tries "1_a.jpg" first and finds it taken. n
                    // restarts at 1 for each file.
                    key = n++ + "_" + file.getName();
                }
                fileMap.put(key, file);
            }

        }
        // Every file goes under the form field "image", and either map may be null.
        List<MultipartBody.Part> partsList = RetrofitClient.getInstance().generateMultipartBody("image", fileMap, stringMap);
        dynamicModel.publishDynamic(partsList,callback);
    }

    public void likeDynamic(String id,boolean isLike,int position, LikeDynamicResultCallback callback){
        // An empty id is reported with the network-error string and no request is made.
        if(TextUtils.isEmpty(id)){
            if(callback!=null){
                callback.isLikeFailer(UIUtil.getString(R.string.net_word_bad_please_try));
            }
            return;
        }
        dynamicModel.likeDynamic(id,isLike,position,callback);
    }

    public void deleteDynamic(String id,int position, DelCommentCallback callback){
        // Same check as likeDynamic, but the failure goes to delCommentFailer.
        if(TextUtils.isEmpty(id)){
            if(callback!=null){
                callback.delCommentFailer(UIUtil.getString(R.string.net_word_bad_please_try));
            }
            return;
        }
        dynamicModel.deleteDynamic(id,position,callback);
    }

    public void publishDynamicComment(String id, String text, int position, CommentCallback callback){

        // Blank text is ignored without any callback, and the post id is not checked here.
        if(!TextUtils.isEmpty(text.trim())){
            dynamicModel.publishDynamicComment(id,text,position,callback);}
    }

    public void deleteDynamicComment(DynamicComment comment,int position,CommentCallback callback){
        // A null comment or one without a comment id is dropped silently.
        if(comment==null||TextUtils.isEmpty(comment.getCommentID())){
            return;
        }
        dynamicModel.deleteDynamicComment(comment,position,callback);
    }

    public void shieldDynamic(String dynamicId,int position,ShieldDynamicCallback callback){
        // An empty id returns without telling the callback.
        if(TextUtils.isEmpty(dynamicId)){
            return;
        }
        dynamicModel.shieldDynamic(dynamicId,position,callback);
    }

}
