/*
 * Wraps the feed endpoints of DynamicService: paging the feed, publishing posts, liking, deleting
 * and shielding posts, and adding or removing comments, each as an asynchronous Retrofit call
 * whose outcome goes to a null-checked callback. The page and position arguments come back
 * unchanged in the callbacks, so the caller can update the right page or list row without its own
 * bookkeeping; positions are never sent to the server. The class holds only the service proxy, so
 * calls are independent and may be made in any order.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.Dynamic;
import com.SelsaNor.Wala.bean.DynamicComment;
import com.SelsaNor.Wala.callback.dynamic.CommentCallback;
import com.SelsaNor.Wala.callback.dynamic.DelCommentCallback;
import com.SelsaNor.Wala.callback.dynamic.DynamicListCallback;
import com.SelsaNor.Wala.callback.dynamic.LikeDynamicResultCallback;
import com.SelsaNor.Wala.callback.dynamic.PublishDynamicCallback;
import com.SelsaNor.Wala.callback.dynamic.ShieldDynamicCallback;
import com.SelsaNor.Wala.model.DynamicModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.DynamicService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DynamicModellmpl implements DynamicModel {

    private DynamicService dynamicService = RetrofitClient.getInstance().getRetrofit()
            .create(DynamicService.class);//请求数据接口

    @Override
    public void getDynamicList(final int page, final DynamicListCallback callback) {
        Call<String> call = dynamicService.getDynamicList(page);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("DynamicModel", "getDynamicList:" + json);
                Dynamic dynamic = GsonUtil.parse(json, Dynamic.class, "data");
                if (callback != null) {
                    // A null parse result is replaced by an empty Dynamic, so the callback still
                    // runs and the requested page is answered.
                    if (dynamic == null) dynamic = new Dynamic();//防止dynamic是null
                    // page is echoed back so the caller knows which page the list belongs to.
                    callback.onDynamicList(page, dynamic.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("DynamicModel", "getDynamicList:" + msg);
                // Failure also reports the page, so the caller can tell which load went wrong.
                if (callback != null) callback.onDynamicFailer(page);
            }
        });
    }

    @Override
    public void publishDynamic(List<MultipartBody.Part> parts, final PublishDynamicCallback callback) {
        // parts is the multipart body assembled by the caller and sent as is.
        Call<String> call = dynamicService.publishDynamic(parts);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("DynamicModel", "publishDynamic:" + json);
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                // A missing data object yields an empty message instead of an exception.
                String msg = dataObject != null ? dataObject.optString("msg") : "";
                if (callback != null) callback.onPublishSuccess(msg);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("DynamicModel", "publishDynamic:" + msg);
                if (callback != null) callback.onPublishFailer(msg);
            }
        });
    }

    @Override
    public void likeDynamic(final String dynamicID, final boolean isLike, final int position, final LikeDynamicResultCallback callback) {
        LogUtil.i("DynamicModel", "like:" + (isLike ? 1 : 0));
        // The like flag is sent as 1 for like and 0 for unlike.
        Call<String> call = dynamicService.likeDynamic(dynamicID, isLike ? 1 : 0);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("DynamicModel", "likeDynamic:" + json);
                // Success echoes isLike and position so the row can be updated; the reply body is
                // only logged.
                if (callback != null) callback.isLikeSuccess(isLike, position);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) callback.isLikeFailer(msg);
            }
        });

    }

    @Override
    public void deleteDynamic(final String dynamicID, final int position, final DelCommentCallback callback) {
        Call<String> call = dynamicService.deleteDynamic(dynamicID);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("DynamicModel", "deleteDynamic:" + json);
                // Deleting a post reports through the comment-deletion callback type, passing back
                // only position.
                if (callback != null) callback.delCommentSuccess(position);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) callback.delCommentFailer(msg);
            }
        });
    }

    @Override
    public void publishDynamicComment(final String dynamicID, final String content, final int position, final CommentCallback callback) {
        Call<String> call = dynamicService.publishDynamicComment(dynamicID, content);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("DynamicModel", "publishDynamicComment:" + json);
                DynamicComment data = GsonUtil.parse(json, DynamicComment.class, "data");
                LogUtil.i("DynamicModel", "publishDynamicComment:" + data);
                // The callback is skipped when the parsed comment is null, so a success without
                // data produces neither the success nor the failure notice.
                if (callback != null && data != null) {
                    callback.onPulishCommentCallback(position, data);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("DynamicModel", "publishDynamicComment:" + msg);
                if (callback != null) callback.onPulishCommentFailer(position, msg);
            }
        });
    }

    @Override
    public void deleteDynamicComment(final DynamicComment dynamicComment, final int position, final CommentCallback callback) {
        // The id is read from the comment before the request; the whole comment object is handed
        // back on success so the caller can remove that exact entry.
        String commentId = dynamicComment.getCommentID();
        Call<String> call = dynamicService.deleteDynamicComment(commentId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("DynamicModel", "deleteDynamicComment:" + json);
                if (callback != null) callback.onDelComment(position, dynamicComment);
            }

            // Failures are not reported; onDelComment simply never fires.
            @Override
            public void onFail(String code, String msg, String json) {

            }
        });
    }

    @Override
    public void shieldDynamic(String dynamicID, final int position, final ShieldDynamicCallback callback) {
        Call<String> call = dynamicService.shieldDynamic(dynamicID);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("DynamicModel", "deleteDynamicComment:" + json);
                // Only position comes back on success; the dynamic id is not echoed.
                if (callback != null) callback.shieldDynamicSuccess(position);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) callback.shieldDynamicFailer(msg);
            }
        });

    }
}
